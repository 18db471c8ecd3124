/**
 * Sets this package's default JAXB namespace and makes local elements namespace-qualified.
 */
@XmlSchema(namespace = "http://www.sat.gob.mx/esquemas/retencionpago/1", elementFormDefault = XmlNsForm.QUALIFIED)
package com.c2k.retenciones;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
