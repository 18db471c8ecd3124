/*
 * JAXB enum for the readable-license switch, whose XML text is exactly Yes or No.
 */
package com.quarilio.sentinelldk;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "ReadableLicenseType")
@XmlEnum
public enum ReadableLicenseType {
    @XmlEnumValue("Yes")
    YES("Yes"),
    @XmlEnumValue("No")
    NO("No");
    private final String value;

    ReadableLicenseType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The comparison is case-sensitive: "YES", "no" or null all fall through the loop and raise
     * IllegalArgumentException, which carries the rejected text.
     */
    public static ReadableLicenseType fromValue(String v) {
        for (ReadableLicenseType c: ReadableLicenseType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
