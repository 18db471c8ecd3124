package com.c2k.xml.namespace;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.List;

import org.jdom2.Attribute;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.Namespace;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

/**
 * Both methods move the prefixed namespace declarations of the children of root-level Complemento
 * and Addenda elements up to the root element. Only direct children of the root with those exact
 * local names are examined, whatever their namespace.
 */
public class EditarNamespace {
/**
 * 
 * @param recibe la ruta donde se ecunentra el archivo XML sobre el cual se modificará los prefijos
 * @param recibe el timbreFiscal Digital cadena XML
 * @return Retorna null; el XML con las correcciones del namespace en complemento y addenda se escribe en el mismo archivo
 * @throws JDOMException
 * @throws IOException
 */
	public List<Namespace> obtenerNamesSpace(String archivo,String timbre) throws JDOMException, IOException {

		SAXBuilder sax= new SAXBuilder();
		// External general and parameter entities and external DTDs are not loaded, so parsing
		// never reads outside resources.
		sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
		sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		sax.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		Document doc = sax.build(archivo);
		Element rootNode = doc.getRootElement();
		List<Element> elementos = rootNode.getChildren();
		for (Element elemento : elementos) {
			if (elemento.getName().equals("Complemento") || elemento.getName().equals("Addenda") ) {
				
				//si es un complemento debes de agregarle el nodo hijo para el timbre fiscal
				if (elemento.getName().equals("Complemento")) {
				// The timbre is parsed again for every Complemento child of the root. Encoding it
				// as ISO-8859-1 turns characters outside that charset into '?'.
				Element elementoTimbre= sax.build(new ByteArrayInputStream(timbre.getBytes("ISO-8859-1"))).getRootElement();;
				// Only the timbre root's namespace and attributes are kept, under the fixed name
				// TimbreFiscalDigital. Its child content and original name are dropped.
				Element elementoAgregar= new Element("TimbreFiscalDigital").setNamespace(elementoTimbre.getNamespace());
				List<Attribute> listaAtri = elementoTimbre.getAttributes();
			
				for (Attribute atributo : listaAtri) {
					
					// Each attribute is copied into a new Attribute because a JDOM attribute can
					// belong to only one element.
					elementoAgregar.setAttribute(new Attribute(atributo.getName(), atributo.getValue(), atributo.getNamespace()));
				}
				elemento.addContent(elementoAgregar);
				}
				
				// This runs after the timbre is appended, so the new TimbreFiscalDigital also has
				// its prefix moved to the root.
				List<Element> ele = elemento.getChildren();
				for (Element elementoProc : ele) {
			
					// Children in the default namespace keep their own declaration.
					if (!elementoProc.getNamespace().getPrefix().isEmpty()) {
						
					elementoProc.removeNamespaceDeclaration(elementoProc.getNamespace());
					// The element still uses its namespace. Its prefix is now declared once on the
					// root instead of on each child.
					rootNode.addNamespaceDeclaration(elementoProc.getNamespace());
					
					}
					
				}
				
			}
			
		}
		XMLOutputter xmlOutput = new XMLOutputter();
		Format format = Format.getPrettyFormat();
		format.setEncoding("utf-8");
		xmlOutput.setFormat(format);
		// se escribe con la codificacion declarada en el formato
		try (FileOutputStream salida = new FileOutputStream(archivo)) {
			xmlOutput.output(doc, salida);
		}
		// Always null. The only result is the rewritten file.
		return null;
	}
	/**
	 * 
	 * @param recibe el XML al cual se le quitara y agregara los prefijos en Complemento y Addenda
	 * @return el XML con lAS correcciones de prefijos
	 * @throws JDOMException
	 * @throws IOException
	 */
	public StringWriter recorreNamespace(String cadena) throws JDOMException, IOException {
		SAXBuilder sax = new SAXBuilder();
		sax.setFeature("http://xml.org/sax/features/external-general-entities", false);
		sax.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		sax.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		Document doc = sax.build(new StringReader(cadena));
		Element rootNode = doc.getRootElement();
		List<Element> elementos = rootNode.getChildren();
		for (Element elemento : elementos) {

			if (elemento.getName().equals("Complemento") || elemento.getName().equals("Addenda")) {

				List<Element> ele = elemento.getChildren();
				for (Element elementoProc : ele) {
					if (!elementoProc.getNamespace().getPrefix().isEmpty()) {
						elementoProc.removeNamespaceDeclaration(elementoProc.getNamespace());
						rootNode.addNamespaceDeclaration(elementoProc.getNamespace());
					}
				}
			}
		}
		XMLOutputter xmlOutput = new XMLOutputter();
		Format format = Format.getPrettyFormat();
		format.setEncoding("utf-8");
		xmlOutput.setFormat(format);
		// With a Writer, the UTF-8 setting only affects the XML declaration and character
		// escaping, not byte encoding.
		StringWriter sw = new StringWriter();
		xmlOutput.output(doc, sw);

		return sw;
	}

}
