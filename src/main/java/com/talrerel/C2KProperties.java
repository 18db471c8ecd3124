package com.talrerel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Configuracion del programa: el archivo ini.properties de la carpeta de
 * instalacion, el que escribe la ventana de control del servicio. Sin archivo
 * se usan los valores por defecto.
 *
 */
public class C2KProperties {

	/** Archivo de configuracion */
	private File iniFile = new File("ini.properties");

	/** Propiedades leidas */
	private Properties prop = new Properties();

	/**
	 * Without the file the properties stay empty and every getter returns its default. A read
	 * error is only printed, not rethrown.
	 */
	public C2KProperties() {
		if (iniFile.exists()) {
			try (FileInputStream in = new FileInputStream(iniFile)) {
				prop.load(in);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public Properties getProp() {
		return prop;
	}

	public int getPuerto() {
		// Default 4000. A non-numeric value throws NumberFormatException.
		return Integer.parseInt(prop.getProperty("Puerto", "4000").trim());
	}

	public boolean isUsarlog() {
		// Only "SI" in any case is true. A missing key counts as SI.
		return prop.getProperty("UsarLog", "SI").trim().equalsIgnoreCase("SI");
	}

	public boolean isIdentar() {
		return prop.getProperty("Identar", "SI").trim().equalsIgnoreCase("SI");
	}

	public boolean isRemplazainterfaz() {
		// Parsed as a Java boolean: only "true" in any case is true, unlike the SI flags.
		return Boolean.parseBoolean(prop.getProperty("Remplazainterfaz", "False").trim());
	}

	/** Cuenta del servicio, cifrada con ChuyCifrado */
	public String getCuentauser() {
		return prop.getProperty("CuentaC2K", "").trim();
	}

	/** Contrasena de la cuenta del servicio, cifrada con ChuyCifrado */
	public String getPassworduser() {
		return prop.getProperty("C2K", "").trim();
	}

	public File getIniFile() {
		return iniFile;
	}
}
