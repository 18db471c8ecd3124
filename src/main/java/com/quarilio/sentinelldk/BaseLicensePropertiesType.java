package com.quarilio.sentinelldk;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BaseLicensePropertiesType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BaseLicensePropertiesType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="days_to_expiration" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="execution_count" type="{http://www.safenet-inc.com/sentinelldk}ExecutionCountType" minOccurs="0"/>
 *         &lt;element name="expiration_date" type="{http://www.safenet-inc.com/sentinelldk}ExpirationDateType" minOccurs="0"/>
 *         &lt;element name="perpetual" type="{http://www.safenet-inc.com/sentinelldk}PerpetualType" minOccurs="0"/>
 *         &lt;element name="concurrency" type="{http://www.safenet-inc.com/sentinelldk}ConcurrencyType" minOccurs="0"/>
 *         &lt;element name="remote_desktop_access" type="{http://www.safenet-inc.com/sentinelldk}RemoteDesktopAccess" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseLicensePropertiesType", propOrder = {
    "daysToExpiration",
    "executionCount",
    "expirationDate",
    "perpetual",
    "concurrency",
    "remoteDesktopAccess"
})
@XmlSeeAlso({
    // Listing the subclass lets a JAXB context built from this class also bind
    // LicensePropertiesType and its action attribute.
    LicensePropertiesType.class
})
public class BaseLicensePropertiesType {

    // Boxed Integer, so an absent days_to_expiration stays null rather than reading as 0 days.
    // Every element in this type is optional, and a null field is left out on output.
    @XmlElement(name = "days_to_expiration")
    protected Integer daysToExpiration;
    // execution_count is a structured type carrying its own action attribute, not a bare number.
    @XmlElement(name = "execution_count")
    protected ExecutionCountType executionCount;
    // The fields with @XmlElement rename to underscore element names. perpetual and concurrency
    // keep their field names as element names. propOrder follows the schema sequence and lists
    // field names, so renaming a field means updating propOrder.
    @XmlElement(name = "expiration_date")
    protected ExpirationDateType expirationDate;
    protected PerpetualType perpetual;
    // Typed as the subclass ConcurrencyType, so an action attribute can be read and written on the
    // concurrency element.
    protected ConcurrencyType concurrency;
    @XmlElement(name = "remote_desktop_access")
    protected RemoteDesktopAccess remoteDesktopAccess;

    /**
     * Gets the value of the daysToExpiration property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getDaysToExpiration() {
        return daysToExpiration;
    }

    /**
     * Sets the value of the daysToExpiration property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setDaysToExpiration(Integer value) {
        this.daysToExpiration = value;
    }

    /**
     * Gets the value of the executionCount property.
     * 
     * @return
     *     possible object is
     *     {@link ExecutionCountType }
     *     
     */
    public ExecutionCountType getExecutionCount() {
        return executionCount;
    }

    /**
     * Sets the value of the executionCount property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExecutionCountType }
     *     
     */
    public void setExecutionCount(ExecutionCountType value) {
        this.executionCount = value;
    }

    /**
     * Gets the value of the expirationDate property.
     * 
     * @return
     *     possible object is
     *     {@link ExpirationDateType }
     *     
     */
    public ExpirationDateType getExpirationDate() {
        return expirationDate;
    }

    /**
     * Sets the value of the expirationDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExpirationDateType }
     *     
     */
    public void setExpirationDate(ExpirationDateType value) {
        this.expirationDate = value;
    }

    /**
     * Gets the value of the perpetual property.
     * 
     * @return
     *     possible object is
     *     {@link PerpetualType }
     *     
     */
    public PerpetualType getPerpetual() {
        return perpetual;
    }

    /**
     * Sets the value of the perpetual property.
     * 
     * @param value
     *     allowed object is
     *     {@link PerpetualType }
     *     
     */
    public void setPerpetual(PerpetualType value) {
        this.perpetual = value;
    }

    /**
     * Gets the value of the concurrency property.
     * 
     * @return
     *     possible object is
     *     {@link ConcurrencyType }
     *     
     */
    public ConcurrencyType getConcurrency() {
        return concurrency;
    }

    /**
     * Sets the value of the concurrency property.
     * 
     * @param value
     *     allowed object is
     *     {@link ConcurrencyType }
     *     
     */
    public void setConcurrency(ConcurrencyType value) {
        this.concurrency = value;
    }

    /**
     * Gets the value of the remoteDesktopAccess property.
     * 
     * @return
     *     possible object is
     *     {@link RemoteDesktopAccess }
     *     
     */
    public RemoteDesktopAccess getRemoteDesktopAccess() {
        return remoteDesktopAccess;
    }

    /**
     * Sets the value of the remoteDesktopAccess property.
     * 
     * @param value
     *     allowed object is
     *     {@link RemoteDesktopAccess }
     *     
     */
    public void setRemoteDesktopAccess(RemoteDesktopAccess value) {
        this.remoteDesktopAccess = value;
    }

}
