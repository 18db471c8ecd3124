/*
 * JAXB mapping for the CFDI 3.2 Comprobante root element, used to read an invoice's issuer and
 * receiver RFCs, serie, folio, date and seal. Complemento and Addenda content is kept as raw or
 * lax-bound elements, not as typed fields. Only the seal can be changed after unmarshalling.
 */
package mx.gob.sat.cfd._3;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Comprobante Fiscal Digital por Internet version 3.2 (http://www.sat.gob.mx/cfd/3).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "emisor",
    "receptor",
    "complemento",
    "addenda"
})
@XmlRootElement(name = "Comprobante")
public class Comprobante {

    // required=true is not checked when unmarshalling without a schema, so a missing Emisor leaves
    // this null.
    @XmlElement(name = "Emisor", required = true)
    protected Comprobante.Emisor emisor;
    @XmlElement(name = "Receptor", required = true)
    protected Comprobante.Receptor receptor;
    @XmlElement(name = "Complemento")
    protected Comprobante.Complemento complemento;
    // Addenda reuses the Complemento type, so both hold arbitrary child elements the same way.
    @XmlElement(name = "Addenda")
    protected Comprobante.Complemento addenda;
    @XmlAttribute(name = "serie")
    protected String serie;
    @XmlAttribute(name = "folio")
    protected String folio;
    @XmlAttribute(name = "fecha", required = true)
    protected XMLGregorianCalendar fecha;
    @XmlAttribute(name = "sello", required = true)
    protected String sello;

    public Comprobante.Emisor getEmisor() {
        return emisor;
    }

    public Comprobante.Receptor getReceptor() {
        return receptor;
    }

    public String getSerie() {
        return serie;
    }

    public String getFolio() {
        return folio;
    }

    public XMLGregorianCalendar getFecha() {
        return fecha;
    }

    public String getSello() {
        return sello;
    }

    // sello is the only property here with a setter.
    public void setSello(String value) {
        this.sello = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Emisor {

        /**
         * The attribute name is lower-case rfc in this version and must match the XML exactly.
         */
        @XmlAttribute(name = "rfc", required = true)
        protected String rfc;

        public String getRfc() {
            return rfc;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Receptor {

        @XmlAttribute(name = "rfc", required = true)
        protected String rfc;

        public String getRfc() {
            return rfc;
        }

    }

    /**
     * Contenido de Complemento o Addenda, se conserva como elementos XML.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "any"
    })
    public static class Complemento {

        // With lax=true, elements known to the JAXBContext become objects, and all others are kept
        // as DOM Elements.
        @XmlAnyElement(lax = true)
        protected List<Object> any;

    }

}
