package com.c2k.utils.util;

import com.c2k.utils.util.C2KUtilConstantes.LOG_FORMATS;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * La clase LogConfiguration viene utilizada por las clases de LogFile para poder configurar los
 * textos de los logs y directorios donde se almacenan esos logs, bien de los archivos creados 
 * en base a conjuntos de identificadores de eventos o errores. Se construye una vez con los
 * parametros solicitados y es usada para realizar los logs, como logger por archivos
 * 
 * 
 */
public class LogConfiguration {
	
	// Configuración de directorios
	private String logs_dir;
	// Configuración de Nombres
	private String log_name;
	private String err_name;
	// Configuración de formato de logs Foramtos
	private SimpleDateFormat formatotxt;
	private SimpleDateFormat formatofile;
	// Configuración para utilización de logs
	private boolean usar_log;
	// Confirmaciones comunes si, s, true, t, yes, y
	private final Set<String> confirmaciones = new HashSet<>(Arrays.asList("si","s","true","t","yes","y"));
	// Estamos usando linux?
	private boolean eslinux;
	
	/**
	 * Uses the defaults with eslinux false, so logs_dir becomes DEFAULT_LOGGING_PATH.
	 */
	public LogConfiguration() {		
		initValues();
		setPath();
	}
	
	/**
	 * initValues resets eslinux, so the arguments are assigned after it. setPath runs last so it
	 * picks the Linux or default directory from them.
	 */
	public LogConfiguration( boolean eslinux, boolean usar_log ) {
		initValues();	
		this.eslinux = eslinux;
		this.usar_log = usar_log;		
		setPath();
	}
	
	/**
	 * Sets every field from the arguments without initValues or setPath, so logs_dir is kept
	 * exactly as passed.
	 */
	public LogConfiguration( final boolean eslinux, final LOG_FORMATS formato, final String logs_dir, final String log_name, final String err_name, final boolean usarlog ) {
		this.eslinux = eslinux;
		formatotxt = new SimpleDateFormat(configureFormat(formato));
		formatofile = new SimpleDateFormat(configureFormat(LOG_FORMATS.FILE_FORMAT));
		this.logs_dir = logs_dir;
		this.log_name = log_name;
		this.err_name = err_name;
		this.usar_log = usarlog;
	}		
	
	/**
	 * Returns an empty pattern for an unmatched value. A null format throws NullPointerException
	 * at the switch.
	 */
	private String configureFormat( final LOG_FORMATS format ) {
		String f = "";
		
		switch (format) {
		case DD_MM_YYYY:
			f = "dd/MM/yyyy";
			break;
		case DD_MM_YY:
			f = "dd/MM/yy";
			break;
		case YYYY_MM_DD:
			f = "yyyy/MM/dd";
			break;
		case YY_MM_DD:
			f = "yy/MM/dd";
			break;
		case DD_MM_YYYY_HH_mm:
			f = "dd/MM/yyyy HH:mm";
			break;
		case DD_MM_YYYY_HH_mm_ss:
			f = "dd/MM/yyyy HH:mm:ss";
			break;
		case YYYY_MM_DD_HH_mm:
			f = "yyyy/MM/dd HH:mm";
			break;
		case YYYY_MM_DD_HH_mm_ss:
			f = "yyyy/MM/dd HH:mm:ss";
			break;
		case YY_MM_DD_HH_mm:
			f = "yy/MM/dd HH:mm";
			break;
		case YY_MM_DD_HH_mm_ss:
			f = "yy/MM/dd HH:mm:ss";
			break;
		case FILE_FORMAT:
			f = "dd-MM-yyyy";			
			break;
		default:
			break;					
		}			
		return f;
	}
	
	private void initValues() {
		eslinux = false;
		formatotxt = new SimpleDateFormat(configureFormat(LOG_FORMATS.DD_MM_YYYY_HH_mm_ss));
		formatofile = new SimpleDateFormat(configureFormat(LOG_FORMATS.FILE_FORMAT));
		log_name = "log";
		err_name = "err";
		usar_log = false;
	}
	
	private void setPath() {
		logs_dir = eslinux ? C2KUtilConstantes.DEFAULT_LINUX_LOGGING_PATH : C2KUtilConstantes.DEFAULT_LOGGING_PATH;	
	}
	
	/**
	 * Missing keys fall back to defaults, and LogsDir falls back to DEFAULT_LOGGING_PATH whatever
	 * eslinux is. An IOException from reading the file propagates to the caller.
	 */
	public void configureFromPropertiesFile( final File properties ) throws IllegalArgumentException, IOException {		
		if( properties == null || !properties.exists() ) {
			throw new IllegalArgumentException( "El archivo de propiedades no se puede cargar porque no existe o no es accesible" );
		}
		
		Properties p = new Properties();
		try ( InputStream in = new FileInputStream( properties ) ) {
			p.load( in );
		}
		
		logs_dir = p.getProperty( "LogsDir" ) != null
				? p.getProperty( "LogsDir" )
				: C2KUtilConstantes.DEFAULT_LOGGING_PATH;
		
		log_name = p.getProperty( "LogName" ) != null 
				? p.getProperty( "LogName" )
				: "log";
				
		err_name = p.getProperty( "ErrName" ) != null
				? p.getProperty( "ErrName" )
				: "err";
		
		// The match is exact and case-sensitive: "yes" enables logging, while "Yes" or " si" leave
		// it false.
		usar_log = (p.getProperty( "UsarLog" ) != null && confirmaciones.contains(p.getProperty( "UsarLog" )) ) ? true : false;				
	}

	/**
	 * @param logs_dir the logs_dir to set
	 */
	public void setLogs_dir(String logs_dir) {
		this.logs_dir = logs_dir;
	}

	/**
	 * @return the logs_dir
	 */
	public String getLogs_dir() {
		
		// Removes one trailing separator, then trims, and stores the result, so "/x/c2klogs/"
		// becomes "/x/c2klogs". A null logs_dir throws NullPointerException here.
		if(logs_dir.endsWith(File.separator)) {
			logs_dir = logs_dir.substring(0, logs_dir.length()-1);
			logs_dir = logs_dir.trim();			
		}				
		
		return logs_dir;
	}

	/**
	 * @param log_name the log_name to set
	 */
	public void setLog_name(String log_name) {
		this.log_name = log_name;
	}

	/**
	 * @return the log_name
	 */
	public String getLog_name() {
		return log_name;
	}

	/**
	 * @param err_name the err_name to set
	 */
	public void setErr_name(String err_name) {
		this.err_name = err_name;
	}

	/**
	 * @return the err_name
	 */
	public String getErr_name() {
		return err_name;
	}

	/**
	 * @param formatotxt the formatotxt to set
	 */
	public void setFormatotxt(SimpleDateFormat formatotxt) {
		this.formatotxt = formatotxt;
	}

	/**
	 * @return the formatotxt
	 */
	public SimpleDateFormat getFormatotxt() {
		return formatotxt;
	}

	/**
	 * @param formatofile the formatofile to set
	 */
	public void setFormatofile(SimpleDateFormat formatofile) {
		this.formatofile = formatofile;
	}

	/**
	 * @return the formatofile
	 */
	public SimpleDateFormat getFormatofile() {
		return formatofile;
	}

	/**
	 * @param usar_log the usar_log to set
	 */
	public void setUsar_log(boolean usar_log) {
		this.usar_log = usar_log;
	}

	/**
	 * @return the usar_log
	 */
	public boolean getUsar_log() {
		return usar_log;
	}

	public boolean esLinux() {
		return eslinux;
	}

	public void setEslinux(boolean eslinux) {
		this.eslinux = eslinux;
	}
	
	
	
}
