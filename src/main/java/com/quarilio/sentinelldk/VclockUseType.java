/*
 * Enum bound by JAXB for whether the virtual clock is used, with the two XML values Yes and No.
 */
package com.quarilio.sentinelldk;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "VclockUseType")
@XmlEnum
public enum VclockUseType {
    @XmlEnumValue("Yes")
    YES("Yes"),
    @XmlEnumValue("No")
    NO("No");
    private final String value;

    VclockUseType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive lookup by XML text. Unknown text, or null, raises IllegalArgumentException
     * with the input as its message.
     */
    public static VclockUseType fromValue(String v) {
        for (VclockUseType c: VclockUseType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
