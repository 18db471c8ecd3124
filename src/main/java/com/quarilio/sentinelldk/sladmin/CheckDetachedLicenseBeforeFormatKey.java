/*
 * Enum bound by JAXB for whether a detached license is checked before a key is formatted, with the
 * XML text Yes or No.
 */
package com.quarilio.sentinelldk.sladmin;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "CheckDetachedLicenseBeforeFormatKey")
@XmlEnum
public enum CheckDetachedLicenseBeforeFormatKey {
    @XmlEnumValue("Yes")
    YES("Yes"),
    @XmlEnumValue("No")
    NO("No");
    private final String value;

    CheckDetachedLicenseBeforeFormatKey(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Lookup by exact XML text. Other case, spacing or null ends the loop and raises
     * IllegalArgumentException with the input in the message.
     */
    public static CheckDetachedLicenseBeforeFormatKey fromValue(String v) {
        for (CheckDetachedLicenseBeforeFormatKey c: CheckDetachedLicenseBeforeFormatKey.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
