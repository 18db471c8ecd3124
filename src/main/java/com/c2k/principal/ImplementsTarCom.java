/*
 * Turns a task response into XML text through SerializacionXmlTareas. If serialization throws, it
 * returns a hand-built XML error document with RESPUESTA, GENERAL and ERROR elements instead of
 * passing the exception on. The two construyeIni overloads share this logic for the two response
 * types, and subclasses supply the rest of TareasComunes.
 */
package com.c2k.principal;

import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.interfaz.respuesta.RESPUESTA;
import com.c2k.interfaz.respuesta.RESPUESTAALTARFC;
import com.c2k.serilizacion.SerializacionXmlTareas;

/**
 * Metodos Comunes de Las Tareas
 *
 */
public abstract class ImplementsTarCom implements TareasComunes{
	
	public ImplementsTarCom() {
		super();
	}

	/* (non-Javadoc)
	 * @see com.c2k.principal.TareasComunes#construyeIni(com.c2k.interfaz.respuesta.RESPUESTA)
	 */
	@Override
	public String construyeIni(RESPUESTA respuesta) {
		try{
			return new SerializacionXmlTareas().SerializaRespuesta(respuesta);
		}catch(Exception e){
			// An ExceptionPocoEsperada gets a fixed "Error 0" text. Any other exception puts its
			// own message after "Error -1", yet the numero attribute stays "0" in both branches.
			if(e instanceof ExceptionPocoEsperada)
				return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><RESPUESTA>"+
						"\t<GENERAL>"+
						"\t\t<ERROR numero=\"0\" ayuda=\"\" proceso=\"Serializacion\">Error 0: No se ha podido completar el proceso debido a que no fue posible Serializar la respuesta, intentelo de nuevo o Comuniquese a Soporte Ejemplo al 5550000000 o env\u00ede un correo electr\u00f3nico a soporte@empresa.example especificando el problema</ERROR>"+
						"\t</GENERAL></RESPUESTA>";	
			else
				return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><RESPUESTA>"+
					"\t<GENERAL>"+
					"\t\t<ERROR numero=\"0\" ayuda=\"\" proceso=\"Serializacion\">Error -1: "+e.getMessage()+"</ERROR>"+
					"\t</GENERAL>"+
					"</RESPUESTA>";
		}
	}
	
	/* (non-Javadoc)
	 * @see com.c2k.principal.TareasComunes#construyeIni(com.c2k.interfaz.respuesta.RESPUESTAALTARFC)
	 */
	@Override
	public String construyeIni(RESPUESTAALTARFC respuesta) {
		try{
			return new SerializacionXmlTareas().SerializaRespuesta(respuesta);
		}catch(Exception e){
			// The same split as the RESPUESTA overload: a fixed text for ExceptionPocoEsperada, or
			// the exception message after "Error -1" for anything else.
			if(e instanceof ExceptionPocoEsperada)
				return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><RESPUESTA>"+
						"\t<GENERAL>"+
						"\t\t<ERROR numero=\"0\" ayuda=\"\" proceso=\"Serializacion\">Error 0: No se ha podido completar el proceso debido a que no fue posible Serializar la respuesta, intentelo de nuevo o Comuniquese a Soporte Ejemplo al 5550000000 o env\u00ede un correo electr\u00f3nico a soporte@empresa.example especificando el problema</ERROR>"+
						"\t</GENERAL></RESPUESTA>";	
			else
				return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?><RESPUESTA>"+
					"\t<GENERAL>"+
					"\t\t<ERROR numero=\"0\" ayuda=\"\" proceso=\"Serializacion\">Error -1: "+e.getMessage()+"</ERROR>"+
					"\t</GENERAL>"+
					"</RESPUESTA>";
		}
	}
}
