package com.c2k.interfaz.respuesta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * Top-level DOCUMENTO element. propOrder fixes the child order as DATOS, ERROR, ALERTA. The XML
 * attributes come from the fields below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "datos",
    "error",
    "alerta"
})
@XmlRootElement(name = "DOCUMENTO")
public class DOCUMENTO {

    @XmlElement(name = "DATOS", required = true)
    protected DATOS datos;
    @XmlElement(name = "ERROR", required = true)
    protected ERROR error;
    // Plain text element. It is omitted from the output when null.
    @XmlElement(name = "ALERTA")
    protected String alerta;
    @XmlAttribute(name = "referencia", required = true)
    protected String referencia;
    // This is a primitive int, so the attribute is always written. An unset value is written as
    // numero="0".
    @XmlAttribute(name = "numero", required = true)
    protected int numero;
    // The wrapper type lets the attribute be absent. isCongelar reports an absent value as false.
    @XmlAttribute(name = "congelar")
    protected Boolean congelar;
    @XmlAttribute(name = "estado")
    protected String estado;
    @XmlAttribute(name = "estadoCancelacion")
    protected String estadoCancelacion;
    @XmlAttribute(name = "esCancelable")
    protected String esCancelable;
    // This is an in-memory flag only. It never appears in the XML, and an unmarshalled DOCUMENTO
    // always starts with false.
    @XmlTransient
    protected boolean base64;


    /**
     * Gets the value of the datos property.
     *
     * @return
     *     possible object is
     *     {@link DATOS }
     *
     */
    public DATOS getDATOS() {
        return datos;
    }

    /**
     * Sets the value of the datos property.
     *
     * @param value
     *     allowed object is
     *     {@link DATOS }
     *
     */
    public void setDATOS(DATOS value) {
        this.datos = value;
    }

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

    /**
     * Gets the value of the referencia property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getReferencia() {
        return referencia;
    }

    /**
     * Sets the value of the referencia property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setReferencia(String value) {
        this.referencia = value;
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
     * Gets the value of the congelar property.
     *
     * @return
     *     the congelar value, or false when it is not set
     *
     */
    public boolean isCongelar() {
        // A missing congelar attribute reads as false, so callers cannot tell "absent" from
        // "false" through this method.
        if (congelar == null) {
            return false;
        } else {
            return congelar;
        }
    }

    /**
     * Sets the value of the congelar property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *
     */
    public void setCongelar(Boolean value) {
        this.congelar = value;
    }

    public String getEstado() {
        return estado;
    }

    public void setEstado(String estado) {
        this.estado = estado;
    }

    public String getEstadoCancelacion() {
        return estadoCancelacion;
    }

    public void setEstadoCancelacion(String estadoCancelacion) {
        this.estadoCancelacion = estadoCancelacion;
    }

    public String getEsCancelable() {
        return esCancelable;
    }

    public void setEsCancelable(String esCancelable) {
        this.esCancelable = esCancelable;
    }

    @XmlTransient
    public boolean getBase64() {
        return base64;
    }

    public void setBase64(boolean base64) {
        this.base64 = base64;
    }

}
