/*
 * Defines shared constants: five default directory paths, each made absolute and given a trailing
 * platform separator once when the interface is initialized, plus enums for archive types,
 * spreadsheet cell and file formats, operating systems, architectures and log date layouts.
 */
package com.c2k.utils.util;

import java.io.File;

public interface C2KUtilConstantes {
	
	/**
	 * The relative name resolves against the JVM working directory, so a process started in /app
	 * gets /app/downloaded/ on Linux.
	 */
	String DEFAULT_DOWNLOAD_PATH = new StringBuilder(new File("downloaded").getAbsolutePath()).append(File.separatorChar).toString();
	String DEFAULT_CREATION_PATH = new StringBuilder(new File("created").getAbsolutePath()).append(File.separatorChar).toString();
	String DEFAULT_TEMPORAL_PATH = new StringBuilder(new File("c2kutiltemp").getAbsolutePath()).append(File.separatorChar).toString();
	String DEFAULT_LOGGING_PATH = new StringBuilder(new File("c2klogs").getAbsolutePath()).append(File.separatorChar).toString();
	/**
	 * On Unix-like systems this path is already absolute, so only the trailing separator is added.
	 */
	String DEFAULT_LINUX_LOGGING_PATH = new StringBuilder( new File("/home/tomcat/c2klogs").getAbsolutePath()).append(File.separatorChar).toString();
	
	public static enum FILE_EXTENSIONS {
		ZIP,
		TAR,
		RAR
	};
	
	public static enum XLS_CELL_FORMAT {
		TEXTO,
		FECHA,
		NUMERO,
		MONEDA,
		BOOLEANO,
		CARACTER
	};
	
	public static enum OS {
		 WINDOWS,
		 LINUX, 
		 MAC, 
		 UNDEFINED
	};
	
	public static enum ARCH {
		X86,
		X64,
		UNDEFINED
	}
	
	public static enum EXCEL_FILE_FORMAT {
		XLS,
		XLSX
	}
	
	/**
	 * LogConfiguration maps each constant to a SimpleDateFormat pattern, and FILE_FORMAT
	 * (dd-MM-yyyy) is what it uses for its file-date formatter.
	 */
	public static enum LOG_FORMATS {
		DD_MM_YYYY,
		DD_MM_YY, 
		YYYY_MM_DD,
		YY_MM_DD,
		DD_MM_YYYY_HH_mm,
		DD_MM_YYYY_HH_mm_ss,
		YYYY_MM_DD_HH_mm,
		YYYY_MM_DD_HH_mm_ss,
		YY_MM_DD_HH_mm,
		YY_MM_DD_HH_mm_ss,
		FILE_FORMAT
	}
	
}
