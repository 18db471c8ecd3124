package com.c2k.retenciones;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.c2k.retenciones package. <p>An
 * ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Stateless. Each create method returns a new instance with every field unset, and nothing
     * links the returned objects to one another. Nested instances must be attached to their parent
     * by the caller.
     */
    public ObjectFactory() {
    }

    public Retenciones createRetenciones() {
        return new Retenciones();
    }

    public Retenciones.Totales createRetencionesTotales() {
        return new Retenciones.Totales();
    }

    public Retenciones.Receptor createRetencionesReceptor() {
        return new Retenciones.Receptor();
    }

    public Retenciones.Emisor createRetencionesEmisor() {
        return new Retenciones.Emisor();
    }

    public Retenciones.Periodo createRetencionesPeriodo() {
        return new Retenciones.Periodo();
    }

    public Retenciones.Complemento createRetencionesComplemento() {
        return new Retenciones.Complemento();
    }

    public Retenciones.Addenda createRetencionesAddenda() {
        return new Retenciones.Addenda();
    }

    /**
     * Two levels deep: ImpRetenidos is nested in Retenciones.Totales, just as Nacional and
     * Extranjero below are nested in Retenciones.Receptor.
     */
    public Retenciones.Totales.ImpRetenidos createRetencionesTotalesImpRetenidos() {
        return new Retenciones.Totales.ImpRetenidos();
    }

    public Retenciones.Receptor.Nacional createRetencionesReceptorNacional() {
        return new Retenciones.Receptor.Nacional();
    }

    public Retenciones.Receptor.Extranjero createRetencionesReceptorExtranjero() {
        return new Retenciones.Receptor.Extranjero();
    }

}
