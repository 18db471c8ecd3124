package com.quarilio.sentinelldk.sluser;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RehostInfoType complex type.
 * 
 * <p>Extends {@link BaseRehostInfoType} with an optional "action" attribute.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RehostInfoType")
public class RehostInfoType
    extends BaseRehostInfoType
{

    /**
     * Optional attribute: null when absent and omitted when marshalled while null. It is free text
     * and is not checked against any enum.
     */
    @XmlAttribute(name = "action")
    protected String action;

    /**
     * Gets the value of the action property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAction() {
        return action;
    }

    /**
     * Sets the value of the action property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAction(String value) {
        this.action = value;
    }

}
