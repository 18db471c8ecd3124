/**
 * Makes cfd/2 the default namespace for this package's JAXB mappings, with elements qualified.
 */
@XmlSchema(namespace = "http://www.sat.gob.mx/cfd/2", elementFormDefault = XmlNsForm.QUALIFIED)
package com.pribenex.serializacion;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
