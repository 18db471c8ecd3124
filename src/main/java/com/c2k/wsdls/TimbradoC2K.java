package com.c2k.wsdls;

import com.c2k.exceptiones.ExceptionWSDL;

/**
 * <p>Cliente del servicio de timbrado de Control 2000 (TimbrarCfdi32). Las respuestas son el XML de
 * com.c2k.respuestaTimbre.RespuestaTimbrarCfdi (TimbreB64, Error, Saldo).</p>
 */
public class TimbradoC2K {

	/**
	 * Stamping and balance queries share this path and differ only in operation name and fields.
	 */
	private static final String RUTA = "/TimbrarCFDIV3/services/TimbrarCfdi32";
	private String usuario;
	private String password;

	public TimbradoC2K() {
		LlamadaSoap.preparaConexion();
	}

	/**
	 * Timbra un CFDI sellado
	 * @param wsdl nombre del servidor de Control 2000 (null: servicios2000)
	 * @param xmlPreCfdi XML del CFDI sellado
	 * @param signature firma de la autofactura o ""
	 * @return XML de RespuestaTimbrarCfdi: TimbreB64 es el tfd:TimbreFiscalDigital en base64
	 * @throws ExceptionWSDL
	 */
	public String timbrarC2k(String wsdl, String xmlPreCfdi, String signature) throws ExceptionWSDL {
		// signature is always included; use "" when there is no self-invoice signature.
		return LlamadaSoap.llamaC2K(wsdl, RUTA, "timbrarCfdi", "usuario", usuario, "password", password, "xml", xmlPreCfdi, "signature", signature);
	}

	/**
	 * Consulta el saldo de timbres del usuario
	 * @param wsdl nombre del servidor de Control 2000 (null: servicios2000)
	 * @return XML de RespuestaTimbrarCfdi con el saldo
	 * @throws ExceptionWSDL
	 */
	public String consultaSaldoC2k(String wsdl) throws ExceptionWSDL {
		// Only the credentials are sent; reading the balance needs no CFDI.
		return LlamadaSoap.llamaC2K(wsdl, RUTA, "consultaSaldo", "usuario", usuario, "password", password);
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
