/*
 * Empty JAXB type: it binds no fields, so an instance marshals to an element with no content.
 */
package com.quarilio.sentinelldk;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PerpetualType")
public class PerpetualType {

}
