/*
 * JAXB base type for concurrency settings: four optional child elements written in the order
 * count, count_criteria, network_access, detachable. @XmlSeeAlso brings ConcurrencyType into the
 * JAXB context, so instances of that subclass can be bound where this base type appears.
 */
package com.quarilio.sentinelldk.sladmin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseConcurrencyType", propOrder = {
    "count",
    "countCriteria",
    "networkAccess",
    "detachable"
})
@XmlSeeAlso({
    ConcurrencyType.class
})
public class BaseConcurrencyType {

    // Each field is a reference that starts as null, and JAXB leaves a null element out on output,
    // so an unset setting is absent from the XML rather than written empty.
    protected ConcurrencyCountType count;
    // The explicit names map the camelCase fields to the underscored element names; removing them
    // would change the XML.
    @XmlElement(name = "count_criteria")
    protected ConcurrencyCountCriteriaType countCriteria;
    @XmlElement(name = "network_access")
    protected NetworkAccessType networkAccess;
    protected DetachableType detachable;

    public ConcurrencyCountType getCount() {
        return count;
    }

    public void setCount(ConcurrencyCountType value) {
        this.count = value;
    }

    public ConcurrencyCountCriteriaType getCountCriteria() {
        return countCriteria;
    }

    public void setCountCriteria(ConcurrencyCountCriteriaType value) {
        this.countCriteria = value;
    }

    public NetworkAccessType getNetworkAccess() {
        return networkAccess;
    }

    public void setNetworkAccess(NetworkAccessType value) {
        this.networkAccess = value;
    }

    public DetachableType getDetachable() {
        return detachable;
    }

    public void setDetachable(DetachableType value) {
        this.detachable = value;
    }

}
