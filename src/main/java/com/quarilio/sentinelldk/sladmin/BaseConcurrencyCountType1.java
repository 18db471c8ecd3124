/*
 * Enum with one constant, UNLIMITED, that JAXB binds to the XML text "Unlimited" in place of a
 * number for a concurrency count.
 */
package com.quarilio.sentinelldk.sladmin;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "BaseConcurrencyCountType1")
@XmlEnum
public enum BaseConcurrencyCountType1 {
    @XmlEnumValue("Unlimited")
    UNLIMITED("Unlimited");
    private final String value;

    BaseConcurrencyCountType1(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The only accepted input is exactly "Unlimited". Any other text, "unlimited" included, and
     * null throw IllegalArgumentException.
     */
    public static BaseConcurrencyCountType1 fromValue(String v) {
        for (BaseConcurrencyCountType1 c: BaseConcurrencyCountType1 .values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
