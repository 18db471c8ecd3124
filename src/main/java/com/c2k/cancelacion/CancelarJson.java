/*
 * Plain bean with getters and setters for four text fields and one boolean; no parsing or
 * validation happens here, so amounts and flags are stored exactly as given.
 */
package com.c2k.cancelacion;

public class CancelarJson {

	/**
	 * Held as a String rather than a boolean, so callers must compare its text.
	 */
	private String requiereAceptacion;
	private String rfcReceptor;
	private String importeTotal;
	private String sello;
	/**
	 * Defaults to false until set; the getter uses the is-prefix bean form.
	 */
	private boolean reCancela;
	
	public String getRequiereAceptacion() {
		return requiereAceptacion;
	}
	public void setRequiereAceptacion(String requiereAceptacion) {
		this.requiereAceptacion = requiereAceptacion;
	}
	public String getRfcReceptor() {
		return rfcReceptor;
	}
	public void setRfcReceptor(String rfcReceptor) {
		this.rfcReceptor = rfcReceptor;
	}
	public String getImporteTotal() {
		return importeTotal;
	}
	public void setImporteTotal(String importeTotal) {
		this.importeTotal = importeTotal;
	}
	public String getSello() {
		return sello;
	}
	public void setSello(String sello) {
		this.sello = sello;
	}
	public boolean isReCancela() {
		return reCancela;
	}
	public void setReCancela(boolean reCancela) {
		this.reCancela = reCancela;
	}
	
	
}
