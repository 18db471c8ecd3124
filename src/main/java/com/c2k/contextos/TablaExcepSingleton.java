/*
 * Keeps one process-wide C2K exception table, read through SerializacionXmlTareas when the
 * instance is first requested. Calling leerArchivo again reloads it and replaces the reference
 * that getResultado returns.
 */
package com.c2k.contextos;

import com.c2k.error.C2K;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.serilizacion.SerializacionXmlTareas;

public class TablaExcepSingleton {

  private static TablaExcepSingleton  unicaInstancia=null;
  private C2K													tablaException=null;

  private TablaExcepSingleton() throws ExceptionPocoEsperada { 
  	
  	leerArchivo();
  }
  
	public static synchronized TablaExcepSingleton getUnicaInstancia() throws ExceptionPocoEsperada {
		if (unicaInstancia == null)
			unicaInstancia = new TablaExcepSingleton();
		return unicaInstancia;
	}

	public void leerArchivo() throws ExceptionPocoEsperada{
		tablaException=new SerializacionXmlTareas().regresaExepciones();
	}
	
  public C2K getResultado() {
		return tablaException;
	}
	/**
	 * The table set here stays in place until the next leerArchivo call.
	 */
	public void setResultado(C2K resultado) {
		this.tablaException = resultado;
	}
	
}
