package com.c2k.firmar;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.Security;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateFactory;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.jce.provider.X509CertParser;
import org.bouncycastle.jce.provider.X509CertificateObject;
import org.bouncycastle.x509.util.StreamParsingException;

/**
 * Clase utilizada para obtener los datos del certificado publico. Se apoya de
 * dos librerias: {@link CertificateFactory} propia de java security y, en caso
 * de que esta no cargue la informacion, el API {@link BouncyCastleProvider}
 * para solicitar directamente al parseador la informacion del certificado.
 * <p>
 * Como podremos observar en este apartado tambien nos apoyamos del metodo
 * {@link Security#addProvider(java.security.Provider)} para agregar la
 * dependencia que nos permitira parsear el certificado.
 *
 */
public class CertificadosPublicos {

	/** Variable rfc para leer certificado */
	private String rfc = "";

	/** Variable nombreEmp para leer certificado */
	private String nombreEmp = "";

	/** Variable subjectDN para leer certificado */
	private String subjectDN = "";

	/** Variable serialNumber para leer certificado */
	private String serialNumber = "";

	/**
	 * Metodo que lee el certificado a partir de su ruta, se determina si el
	 * certificado a leer es FIEL o no, se obtienen el rfc y el nombre del subject
	 * del certificado (subjectDN) y el numero de serie del certificado. Si faltan
	 * datos se intenta con {@link #metodoX509CertParser(String)}.
	 *
	 * @param rutaCertificado ruta del certificado publico
	 * @return <code>true</code> cuando es FIEL
	 */
	public boolean obtenerDatosCer(String rutaCertificado) throws Exception {
		X509Certificate publicCert = null;
		try {
			InputStream certStream = new FileInputStream(rutaCertificado);
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			publicCert = (X509Certificate) cf.generateCertificate(certStream);
			certStream.close();
		} catch (CertificateException | IOException err) {
			// Only a missing or unreadable file is reported to the user; any other read or parse
			// failure falls back to the BouncyCastle parser.
			if (err instanceof FileNotFoundException)
				throw new Exception(
						"Lo sentimos esta aplicación no tiene privilegios sobre la ruta de Acceso donde usted selecciono el archivo, le recomendamos hacer una copia temporal en donde se encuentre ubicado este ejecutable he intente seleccionando dicha copia.");
			// The fallback result is returned directly, and that method checks validity itself.
			return metodoX509CertParser(rutaCertificado);
		}
		// Verifica si el certificado no ha expirado o si ya ha cumplido la fecha de
		// vigencia
		try {
			// Expired and not-yet-valid certificates both get the "expired" message, and there is
			// no fallback.
			publicCert.checkValidity();
		} catch (CertificateExpiredException | CertificateNotYetValidException e2) {
			throw new Exception("El certificado que está intentando usar ya expiro, seleccione otro por favor.");
		}
		try {
			subjectDN = publicCert.getSubjectDN().toString();
			// The raw bytes of the serial BigInteger become text in the default charset, not
			// decimal digits; serial 0x41 gives "A".
			serialNumber = new String(publicCert.getSerialNumber().toByteArray());
		} catch (Exception e2) {
			// Los datos faltantes se intentan obtener con el otro metodo
		}
		boolean esFiel = false;
		// Without a comma in subjectDN the components are not split, and esFiel stays false.
		if (!subjectDN.isEmpty() && subjectDN.contains(",")) {
			esFiel = desglosaDatos();
		}

		// The fields are not cleared at the start, so values left by an earlier call on the same
		// instance count here. A FIEL result already found is kept even if the fallback returns
		// false.
		if (rfc.isEmpty() || nombreEmp.isEmpty() || serialNumber.isEmpty()) {
			/**
			 * Si el certificado de Java security no arrojo campos, se usa el otro metodo
			 * que uitiliza una libreria externa para el uso de X.509
			 */
			if (esFiel)
				metodoX509CertParser(rutaCertificado);
			else
				esFiel = metodoX509CertParser(rutaCertificado);
		}
		return esFiel;
	}

	/**
	 * Metodo utilizado directamente para obtener los datos del certificado
	 * utilizando el proveedor de BouncyCastle (API para usar X.509).
	 *
	 * @param rutaCertificado ruta del certificado publico
	 * @return <code>true</code> cuando es FIEL
	 * @throws Exception cuando no se puede leer o parsear el certificado o este
	 *                   no esta vigente
	 */
	public boolean metodoX509CertParser(String rutaCertificado) throws Exception {
		// addProvider does nothing and returns -1 when the provider is already installed, so
		// repeated calls add no duplicates.
		Security.addProvider(new BouncyCastleProvider());
		boolean esFiel = false;
		X509CertificateObject certificadoPEM = null;
		try {
			X509CertParser x509CertParser = new X509CertParser();
			FileInputStream certStream = new FileInputStream(rutaCertificado);
			x509CertParser.engineInit(certStream);
			// engineRead gives null when the file holds no certificate; that case is handled
			// below.
			certificadoPEM = (X509CertificateObject) x509CertParser.engineRead();
			certStream.close();
		} catch (StreamParsingException | IOException e) {
			if (e instanceof FileNotFoundException)
				throw new Exception(
						"Lo sentimos esta aplicación no tiene privilegios sobre la ruta de Acceso donde usted selecciono el archivo, le recomendamos hacer una copia temporal en donde se encuentre ubicado este ejecutable he intente seleccionando dicha copia.");
			// A parse failure is reported, while any other IOException just returns false.
			if (e instanceof StreamParsingException) {
				throw new Exception(
						"No se ha podido parsear el certificado publico para obtener sus datos, compruebe que no este dañado.");
			}
			return esFiel;
		}
		try {
			// An empty result returns false and leaves the fields untouched.
			if (certificadoPEM == null)
				return false;
			certificadoPEM.checkValidity();
		} catch (CertificateExpiredException | CertificateNotYetValidException e2) {
			throw new Exception("El certificado que está intentando usar ya expiro, seleccione otro por favor.");
		}

		try {
			subjectDN = certificadoPEM.getSubjectDN().toString();
			serialNumber = new String(certificadoPEM.getSerialNumber().toByteArray());
		} catch (Exception e2) {
			// Se conservan los datos obtenidos hasta el momento
		}

		if (!subjectDN.isEmpty() && subjectDN.contains(",")) {
			esFiel = desglosaDatos();
		}
		return esFiel;
	}

	/**
	 * Desglosa la cadena subjectDN: el nombre de la empresa se toma de
	 * {@code O=} o, si no existe, de {@code CN=}; el RFC se toma de los campos
	 * {@code OID} o de {@code UniqueIdentifier}, y el numero de serie de
	 * {@code SERIALNUMBER} si aun no se tiene.
	 * <p>
	 * Los certficados FIEL no tienen la cadena {@code (OU=)}.
	 */
	public boolean desglosaDatos() {
		String[] certData = null;

		// The subject is split on ", " when present; otherwise it is split on ",".
		if (subjectDN.contains(", "))
			certData = subjectDN.split(", ");
		else
			certData = subjectDN.split(",");
		
		// A certificate counts as FIEL unless some component starts with OU=.
		boolean esFiel = true;
		for (String string : certData) {
			if (string.startsWith("OU="))
				esFiel = false;
			// O= always wins; CN= is used only while the name is empty, so a CN= that follows O=
			// is ignored.
			if (string.startsWith("O="))
				nombreEmp = string.substring(2).trim();
			if (string.startsWith("CN=") && nombreEmp.isEmpty())
				nombreEmp = string.substring(3).trim();
			// An OID component is taken while the rfc is empty or has a space, and one containing
			// ".45" always overrides it. The text after the first '=' is used, up to any '/'.
			if (string.startsWith("OID") && (rfc.isEmpty() || rfc.contains(" ") || string.contains(".45"))) {
				String rfcSplit = (string.split("=")[1]);
				if (rfcSplit.contains("/")) {
					String[] rfc2 = rfcSplit.split("/");
					rfc = rfc2[0].trim();
				} else {
					rfc = rfcSplit.trim();
				}
			}
			// UniqueIdentifier only fills an empty rfc and is not trimmed.
			if (string.startsWith("UniqueIdentifier")) {
				String rfcSplit = (string.split("=")[1]);
				if (rfc.isEmpty())
					rfc = rfcSplit;
			}
			// SERIALNUMBER only fills an empty serial, so a serial already read from the
			// certificate object takes precedence.
			if (string.startsWith("SERIALNUMBER")) {
				String serial = (string.split("=")[1]);
				if (serialNumber.isEmpty())
					serialNumber = serial;
			}
		}
		return esFiel;
	}

	// Getters y setters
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
