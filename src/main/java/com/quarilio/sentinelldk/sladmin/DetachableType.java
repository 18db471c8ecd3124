package com.quarilio.sentinelldk.sladmin;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DetachableType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="DetachableType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Yes"/>
 *     &lt;enumeration value="No"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "DetachableType")
@XmlEnum
public enum DetachableType {

    /**
     * The XML text must be exactly "Yes" or "No"; spellings such as "yes" do not map to a
     * constant.
     */
    @XmlEnumValue("Yes")
    YES("Yes"),
    @XmlEnumValue("No")
    NO("No");
    private final String value;

    DetachableType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares with equals on the stored value, so a null input never matches and ends in
     * IllegalArgumentException.
     */
    public static DetachableType fromValue(String v) {
        for (DetachableType c: DetachableType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
