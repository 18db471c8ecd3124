/**
 * Child elements are namespace-qualified, and marshalled output uses the cfdi prefix for that
 * namespace.
 */
@XmlSchema(namespace = "http://www.sat.gob.mx/cfd/3", elementFormDefault = XmlNsForm.QUALIFIED,
    xmlns = @XmlNs(prefix = "cfdi", namespaceURI = "http://www.sat.gob.mx/cfd/3"))
package mx.gob.sat.cfd._3;

import javax.xml.bind.annotation.XmlNs;
import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
