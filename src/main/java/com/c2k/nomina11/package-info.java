/**
 * Puts this package's JAXB-mapped elements, namespace-qualified, in the nomina schema namespace.
 */
@XmlSchema(namespace = "http://www.sat.gob.mx/nomina", elementFormDefault = XmlNsForm.QUALIFIED)
package com.c2k.nomina11;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
