package com.c2k.wsdls;

import com.c2k.exceptiones.ExceptionWSDL;

import control2000.CancelarCFDIV3.CancelarCfdi32Proxy;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

/**
 * <p>Cliente del servicio de cancelacion de Control 2000 (CancelarCfdi32). La respuesta es el XML de
 * com.c2k.cancelacion.objeto.RespuestaCancelarCfdi, cuyo AcuseB64 es el json de CancelarJsonRespuesta en base64.</p>
 */
public class CancelarEnC2K {

	/**
	 * One proxy whose endpoint changes on each attempt, so an instance should not serve concurrent
	 * calls.
	 */
	private CancelarCfdi32Proxy wsdlJava = new CancelarCfdi32Proxy();
	private String rfcEmisor;
	private String password;
	private String usuario;
	private String jsoncancelacion;
	private String signature;
	private String uuid;
	private String version;

	public CancelarEnC2K() {
		// Sets JVM-wide connection properties each time an instance is created.
		LlamadaSoap.preparaConexion();
	}

	/**
	 * Cancela el UUID con la solicitud firmada (signature) y los datos de jsoncancelacion
	 * @param pruebas true para cancelar en el ambiente de pruebas (cancelaCfdiTest)
	 * @param wsdl nombre del servidor de Control 2000 (null: servicios2000)
	 * @param traza true para imprimir la traza del primer error remoto
	 * @param cer ruta del certificado del emisor, se envia para verificar la firma
	 * @param key ruta de la llave del emisor; no sale del equipo, la solicitud ya va firmada
	 * @param keyPwd contrasena de la llave; no sale del equipo
	 * @return XML de RespuestaCancelarCfdi
	 * @throws ExceptionWSDL
	 */
	public String cancelarEnC2k(boolean pruebas, String wsdl, boolean traza, String cer, String key, String keyPwd) throws ExceptionWSDL {
		String ruta = "/TimbrarCFDIV3/services/CancelarCfdi32";
		// https is tried first and http second; see LlamadaSoap.llama for the retry rules.
		return LlamadaSoap.llama(new String[] { LlamadaSoap.url(wsdl, "https://cancelacion.example:8443", ruta), LlamadaSoap.url(wsdl, "http://cancelacion.example:8080", ruta) }, url -> {
			try {
				wsdlJava.setEndpoint(url);
				// The certificate is read again on every attempt. A read failure is not a
				// RemoteException, so llama reports it as 2005.
				String cerB64 = Base64.getEncoder().encodeToString(Files.readAllBytes(Paths.get(cer)));
				if (pruebas)
					return wsdlJava.cancelaCfdiTest(usuario, password, rfcEmisor, uuid, signature, cerB64, jsoncancelacion, version, "false");
				// The setters must be called first; unset values are passed as null.
				return wsdlJava.cancelaCfdi(usuario, password, rfcEmisor, uuid, signature, cerB64, jsoncancelacion, version, "false");
			} catch (java.rmi.RemoteException e) {
				if (traza)
					e.printStackTrace();
				throw e;
			}
		});
	}

	public void setRfcEmisor(String rfcEmisor) {
		this.rfcEmisor = rfcEmisor;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public void setJsoncancelacion(String jsoncancelacion) {
		this.jsoncancelacion = jsoncancelacion;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	/** @param version "sectorPrimario" cuando la solicitud la firma el receptor (autofactura), si no "" */
	public void setVersion(String version) {
		this.version = version;
	}
}
