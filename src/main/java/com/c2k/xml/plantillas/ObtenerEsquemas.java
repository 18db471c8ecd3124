package com.c2k.xml.plantillas;

import java.io.IOException;
import java.io.InputStream;

import org.jdom2.JDOMException;
import org.jdom2.Namespace;
import org.jdom2.input.SAXBuilder;

public class ObtenerEsquemas {
	
	
	/**
	 * 
	 * @param cadena flujo con el XML del cual se obtendran los esquemas
	 * @return retorna una cadena con todos los esquemas utilizados
	 * @throws JDOMException
	 * @throws IOException
	 */
	
	public String obten(InputStream cadena) throws JDOMException, IOException{
		String esquema;
		
		// The attribute is matched by namespace URI, so any prefix the document uses for it works.
		Namespace XSI_Namespace = Namespace.getNamespace("xsi", "http://www.w3.org/2001/XMLSchema-instance");
		
		SAXBuilder sax = new SAXBuilder();
		sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
		sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		sax.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		
		// The concatenation turns a missing xsi:schemaLocation into the text "null", never a null
		// reference.
		esquema=""+
		sax.build(cadena).getRootElement().getAttributeValue("schemaLocation", XSI_Namespace);

			
		return esquema;
	}
}
