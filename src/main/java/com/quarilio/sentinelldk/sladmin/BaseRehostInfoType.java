/*
 * JAXB base type for rehost info, holding one optional type child of class RehostType, and
 * declaring the RehostInfoType subclass through @XmlSeeAlso.
 */
package com.quarilio.sentinelldk.sladmin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseRehostInfoType", propOrder = {
    "type"
})
@XmlSeeAlso({
    RehostInfoType.class
})
public class BaseRehostInfoType {

    protected RehostType type;

    public RehostType getType() {
        return type;
    }

    public void setType(RehostType value) {
        this.type = value;
    }

}
