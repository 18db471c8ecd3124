/*
 * Builds a small XML cancellation request holding an issuer RFC, a date and one UUID, and signs it
 * with an enveloped XML digital signature. The signing key and certificate come from a PKCS#8 key
 * file and an X.509 certificate file. The file constructor reads both files and calls inicializa,
 * which decodes them into the pk and cert fields that both signing methods read. With the
 * no-argument constructor those fields stay null, so signing fails inside the catch and returns an
 * empty string. Each signing method serializes the signed document, strips its line breaks and
 * returns it. It also starts a background thread that writes a Base64 copy to signature.txt.
 */
package com.c2k.firmar;

import com.c2k.exceptiones.ExceptionControlada;
import com.c2k.utils.log.Bitacora;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import javax.xml.crypto.XMLStructure;
import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfo;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.keyinfo.KeyValue;
import javax.xml.crypto.dsig.keyinfo.X509Data;
import javax.xml.crypto.dsig.keyinfo.X509IssuerSerial;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.ssl.PKCS8Key;
import org.apache.commons.ssl.ProbablyNotPKCS8Exception;
import org.apache.commons.text.StringEscapeUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

import java.util.Base64;

public class SignXmlCFDI32{
	/**
	 * Raw bytes of the key file; inicializa turns them into pk using passwordKey.
	 */
	private byte[] keyPrivada;
	private byte[] cerPublica;
	/**
	 * Must be non-null when inicializa runs, because it calls toCharArray on it.
	 */
	private String passwordKey;
	/**
	 * Stays null until inicializa succeeds; both signing methods use it as the signing key.
	 */
	private PrivateKey pk = null;
	/**
	 * Supplies the certificate that is rebuilt as cert3 for KeyInfo, and in crearSignatureAutoFact
	 * also the public key for KeyValue.
	 */
	private X509Certificate cert = null;
	public SignXmlCFDI32(){}
	
	/**
	 * Reads both files eagerly: code 1006 means the key file could not be read and 1007 means the
	 * certificate file could not be read. Any decode failure in inicializa is thrown from here
	 * too, so a constructed object holds both decoded values.
	 */
	public SignXmlCFDI32(String pathKeyPrivada, String pathCerPublica, String passwordKey) throws ExceptionControlada{
		try {
			this.keyPrivada = Files.readAllBytes(Paths.get(pathKeyPrivada));
		} catch (IOException e) {
			throw new ExceptionControlada(1006,pathKeyPrivada+" mensaje="+e.getMessage());
		}
		try {
			this.cerPublica= Files.readAllBytes(Paths.get(pathCerPublica));
		} catch (IOException e) {
			throw new ExceptionControlada(1007,pathCerPublica+" mensaje="+e.getMessage());
		}
		this.passwordKey = passwordKey;
		inicializa();
		
	}
	
	public void inicializa() throws ExceptionControlada{
		try {
			// PKCS8Key decrypts the key bytes with the password. CertificateException is caught
			// before its superclass GeneralSecurityException, so certificate parse errors keep
			// their own code, 1009.
			pk = new PKCS8Key(this.keyPrivada, this.passwordKey.toCharArray()).getPrivateKey();
			cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(this.cerPublica));
		} catch (ProbablyNotPKCS8Exception e) {
			throw new ExceptionControlada(1008,e.getMessage());
		} catch (CertificateException e) {
			throw new ExceptionControlada(1009,e.getMessage());
		} catch (GeneralSecurityException e) {
			throw new ExceptionControlada(1010,e.getMessage());
		}
		
	}
	
	/**
	 * Uses the local time zone and a 24-hour clock. MONTH is zero-based, hence the +1. Each part
	 * under 10 gets a leading zero, so month 3, day 5 and 9:07:03 give "-03-05T09:07:03" after the
	 * year.
	 */
	public String getFechaCFDI32(){
		Calendar hoy = Calendar.getInstance();
		int diaActual = hoy.get(Calendar.DAY_OF_MONTH);
		int mesActual = hoy.get(Calendar.MONTH) + 1;
		int yearActual = hoy.get(Calendar.YEAR);
		int hora = hoy.get(Calendar.HOUR_OF_DAY);
		int minuto = hoy.get(Calendar.MINUTE);
		int segunto = hoy.get(Calendar.SECOND);
		return yearActual+"-"+(mesActual<10?"0"+mesActual:mesActual)+"-"+(diaActual<10?"0"+diaActual:diaActual)+"T"+(hora<10?"0"+hora:hora)+":"+(minuto<10?"0"+minuto:minuto)+":"+(segunto<10?"0"+segunto:segunto);
	}

	/**
	 * retenciones selects the default namespace of the request. fecha is inserted as given, only
	 * XML-escaped. On any exception the method returns "", so callers must test for an empty
	 * result.
	 */
	public String crearSignature(String RfcEmisor, String UUID, String fecha, boolean retenciones) {
		try{
			
			Bitacora.escribeLog("EMPEZANDO A CREAR SIGNATURE CON LOS DATOS:");
			Bitacora.escribeLog("RFC EMSIOR: "+RfcEmisor);
			Bitacora.escribeLog("UUID: "+UUID);
			Bitacora.escribeLog("FECHA: "+fecha);
			Bitacora.escribeLog("RETENCION?: "+retenciones);

			Bitacora.escribeLog("Iniciando XML...");
			 
			 DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			 dbFactory.setNamespaceAware(true);
			 // escapeXml10 turns characters such as & < and " into entities, so input values
			 // cannot break out of the attribute or element text.
			 String XML_SING = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Cancelacion xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" RfcEmisor=\""+evaluaRFC(RfcEmisor)+"\" "+"Fecha=\""+StringEscapeUtils.escapeXml10(fecha)+"\" xmlns=\""+(retenciones?"http://www.sat.gob.mx/esquemas/retencionpago/1":"http://cancelacfd.sat.gob.mx")+"\"><Folios>"+
								 "<UUID>"+StringEscapeUtils.escapeXml10(UUID)+"</UUID></Folios></Cancelacion>";
			 
			 Bitacora.escribeLog("CODIFICANDO XML...");
			 System.out.println("XML ["+XML_SING+"]");
			 // The parser is namespace-aware because DOM signing needs namespace information. The
			 // root element becomes the signature parent, so the Signature is appended as the last
			 // child of Cancelacion.
			 Document doc = dbFactory.newDocumentBuilder().parse(new ByteArrayInputStream(XML_SING.getBytes("UTF-8")));
			doc.setXmlStandalone(true);
			Node sigParent = doc.getDocumentElement();
			// Convierte el certificado a java.security.cert.X509Certificate pasando por PEM
			InputStream fis = new ByteArrayInputStream(("-----BEGIN CERTIFICATE-----\n"+new String((Base64.getMimeEncoder().encodeToString(cert.getEncoded())))+"\n-----END CERTIFICATE-----\n").getBytes());
			BufferedInputStream bis = new BufferedInputStream(fis);
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			java.security.cert.X509Certificate cert3 = null;
			while (bis.available() > 0)
			 {
				cert3 = (java.security.cert.X509Certificate) cf.generateCertificate(bis);
			 }
			Bitacora.escribeLog("VALOR DE CERT3->"+cert3+" <-");
			
			Bitacora.escribeLog("CREANDO SIGNATURE...");
			Bitacora.escribeLog("PASO 1... [FACTORY]");
			XMLSignatureFactory sigFactory = XMLSignatureFactory.getInstance("DOM");
			KeyInfoFactory keyInfoFactory = sigFactory.getKeyInfoFactory();
			// Binds the private key to the root element. The sign call later uses this context for
			// both the key and the insertion point.
			DOMSignContext dsc = new DOMSignContext(pk, sigParent);

			// KeyInfo carries the certificate twice: as an issuer name and serial pair, and as the
			// full certificate inside one X509Data.
			X509IssuerSerial issuer=keyInfoFactory.newX509IssuerSerial(cert3.getIssuerDN().getName(),new BigInteger(cert3.getSerialNumber().toString(16)));
			
			final List x509Content = Arrays.asList(issuer, cert3);
			final X509Data xd = keyInfoFactory.newX509Data(x509Content);
			Bitacora.escribeLog("PASO 2... [AGREGAR INFO FACTORY]");
			// An anonymous ArrayList subclass whose initializer adds xd. Here KeyInfo holds only
			// X509Data, with no KeyValue.
			KeyInfo keyInfo = keyInfoFactory.newKeyInfo(new ArrayList<XMLStructure>() {
			
			{
			     add(xd);
			    }
			  });
			
			java.util.List transformList = new ArrayList();
			 javax.xml.crypto.dsig.spec.TransformParameterSpec tps = null;
			 Bitacora.escribeLog("PASO 3... [TRANSFORMACION]");
			 Transform envelopedTransform = sigFactory.newTransform
				  (Transform.ENVELOPED, tps); 

			 transformList.add(envelopedTransform);
			
			// An empty URI references the whole document. The enveloped transform removes the
			// Signature element from the digested content, so the signature does not cover itself.
			String referenceURI = "";
			Reference ref = sigFactory.newReference
				  (referenceURI,
				   sigFactory.newDigestMethod(DigestMethod.SHA1, null),
				   transformList, null, null);
			
			// Uses inclusive canonicalization with RSA-SHA1 over a SHA-1 digest. The RSA algorithm
			// means pk must be an RSA key for sign to succeed.
			SignedInfo signedInfo = sigFactory.newSignedInfo
			  (sigFactory.newCanonicalizationMethod
				 (CanonicalizationMethod.INCLUSIVE,
				  (C14NMethodParameterSpec) null),
				   sigFactory.newSignatureMethod(SignatureMethod.RSA_SHA1, null),
				  Collections.singletonList(ref));
			
			 XMLSignature signature = sigFactory.newXMLSignature(signedInfo, keyInfo);
			
			 // Digests the document, signs SignedInfo with pk and inserts the Signature element
			 // under the root.
			 signature.sign(dsc);
			
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			// An identity transformer serializes the whole signed DOM as UTF-8 bytes, which are
			// decoded back with the same charset.
			Transformer trans = TransformerFactory.newInstance().newTransformer();
			trans.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			trans.transform(new DOMSource(doc), new StreamResult(os));
			os.flush();
			String resp = new String(os.toByteArray(),"UTF-8");
			Bitacora.escribeLog("PASO 4... [RESULTADO TRANSFORMACION]");
			Bitacora.escribeLog("SIGNATURE ->"+resp);
			
			Bitacora.escribeLog("PASO 5... [GUARDADO DEL SIGNATURE]");
			// The thread writes signature.txt relative to the working directory, replacing it on
			// every call. Line breaks are removed from the document before encoding and from the
			// MIME Base64 text after it. The method returns without waiting, and write errors are
			// only logged.
			new Thread()
			{
				public void run()
				{
					
					File f = new File("signature.txt");
					Bitacora.escribeLog("UBICACION SIGNATURE ->"+f.getAbsolutePath()+"<-");
					try{
						try(PrintWriter out = new PrintWriter(f))
						{
							out.println(Base64.getMimeEncoder().encodeToString((resp.replaceAll("[\n\r]","")).getBytes("UTF-8")).replaceAll("[\n\r]",""));
							out.flush();
							out.close();
						}
					}catch(Exception e)
					{
						Bitacora.escribeError("ERROR AL GUARDAR EL ARCHIVO "+f.getName()+". Detalle: "+e.getMessage());
						e.printStackTrace();
					}
				
				}
			}.start();
			
			Bitacora.escribeLog("PASO 6... [RESULTADO]");
			// Removes every CR and LF anywhere in the serialized document, including those inside
			// element text such as wrapped Base64 values.
			String finalresp = resp.replaceAll("[\n\r]","");
			Bitacora.escribeLog("SIGNATURE ->"+finalresp);
			return finalresp;
		}catch (Exception pce) {
			Bitacora.escribeError("ERROR AL GENERAR EL SIGNATURE DEL CLIENTE. Detalle: "+pce.getMessage());
			pce.printStackTrace();
			return "";
		}
	}
	
	/**
	 * Only XML-escapes the value; it does not check the RFC format.
	 */
	private String evaluaRFC(String rfc)
	{
		String tmp = org.apache.commons.text.StringEscapeUtils.escapeXml10(rfc);
		return tmp;
	}
	
	/**
	 * Follows the same steps as crearSignature, but always uses the cancelacfd namespace, logs
	 * only to standard output, and adds a KeyValue to KeyInfo.
	 */
	@SuppressWarnings("unchecked")
	public String crearSignatureAutoFact(String RfcEmisor, String UUID, String fecha) {
		try{
			
			 DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			 dbFactory.setNamespaceAware(true);
			 String XML_SING = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Cancelacion xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" RfcEmisor=\""+evaluaRFC(RfcEmisor)+"\" "+"Fecha=\""+StringEscapeUtils.escapeXml10(fecha)+"\" xmlns=\"http://cancelacfd.sat.gob.mx\"><Folios>"+
								 "<UUID>"+StringEscapeUtils.escapeXml10(UUID)+"</UUID></Folios></Cancelacion>";
			Document doc = dbFactory.newDocumentBuilder().parse(new ByteArrayInputStream(XML_SING.getBytes("UTF-8")));
			doc.setXmlStandalone(true);
			Node sigParent = doc.getDocumentElement();
			InputStream fis = new ByteArrayInputStream(("-----BEGIN CERTIFICATE-----\n"+new String((Base64.getMimeEncoder().encodeToString(cert.getEncoded())))+"\n-----END CERTIFICATE-----\n").getBytes());
			BufferedInputStream bis = new BufferedInputStream(fis);
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			java.security.cert.X509Certificate cert3 = null;
			while (bis.available() > 0)
			 {
				cert3 = (java.security.cert.X509Certificate) cf.generateCertificate(bis);
			 }
			XMLSignatureFactory sigFactory = XMLSignatureFactory.getInstance("DOM");
			KeyInfoFactory keyInfoFactory = sigFactory.getKeyInfoFactory();
			DOMSignContext dsc = new DOMSignContext(pk, sigParent);
			X509IssuerSerial issuer=keyInfoFactory.newX509IssuerSerial(cert3.getIssuerDN().getName(),new BigInteger(cert3.getSerialNumber().toString(16)));
			final List x509Content = Arrays.asList(issuer, cert3);
			final X509Data xd = keyInfoFactory.newX509Data(x509Content);
			// The public key comes from the cert field, while X509Data uses the re-parsed cert3.
			// KeyValue lets a verifier read the key directly without parsing the certificate.
			java.security.PublicKey publicKey=cert.getPublicKey();
			KeyValue keyValue=keyInfoFactory.newKeyValue(publicKey);
			
			// The initializer adds xd first and then keyValue, so X509Data comes before KeyValue
			// in the serialized KeyInfo.
			KeyInfo keyInfo = keyInfoFactory.newKeyInfo(new ArrayList<XMLStructure>() {
				    
					{
					       add(xd);
					       add(keyValue);
					       
					    }
					  });
			java.util.List transformList = new ArrayList();
			 javax.xml.crypto.dsig.spec.TransformParameterSpec tps = null;
			 Transform envelopedTransform = sigFactory.newTransform
				  (Transform.ENVELOPED, tps); 

			 transformList.add(envelopedTransform);
			
			String referenceURI = "";
			Reference ref = sigFactory.newReference
				  (referenceURI,
				   sigFactory.newDigestMethod(DigestMethod.SHA1, null),
				   transformList, null, null);
			
			SignedInfo signedInfo = sigFactory.newSignedInfo
			  (sigFactory.newCanonicalizationMethod
				 (CanonicalizationMethod.INCLUSIVE,
				  (C14NMethodParameterSpec) null),
				   sigFactory.newSignatureMethod(SignatureMethod.RSA_SHA1, null),
				  Collections.singletonList(ref));
			
			 XMLSignature signature = sigFactory.newXMLSignature(signedInfo, keyInfo);
			
			 signature.sign(dsc);
			
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			Transformer trans = TransformerFactory.newInstance().newTransformer();
			trans.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			trans.transform(new DOMSource(doc), new StreamResult(os));
			os.flush();
			final String resp = new String(os.toByteArray(),"UTF-8");
			System.out.println("resp->"+resp);
			// Writes the same Base64 form as crearSignature to signature.txt, without logging its
			// location. Errors only print a stack trace.
			new Thread()
			{
				public void run()
				{
					try
					{
						try(PrintWriter out = new PrintWriter("signature.txt"))
						{
							out.println(Base64.getMimeEncoder().encodeToString(resp.replaceAll("[\n\r]","").getBytes("UTF-8")).replaceAll("[\n\r]",""));
							out.flush();
							out.close();
						}
					}catch(Exception e)
					{
						e.printStackTrace();
					}
				
				}
			}.start();
			// Returns the document with CR and LF stripped. The caller gets it whether or not the
			// background write has finished.
			return resp.replaceAll("[\n\r]","");
		}catch (Exception pce) {
			pce.printStackTrace();
			return "";
		}
	}
	
	/**
	 * A demo run that loads a key and certificate from a relative folder using backslash
	 * separators, signs one UUID and prints the result.
	 */
	public static void main(String args[])
	{
		try
		{
			// An empty fecha produces Fecha="" in the request, because getFechaCFDI32 is not
			// called here. A failed load is thrown by the constructor and printed by the catch
			// below.
			System.out.println(new SignXmlCFDI32("temporalesC2K\\aaa010101aaa__csd_01.key", "temporalesC2K\\aaa010101aaa__csd_01.cer", "12345678a").crearSignature("AAA010101AAA", "D5B40C49-6705-4BAD-B1C5-AFF4EE5A8F5D","", false));
			
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
}
