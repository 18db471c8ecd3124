/*
 * Adds an optional action attribute to the inherited product element; with field access, JAXB
 * reads and writes the protected field directly.
 */
package com.quarilio.sentinelldk;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductType")
public class ProductType
    extends BaseProductType
{

    @XmlAttribute(name = "action")
    protected String action;

    public String getAction() {
        return action;
    }

    public void setAction(String value) {
        this.action = value;
    }

}
