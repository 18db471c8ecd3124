package com.c2k.aperak;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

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
 *         &lt;element ref="{}errorCode"/>
 *         &lt;element ref="{}errorDescription"/>
 *       &lt;/sequence>
 *       &lt;attribute name="sequence" use="required" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "errorCode",
    "errorDescription"
})
@XmlRootElement(name = "messageError")
public class MessageError {

    // errorCode is a plain string and is written before errorDescription, following propOrder.
    @XmlElement(required = true)
    protected String errorCode;
    @XmlElement(required = true)
    protected ErrorDescription errorDescription;
    // sequence is a string attribute, not a number, so no range or format is enforced.
    @XmlAttribute(name = "sequence", required = true)
    protected String sequence;

    /**
     * Gets the value of the errorCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * Sets the value of the errorCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setErrorCode(String value) {
        this.errorCode = value;
    }

    /**
     * Gets the value of the errorDescription property.
     * 
     * @return
     *     possible object is
     *     {@link ErrorDescription }
     *     
     */
    public ErrorDescription getErrorDescription() {
        // Created on first access so that getErrorDescription().setText(...) can be chained
        // without a null check.
        if (errorDescription == null) {
            errorDescription = new ErrorDescription();
        }
        return errorDescription;
    }

    /**
     * Sets the value of the errorDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link ErrorDescription }
     *     
     */
    public void setErrorDescription(ErrorDescription value) {
        this.errorDescription = value;
    }

    /**
     * Gets the value of the sequence property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSequence() {
        return sequence;
    }

    /**
     * Sets the value of the sequence property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSequence(String value) {
        this.sequence = value;
    }

}
