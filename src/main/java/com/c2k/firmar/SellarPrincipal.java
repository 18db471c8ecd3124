/*
 * Signs text with an RSA private key and reads identity data from an X.509 certificate. The
 * constructor derives a PKCS#12 file name from the key path and builds that file through
 * CoreOpenSSL when it is missing or empty. It then parses the certificate into the shared fields
 * rfc, nombreEmp, subjectDN and serialNumber. The signing methods load the PKCS#12 file on every
 * call and return Base64 signatures. getCertificadoB64 reads the PEM copy of the certificate that
 * the constructor's path points to.
 */
package com.c2k.firmar;

import com.c2k.exceptiones.ExceptionPocoEsperada;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.provider.X509CertParser;
import org.bouncycastle.jce.provider.X509CertificateObject;
import org.bouncycastle.x509.util.StreamParsingException;

import java.util.Base64;

public class SellarPrincipal {
	/**
	 * Protects the generated PKCS#12 file; the same value is used both to create it and to open it
	 * when signing.
	 */
	private static String PASS_PFX = "a1b2c3d4";
	private String pfxName;
	private String pathCerPemPublica;

	private String rfc = "";
	private String nombreEmp = "";
	private String subjectDN = "";
	private String serialNumber = "";

	private String certificadoB64	= ""; 


	public SellarPrincipal(){ }

	public SellarPrincipal(String pathKeyPrivada, String pathCerPublica, String passwordKey) throws ExceptionPocoEsperada {
		try {
			// Every '.' in the whole path is replaced, directories included, e.g. "cert.cer"
			// becomes "cert_cer.pem".
			pathCerPemPublica = pathCerPublica.replace('.','_')+".pem";
			// Example: "firma.key" becomes "firma_key.pem", then "firma_key_pem" plus ".pfx",
			// giving "firma_key_pem.pfx".
			pfxName = (pathKeyPrivada.replace('.','_')+".pem").replace('.','_')+".pfx";

			// Reuse an existing PFX unless it is empty
			File tempo = new File(pfxName); 
			// A non-empty existing file is reused as is, so the derived name must match the name
			// creaPFX would return for reuse to find it.
			if (tempo.exists()){
				if (tempo.length() == 0) {
					tempo.delete();
					creaPFX(pathKeyPrivada, pathCerPublica, passwordKey);
				}
			}else{ creaPFX(pathKeyPrivada, pathCerPublica, passwordKey); } 
			
			// The certificate is parsed even when the PKCS#12 file was reused, so the identity
			// fields are always filled from the .cer input.
			obtenerDatosCer(pathCerPublica);

		} catch (Exception e) {
			e.printStackTrace();
			// Errors already wrapped pass through unchanged; any other failure is wrapped with
			// code 0.
			if( e instanceof ExceptionPocoEsperada )
				throw( (ExceptionPocoEsperada) e );
			else
				throw new ExceptionPocoEsperada(0,"SellarPrincipal()",e);
		}

	}

	/**
	 * Replaces both pathCerPemPublica and pfxName with the paths CoreOpenSSL returns, overriding
	 * the names derived in the constructor.
	 */
	public void creaPFX(String pathKeyPrivada, String pathCerPublica, String passwordKey) throws Exception {
		CoreOpenSSL util = new CoreOpenSSL();
		pathCerPemPublica = util.creaPemFromCer(pathCerPublica);
		// Archivo PEM de la llave
		String priPEMkeyPath = util.creaPemFromKey(pathKeyPrivada, passwordKey);
		// Archivo PFX a crear
		pfxName = util.creaPfxFromPems(pathCerPemPublica, priPEMkeyPath, PASS_PFX);
	}

	public String selloCase(String cadenaOriginal, String TypeDigest) throws ExceptionPocoEsperada {
		String firma = "";
		// Only the exact strings "SHA1" and "SHA2" select an algorithm; any other value returns an
		// empty string, and null throws.
		if (TypeDigest.equals("SHA1")) {
			firma = selloSHA1withRSA(cadenaOriginal);
		}
		if (TypeDigest.equals("SHA2")) {
			firma = selloSHA256withRSA(cadenaOriginal);
		}
		// The MIME encoder breaks output into 76-character lines with CRLF, so this joins the
		// signature into one line.
		return (firma.replaceAll("[\n\r]", ""));
	}

	public String selloSHA1withRSA(String cadena) throws ExceptionPocoEsperada {
		try {
			KeyStore keyStore = KeyStore.getInstance("pkcs12");
			keyStore.load(new FileInputStream(pfxName), PASS_PFX.toCharArray());
			// Takes the first alias in the store; its chain's first entry is the signer's
			// certificate.
			String alias = (String) keyStore.aliases().nextElement();
			PrivateKey privateKey = (PrivateKey) keyStore.getKey(alias,
					PASS_PFX.toCharArray());
			X509Certificate cert = (X509Certificate) keyStore
					.getCertificateChain(alias)[0];
			PublicKey publicKey = cert.getPublicKey();

			// Signs the UTF-8 bytes, so the same text always yields the same input bytes
			// regardless of platform charset.
			byte[] data = cadena.getBytes("UTF8");

			Signature sig;
			sig = Signature.getInstance("SHA1withRSA");
			sig.initSign(privateKey);
			sig.update(data);
			byte[] signatureBytes = sig.sign();
			sig.initVerify(publicKey);
			sig.update(data);
			return Base64.getMimeEncoder().encodeToString(signatureBytes);
		} catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException | 
				KeyStoreException | CertificateException | IOException | UnrecoverableKeyException e) {
			// All caught failures end up wrapped with code 0 and a message carrying the input
			// text.
			if( e instanceof ExceptionPocoEsperada )
				throw( (ExceptionPocoEsperada) e );
			else
				throw new ExceptionPocoEsperada(0,"Sellar.selloSHA1withRSA(String->"+cadena+")",e);
		}
	}

	public String selloSHA256withRSA(String cadena) throws ExceptionPocoEsperada {
		try {
			KeyStore keyStore = KeyStore.getInstance("pkcs12");
			keyStore.load(new FileInputStream(pfxName), PASS_PFX.toCharArray());
			String alias = (String) keyStore.aliases().nextElement();
			PrivateKey privateKey = (PrivateKey) keyStore.getKey(alias,	PASS_PFX.toCharArray());
			X509Certificate cert = (X509Certificate) keyStore.getCertificateChain(alias)[0];
			PublicKey publicKey = cert.getPublicKey();

			byte[] data = cadena.getBytes("UTF8");

			Signature sig;
			sig = Signature.getInstance("SHA256withRSA");
			sig.initSign(privateKey);
			sig.update(data);
			byte[] signatureBytes = sig.sign();
			sig.initVerify(publicKey);
			sig.update(data);
			return Base64.getMimeEncoder().encodeToString(signatureBytes);
		} catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException | KeyStoreException | 
				CertificateException | IOException | UnrecoverableKeyException e) {
			// Signature and certificate failures get codes 1008 and 1009 with the library's
			// message; every other checked failure gets code 0 with the method name and input.
			if( e instanceof NoSuchAlgorithmException )
				throw( new ExceptionPocoEsperada(0,"Sellar.selloSHA256withRSA(String->"+cadena+")",(NoSuchAlgorithmException)e) );
			if( e instanceof InvalidKeyException )
				throw( new ExceptionPocoEsperada(0,"Sellar.selloSHA256withRSA(String->"+cadena+")",(InvalidKeyException)e) );
			if( e instanceof SignatureException )
				throw( new ExceptionPocoEsperada(1008,e.getMessage(),(SignatureException)e) );
			if( e instanceof KeyStoreException )
				throw( new ExceptionPocoEsperada(0,"Sellar.selloSHA256withRSA(String->"+cadena+")",(KeyStoreException)e) );
			if( e instanceof CertificateException )
				throw( new ExceptionPocoEsperada(1009,e.getMessage(),(CertificateException)e) );
			if( e instanceof IOException )
				throw( new ExceptionPocoEsperada(0,"Sellar.selloSHA256withRSA(String->"+cadena+")",(IOException)e) );
			if( e instanceof UnrecoverableKeyException )
				throw( new ExceptionPocoEsperada(0,"Sellar.selloSHA256withRSA(String->"+cadena+")",(UnrecoverableKeyException)e) );
			throw new ExceptionPocoEsperada(0,"Sellar.selloSHA256withRSA(String->"+cadena+")",e);

		} catch (Exception e) {
			throw new ExceptionPocoEsperada(0,"Sellar.selloSHA256withRSA(String->"+cadena+")",e);
		}
	}

	public boolean obtenerDatosCer(String pathCerPublica) throws Exception {
		X509Certificate x509Cert = null;
		try{
			// CertificateFactory accepts both DER and PEM encodings.
			InputStream in = new FileInputStream( pathCerPublica );
			java.security.cert.CertificateFactory cf; 
			cf = java.security.cert.CertificateFactory.getInstance("X.509");

			Object tmp = cf.generateCertificate(in);
			x509Cert = (java.security.cert.X509Certificate) tmp;

			in.close();
		}catch (CertificateException | IOException e) {
			if( e instanceof FileNotFoundException ){
				throw( new Exception("Lo sentimos esta aplicación no tiene privilegios sobre la ruta de Acceso donde usted selecciono el archivo, le recomendamos hacer una copia temporal en donde se encuentre ubicado este ejecutable he intente seleccionando dicha copia.") );
			}else
				return( metodoX509CertParser(pathCerPublica)  );
		}

		// Checks against the current time; both an expired and a not-yet-valid certificate produce
		// the same message.
		try{ x509Cert.checkValidity();		
		}catch( CertificateExpiredException | CertificateNotYetValidException e){
			throw( new Exception("El certificado que está intentando usar ya expiro, seleccione otro por favor.") );
		}

		try{
			subjectDN = x509Cert.getSubjectDN().toString();
			// The serial's two's-complement bytes are decoded as text with the platform charset,
			// not printed as a number.
			serialNumber = new String( x509Cert.getSerialNumber().toByteArray() );
		}catch(Exception uriE){}

		boolean esFIEL = false;
		// Requires a comma, so a subject with a single attribute is never broken down.
		if ( !subjectDN.isEmpty() && subjectDN.contains(",") ) {
			esFIEL = desglosaDatos();
		}
		// Fall back to the BouncyCastle parser when data is still missing
		if (rfc.isEmpty() || nombreEmp.isEmpty() || serialNumber.isEmpty()) {
			// If the first parse already marked the certificate as FIEL, that result is kept and
			// the second parse's return value is ignored.
			if (esFIEL) metodoX509CertParser(pathCerPublica);
			else esFIEL = metodoX509CertParser(pathCerPublica);
		}
		return esFIEL;
	}

	public boolean metodoX509CertParser(String publicKeyPath) throws Exception {
		// addProvider leaves an already installed provider in place, so repeated calls do not
		// stack copies.
		Security.addProvider(new BouncyCastleProvider());
		boolean esFIEL = false;
		X509CertificateObject x509cerObj = null;
		try {
			X509CertParser certParser = new X509CertParser();
			FileInputStream stream = new FileInputStream(publicKeyPath);
			certParser.engineInit(stream);
			// Reads only the first certificate in the stream; null when the stream holds none.
			x509cerObj = (X509CertificateObject) certParser.engineRead();

			stream.close();
		} catch (StreamParsingException | IOException e) {
			if( e instanceof FileNotFoundException )
				throw( new Exception("Lo sentimos esta aplicación no tiene privilegios sobre la ruta de Acceso donde usted selecciono el archivo, le recomendamos hacer una copia temporal en donde se encuentre ubicado este ejecutable he intente seleccionando dicha copia.") );
			else if( e instanceof StreamParsingException  )
				throw( new Exception("No se ha podido parsear el certificado publico para obtener sus datos, compruebe que no este dañado.") );
			// Other I/O errors are not reported; the method just returns false.
			return( esFIEL );
		}
		
		try{
			// An empty file yields no certificate and is treated as not FIEL rather than as an
			// error.
			if (x509cerObj == null) return( false );
			x509cerObj.checkValidity();
		}catch( CertificateExpiredException | CertificateNotYetValidException e){
			throw( new Exception("El certificado que está intentando usar ya expiro, seleccione otro por favor.") );
		}

		try{
			subjectDN = x509cerObj.getSubjectDN().toString();
			serialNumber = new String( x509cerObj.getSerialNumber().toByteArray() );
		}catch(Exception uriE){}

		if ( !subjectDN.isEmpty() && subjectDN.contains(",") ) {
			esFIEL = desglosaDatos();
		}
		return( esFIEL );
	}

	/**
	 * Fills rfc, nombreEmp and serialNumber from subjectDN. Fields are never reset, so values from
	 * an earlier parse stay unless a rule below overrides them.
	 */
	public boolean desglosaDatos() {
		String[] datos = null;
		// A value that itself contains the separator is split into separate pieces.
		if (subjectDN.contains(", ")) datos = subjectDN.split(", ");
		else datos = subjectDN.split(",");

		// A subject with an OU field is not treated as FIEL
		boolean esFIEL = true;

		for (String field : datos) {

			if (field.startsWith("OU=")) esFIEL = false;

			// O= always overwrites; CN= is used only while nombreEmp is still empty, so with
			// "CN=A, O=B" the result is "B", and with "O=B, CN=A" it stays "B".
			if(field.startsWith("O=")) nombreEmp = field.substring(2).trim();

			if ((field.startsWith("CN=")) && (nombreEmp.isEmpty())) {
				nombreEmp = field.substring(3).trim();
			}

			if (field.startsWith("OID")) {
				// Replaced when no RFC yet, when the current one holds a space, or when the field
				// contains ".45". Example: "OID.1.45=ABC / DEF" takes "ABC / DEF", splits on '/'
				// and trims to "ABC".
				if (rfc.isEmpty() || rfc.contains(" ") || field.contains(".45")) {
					String rfcName = field.split("=")[1];
					if (rfcName.contains("/")) {
						String[] rfc2 = rfcName.split("/");
						rfc = rfc2[0].trim();
					} else {
						rfc = rfcName.trim();
					}
				}
			}

			if (field.startsWith("UniqueIdentifier")) {
				String rfcName = field.split("=")[1];
				// UniqueIdentifier is only a fallback and its value is stored untrimmed.
				if (rfc.isEmpty())
					rfc = rfcName;
			}

			if (field.startsWith("SERIALNUMBER")) {
				String serial = field.split("=")[1];
				// serialNumber is normally already set from the certificate's own serial, so this
				// applies only when that lookup failed.
				if (serialNumber.isEmpty()) serialNumber = serial;
			}
		}
		return esFIEL;
	}

	public String getCertificadoB64() throws ExceptionPocoEsperada {
		String cer = "";
		try {
			// A value supplied through setCertificadoB64 takes priority; otherwise the PEM file is
			// read on every call and the result is not cached.
			if (certificadoB64.isEmpty()) {
				File publicKey = new File(pathCerPemPublica);
				if (publicKey.exists()) {
					FileInputStream fis = new FileInputStream(publicKey);
					BufferedReader br = new BufferedReader(new InputStreamReader(fis));
					String line = null;
					cer = "";
					// Concatenate the PEM body without the BEGIN/END lines
					while ((line = br.readLine()) != null) {
						if (!line.contains("CERTIFICATE")) cer += line;
					}
					br.close();
					return( cer );
				} else {
					// Removing the PKCS#12 file makes the next constructor call rebuild both
					// files, since it only runs creaPFX when that file is missing or empty.
					new File(pfxName).delete();
					throw( new Exception("No existe porque no se pudo crear el archivo: " + pathCerPemPublica + ", Intente de Neuvo por favor.") );
				}
			}else return( certificadoB64 );
		} catch (Exception e) {
			if( e instanceof ExceptionPocoEsperada )
				throw( (ExceptionPocoEsperada) e );
			else
				throw new ExceptionPocoEsperada(0,"Sellar.getCertificadoB64()",e);
		}
	}

	/**
	 * A non-empty value here makes getCertificadoB64 skip the PEM file entirely.
	 */
	public void setCertificadoB64(String certificadoB64) {
		this.certificadoB64 = certificadoB64;
	}

	/**
	 * Set by desglosaDatos from an OID or UniqueIdentifier field; stays empty if the subject has
	 * neither.
	 */
	public final String getRfc() {
		return rfc;
	}

	public final void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public final String getNombreEmp() {
		return nombreEmp;
	}

	public final void setNombreEmp(String nombreEmp) {
		this.nombreEmp = nombreEmp;
	}

	public final String getSerialNumber() {
		return serialNumber;
	}

	public final void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}



}
