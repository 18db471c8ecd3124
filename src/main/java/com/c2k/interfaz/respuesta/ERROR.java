package com.c2k.interfaz.respuesta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * The error text is the element body, held in value. proceso, numero and ayuda are attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "value"
})
@XmlRootElement(name = "ERROR")
public class ERROR {

    // A class with an @XmlValue field may carry only attributes besides it. Adding a child element
    // field here breaks the JAXB mapping.
    @XmlValue
    protected String value;
    @XmlAttribute(name = "proceso", required = true)
    protected String proceso;
    // Primitive int, so it is always written. An unset value appears as numero="0".
    @XmlAttribute(name = "numero", required = true)
    protected int numero;
    @XmlAttribute(name = "ayuda", required = true)
    protected String ayuda;

    // Required by JAXB to create instances during unmarshalling.
    public ERROR() {

    }

    // The argument order is numero, value, proceso, ayuda. Callers pass the number first and the
    // message text second.
    public ERROR(
            int numero,
            String value,
            String proceso,
            String ayuda
    ) {
        this.value = value;
        this.proceso = proceso;
        this.numero = numero;
        this.ayuda = ayuda;
    }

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
     * Gets the value of the proceso property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProceso() {
        return proceso;
    }

    /**
     * Sets the value of the proceso property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProceso(String value) {
        this.proceso = value;
    }

    /**
     * Gets the value of the numero property.
     * 
     */
    public int getNumero() {
        return numero;
    }

    /**
     * Sets the value of the numero property.
     * 
     */
    public void setNumero(int value) {
        this.numero = value;
    }

    /**
     * Gets the value of the ayuda property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAyuda() {
        return ayuda;
    }

    /**
     * Sets the value of the ayuda property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAyuda(String value) {
        this.ayuda = value;
    }

}
