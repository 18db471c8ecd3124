/*
 * JAXB root element PAC holding a sequence of Certificado children, reachable only through a
 * lazily created live list.
 */
package com.c2k.listaPAC;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "certificado" })
@XmlRootElement(name = "PAC")
public class PAC {

	@XmlElement(name = "Certificado", required = true)
	protected List<Certificado> certificado;

	// Creates the list on first call, so it never returns null; edits to it change the marshalled
	// element.
	public List<Certificado> getCertificado() {
		if (certificado == null) {
			certificado = new ArrayList<Certificado>();
		}
		return this.certificado;
	}

}
