package com.quarilio.sentinelldk;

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
 *         &lt;element name="disable_fw_update" type="{http://www.safenet-inc.com/sentinelldk}DisableFwUpdateType" minOccurs="0"/>
 *         &lt;element name="upgrade_to_driverless" type="{http://www.safenet-inc.com/sentinelldk}UpgradeToDriverlessType" minOccurs="0"/>
 *         &lt;element name="vclock_time" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="product" type="{http://www.safenet-inc.com/sentinelldk}ProductType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="memory" type="{http://www.safenet-inc.com/sentinelldk}MemoryType" minOccurs="0"/>
 *         &lt;element name="dynamic_resource" type="{http://www.safenet-inc.com/sentinelldk}DynamicResourceType" minOccurs="0"/>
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
    "disableFwUpdate",
    "upgradeToDriverless",
    "vclockTime",
    "product",
    "memory",
    "dynamicResource"
})
@XmlRootElement(name = "license")
public class License {

    // Of these classes, only License has @XmlRootElement, so only it can be marshalled or
    // unmarshalled on its own as the "license" document. The other types appear nested inside it.
    // propOrder fixes the element order to the schema sequence, by field name.
    @XmlElement(name = "readable_license")
    protected ReadableLicenseType readableLicense;
    @XmlElement(name = "contract_info")
    protected ContractInfoType contractInfo;
    // The Yes/No elements are optional. null leaves the element out, which is distinct from an
    // explicit NO.
    @XmlElement(name = "acknowledgement_request")
    protected AcknowledgementRequestType acknowledgementRequest;
    // required = true marks the element mandatory, but nothing here supplies a default. A new
    // License holds null until setEnforcementType is called. HL is the only constant.
    @XmlElement(name = "enforcement_type", required = true)
    protected EnforcementType enforcementType;
    @XmlElement(name = "disable_fw_update")
    protected DisableFwUpdateType disableFwUpdate;
    // Typed as UpgradeToDriverlessType. BaseUpgradeToDriverlessType is a separate enum and cannot
    // be assigned here.
    @XmlElement(name = "upgrade_to_driverless")
    protected UpgradeToDriverlessType upgradeToDriverless;
    // Kept as plain text. No date or time parsing happens in this class.
    @XmlElement(name = "vclock_time")
    protected String vclockTime;
    // product and memory keep their field names as element names, so they need no @XmlElement.
    protected List<ProductType> product;
    protected MemoryType memory;
    @XmlElement(name = "dynamic_resource")
    protected DynamicResourceType dynamicResource;
    // A required attribute with no default. It stays null until set, and is read from the license
    // element itself, not from a child element.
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
     * Gets the value of the disableFwUpdate property.
     * 
     * @return
     *     possible object is
     *     {@link DisableFwUpdateType }
     *     
     */
    public DisableFwUpdateType getDisableFwUpdate() {
        return disableFwUpdate;
    }

    /**
     * Sets the value of the disableFwUpdate property.
     * 
     * @param value
     *     allowed object is
     *     {@link DisableFwUpdateType }
     *     
     */
    public void setDisableFwUpdate(DisableFwUpdateType value) {
        this.disableFwUpdate = value;
    }

    /**
     * Gets the value of the upgradeToDriverless property.
     * 
     * @return
     *     possible object is
     *     {@link UpgradeToDriverlessType }
     *     
     */
    public UpgradeToDriverlessType getUpgradeToDriverless() {
        return upgradeToDriverless;
    }

    /**
     * Sets the value of the upgradeToDriverless property.
     * 
     * @param value
     *     allowed object is
     *     {@link UpgradeToDriverlessType }
     *     
     */
    public void setUpgradeToDriverless(UpgradeToDriverlessType value) {
        this.upgradeToDriverless = value;
    }

    /**
     * Gets the value of the vclockTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVclockTime() {
        return vclockTime;
    }

    /**
     * Sets the value of the vclockTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVclockTime(String value) {
        this.vclockTime = value;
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
        // Created on first access, and the same mutable list is returned each time. Products are
        // added through it, since there is no setter. An empty list writes no product elements.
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
     * Gets the value of the dynamicResource property.
     * 
     * @return
     *     possible object is
     *     {@link DynamicResourceType }
     *     
     */
    public DynamicResourceType getDynamicResource() {
        return dynamicResource;
    }

    /**
     * Sets the value of the dynamicResource property.
     * 
     * @param value
     *     allowed object is
     *     {@link DynamicResourceType }
     *     
     */
    public void setDynamicResource(DynamicResourceType value) {
        this.dynamicResource = value;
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
