package com.c2k.wsdls;

import com.c2k.exceptiones.ExceptionWSDL;

/**
 * <p>Cliente del servicio de publicaciones de Control 2000 (PublicarCfdi). Las respuestas son el XML de
 * com.c2k.respuestaPublicar.RespuestaPublicarCfdi (AcuseB64, Error, Saldo).</p>
 */
public class PublicarEnC2K {

	/**
	 * Publishing, cancelling and balance queries share this path; only the operation name and the
	 * fields sent differ.
	 */
	private static final String RUTA = "/TimbrarCFDIV3/services/PublicarCfdi";
	private String usuario;
	private String password;
	private String cfXml;
	private String cfPdf;
	private String clvC2K;

	public PublicarEnC2K() {
		LlamadaSoap.preparaConexion();
	}

	/** Publica el CFDI (activo) con su PDF */
	public String publicarEnC2k() throws ExceptionWSDL {
		return publicar("true");
	}

	/** Publica la cancelacion del CFDI (inactivo) */
	public String publicarCancelacionC2k() throws ExceptionWSDL {
		return publicar("false");
	}

	/** Consulta el saldo de publicaciones del usuario */
	public String consultaSaldoC2k() throws ExceptionWSDL {
		// The server argument is always null in this class, so no call here can pick another
		// server.
		return LlamadaSoap.llamaC2K(null, RUTA, "consultaSaldo", "usuario", usuario, "password", password);
	}

	/**
	 * activo travels as the text "true" or "false"; publishing and cancelling send the same fields
	 * otherwise.
	 */
	private String publicar(String activo) throws ExceptionWSDL {
		return LlamadaSoap.llamaC2K(null, RUTA, "publicarCfdi", "usuario", usuario, "password", password, "xml", cfXml, "pdf", cfPdf,
				"clave", clvC2K, "activo", activo);
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/** @param cfXml XML del CFDI en base64 */
	public void setCfXml(String cfXml) {
		this.cfXml = cfXml;
	}

	/** @param cfPdf PDF del CFDI en base64 */
	public void setCfPdf(String cfPdf) {
		this.cfPdf = cfPdf;
	}

	public void setClvC2K(String clvC2K) {
		this.clvC2K = clvC2K;
	}
}
