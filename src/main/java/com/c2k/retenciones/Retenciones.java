/*
 * JAXB mapping of a Retenciones document: the root holds the issuer, receiver, period and totals
 * as required child elements, optional Complemento and Addenda, plus the Sello and FechaExp
 * attributes. Each child element maps to a nested static class, and field access binds the
 * annotated fields directly without setters. propOrder fixes the order of the child elements when
 * marshalling, and attribute names must match the XML exactly, including the lowercase monto
 * prefixes.
 */
package com.c2k.retenciones;

import java.math.BigDecimal;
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
 * CFDI de retenciones e informacion de pagos 1.0 (http://www.sat.gob.mx/esquemas/retencionpago/1).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "emisor",
    "receptor",
    "periodo",
    "totales",
    "complemento",
    "addenda"
})
@XmlRootElement(name = "Retenciones")
public class Retenciones {

    // Required elements are checked by schema validation, not by JAXB itself; unmarshalling leaves
    // the field null when the element is absent.
    @XmlElement(name = "Emisor", required = true)
    protected Retenciones.Emisor emisor;
    @XmlElement(name = "Receptor", required = true)
    protected Retenciones.Receptor receptor;
    @XmlElement(name = "Periodo", required = true)
    protected Retenciones.Periodo periodo;
    @XmlElement(name = "Totales", required = true)
    protected Retenciones.Totales totales;
    @XmlElement(name = "Complemento")
    protected Retenciones.Complemento complemento;
    @XmlElement(name = "Addenda")
    protected Retenciones.Addenda addenda;
    // Only Sello has a setter, so it is the one root value meant to be changed after reading.
    @XmlAttribute(name = "Sello", required = true)
    protected String sello;
    // FechaExp keeps the date, time and any zone offset as they appear in the XML.
    @XmlAttribute(name = "FechaExp", required = true)
    protected XMLGregorianCalendar fechaExp;

    // Getters return the field itself, so changes to the returned object change this document.
    public Retenciones.Emisor getEmisor() {
        return emisor;
    }

    public Retenciones.Receptor getReceptor() {
        return receptor;
    }

    public Retenciones.Totales getTotales() {
        return totales;
    }

    public String getSello() {
        return sello;
    }

    public void setSello(String value) {
        this.sello = value;
    }

    public XMLGregorianCalendar getFechaExp() {
        return fechaExp;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Emisor {

        @XmlAttribute(name = "RFCEmisor", required = true)
        protected String rfcEmisor;

        public String getRFCEmisor() {
            return rfcEmisor;
        }

    }

    // The receiver carries its Nacionalidad attribute and either a Nacional or an Extranjero
    // child; both are optional here, so callers must check for null.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "nacional",
        "extranjero"
    })
    public static class Receptor {

        @XmlElement(name = "Nacional")
        protected Retenciones.Receptor.Nacional nacional;
        @XmlElement(name = "Extranjero")
        protected Retenciones.Receptor.Extranjero extranjero;
        @XmlAttribute(name = "Nacionalidad", required = true)
        protected String nacionalidad;

        public Retenciones.Receptor.Nacional getNacional() {
            return nacional;
        }

        public Retenciones.Receptor.Extranjero getExtranjero() {
            return extranjero;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Nacional {

            /**
             * The receiver's RFC is required for a domestic receiver, while its name is optional.
             */
            @XmlAttribute(name = "RFCRecep", required = true)
            protected String rfcRecep;
            @XmlAttribute(name = "NomDenRazSocR")
            protected String nomDenRazSocR;

        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Extranjero {

            @XmlAttribute(name = "NumRegIdTrib")
            protected String numRegIdTrib;
            /**
             * For a foreign receiver the name is required and the tax ID is optional, the reverse
             * of Nacional.
             */
            @XmlAttribute(name = "NomDenRazSocR", required = true)
            protected String nomDenRazSocR;

        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Periodo {

        /**
         * The period fields are primitive ints, so a missing attribute reads as 0, not null.
         */
        @XmlAttribute(name = "MesIni", required = true)
        protected int mesIni;
        @XmlAttribute(name = "MesFin", required = true)
        protected int mesFin;
        @XmlAttribute(name = "Ejerc", required = true)
        protected int ejerc;

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "impRetenidos"
    })
    public static class Totales {

        // One entry for each ImpRetenidos element, in document order.
        @XmlElement(name = "ImpRetenidos")
        protected List<Retenciones.Totales.ImpRetenidos> impRetenidos;
        // BigDecimal keeps the amounts exactly as written, with no rounding from binary floating
        // point.
        @XmlAttribute(name = "montoTotOperacion", required = true)
        protected BigDecimal montoTotOperacion;
        @XmlAttribute(name = "montoTotGrav", required = true)
        protected BigDecimal montoTotGrav;
        @XmlAttribute(name = "montoTotExent", required = true)
        protected BigDecimal montoTotExent;
        @XmlAttribute(name = "montoTotRet", required = true)
        protected BigDecimal montoTotRet;

        public BigDecimal getMontoTotOperacion() {
            return montoTotOperacion;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class ImpRetenidos {

            /**
             * BaseRet and Impuesto are optional, so they may be null; montoRet and TipoPagoRet are
             * required.
             */
            @XmlAttribute(name = "BaseRet")
            protected BigDecimal baseRet;
            @XmlAttribute(name = "Impuesto")
            protected String impuesto;
            @XmlAttribute(name = "montoRet", required = true)
            protected BigDecimal montoRet;
            @XmlAttribute(name = "TipoPagoRet", required = true)
            protected String tipoPagoRet;

        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "any"
    })
    public static class Complemento {

        // With lax true, elements whose type JAXB knows become objects, and unknown elements stay
        // as DOM Element nodes.
        @XmlAnyElement(lax = true)
        protected List<Object> any;

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "any"
    })
    public static class Addenda {

        // Addenda content is kept the same way as Complemento: known types as objects, others as
        // DOM elements.
        @XmlAnyElement(lax = true)
        protected List<Object> any;

    }

}
