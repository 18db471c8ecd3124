/*
 * JAXB registry that gives a JAXBContext for this package new, empty CONEXION and DICCIONARIO
 * objects.
 */
package com.c2k.dic.conexiones;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {


	public CONEXION createCONEXION() {
		return new CONEXION();
	}

	public DICCIONARIO createDICCIONARIO() {
		return new DICCIONARIO();
	}
}
