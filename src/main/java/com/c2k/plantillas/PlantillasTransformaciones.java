package com.c2k.plantillas;

import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.utils.log.Bitacora;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.StringWriter;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Transformaciones con plantillas XSLT que se leen del disco en cada llamada
 * (complementos, addendas, cadenas originales no precargadas).
 */
public class PlantillasTransformaciones {

	/**
	 * Verifica que la plantilla de la cadena original este en la carpeta; si no esta
	 * se descarga del url indicado junto con las plantillas que incluye.
	 * @param carpeta carpeta donde se guarda la plantilla (co_cfdi33, co_tfd11...)
	 * @param nombre nombre del archivo de la plantilla
	 * @param url direccion de donde se descarga
	 * @throws ExceptionPocoEsperada
	 */
	public void existeEsquemaCadOrg(String carpeta, String nombre, String url) throws ExceptionPocoEsperada {
		// An existing file is neither downloaded again nor checked. This also stops the recursion
		// for an include that is already saved.
		if (new File(carpeta, nombre).exists())
			return;
		try {
			Bitacora.escribeLog("Descargando plantilla " + url + " en " + carpeta);
			new File(carpeta).mkdirs();
			String xslt;
			try (InputStream in = new URL(url).openStream()) {
				xslt = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
			// Las plantillas incluidas se descargan a la misma carpeta y se referencian por nombre
			Matcher m = Pattern.compile("(?:include|import)\\s+href=\"([^\"]+)\"").matcher(xslt);
			while (m.find()) {
				String href = m.group(1);
				// The file name after the last slash, such as "u.xsl" from "a/b/u.xsl", is saved
				// next to the parent.
				String local = href.substring(href.lastIndexOf('/') + 1);
				// A relative href is resolved against the parent's url, and included files are
				// saved before the parent.
				existeEsquemaCadOrg(carpeta, local, new URL(new URL(url), href).toString());
				// Rewriting the href to the bare name lets the saved plantilla find its includes
				// in the same folder.
				xslt = xslt.replace("\"" + href + "\"", "\"" + local + "\"");
			}
			// Written only after every include succeeded, so a failed download leaves no file and
			// the next call retries.
			Files.write(new File(carpeta, nombre).toPath(), xslt.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			// Failures in nested includes are wrapped again at each level, all with code 1040.
			throw new ExceptionPocoEsperada(1040, e.getMessage() + " [PlantillasTransformaciones.existeEsquemaCadOrg(url=" + url + ")]", e);
		}
	}

	/**
	 * Aplica la plantilla xsl al xml dado
	 * @param xml documento de entrada
	 * @param xsl ruta de la plantilla
	 * @return documento transformado
	 * @throws ExceptionPocoEsperada
	 */
	public String transformaXml(String xml, String xsl) throws ExceptionPocoEsperada {
		try {
			return transforma(TransformerFactory.newInstance(), xml, xsl);
		} catch (Exception e) {
			throw new ExceptionPocoEsperada(1016, e.getMessage() + " [PlantillasTransformaciones.transformaXml(plantilla=" + xsl + ")]", e);
		}
	}

	/**
	 * Aplica una plantilla XSLT 2.0 (Saxon) al xml dado
	 * @param xml documento de entrada
	 * @param xsl ruta de la plantilla
	 * @return documento transformado
	 * @throws ExceptionPocoEsperada
	 */
	public String transformaXml20(String xml, String xsl) throws ExceptionPocoEsperada {
		try {
			// The Saxon factory is used for XSLT 2.0 regardless of the JAXP default.
			return transforma(new net.sf.saxon.TransformerFactoryImpl(), xml, xsl);
		} catch (Exception e) {
			throw new ExceptionPocoEsperada(1016, e.getMessage() + " [PlantillasTransformaciones.transformaXml20(plantilla=" + xsl + ")]", e);
		}
	}

	/**
	 * Obtiene la cadena original con la plantilla carpeta/nombre
	 * @param xml documento del que se saca la cadena
	 * @param carpeta carpeta de la plantilla
	 * @param nombre nombre de la plantilla
	 * @return cadena original
	 * @throws ExceptionPocoEsperada
	 */
	public String transCadOrig(String xml, String carpeta, String nombre) throws ExceptionPocoEsperada {
		try {
			return transforma(TransformerFactory.newInstance(), xml, carpeta + File.separator + nombre);
		} catch (Exception e) {
			throw new ExceptionPocoEsperada(1040, e.getMessage() + " [PlantillasTransformaciones.transCadOrig(plantilla=" + carpeta + File.separator + nombre + ")]", e);
		}
	}

	/**
	 * The plantilla is compiled from disk on each call, so changes to the file take effect right
	 * away.
	 */
	private String transforma(TransformerFactory fabrica, String xml, String xsl) throws Exception {
		// Because the source comes from a File, includes in the plantilla resolve relative to its
		// own folder.
		Transformer transformer = fabrica.newTransformer(new StreamSource(new File(xsl)));
		transformer.setOutputProperty(OutputKeys.INDENT, "no");
		StringWriter writer = new StringWriter();
		// The input string is parsed from its UTF-8 bytes.
		transformer.transform(new StreamSource(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))), new StreamResult(writer));
		return writer.toString();
	}
}
