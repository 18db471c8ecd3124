package com.c2k.aperak;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The root element name is lowercase because the parent type refers to it by that name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
	    "text"
})
@XmlRootElement(name = "errorDescription")
public class ErrorDescription {

	    // text is the only child element and is null until it is set.
	    @XmlElement(required = true)
	    protected String text;

	    /**
	     * Gets the value of the text property.
	     * 
	     * @return
	     *     possible object is
	     *     {@link String }
	     *     
	     */
	    public String getText() {
	        return text;
	    }

	    /**
	     * Sets the value of the text property.
	     * 
	     * @param value
	     *     allowed object is
	     *     {@link String }
	     *     
	     */
	    public void setText(String value) {
	        this.text = value;
	    }

	}
