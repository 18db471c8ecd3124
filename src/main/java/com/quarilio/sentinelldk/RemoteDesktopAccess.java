/*
 * Maps the remote desktop access setting to YES or NO, bound by JAXB to the XML text Yes or No.
 */
package com.quarilio.sentinelldk;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "RemoteDesktopAccess")
@XmlEnum
public enum RemoteDesktopAccess {
    @XmlEnumValue("Yes")
    YES("Yes"),
    @XmlEnumValue("No")
    NO("No");
    private final String value;

    RemoteDesktopAccess(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Returns the constant whose text equals v exactly. Other case or spacing, and null, end the
     * loop and raise IllegalArgumentException.
     */
    public static RemoteDesktopAccess fromValue(String v) {
        for (RemoteDesktopAccess c: RemoteDesktopAccess.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
