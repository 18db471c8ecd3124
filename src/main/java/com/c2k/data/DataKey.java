package com.c2k.data;

/**
 * Datos de la tarea GETKEY: sistema, dispositivo y version de la llave a solicitar y ruta donde se guarda.
 */
public class DataKey {
	
	/**
	 * Every field starts as null, and no setter checks its input.
	 */
	private String sistema;
	private String dispositivo;
	private String version;
	private String path;
	
	public String getSistema() {
		return sistema;
	}
	public void setSistema(String sistema) {
		this.sistema = sistema;
	}
	public String getDispositivo() {
		return dispositivo;
	}
	public void setDispositivo(String dispositivo) {
		this.dispositivo = dispositivo;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	/**
	 * The path is stored as given; nothing here checks that it exists or creates it.
	 */
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}

}
