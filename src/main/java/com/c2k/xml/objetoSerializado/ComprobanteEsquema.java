package com.c2k.xml.objetoSerializado;

import mx.gob.sat.cfd._3.Comprobante;

/**
 * Holder that pairs a Comprobante with its schema location text and its timbre XML.
 */
public class ComprobanteEsquema {

	/**
	 * Starts as an empty Comprobante, so the getter returns null only after setComprobante(null).
	 */
	private Comprobante comprobante=new Comprobante();
	private String esquema;
	private String timbre;
	/**
	 * @return the comprobante
	 */
	public Comprobante getComprobante() {
		return comprobante;
	}
	/**
	 * @param comprobante the comprobante to set
	 */
	public void setComprobante(Comprobante comprobante) {
		this.comprobante = comprobante;
	}
	/**
	 * @return the esquema
	 */
	public String getEsquema() {
		return esquema;
	}
	/**
	 * @param esquema the esquema to set
	 */
	public void setEsquema(String esquema) {
		this.esquema = esquema;
	}
	/**
	 * @return the timbre
	 */
	public String getTimbre() {
		return timbre;
	}
	/**
	 * @param timbre the timbre to set
	 */
	public void setTimbre(String timbre) {
		this.timbre = timbre;
	}
	
	
}
