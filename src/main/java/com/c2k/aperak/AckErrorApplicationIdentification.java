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
 *         &lt;element ref="{}entityType"/>
 *         &lt;element ref="{}uniqueCreatorIdentification"/>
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
    "entityType",
    "uniqueCreatorIdentification"
})
@XmlRootElement(name = "ackErrorApplicationIdentification")
public class AckErrorApplicationIdentification {

    // entityType is written before uniqueCreatorIdentification, following propOrder.
    @XmlElement(required = true)
    protected String entityType;
    @XmlElement(required = true)
    protected String uniqueCreatorIdentification;
    // Only a plain string is stored. Nothing here limits which values are allowed.
    @XmlAttribute(name = "type", required = true)
    protected String type;

    /**
     * Gets the value of the entityType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEntityType() {
        // These getters return null until a value is set. There is no lazy default, unlike the
        // complex children in AckErrorApplication.
        return entityType;
    }

    /**
     * Sets the value of the entityType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEntityType(String value) {
        this.entityType = value;
    }

    /**
     * Gets the value of the uniqueCreatorIdentification property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUniqueCreatorIdentification() {
        return uniqueCreatorIdentification;
    }

    /**
     * Sets the value of the uniqueCreatorIdentification property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUniqueCreatorIdentification(String value) {
        this.uniqueCreatorIdentification = value;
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
