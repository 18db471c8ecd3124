package com.c2k.plantillas;

import com.c2k.exceptiones.ExceptionAlerta;
import com.c2k.utils.log.Bitacora;
import com.c2k.xml.plantillas.ObtenerEsquemas;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.transform.Source;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.w3c.dom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXParseException;

/**
 * Validacion de un documento contra los esquemas (XSD) que nombra su xsi:schemaLocation,
 * tomados de una carpeta local.
 */
public class Esquema {

	/**
	 * Valida el documento contra los esquemas de la carpeta
	 * @param doc documento a validar
	 * @param carpeta carpeta de los esquemas (esquemas)
	 * @param pathXml ruta del archivo, para los mensajes
	 * @param todosErrores true reporta todos los errores, false solo el primero
	 * @return "" si es valido, si no los errores encontrados
	 * @throws ExceptionAlerta si es valido pero faltan esquemas en la carpeta
	 */
	public String validaAllEsquemas(Document doc, String carpeta, String pathXml, boolean todosErrores) throws ExceptionAlerta {
		String faltantes = "";
		StringBuilder errores = new StringBuilder();
		try {
			ByteArrayOutputStream xml = new ByteArrayOutputStream();
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(xml));
			// schemaLocation holds namespace and location pairs, so the locations are at odd
			// indexes. For example, the pair "ns" and "a/b/x.xsd" gives carpeta/x.xsd. An empty
			// result leaves no locations, so the check below throws.
			String[] ubicaciones = new ObtenerEsquemas().obten(new ByteArrayInputStream(xml.toByteArray())).trim().split("\\s+");
			List<Source> esquemas = new ArrayList<Source>();
			for (int i = 1; i < ubicaciones.length; i += 2) {
				File xsd = new File(carpeta, ubicaciones[i].substring(ubicaciones[i].lastIndexOf('/') + 1));
				if (xsd.exists())
					esquemas.add(new StreamSource(xsd));
				else
					faltantes += " " + ubicaciones[i];
			}
			// Rethrown by the first catch, so it is never turned into a validation message.
			if (esquemas.isEmpty())
				throw new ExceptionAlerta(1028, "No se encontraron en la carpeta " + carpeta + " esquemas para validar" + faltantes);
			Validator validador = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
					.newSchema(esquemas.toArray(new Source[0])).newValidator();
			validador.setErrorHandler(new ErrorHandler() {
				public void warning(SAXParseException e) {
				}
				public void error(SAXParseException e) throws SAXParseException {
					errores.append(e.getMessage()).append("\n");
					if (!todosErrores)
						throw e;
				}
				public void fatalError(SAXParseException e) throws SAXParseException {
					error(e);
				}
			});
			// Validates the serialized bytes, so it checks exactly what the transformer wrote.
			validador.validate(new StreamSource(new ByteArrayInputStream(xml.toByteArray())));
		} catch (ExceptionAlerta e) {
			throw e;
		} catch (Exception e) {
			if (errores.length() == 0) // el primer error de validacion ya quedo registrado
				errores.append(e.getMessage());
		}
		// Validation errors take precedence: an invalid document returns its message even when
		// some schemas were missing.
		if (errores.length() > 0) {
			Bitacora.escribeError("ESQUEMA " + pathXml + " -> " + errores);
			return "Esquema no valido (" + pathXml + "): " + errores;
		}
		// A document that is valid against the schemas found still raises an alert when some of
		// its schemas are missing.
		if (!faltantes.isEmpty())
			throw new ExceptionAlerta(1028, "No se encontraron en la carpeta " + carpeta + " los esquemas:" + faltantes);
		return "";
	}
}
