/*
 * JAXB registry for the schema classes of this package. Each create method only calls the type's
 * no-arg constructor and returns the new object. No instance is cached or shared between calls, so
 * callers fill each object through its setters before marshalling it.
 */
package com.quarilio.sentinelldk;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This annotation lets JAXB find the factory when a context is built from this package name.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * JAXB creates the registry by reflection, so this public no-arg constructor has to stay.
     */
    public ObjectFactory() {
    }

    public License createLicense() {
        return new License();
    }

    public ContractInfoType createContractInfoType() {
        return new ContractInfoType();
    }

    public UpgradeToDriverlessType createUpgradeToDriverlessType() {
        return new UpgradeToDriverlessType();
    }

    /**
     * Returns the subclass that adds the action attribute; use createBaseProductType when no
     * action is needed.
     */
    public ProductType createProductType() {
        return new ProductType();
    }

    public MemoryType createMemoryType() {
        return new MemoryType();
    }

    public DynamicResourceType createDynamicResourceType() {
        return new DynamicResourceType();
    }

    /**
     * PerpetualType binds no fields, so the object returned here only adds an empty element to its
     * parent.
     */
    public PerpetualType createPerpetualType() {
        return new PerpetualType();
    }

    public BaseLicensePropertiesType createBaseLicensePropertiesType() {
        return new BaseLicensePropertiesType();
    }

    public BaseISVMemoryType createBaseISVMemoryType() {
        return new BaseISVMemoryType();
    }

    public BaseConcurrencyType createBaseConcurrencyType() {
        return new BaseConcurrencyType();
    }

    public FeatureType createFeatureType() {
        return new FeatureType();
    }

    public ISVMemoryType createISVMemoryType() {
        return new ISVMemoryType();
    }

    public ConcurrencyType createConcurrencyType() {
        return new ConcurrencyType();
    }

    /**
     * The read-write and read-only segment classes share the same offset and content layout but
     * map to distinct schema types, so choose the factory method that matches the element to
     * produce.
     */
    public RWMemorySegmentType createRWMemorySegmentType() {
        return new RWMemorySegmentType();
    }

    public ROMemorySegmentType createROMemorySegmentType() {
        return new ROMemorySegmentType();
    }

    public LicensePropertiesType createLicensePropertiesType() {
        return new LicensePropertiesType();
    }

    public MemorySegmentType createMemorySegmentType() {
        return new MemorySegmentType();
    }

    public ISVMemoryAction createISVMemoryAction() {
        return new ISVMemoryAction();
    }

    public BaseFeatureType createBaseFeatureType() {
        return new BaseFeatureType();
    }

    public ExecutionCountType createExecutionCountType() {
        return new ExecutionCountType();
    }

    public ConcurrencyCountType createConcurrencyCountType() {
        return new ConcurrencyCountType();
    }

    public BaseProductType createBaseProductType() {
        return new BaseProductType();
    }

    public ExpirationDateType createExpirationDateType() {
        return new ExpirationDateType();
    }

}
