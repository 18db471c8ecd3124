/*
 * JAXB enum for whether an acknowledgement is requested; the XML text is Yes or No, and value()
 * returns it.
 */
package com.quarilio.sentinelldk.sladmin;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "AcknowledgementRequestType")
@XmlEnum
public enum AcknowledgementRequestType {
    @XmlEnumValue("Yes")
    YES("Yes"),
    @XmlEnumValue("No")
    NO("No");
    private final String value;

    AcknowledgementRequestType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Compares v against each constant's text with equals. Text that differs only in case, and
     * null, reaches the throw, and the exception message is the input.
     */
    public static AcknowledgementRequestType fromValue(String v) {
        for (AcknowledgementRequestType c: AcknowledgementRequestType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
