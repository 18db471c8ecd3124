/*
 * Applies an XSLT stylesheet file to an XML file and returns the transformed output as a string.
 * Both files are checked for existence first, and any failure while compiling or running the
 * stylesheet is rethrown as FilesException carrying both file names and the cause's message.
 */
package com.c2k.utils.files;

import com.c2k.utils.exceptions.FilesException;

import java.io.File;
import java.io.StringWriter;

import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class TemplateTransformer {
	
	private XMLParser xmlparser;
	
	public TemplateTransformer () {
		xmlparser = new XMLParser();
	}
	
	/**
	 * The existence checks run before any factory is built, so a missing template or XML file
	 * fails fast with a message naming its parent folder. The whole result is buffered in a
	 * StringWriter and returned as one string.
	 */
	public String transform(File template,File xmlfile) throws FilesException {
		String doc ="";
		if(!template.exists()) {
			throw new FilesException("La plantilla de transformación " + template.getName() + " no existe en la ruta especificada "+ template.getParent());
		}
		if(!xmlfile.exists()) {
			throw new FilesException("El archivo XML "+ xmlfile.getName()+" no existe en la ruta especificada "+xmlfile.getParent());
		}
		TransformerFactory factory = TransformerFactory.newInstance();
		Source xslt = new StreamSource(template);
		Transformer trans;
		try {
			trans = factory.newTransformer(xslt);
			Source dom = new StreamSource(xmlfile);
			StringWriter tmpdoc = new StringWriter();
			trans.transform(dom, new StreamResult(tmpdoc));
			doc = tmpdoc.toString(); 
		} catch (Exception e) {
			e.printStackTrace();
			throw new FilesException("Error al transformar el archivo XML " + xmlfile.getName() + " con la plantilla " + template.getName() + ": " + e.getMessage());
		}
		return doc;		
	}
}
