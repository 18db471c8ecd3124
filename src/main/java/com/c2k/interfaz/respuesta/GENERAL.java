package com.c2k.interfaz.respuesta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Used by RESPUESTA for its GENERAL element. ALERTA is a plain string here, while
 * RESPUESTA.GENERAL wraps it in its own class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "error",
    "alerta"
})
@XmlRootElement(name = "GENERAL")
public class GENERAL {

    @XmlElement(name = "ERROR", required = true)
    protected ERROR error;
    // Left out of the XML when null.
    @XmlElement(name = "ALERTA")
    protected String alerta;

    /**
     * Gets the value of the error property.
     *
     * @return
     *     possible object is
     *     {@link ERROR }
     *
     */
    public ERROR getERROR() {
        return error;
    }

    /**
     * Sets the value of the error property.
     *
     * @param value
     *     allowed object is
     *     {@link ERROR }
     *
     */
    public void setERROR(ERROR value) {
        this.error = value;
    }

    /**
     * Gets the value of the alerta property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getALERTA() {
        return alerta;
    }

    /**
     * Sets the value of the alerta property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setALERTA(String value) {
        this.alerta = value;
    }
}
