/*
 * JAXB base type for a product: a numeric id, a name, two optional clone-protection settings and
 * any number of feature elements, written in that order. @XmlSeeAlso brings the ProductType
 * subclass into the binding. Features have no setter; callers change the list that getFeature
 * returns.
 */
package com.quarilio.sentinelldk.sladmin;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseProductType", propOrder = {
    "id",
    "name",
    "cloneProtection",
    "cloneProtectionEx",
    "feature"
})
@XmlSeeAlso({
    ProductType.class
})
public class BaseProductType {

    // Primitive int, so a missing id element leaves 0, and 0 is written when the id is never set.
    protected int id;
    protected String name;
    @XmlElement(name = "clone_protection")
    protected CloneProtectionType cloneProtection;
    @XmlElement(name = "clone_protection_ex")
    protected CloneProtectionTypeEx cloneProtectionEx;
    // Each repeated feature element becomes one list entry. The field stays null until getFeature
    // creates the list or unmarshalling fills it.
    protected List<FeatureType> feature;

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

    public CloneProtectionType getCloneProtection() {
        return cloneProtection;
    }

    public void setCloneProtection(CloneProtectionType value) {
        this.cloneProtection = value;
    }

    public CloneProtectionTypeEx getCloneProtectionEx() {
        return cloneProtectionEx;
    }

    public void setCloneProtectionEx(CloneProtectionTypeEx value) {
        this.cloneProtectionEx = value;
    }

    // Creates an empty ArrayList on the first call and returns the live list after that, so
    // repeated calls return the same object, and adding to it adds features to the XML.
    public List<FeatureType> getFeature() {
        if (feature == null) {
            feature = new ArrayList<FeatureType>();
        }
        return this.feature;
    }

}
