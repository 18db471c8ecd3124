/*
 * Holds the error block of a JSON service response: number, process, help text and description.
 * Fields bind by name through field access.
 */
package com.c2k.rs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Error de la respuesta JSON: numero, proceso, ayuda y descripcion (value).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ERROR {

	private String value;
	private String proceso;
	/**
	 * The number is a primitive int, so a response without one reads as 0.
	 */
	private int numero;
	private String ayuda;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getProceso() {
		return proceso;
	}

	public void setProceso(String proceso) {
		this.proceso = proceso;
	}

	public int getNumero() {
		return numero;
	}

	public void setNumero(int numero) {
		this.numero = numero;
	}

	public String getAyuda() {
		return ayuda;
	}

	public void setAyuda(String ayuda) {
		this.ayuda = ayuda;
	}

}
