/*
 * Converts XML between files, strings and DOM documents. All parsing goes through one factory
 * helper that turns off external general and parameter entities and XInclude, and most parse
 * results are normalized before use. Output uses default JAXP transformers, and DOMtoXMLFile
 * chains DOMtoString into the three-argument StringtoXMLFile, so a document is serialized,
 * reparsed and then written. Most failures are logged to standard error and rethrown as
 * FilesException, while both nodeToString overloads only print the stack trace and return an empty
 * string.
 */
package com.c2k.utils.files;

import com.c2k.utils.exceptions.FilesException;
import com.c2k.utils.util.C2KUtilConstantes;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.compress.utils.Charsets;
import org.apache.commons.io.FilenameUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XMLParser implements Serializable{
	
	// FABRICA DE PARSERS QUE NO RESUELVE ENTIDADES EXTERNAS
	private static DocumentBuilderFactory newDocumentBuilderFactory() throws ParserConfigurationException{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// setFeature throws ParserConfigurationException if the platform parser lacks a feature,
		// which is why this helper declares it and every caller catches it.
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		factory.setXIncludeAware(false);
		return factory;
	}
	
	/**
	 * Reads the whole file as UTF-8, whatever encoding its XML declaration names, in 4096-char
	 * chunks. A missing file throws before any stream opens, and an empty file yields an empty
	 * string.
	 */
	public String XMLFiletoString(String xmlfilefullpath) throws FilesException{
		String respuesta = "";
		BufferedReader buff = null;
		InputStreamReader fread = null;
		try {
			File xml = new File(xmlfilefullpath);
			String linea = "";
			if(!xml.exists()){
				throw new FilesException("NO EXISTE EL ARCHIVO XML ESPECIFICADO: " + xmlfilefullpath);
			}
			fread = new InputStreamReader(new FileInputStream(xml), Charsets.UTF_8);
			buff = new BufferedReader(fread);
			char[] cbuf = new char[4096];
			int leidos;
			while((leidos = buff.read(cbuf))!=-1){
				// Only the first leidos chars are used because the last read usually fills the
				// buffer partly; for example, a 5000-char file is read as 4096 chars and then 904.
				respuesta+=new String(cbuf, 0, leidos);
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw new FilesException(e);
		}finally{
			try {
				// Closing the BufferedReader also closes the wrapped reader and stream. buff stays
				// null if opening the file failed, hence the check.
				if(buff!=null){
					buff.close();
				}
			} catch (IOException exx) {
				exx.printStackTrace();				
			}
		}		
		return respuesta;
	}
	
	/**
	 * Parses the string before writing, so only well-formed XML reaches disk. A null or empty path
	 * falls back to C2KUtilConstantes.DEFAULT_CREATION_PATH. Missing folders are created before
	 * parsing, so they remain even when the string turns out to be malformed.
	 */
	public File StringtoXMLFile(String xml,String path,String nombrefile) throws FilesException{
		File xmlfile = null;
		try {
			if(xml == null || xml.isEmpty()){
				throw new FilesException("NO HAY UNA CADENA QUE PROCESAR");
			}
			path = path == null || path.isEmpty()?C2KUtilConstantes.DEFAULT_CREATION_PATH:path;
			File carpeta = new File(path);
			if( nombrefile== null || nombrefile.isEmpty()){
				throw new FilesException("NO SE DETECTO UN NOMBRE PARA EL ARCHIVO. NO PUEDO CONTINUAR");
			}
			// For example, "report" becomes "report.xml" and "report.XML" is kept, but
			// "report.Xml" becomes "report.Xml.xml".
			nombrefile = (nombrefile.endsWith(".xml") || nombrefile.endsWith(".XML"))?nombrefile:nombrefile+".xml";
			if(!carpeta.exists()){
				carpeta.mkdirs();
			}	
			DocumentBuilderFactory factory = newDocumentBuilderFactory();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.parse(new InputSource(new StringReader(xml)));
            doc.getDocumentElement().normalize();
            TransformerFactory tf = TransformerFactory.newInstance();
        	// A default identity transformer copies the DOM as is and keeps the XML declaration.
        	// An existing file with the same name is overwritten.
        	Transformer transformer = tf.newTransformer();
        	DOMSource source = new DOMSource(doc);
        	xmlfile = new File(path,nombrefile);
            StreamResult result = new StreamResult(xmlfile);
            transformer.transform(source, result);
            System.out.println("ARCHIVO GUARDADO");
		}  catch (TransformerException | SAXException | IOException | ParserConfigurationException e) {
			System.err.println("ERROR AL CONVERTIR LA CADENA A XML: "+ e.toString());
			throw new FilesException(e);
		}		
		return xmlfile;
	}
	
	/**
	 * Works like the three-argument version, except that the extension is required and the XML
	 * declaration is left out of the output.
	 */
	public File StringtoXMLFile(String xml,String path,String nombrefile, String extension) throws FilesException{
		File xmlfile = null;
		try {
			if(xml == null || xml.isEmpty()){
				throw new FilesException("NO HAY UNA CADENA QUE PROCESAR");
			}
			path = path == null || path.isEmpty()?C2KUtilConstantes.DEFAULT_CREATION_PATH:path;
			File carpeta = new File(path);
			if( nombrefile== null || nombrefile.isEmpty()){
				throw new FilesException("NO SE DETECTO UN NOMBRE PARA EL ARCHIVO. NO PUEDO CONTINUAR");
			}
			if(extension == null || extension.isEmpty()){
				throw new FilesException("ES NECESARIO QUE SE INGRESE LA EXTENSION PARA PODER GENERAR EL ARCHIVO "+nombrefile);
			}
			// The lower-cased extension is always appended: "page" with "HTML" gives "page.html",
			// and "page.html" with "html" gives "page.html.html".
			nombrefile = nombrefile+"."+extension.toLowerCase();
			if(!carpeta.exists()){
				carpeta.mkdirs();
			}	
			DocumentBuilderFactory factory = newDocumentBuilderFactory();
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document doc = builder.parse(new InputSource(new StringReader(xml)));
            doc.getDocumentElement().normalize();
            TransformerFactory tf = TransformerFactory.newInstance();
        	Transformer transformer = tf.newTransformer();
        	transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
        	DOMSource source = new DOMSource(doc);
        	xmlfile = new File(path,nombrefile);
            StreamResult result = new StreamResult(xmlfile);
            transformer.transform(source, result);
            System.out.println("ARCHIVO GUARDADO");
		}  catch (TransformerException | SAXException | IOException | ParserConfigurationException e) {
			System.err.println("ERROR AL CONVERTIR LA CADENA A XML: "+ e.toString());
			throw new FilesException(e);
		}		
		return xmlfile;
	}

	/**
	 * Null or empty input throws before any parser is built. The returned document has already
	 * been normalized.
	 */
	public Document StringtoDOM(String xml) throws FilesException{
		Document doc = null;
		try {
			if(xml==null || xml.isEmpty()){
				throw new FilesException("NO HAY UNA CADENA QUE PROCESAR");
			}
			DocumentBuilderFactory factory = newDocumentBuilderFactory();
            DocumentBuilder builder = factory.newDocumentBuilder();
            doc = builder.parse(new InputSource(new StringReader(xml)));
            doc.getDocumentElement().normalize();
		} catch (SAXException | IOException | ParserConfigurationException e) {
			System.err.println("OCURRIO UN ERROR AL PARSEAR LA CADENA A DOM: ");
			System.err.println(e.toString());
			throw new FilesException(e);	
		}
		return doc;
	}
	
	/**
	 * Chooses how to parse by the file extension, compared without regard to case. ".xml" files
	 * are parsed from the file and normalized. ".html" files are read through a FileReader in the
	 * platform's default charset and are not normalized. Any other extension, including none, is
	 * rejected.
	 */
	public Document XMLFiletoDOM(File xml) throws FilesException{
		Document doc = null;
		try {
			if(!xml.exists()){
				throw new FilesException("EL ARCHIVO ESPECIFICADO NO EXISTE > "+xml.getName());
			}
			//SE IDENTIFICA LA EXTENSION DEL ARCHIVO
			String extension = FilenameUtils.getExtension(xml.getName()).toUpperCase();
			DocumentBuilderFactory factory = newDocumentBuilderFactory();
			DocumentBuilder builder = factory.newDocumentBuilder();
			if(extension.equals("XML")){
				doc = builder.parse(xml);
				doc.getDocumentElement().normalize();
			}else if(extension.equals("HTML")){
			  factory.setValidating(false);
			  factory.setNamespaceAware(true);
			  factory.setIgnoringComments(false);
			  factory.setIgnoringElementContentWhitespace(false);
			  factory.setExpandEntityReferences(false);
			  doc = builder.parse(new InputSource(new java.io.FileReader(xml)));
			}else{
				throw new FilesException("EL ARCHIVO ESPECIFICADO NO ES UN ARCHIVO XML VALIDO >"+xml.getName());
			}
		} catch ( SAXException | IOException | ParserConfigurationException e) {
			System.err.println("OCURRIO UN ERROR AL CONVERTIR EL ARCHIVO A DOM:");
			System.err.println(e.toString());
			throw new FilesException(e);
		}
		return doc;
	}
	
	/**
	 * The two flags map to "yes" or "no" output properties. UTF-8 is only declared in the header,
	 * because the text itself is returned as a Java String.
	 */
	public String DOMtoString(Document document,boolean omitxmldec, boolean ident) throws FilesException{
		String xml = "";
		try {
			String identar = ident?"yes":"no";
			String omit = omitxmldec?"yes":"no"; 
			StringWriter sw = new StringWriter();
			TransformerFactory tf = TransformerFactory.newInstance();
        	Transformer transformer = tf.newTransformer();
        	transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, omit);
        	transformer.setOutputProperty(OutputKeys.METHOD, "xml");
        	transformer.setOutputProperty(OutputKeys.INDENT, identar);
        	transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        	transformer.transform(new DOMSource(document), new StreamResult(sw));
        	xml = sw.toString();
		} catch (Exception e) {
			System.err.println("OCURRIO UN ERROR AL CONVERTIR EL DOM A STRING: ");
			System.err.println(e.toString());
			throw new FilesException(e);
		}
		return xml;
	}
	
	public File DOMtoXMLFile(Document document,String path,String nombrefile,boolean omitxmldec, boolean ident) throws FilesException{
		File xml = null;
		try {
			// StringtoXMLFile reparses this string, so the name gains ".xml" when it lacks it and
			// an empty path uses the default creation folder. Any FilesException from either step
			// is wrapped again.
			String xml_string = this.DOMtoString(document, omitxmldec,ident);
			xml = this.StringtoXMLFile(xml_string, path, nombrefile);
		} catch (Exception e) {
			System.err.println("OCURRIO UN ERROR AL CONVERTIR EL DOM A XMLFILE: ");
			System.err.println(e.toString());
			throw new FilesException(e);
		}
		return xml;
		
	}
	
	/**
	 * Failures are not rethrown; callers get an empty string. xmldeclaration feeds
	 * OMIT_XML_DECLARATION directly, so passing true leaves the declaration out.
	 */
	public String nodeToString(Element element,boolean xmldeclaration, boolean ident){
		String node = "";
		try {
			String identar = ident?"yes":"no";
			String xmldec = xmldeclaration?"yes":"no";
			  TransformerFactory transFactory = TransformerFactory.newInstance();
			  Transformer transformer = transFactory.newTransformer();
			  StringWriter buffer = new StringWriter();
			  transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, xmldec);
			  transformer.setOutputProperty(OutputKeys.INDENT, identar);
			  transformer.transform(new DOMSource(element), new StreamResult(buffer));
			  node = buffer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return node;
	}
	/**
	 * Serializes any Node, such as a whole Document, the same way as the Element overload,
	 * including an empty string on error.
	 */
	public String nodeToString(Node nod, boolean xmldeclaration, boolean ident){
		String node = "";
		try {
			String identar = ident?"yes":"no";
			String xmldec = xmldeclaration?"yes":"no";
			  TransformerFactory transFactory = TransformerFactory.newInstance();
			  Transformer transformer = transFactory.newTransformer();
			  StringWriter buffer = new StringWriter();
			  transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, xmldec);
			  transformer.setOutputProperty(OutputKeys.INDENT, identar);
			  transformer.transform(new DOMSource(nod), new StreamResult(buffer));
			  node = buffer.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return node;
	}
	

}
