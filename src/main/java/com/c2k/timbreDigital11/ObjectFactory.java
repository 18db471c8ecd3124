package com.c2k.timbreDigital11;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB uses this registry to create TimbreFiscalDigital instances while unmarshalling this
 * package.
 */
@XmlRegistry
public class ObjectFactory
{

	/**
	 * Create an instance of {@link TimbreFiscalDigital }
	 * 
	 */
	public TimbreFiscalDigital createTimbreFiscalDigital()
	{
		return new TimbreFiscalDigital();
	}

}
