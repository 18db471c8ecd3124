package com.quarilio.sentinelldk.sladmin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Java class for ExecutionCountType complex type.
 * 
 * <p>A numeric count held as the element's text value, with an optional "action" attribute.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExecutionCountType", propOrder = {
    "value"
})
public class ExecutionCountType {

    // The count is the element's text content. As a primitive long, an unset count reads as 0 and
    // cannot be told apart from an explicit zero.
    @XmlValue
    protected long value;
    // Optional attribute, separate from the count. Null means it is not written; any string is
    // accepted.
    @XmlAttribute(name = "action")
    protected String action;

    /**
     * Gets the value of the value property.
     * 
     */
    public long getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     */
    public void setValue(long value) {
        this.value = value;
    }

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
