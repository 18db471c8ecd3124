package com.quarilio.sentinelldk.sluser;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.quarilio.sentinelldk.sluser package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    public ObjectFactory() {
    }

    /**
     * Create a new License instance.
     * 
     */
    public License createLicense() {
        // Each method returns a new, empty instance: object fields are null, primitives are 0, and
        // lists stay null until their getter is first called.
        return new License();
    }

    /**
     * Create a new ContractInfoType instance.
     * 
     */
    public ContractInfoType createContractInfoType() {
        return new ContractInfoType();
    }

    /**
     * Create a new RehostInfoType instance.
     * 
     */
    public RehostInfoType createRehostInfoType() {
        return new RehostInfoType();
    }

    /**
     * Create a new ProductType instance.
     * 
     */
    public ProductType createProductType() {
        return new ProductType();
    }

    /**
     * Create a new MemoryType instance.
     * 
     */
    public MemoryType createMemoryType() {
        return new MemoryType();
    }

    /**
     * Create a new PerpetualType instance.
     * 
     */
    public PerpetualType createPerpetualType() {
        // PerpetualType has no fields, so instances differ only in identity; only its presence
        // matters when marshalled.
        return new PerpetualType();
    }

    /**
     * Create a new BaseLicensePropertiesType instance.
     * 
     */
    public BaseLicensePropertiesType createBaseLicensePropertiesType() {
        // Base types get their own factories as well. A base instance marshals without the action
        // attribute its subclass adds.
        return new BaseLicensePropertiesType();
    }

    /**
     * Create a new CloneProtectionTypeEx instance.
     * 
     */
    public CloneProtectionTypeEx createCloneProtectionTypeEx() {
        return new CloneProtectionTypeEx();
    }

    /**
     * Create a new BaseRehostInfoType instance.
     * 
     */
    public BaseRehostInfoType createBaseRehostInfoType() {
        return new BaseRehostInfoType();
    }

    /**
     * Create a new FeatureType instance.
     * 
     */
    public FeatureType createFeatureType() {
        return new FeatureType();
    }

    /**
     * Create a new RWMemorySegmentType instance.
     * 
     */
    public RWMemorySegmentType createRWMemorySegmentType() {
        return new RWMemorySegmentType();
    }

    /**
     * Create a new ROMemorySegmentType instance.
     * 
     */
    public ROMemorySegmentType createROMemorySegmentType() {
        return new ROMemorySegmentType();
    }

    /**
     * Create a new LicensePropertiesType instance.
     * 
     */
    public LicensePropertiesType createLicensePropertiesType() {
        return new LicensePropertiesType();
    }

    /**
     * Create a new ExecutionCountType instance.
     * 
     */
    public ExecutionCountType createExecutionCountType() {
        return new ExecutionCountType();
    }

    /**
     * Create a new BaseFeatureType instance.
     * 
     */
    public BaseFeatureType createBaseFeatureType() {
        return new BaseFeatureType();
    }

    /**
     * Create a new BaseProductType instance.
     * 
     */
    public BaseProductType createBaseProductType() {
        return new BaseProductType();
    }

    /**
     * Create a new ExpirationDateType instance.
     * 
     */
    public ExpirationDateType createExpirationDateType() {
        return new ExpirationDateType();
    }

}
