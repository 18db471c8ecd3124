/*
 * Captures, once at first use, the program version, date and control number from Version plus the
 * running Java version, and serves them read-only since there are no setters.
 */
package com.c2k.contextos;

import com.c2k.core.Version;

public class DatosSingleton 
{
	private static DatosSingleton unicaInstancia = null;
	private String versionC2KTareas;
	private String fechaC2KTareas;
	private String versionJava;
	private String numerocontrol;
	
	private DatosSingleton()
	{
		Version v = new Version();
		this.versionC2KTareas=v.getVersion();
		this.fechaC2KTareas=v.getFecha();
		// Read from the standard java.version system property of the running JVM.
		this.versionJava=System.getProperty("java.version");
		this.numerocontrol=v.getNC();
	}
	
	/**
	 * Synchronized so concurrent first calls build only one instance; later calls return the same
	 * cached values.
	 */
	public static synchronized DatosSingleton getUnicaInstancia() 
	{
		if(unicaInstancia == null) 
		{
			unicaInstancia = new DatosSingleton();
		}		
		return unicaInstancia;
	}

	public String getVersionC2KTareas() {
		return versionC2KTareas;
	}

	public String getVersionJava() {
		return versionJava;
	}

	public String getFechaC2KTareas() {
		return fechaC2KTareas;
	}
	
	public String getNumeroControl() {
		return numerocontrol;
	}
}
