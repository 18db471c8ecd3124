/**
 * Binds the JAXB types in this package to a single XML namespace.
 */
@XmlSchema(namespace = "http://www.safenet-inc.com/sentinelldk")
package com.quarilio.sentinelldk.sluser;

import javax.xml.bind.annotation.XmlSchema;
