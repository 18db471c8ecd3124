/*
 * Holds small standalone checks, each run by calling it from main. Main currently runs only the
 * Gson serialization check and prints the stack trace of any exception it throws. The other
 * methods cover a reversible cipher call, building a signing object from key and certificate
 * files, parsing an X.509 certificate from disk, reporting the JVM's default charsets, and sending
 * a GET request through IEClient.
 */
package pruebas;

import java.io.ByteArrayInputStream;
import clients.IEClient;

import com.c2k.encripta.ChuyCifrado;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.firmar.SellarPrincipal;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.file.Files;

import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import pojos.PEmpresa;

public class GeneralTests {

	public static void main(String[] args) throws ExceptionPocoEsperada {
		
		try {
			
			gsonTest();
			
		} catch (Exception e) {

			e.printStackTrace();
		}
		
	}
	
	
	private static void chuyCifradoTest(String valor, boolean cifrar) throws ExceptionPocoEsperada {

		
		// The result is wrapped in arrows so any leading or trailing spaces in the output can be
		// seen.
		String algo = new ChuyCifrado().EDC2K2(valor, cifrar);
		
		System.out.println("PASS ->" + algo + "<-");
		
		
		
	}
	
	
	private static void gsonTest() {
	
		PEmpresa emp = new PEmpresa();
		emp.setNOMBRE("MARIO GOMEZ RUIZ");
		emp.setRFC("GORM800101AB1");
		emp.setSERIE("39090-12057");
	
		// A Gson built with no options leaves out fields that are still null, so only properties
		// that were set, or that have non-null defaults, reach the printed JSON.
		String json = new GsonBuilder().create().toJson(emp);
		
		
		System.out.println(json);
		
		
		
		
		
	}
	
	
	private static void generatePEMPFK() throws ExceptionPocoEsperada {
		
		
		String fullpathkey = "C:\\Users\\Mario.Gomez\\Desktop\\C2K TESTS\\C2K TEST CURRENT\\Certificados\\GORM\\gorm800101ab1.key";
		String fullpathcer = "C:\\Users\\Mario.Gomez\\Desktop\\C2K TESTS\\C2K TEST CURRENT\\Certificados\\GORM\\gorm800101ab1.cer";
		String passkey = "";
		// The constructor is called only for its side effects, and the instance is discarded.
		new SellarPrincipal(fullpathkey, fullpathcer, passkey);
		

		
	}

	

	
	public static void leerCertificado() {
		
		String carpeta = "C:\\Users\\Mario.Gomez\\Desktop\\C2K TESTS\\C2K TEST CURRENT\\Certificados\\GORM\\";
		String archivo = "gorm800101ab1.cer";
		File cert = new File(carpeta, archivo);

		
		X509Certificate c;
		
		try {
			// The whole file is read into memory and handed to the X.509 factory, which accepts
			// DER or PEM input. The cast is needed because generateCertificate returns the general
			// Certificate type. A read or parse failure is caught and printed.
			c = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(Files.readAllBytes(cert.toPath())));
			System.out.println("CERTIFICADO ------------");
			System.out.println(c);
			
		} catch (CertificateException | IOException io) {
			io.printStackTrace();
		}
		
		
	}
	
	
	public static void printEncoding() throws IOException {
		
		
		String file_encoding = System.getProperty("file.encoding");
		Charset	charset_encoding = Charset.defaultCharset();
		
		
		String pathfile = "C:\\Users\\Mario.Gomez\\Desktop\\C2K TESTS\\C2K TEST CURRENT\\algo.txt";
		
		// An InputStreamReader built without a charset uses the platform default, so getEncoding
		// reports that charset's historical name. That name may be spelled differently from
		// Charset.defaultCharset(), for example UTF8 versus UTF-8.
		InputStreamReader in = new InputStreamReader(new FileInputStream(pathfile));
		String inputstreamcharset = in.getEncoding();
		
		
		
		System.out.println("[FILE ENCODING CHARSET] ->" + file_encoding);
		System.out.println("[DEFAULT JVM CHARSET] ->" + charset_encoding);
		System.out.println("[INPUTSTREAM CHARSET] ->" + inputstreamcharset);
		
		
		
		
	}
	
	
	
	public static void printserver() {
		
		IEClient ie = new IEClient("203.0.113.10", "8080", false);
		ie.enviarInformacionGET();
		
		
		
	}
	
	
	
}
