package com.quarilio.sentinelldk;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ISVMemoryType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ISVMemoryType">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.safenet-inc.com/sentinelldk}ISVMemoryAction">
 *       &lt;attribute name="attribute">
 *         &lt;simpleType>
 *           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *             &lt;enumeration value="readonly"/>
 *             &lt;enumeration value="readwrite"/>
 *           &lt;/restriction>
 *         &lt;/simpleType>
 *       &lt;/attribute>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ISVMemoryType")
public class ISVMemoryType
    extends ISVMemoryAction
{

    /**
     * The schema allows only "readonly" or "readwrite". This field is a plain String and the
     * setter stores any text as given. null leaves the attribute out.
     */
    @XmlAttribute(name = "attribute")
    protected String attribute;

    /**
     * Gets the value of the attribute property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAttribute() {
        return attribute;
    }

    /**
     * Sets the value of the attribute property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAttribute(String value) {
        this.attribute = value;
    }

}
