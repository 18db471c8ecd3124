/*
 * Binds a feature as three child elements, written in the order id, name, license_properties, with
 * JAXB reading the fields directly. id is a primitive int, so a missing id element leaves 0 and
 * cannot be told apart from an explicit 0.
 */
package com.quarilio.sentinelldk;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Tipo base de una caracteristica (feature): id, nombre y propiedades de licencia.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseFeatureType", propOrder = {
    "id",
    "name",
    "licenseProperties"
})
@XmlSeeAlso({
    // Registers FeatureType with any JAXB context built from this class.
    FeatureType.class
})
public class BaseFeatureType {

    protected int id;
    protected String name;
    // Maps the Java name licenseProperties to the element name license_properties.
    @XmlElement(name = "license_properties")
    protected LicensePropertiesType licenseProperties;

    public int getId() {
        return id;
    }

    public void setId(int value) {
        this.id = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public LicensePropertiesType getLicenseProperties() {
        return licenseProperties;
    }

    public void setLicenseProperties(LicensePropertiesType value) {
        this.licenseProperties = value;
    }

}
