package com.c2k.rs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Datos de la respuesta JSON: valor y saldo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class DATA {

	/**
	 * Mapped by field name, so renaming a field breaks reading the JSON key.
	 */
	private String value;
	/**
	 * Has no setter; only filled when the response is read.
	 */
	private String saldo;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getSaldo() {
		return saldo;
	}

}
