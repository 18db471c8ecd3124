/*
 * Wraps the remote operations of an AdminComProxy client so that each call goes to an endpoint
 * built from the instance's ip and puerto, is logged through Bitacora, and reports failures as
 * ExceptionWSDL. Every public operation follows the same path: a first attempt on the http
 * endpoint, then on RemoteException a second attempt whose target depends on whether the cause is
 * an SSL failure, and finally a mapping of any second RemoteException to a numeric code in
 * procesaExcepcionWSDL. The constructor sets JVM-wide SSL and proxy properties, and setIp and
 * setPuerto must be called before any operation.
 */
package com.c2k.wsdls;

import com.c2k.contextos.DiccionarioSingleton;
import com.c2k.exceptiones.ExceptionWSDL;
import com.c2k.utils.log.Bitacora;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.rmi.RemoteException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import wsdl.docsdig.AdminComProxy;

public class ComunicaDocsDigs {
	/**
	 * Client stub shared by every operation of this instance; each call repoints it with
	 * setEndpoint, except listaEmpresas, which replaces it with a new proxy that later calls then
	 * keep using.
	 */
	private AdminComProxy wsdlJava;
	/**
	 * The initial literal is never used for a call, because each operation overwrites this field
	 * from ip and puerto before its first attempt.
	 */
	private String endPointHttp = "http://localhost:8080/AdminWeb/services/AdminCom";
    /**
     * Static, so all instances share it; it is the second-attempt target only when the first
     * failure was a RemoteException whose cause is not an SSL exception.
     */
    private static String endPointCfdiSSL = "http://localhost:8080/AdminWeb/services/AdminCom";
    /**
     * Host and port are kept as strings and are concatenated into the endpoint URL without
     * validation.
     */
    private String ip;
    private String puerto;
	
	/**
	 * Creates the default proxy and configures process-wide networking; any exception while doing
	 * so is logged and swallowed, so construction always completes with a usable proxy object.
	 */
	public ComunicaDocsDigs() {
		wsdlJava = new AdminComProxy();
		try {
			// These are JVM system properties, so they affect every SSL connection in the process,
			// not just this client, and they are set again by each new instance, including the
			// copies made by copiarDatos.
			System.setProperty("javax.net.ssl.trustStore", "C2kTareas_lib" + File.separator + "cacerts.jks");
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
            // The HTTP proxy host and port come from the DiccionarioSingleton configuration and
            // are set only when it reports isUseProxy; otherwise any earlier values stay in place.
            if (DiccionarioSingleton.getUnicaInstancia().isUseProxy()) {
            	System.setProperty("http.proxyHost", DiccionarioSingleton
						.getUnicaInstancia().getIp());
				System.setProperty("http.proxyPort", DiccionarioSingleton
						.getUnicaInstancia().getPuerto());
			}
		} catch (Exception e) {
			// The failure is printed and logged but not rethrown, so callers cannot tell that
			// configuration failed.
			e.printStackTrace();
			Bitacora.escribeError(e.toString());
		}
	}
	
	/**
	 * Sends the xml and pdf bytes with the validation flag and company id, and returns the
	 * service's XML response string. A successful first attempt returns that string directly. A
	 * successful second attempt after a non-SSL failure also returns its response. Every other
	 * outcome ends in an ExceptionWSDL, and the SSL branch throws one even when its retry
	 * succeeds.
	 */
	public String cargaCFD(byte[] xml, byte[] pdf, boolean bValida, String idEmpresa, boolean imprimirTraza) throws ExceptionWSDL {
		String xmlRespuesta = "";
		String msjError1 = "";
		endPointHttp = "http://" + ip + ":" + puerto + "/AdminWeb/services/AdminCom";
		try {
			wsdlJava.setEndpoint(endPointHttp);
			xmlRespuesta = wsdlJava.cargaCFD(xml, pdf, bValida, idEmpresa);
			Bitacora.escribeLog("respuesta de cargaCFD ->" + xmlRespuesta + "<-");
		} catch (RemoteException e) {
			try {
				// The stack trace is printed only when the caller asks for it; logging of the
				// failure happens regardless.
				if (imprimirTraza) e.printStackTrace();
				// Prefix for the final error message, with line breaks and tabs stripped so it
				// stays on one line; if the exception message is null, replaceAll throws
				// NullPointerException, which the Exception handler below wraps as code 2005.
				msjError1 = "Error en el 1er intento: " + e.getMessage().replaceAll("[\n\r\t]", "") + " Y en el 2do intento: ";
				// An SSL cause is checked with two instanceof tests; SSLHandshakeException is
				// itself an SSLException, so the second test alone would match both.
				if ( (e.getCause() instanceof SSLHandshakeException) || (e.getCause() instanceof SSLException) ) {
					wsdlJava.setEndpoint(endPointHttp);
					xmlRespuesta = wsdlJava.cargaCFD(xml, pdf, bValida, idEmpresa);
					// Thrown even when the retry succeeds, carrying the response so the caller can
					// still read it; the sibling Exception handler catches it and rethrows it
					// unchanged because it is an ExceptionWSDL.
					throw new ExceptionWSDL("Se ha tenido que conectar a Documentos Digitales con http y no https, debido a:" + e.getMessage(), e, xmlRespuesta);
				}
				else {
					// For every non-SSL cause the retry targets the shared static endpoint, and a
					// successful retry falls through to the normal return.
					wsdlJava.setEndpoint(endPointCfdiSSL);
					xmlRespuesta = wsdlJava.cargaCFD(xml, pdf, bValida, idEmpresa);
					// The recovered response is written to the error log so that the first failure
					// remains traceable, even though the caller receives a normal result.
					Bitacora.escribeError("Error en cargaCFD Nivel 1 ->" + xmlRespuesta + "<-");
				}
			} catch (RemoteException a) {
				// A RemoteException on the second attempt is handed to procesaExcepcionWSDL, which
				// always throws, so execution never continues past this handler.
				Bitacora.escribeError("Error en cargaCFD Nivel 2 ->" + a.toString() + "<-");
				procesaExcepcionWSDL(a, msjError1);
			} catch (Exception a) {
				Bitacora.escribeError("Error en cargaCFD Nivel 3 ->" + a.toString() + "<-");
				// Keeps the SSL-branch exception, with its attached response, from being
				// re-wrapped as a generic 2005 error.
				if (a instanceof ExceptionWSDL) {
					throw (ExceptionWSDL)a;
				}
				// Code 2005 covers any non-remote failure during the retry; the byte arrays are
				// reported only as null or valorBytes, and the attached cause is the underlying
				// one when present, else the exception itself.
				throw new ExceptionWSDL(2005, "Exception en ComunicaDocsDigs.cargaCFD(xml=" + (xml==null ? "null" : "valorBytes") + 
						", pdf=" + (pdf==null ? "null" : "valorBytes") + 
						", bValida=" + bValida + 
						", idEmpresa=" + idEmpresa + 
						", imprimirTraza=" + imprimirTraza + 
						")", a.getCause() == null ? a : a.getCause());
			}
		} catch (Exception e) {
			// Catches only non-remote exceptions from the first attempt, such as runtime errors in
			// setEndpoint or the call; exceptions thrown from the RemoteException handler above do
			// not reach this sibling clause.
			Bitacora.escribeError("Error en cargaCFD Nivel 4 ->" + e.toString() + "<-");
			throw new ExceptionWSDL(2005, "Exception en ComunicaDocsDigs.cargaCFD(xml=" + (xml==null ? "null" : "valorBytes") + 
					", pdf=" + (pdf==null ? "null" : "valorBytes") + 
					", bValida=" + bValida + 
					", idEmpresa=" + idEmpresa + 
					", imprimirTraza=" + imprimirTraza + 
					")", e.getCause() == null ? e : e.getCause());
		}
		// An empty string is returned only if a call completed without assigning a response; every
		// failure path throws instead.
		return xmlRespuesta;
	} // end of cargaCFD
	
	/**
	 * Sends an array of UUIDs and a policy value for one company and returns the response XML,
	 * using the same two-attempt and error-mapping flow as cargaCFD.
	 */
	public String polizaCFD(String[] UUID, String sPoliza, String idEmpresa, boolean imprimirTraza) throws ExceptionWSDL {
		String xmlRespuesta = "";
		String msjError1 = "";
		endPointHttp = "http://" + ip + ":" + puerto + "/AdminWeb/services/AdminCom";
		try {
			wsdlJava.setEndpoint(endPointHttp);
			xmlRespuesta = wsdlJava.polizaCFD(UUID, sPoliza, idEmpresa);
			Bitacora.escribeLog("respuesta de polizaCFD ->" + xmlRespuesta + "<-");
		} catch (RemoteException e) {
			try {
				if (imprimirTraza) e.printStackTrace();
				msjError1 = "Error en el 1er intento: " + e.getMessage().replaceAll("[\n\r\t]", "") + " Y en el 2do intento: ";
				if (e.getCause() instanceof SSLHandshakeException || e.getCause() instanceof SSLException) {
					wsdlJava.setEndpoint(endPointHttp);
					xmlRespuesta = wsdlJava.polizaCFD(UUID, sPoliza, idEmpresa);
					throw new ExceptionWSDL("Se ha tenido que conectar a Documentos Digitales con http y no https, debido a:" + e.getMessage(), e, xmlRespuesta);
				}
				else {
					wsdlJava.setEndpoint(endPointCfdiSSL);
					xmlRespuesta = wsdlJava.polizaCFD(UUID, sPoliza, idEmpresa);
					Bitacora.escribeError("Error en polizaCFD Nivel 1 ->" + xmlRespuesta + "<-");
				}
			} catch (RemoteException a) {
				Bitacora.escribeError("Error en polizaCFD Nivel 2 ->" + a.toString() + "<-");
				procesaExcepcionWSDL(a, msjError1);
			} catch (Exception a) {
				Bitacora.escribeError("Error en polizaCFD Nivel 3 ->" + a.toString() + "<-");
				if (a instanceof ExceptionWSDL) {
					throw (ExceptionWSDL)a;
				}
				// Concatenating the UUID array prints its type and identity hash, not its
				// elements, so these messages do not show which UUIDs were involved.
				throw new ExceptionWSDL(2005, "Exception en ComunicaDocsDigs.polizaCFD(UUID=" + UUID + 
						", sPoliza=" + sPoliza + 
						", idEmpresa=" + idEmpresa + 
						", imprimirTraza=" + imprimirTraza + 
						")", a.getCause() == null ? a : a.getCause());
			}
		} catch (Exception e) {
			Bitacora.escribeError("Error en polizaCFD Nivel 4 ->" + e.toString() + "<-");
			throw new ExceptionWSDL(2005, "Exception en ComunicaDocsDigs.polizaCFD(UUID=" + UUID + 
					", sPoliza=" + sPoliza + 
					", idEmpresa=" + idEmpresa + 
					", imprimirTraza=" + imprimirTraza + 
					")", e.getCause() == null ? e : e.getCause());
		}
		return xmlRespuesta;
	} // end of polizaCFD
	
	/**
	 * Requests the comprobantes for a user, company and system, and returns the response XML
	 * through the same two-attempt flow.
	 */
	public String seleccionaCFDs(String usuario, String idEmpresa, String sistema, boolean imprimirTraza) throws ExceptionWSDL {
		String xmlRespuesta = "";
		String msjError1 = "";
		endPointHttp = "http://" + ip + ":" + puerto + "/AdminWeb/services/AdminCom";
		try {
			wsdlJava.setEndpoint(endPointHttp);
			xmlRespuesta = wsdlJava.seleccionaCFDs(usuario, idEmpresa, sistema);
			// Written only after the remote call returns, so a failed first attempt leaves no
			// record of the request in the normal log.
			Bitacora.escribeLog("El usuario " + usuario + " esta haciendo una peticion para entregar comprobantes de la empresa " + idEmpresa + " del sistema " + sistema);
			Bitacora.escribeLog("respuesta de seleccionaCFDs ->" + xmlRespuesta + "<-");
		} catch (RemoteException e) {
			try {
				if (imprimirTraza) e.printStackTrace();
				msjError1 = "Error en el 1er intento: " + e.getMessage().replaceAll("[\n\r\t]", "") + " Y en el 2do intento: ";
				if (e.getCause() instanceof SSLHandshakeException || e.getCause() instanceof SSLException) {
					wsdlJava.setEndpoint(endPointHttp);
					xmlRespuesta = wsdlJava.seleccionaCFDs(usuario, idEmpresa, sistema);
					throw new ExceptionWSDL("Se ha tenido que conectar a Documentos Digitales con http y no https, debido a:" + e.getMessage(), e, xmlRespuesta);
				}
				else {
					wsdlJava.setEndpoint(endPointCfdiSSL);
					xmlRespuesta = wsdlJava.seleccionaCFDs(usuario, idEmpresa, sistema);
					Bitacora.escribeError("Error en seleccionaCFDs Nivel 1 ->" + xmlRespuesta + "<-");
				}
			} catch (RemoteException a) {
				Bitacora.escribeError("Error en seleccionaCFDs Nivel 2 ->" + a.toString() + "<-");
				procesaExcepcionWSDL(a, msjError1);
			} catch (Exception a) {
				Bitacora.escribeError("Error en seleccionaCFDs Nivel 3 ->" + a.toString() + "<-");
				if (a instanceof ExceptionWSDL) {
					throw (ExceptionWSDL)a;
				}
				// The error message includes usuario and idEmpresa but not sistema, so the system
				// value must be recovered from the log lines above.
				throw new ExceptionWSDL(2005, "Exception en ComunicaDocsDigs.seleccionaCFDs(usuario=" + usuario + 
						", idEmpresa=" + idEmpresa + 
						", imprimirTraza=" + imprimirTraza + 
						")", a.getCause() == null ? a : a.getCause());
			}
		} catch (Exception e) {
			Bitacora.escribeError("Error en seleccionaCFDs Nivel 4 ->" + e.toString() + "<-");
			throw new ExceptionWSDL(2005, "Exception en ComunicaDocsDigs.seleccionaCFDs(usuario=" + usuario + 
					", idEmpresa=" + idEmpresa + 
					", imprimirTraza=" + imprimirTraza + 
					")", e.getCause() == null ? e : e.getCause());
		}
		return xmlRespuesta;
	} // end of seleccionaCFDs
	
	/**
	 * Same contract as cargaCFD, sending xml and pdf bytes with the validation flag, but it calls
	 * the service's pideYCargaCFDs operation. From here on, every method logs the RemoteException
	 * on entry, so its Nivel numbers in the log run one higher than in the first three methods.
	 */
	public String pideYCargaCFDs(byte[] xml, byte[] pdf, boolean bValida, String idEmpresa, boolean imprimirTraza) throws ExceptionWSDL {
		String xmlRespuesta = "";
		String msjError1 = "";
		endPointHttp = "http://" + ip + ":" + puerto + "/AdminWeb/services/AdminCom";
		try {
			wsdlJava.setEndpoint(endPointHttp);
			xmlRespuesta = wsdlJava.pideYCargaCFDs(xml, pdf, bValida, idEmpresa);
			Bitacora.escribeLog("respuesta de pideYCargaCFDs ->" + xmlRespuesta + "<-");
		} catch (RemoteException e) {
			Bitacora.escribeError("Error en pideYCargaCFDs Nivel 1 ->" + e.toString() + "<-");
			try {
				if (imprimirTraza) e.printStackTrace();
				msjError1 = "Error en el 1er intento: " + e.getMessage().replaceAll("[\n\r\t]", "") + " Y en el 2do intento: ";
				if (e.getCause() instanceof SSLHandshakeException || e.getCause() instanceof SSLException) {
					wsdlJava.setEndpoint(endPointHttp);
					// A successful retry here still leads to an ExceptionWSDL, which carries this
					// response.
					xmlRespuesta = wsdlJava.pideYCargaCFDs(xml, pdf, bValida, idEmpresa);					
					throw new ExceptionWSDL("Se ha tenido que conectar a Documentos Digitales con http y no https, debido a:" + e.getMessage(), e, xmlRespuesta);
				}
				else {
					wsdlJava.setEndpoint(endPointCfdiSSL);
					xmlRespuesta = wsdlJava.pideYCargaCFDs(xml, pdf, bValida, idEmpresa);
					Bitacora.escribeError("Error en pideYCargaCFDs Nivel 2 ->" + xmlRespuesta + "<-");
				}
			} catch (RemoteException a) {
				Bitacora.escribeError("Error en pideYCargaCFDs Nivel 3 ->" + a.toString() + "<-");
				procesaExcepcionWSDL(a, msjError1);
			} catch (Exception a) {
				Bitacora.escribeError("Error en pideYCargaCFDs Nivel 4 ->" + a.toString() + "<-");
				if (a instanceof ExceptionWSDL) {
					throw (ExceptionWSDL)a;
				}
				throw new ExceptionWSDL(2005, "Exception en ComunicaDocsDigs.pideYCargaCFDs(xml=" + (xml==null ? "null" : "valorBytes") + 
						", pdf=" + (pdf==null ? "null" : "valorBytes") + 
						", bValida=" + bValida + 
						", idEmpresa=" + idEmpresa + 
						", imprimirTraza=" + imprimirTraza + 
						")", a.getCause() == null ? a : a.getCause());
			}
		} catch (Exception e) {
			Bitacora.escribeError("Error en pideYCargaCFDs Nivel 5 ->" + e.toString() + "<-");
			throw new ExceptionWSDL(2005, "Exception en ComunicaDocsDigs.pideYCargaCFDs(xml=" + (xml==null ? "null" : "valorBytes") + 
					", pdf=" + (pdf==null ? "null" : "valorBytes") + 
					", bValida=" + bValida + 
					", idEmpresa=" + idEmpresa + 
					", imprimirTraza=" + imprimirTraza + 
					")", e.getCause() == null ? e : e.getCause());
		}
		return xmlRespuesta;
	} // end of pideYCargaCFDs
	
	/**
	 * Queries the service for an array of UUIDs within one company and returns the response XML; a
	 * failure is mapped exactly as in the other operations.
	 */
	public String consultaCFDs(String[] UUID, String idEmpresa, boolean imprimirTraza) throws ExceptionWSDL {
		String xmlRespuesta = "";
		String msjError1 = "";
		endPointHttp = "http://" + ip + ":" + puerto + "/AdminWeb/services/AdminCom";
		try {
			wsdlJava.setEndpoint(endPointHttp);
			xmlRespuesta = wsdlJava.consultaCFDs(UUID, idEmpresa);
			Bitacora.escribeLog("respuesta de consultaCFDs ->" + xmlRespuesta + "<-");
		} catch (RemoteException e) {
			Bitacora.escribeError("Error en consultaCFDs Nivel 1 ->" + e.toString() + "<-");
			try {
				if (imprimirTraza) e.printStackTrace();
				msjError1 = "Error en el 1er intento: " + e.getMessage().replaceAll("[\n\r\t]", "") + " Y en el 2do intento: ";
				if (e.getCause() instanceof SSLHandshakeException || e.getCause() instanceof SSLException) {
					wsdlJava.setEndpoint(endPointHttp);
					xmlRespuesta = wsdlJava.consultaCFDs(UUID, idEmpresa);
					throw new ExceptionWSDL("Se ha tenido que conectar a Documentos Digitales con http y no https, debido a:" + e.getMessage(), e, xmlRespuesta);
				}
				else {
					wsdlJava.setEndpoint(endPointCfdiSSL);
					xmlRespuesta = wsdlJava.consultaCFDs(UUID, idEmpresa);
					Bitacora.escribeError("Error en consultaCFDs Nivel 2 ->" + xmlRespuesta + "<-");
				}
			} catch (RemoteException a) {
				Bitacora.escribeError("Error en consultaCFDs Nivel 3 ->" + a.toString() + "<-");
				procesaExcepcionWSDL(a, msjError1);
			} catch (Exception a) {
				Bitacora.escribeError("Error en consultaCFDs Nivel 4 ->" + a.toString() + "<-");
				if (a instanceof ExceptionWSDL) {
					throw (ExceptionWSDL)a;
				}
				// As in polizaCFD, the UUID array appears in the message only as its identity
				// string.
				throw new ExceptionWSDL(2005, "Exception en ComunicaDocsDigs.consultaCFDs(UUID=" + UUID + 
						", idEmpresa=" + idEmpresa + 
						", imprimirTraza=" + imprimirTraza + 
						")", a.getCause() == null ? a : a.getCause());
			}
		} catch (Exception e) {
			Bitacora.escribeError("Error en consultaCFDs Nivel 5 ->" + e.toString() + "<-");
			throw new ExceptionWSDL(2005, "Exception en ComunicaDocsDigs.consultaCFDs(UUID=" + UUID + 
					", idEmpresa=" + idEmpresa + 
					", imprimirTraza=" + imprimirTraza + 
					")", e.getCause() == null ? e : e.getCause());
		}
		return xmlRespuesta;
	} // end of consultaCFDs
	
	/**
	 * Takes a single UUID string, not an array, and returns whatever string the service's pdfCFD
	 * produces; this code does not decode or convert it.
	 */
	public String pdfCFD(String UUID, String idEmpresa, boolean imprimirTraza) throws ExceptionWSDL {
		String xmlRespuesta = "";
		String msjError1 = "";
		endPointHttp = "http://" + ip + ":" + puerto + "/AdminWeb/services/AdminCom";
		try {
			wsdlJava.setEndpoint(endPointHttp);
			xmlRespuesta = wsdlJava.pdfCFD(UUID, idEmpresa);
			Bitacora.escribeLog("respuesta de pdfCFD ->" + xmlRespuesta + "<-");
		} catch (RemoteException e) {
			Bitacora.escribeError("Error en pdfCFD Nivel 1 ->" + e.toString() + "<-");
			try {
				if (imprimirTraza) e.printStackTrace();
				msjError1 = "Error en el 1er intento: " + e.getMessage().replaceAll("[\n\r\t]", "") + " Y en el 2do intento: ";
				if (e.getCause() instanceof SSLHandshakeException || e.getCause() instanceof SSLException) {
					wsdlJava.setEndpoint(endPointHttp);
					xmlRespuesta = wsdlJava.pdfCFD(UUID, idEmpresa);
					throw new ExceptionWSDL("Se ha tenido que conectar a Documentos Digitales con http y no https, debido a:" + e.getMessage(), e, xmlRespuesta);
				}
				else {
					wsdlJava.setEndpoint(endPointCfdiSSL);
					// Second attempt for a non-SSL failure; success returns the response after it
					// is logged as an error.
					xmlRespuesta = wsdlJava.pdfCFD(UUID, idEmpresa);
					Bitacora.escribeError("Error en pdfCFD Nivel 2 ->" + xmlRespuesta + "<-");
				}
			} catch (RemoteException a) {
				Bitacora.escribeError("Error en pdfCFD Nivel 3 ->" + a.toString() + "<-");
				procesaExcepcionWSDL(a, msjError1);
			} catch (Exception a) {
				Bitacora.escribeError("Error en pdfCFD Nivel 4 ->" + a.toString() + "<-");
				if (a instanceof ExceptionWSDL) {
					throw (ExceptionWSDL)a;
				}
				throw new ExceptionWSDL(2005, "Exception en ComunicaDocsDigs.pdfCFD(UUID=" + UUID + 
						", idEmpresa=" + idEmpresa + 
						", imprimirTraza=" + imprimirTraza + 
						")", a.getCause() == null ? a : a.getCause());
			}
		} catch (Exception e) {
			Bitacora.escribeError("Error en pdfCFD Nivel 5 ->" + e.toString() + "<-");
			throw new ExceptionWSDL(2005, "Exception en ComunicaDocsDigs.pdfCFD(UUID=" + UUID + 
					", idEmpresa=" + idEmpresa + 
					", imprimirTraza=" + imprimirTraza + 
					")", e.getCause() == null ? e : e.getCause());
		}
		return xmlRespuesta;
	} // end of pdfCFD
	
	/**
	 * Sends two arrays, nombre and cuenta, together with the company id; they are passed to the
	 * service unchanged, so this code does not check that their lengths match.
	 */
	public String actualizaCtas(String[] nombre, String[] cuenta, String idEmpresa, boolean imprimirTraza) throws ExceptionWSDL {
		String xmlRespuesta = "";
		String msjError1 = "";
		endPointHttp = "http://" + ip + ":" + puerto + "/AdminWeb/services/AdminCom";
		try {
			wsdlJava.setEndpoint(endPointHttp);
			xmlRespuesta = wsdlJava.actualizaCtas(nombre, cuenta, idEmpresa);
			Bitacora.escribeLog("respuesta de actualizaCtas ->" + xmlRespuesta + "<-");
		} catch (RemoteException e) {
			Bitacora.escribeError("Error en actualizaCtas Nivel 1 ->" + e.toString() + "<-");
			try {
				if (imprimirTraza) e.printStackTrace();
				msjError1 = "Error en el 1er intento: " + e.getMessage().replaceAll("[\n\r\t]", "") + " Y en el 2do intento: ";
				if (e.getCause() instanceof SSLHandshakeException || e.getCause() instanceof SSLException) {
					wsdlJava.setEndpoint(endPointHttp);
					xmlRespuesta = wsdlJava.actualizaCtas(nombre, cuenta, idEmpresa);
					throw new ExceptionWSDL("Se ha tenido que conectar a Documentos Digitales con http y no https, debido a:" + e.getMessage(), e, xmlRespuesta);
				}
				else {
					wsdlJava.setEndpoint(endPointCfdiSSL);
					xmlRespuesta = wsdlJava.actualizaCtas(nombre, cuenta, idEmpresa);
					Bitacora.escribeError("Error en actualizaCtas Nivel 2 ->" + xmlRespuesta + "<-");
				}
			} catch (RemoteException a) {
				Bitacora.escribeError("Error en actualizaCtas Nivel 3 ->" + a.toString() + "<-");
				procesaExcepcionWSDL(a, msjError1);
			} catch (Exception a) {
				Bitacora.escribeError("Error en actualizaCtas Nivel 4 ->" + a.toString() + "<-");
				if (a instanceof ExceptionWSDL) {
					throw (ExceptionWSDL)a;
				}
				// Both arrays are printed by reference, not by content, in the wrapped message.
				throw new ExceptionWSDL(2005, "Exception en ComunicaDocsDigs.actualizaCtas(nombre=" + nombre + 
						", cuenta=" + cuenta + 
						", idEmpresa=" + idEmpresa + 
						", imprimirTraza=" + imprimirTraza + 
						")", a.getCause() == null ? a : a.getCause());
			}
		} catch (Exception e) {
			Bitacora.escribeError("Error en actualizaCtas Nivel 5 ->" + e.toString() + "<-");
			throw new ExceptionWSDL(2005, "Exception en ComunicaDocsDigs.actualizaCtas(nombre=" + nombre + 
					", cuenta=" + cuenta + 
					", idEmpresa=" + idEmpresa + 
					", imprimirTraza=" + imprimirTraza + 
					")", e.getCause() == null ? e : e.getCause());
		}
		return xmlRespuesta;
	} // end of actualizaCtas
	
	/**
	 * Mirrors polizaCFD with the same argument shapes, but calls the service's borrarPolizaCFD
	 * operation instead.
	 */
	public String borrarPolizaCFD(String[] UUID, String sPoliza, String idEmpresa, boolean imprimirTraza) throws ExceptionWSDL {
		String xmlRespuesta = "";
		String msjError1 = "";
		endPointHttp = "http://" + ip + ":" + puerto + "/AdminWeb/services/AdminCom";
		try {
			wsdlJava.setEndpoint(endPointHttp);
			xmlRespuesta = wsdlJava.borrarPolizaCFD(UUID, sPoliza, idEmpresa);
			Bitacora.escribeLog("respuesta de borrarPolizaCFD ->" + xmlRespuesta + "<-");
		} catch (RemoteException e) {
			Bitacora.escribeError("Error en borrarPolizaCFD Nivel 1 ->" + e.toString() + "<-");
			try {
				if (imprimirTraza) e.printStackTrace();
				msjError1 = "Error en el 1er intento: " + e.getMessage().replaceAll("[\n\r\t]", "") + " Y en el 2do intento: ";
				if (e.getCause() instanceof SSLHandshakeException || e.getCause() instanceof SSLException) {
					wsdlJava.setEndpoint(endPointHttp);
					xmlRespuesta = wsdlJava.borrarPolizaCFD(UUID, sPoliza, idEmpresa);
					throw new ExceptionWSDL("Se ha tenido que conectar a Documentos Digitales con http y no https, debido a:" + e.getMessage(), e, xmlRespuesta);
				}
				else {
					wsdlJava.setEndpoint(endPointCfdiSSL);
					xmlRespuesta = wsdlJava.borrarPolizaCFD(UUID, sPoliza, idEmpresa);
					// Reached only when the non-SSL retry succeeds; the response is then returned
					// as the method's result.
					Bitacora.escribeError("Error en borrarPolizaCFD Nivel 2 ->" + xmlRespuesta + "<-");
				}
			} catch (RemoteException a) {
				Bitacora.escribeError("Error en borrarPolizaCFD Nivel 3 ->" + a.toString() + "<-");
				procesaExcepcionWSDL(a, msjError1);
			} catch (Exception a) {
				Bitacora.escribeError("Error en borrarPolizaCFD Nivel 4 ->" + a.toString() + "<-");
				if (a instanceof ExceptionWSDL) {
					throw (ExceptionWSDL)a;
				}
				throw new ExceptionWSDL(2005, "Exception en ComunicaDocsDigs.borrarPolizaCFD(UUID=" + UUID + 
						", sPoliza=" + sPoliza + 
						", idEmpresa=" + idEmpresa + 
						", imprimirTraza=" + imprimirTraza + 
						")", a.getCause() == null ? a : a.getCause());
			}
		} catch (Exception e) {
			Bitacora.escribeError("Error en borrarPolizaCFD Nivel 5 ->" + e.toString() + "<-");
			throw new ExceptionWSDL(2005, "Exception en ComunicaDocsDigs.borrarPolizaCFD(UUID=" + UUID + 
					", sPoliza=" + sPoliza + 
					", idEmpresa=" + idEmpresa + 
					", imprimirTraza=" + imprimirTraza + 
					")", e.getCause() == null ? e : e.getCause());
		}
		return xmlRespuesta;
	} // end of borrarPolizaCFD
	
	/**
	 * Takes no business arguments and returns the service's company list XML; it differs from the
	 * other operations in how it sets up the endpoint.
	 */
	public String listaEmpresas(boolean imprimirTraza) throws ExceptionWSDL {
		String xmlRespuesta = "";
		String msjError1 = "";
		endPointHttp = "http://" + ip + ":" + puerto + "/AdminWeb/services/AdminCom";
		try {
			// Replaces the shared proxy field with a new instance bound to the current endpoint
			// instead of calling setEndpoint, so every later operation on this instance uses this
			// new proxy.
			wsdlJava = new AdminComProxy(endPointHttp); //New endPoint
			xmlRespuesta = wsdlJava.listaEmpresas();
			Bitacora.escribeLog("respuesta listaEmpresas ->" + xmlRespuesta + "<-");
		} catch (RemoteException e) {
			Bitacora.escribeError("Error en listaEmpresas Nivel 1 ->" + e.toString() + "<-");
			try {
				if (imprimirTraza) e.printStackTrace();
				msjError1 = "Error en el 1er intento: " + e.getMessage().replaceAll("[\n\r\t]", "") + " Y en el 2do intento: ";
				if (e.getCause() instanceof SSLHandshakeException || e.getCause() instanceof SSLException) {
					// The SSL retry reuses the same http endpoint on the new proxy instance.
					wsdlJava.setEndpoint(endPointHttp);
					xmlRespuesta = wsdlJava.listaEmpresas();
					throw new ExceptionWSDL("Se ha tenido que conectar a Documentos Digitales con http y no https, debido a:" + e.getMessage(), e, xmlRespuesta);
				}
				else {
					wsdlJava.setEndpoint(endPointCfdiSSL);
					xmlRespuesta = wsdlJava.listaEmpresas();
					Bitacora.escribeError("Error en listaEmpresas Nivel 2 ->" + xmlRespuesta + "<-");
				}
			} catch (RemoteException a) {
				Bitacora.escribeError("Error en listaEmpresas Nivel 3 ->" + a.toString() + "<-");
				procesaExcepcionWSDL(a, msjError1);
			} catch (Exception a) {
				Bitacora.escribeError("Error en listaEmpresas Nivel 4 ->" + a.toString() + "<-");
				if (a instanceof ExceptionWSDL) {
					throw (ExceptionWSDL)a;
				}
				throw new ExceptionWSDL(2005, "Exception en ComunicaDocsDigs.listaEmpresas(imprimirTraza=" + imprimirTraza + 
						")", a.getCause() == null ? a : a.getCause());
			}
		} catch (Exception e) {
			Bitacora.escribeError("Error en listaEmpresas Nivel 5 ->" + e.toString() + "<-");
			throw new ExceptionWSDL(2005, "Exception en ComunicaDocsDigs.listaEmpresas(imprimirTraza=" + imprimirTraza + 
					")", e.getCause() == null ? e : e.getCause());
		}
		return xmlRespuesta;
	} // end of listaEmpresas
	
	/**
	 * Searches for one UUID with the supplied user credentials and company id, and returns the
	 * response XML through the standard two-attempt flow.
	 */
	public String buscaCFDI(String usuario, String pass, String idEmpresa, String sUUID, boolean imprimirTraza) throws ExceptionWSDL {
		String xmlRespuesta = "";
		String msjError1 = "";
		endPointHttp = "http://" + ip + ":" + puerto + "/AdminWeb/services/AdminCom";
		try {
			wsdlJava.setEndpoint(endPointHttp);
			// The password is sent to the service as given; this code does not hash or encode it.
			xmlRespuesta = wsdlJava.buscaCFDI(usuario, pass, idEmpresa, sUUID);
			Bitacora.escribeLog("respuesta de buscaCFDI ->" + xmlRespuesta + "<-");
		} catch (RemoteException e) {
			Bitacora.escribeError("Error en buscaCFDI Nivel 1 ->" + e.toString() + "<-");
			try {
				if (imprimirTraza) e.printStackTrace();
				msjError1 = "Error en el 1er intento: " + e.getMessage().replaceAll("[\n\r\t]", "") + " Y en el 2do intento: ";
				if (e.getCause() instanceof SSLHandshakeException || e.getCause() instanceof SSLException) {
					wsdlJava.setEndpoint(endPointHttp);
					xmlRespuesta = wsdlJava.buscaCFDI(usuario, pass, idEmpresa, sUUID);
					throw new ExceptionWSDL("Se ha tenido que conectar a Documentos Digitales con http y no https, debido a:" + e.getMessage(), e, xmlRespuesta);
				}
				else {
					wsdlJava.setEndpoint(endPointCfdiSSL);
					xmlRespuesta = wsdlJava.buscaCFDI(usuario, pass, idEmpresa, sUUID);
					Bitacora.escribeError("Error en buscaCFDI Nivel 2 ->" + xmlRespuesta + "<-");
				}
			} catch (RemoteException a) {
				Bitacora.escribeError("Error en buscaCFDI Nivel 3 ->" + a.toString() + "<-");
				procesaExcepcionWSDL(a, msjError1);
			} catch (Exception a) {
				Bitacora.escribeError("Error en buscaCFDI Nivel 4 ->" + a.toString() + "<-");
				if (a instanceof ExceptionWSDL) {
					throw (ExceptionWSDL)a;
				}
				// The password is masked in the error text: a null value prints as empty and any
				// other value as four asterisks, so its length is never revealed.
				throw new ExceptionWSDL(2005, "Exception en ComunicaDocsDigs.buscaCFDI(sUUID=" + sUUID +
						", usuario=" + usuario + 
						", pass=" + (pass==null ? "" : "****" )+  
						", idEmpresa=" + idEmpresa + 
						", imprimirTraza=" + imprimirTraza + 
						")", a.getCause() == null ? a : a.getCause());
			}
		} catch (Exception e) {
			Bitacora.escribeError("Error en buscaCFDI Nivel 5 ->" + e.toString() + "<-");
			throw new ExceptionWSDL(2005, "Exception en ComunicaDocsDigs.buscaCFDI(sUUID=" + sUUID +
					", usuario=" + usuario + 
					", pass=" + (pass==null ? "" : "****" )+  
					", idEmpresa=" + idEmpresa + 
					", imprimirTraza=" + imprimirTraza + 
					")", e.getCause() == null ? e : e.getCause());
		}
		return xmlRespuesta;
	} // end of buscaCFDI
	
	// MANEJA EXCEPCION DE WSDL
	private void procesaExcepcionWSDL(RemoteException a, String msjError1) throws ExceptionWSDL {
		// Turns a second-attempt RemoteException into an ExceptionWSDL whose code depends on the
		// cause type. It always throws, so callers never get control back. The msjError1 prefix
		// joins the first failure's text with the second failure's description.
		Bitacora.escribeError("procesaExcepcionWSDL EXCEPTION ->" + a.toString() + "<- MENSAJE ->" + msjError1 + "<-");
		// Order matters: ConnectException is a subclass of SocketException, so testing it first is
		// what gives it code 2001 instead of 2002; UnknownHostException and SocketTimeoutException
		// are not SocketExceptions and are reached independently.
		if (a.getCause() instanceof ConnectException) {
			throw new ExceptionWSDL(2001, msjError1 + "Error en la Conexion de Internet " + ((ConnectException)a.getCause()).getMessage(), (ConnectException)a.getCause());
		}
		else if (a.getCause() instanceof SocketException) {
			throw new ExceptionWSDL(2002, msjError1 + "Problemas en la red local " + ((SocketException)a.getCause()).getMessage(), (SocketException)a.getCause());
		}
		else if (a.getCause() instanceof UnknownHostException) {
			throw new ExceptionWSDL(2006, msjError1 + "Host Desconocido " + ((UnknownHostException)a.getCause()).getMessage(), (UnknownHostException)a.getCause());
		}
		else if (a.getCause() instanceof SocketTimeoutException) {
			// Code 2003 is reached only when the cause is a SocketTimeoutException, because none
			// of the earlier tests match that type.
			throw new ExceptionWSDL(2003, msjError1 + "Tiempo de Espera Excedido " + ((SocketTimeoutException)a.getCause()).getMessage(), (SocketTimeoutException)a.getCause());
		}
		else {
			// Code 2004 covers every other cause, including a RemoteException with no cause, in
			// which case its own message and the exception itself are used.
			throw new ExceptionWSDL(2004, msjError1 + "Remote Exception " + (a.getCause() == null ? a.getMessage() : a.getCause().getMessage()), a.getCause() == null ? a : a.getCause());
		}
	} // end of procesaExcepcionWSDL
	/**
	 * Builds a separate client with its own proxy and copies only ip and puerto; running the
	 * constructor again resets the JVM-wide trust store and proxy properties.
	 */
	public ComunicaDocsDigs copiarDatos(){
        ComunicaDocsDigs copia = new ComunicaDocsDigs();
        copia.setIp(ip);
        copia.setPuerto(puerto);
        return copia;
    }
	/**
	 * @return the ip
	 */
	public String getIp() {
		return ip;
	}
	/**
	 * @param ip the ip to set
	 */
	public void setIp(String ip) {
		// Read by every operation when it builds the endpoint, so it must be set before the first
		// call.
		this.ip = ip;
	}
	/**
	 * @return the puerto
	 */
	public String getPuerto() {
		return puerto;
	}
	/**
	 * @param puerto the puerto to set
	 */
	public void setPuerto(String puerto) {
		// Used as text in the endpoint URL; any string is accepted, and a non-numeric value only
		// fails when a call is attempted.
		this.puerto = puerto;
	}
} // end of ComunicaDocsDigs
