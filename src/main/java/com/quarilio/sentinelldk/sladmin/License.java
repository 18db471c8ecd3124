package com.quarilio.sentinelldk.sladmin;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type, bound to the root element "license".
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "readableLicense",
    "contractInfo",
    "acknowledgementRequest",
    "enforcementType",
    "rehost",
    "checkDetachedLicenseBeforeFormatKey",
    "enableSlLegacySupport",
    "product",
    "memory"
})
@XmlRootElement(name = "license")
public class License {

    // Child elements are written in propOrder sequence, from readable_license through memory,
    // whatever order the fields are declared in. Changing propOrder changes the document layout.
    @XmlElement(name = "readable_license")
    protected ReadableLicenseType readableLicense;
    @XmlElement(name = "contract_info")
    protected ContractInfoType contractInfo;
    @XmlElement(name = "acknowledgement_request")
    protected AcknowledgementRequestType acknowledgementRequest;
    // Marked required, but that only shapes the schema. Nothing in this class stops the field from
    // being null, which it is until set or unmarshalled.
    @XmlElement(name = "enforcement_type", required = true)
    protected EnforcementType enforcementType;
    // With no name given, the element is "rehost"; likewise "product" and "memory" below.
    protected RehostInfoType rehost;
    @XmlElement(name = "check_detached_license_before_format_key")
    protected CheckDetachedLicenseBeforeFormatKey checkDetachedLicenseBeforeFormatKey;
    @XmlElement(name = "enable_sl_legacy_support")
    protected EnableSlLegacySupportType enableSlLegacySupport;
    // Each repeated product element becomes one list entry, kept in document order. There is no
    // setter; callers go through getProduct.
    protected List<ProductType> product;
    protected MemoryType memory;
    // Root attribute, required like enforcement_type. No format or value check is made on the
    // version string here.
    @XmlAttribute(name = "schema_version", required = true)
    protected String schemaVersion;

    /**
     * Gets the value of the readableLicense property.
     * 
     * @return
     *     possible object is
     *     {@link ReadableLicenseType }
     *     
     */
    public ReadableLicenseType getReadableLicense() {
        return readableLicense;
    }

    /**
     * Sets the value of the readableLicense property.
     * 
     * @param value
     *     allowed object is
     *     {@link ReadableLicenseType }
     *     
     */
    public void setReadableLicense(ReadableLicenseType value) {
        this.readableLicense = value;
    }

    /**
     * Gets the value of the contractInfo property.
     * 
     * @return
     *     possible object is
     *     {@link ContractInfoType }
     *     
     */
    public ContractInfoType getContractInfo() {
        return contractInfo;
    }

    /**
     * Sets the value of the contractInfo property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContractInfoType }
     *     
     */
    public void setContractInfo(ContractInfoType value) {
        this.contractInfo = value;
    }

    /**
     * Gets the value of the acknowledgementRequest property.
     * 
     * @return
     *     possible object is
     *     {@link AcknowledgementRequestType }
     *     
     */
    public AcknowledgementRequestType getAcknowledgementRequest() {
        return acknowledgementRequest;
    }

    /**
     * Sets the value of the acknowledgementRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link AcknowledgementRequestType }
     *     
     */
    public void setAcknowledgementRequest(AcknowledgementRequestType value) {
        this.acknowledgementRequest = value;
    }

    /**
     * Gets the value of the enforcementType property.
     * 
     * @return
     *     possible object is
     *     {@link EnforcementType }
     *     
     */
    public EnforcementType getEnforcementType() {
        return enforcementType;
    }

    /**
     * Sets the value of the enforcementType property.
     * 
     * @param value
     *     allowed object is
     *     {@link EnforcementType }
     *     
     */
    public void setEnforcementType(EnforcementType value) {
        this.enforcementType = value;
    }

    /**
     * Gets the value of the rehost property.
     * 
     * @return
     *     possible object is
     *     {@link RehostInfoType }
     *     
     */
    public RehostInfoType getRehost() {
        return rehost;
    }

    /**
     * Sets the value of the rehost property.
     * 
     * @param value
     *     allowed object is
     *     {@link RehostInfoType }
     *     
     */
    public void setRehost(RehostInfoType value) {
        this.rehost = value;
    }

    /**
     * Gets the value of the checkDetachedLicenseBeforeFormatKey property.
     * 
     * @return
     *     possible object is
     *     {@link CheckDetachedLicenseBeforeFormatKey }
     *     
     */
    public CheckDetachedLicenseBeforeFormatKey getCheckDetachedLicenseBeforeFormatKey() {
        return checkDetachedLicenseBeforeFormatKey;
    }

    /**
     * Sets the value of the checkDetachedLicenseBeforeFormatKey property.
     * 
     * @param value
     *     allowed object is
     *     {@link CheckDetachedLicenseBeforeFormatKey }
     *     
     */
    public void setCheckDetachedLicenseBeforeFormatKey(CheckDetachedLicenseBeforeFormatKey value) {
        this.checkDetachedLicenseBeforeFormatKey = value;
    }

    /**
     * Gets the value of the enableSlLegacySupport property.
     * 
     * @return
     *     possible object is
     *     {@link EnableSlLegacySupportType }
     *     
     */
    public EnableSlLegacySupportType getEnableSlLegacySupport() {
        return enableSlLegacySupport;
    }

    /**
     * Sets the value of the enableSlLegacySupport property.
     * 
     * @param value
     *     allowed object is
     *     {@link EnableSlLegacySupportType }
     *     
     */
    public void setEnableSlLegacySupport(EnableSlLegacySupportType value) {
        this.enableSlLegacySupport = value;
    }

    /**
     * Gets the value of the product property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the product property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getProduct().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ProductType }
     * 
     * 
     */
    public List<ProductType> getProduct() {
        // The list is created on first access so callers can always add to the result. A null or
        // empty list produces no product elements.
        if (product == null) {
            product = new ArrayList<ProductType>();
        }
        // Returns the live list, not a copy, so edits by the caller change this license directly.
        return this.product;
    }

    /**
     * Gets the value of the memory property.
     * 
     * @return
     *     possible object is
     *     {@link MemoryType }
     *     
     */
    public MemoryType getMemory() {
        return memory;
    }

    /**
     * Sets the value of the memory property.
     * 
     * @param value
     *     allowed object is
     *     {@link MemoryType }
     *     
     */
    public void setMemory(MemoryType value) {
        this.memory = value;
    }

    /**
     * Gets the value of the schemaVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSchemaVersion() {
        return schemaVersion;
    }

    /**
     * Sets the value of the schemaVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSchemaVersion(String value) {
        this.schemaVersion = value;
    }

}
