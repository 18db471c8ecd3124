/*
 * JAXB mapping of a version 1.0 TimbreFiscalDigital, exposing read-only stamp attributes such as
 * UUID, stamp date, CFD seal, SAT certificate number and SAT seal.
 */
package com.c2k.timbreDigital;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Timbre Fiscal Digital version 1.0 (http://www.sat.gob.mx/TimbreFiscalDigital).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "TimbreFiscalDigital")
public class TimbreFiscalDigital
{
	/**
	 * Attribute names in 1.0 start in lowercase except UUID and FechaTimbrado, so XML in 1.1 form
	 * would leave these fields null.
	 */
	@XmlAttribute(name = "version", required = true)
	protected String version;
	@XmlAttribute(name = "UUID", required = true)
	protected String uuid;
	/**
	 * The stamp date is converted to text with String.valueOf where it is reported.
	 */
	@XmlAttribute(name = "FechaTimbrado", required = true)
	protected XMLGregorianCalendar fechaTimbrado;
	@XmlAttribute(name = "selloCFD", required = true)
	protected String selloCFD;
	@XmlAttribute(name = "noCertificadoSAT", required = true)
	protected String noCertificadoSAT;
	@XmlAttribute(name = "selloSAT", required = true)
	protected String selloSAT;

	public String getVersion()
	{
		return version;
	}

	public String getUUID()
	{
		return uuid;
	}

	public XMLGregorianCalendar getFechaTimbrado()
	{
		return fechaTimbrado;
	}

	public String getSelloCFD()
	{
		return selloCFD;
	}

	public String getNoCertificadoSAT()
	{
		return noCertificadoSAT;
	}

	public String getSelloSAT()
	{
		return selloSAT;
	}
}
