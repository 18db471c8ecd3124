/*
 * Binds the RespuestaGetKey XML root to a JAXB bean: a version attribute, then an optional KeyB64
 * element and an optional Error element. Unmarshalling writes the annotated fields directly, an
 * absent element leaves its field null, and nothing here checks that either a key or an error is
 * set.
 */
package com.c2k.respuestaKey;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * propOrder makes marshalling emit KeyB64 before Error; the empty type name keeps the type
 * anonymous, tied to this root element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "keyB64",
    "error"
})
@XmlRootElement(name = "RespuestaGetKey")
public class RespuestaGetKey {

    @XmlElement(name = "KeyB64")
    protected String keyB64;
    @XmlElement(name = "Error")
    protected Error error;
    @XmlAttribute(name = "version")
    protected String version;

    public String getKeyB64() {
        return keyB64;
    }

    public void setKeyB64(String value) {
        this.keyB64 = value;
    }

    public Error getError() {
        return error;
    }

    public void setError(Error value) {
        this.error = value;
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

        // The Error element's text content becomes value, while its Numero and Mensaje attributes
        // fill the other two fields.
        @XmlValue
        protected String value;
        // Boxed Integer, so a missing Numero attribute stays null rather than zero.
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

}
