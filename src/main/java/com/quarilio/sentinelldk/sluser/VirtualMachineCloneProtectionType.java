package com.quarilio.sentinelldk.sluser;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for VirtualMachineCloneProtectionType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="VirtualMachineCloneProtectionType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="Disable"/>
 *     &lt;enumeration value="VMType1"/>
 *     &lt;enumeration value="FQDN"/>
 *     &lt;enumeration value="PlatformDefault"/>
 *     &lt;enumeration value="PlatformLatest"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "VirtualMachineCloneProtectionType")
@XmlEnum
public enum VirtualMachineCloneProtectionType {

    @XmlEnumValue("Disable")
    DISABLE("Disable"),
    @XmlEnumValue("VMType1")
    VM_TYPE_1("VMType1"),
    /**
     * This constant has no XmlEnumValue, so JAXB uses the constant name. "FQDN" matches the
     * literal, so renaming this constant changes the XML value.
     */
    FQDN("FQDN"),
    @XmlEnumValue("PlatformDefault")
    PLATFORM_DEFAULT("PlatformDefault"),
    @XmlEnumValue("PlatformLatest")
    PLATFORM_LATEST("PlatformLatest");
    private final String value;

    VirtualMachineCloneProtectionType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Lookup is by literal, so "VMType1" gives VM_TYPE_1; valueOf would need "VM_TYPE_1". Unknown
     * text or null throws IllegalArgumentException.
     */
    public static VirtualMachineCloneProtectionType fromValue(String v) {
        for (VirtualMachineCloneProtectionType c: VirtualMachineCloneProtectionType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
