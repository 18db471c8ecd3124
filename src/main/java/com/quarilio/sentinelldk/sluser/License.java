package com.quarilio.sentinelldk.sluser;

import java.util.ArrayList;
import java.util.List;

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
 *         &lt;element name="readable_license" type="{http://www.safenet-inc.com/sentinelldk}ReadableLicenseType" minOccurs="0"/>
 *         &lt;element name="contract_info" type="{http://www.safenet-inc.com/sentinelldk}ContractInfoType" minOccurs="0"/>
 *         &lt;element name="acknowledgement_request" type="{http://www.safenet-inc.com/sentinelldk}AcknowledgementRequestType" minOccurs="0"/>
 *         &lt;element name="enforcement_type" type="{http://www.safenet-inc.com/sentinelldk}EnforcementType"/>
 *         &lt;element name="rehost" type="{http://www.safenet-inc.com/sentinelldk}RehostInfoType" minOccurs="0"/>
 *         &lt;element name="enforce_secure_storage_id" type="{http://www.safenet-inc.com/sentinelldk}EnforceSecureStorageIdType" minOccurs="0"/>
 *         &lt;element name="product" type="{http://www.safenet-inc.com/sentinelldk}ProductType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="memory" type="{http://www.safenet-inc.com/sentinelldk}MemoryType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="schema_version" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "readableLicense",
    "contractInfo",
    "acknowledgementRequest",
    "enforcementType",
    "rehost",
    "enforceSecureStorageId",
    "product",
    "memory"
})
@XmlRootElement(name = "license")
public class License {

    // @XmlRootElement makes this the class a standalone license document maps to; its type is
    // anonymous (name ""). propOrder fixes the child order, with readable_license first and memory
    // last.
    @XmlElement(name = "readable_license")
    protected ReadableLicenseType readableLicense;
    @XmlElement(name = "contract_info")
    protected ContractInfoType contractInfo;
    // This element is optional, and null omits it.
    @XmlElement(name = "acknowledgement_request")
    protected AcknowledgementRequestType acknowledgementRequest;
    // The schema requires this element, and EnforcementType has only one constant. A new License
    // still holds null here until the setter is called, and nothing supplies a default.
    @XmlElement(name = "enforcement_type", required = true)
    protected EnforcementType enforcementType;
    // With no @XmlElement on rehost, product or memory, their element names default to the field
    // names.
    protected RehostInfoType rehost;
    @XmlElement(name = "enforce_secure_storage_id")
    protected EnforceSecureStorageIdType enforceSecureStorageId;
    // One product element is written per entry, in list order.
    protected List<ProductType> product;
    protected MemoryType memory;
    // A required attribute on the root element. New instances leave it null, and nothing here
    // fills it in.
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
     * Gets the value of the enforceSecureStorageId property.
     * 
     * @return
     *     possible object is
     *     {@link EnforceSecureStorageIdType }
     *     
     */
    public EnforceSecureStorageIdType getEnforceSecureStorageId() {
        return enforceSecureStorageId;
    }

    /**
     * Sets the value of the enforceSecureStorageId property.
     * 
     * @param value
     *     allowed object is
     *     {@link EnforceSecureStorageIdType }
     *     
     */
    public void setEnforceSecureStorageId(EnforceSecureStorageIdType value) {
        this.enforceSecureStorageId = value;
    }

    /**
     * Gets the value of the product property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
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
        // Created on first call so entries can be added without a null check. An empty list and a
        // null field both marshal to no product elements.
        if (product == null) {
            product = new ArrayList<ProductType>();
        }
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
