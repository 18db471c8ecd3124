package com.c2k.respuestakey.obj;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Same element names, order and attributes as com.c2k.respuestaKey.RespuestaGetKey, but a separate
 * type in package com.c2k.respuestakey.obj. Changing the mapping in one leaves the other reading
 * the old layout. FIELD access means JAXB bypasses the accessors below.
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
    // Null when the reply has no Error element. A present Error does not clear keyB64, so check
    // both.
    @XmlElement(name = "Error")
    protected Error error;
    // An attribute on the root element, not a child element. Null when the reply omits it.
    @XmlAttribute(name = "version")
    protected String version;

    /**
     * Obtiene el valor de la propiedad keyB64.
     *
     * @return possible object is {@link String }
     *
     */
    public String getKeyB64() {
        return keyB64;
    }

    /**
     * Define el valor de la propiedad keyB64.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setKeyB64(String value) {
        this.keyB64 = value;
    }

    /**
     * Obtiene el valor de la propiedad error.
     *
     * @return possible object is {@link Error }
     *
     */
    public Error getError() {
        return error;
    }

    /**
     * Define el valor de la propiedad error.
     *
     * @param value allowed object is {@link Error }
     *
     */
    public void setError(Error value) {
        this.error = value;
    }

    /**
     * Obtiene el valor de la propiedad version.
     *
     * @return possible object is {@link String }
     *
     */
    public String getVersion() {
        return version;
    }

    /**
     * Define el valor de la propiedad version.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setVersion(String value) {
        this.version = value;
    }

    /**
     * <p> Java class for anonymous complex type.
     *
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class Error {

        // With @XmlValue present, JAXB lets this class hold attributes beside it but no child
        // elements. Adding an @XmlElement field here breaks the mapping.
        @XmlValue
        protected String value;
        // Integer rather than int, so an absent Numero attribute reads as null, not 0. Unboxing it
        // unchecked throws NullPointerException.
        @XmlAttribute(name = "Numero")
        protected Integer numero;
        @XmlAttribute(name = "Mensaje")
        protected String mensaje;

        /**
         * Obtiene el valor de la propiedad value.
         *
         * @return possible object is {@link String }
         *
         */
        public String getValue() {
            return value;
        }

        /**
         * Define el valor de la propiedad value.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Obtiene el valor de la propiedad numero.
         *
         * @return possible object is {@link Integer }
         *
         */
        public Integer getNumero() {
            return numero;
        }

        /**
         * Define el valor de la propiedad numero.
         *
         * @param value allowed object is {@link Integer }
         *
         */
        public void setNumero(Integer value) {
            this.numero = value;
        }

        /**
         * Obtiene el valor de la propiedad mensaje.
         *
         * @return possible object is {@link String }
         *
         */
        public String getMensaje() {
            return mensaje;
        }

        /**
         * Define el valor de la propiedad mensaje.
         *
         * @param value allowed object is {@link String }
         *
         */
        public void setMensaje(String value) {
            this.mensaje = value;
        }

    }

}
