package com.c2k.wsdls;

import com.c2k.exceptiones.ExceptionWSDL;

/**
 * <p>Envia un CFDI al servicio de recepcion de Soriana (RecibeCFD). La respuesta es el XML de
 * com.c2k.ackerror.AckErrorApplication.</p>
 */
public class EnviarSoriana {

	private static final String NS = "http://www.soriana.com/RecibeCFD/";
	private String endpoint;
	private String cfXml;

	public EnviarSoriana() {
		LlamadaSoap.preparaConexion();
	}

	/**
	 * @return XML del AckErrorApplication con que Soriana contesta
	 * @throws ExceptionWSDL
	 */
	public String recibeCFD() throws ExceptionWSDL {
		// With a single address, llama makes no retry and no http fallback.
		return LlamadaSoap.llama(new String[] { endpoint },
				url -> LlamadaSoap.invoca(url, NS, "RecibeCFD", NS + "RecibeCFD", "RecibeCFDResult", "XMLCFD", cfXml));
	}

	public void setEndpoint(String endpoint) {
		this.endpoint = endpoint;
	}

	/** @param cfXml XML del CFDI */
	public void setCfXml(String cfXml) {
		this.cfXml = cfXml;
	}
}
