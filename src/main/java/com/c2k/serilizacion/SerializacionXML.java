/*
 * Converts between XML text or files and JAXB-bound objects for invoices (CFDI 3 and 3.3
 * Comprobante), retentions, fiscal stamps, stamping, cancellation and publish responses, licenses,
 * a blacklist and backups. Every method builds a new JAXBContext for a single class. It then
 * either unmarshals from UTF-8 bytes of a string or from a file, or marshals with formatted output
 * to a StringWriter or a file. Most string marshallers strip the standalone attribute from the XML
 * declaration, while the invoice marshallers pass their output through EditarNamespace instead. No
 * state is kept between calls, and the blacklist reader and writer share the relative path
 * "src/ListaNegra.xml", resolved against the process working directory.
 */
package com.c2k.serilizacion;

import com.c2k.c2v.HaspInfo;
import com.c2k.cancelacion.masterCancela.MasTimbrado;
import com.c2k.cancelacion.objeto.RespuestaCancelarCfdi;
import com.c2k.listaNegra.objeto.ListBlack;
import com.c2k.nube.C2K;
import com.c2k.respuestaPublicar.RespuestaPublicarCfdi;
import com.c2k.respuestaTimbre.RespuestaTimbrarCfdi;
import com.c2k.respuestaKey.RespuestaGetKey;
import com.c2k.retenciones.Retenciones;
import com.c2k.timbreDigital.TimbreFiscalDigital;
import com.c2k.xml.namespace.EditarNamespace;
import com.c2k.xml.objetoSerializado.ComprobanteEsquema;
import com.c2k.xml.respaldos.Respaldos2000;
import com.quarilio.sentinelldk.License;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import mx.gob.sat.cfd._3.Comprobante;

import org.jdom2.JDOMException;

/**
 * Has no fields, so methods may be called in any order and on any instance; each call pays the
 * cost of creating its own JAXBContext.
 */
public class SerializacionXML {

	/**
	 * Writes the wrapped CFDI 3 Comprobante to rutaArchivo, then lets EditarNamespace rework that
	 * same file using the wrapper's timbre. The context knows only the CFDI 3 class, so
	 * getComprobante() must return an instance of it. An existing file at the path is truncated.
	 */
	public void escribeArchivoSerializa(ComprobanteEsquema comprobante, String rutaArchivo) throws JAXBException, IOException, JDOMException {
		JAXBContext contexto = JAXBContext.newInstance(mx.gob.sat.cfd._3.Comprobante.class);
		Marshaller marshaller = contexto.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		// Emits xsi:schemaLocation on the root element, taken from the wrapper; the value is a
		// space-separated list of namespace and schema-location pairs.
		marshaller.setProperty(Marshaller.JAXB_SCHEMA_LOCATION, comprobante.getEsquema());

		FileOutputStream fos= new FileOutputStream(rutaArchivo);
		marshaller.marshal(comprobante.getComprobante(), fos);
		// The stream must be closed before EditarNamespace opens the same path, so the written
		// bytes are complete and the file handle is released.
		fos.close();


		//Esto es para editar el NamespaceSpace  en el archivo
		new EditarNamespace().obtenerNamesSpace(rutaArchivo, comprobante.getTimbre());
	}

	/**
	 * Parses XML text into a CFDI 3 Comprobante and wraps it in a new ComprobanteEsquema. Only the
	 * comprobante is set; the wrapper's other fields keep whatever the default constructor gives
	 * them.
	 */
	public ComprobanteEsquema obtenerObjComp(String inputStream) throws JAXBException, JDOMException, IOException {
		InputStream is = null;
		ComprobanteEsquema objEsque= new ComprobanteEsquema();

		JAXBContext contexto;
		Unmarshaller unmarshaller;
		contexto = JAXBContext.newInstance(mx.gob.sat.cfd._3.Comprobante.class);
		unmarshaller = contexto.createUnmarshaller();


		is = new ByteArrayInputStream (inputStream.getBytes("utf-8"));
		// The text is turned into UTF-8 bytes, but the parser decodes by the document's own
		// declaration. So if the string declares encoding ISO-8859-1 and contains "ñ", the two
		// UTF-8 bytes C3 B1 are read as two separate characters.
		objEsque.setComprobante((Comprobante) unmarshaller.unmarshal(is));
		return objEsque;

	}

	/**
	 * Parses C2V XML text into a HaspInfo using the same UTF-8 byte path as obtenerObjComp.
	 */
	public HaspInfo obtenerObjC2V(String inputStream) throws JAXBException, JDOMException, IOException {
		InputStream is = null;

		JAXBContext contexto = JAXBContext.newInstance(HaspInfo.class);
		Unmarshaller unmarshaller = contexto.createUnmarshaller();
		is = new ByteArrayInputStream (inputStream.getBytes("utf-8"));
		return(HaspInfo) unmarshaller.unmarshal(is);
	}

	/**
	 * Parses cancellation master XML text into a MasTimbrado.
	 */
	public MasTimbrado obtenerObjMasTimbrado(String inputStream) throws JAXBException, JDOMException, IOException {
		InputStream is = null;

		JAXBContext contexto = JAXBContext.newInstance(MasTimbrado.class);
		Unmarshaller unmarshaller = contexto.createUnmarshaller();
		is = new ByteArrayInputStream (inputStream.getBytes("utf-8"));
		return(MasTimbrado) unmarshaller.unmarshal(is);
	}

	/**
	 * Parses XML text into the cloud C2K object; obtenerSerializaRespUsuarios performs the reverse
	 * conversion.
	 */
	public C2K obtenerObjC2Knube(String inputStream) throws JAXBException, JDOMException, IOException {
		InputStream is = null;

		JAXBContext contexto = JAXBContext.newInstance(C2K.class);
		Unmarshaller unmarshaller = contexto.createUnmarshaller();
		is = new ByteArrayInputStream (inputStream.getBytes("utf-8"));
		return(C2K) unmarshaller.unmarshal(is);
	}

	/**
	 * Reads the blacklist from a path relative to the working directory. If the file is missing or
	 * malformed, unmarshal throws a JAXBException.
	 */
	public ListBlack obtenerListaNegra() throws JAXBException, JDOMException, IOException {

		JAXBContext contexto = JAXBContext.newInstance(ListBlack.class);
		Unmarshaller unmarshaller = contexto.createUnmarshaller();
		return(ListBlack) unmarshaller.unmarshal(new File("src/ListaNegra.xml"));
	}

	/**
	 * Overwrites the file read by obtenerListaNegra, so a read, modify and write cycle round-trips
	 * the list. The finally block closes the stream even when marshal fails, which can leave a
	 * partly written file.
	 */
	public void escribirListaNegra(ListBlack listBlack) throws JAXBException, JDOMException, IOException {

		JAXBContext contexto = JAXBContext.newInstance(ListBlack.class);
		Marshaller marshaller = contexto.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
		FileOutputStream fos = new FileOutputStream("src/ListaNegra.xml");
		try {
			marshaller.marshal(listBlack, fos);
		} finally {
			fos.close();
		}

	}

	/**
	 * Same parse as obtenerObjComp but returns the bare CFDI 3 Comprobante without the
	 * ComprobanteEsquema wrapper.
	 */
	public Comprobante obtenerCompLight(String inputStream) throws JAXBException, JDOMException, IOException {
		InputStream is = null;

		JAXBContext contexto;
		Unmarshaller unmarshaller;
		contexto = JAXBContext.newInstance(Comprobante.class);
		unmarshaller = contexto.createUnmarshaller();
		is = new ByteArrayInputStream (inputStream.getBytes("utf-8"));
		return (Comprobante) unmarshaller.unmarshal(is);
	}

	/**
	 * CFDI 3.3 counterpart of obtenerCompLight. The context is bound only to the _33 class, so the
	 * caller picks the method that matches the document's version.
	 */
	public mx.gob.sat.cfd._33.Comprobante obtenerCompLight33(String inputStream) throws JAXBException, JDOMException, IOException {
		InputStream is = null;

		JAXBContext contexto;
		Unmarshaller unmarshaller;
		contexto = JAXBContext.newInstance(mx.gob.sat.cfd._33.Comprobante.class);
		unmarshaller = contexto.createUnmarshaller();
		is = new ByteArrayInputStream (inputStream.getBytes("utf-8"));
		return (mx.gob.sat.cfd._33.Comprobante) unmarshaller.unmarshal(is);
	}

	/**
	 * Parses retention XML text into Retenciones.
	 */
	public Retenciones obtenerRetenLight(String inputStream) throws JAXBException, JDOMException, IOException {
		InputStream is = null;

		JAXBContext contexto;
		Unmarshaller unmarshaller;
		contexto = JAXBContext.newInstance(Retenciones.class);
		unmarshaller = contexto.createUnmarshaller();
		is = new ByteArrayInputStream (inputStream.getBytes("utf-8"));
		return(Retenciones) unmarshaller.unmarshal(is);
	}

	/**
	 * Reads from a File, not a string, and returns the unmarshalled exceptions object.
	 */
	public com.c2k.excepciones.C2K obtenerObjExcepcion(File inputStream) throws JAXBException, JDOMException, IOException {
		com.c2k.excepciones.C2K exepciones= new com.c2k.excepciones.C2K();
		JAXBContext contexto;
		Unmarshaller unmarshaller;
		contexto = JAXBContext.newInstance(com.c2k.excepciones.C2K.class);
		unmarshaller = contexto.createUnmarshaller();
		exepciones =(com.c2k.excepciones.C2K) unmarshaller.unmarshal(inputStream);

		return exepciones;
	}

	/**
	 * Parses a fiscal digital stamp from XML text into the timbreDigital TimbreFiscalDigital.
	 */
	public TimbreFiscalDigital obtenerObjTDF(String inputStream) throws UnsupportedEncodingException, JAXBException, IOException {

		TimbreFiscalDigital timbre = new TimbreFiscalDigital();
		InputStream is = null;
		is = new ByteArrayInputStream(inputStream.getBytes("utf-8"));

		JAXBContext contexto;
		Unmarshaller unmarshaller;
		contexto = JAXBContext.newInstance(TimbreFiscalDigital.class);
		unmarshaller = contexto.createUnmarshaller();
		timbre  = (TimbreFiscalDigital)unmarshaller.unmarshal(is);
		// On a ByteArrayInputStream, reset rewinds to the start; the returned object is already
		// fully built at this point.
		is.reset();
		return timbre;
	}

	/**
	 * Same parse as obtenerObjTDF but bound to the timbreDigital11 class, so the caller chooses
	 * the method by stamp version.
	 */
	public com.c2k.timbreDigital11.TimbreFiscalDigital obtenerObjTDF11(String inputStream) throws UnsupportedEncodingException, JAXBException, IOException {

		com.c2k.timbreDigital11.TimbreFiscalDigital timbre = new com.c2k.timbreDigital11.TimbreFiscalDigital();
		InputStream is = null;
		is = new ByteArrayInputStream(inputStream.getBytes("utf-8"));

		JAXBContext contexto;
		Unmarshaller unmarshaller;
		contexto = JAXBContext.newInstance(com.c2k.timbreDigital11.TimbreFiscalDigital.class);
		unmarshaller = contexto.createUnmarshaller();
		timbre  = (com.c2k.timbreDigital11.TimbreFiscalDigital)unmarshaller.unmarshal(is);
		is.reset();
		return timbre;
	}

	/**
	 * Marshals a stamping response to indented XML text and removes the standalone attribute from
	 * the declaration.
	 */
	public String obtenerSerializaRespuestaTimbrar(RespuestaTimbrarCfdi objRespuesta) throws JAXBException{
		String retorno="";

		JAXBContext contexto = JAXBContext.newInstance(RespuestaTimbrarCfdi.class);
		Marshaller marshaller = contexto.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

		StringWriter sw = new StringWriter();
		marshaller.marshal(objRespuesta, sw);
		retorno = sw.toString();
		// Both spellings are tried because replace leaves the text unchanged when absent; for
		// example, `<?xml version="1.0" encoding="UTF-8" standalone="yes"?>` becomes `<?xml
		// version="1.0" encoding="UTF-8" ?>` with a space left before the closing mark.
		retorno = retorno.replace("standalone=\"true\"", "");
		retorno = retorno.replace("standalone=\"yes\"", "");
		return retorno;
	}

	/**
	 * Marshals the cloud C2K users response with the same standalone stripping.
	 */
	public String obtenerSerializaRespUsuarios(C2K objRespuesta) throws JAXBException{
		String retorno="";

		JAXBContext contexto = JAXBContext.newInstance(C2K.class);
		Marshaller marshaller = contexto.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

		StringWriter sw = new StringWriter();
		marshaller.marshal(objRespuesta, sw);
		retorno = sw.toString();
		retorno = retorno.replace("standalone=\"true\"", "");
		retorno = retorno.replace("standalone=\"yes\"", "");
		return retorno;
	}

	/**
	 * Overloads the stamping method's name for cancellation responses; Java selects it by the
	 * argument's static type RespuestaCancelarCfdi.
	 */
	public String obtenerSerializaRespuestaTimbrar(RespuestaCancelarCfdi objRespuesta) throws JAXBException{
		String retorno="";

		JAXBContext contexto = JAXBContext.newInstance(RespuestaCancelarCfdi.class);
		Marshaller marshaller = contexto.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

		StringWriter sw = new StringWriter();
		marshaller.marshal(objRespuesta, sw);
		retorno = sw.toString();
		retorno = retorno.replace("standalone=\"true\"", "");
		retorno = retorno.replace("standalone=\"yes\"", "");
		return retorno;
	}

	
	/**
	 * Marshals a publish response with the same standalone stripping.
	 */
	public String obtenerSerializaRespuestaPublicarSaldos(RespuestaPublicarCfdi objRespuesta) throws JAXBException{
		String retorno="";

		JAXBContext contexto = JAXBContext.newInstance(RespuestaPublicarCfdi.class);
		Marshaller marshaller = contexto.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

		StringWriter sw = new StringWriter();
		marshaller.marshal(objRespuesta, sw);
		retorno = sw.toString();
		retorno = retorno.replace("standalone=\"true\"", "");
		retorno = retorno.replace("standalone=\"yes\"", "");
		return retorno;
	}

	/**
	 * Marshals the top-level sentinelldk License. The sladmin and sluser License classes below are
	 * distinct types, and each context knows only its own class.
	 */
	public String obtenerSerializaLicense(License objLicense) throws JAXBException{
		String retorno="";
		JAXBContext contexto = JAXBContext.newInstance(License.class);
		Marshaller marshaller = contexto.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

		StringWriter sw = new StringWriter();
		marshaller.marshal(objLicense, sw);
		retorno = sw.toString();
		retorno = retorno.replace("standalone=\"true\"", "");
		retorno = retorno.replace("standalone=\"yes\"", "");
		return retorno;
	}

	/**
	 * Admin License variant, with output handled the same way.
	 */
	public String obtenerSerializaLicenseAdmin(com.quarilio.sentinelldk.sladmin.License objLicense) throws JAXBException{
		String retorno="";
		JAXBContext contexto = JAXBContext.newInstance(com.quarilio.sentinelldk.sladmin.License.class);
		Marshaller marshaller = contexto.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

		StringWriter sw = new StringWriter();
		marshaller.marshal(objLicense, sw);
		retorno = sw.toString();
		retorno = retorno.replace("standalone=\"true\"", "");
		retorno = retorno.replace("standalone=\"yes\"", "");
		return retorno;
	}

	/**
	 * User License variant, with output handled the same way.
	 */
	public String obtenerSerializaLicenseUser(com.quarilio.sentinelldk.sluser.License objLicense) throws JAXBException{
		String retorno="";
		JAXBContext contexto = JAXBContext.newInstance(com.quarilio.sentinelldk.sluser.License.class);
		Marshaller marshaller = contexto.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

		StringWriter sw = new StringWriter();
		marshaller.marshal(objLicense, sw);
		retorno = sw.toString();
		retorno = retorno.replace("standalone=\"true\"", "");
		retorno = retorno.replace("standalone=\"yes\"", "");
		return retorno;
	}


	/**
	 * Marshals a CFDI 3 Comprobante and returns the string form of EditarNamespace's rework of
	 * that text. Unlike the other string marshallers it does no standalone stripping here, and
	 * unlike escribeArchivoSerializa it sets no schema location.
	 */
	public String obtenerStringComprobante(Comprobante objComprobanteLigth) throws JAXBException, JDOMException, IOException{
		String retorno="";
		JAXBContext contexto = JAXBContext.newInstance(Comprobante.class);
		Marshaller marshaller = contexto.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

		StringWriter sw = new StringWriter();
		marshaller.marshal(objComprobanteLigth, sw);
		retorno = new EditarNamespace().recorreNamespace(sw.toString()).toString();
		return retorno;
	}

	/**
	 * CFDI 3.3 counterpart of obtenerStringComprobante, with the context bound to the _33 class.
	 */
	public String obtenerStringComprobante33(mx.gob.sat.cfd._33.Comprobante objComprobanteLigth) throws JAXBException, JDOMException, IOException{
		String retorno="";
		JAXBContext contexto = JAXBContext.newInstance(mx.gob.sat.cfd._33.Comprobante.class);
		Marshaller marshaller = contexto.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

		StringWriter sw = new StringWriter();
		marshaller.marshal(objComprobanteLigth, sw);
		retorno = new EditarNamespace().recorreNamespace(sw.toString()).toString();
		return retorno;
	}


	/**
	 * Marshals a timbreDigital stamp with standalone stripping; it declares the broad Exception
	 * even though the body raises only JAXBException.
	 */
	public String obtenerStringTimbreTFD(TimbreFiscalDigital objRespuesta) throws Exception{
		String retorno="";
		JAXBContext contexto = JAXBContext.newInstance(TimbreFiscalDigital.class	);
		Marshaller marshaller = contexto.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

		StringWriter sw = new StringWriter();
		marshaller.marshal(objRespuesta, sw);
		retorno = sw.toString();
		retorno = retorno.replace("standalone=\"true\"", "");
		retorno = retorno.replace("standalone=\"yes\"", "");
		return retorno;
	}

	/**
	 * Marshals a key response with the same standalone stripping.
	 */
	public String obtenerSerializaRespuestaKey(RespuestaGetKey objRespuestaGetKey) throws JAXBException{
		String retorno="";
		JAXBContext contexto = JAXBContext.newInstance(RespuestaGetKey.class	);
		Marshaller marshaller = contexto.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

		StringWriter sw = new StringWriter();
		marshaller.marshal(objRespuestaGetKey, sw);
		retorno = sw.toString();
		retorno = retorno.replace("standalone=\"true\"", "");
		retorno = retorno.replace("standalone=\"yes\"", "");
		return retorno;
	}

	/**
	 * Parses backup XML text into Respaldos2000; getStringRespaldos performs the reverse
	 * conversion.
	 */
	public Respaldos2000 getObjectRespaldos(String inputStream) throws JAXBException, JDOMException, IOException {
		InputStream is = null;
		JAXBContext contexto = JAXBContext.newInstance(Respaldos2000.class	);
		Unmarshaller unmarshaller = contexto.createUnmarshaller();
		is = new ByteArrayInputStream (inputStream.getBytes("utf-8"));
		return (Respaldos2000) unmarshaller.unmarshal(is);
	}
	
	/**
	 * Marshals backups back to text with standalone stripping, so output from this method can be
	 * fed to getObjectRespaldos.
	 */
	public String getStringRespaldos(Respaldos2000 objRespaldos) throws JAXBException{
		String retorno="";
		JAXBContext contexto = JAXBContext.newInstance(Respaldos2000.class	);
		Marshaller marshaller = contexto.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

		StringWriter sw = new StringWriter();
		marshaller.marshal(objRespaldos, sw);
		retorno = sw.toString();
		retorno = retorno.replace("standalone=\"true\"", "");
		retorno = retorno.replace("standalone=\"yes\"", "");
		return retorno;
	}

}
