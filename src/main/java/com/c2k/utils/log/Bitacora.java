package com.c2k.utils.log;

import com.c2k.utils.util.LogConfiguration;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Calendar;
import java.util.Date;

/**
 * 
 *  Clase que se encarga del manejo de logs del proyecto.
 * 
 */
public class Bitacora {

	private static LogConfiguration config;
	private static boolean estaconfigurado;

	/**
	 * Configura la bitacora para su funcionamiento. Si no se invoca, se ejecuta
	 * automáticamente en la primera escritura.
	 * 
	 * @throws IllegalArgumentException SI exite un error al leer la informacion de
	 *                                  configuracion.
	 */
	public static void configure() throws IllegalArgumentException {
		// A configuration given through setConfig is kept. The default is built only when none was
		// set.
		if (config == null) {
			config = new LogConfiguration();
		}
		File carpeta = new File(config.getLogs_dir());
		// The folder is created here only when logging is enabled. escribeError still creates it
		// on each write.
		if (!carpeta.exists() && config.getUsar_log())
			carpeta.mkdirs();
		// Set once and never reset, so setConfig after the first write does not run configure
		// again.
		estaconfigurado = true;
	}

	/**
	 * 
	 * @param cadena Cadena que será escrita en el log.
	 */
	public synchronized static void escribeLog(String cadena) {
		if (!estaconfigurado)
			configure();
		// Only regular log writes honour getUsar_log. escribeError writes in every case.
		if (config.getUsar_log()) {
			try {
				Date fecha = Calendar.getInstance().getTime();
				// The date is part of the file name, so a new file starts each time formatofile
				// yields a different string, e.g. "app-" + sfecha + ".txt".
				String sfecha = config.getFormatofile().format(fecha);
				String tfecha = config.getFormatotxt().format(fecha);
				File log = new File(
						config.getLogs_dir() + File.separator + config.getLog_name() + "-" + sfecha + ".txt");
				log.getParentFile().mkdirs();
				if (!log.exists())
					log.createNewFile();
				// Opened in append mode, so earlier lines of the same file are kept.
				FileWriter writer = new FileWriter(log.getAbsoluteFile(), true);
				BufferedWriter bw = new BufferedWriter(writer);
				bw.write(tfecha + " --- " + cadena);
				bw.newLine();
				bw.flush();
				bw.close();
			} catch (Exception e) {
				// Any I/O failure reaches the caller as an unchecked IllegalArgumentException, so
				// a logging call can itself throw.
				throw new IllegalArgumentException(e.toString());
			}
		}
	}
	
	/**
	 * 
	 * @param cadena Cadena que será escrita en el log de errores.
	 */
	public synchronized static void escribeError(String cadena){
		if (!estaconfigurado)
			configure();
		try {
			Date fecha = Calendar.getInstance().getTime();
			String sfecha = config.getFormatofile().format(fecha);
			String tfecha = config.getFormatotxt().format(fecha);
			File log = new File(
					config.getLogs_dir() + File.separator + config.getErr_name() + "-" + sfecha + ".txt");
			log.getParentFile().mkdirs();
			if (!log.exists())
				log.createNewFile();
			FileWriter writer = new FileWriter(log.getAbsoluteFile(), true);
			BufferedWriter bw = new BufferedWriter(writer);
			bw.write(tfecha + " --- " + cadena);
			bw.newLine();
			bw.flush();
			bw.close();
		} catch (Exception e) {
			throw new IllegalArgumentException(e.toString());
		}
	}

	/**
	 * @return the config
	 */
	public static LogConfiguration getConfig() {
		return config;
	}

	/**
	 * @param conf the config to set
	 */
	public static void setConfig(LogConfiguration conf) {
		config = conf;
	}

}
