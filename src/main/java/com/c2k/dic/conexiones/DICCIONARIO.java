/*
 * Root JAXB element holding a list of CONEXION children, which are bound straight through the
 * field.
 */
package com.c2k.dic.conexiones;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "conexion" })
@XmlRootElement(name = "DICCIONARIO")
public class DICCIONARIO {

	@XmlElement(name = "CONEXION", required = true)
	protected List<CONEXION> conexion;


	// Returns the live list, created empty on first use. There is no setter, so entries are added
	// through this list.
	public List<CONEXION> getCONEXION() {
		if (conexion == null) {
			conexion = new ArrayList<CONEXION>();
		}
		return this.conexion;
	}

}
