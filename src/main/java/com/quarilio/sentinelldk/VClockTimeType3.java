/*
 * JAXB enum with a single constant for the virtual clock time setting, whose XML text is "Use
 * System Clock".
 */
package com.quarilio.sentinelldk;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "VClockTimeType3")
@XmlEnum
public enum VClockTimeType3 {
    @XmlEnumValue("Use System Clock")
    USE_SYSTEM_CLOCK("Use System Clock");
    private final String value;

    VClockTimeType3(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Only the exact text "Use System Clock" matches. Any other string, including other case or
     * spacing, and null, raises IllegalArgumentException.
     */
    public static VClockTimeType3 fromValue(String v) {
        for (VClockTimeType3 c: VClockTimeType3 .values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
