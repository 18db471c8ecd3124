/**
 * Binds every JAXB type in this package to the TimbreFiscalDigital XML namespace by default.
 */
@XmlSchema(namespace = "http://www.sat.gob.mx/TimbreFiscalDigital")
package com.c2k.timbreDigital;

import javax.xml.bind.annotation.XmlSchema;
