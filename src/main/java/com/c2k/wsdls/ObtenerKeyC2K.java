package com.c2k.wsdls;

import com.c2k.exceptiones.ExceptionWSDL;

/**
 * <p>Cliente del servicio de Control 2000 que entrega el archivo key de un dispositivo (ObtenerKey). La respuesta
 * es el XML de com.c2k.respuestaKey.RespuestaGetKey (KeyB64, Error).</p>
 */
public class ObtenerKeyC2K {

	private String sistema;
	private String dispositivo;
	private String version;

	public ObtenerKeyC2K() {
		// Each instance prepares the connection in its constructor, before any request can be
		// made.
		LlamadaSoap.preparaConexion();
	}

	/**
	 * @param wsdl nombre del servidor de Control 2000 (null: servicios2000)
	 * @return XML de RespuestaGetKey
	 * @throws ExceptionWSDL
	 */
	public String obtenerKey(String wsdl) throws ExceptionWSDL {
		// Parameters go as name/value pairs in this order; a setter that was never called passes
		// null for that parameter.
		return LlamadaSoap.llamaC2K(wsdl, "/TimbrarCFDIV3/services/ObtenerKey", "getKey", "sistema", sistema, "dispositivo", dispositivo,
				"version", version);
	}

	public void setSistema(String sistema) {
		this.sistema = sistema;
	}

	public void setDispositivo(String dispositivo) {
		this.dispositivo = dispositivo;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
