package com.quarilio.sentinelldk;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BaseConcurrencyType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BaseConcurrencyType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="count" type="{http://www.safenet-inc.com/sentinelldk}ConcurrencyCountType" minOccurs="0"/>
 *         &lt;element name="count_criteria" type="{http://www.safenet-inc.com/sentinelldk}ConcurrencyCountCriteriaType" minOccurs="0"/>
 *         &lt;element name="network_access" type="{http://www.safenet-inc.com/sentinelldk}NetworkAccessType" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseConcurrencyType", propOrder = {
    "count",
    "countCriteria",
    "networkAccess"
})
@XmlSeeAlso({
    // Listing the subclass lets a JAXB context built from this class also bind ConcurrencyType and
    // its action attribute.
    ConcurrencyType.class
})
public class BaseConcurrencyType {

    // The field name already equals the element name "count", so no @XmlElement is needed. The two
    // fields below need explicit names because their elements use underscores. propOrder lists
    // field names, not element names, so renaming a field means updating propOrder too.
    protected ConcurrencyCountType count;
    // All three elements are optional. A null field is left out on output, and an absent element
    // leaves the field null on input.
    @XmlElement(name = "count_criteria")
    protected ConcurrencyCountCriteriaType countCriteria;
    @XmlElement(name = "network_access")
    protected NetworkAccessType networkAccess;

    /**
     * Gets the value of the count property.
     * 
     * @return
     *     possible object is
     *     {@link ConcurrencyCountType }
     *     
     */
    public ConcurrencyCountType getCount() {
        return count;
    }

    /**
     * Sets the value of the count property.
     * 
     * @param value
     *     allowed object is
     *     {@link ConcurrencyCountType }
     *     
     */
    public void setCount(ConcurrencyCountType value) {
        this.count = value;
    }

    /**
     * Gets the value of the countCriteria property.
     * 
     * @return
     *     possible object is
     *     {@link ConcurrencyCountCriteriaType }
     *     
     */
    public ConcurrencyCountCriteriaType getCountCriteria() {
        return countCriteria;
    }

    /**
     * Sets the value of the countCriteria property.
     * 
     * @param value
     *     allowed object is
     *     {@link ConcurrencyCountCriteriaType }
     *     
     */
    public void setCountCriteria(ConcurrencyCountCriteriaType value) {
        this.countCriteria = value;
    }

    /**
     * Gets the value of the networkAccess property.
     * 
     * @return
     *     possible object is
     *     {@link NetworkAccessType }
     *     
     */
    public NetworkAccessType getNetworkAccess() {
        return networkAccess;
    }

    /**
     * Sets the value of the networkAccess property.
     * 
     * @param value
     *     allowed object is
     *     {@link NetworkAccessType }
     *     
     */
    public void setNetworkAccess(NetworkAccessType value) {
        this.networkAccess = value;
    }

}
