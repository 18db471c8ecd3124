package com.quarilio.sentinelldk;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConcurrencyCountCriteriaType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ConcurrencyCountCriteriaType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Per Process"/>
 *     &lt;enumeration value="Per Station"/>
 *     &lt;enumeration value="Per Login"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ConcurrencyCountCriteriaType")
@XmlEnum
public enum ConcurrencyCountCriteriaType {

    /**
     * The XML values contain spaces, so they cannot be constant names. Each constant stores its
     * text separately.
     */
    @XmlEnumValue("Per Process")
    PER_PROCESS("Per Process"),
    @XmlEnumValue("Per Station")
    PER_STATION("Per Station"),
    @XmlEnumValue("Per Login")
    PER_LOGIN("Per Login");
    private final String value;

    ConcurrencyCountCriteriaType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact match only. "Per Process" maps, but "per process", "PerProcess" or null throw
     * IllegalArgumentException.
     */
    public static ConcurrencyCountCriteriaType fromValue(String v) {
        for (ConcurrencyCountCriteriaType c: ConcurrencyCountCriteriaType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
