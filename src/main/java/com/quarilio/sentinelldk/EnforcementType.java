package com.quarilio.sentinelldk;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EnforcementType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="EnforcementType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="HL"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "EnforcementType")
@XmlEnum
public enum EnforcementType {

    /**
     * The constant name equals the XML text "HL", so no separate value field is kept.
     */
    HL;

    public String value() {
        return name();
    }

    /**
     * Uses Enum.valueOf. Unknown text throws IllegalArgumentException, and null throws
     * NullPointerException.
     */
    public static EnforcementType fromValue(String v) {
        return valueOf(v);
    }

}
