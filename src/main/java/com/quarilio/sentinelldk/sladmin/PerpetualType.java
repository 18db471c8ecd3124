package com.quarilio.sentinelldk.sladmin;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PerpetualType complex type.
 * 
 * <p>Marker type without any bound content.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PerpetualType")
public class PerpetualType {


}
