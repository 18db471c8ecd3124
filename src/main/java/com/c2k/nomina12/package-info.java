/**
 * Puts this package's JAXB-mapped elements, namespace-qualified, in the nomina12 schema namespace.
 */
@XmlSchema(namespace = "http://www.sat.gob.mx/nomina12", elementFormDefault = XmlNsForm.QUALIFIED)
package com.c2k.nomina12;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
