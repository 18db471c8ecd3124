package com.c2k.wsdls;

import com.c2k.contextos.DiccionarioSingleton;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.exceptiones.ExceptionWSDL;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.util.Vector;

import javax.net.ssl.SSLException;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.axis.client.Call;
import org.apache.axis.client.Service;
import org.apache.axis.message.SOAPBodyElement;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * <p>Llamadas SOAP (document/literal) con Axis Service/Call a los servicios que no tienen proxy generado,
 * con lo que comparten los clientes de com.c2k.wsdls (como en AdministraEnC2K): la direccion del servidor
 * por su nombre, el reintento https/http y las causas de RemoteException como ExceptionWSDL 2001..2006.</p>
 */
public class LlamadaSoap {

	/** Una llamada al servicio en la direccion dada */
	public interface Llamada {
		String en(String url) throws Exception;
	}

	/**
	 * Prepara la conexion como AdministraEnC2K: certificados de C2kTareas_lib/cacerts.jks y proxy de ConfigProxy.txt
	 */
	public static void preparaConexion() {
		// These properties apply to every connection in the process.
		try {
			System.setProperty("javax.net.ssl.trustStore", "C2kTareas_lib" + File.separator + "cacerts.jks");
			System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
			if (DiccionarioSingleton.getUnicaInstancia().isUseProxy()) {
				System.setProperty("http.proxyHost", DiccionarioSingleton.getUnicaInstancia().getIp());
				System.setProperty("http.proxyPort", DiccionarioSingleton.getUnicaInstancia().getPuerto());
			}
		} catch (Exception e) {}
	}

	/**
	 * Direccion de un servicio: la del servidor nombre (null: servicios2000) segun DiccionarioConexiones.xml,
	 * o porDefecto, mas la ruta del servicio
	 */
	public static String url(String nombre, String porDefecto, String ruta) {
		try {
			return DiccionarioSingleton.getUnicaInstancia().getUrlConexion(nombre == null ? "servicios2000" : nombre, porDefecto) + ruta;
		} catch (ExceptionPocoEsperada e) {
			return porDefecto + ruta;
		}
	}

	/**
	 * Llama la operacion op del servicio ruta (namespace http://wsdl) del servidor de Control 2000 wsdl,
	 * primero en https y luego en http
	 * @param param nombres y valores de los parametros, alternados
	 * @return el texto de opReturn de la respuesta
	 */
	public static String llamaC2K(String wsdl, String ruta, String op, String... param) throws ExceptionWSDL {
		// The response element is op plus "Return", for example timbrar gives timbrarReturn. The
		// SOAPAction is empty.
		return llama(new String[] { url(wsdl, "https://cfdi.example:8443", ruta), url(wsdl, "http://cfdi.example:8080", ruta) },
				url -> invoca(url, "http://wsdl", op, "", op + "Return", param));
	}

	/**
	 * Hace la llamada en la primera direccion; si falla por SSL la hace en la segunda (http) y lanza ExceptionWSDL con
	 * la respuesta como timbre, si falla por otra causa la repite una vez. Con una sola direccion no se reintenta.
	 */
	public static String llama(String[] urls, Llamada llamada) throws ExceptionWSDL {
		try {
			try {
				return llamada.en(urls[0]);
			} catch (RemoteException e) {
				if (urls.length == 1)
					throw e;
				// The http response is returned inside the ExceptionWSDL as its timbre, so callers
				// can keep the result and still report an alert. If the http call fails too, its
				// RemoteException is mapped by error().
				if (e.getCause() instanceof SSLException)
					throw new ExceptionWSDL("Se ha tenido que conectar al Servicio con http y no https, debido a:" + e.getMessage(), e, llamada.en(urls[1]));
				// Any other remote failure retries the first address once, not the second.
				return llamada.en(urls[0]);
			}
		} catch (RemoteException remota) {
			throw error(remota);
		} catch (ExceptionWSDL e) {
			throw e;
		} catch (Exception e) {
			// Anything else, including failures thrown inside the lambda, becomes 2005 naming the
			// first address.
			throw new ExceptionWSDL(2005, "Exception en la llamada al servicio " + urls[0] + ": " + e.getMessage(), e);
		}
	}

	/**
	 * Invoca la operacion (document/literal) con los parametros dados (los null no se envian)
	 * @param accion SOAPAction
	 * @param respuesta nombre del elemento de la respuesta cuyo texto se regresa
	 * @param param nombres y valores de los parametros, alternados
	 */
	public static String invoca(String url, String ns, String operacion, String accion, String respuesta, String... param) throws RemoteException {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element op = doc.createElementNS(ns, "ns:" + operacion);
			// Pairs are read as name then value. An odd trailing name is ignored, and null values
			// are not sent.
			for (int i = 0; i + 1 < param.length; i += 2) {
				if (param[i + 1] != null)
					op.appendChild(doc.createElementNS(ns, "ns:" + param[i])).setTextContent(param[i + 1]);
			}
			Call call = (Call) new Service().createCall();
			call.setTargetEndpointAddress(url);
			call.setUseSOAPAction(true);
			call.setSOAPActionURI(accion);
			Vector<?> resp = (Vector<?>) call.invoke(new Object[] { new SOAPBodyElement(op) });
			// Matches by local name in any namespace and takes the first match. Returns null when
			// no such element exists.
			NodeList nodos = ((SOAPBodyElement) resp.get(0)).getAsDOM().getElementsByTagNameNS("*", respuesta);
			return nodos.getLength() == 0 ? null : nodos.item(0).getTextContent();
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			// Wrapped so llama treats every failure as remote and maps it by cause.
			throw new RemoteException(e.getMessage(), e);
		}
	}

	/** Error de una llamada remota segun su causa, como en AdministraEnC2K */
	public static ExceptionWSDL error(RemoteException remota) {
		Throwable causa = remota.getCause();
		// ConnectException is a SocketException, so it must be checked first or it would become
		// 2002.
		if (causa instanceof ConnectException)
			return new ExceptionWSDL(2001, "Error en la Conexion de Internet " + causa.getMessage(), causa);
		if (causa instanceof SocketException)
			return new ExceptionWSDL(2002, "Problemas en la red local " + causa.getMessage(), causa);
		if (causa instanceof UnknownHostException)
			return new ExceptionWSDL(2006, "Host Desconocido " + causa.getMessage(), causa);
		if (causa instanceof SocketTimeoutException)
			return new ExceptionWSDL(2003, "Tiempo de Espera Excedido " + causa.getMessage(), causa);
		// Falls back to 2004, using the RemoteException itself when there is no cause.
		return new ExceptionWSDL(2004, "Remote Exception " + (causa == null ? remota.getMessage() : causa.getMessage()), causa == null ? remota : causa);
	}
}
