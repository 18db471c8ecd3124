package com.c2k.cancelacion.objeto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}AcuseB64" minOccurs="0"/>
 *         &lt;element ref="{}Error" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="version" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "acuseB64",
    "error"
})
@XmlRootElement(name = "RespuestaCancelarCfdi")
public class RespuestaCancelarCfdi {

    // Optional; null when the element is absent. The Base64 text is stored as read and is not
    // decoded here.
    @XmlElement(name = "AcuseB64")
    protected String acuseB64;
    // Inside this class Error names the nested type, not java.lang.Error, which needs its full
    // name here. Both elements are optional, and nothing stops a response from carrying both or
    // neither.
    @XmlElement(name = "Error")
    protected Error error;
    // Optional attribute; null when absent.
    @XmlAttribute(name = "version")
    protected String version;

    /**
     * Gets the value of the acuseB64 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAcuseB64() {
        return acuseB64;
    }

    /**
     * Sets the value of the acuseB64 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAcuseB64(String value) {
        this.acuseB64 = value;
    }

    /**
     * Gets the value of the error property.
     * 
     * @return
     *     possible object is
     *     {@link Error }
     *     
     */
    public Error getError() {
        // A response carrying only AcuseB64 returns null here.
        return error;
    }

    /**
     * Sets the value of the error property.
     * 
     * @param value
     *     allowed object is
     *     {@link Error }
     *     
     */
    public void setError(Error value) {
        this.error = value;
    }

    /**
     * Gets the value of the version property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVersion() {
        return version;
    }

    /**
     * Sets the value of the version property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVersion(String value) {
        this.version = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;simpleContent>
     *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
     *       &lt;attribute name="Numero" type="{http://www.w3.org/2001/XMLSchema}int" />
     *       &lt;attribute name="Mensaje" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/extension>
     *   &lt;/simpleContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class Error {

        // The element text and the Mensaje attribute are separate fields; one being null says
        // nothing about the other.
        @XmlValue
        protected String value;
        // Integer rather than int, so an absent Numero reads as null instead of 0; values follow
        // xs:int, the range of a Java int.
        @XmlAttribute(name = "Numero")
        protected Integer numero;
        @XmlAttribute(name = "Mensaje")
        protected String mensaje;

        /**
         * Gets the value of the value property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Gets the value of the numero property.
         * 
         * @return
         *     possible object is
         *     {@link Integer }
         *     
         */
        public Integer getNumero() {
            return numero;
        }

        /**
         * Sets the value of the numero property.
         * 
         * @param value
         *     allowed object is
         *     {@link Integer }
         *     
         */
        public void setNumero(Integer value) {
            this.numero = value;
        }

        /**
         * Gets the value of the mensaje property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getMensaje() {
            return mensaje;
        }

        /**
         * Sets the value of the mensaje property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setMensaje(String value) {
            this.mensaje = value;
        }
    }
}
