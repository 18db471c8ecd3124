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
 *         &lt;element ref="{}referenceIdentification"/>
 *       &lt;/sequence>
 *       &lt;attribute name="type" use="required" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "referenceIdentification"
})
@XmlRootElement(name = "ReferenceNumber")
public class ReferenceNumber {

    // referenceIdentification is the shared no-namespace global element that is also used by
    // InvoiceNumber.
    @XmlElement(required = true)
    protected String referenceIdentification;
    // The type attribute qualifies the identification. PrincipalAPERAK sets it to IV for the folio
    // and SE for the series.
    @XmlAttribute(name = "type", required = true)
    protected String type;

    /**
     * Gets the value of the referenceIdentification property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReferenceIdentification() {
        // Returns null until set, because this class has no lazy default.
        return referenceIdentification;
    }

    /**
     * Sets the value of the referenceIdentification property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReferenceIdentification(String value) {
        // Passing null clears the value. The attribute and the element are independent of each
        // other.
        this.referenceIdentification = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setType(String value) {
        this.type = value;
    }

}
