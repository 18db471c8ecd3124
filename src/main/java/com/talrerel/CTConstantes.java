package com.talrerel;

import java.io.File;

public interface CTConstantes {

	/** Carpeta donde se guardan las paginas HTML generadas (lista negra) */
	String DEFAULT_HTML_PATH = new StringBuilder(new File("html").getAbsolutePath()).append(File.separatorChar).toString();

	/** Solicitudes que se envian por socket a InfoSystems2000 */
	public static enum SOLICITUDES_SOCKET {
		ESTADISTICO,
		CONTROL,
		VALIDACION,
		REG_EMPRESAS
	};
}
