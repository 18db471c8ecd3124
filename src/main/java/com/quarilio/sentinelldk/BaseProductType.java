package com.quarilio.sentinelldk;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BaseProductType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BaseProductType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="id" type="{http://www.safenet-inc.com/sentinelldk}uint16"/>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="use_vclock" type="{http://www.safenet-inc.com/sentinelldk}VclockUseType" minOccurs="0"/>
 *         &lt;element name="feature" type="{http://www.safenet-inc.com/sentinelldk}FeatureType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseProductType", propOrder = {
    "id",
    "name",
    "useVclock",
    "feature"
})
@XmlSeeAlso({
    // Listing the subclass lets a JAXB context built from this class also bind ProductType.
    ProductType.class
})
public class BaseProductType {

    // Primitive int for a required uint16 id. int covers 0 to 65535 with room to spare. A value
    // never set is written as 0, not omitted.
    protected int id;
    protected String name;
    // Optional. null leaves use_vclock out of the output.
    @XmlElement(name = "use_vclock")
    protected VclockUseType useVclock;
    // Holds FeatureType entries, so each feature can carry an action attribute.
    protected List<FeatureType> feature;

    /**
     * Gets the value of the id property.
     * 
     */
    public int getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     */
    public void setId(int value) {
        this.id = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the useVclock property.
     * 
     * @return
     *     possible object is
     *     {@link VclockUseType }
     *     
     */
    public VclockUseType getUseVclock() {
        return useVclock;
    }

    /**
     * Sets the value of the useVclock property.
     * 
     * @param value
     *     allowed object is
     *     {@link VclockUseType }
     *     
     */
    public void setUseVclock(VclockUseType value) {
        this.useVclock = value;
    }

    /**
     * Gets the value of the feature property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the feature property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFeature().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FeatureType }
     * 
     * 
     */
    public List<FeatureType> getFeature() {
        // Created on first access, and the same mutable list is returned each time. Features are
        // added through it, since there is no setter. An empty list writes no feature elements.
        if (feature == null) {
            feature = new ArrayList<FeatureType>();
        }
        return this.feature;
    }

}
