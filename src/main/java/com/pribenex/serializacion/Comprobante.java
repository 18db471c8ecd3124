/*
 * Binds a CFD 2.0 Comprobante XML document to Java objects through JAXB, so an unmarshaller can
 * read an invoice and callers can walk it through getters. Every class here uses field access:
 * JAXB reads and writes the protected fields directly, and the getters only expose them. The
 * propOrder lists fix the order in which child elements are written. The root holds header
 * attributes plus Emisor, Receptor, Conceptos and Impuestos, which nest down to concept lines,
 * parts and tax lines, while Complemento and Addenda keep arbitrary child elements. The list
 * getters create an empty list on first call, so a repeated element never comes back as null.
 */
package com.pribenex.serializacion;

import java.math.BigDecimal;
import java.util.ArrayList;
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
 * Comprobante Fiscal Digital version 2.0 (http://www.sat.gob.mx/cfd/2).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "emisor",
    "receptor",
    "conceptos",
    "impuestos",
    "complemento",
    "addenda"
})
@XmlRootElement(name = "Comprobante")
public class Comprobante {

    // required only shapes the schema JAXB would derive. Unmarshalling without a Schema set on the
    // Unmarshaller leaves this field null when Emisor is missing, and the same holds for the other
    // required elements and attributes in these classes.
    @XmlElement(name = "Emisor", required = true)
    protected Comprobante.Emisor emisor;
    @XmlElement(name = "Receptor", required = true)
    protected Comprobante.Receptor receptor;
    @XmlElement(name = "Conceptos", required = true)
    protected Comprobante.Conceptos conceptos;
    @XmlElement(name = "Impuestos", required = true)
    protected Comprobante.Impuestos impuestos;
    // Optional: null when the document has no Complemento element.
    @XmlElement(name = "Complemento")
    protected Comprobante.Complemento complemento;
    @XmlElement(name = "Addenda")
    protected Comprobante.Addenda addenda;
    // With no XmlSchemaType, the calendar keeps only the fields present in the text. A timestamp
    // without an offset has an undefined timezone (DatatypeConstants.FIELD_UNDEFINED), so
    // toGregorianCalendar falls back to the default zone.
    @XmlAttribute(name = "fecha", required = true)
    protected XMLGregorianCalendar fecha;
    @XmlAttribute(name = "formaDePago", required = true)
    protected String formaDePago;
    @XmlAttribute(name = "condicionesDePago")
    protected String condicionesDePago;
    // Optional: null when the attribute is absent, not zero, so check it before doing arithmetic.
    @XmlAttribute(name = "descuento")
    protected BigDecimal descuento;
    // BigDecimal keeps the scale of the text. "116.00" becomes 116.00 with scale 2, and equals()
    // returns false against new BigDecimal("116"), so compare amounts with compareTo.
    @XmlAttribute(name = "total", required = true)
    protected BigDecimal total;
    @XmlAttribute(name = "metodoDePago")
    protected String metodoDePago;

    // Returns the bound object itself, so changes made through it alter this Comprobante.
    public Comprobante.Emisor getEmisor() {
        return emisor;
    }

    public Comprobante.Receptor getReceptor() {
        return receptor;
    }

    public Comprobante.Conceptos getConceptos() {
        return conceptos;
    }

    public Comprobante.Impuestos getImpuestos() {
        return impuestos;
    }

    public XMLGregorianCalendar getFecha() {
        return fecha;
    }

    public String getFormaDePago() {
        return formaDePago;
    }

    public String getCondicionesDePago() {
        return condicionesDePago;
    }

    public BigDecimal getDescuento() {
        return descuento;
    }

    public BigDecimal getTotal() {
        return total;
    }

    public String getMetodoDePago() {
        return metodoDePago;
    }

    // Issuer: a required rfc attribute and an optional DomicilioFiscal child.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "domicilioFiscal"
    })
    public static class Emisor {

        // Typed TUbicacionFiscal, so the element binds as t_UbicacionFiscal. The attributes it
        // carries are all inherited from TUbicacion.
        @XmlElement(name = "DomicilioFiscal")
        protected TUbicacionFiscal domicilioFiscal;
        @XmlAttribute(name = "rfc", required = true)
        protected String rfc;

        public String getRfc() {
            return rfc;
        }

    }

    // Recipient: rfc is required; nombre and Domicilio are null when absent.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "domicilio"
    })
    public static class Receptor {

        @XmlElement(name = "Domicilio")
        protected TUbicacion domicilio;
        @XmlAttribute(name = "rfc", required = true)
        protected String rfc;
        @XmlAttribute(name = "nombre")
        protected String nombre;

        public TUbicacion getDomicilio() {
            return domicilio;
        }

        public String getRfc() {
            return rfc;
        }

        public String getNombre() {
            return nombre;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "concepto"
    })
    public static class Conceptos {

        // Holds the Concepto elements in document order.
        @XmlElement(name = "Concepto", required = true)
        protected List<Comprobante.Conceptos.Concepto> concepto;

        // Creates the list on first call, so callers get an empty list rather than null when no
        // Concepto was read. The list returned is the field itself, so entries added to it are
        // marshalled as Concepto elements.
        public List<Comprobante.Conceptos.Concepto> getConcepto() {
            if (concepto == null) {
                concepto = new ArrayList<Comprobante.Conceptos.Concepto>();
            }
            return this.concepto;
        }

        // The amounts are bound independently of each other. With cantidad 2 and valorUnitario
        // 50.00, importe is whatever the document states, for example 100.00; it is read as given,
        // not computed.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "informacionAduanera",
            "cuentaPredial",
            "complementoConcepto",
            "parte"
        })
        public static class Concepto {

            // Stays null when the concept has no InformacionAduanera element; each element becomes
            // one TInformacionAduanera.
            @XmlElement(name = "InformacionAduanera")
            protected List<TInformacionAduanera> informacionAduanera;
            @XmlElement(name = "CuentaPredial")
            protected Comprobante.Conceptos.Concepto.CuentaPredial cuentaPredial;
            @XmlElement(name = "ComplementoConcepto")
            protected Comprobante.Conceptos.Concepto.ComplementoConcepto complementoConcepto;
            // Each Parte carries its own attributes and its own customs entries.
            @XmlElement(name = "Parte")
            protected List<Comprobante.Conceptos.Concepto.Parte> parte;
            @XmlAttribute(name = "cantidad", required = true)
            protected BigDecimal cantidad;
            @XmlAttribute(name = "unidad")
            protected String unidad;
            @XmlAttribute(name = "noIdentificacion")
            protected String noIdentificacion;
            @XmlAttribute(name = "descripcion", required = true)
            protected String descripcion;
            @XmlAttribute(name = "valorUnitario", required = true)
            protected BigDecimal valorUnitario;
            @XmlAttribute(name = "importe", required = true)
            protected BigDecimal importe;

            public BigDecimal getCantidad() {
                return cantidad;
            }

            public String getUnidad() {
                return unidad;
            }

            public String getNoIdentificacion() {
                return noIdentificacion;
            }

            public String getDescripcion() {
                return descripcion;
            }

            public BigDecimal getValorUnitario() {
                return valorUnitario;
            }

            public BigDecimal getImporte() {
                return importe;
            }

            // A single required numero attribute, kept as text.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class CuentaPredial {

                @XmlAttribute(name = "numero", required = true)
                protected String numero;

            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "any"
            })
            public static class ComplementoConcepto {

                // With lax = true, a child whose name matches a root element class known to the
                // JAXBContext is unmarshalled into that class. Any other child is kept as a DOM
                // Element, so the list can hold both kinds.
                @XmlAnyElement(lax = true)
                protected List<Object> any;

            }

            // Same attributes as Concepto, but valorUnitario and importe are optional here, so
            // either may be null.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "informacionAduanera"
            })
            public static class Parte {

                @XmlElement(name = "InformacionAduanera")
                protected List<TInformacionAduanera> informacionAduanera;
                @XmlAttribute(name = "cantidad", required = true)
                protected BigDecimal cantidad;
                @XmlAttribute(name = "unidad")
                protected String unidad;
                @XmlAttribute(name = "noIdentificacion")
                protected String noIdentificacion;
                @XmlAttribute(name = "descripcion", required = true)
                protected String descripcion;
                @XmlAttribute(name = "valorUnitario")
                protected BigDecimal valorUnitario;
                @XmlAttribute(name = "importe")
                protected BigDecimal importe;

            }

        }

    }

    // Both wrappers are optional: either Retenciones or Traslados may be null, and so may
    // totalImpuestosTrasladados.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "retenciones",
        "traslados"
    })
    public static class Impuestos {

        @XmlElement(name = "Retenciones")
        protected Comprobante.Impuestos.Retenciones retenciones;
        @XmlElement(name = "Traslados")
        protected Comprobante.Impuestos.Traslados traslados;
        // Read as written; it is not summed from the Traslado importes.
        @XmlAttribute(name = "totalImpuestosTrasladados")
        protected BigDecimal totalImpuestosTrasladados;

        public Comprobante.Impuestos.Retenciones getRetenciones() {
            return retenciones;
        }

        public Comprobante.Impuestos.Traslados getTraslados() {
            return traslados;
        }

        public BigDecimal getTotalImpuestosTrasladados() {
            return totalImpuestosTrasladados;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "retencion"
        })
        public static class Retenciones {

            @XmlElement(name = "Retencion", required = true)
            protected List<Comprobante.Impuestos.Retenciones.Retencion> retencion;

            // Creates the list on first call and returns the field itself, as getConcepto does.
            public List<Comprobante.Impuestos.Retenciones.Retencion> getRetencion() {
                if (retencion == null) {
                    retencion = new ArrayList<Comprobante.Impuestos.Retenciones.Retencion>();
                }
                return this.retencion;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class Retencion {

                @XmlAttribute(name = "impuesto", required = true)
                protected String impuesto;
                @XmlAttribute(name = "importe", required = true)
                protected BigDecimal importe;

                public String getImpuesto() {
                    return impuesto;
                }

            }

        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "traslado"
        })
        public static class Traslados {

            @XmlElement(name = "Traslado", required = true)
            protected List<Comprobante.Impuestos.Traslados.Traslado> traslado;

            // Same first-call list creation as getRetencion.
            public List<Comprobante.Impuestos.Traslados.Traslado> getTraslado() {
                if (traslado == null) {
                    traslado = new ArrayList<Comprobante.Impuestos.Traslados.Traslado>();
                }
                return this.traslado;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class Traslado {

                @XmlAttribute(name = "impuesto", required = true)
                protected String impuesto;
                /**
                 * Stored exactly as written, scale included, so "16.00" keeps two decimals.
                 */
                @XmlAttribute(name = "tasa", required = true)
                protected BigDecimal tasa;
                @XmlAttribute(name = "importe", required = true)
                protected BigDecimal importe;

                public String getImpuesto() {
                    return impuesto;
                }

                public BigDecimal getTasa() {
                    return tasa;
                }

                public BigDecimal getImporte() {
                    return importe;
                }

            }

        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "any"
    })
    public static class Complemento {

        // Each child of Complemento is bound under the lax rule described for ComplementoConcepto.
        @XmlAnyElement(lax = true)
        protected List<Object> any;

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "any"
    })
    public static class Addenda {

        // Addenda children follow the same lax rule, either as a bound class or as a DOM Element.
        @XmlAnyElement(lax = true)
        protected List<Object> any;

    }

}
