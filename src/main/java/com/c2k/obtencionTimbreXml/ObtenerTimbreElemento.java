package com.c2k.obtencionTimbreXml;

import java.io.IOException;
import java.io.StringReader;
import java.util.Iterator;

import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.Namespace;
import org.jdom2.filter.Filters;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.XMLOutputter;

public class ObtenerTimbreElemento {

	private static final Namespace TFD = Namespace.getNamespace("http://www.sat.gob.mx/TimbreFiscalDigital");

	/**
	 * 
	 * @param xml el CFDI timbrado (o el timbre solo)
	 * @return el nodo tfd:TimbreFiscalDigital como cadena XML, con sus namespaces declarados
	 * @throws JDOMException si el XML no se puede leer o no contiene el timbre
	 * @throws IOException
	 */
	public String regresaCadenaTimbre(String xml) throws JDOMException, IOException {
		SAXBuilder sax = new SAXBuilder();
		// External entities and DTD loading are turned off, so parsing reads only the given
		// string.
		sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
		sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		sax.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		// Searches the whole tree, root included, so the input can be a full CFDI or the timbre
		// alone. The element must be in the TFD namespace.
		Iterator<Element> timbres = sax.build(new StringReader(xml)).getDescendants(Filters.element("TimbreFiscalDigital", TFD));
		if (!timbres.hasNext()) {
			throw new JDOMException("El XML no contiene el nodo tfd:TimbreFiscalDigital");
		}
		// Only the first match is returned. The raw output format keeps whitespace as parsed.
		return new XMLOutputter().outputString(timbres.next());
	}

}
