/*
 * JAXB enum for the clone-protection switch on a product, with the XML text Yes or No.
 */
package com.quarilio.sentinelldk.sladmin;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CloneProtectionType")
@XmlEnum
public enum CloneProtectionType {
    @XmlEnumValue("Yes")
    YES("Yes"),
    @XmlEnumValue("No")
    NO("No");
    private final String value;

    CloneProtectionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matches v with case-sensitive equals against each constant. Anything other than exactly
     * "Yes" or "No", null included, raises IllegalArgumentException.
     */
    public static CloneProtectionType fromValue(String v) {
        for (CloneProtectionType c: CloneProtectionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
