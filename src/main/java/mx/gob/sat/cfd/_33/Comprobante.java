/*
 * JAXB mapping for the CFDI 3.3 Comprobante root element. It exposes the issuer and receiver, line
 * items, taxes, totals, payment keys and seal as read-only properties, except for the seal. Nested
 * static classes follow the XML nesting: Conceptos holds Concepto items, and Impuestos holds
 * optional Retenciones and Traslados lists. Repeating children are reached through getters that
 * create the list when it is absent. Complemento content is kept as lax-bound elements. Attribute
 * names are capitalised (Rfc, Total) and must match the XML exactly.
 */
package mx.gob.sat.cfd._33;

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
 * Comprobante Fiscal Digital por Internet version 3.3 (http://www.sat.gob.mx/cfd/3).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "emisor",
    "receptor",
    "conceptos",
    "impuestos",
    "complemento"
})
@XmlRootElement(name = "Comprobante")
public class Comprobante {

    @XmlElement(name = "Emisor", required = true)
    protected Comprobante.Emisor emisor;
    @XmlElement(name = "Receptor", required = true)
    protected Comprobante.Receptor receptor;
    @XmlElement(name = "Conceptos", required = true)
    protected Comprobante.Conceptos conceptos;
    @XmlElement(name = "Impuestos")
    protected Comprobante.Impuestos impuestos;
    // This is a list because the element may repeat. No getter exposes it, so its content is only
    // reachable inside the package.
    @XmlElement(name = "Complemento")
    protected List<Comprobante.Complemento> complemento;
    @XmlAttribute(name = "Serie")
    protected String serie;
    @XmlAttribute(name = "Folio")
    protected String folio;
    // Read as an XMLGregorianCalendar from the attribute text. A missing attribute leaves null,
    // because required is not enforced without a schema.
    @XmlAttribute(name = "Fecha", required = true)
    protected XMLGregorianCalendar fecha;
    @XmlAttribute(name = "Sello", required = true)
    protected String sello;
    @XmlAttribute(name = "FormaPago")
    protected String formaPago;
    @XmlAttribute(name = "CondicionesDePago")
    protected String condicionesDePago;
    // Optional, so it is null when the attribute is absent. Callers must check before doing
    // arithmetic with it.
    @XmlAttribute(name = "Descuento")
    protected BigDecimal descuento;
    // Parsed as BigDecimal, so a value such as 1160.00 keeps its scale of two decimal places.
    @XmlAttribute(name = "Total", required = true)
    protected BigDecimal total;
    // The attribute text binds to CMetodoPago through its @XmlValue field, and the catalog key is
    // kept unchecked.
    @XmlAttribute(name = "MetodoPago")
    protected CMetodoPago metodoPago;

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

    // The only setter on Comprobante, so the seal is the one value callers can replace before
    // marshalling.
    public void setSello(String value) {
        this.sello = value;
    }

    public String getFormaPago() {
        return formaPago;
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

    public CMetodoPago getMetodoPago() {
        return metodoPago;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Emisor {

        @XmlAttribute(name = "Rfc", required = true)
        protected String rfc;

        public String getRfc() {
            return rfc;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Receptor {

        @XmlAttribute(name = "Rfc", required = true)
        protected String rfc;
        @XmlAttribute(name = "Nombre")
        protected String nombre;
        @XmlAttribute(name = "ResidenciaFiscal")
        protected CPais residenciaFiscal;

        public String getRfc() {
            return rfc;
        }

        public String getNombre() {
            return nombre;
        }

        public CPais getResidenciaFiscal() {
            return residenciaFiscal;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "concepto"
    })
    public static class Conceptos {

        @XmlElement(name = "Concepto", required = true)
        protected List<Comprobante.Conceptos.Concepto> concepto;

        // Never returns null. The first call on a document with no Concepto elements stores and
        // returns an empty ArrayList. The list is live, so changes to it change this object.
        public List<Comprobante.Conceptos.Concepto> getConcepto() {
            if (concepto == null) {
                concepto = new ArrayList<Comprobante.Conceptos.Concepto>();
            }
            return this.concepto;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Concepto {

            @XmlAttribute(name = "NoIdentificacion")
            protected String noIdentificacion;
            /**
             * Cantidad, ValorUnitario and Importe are each read separately, and nothing here
             * checks Importe against Cantidad times ValorUnitario.
             */
            @XmlAttribute(name = "Cantidad", required = true)
            protected BigDecimal cantidad;
            @XmlAttribute(name = "Unidad")
            protected String unidad;
            @XmlAttribute(name = "Descripcion", required = true)
            protected String descripcion;
            @XmlAttribute(name = "ValorUnitario", required = true)
            protected BigDecimal valorUnitario;
            @XmlAttribute(name = "Importe", required = true)
            protected BigDecimal importe;

            public String getNoIdentificacion() {
                return noIdentificacion;
            }

            public BigDecimal getCantidad() {
                return cantidad;
            }

            public String getUnidad() {
                return unidad;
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

        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "retenciones",
        "traslados"
    })
    public static class Impuestos {

        // Both Retenciones and Traslados are optional, so either getter may return null when its
        // element is missing.
        @XmlElement(name = "Retenciones")
        protected Comprobante.Impuestos.Retenciones retenciones;
        @XmlElement(name = "Traslados")
        protected Comprobante.Impuestos.Traslados traslados;
        // Read as given, not summed from the Traslado entries.
        @XmlAttribute(name = "TotalImpuestosTrasladados")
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

            // Like getConcepto, this returns a live list and creates an empty one when none was
            // read.
            public List<Comprobante.Impuestos.Retenciones.Retencion> getRetencion() {
                if (retencion == null) {
                    retencion = new ArrayList<Comprobante.Impuestos.Retenciones.Retencion>();
                }
                return this.retencion;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class Retencion {

                @XmlAttribute(name = "Impuesto", required = true)
                protected String impuesto;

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

            // Returns a live list, creating and storing an empty one when no Traslado elements
            // were read.
            public List<Comprobante.Impuestos.Traslados.Traslado> getTraslado() {
                if (traslado == null) {
                    traslado = new ArrayList<Comprobante.Impuestos.Traslados.Traslado>();
                }
                return this.traslado;
            }

            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class Traslado {

                @XmlAttribute(name = "Impuesto", required = true)
                protected String impuesto;
                /**
                 * Kept as a String, so the rate text, for example 0.160000, keeps exactly the form
                 * it has in the XML.
                 */
                @XmlAttribute(name = "TasaOCuota", required = true)
                protected String tasaOCuota;
                @XmlAttribute(name = "Importe", required = true)
                protected BigDecimal importe;

                public String getImpuesto() {
                    return impuesto;
                }

                public String getTasaOCuota() {
                    return tasaOCuota;
                }

                public BigDecimal getImporte() {
                    return importe;
                }

            }

        }

    }

    /**
     * Complementos del comprobante (p. ej. el TimbreFiscalDigital), se conservan como elementos XML.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "any"
    })
    public static class Complemento {

        // Known types in the JAXBContext, such as a timbre class if one is registered, become
        // objects; other elements stay as DOM Elements.
        @XmlAnyElement(lax = true)
        protected List<Object> any;

    }

}
