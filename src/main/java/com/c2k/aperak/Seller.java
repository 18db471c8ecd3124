package com.c2k.aperak;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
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
 *         &lt;element name="nameAndAddress"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "nameAndAddress"
})
@XmlRootElement(name = "Seller")
public class Seller {

    // The element name comes from the field name and uses the same NameAndAddress type as Buyer.
    @XmlElement(required = true)
    protected NameAndAddress nameAndAddress;

    /**
     * Gets the value of the nameAndAddress property.
     * 
     * @return
     *     possible object is
     *     {@link NameAndAddress }
     *     
     */
    public NameAndAddress getNameAndAddress() {
        // Created on first access so that callers can chain straight into setName without a null
        // check.
        if (nameAndAddress == null) {
            nameAndAddress = new NameAndAddress();
        }
        return nameAndAddress;
    }

    /**
     * Sets the value of the nameAndAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link NameAndAddress }
     *     
     */
    public void setNameAndAddress(NameAndAddress value) {
        this.nameAndAddress = value;
    }

}
