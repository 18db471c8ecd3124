/*
 * Turns XML text into objects for SAT 3.x and 3.3 invoices, retention documents, stamps,
 * bulk-stamping requests, cloud user data and license info, and turns response and license objects
 * back into XML text. Each call delegates to a fresh SerializacionXML. Parse methods catch every
 * exception and rethrow it as ExceptionPocoEsperada with a numeric code and the input text in the
 * message, while serialize methods let JAXBException through unchanged. The estaBienHecho checks
 * validate an already parsed document and trim its seal, so a caller parses first and checks
 * second. regresaComprobanteTimbrado writes a backup copy under a respaldos tree and returns that
 * file's contents.
 */
package com.c2k.serializacion.call;

import com.c2k.c2v.HaspInfo;
import com.c2k.cancelacion.masterCancela.MasTimbrado;
import com.c2k.cancelacion.objeto.RespuestaCancelarCfdi;
import com.c2k.exceptiones.ExceptionControlada;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.leerArchBytes.leerArchivo;
import com.c2k.listaNegra.objeto.ListBlack;
import com.c2k.nube.C2K;
import com.c2k.obtencionTimbreXml.ObtenerTimbreElemento;
import com.c2k.respuestaPublicar.RespuestaPublicarCfdi;
import com.c2k.respuestaTimbre.RespuestaTimbrarCfdi;
import com.c2k.respuestaKey.RespuestaGetKey;
import com.c2k.retenciones.Retenciones;
import com.c2k.serilizacion.SerializacionXML;
import com.c2k.timbreDigital.TimbreFiscalDigital;
import com.c2k.xml.objetoSerializado.ComprobanteEsquema;
import com.quarilio.sentinelldk.License;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.xml.bind.JAXBException;

import mx.gob.sat.cfd._3.Comprobante;

import org.jdom2.JDOMException;

/**
 * Holds no fields and each method builds its own SerializacionXML, so one instance carries no
 * state from one call to the next and can be reused freely.
 */
public class PrincipalXMLParser {

	/**
	 * Parses a preCFDI string into the full ComprobanteEsquema wrapper. Every failure, checked or
	 * unchecked, becomes code 42 with the whole input embedded in the message, so a large input
	 * gives an equally large message.
	 */
	public ComprobanteEsquema regresaComprobante(String preCFDI)
			throws ExceptionPocoEsperada {
		try {
			return new SerializacionXML().obtenerObjComp(preCFDI);
		} catch (JAXBException e) {
			throw new ExceptionPocoEsperada(42 , "Error no se pudo Deserializar el String del preCFDI!"+" en PrincipalXMLParser.regresaComprobante("+preCFDI+") " , e);
		} catch (JDOMException e) {
			throw new ExceptionPocoEsperada(42 , "Error no se pudo Deserializar el String del preCFDI!"+" en PrincipalXMLParser.regresaComprobante("+preCFDI+") " , e);
		} catch (IOException e) {
			throw new ExceptionPocoEsperada(42 , "Error no se pudo Deserializar el String del preCFDI!"+" en PrincipalXMLParser.regresaComprobante("+preCFDI+") " , e);
		} catch (Exception e) {
			throw new ExceptionPocoEsperada(42 , "Error no se pudo Deserializar el String del preCFDI!"+" en PrincipalXMLParser.regresaComprobante("+preCFDI+") " , e);
		}
	}

	/**
	 * Same flow as regresaComprobante but returns the lighter 3.x Comprobante built by
	 * obtenerCompLight; every failure maps to code 42.
	 */
	public Comprobante regresaComproLight(String preCFDI)
			throws ExceptionPocoEsperada {
		try {
			return new SerializacionXML().obtenerCompLight(preCFDI);
		} catch (JAXBException e) {
			throw new ExceptionPocoEsperada(42 , "Error no se pudo Deserializar el String del preCFDI!"+" en PrincipalXMLParser.regresaComproLight("+preCFDI+") " , e);
		} catch (JDOMException e) {
			throw new ExceptionPocoEsperada(42 , "Error no se pudo Deserializar el String del preCFDI!"+" en PrincipalXMLParser.regresaComproLight("+preCFDI+") " , e);
		} catch (IOException e) {
			throw new ExceptionPocoEsperada(42 , "Error no se pudo Deserializar el String del preCFDI!"+" en PrincipalXMLParser.regresaComproLight("+preCFDI+") " , e);
		} catch (Exception e) {
			throw new ExceptionPocoEsperada(42 , "Error no se pudo Deserializar el String del preCFDI!"+" en PrincipalXMLParser.regresaComproLight("+preCFDI+") " , e);
		}
	}

	/**
	 * The 3.3 counterpart of regresaComproLight, returning the _33 Comprobante from
	 * obtenerCompLight33.
	 */
	public mx.gob.sat.cfd._33.Comprobante regresaComproLight33(String preCFDI)
			throws ExceptionPocoEsperada {
		try {
			return new SerializacionXML().obtenerCompLight33(preCFDI);
		} catch (JAXBException e) {
			throw new ExceptionPocoEsperada(42 , "Error no se pudo Deserializar el String del preCFDI!"+" en PrincipalXMLParser.regresaComproLight33("+preCFDI+") " , e);
		} catch (JDOMException e) {
			throw new ExceptionPocoEsperada(42 , "Error no se pudo Deserializar el String del preCFDI!"+" en PrincipalXMLParser.regresaComproLight33("+preCFDI+") " , e);
		} catch (IOException e) {
			throw new ExceptionPocoEsperada(42 , "Error no se pudo Deserializar el String del preCFDI!"+" en PrincipalXMLParser.regresaComproLight33("+preCFDI+") " , e);
		} catch (Exception e) {
			// A NumberFormatException gets its own code 71 and a message carrying the parser's
			// detail instead of the raw input, so callers can tell a bad numeric value apart from
			// unreadable XML; anything else falls back to code 42.
			if (e instanceof NumberFormatException) {
				throw new ExceptionPocoEsperada(71 , "Error no se pudo Deserializar el preCFDI, detalle: "+e.getMessage() , e);
			}else {
				throw new ExceptionPocoEsperada(42 , "Error no se pudo Deserializar el String del preCFDI!"+" en PrincipalXMLParser.regresaComproLight33("+preCFDI+") " , e);
			}
		}
	}
	
	/**
	 * Parses a retention document into Retenciones with the same wrapping; every failure maps to
	 * code 42.
	 */
	public Retenciones regresaRetencionesLight(String preCFDI)
			throws ExceptionPocoEsperada {
		try {
			return new SerializacionXML().obtenerRetenLight(preCFDI);
		} catch (JAXBException e) {
			throw new ExceptionPocoEsperada(42 , "Error no se pudo Deserializar el String del preCFDI!"+" en PrincipalXMLParser.regresaRetencionesLight("+preCFDI+") " , e);
		} catch (JDOMException e) {
			throw new ExceptionPocoEsperada(42 , "Error no se pudo Deserializar el String del preCFDI!"+" en PrincipalXMLParser.regresaRetencionesLight("+preCFDI+") " , e);
		} catch (IOException e) {
			throw new ExceptionPocoEsperada(42 , "Error no se pudo Deserializar el String del preCFDI!"+" en PrincipalXMLParser.regresaRetencionesLight("+preCFDI+") " , e);
		} catch (Exception e) {
			throw new ExceptionPocoEsperada(42 , "Error no se pudo Deserializar el String del preCFDI!"+" en PrincipalXMLParser.regresaRetencionesLight("+preCFDI+") " , e);
		}
	}
	
	/**
	 * Parses a bulk-stamping request string into MasTimbrado; every failure maps to code 42.
	 */
	public MasTimbrado regresaMasTimbrado(String cadena)
			throws ExceptionPocoEsperada {
		try {
			return new SerializacionXML().obtenerObjMasTimbrado(cadena);
		} catch (JAXBException e) {
			throw new ExceptionPocoEsperada(42 , "Error no se pudo Deserializar el String del preCFDI!"+" en PrincipalXMLParser.regresaMasTimbrado("+cadena+") " , e);
		} catch (JDOMException e) {
			throw new ExceptionPocoEsperada(42 , "Error no se pudo Deserializar el String del preCFDI!"+" en PrincipalXMLParser.regresaMasTimbrado("+cadena+") " , e);
		} catch (IOException e) {
			throw new ExceptionPocoEsperada(42 , "Error no se pudo Deserializar el String del preCFDI!"+" en PrincipalXMLParser.regresaMasTimbrado("+cadena+") " , e);
		} catch (Exception e) {
			throw new ExceptionPocoEsperada(42 , "Error no se pudo Deserializar el String del preCFDI!"+" en PrincipalXMLParser.regresaMasTimbrado("+cadena+") " , e);
		}
	}
	
	/**
	 * From here the serializing methods do no wrapping: a JAXBException from SerializacionXML
	 * reaches the caller unchanged.
	 */
	public String regresaRespuestaKey(RespuestaGetKey respuesta) throws JAXBException{
		return new SerializacionXML().obtenerSerializaRespuestaKey(respuesta);
	}
	
	public String regresaRespuestaTimbrado(RespuestaTimbrarCfdi respuesta) throws JAXBException{
		return new SerializacionXML().obtenerSerializaRespuestaTimbrar(respuesta);
	}
	
	public String regresaRespuestaUsuarios(C2K respuesta) throws JAXBException{
		return new SerializacionXML().obtenerSerializaRespUsuarios(respuesta);
	}
	
	/**
	 * Parses cloud user data into C2K; unlike the other parsers, every failure here carries code 0
	 * rather than 42.
	 */
	public C2K regresaC2Knube(String cadena)
			throws ExceptionPocoEsperada {
		try {
			return new SerializacionXML().obtenerObjC2Knube(cadena);
		} catch (JAXBException e) {
			throw new ExceptionPocoEsperada(0 , "Error no se pudo Deserializar el String del preCFDI!"+" en PrincipalXMLParser.regresaMasTimbrado("+cadena+") " , e);
		} catch (JDOMException e) {
			throw new ExceptionPocoEsperada(0 , "Error no se pudo Deserializar el String del preCFDI!"+" en PrincipalXMLParser.regresaMasTimbrado("+cadena+") " , e);
		} catch (IOException e) {
			throw new ExceptionPocoEsperada(0 , "Error no se pudo Deserializar el String del preCFDI!"+" en PrincipalXMLParser.regresaMasTimbrado("+cadena+") " , e);
		} catch (Exception e) {
			throw new ExceptionPocoEsperada(0 , "Error no se pudo Deserializar el String del preCFDI!"+" en PrincipalXMLParser.regresaMasTimbrado("+cadena+") " , e);
		}
	}
	
	/**
	 * Serializes a cancellation response through obtenerSerializaRespuestaTimbrar, the same
	 * SerializacionXML method name that regresaRespuestaTimbrado calls, here with a
	 * RespuestaCancelarCfdi argument.
	 */
	public String regresaRespuestaCancelacion(RespuestaCancelarCfdi respuesta) throws JAXBException{
		return new SerializacionXML().obtenerSerializaRespuestaTimbrar(respuesta);
	}
	
	public String regresaRespuestaPublicacionSaldos(RespuestaPublicarCfdi respuesta) throws JAXBException{
		return new SerializacionXML().obtenerSerializaRespuestaPublicarSaldos(respuesta);
	}
	
	/**
	 * Runs in two steps: ObtenerTimbreElemento first narrows the input to the stamp element, then
	 * obtenerObjTDF parses whatever cadena holds into a TimbreFiscalDigital. Any parse failure
	 * maps to code 47, and the message holds the possibly narrowed string.
	 */
	public TimbreFiscalDigital regresaTimbreFiscalDigitalObj(String cadena)
			throws ExceptionPocoEsperada {
		try {
			cadena = new ObtenerTimbreElemento().regresaCadenaTimbre(cadena);
		} catch (Exception e) {
			// si no se puede extraer el timbre se usa la cadena recibida
		}
		try {
			return  new SerializacionXML().obtenerObjTDF(cadena);
		}  catch (UnsupportedEncodingException e) {
			throw new ExceptionPocoEsperada(47 , "Error no se pudo Serializar el String del Timbre!"+" en SerializacionXML.obtenerObjTDF("+cadena+") " , e);
		} catch (JAXBException e) {
			throw new ExceptionPocoEsperada(47 , "Error no se pudo Serializar el String del Timbre!"+" en SerializacionXML.obtenerObjTDF("+cadena+") " , e);
		} catch (IOException e) {
			throw new ExceptionPocoEsperada(47 , "Error no se pudo Serializar el String del Timbre!"+" en SerializacionXML.obtenerObjTDF("+cadena+") " , e);
		} catch (Exception e) {
			throw new ExceptionPocoEsperada(47 , "Error no se pudo Serializar el String del Timbre!"+" en SerializacionXML.obtenerObjTDF("+cadena+") " , e);
		} 
	}
	
	/**
	 * Same two-step flow as regresaTimbreFiscalDigitalObj, but parses with obtenerObjTDF11 into
	 * the timbreDigital11 type; failures also map to code 47.
	 */
	public com.c2k.timbreDigital11.TimbreFiscalDigital regresaTimbreFiscalDigital11Obj(String cadena)
			throws ExceptionPocoEsperada {
		try {
			cadena = new ObtenerTimbreElemento().regresaCadenaTimbre(cadena);
		} catch (Exception e) {
			// si no se puede extraer el timbre se usa la cadena recibida
		}
		try {
			return  new SerializacionXML().obtenerObjTDF11(cadena);
		}  catch (UnsupportedEncodingException e) {
			throw new ExceptionPocoEsperada(47 , "Error no se pudo Serializar el String del Timbre!"+" en SerializacionXML.obtenerObjTDF("+cadena+") " , e);
		} catch (JAXBException e) {
			throw new ExceptionPocoEsperada(47 , "Error no se pudo Serializar el String del Timbre!"+" en SerializacionXML.obtenerObjTDF("+cadena+") " , e);
		} catch (IOException e) {
			throw new ExceptionPocoEsperada(47 , "Error no se pudo Serializar el String del Timbre!"+" en SerializacionXML.obtenerObjTDF("+cadena+") " , e);
		} catch (Exception e) {
			throw new ExceptionPocoEsperada(47 , "Error no se pudo Serializar el String del Timbre!"+" en SerializacionXML.obtenerObjTDF("+cadena+") " , e);
		} 
	}

	/**
	 * Loads the exception table from src/TablaExcepcionesC2K.xml, a relative path resolved against
	 * the process working directory, so starting the program from another folder points it at a
	 * different file. Every failure maps to code 48.
	 */
	public com.c2k.excepciones.C2K regresaExepciones() throws ExceptionPocoEsperada{
		try {
			return new SerializacionXML().obtenerObjExcepcion(new File("src/TablaExcepcionesC2K.xml"));
		} catch (JDOMException e) {
			throw new ExceptionPocoEsperada(48 , "Error no se pudo Serializar el String del TablaExcepcionesC2K.xml!"+" en TimbreFiscalDigital.regresaExepciones() " , e);
		} catch (JAXBException e) {
			throw new ExceptionPocoEsperada(48 , "Error no se pudo Serializar el String del TablaExcepcionesC2K.xml!"+" en TimbreFiscalDigital.regresaExepciones() " , e);
		} catch (IOException e) {
			throw new ExceptionPocoEsperada(48 , "Error no se pudo Serializar el String del TablaExcepcionesC2K.xml!"+" en TimbreFiscalDigital.regresaExepciones() " , e);
		} catch (Exception e) {
			throw new ExceptionPocoEsperada(48 , "Error no se pudo Serializar el String del TablaExcepcionesC2K.xml!"+" en TimbreFiscalDigital.regresaExepciones() " , e);
		} 
	}
	
	/**
	 * Reads the black list through obtenerListaNegra, which chooses its own source; every failure
	 * maps to code 48.
	 */
	public ListBlack regresaListaNegra() throws ExceptionPocoEsperada{
		try {
			return new SerializacionXML().obtenerListaNegra();
		} catch (JDOMException e) {
			throw new ExceptionPocoEsperada(48 , "Error no se pudo Serializar el String del ListaNegra.xml!"+" en TimbreFiscalDigital.regresaListaNegra() " , e);
		} catch (JAXBException e) {
			throw new ExceptionPocoEsperada(48 , "Error no se pudo Serializar el String del ListaNegra.xml!"+" en TimbreFiscalDigital.regresaListaNegra() " , e);
		} catch (IOException e) {
			throw new ExceptionPocoEsperada(48 , "Error no se pudo Serializar el String del ListaNegra.xml!"+" en TimbreFiscalDigital.regresaListaNegra() " , e);
		} catch (Exception e) {
			throw new ExceptionPocoEsperada(48 , "Error no se pudo Serializar el String del ListaNegra.xml!"+" en TimbreFiscalDigital.regresaListaNegra() " , e);
		} 
	}
	
	/**
	 * Writes the given list through escribirListaNegra. Together with regresaListaNegra this
	 * supports a load, modify and save cycle, and failures map to code 48.
	 */
	public void escribeListaNegra(ListBlack lista) throws ExceptionPocoEsperada{
		try {
			new SerializacionXML().escribirListaNegra(lista);
		} catch (JDOMException e) {
			throw new ExceptionPocoEsperada(48 , "Error no se pudo Serializar el String del ListaNegra.xml!"+" en TimbreFiscalDigital.escribeListaNegra() " , e);
		} catch (JAXBException e) {
			throw new ExceptionPocoEsperada(48 , "Error no se pudo Serializar el String del ListaNegra.xml!"+" en TimbreFiscalDigital.escribeListaNegra() " , e);
		} catch (IOException e) {
			throw new ExceptionPocoEsperada(48 , "Error no se pudo Serializar el String del ListaNegra.xml!"+" en TimbreFiscalDigital.escribeListaNegra() " , e);
		} catch (Exception e) {
			throw new ExceptionPocoEsperada(48 , "Error no se pudo Serializar el String del ListaNegra.xml!"+" en TimbreFiscalDigital.escribeListaNegra() " , e);
		} 
	}
	
	/**
	 * Checks run in a fixed order and the first failure wins: missing date 43, issuer RFC null,
	 * empty or under 5 characters 44, receiver RFC by the same rule 45, missing or empty seal 46,
	 * seal under 5 characters 41. The method also mutates its argument by trimming a long seal.
	 */
	public void estaBienHecho(Comprobante objectXML) throws ExceptionControlada{
		if (objectXML.getFecha() == null) {
			throw new ExceptionControlada(43 , "El precfdi no contiene Fecha");
		}
		if (objectXML.getEmisor().getRfc() == null || objectXML.getEmisor().getRfc().isEmpty() || objectXML.getEmisor().getRfc().length() < 5) {
			throw new ExceptionControlada(44 , "El precfdi no contiene RFC emisor");
		}
		if (objectXML.getReceptor().getRfc() == null || objectXML.getReceptor().getRfc().isEmpty() || objectXML.getReceptor().getRfc().length() < 5) {
			throw new ExceptionControlada(45 , "El precfdi no contiene RFC receptor");
		}
		if (objectXML.getSello() == null || objectXML.getSello().isEmpty()) {
			throw new ExceptionControlada(46 , "El precfdi no contiene sello");
		}else {
			if (objectXML.getSello().length() < 5) {
				throw new ExceptionControlada(41 , "El precfdi no contiene sello");
			}else {
				if (objectXML.getSello().length() >= 350) {
					// substring(0,349) keeps indexes 0 to 348, so a 350-character seal and a
					// 1000-character seal both end up exactly 349 characters long, while a
					// 349-character seal is left as it is.
					objectXML.setSello(objectXML.getSello().substring(0,349));
				}
			}
		}
	}
	
	/**
	 * Applies the same rules, codes and seal trim as the 3.x estaBienHecho to the 3.3 Comprobante.
	 */
	public void estaBienHecho33(mx.gob.sat.cfd._33.Comprobante objectXML) throws ExceptionControlada{
		if (objectXML.getFecha() == null) {
			throw new ExceptionControlada(43 , "El precfdi no contiene Fecha");
		}
		if (objectXML.getEmisor().getRfc() == null || objectXML.getEmisor().getRfc().isEmpty() || objectXML.getEmisor().getRfc().length() < 5) {
			throw new ExceptionControlada(44 , "El precfdi no contiene RFC emisor");
		}
		if (objectXML.getReceptor().getRfc() == null || objectXML.getReceptor().getRfc().isEmpty() || objectXML.getReceptor().getRfc().length() < 5) {
			throw new ExceptionControlada(45 , "El precfdi no contiene RFC receptor");
		}
		if (objectXML.getSello() == null || objectXML.getSello().isEmpty()) {
			throw new ExceptionControlada(46 , "El precfdi no contiene sello");
		}else {
			if (objectXML.getSello().length() < 5) {
				throw new ExceptionControlada(41 , "El precfdi no contiene sello");
			}else {
				if (objectXML.getSello().length() >= 350) {
					objectXML.setSello(objectXML.getSello().substring(0,349));
				}
			}
		}
	}
	
	/**
	 * Retention variant: the date comes from getFechaExp (code 43), and the issuer RFC only has to
	 * be non-null and non-empty (code 44), with no 5-character minimum.
	 */
	public void estaBienHecho(Retenciones objectXML) throws ExceptionControlada{
		if (objectXML.getFechaExp() == null) {
			throw new ExceptionControlada(43 , "El precfdi no contiene Fecha");
		}
		if (objectXML.getEmisor().getRFCEmisor() == null || objectXML.getEmisor().getRFCEmisor().isEmpty()) {
			throw new ExceptionControlada(44 , "El precfdi no contiene RFC emisor");
		}
		// si no hay receptor nacional ni extranjero
		if ((objectXML.getReceptor() == null || objectXML.getReceptor().getNacional() == null) && (objectXML.getReceptor() == null || objectXML.getReceptor().getExtranjero() == null)) {
			throw new ExceptionControlada(55 , "Se requiere el Receptor ya sea Extranjero o Nacional");
		}
		// A missing totals block or a missing total operation amount is reported with code 0.
		if (objectXML.getTotales() == null || objectXML.getTotales().getMontoTotOperacion() == null) {
			throw new ExceptionControlada(0 , "El precfdi no contiene Monto de operacion");
		}
		// Seal rules match the invoice checks: 46 when absent or empty, 41 under 5 characters, and
		// trimmed to 349 characters from 350 up.
		if (objectXML.getSello() == null || objectXML.getSello().isEmpty()) {
			throw new ExceptionControlada(46 , "El precfdi no contiene sello");
		}else {
			if (objectXML.getSello().length() < 5) {
				throw new ExceptionControlada(41 , "El precfdi no contiene sello");
			}else {
				if (objectXML.getSello().length() >= 350) {
					objectXML.setSello(objectXML.getSello().substring(0,349));
				}
			}
		}
	}
	
	/**
	 * Builds the backup path respaldos/<yyyy>/<Spanish month name>/<issuer RFC> relative to the
	 * working directory and rejects it if it resolves outside respaldos. It then creates any
	 * missing folders, writes the serialized comprobante there and returns the file read back as
	 * one string.
	 */
	public String regresaComprobanteTimbrado(ComprobanteEsquema comprobante) throws Exception{
		String formato = "yyyy";
		String formatoMes = "MM";
		
		SerializacionXML serial = new SerializacionXML();

		SimpleDateFormat dateFormat = new SimpleDateFormat(formato);
		SimpleDateFormat dateFormatMes = new SimpleDateFormat(formatoMes);
		String mes = "";
		// The "MM" pattern gives a two-digit month with a leading zero, which is why the cases run
		// "01" to "12"; in March the format gives "03", so mes becomes "marzo".
		switch (dateFormatMes.format(new Date())) {
		case "01":
			mes = "enero";
			break;
		case "02":
			mes = "febrero";
			break;
		case "03":
			mes = "marzo";
			break;
		case "04":
			mes = "abril";
			break;
		case "05":
			mes = "mayo";
			break;
		case "06":
			mes = "junio";
			break;
		case "07":
			mes = "julio";
			break;
		case "08":
			mes = "agosto";
			break;
		case "09":
			mes = "septiembre";
			break;
		case "10":
			mes = "octubre";
			break;
		case "11":
			mes = "noviembre";
			break;
		case "12":
			mes = "diciembre";
			break;
		default:
			break;
		}
		
		
		// The issuer RFC becomes a folder name. For an issuer RFC R in March the folder is
		// respaldos/<yyyy>/marzo/R, so a value with path segments would move the file, which the
		// containment check below catches.
		String directorio =  "respaldos/"+dateFormat.format(new Date())+"/"+mes+"/"+comprobante.getComprobante().getEmisor().getRfc();
		// The file name joins the issuer RFC, the receiver RFC and Date.toString() with hyphens,
		// with slashes removed. Date.toString() only goes down to seconds, so two backups for the
		// same pair within one second get the same name.
		String archivo = directorio+"/"+comprobante.getComprobante().getEmisor().getRfc()+"-"+comprobante.getComprobante().getReceptor().getRfc()+"-"+new Date().toString().replace("/", "") +".xml";
		
		File base = new File("respaldos");
		File folder = new File(directorio);
		// Both the folder and the full file path are checked, because the receiver RFC appears
		// only in the file name. A receiver RFC such as "../x" resolves outside respaldos and
		// raises IOException before any folder is created.
		if (!estaDentroDe(base, folder) || !estaDentroDe(base, new File(archivo))) {
			throw new IOException("La ruta del respaldo no es valida para el RFC del comprobante");
		}
		// mkdirs creates the year, month and RFC levels in one call when they are missing.
		if (!folder.exists())
			folder.mkdirs();
		
		serial.escribeArchivoSerializa(comprobante, archivo);
		// The returned text is read back from disk, so the caller gets exactly what was written to
		// the backup file.
		return new leerArchivo().regresaCadenota(archivo);
	}
	
	/**
	 * Compares canonical paths, which resolve "." and ".." segments and symbolic links. The
	 * separator is appended to the base so that a sibling such as respaldos2 does not pass as a
	 * prefix match; the base path itself also fails, since it lacks that trailing separator.
	 */
	private static boolean estaDentroDe(File base, File ruta) throws IOException {
		String raiz = base.getCanonicalPath() + File.separator;
		return ruta.getCanonicalPath().startsWith(raiz);
	}
	
	/**
	 * Parses C2V license information into HaspInfo; every failure maps to code 42 with the c2v
	 * text in the message.
	 */
	public HaspInfo regresaC2V(String c2v)
			throws ExceptionPocoEsperada {
		try {
			return new SerializacionXML().obtenerObjC2V(c2v);
		} catch (JAXBException e) {
			throw new ExceptionPocoEsperada(42 , "Error no se pudo Deserializar el String del c2v!"+" en PrincipalXMLParser.regresaC2V("+c2v+") " , e);
		} catch (JDOMException e) {
			throw new ExceptionPocoEsperada(42 , "Error no se pudo Deserializar el String del c2v!"+" en PrincipalXMLParser.regresaC2V("+c2v+") " , e);
		} catch (IOException e) {
			throw new ExceptionPocoEsperada(42 , "Error no se pudo Deserializar el String del c2v!"+" en PrincipalXMLParser.regresaC2V("+c2v+") " , e);
		} catch (Exception e) {
			throw new ExceptionPocoEsperada(42 , "Error no se pudo Deserializar el String del c2v!"+" en PrincipalXMLParser.regresaC2V("+c2v+") " , e);
		}
	}
	
	/**
	 * This and the next two methods serialize the three License classes from their separate
	 * packages, each through its own SerializacionXML method, letting JAXBException propagate
	 * unchanged.
	 */
	public String regresaXmlLicense(License objLicense) throws JAXBException{
		return new SerializacionXML().obtenerSerializaLicense(objLicense);
	}
	
	public String regresaXmlLicenseAdmin(com.quarilio.sentinelldk.sladmin.License objLicense) throws JAXBException{
		return new SerializacionXML().obtenerSerializaLicenseAdmin(objLicense);
	}
	
	public String regresaXmlLicenseUser(com.quarilio.sentinelldk.sluser.License objLicense) throws JAXBException{
		return new SerializacionXML().obtenerSerializaLicenseUser(objLicense);
	}
	/**
	 * Runs regresaComproLight on an empty string and prints the stack trace of any
	 * ExceptionPocoEsperada it throws.
	 */
	public static void main(String[] args) {
		try {
			PrincipalXMLParser pa = new PrincipalXMLParser();
			pa.regresaComproLight("");
		} catch (ExceptionPocoEsperada e) {
			e.printStackTrace();
		}
	}
}
