package com.quarilio.sentinelldk.sluser;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BaseRehostInfoType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BaseRehostInfoType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="type" type="{http://www.safenet-inc.com/sentinelldk}RehostType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseRehostInfoType", propOrder = {
    "type"
})
@XmlSeeAlso({
    // Names the subclass so that a JAXB context built from this base type can also read and write
    // RehostInfoType.
    RehostInfoType.class
})
public class BaseRehostInfoType {

    // Maps to an optional element named "type" after the field; null omits it.
    protected RehostType type;

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link RehostType }
     *     
     */
    public RehostType getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link RehostType }
     *     
     */
    public void setType(RehostType value) {
        this.type = value;
    }

}
