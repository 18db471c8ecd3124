package com.c2k.data;

/**
 * Propiedad del envio de correo (INTERFAZ.MAIL.PROPIEDADES.PROPIEDAD): clave y valor.
 */
public class DataPropiedades {
	
	/**
	 * Neither clave nor valor is checked here; null or empty values pass through as set.
	 */
	private String clave;
	private String valor;
	
	public String getClave() {
		return clave;
	}
	public void setClave(String clave) {
		this.clave = clave;
	}
	public String getValor() {
		return valor;
	}
	public void setValor(String valor) {
		this.valor = valor;
	}

}
