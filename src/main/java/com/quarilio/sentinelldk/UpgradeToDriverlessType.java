/*
 * Binds an element whose text content maps to a BaseUpgradeToDriverlessType value and which
 * carries an optional auto_fw_update attribute held as a raw string.
 */
package com.quarilio.sentinelldk;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UpgradeToDriverlessType", propOrder = {
    "value"
})
public class UpgradeToDriverlessType {

    // @XmlValue makes this field the element's text, so JAXB lets the class bind attributes but no
    // child elements.
    @XmlValue
    protected BaseUpgradeToDriverlessType value;
    // Held as a String, so any attribute text is accepted, and null leaves the attribute out.
    @XmlAttribute(name = "auto_fw_update")
    protected String autoFwUpdate;

    public BaseUpgradeToDriverlessType getValue() {
        return value;
    }

    public void setValue(BaseUpgradeToDriverlessType value) {
        this.value = value;
    }

    public String getAutoFwUpdate() {
        return autoFwUpdate;
    }

    public void setAutoFwUpdate(String value) {
        this.autoFwUpdate = value;
    }

}
