package com.quarilio.sentinelldk.sladmin;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PhysicalMachineCloneProtectionType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="PhysicalMachineCloneProtectionType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Disable"/>
 *     &lt;enumeration value="PMType1"/>
 *     &lt;enumeration value="FQDN"/>
 *     &lt;enumeration value="PMType2"/>
 *     &lt;enumeration value="PlatformDefault"/>
 *     &lt;enumeration value="PlatformLatest"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "PhysicalMachineCloneProtectionType")
@XmlEnum
public enum PhysicalMachineCloneProtectionType {

    @XmlEnumValue("Disable")
    DISABLE("Disable"),
    @XmlEnumValue("PMType1")
    PM_TYPE_1("PMType1"),
    /**
     * This constant alone has no value annotation, so JAXB uses the constant name, which equals
     * the string "FQDN". Renaming the constant would change the XML text.
     */
    FQDN("FQDN"),
    @XmlEnumValue("PMType2")
    PM_TYPE_2("PMType2"),
    @XmlEnumValue("PlatformDefault")
    PLATFORM_DEFAULT("PlatformDefault"),
    @XmlEnumValue("PlatformLatest")
    PLATFORM_LATEST("PlatformLatest");
    private final String value;

    PhysicalMachineCloneProtectionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact match on the stored string. Null or unlisted input, including a constant name such as
     * "PM_TYPE_1", throws IllegalArgumentException.
     */
    public static PhysicalMachineCloneProtectionType fromValue(String v) {
        for (PhysicalMachineCloneProtectionType c: PhysicalMachineCloneProtectionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
