/*
 * Plain bean of five text fields, each null until its setter is called; nothing here checks or
 * converts the values, so callers get back exactly what was stored.
 */
package com.c2k.cancelacion;

public class CancelarJsonRespuesta {
	
	/**
	 * Stored as given; this class neither encodes nor decodes the Base64 text.
	 */
	private String acuseB64;
	private String statusSAT;
	private String estatusCancelacion;
	private String esCancelable;
	/**
	 * Stays null unless set, so a null check can tell whether any error text was recorded.
	 */
	private String mensajeError;
	
	public String getAcuseB64() {
		return acuseB64;
	}
	public void setAcuseB64(String acuseB64) {
		this.acuseB64 = acuseB64;
	}
	public String getStatusSAT() {
		return statusSAT;
	}
	public void setStatusSAT(String statusSAT) {
		this.statusSAT = statusSAT;
	}
	public String getEstatusCancelacion() {
		return estatusCancelacion;
	}
	public void setEstatusCancelacion(String estatusCancelacion) {
		this.estatusCancelacion = estatusCancelacion;
	}
	public String getEsCancelable() {
		return esCancelable;
	}
	public void setEsCancelable(String esCancelable) {
		this.esCancelable = esCancelable;
	}
	public String getMensajeError() {
		return mensajeError;
	}
	public void setMensajeError(String mensajeError) {
		this.mensajeError = mensajeError;
	}
	
	

}
