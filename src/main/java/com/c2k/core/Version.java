package com.c2k.core;

import java.io.IOException;
import java.util.Properties;

/**
 * Reads /version.properties from the classpath once, at construction.
 */
public class Version {
	
	Properties propiedades = new Properties(); 
	public Version() {
		try {
			// An IOException only leaves the properties empty so the getters fall back to their
			// defaults. A missing resource yields a null stream, which makes Properties.load throw
			// an uncaught NullPointerException.
			propiedades.load(getClass().getResourceAsStream("/version.properties"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Obtiene la version del componente a partir de la property version
	 * 
	 * @return String con la Version del Componente
	 */
	public String getVersion() {
		// Each getter returns its fixed default when the key is absent or loading failed.
		return propiedades.getProperty("version", "0");
	}
	/**
	 * Obtiene la fecha de actualizacion del componente a partir de la property fecha
	 * 
	 * @return String con la fecha de la Version del Componente
	 */
	public String getFecha() {
		return propiedades.getProperty("fecha", "--");
	}
	/**
	 * Obtiene el valor de la property nc
	 * 
	 * @return String con el valor de la property nc
	 */
	public String getNC() {
		return propiedades.getProperty("nc", "180605");
	}
	
	
}
