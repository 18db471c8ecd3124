package com.c2k.firmar;

import java.io.ByteArrayInputStream;
import com.c2k.exceptiones.ExceptionControlada;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.utils.log.Bitacora;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;

import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.apache.commons.ssl.PKCS8Key;
import org.apache.commons.ssl.ProbablyNotPKCS8Exception;

import java.util.Base64;

/**
 * Esta Clase sirve para firmar y verificar con los certificados de
 * sello digital, y para obtener los datos de ellos
 *
 */
public class SellarSencillo {

	private byte[] keyPrivada;
	
	private byte[] cerPublica;

	private String passwordKey;

	private PKCS8Key pkcs8 = null;

	private PrivateKey pk = null;

	private X509Certificate cert = null;

	// Sera el certificado en base 64
	private String certificadoB64 = "";

	private String rfc = "";

	private String nombreEmp = "";

	private String serialNumber = "";

	private String subjectDN = "";
	
	private String pathKeyPrivada = "";
	
	private String pathCerPublica = "";

	private boolean imprimirTraza = false;
	
	private boolean isClone = false;

	/**
	 * Constructor para obtener nada mas los datos de un certificado
	 * 
	 * @throws ExceptionControlada
	 */
	public SellarSencillo(byte[] cerPublica) throws ExceptionControlada {
		try {
			// Only the certificate is loaded here. subjectDN stays empty, so call obtenerDatos
			// before desglosaDatos. With no key or password set, inicializa and selloCase cannot
			// run on this instance.
			this.cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(cerPublica));

		} catch (CertificateException e) {
			throw new ExceptionControlada(1009, e.getMessage());
		}
	}
	
	public SellarSencillo() {
		
	}

	/**
	 * Constructor que preparará los datos del certificado
	 * 
	 * @param pathKeyPrivada
	 * @param pathCerPublica
	 * @param passwordKey
	 * @param imprimirTraza
	 * @throws ExceptionControlada
	 */
	public SellarSencillo(String pathKeyPrivada, String pathCerPublica, String passwordKey, boolean imprimirTraza) throws ExceptionControlada {
		super();
		this.imprimirTraza = imprimirTraza;
		this.pathKeyPrivada = pathKeyPrivada;
		this.pathCerPublica = pathCerPublica;
		try {
			this.keyPrivada = Files.readAllBytes(Paths.get(pathKeyPrivada));
		} catch (IOException e) {
			throw new ExceptionControlada(1006, pathKeyPrivada+" mensaje="+e.getMessage());
		}
		try {
			this.cerPublica = Files.readAllBytes(Paths.get(pathCerPublica));
		} catch (IOException e) {
			throw new ExceptionControlada(1007, pathCerPublica+" mensaje="+e.getMessage());
		}
		this.passwordKey = passwordKey;

		// Order matters: desglosaDatos parses the subjectDN that inicializa fills. Swapping the
		// two calls would parse an empty string.
		inicializa();
		desglosaDatos();
	}

	/**
	 * Este metodo inicializa la clave privada y publica y carga estas variables
	 * 
	 * @throws ExceptionControlada
	 */
	public void inicializa() throws ExceptionControlada {

		try {
			// Requires keyPrivada and passwordKey to be set first.
			this.pkcs8 = new PKCS8Key(keyPrivada, this.passwordKey.toCharArray());
			this.pk = pkcs8.getPrivateKey();
		} catch (ProbablyNotPKCS8Exception e) {
			throw new ExceptionControlada(1008, e.getMessage());
		}catch(GeneralSecurityException e) {
			throw new ExceptionControlada(1010, e.getMessage());
		}catch(IllegalArgumentException e) {
			// The OpenSSL fallback reads the files by path, not the loaded bytes. It works only
			// after the path constructor has set pathCerPublica and pathKeyPrivada.
			try {
				// Si la llave no se puede leer de modo normal se intenta con OpenSSL
				this.pk = new SellarOpenSSL().getSoloPrivateKey(this.pathCerPublica, this.pathKeyPrivada, this.passwordKey);					
				
			} catch (ExceptionPocoEsperada e1) {
				
				if(e1.getTrows() != null) {
					if(imprimirTraza) {
						e1.getTrows().printStackTrace();;
					}
					throw new ExceptionControlada(1064, e1.getInfoError() + " Message: " + e1.getTrows().getMessage());
				}
				
				if(imprimirTraza) {
					e1.printStackTrace();
				}
				throw new ExceptionControlada(1064, e1.getInfoError());
			}
		}

		// Aqui se coloca los datos del certificado Público
		try {
			this.cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(cerPublica));

			// check if certificate is still valid
			this.cert.checkValidity();

			// Se procede a obtener el certificado en base 64 y los datos del
			// certificado
			this.certificadoB64 = new String(Base64.getMimeEncoder().encodeToString(cert.getEncoded())).replaceAll("[\n\r]", "");
			// Each byte of the serial's two's-complement form becomes a character in the default
			// charset. A serial whose bytes are ASCII digits therefore reads as those digits.
			this.serialNumber = new String(cert.getSerialNumber().toByteArray());
			this.subjectDN = cert.getSubjectDN().toString();

		} catch (CertificateException e) {
			if(e instanceof CertificateExpiredException ) {
				CertificateExpiredException certExpirado = (CertificateExpiredException) e ;
				throw new ExceptionControlada(1065, certExpirado.getMessage());
			}else {
				throw new ExceptionControlada(1009, e.getMessage());
			}
			
		}

	}

	/**
	 * Coloca los datos del certificado en el formato esperado
	 * 
	 * @throws ExceptionControlada
	 */
	public void obtenerDatos() throws ExceptionControlada {

		try {
			// Se procede a obtener el certificado en base 64 y los datos del
			// certificado
			this.certificadoB64 = new String(Base64.getMimeEncoder().encodeToString(cert.getEncoded())).replaceAll("[\n\r]", "");
			this.serialNumber = new String(cert.getSerialNumber().toByteArray());
			this.subjectDN = cert.getSubjectDN().toString();

		} catch (CertificateException e) {
			throw new ExceptionControlada(1009, e.getMessage());
		}

	}

	/**
	 * El proposito de esta funcion es obtener el sello de la cadena original
	 * 
	 * @param cadenaOriginal
	 * @param TypeDigest
	 * @return
	 * @throws ExceptionControlada
	 */
	public synchronized String selloCase(String cadenaOriginal,String TypeDigest) throws ExceptionControlada {
		try {
			Signature firma = null;
			if(TypeDigest.equals("SHA1")){
				firma = Signature.getInstance("SHA1withRSA");
			}
			if(TypeDigest.equals("SHA2")){
				firma = Signature.getInstance("SHA256withRSA");
			}
			//Creacion del proceso de firmado 
			firma.initSign(this.pk);
			// The same UTF-8 bytes must be fed to both sign and verify.
			firma.update(cadenaOriginal.getBytes("UTF-8"));

			// Creacion de la firma y el encode64
			byte[] firmado = firma.sign();
			
			//Se verifica la firma creada con la llave publica del certificado
			firma.initVerify(cert.getPublicKey());
			firma.update(cadenaOriginal.getBytes("UTF-8"));
			
			if(!firma.verify(firmado)) {
				throw new ExceptionControlada(1011, "No se puede verificar la firma.");				
			}			
			
			return Base64.getMimeEncoder().encodeToString(firmado).replaceAll("[\n\r]", "");

		} catch (UnsupportedEncodingException e) {
			throw new ExceptionControlada(1008, e.getMessage());
		} catch (SignatureException e) {
			throw new ExceptionControlada(1008, e.getMessage());
		} catch (GeneralSecurityException e) {
			throw new ExceptionControlada(1010, e.getMessage());
		}

	}

	/**
	 * Este metodo sirve para verificar cuando la firma sea valida
	 * 
	 * @param cadenaOriginal
	 * @param TypeDigest
	 * @param signature
	 * @return
	 */
	public boolean verificaSello(byte[] cadenaOriginal, String TypeDigest, byte[] signature) {
		boolean sellovalido = false;
		// Any exception here is logged and the method returns false, so callers cannot tell an
		// invalid seal from an error.
		try {
			
			Bitacora.escribeLog("ENTRE A VERIFICA SELLO..");

			Bitacora.escribeLog("TIPO DE DIGESTO --> " + TypeDigest);

			Signature firma = null;
			if (TypeDigest.equals("SHA1")) {
				firma = Signature.getInstance("SHA1withRSA");
			}
			if (TypeDigest.equals("SHA2")) {
				firma = Signature.getInstance("SHA256withRSA");
			}

			Bitacora.escribeLog("INICIANDO VALIDACION DE FIRMA...");
			firma.initVerify(this.cert.getPublicKey());
			firma.update(cadenaOriginal);

			sellovalido = firma.verify(signature);

			Bitacora.escribeLog("RESULTADOS DE LA VALIDACI\u00d3N -> " + sellovalido);

		} catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException e) {
			Bitacora.escribeError("ENTRE EN OLD EXCEPTION: " + e.getMessage());
			e.printStackTrace();
		} catch (Exception e) {
			System.out.println("ENTRE EN EXCEPTION GENERICA: "+ e.getMessage());
			e.printStackTrace();
		}

		return sellovalido;
	}

	/**
	 * Obtiene los datos del certificado
	 * 
	 * @return
	 */
	public boolean desglosaDatos() {

		String[] datos = null;

		// The DN is split on ", " when present, otherwise on ",". This handles both separator
		// styles.
		if (this.subjectDN.contains(", ")) {
			datos = subjectDN.split(", ");
		} else {
			datos = subjectDN.split(",");
		}

		boolean esFIEL = true;

		for (String field : datos) {

			// Se procede a extraer solo estos datos requeridos
			if (field.startsWith("OU="))
				esFIEL = false;

			// O= always wins over CN=, whatever their order. CN= is used only while nombreEmp is
			// still empty.
			if (field.startsWith("O="))
				this.nombreEmp = field.substring(2).trim();

			if (field.startsWith("CN=") && nombreEmp.isEmpty())
				this.nombreEmp = field.substring(3).trim();

			// A later OID field replaces rfc when rfc is empty, contains a space, or the field
			// contains ".45". Only the part before "/" is kept, so "OID.x=AAA / BBB" gives "AAA".
			if (field.startsWith("OID") && (rfc.isEmpty() || rfc.contains(" ") || field.contains(".45"))) {
				String rfcName = field.split("=")[1];

				if (rfcName.contains("/")) {
					String[] rfc2 = rfcName.split("/");
					this.rfc = rfc2[0].trim();
				} else {
					this.rfc = rfcName.trim();
				}
			}

			if (field.startsWith("UniqueIdentifier")) {
				String rfcName = field.split("=")[1];
				if (rfc.isEmpty())
					this.rfc = rfcName;
			}

			// After inicializa, serialNumber is already filled, so this DN value applies only when
			// it is still empty.
			if (field.startsWith("SERIALNUMBER")) {
				String serial = field.split("=")[1];
				if (serialNumber.isEmpty())
					this.serialNumber = serial;
			}

		}

		// Returns false as soon as any OU= field appears, and true otherwise, including for an
		// empty DN.
		return esFIEL;
	}

	public String getCertificadoB64() {
		return certificadoB64;
	}

	public void setCertificadoB64(String certificadoB64) {
		this.certificadoB64 = certificadoB64;
	}

	public String getRfc() {
		return rfc;
	}

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}

	public String getNombreEmp() {
		return nombreEmp;
	}

	public void setNombreEmp(String nombreEmp) {
		this.nombreEmp = nombreEmp;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
	
	

	public boolean isClone() {
		return isClone;
	}

	public void setClone(boolean isClone) {
		this.isClone = isClone;
	}

	/**
	 * Clona los datos del certificado
	 * 
	 * @return
	 */
	public SellarSencillo clonarDatos() {
		// pk and cert are shared with this instance, not copied. subjectDN, the paths and the
		// password are not carried over, so the copy can sign with selloCase but cannot rerun
		// inicializa.
		SellarSencillo copia = new SellarSencillo();
		copia.pk = this.pk;
		copia.cert = this.cert;
		copia.certificadoB64 = this.certificadoB64;
		copia.rfc = this.rfc;
		copia.nombreEmp = this.nombreEmp;
		copia.serialNumber = this.serialNumber;
		copia.isClone = true;
		return copia;
	}

	public PrivateKey getPk() {
		return pk;
	}

	public void setPk(PrivateKey pk) {
		this.pk = pk;
	}

	public X509Certificate getCert() {
		return cert;
	}

	public void setCert(X509Certificate cert) {
		this.cert = cert;
	}

	public String getPasswordKey() {
		return passwordKey;
	}

	public void setPasswordKey(String passwordKey) {
		this.passwordKey = passwordKey;
	}

	public String getPathCerPublica() {
		return pathCerPublica;
	}

	public void setPathCerPublica(String pathCerPublica) {
		this.pathCerPublica = pathCerPublica;
	}

}
