/*
 * Binds a customs record of an invoice line: number, date and customs office, all required
 * attributes that JAXB reads straight into the fields.
 */
package com.pribenex.serializacion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Informacion aduanera de un concepto (t_InformacionAduanera del CFD 2.0).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "t_InformacionAduanera")
public class TInformacionAduanera {

    @XmlAttribute(name = "numero", required = true)
    protected String numero;
    /**
     * XmlSchemaType marks this attribute as xsd:date, a date with no time of day, in the derived
     * schema.
     */
    @XmlAttribute(name = "fecha", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar fecha;
    @XmlAttribute(name = "aduana", required = true)
    protected String aduana;

}
