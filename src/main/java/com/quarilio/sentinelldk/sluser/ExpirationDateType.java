/*
 * Binds an element whose text content is the expiry date, with an optional action attribute stored
 * separately.
 */
package com.quarilio.sentinelldk.sluser;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>Fecha de expiracion (texto AAAA-MM-DD) con el atributo opcional "action".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExpirationDateType", propOrder = {
    "value"
})
public class ExpirationDateType {

    // The date text is not parsed or validated; it is stored as a String and marshalled back
    // unchanged, malformed or not.
    @XmlValue
    protected String value;
    @XmlAttribute(name = "action")
    protected String action;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String value) {
        this.action = value;
    }

}
