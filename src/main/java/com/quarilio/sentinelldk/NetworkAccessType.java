/*
 * Enum bound by JAXB that maps the schema's network access setting to two constants, whose XML
 * text is Yes or No.
 */
package com.quarilio.sentinelldk;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "NetworkAccessType")
@XmlEnum
public enum NetworkAccessType {
    @XmlEnumValue("Yes")
    YES("Yes"),
    @XmlEnumValue("No")
    NO("No");
    private final String value;

    NetworkAccessType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants with a case-sensitive equals, so "yes" or null matches nothing and
     * throws IllegalArgumentException with the input as its message.
     */
    public static NetworkAccessType fromValue(String v) {
        for (NetworkAccessType c: NetworkAccessType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
