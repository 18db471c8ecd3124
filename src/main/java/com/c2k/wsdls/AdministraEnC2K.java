/*
 * Fetches a configuration string from a remote SOAP administration service through the
 * AdminC2KProxy stub. The constructor sets JVM-wide trust-store properties and, when the
 * dictionary singleton asks for it, HTTP proxy properties, so these affect every later connection
 * in the process. descargaValida picks an endpoint from a server name and calls quitarDeLaLista
 * with the version stored through setVersionActual. After a remote failure that is not SSL-related
 * it retries once against an SSL endpoint, and it maps failures to ExceptionWSDL codes 2001 to
 * 2006.
 */
package com.c2k.wsdls;

import com.c2k.contextos.DiccionarioSingleton;
import com.c2k.exceptiones.ExceptionWSDL;

import control2000.AdminC2K.AdminC2KProxy;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.rmi.RemoteException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

public class AdministraEnC2K {
	
	private String versionActual;
	/**
	 * The stub is reused across calls and endpoint changes stick, so a later call with a null wsdl
	 * keeps whatever endpoint the previous call left.
	 */
	private AdminC2KProxy wsdlJava = new AdminC2KProxy();
	
	private String endPointHttp = "http://servicios.example:8080/TimbrarCFDIV3/services/AdminC2K";
	private static String endPointCfdiSSL = "https://cfdi.example:8443/TimbrarCFDIV3/services/AdminC2K";
	private static final String RUTA = "/TimbrarCFDIV3/services/AdminC2K";
	
	public AdministraEnC2K() {
		
		try {
			// The relative path resolves against the working directory, giving
			// C2kTareas_lib/cacerts.jks beneath it.
			System.setProperty("javax.net.ssl.trustStore", new StringBuilder("C2kTareas_lib").append(File.separator).append("cacerts.jks").toString());
			
			// Gestionar los certificados de https
			// cacerts.jks No tiene usuario. Solo password
			System.setProperty("javax.net.ssl.trustStorePassword", "changeit");		
			
			// Only the http.* proxy properties are set, so HTTPS connections do not take this
			// proxy from these properties.
			if(DiccionarioSingleton.getUnicaInstancia().isUseProxy()){
				System.setProperty("http.proxyHost",DiccionarioSingleton.getUnicaInstancia().getIp());
				System.setProperty("http.proxyPort",DiccionarioSingleton.getUnicaInstancia().getPuerto());
			}		
		} catch (Exception e) {}		
	}

	
	/**
	 * <p>Descarga la version valida de las configuraciones de C2KTareas</p>
	 * 
	 * @param wsdl nombre del servidor de control 2000 del cual se desean descargar las configuraciones. Si es null
	 * o no se reconoce, se usa el endpoint configurado por defecto
	 * 
	 * @param imprimirTraza true o false dependiendo si se desea imprimir la traza del primer error remoto
	 * 
	 * @return El string del archivo zip
	 * @throws ExceptionWSDL
	 */
	
	public String descargaValida( final String wsdl , boolean imprimirTraza ) throws ExceptionWSDL {
		String zipB64 = "";
		// Selecciona el servidor segun el nombre recibido (DiccionarioConexiones.xml puede cambiar su direccion)
		String endPointSSL = LlamadaSoap.url(wsdl, "https://cfdi.example:8443", RUTA);
		// With a null wsdl no endpoint is set here, and the first call goes to the stub's current
		// endpoint.
		if( wsdl != null ){
			String nombreWsdl = wsdl;
			// Only the SSL case sends the first call to endPointSSL. The other cases use an HTTP
			// base, and the default case points the stub at a different base from the one stored
			// in endPointHttp.
			switch (nombreWsdl) {
			case "centos46":
				endPointHttp = LlamadaSoap.url(nombreWsdl, "http://203.0.113.46:8080", RUTA);
				wsdlJava.setEndpoint(endPointHttp);
				break;
			case "control2000":
				wsdlJava.setEndpoint(endPointSSL);
				endPointHttp = LlamadaSoap.url(nombreWsdl, "http://cfdi.example:8080", RUTA);
				break;
			case "localhost":
				endPointHttp = LlamadaSoap.url(nombreWsdl, "http://203.0.113.124:8080", RUTA);
				wsdlJava.setEndpoint(endPointHttp);
				break;
			default:
				endPointHttp = LlamadaSoap.url(nombreWsdl, "http://servicios.example:8080", RUTA);
				wsdlJava.setEndpoint(LlamadaSoap.url(nombreWsdl, "http://timbrado.example:8080", RUTA));
				break;
			}
		}
		
		try {
			
			// versionActual must be set beforehand through setVersionActual, or null is sent.
			zipB64 = wsdlJava.quitarDeLaLista("USUARIO_PLACEHOLDER", "PASSWORD_PLACEHOLDER", versionActual);
			
		} catch ( RemoteException e ) {		
			try {				
				// imprimir stack 
				if(imprimirTraza)
					e.printStackTrace();
				// SSL failures are rethrown so the handler below maps them without a retry. Any
				// other remote failure gets exactly one retry on the SSL endpoint.
				if( e.getCause() instanceof SSLHandshakeException  || e.getCause() instanceof SSLException) {
					throw e;
				} else {
					// This endpoint change persists on the stub for later calls.
					wsdlJava.setEndpoint(endPointSSL);				
					zipB64 = wsdlJava.quitarDeLaLista("USUARIO_PLACEHOLDER", "PASSWORD_PLACEHOLDER", versionActual);
				}
			} catch ( RemoteException remota ) {
				// The checks run in order. ConnectException is a subclass of SocketException and
				// is tested first, so a refused connection gets 2001 rather than 2002.
				if( remota.getCause() instanceof ConnectException ) {
					throw new ExceptionWSDL(2001,"Error en la Conexion de Internet " + ((ConnectException)remota.getCause()).getMessage(), (ConnectException) remota.getCause());
				} 
				if( remota.getCause() instanceof SocketException ) {
					throw new ExceptionWSDL(2002,"Problemas en la red local " + ((SocketException) remota.getCause()).getMessage(), (SocketException) remota.getCause());
				}
				if( remota.getCause() instanceof UnknownHostException ) {
					throw new ExceptionWSDL(2006,"Host Desconocido " + ((UnknownHostException) remota.getCause()).getMessage(), (UnknownHostException) remota.getCause());
				}
				
				if( remota.getCause() instanceof SocketTimeoutException ) {
					throw new ExceptionWSDL(2003,"Tiempo de Espera Excedido " + ((SocketTimeoutException) remota.getCause()).getMessage(), (SocketTimeoutException) remota.getCause());
				} 
				
				// The fallback code 2004 reports the cause's message when there is a cause,
				// otherwise the exception's own message; an SSLHandshakeException cause, for
				// example, ends up here.
				throw new ExceptionWSDL(2004,"Remote Exception " + (remota.getCause() == null ? remota.getMessage() : remota.getCause().getMessage()),remota.getCause() == null ? remota : remota.getCause() );			
			} catch( Exception general ) {
				// Other exceptions from the retry block are wrapped as code 2005 with their cause
				// when present, and an ExceptionWSDL is passed on as is.
				if( general instanceof ExceptionWSDL )
					throw (ExceptionWSDL) general;
				throw new ExceptionWSDL(2005, "Exception en AdministraEnC2K.descargaValida()", general.getCause() == null ? general : general.getCause() );	
			}
		} catch ( Exception e ) {
			// This is reached only for non-remote failures of the first call, because exceptions
			// thrown from the sibling RemoteException handler are not caught by it.
			throw new ExceptionWSDL(2005, "Exception en AdministraEnC2K.descargaValida()", e.getCause() == null ? e : e.getCause() );
		}
		// Holds the result of whichever call succeeded, the first one or the retry.
		return zipB64;
	}
	
	public String getVersionActual() {
		return versionActual;
	}

	public void setVersionActual(String versionActual) {
		this.versionActual = versionActual;
	}
}
