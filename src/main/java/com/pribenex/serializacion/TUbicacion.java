/*
 * Binds an address as ten string attributes, of which only pais is marked required. Every other
 * attribute stays null when absent and is left out on marshalling when null. XmlSeeAlso adds
 * TUbicacionFiscal, which extends this class without new attributes, to any JAXB context built
 * from TUbicacion, so both types share these fields and getters.
 */
package com.pribenex.serializacion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Domicilio (t_Ubicacion del CFD 2.0).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "t_Ubicacion")
@XmlSeeAlso({
    TUbicacionFiscal.class
})
public class TUbicacion {

    // Every attribute is a String, so values such as 12-B or a postal code with a leading zero
    // survive unchanged.
    @XmlAttribute(name = "calle")
    protected String calle;
    @XmlAttribute(name = "noExterior")
    protected String noExterior;
    @XmlAttribute(name = "noInterior")
    protected String noInterior;
    @XmlAttribute(name = "colonia")
    protected String colonia;
    @XmlAttribute(name = "localidad")
    protected String localidad;
    @XmlAttribute(name = "referencia")
    protected String referencia;
    @XmlAttribute(name = "municipio")
    protected String municipio;
    @XmlAttribute(name = "estado")
    protected String estado;
    // Unmarshalling does not fill in a missing pais, so getPais can still return null.
    @XmlAttribute(name = "pais", required = true)
    protected String pais;
    @XmlAttribute(name = "codigoPostal")
    protected String codigoPostal;

    public String getCalle() {
        return calle;
    }

    public String getNoExterior() {
        return noExterior;
    }

    public String getNoInterior() {
        return noInterior;
    }

    public String getColonia() {
        return colonia;
    }

    public String getLocalidad() {
        return localidad;
    }

    public String getReferencia() {
        return referencia;
    }

    public String getMunicipio() {
        return municipio;
    }

    public String getEstado() {
        return estado;
    }

    public String getPais() {
        return pais;
    }

    public String getCodigoPostal() {
        return codigoPostal;
    }

}
