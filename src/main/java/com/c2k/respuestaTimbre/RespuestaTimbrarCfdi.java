/*
 * Binds the RespuestaTimbrarCfdi XML root to a JAXB bean: a version attribute plus optional
 * TimbreB64, Error and Saldo child elements. JAXB fills the annotated fields directly on
 * unmarshalling, bypassing the setters. Any child element that is missing leaves its field null,
 * and nothing here enforces that a TimbreB64 or an Error arrives, so each getter may return null.
 */
package com.c2k.respuestaTimbre;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * propOrder fixes the marshalled order as TimbreB64, Error, Saldo, independent of how the fields
 * are declared.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "timbreB64",
    "error",
    "saldo"
})
@XmlRootElement(name = "RespuestaTimbrarCfdi")
public class RespuestaTimbrarCfdi {

    @XmlElement(name = "TimbreB64")
    protected String timbreB64;
    @XmlElement(name = "Error")
    protected Error error;
    @XmlElement(name = "Saldo")
    protected Saldo saldo;
    @XmlAttribute(name = "version")
    protected String version;

    public String getTimbreB64() {
        return timbreB64;
    }

    public void setTimbreB64(String value) {
        this.timbreB64 = value;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error value) {
        this.error = value;
    }

    public Saldo getSaldo() {
        return saldo;
    }

    public void setSaldo(Saldo value) {
        this.saldo = value;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String value) {
        this.version = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class Error {

        // The Error element's own text becomes value, while Numero and Mensaje come from its
        // attributes.
        @XmlValue
        protected String value;
        // Boxed Integer, so an Error element without Numero yields null, not zero.
        @XmlAttribute(name = "Numero")
        protected Integer numero;
        @XmlAttribute(name = "Mensaje")
        protected String mensaje;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public Integer getNumero() {
            return numero;
        }

        public void setNumero(Integer value) {
            this.numero = value;
        }

        public String getMensaje() {
            return mensaje;
        }

        public void setMensaje(String value) {
            this.mensaje = value;
        }

    }

    // Saldo is an empty element whose only data is the Disponible attribute.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Saldo {

        /**
         * Boxed Long, so a Saldo without Disponible leaves null rather than zero.
         */
        @XmlAttribute(name = "Disponible")
        protected Long disponible;

        public Long getDisponible() {
            return disponible;
        }

        public void setDisponible(Long value) {
            this.disponible = value;
        }

    }

}
