package com.quarilio.sentinelldk.sladmin;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.quarilio.sentinelldk.sladmin package. 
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


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.quarilio.sentinelldk.sladmin
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link License }
     * 
     */
    public License createLicense() {
        // Each factory call returns a new, empty object whose fields stay null or zero; the
        // product list appears only on first access. The registry annotation lets a JAXB context
        // built for this package find these methods.
        return new License();
    }

    /**
     * Create an instance of {@link ContractInfoType }
     * 
     */
    public ContractInfoType createContractInfoType() {
        return new ContractInfoType();
    }

    /**
     * Create an instance of {@link RehostInfoType }
     * 
     */
    public RehostInfoType createRehostInfoType() {
        return new RehostInfoType();
    }

    /**
     * Create an instance of {@link ProductType }
     * 
     */
    public ProductType createProductType() {
        return new ProductType();
    }

    /**
     * Create an instance of {@link MemoryType }
     * 
     */
    public MemoryType createMemoryType() {
        // The returned MemoryType has no segments yet. Its lists are created on the first call to
        // either getter.
        return new MemoryType();
    }

    /**
     * Create an instance of {@link PerpetualType }
     * 
     */
    public PerpetualType createPerpetualType() {
        // PerpetualType binds no content, so the returned instance marshals as an empty element.
        return new PerpetualType();
    }

    /**
     * Create an instance of {@link BaseLicensePropertiesType }
     * 
     */
    public BaseLicensePropertiesType createBaseLicensePropertiesType() {
        return new BaseLicensePropertiesType();
    }

    /**
     * Create an instance of {@link CloneProtectionTypeEx }
     * 
     */
    public CloneProtectionTypeEx createCloneProtectionTypeEx() {
        return new CloneProtectionTypeEx();
    }

    /**
     * Create an instance of {@link BaseConcurrencyType }
     * 
     */
    public BaseConcurrencyType createBaseConcurrencyType() {
        return new BaseConcurrencyType();
    }

    /**
     * Create an instance of {@link FeatureType }
     * 
     */
    public FeatureType createFeatureType() {
        return new FeatureType();
    }

    /**
     * Create an instance of {@link BaseRehostInfoType }
     * 
     */
    public BaseRehostInfoType createBaseRehostInfoType() {
        return new BaseRehostInfoType();
    }

    /**
     * Create an instance of {@link ConcurrencyType }
     * 
     */
    public ConcurrencyType createConcurrencyType() {
        return new ConcurrencyType();
    }

    /**
     * Create an instance of {@link RWMemorySegmentType }
     * 
     */
    public RWMemorySegmentType createRWMemorySegmentType() {
        // Offset starts at 0 and content at null, so content must be set before the segment
        // carries any data.
        return new RWMemorySegmentType();
    }

    /**
     * Create an instance of {@link ROMemorySegmentType }
     * 
     */
    public ROMemorySegmentType createROMemorySegmentType() {
        return new ROMemorySegmentType();
    }

    /**
     * Create an instance of {@link LicensePropertiesType }
     * 
     */
    public LicensePropertiesType createLicensePropertiesType() {
        return new LicensePropertiesType();
    }

    /**
     * Create an instance of {@link BaseFeatureType }
     * 
     */
    public BaseFeatureType createBaseFeatureType() {
        return new BaseFeatureType();
    }

    /**
     * Create an instance of {@link ExecutionCountType }
     * 
     */
    public ExecutionCountType createExecutionCountType() {
        // The count starts at 0 and the action at null, so a fresh instance marshals as a zero
        // count with no attribute.
        return new ExecutionCountType();
    }

    /**
     * Create an instance of {@link ConcurrencyCountType }
     * 
     */
    public ConcurrencyCountType createConcurrencyCountType() {
        return new ConcurrencyCountType();
    }

    /**
     * Create an instance of {@link BaseProductType }
     * 
     */
    public BaseProductType createBaseProductType() {
        return new BaseProductType();
    }

    /**
     * Create an instance of {@link ExpirationDateType }
     * 
     */
    public ExpirationDateType createExpirationDateType() {
        return new ExpirationDateType();
    }

}
