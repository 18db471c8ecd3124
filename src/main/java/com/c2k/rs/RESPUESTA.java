package com.c2k.rs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Respuesta JSON de los servicios REST (Documentos Digitales, InfoSystems2000),
 * con la forma de com.c2k.interfaz.respuesta.RESPUESTA. Se mapea por nombre de campo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RESPUESTA {

	private GENERAL GENERAL;
	private DATA DATA;

	/**
	 * Creates the part on demand, so callers never get null and a missing part reads as empty.
	 */
	public GENERAL getGENERAL() {
		if (GENERAL == null)
			GENERAL = new GENERAL();
		return GENERAL;
	}

	public DATA getDATA() {
		if (DATA == null)
			DATA = new DATA();
		return DATA;
	}

}
