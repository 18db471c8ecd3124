package com.c2k.wsdls;

import com.c2k.exceptiones.ExceptionWSDL;

/**
 * <p>Consulta el estado de un CFDI en el servicio del SAT (ConsultaCFDIService, operacion Consulta con la
 * expresion impresa). Su direccion es la del servidor "sat" de DiccionarioConexiones.xml si lo hay.</p>
 */
public class ValidaSAT {

	/**
	 * Serves both as the request namespace and as the prefix of the action, so the trailing slash
	 * matters.
	 */
	private static final String NS = "http://tempuri.org/";
	private String rfcEmisor;
	private String rfcReceptor;
	private String total;
	private String uuid;

	public ValidaSAT() {
		LlamadaSoap.preparaConexion();
	}

	/**
	 * @return el estado del CFDI en el SAT (Vigente, Cancelado, No Encontrado)
	 * @throws ExceptionWSDL
	 */
	public String validarSAT() throws ExceptionWSDL {
		// Fields are joined exactly as set, e.g. total "100.00" gives "&tt=100.00"; an unset field
		// appears as the text "null".
		String expresion = "?re=" + rfcEmisor + "&rr=" + rfcReceptor + "&tt=" + total + "&id=" + uuid;
		return LlamadaSoap.llama(new String[] { LlamadaSoap.url("sat", "https://consultaqr.facturaelectronica.sat.gob.mx", "/ConsultaCFDIService.svc") },
				url -> LlamadaSoap.invoca(url, NS, "Consulta", NS + "IConsultaCFDIService/Consulta", "Estado", "expresionImpresa", expresion));
	}

	public String getRfcEmisor() {
		return rfcEmisor;
	}

	public void setRfcEmisor(String rfcEmisor) {
		this.rfcEmisor = rfcEmisor;
	}

	public String getRfcReceptor() {
		return rfcReceptor;
	}

	public void setRfcReceptor(String rfcReceptor) {
		this.rfcReceptor = rfcReceptor;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
