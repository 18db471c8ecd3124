/**
 * Sets the XML namespace that JAXB uses for the types and root elements bound in this package.
 */
@XmlSchema(namespace = "http://www.safenet-inc.com/sentinelldk")
package com.quarilio.sentinelldk.sladmin;

import javax.xml.bind.annotation.XmlSchema;
