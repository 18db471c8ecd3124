// Stand-in: servidor simulado para pruebas y corridas locales; no es parte de C2kTareas.
package stubs;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <p>STAND-IN (no es parte del programa): servicio de timbrado de Control 2000 (TimbrarCfdi32). timbrarCfdi verifica
 * el sello del comprobante contra su certificado con su cadena original y regresa un TimbreFiscalDigital 1.1 sellado
 * con la llave del PAC simulado; consultaSaldo da los timbres que le quedan al usuario.</p>
 */
public class TimbradoSimulado extends ServicioSoap {

	/** Por raiz y version: plantilla de la cadena original, atributos de sello y certificado, algoritmo, emisor, receptor y total */
	private static final String[][] TIPOS = {
		{ "Comprobante3.3", "co_cfdi33/cadenaoriginal_3_3.xslt", "Sello", "Certificado", "SHA256withRSA", "Emisor", "Rfc", "Receptor", "Rfc", "Comprobante", "Total" },
		{ "Comprobante3.2", "co_cfdi32/cadenaoriginal_3_2.xslt", "sello", "certificado", "SHA1withRSA", "Emisor", "rfc", "Receptor", "rfc", "Comprobante", "total" },
		{ "Retenciones1.0", "co_retenciones/retenciones.xslt", "Sello", "Cert", "SHA1withRSA", "Emisor", "RFCEmisor", "Nacional", "RFCRecep", "Totales", "montoTotOperacion" } };

	private final Map<String, Integer> saldos = new ConcurrentHashMap<>();

	@Override
	protected String atiende(String operacion, Element peticion) throws Exception {
		String usuario = texto(peticion, "usuario");
		if (usuario.isEmpty() || texto(peticion, "password").isEmpty())
			return error("RespuestaTimbrarCfdi", 7, "Usuario o contraseña incorrectos");
		int saldo = saldos.computeIfAbsent(usuario, u -> ServidoresSimulados.SALDO_INICIAL);
		if (operacion.equals("consultaSaldo")) // TareaConsultaSaldo lee el saldo de version
			return "<RespuestaTimbrarCfdi version=\"" + saldo + "\"><Saldo Disponible=\"" + saldo + "\"/></RespuestaTimbrarCfdi>";
		if (!operacion.equals("timbrarCfdi"))
			throw new IllegalArgumentException("Operacion desconocida " + operacion);
		if (saldo <= 0)
			return error("RespuestaTimbrarCfdi", 23, "El usuario " + usuario + " no tiene saldo de timbres");
		String xml = texto(peticion, "xml");
		Document doc = xml(xml.getBytes(StandardCharsets.UTF_8));
		Element raiz = doc.getDocumentElement();
		String[] tipo = null;
		for (String[] t : TIPOS)
			if (t[0].equals(raiz.getLocalName() + raiz.getAttribute("Version")) || t[0].equals(raiz.getLocalName() + raiz.getAttribute("version")))
				tipo = t;
		if (tipo == null)
			return error("RespuestaTimbrarCfdi", 301, "Comprobante no soportado: " + raiz.getLocalName());
		// Only the seal is checked, against whatever certificate the comprobante carries, so the
		// result rests on that check alone. A real PAC under SAT rules also validates the schema,
		// the issue date and the certificate's validity before stamping.
		String cadena = ServidoresSimulados.transforma(xml, tipo[1]);
		String sello = raiz.getAttribute(tipo[2]);
		Signature verifica = Signature.getInstance(tipo[4]);
		verifica.initVerify(CertificateFactory.getInstance("X.509").generateCertificate(
				new ByteArrayInputStream(Base64.getMimeDecoder().decode(raiz.getAttribute(tipo[3])))));
		verifica.update(cadena.getBytes(StandardCharsets.UTF_8));
		if (sello.isEmpty() || !verifica.verify(Base64.getMimeDecoder().decode(sello)))
			return error("RespuestaTimbrarCfdi", 302, "Sello mal formado o invalido, cadena original: " + cadena);
		String uuid = UUID.randomUUID().toString().toUpperCase();
		String fecha = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
		String selloSAT = ServidoresSimulados.firma("||1.1|" + uuid + "|" + fecha + "|" + ServidoresSimulados.RFC_PAC + "|" + sello + "|"
				+ ServidoresSimulados.NO_CERTIFICADO + "||");
		ServidoresSimulados.TIMBRADOS.put(uuid, new String[] { atributo(doc, tipo[5], tipo[6]), atributo(doc, tipo[7], tipo[8]), atributo(doc, tipo[9], tipo[10]), "Vigente" });
		saldos.put(usuario, saldo - 1);
		String tfd = "<tfd:TimbreFiscalDigital xmlns:tfd=\"http://www.sat.gob.mx/TimbreFiscalDigital\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
				+ " xsi:schemaLocation=\"http://www.sat.gob.mx/TimbreFiscalDigital http://www.sat.gob.mx/sitio_internet/cfd/TimbreFiscalDigital/TimbreFiscalDigitalv11.xsd\""
				+ " Version=\"1.1\" UUID=\"" + uuid + "\" FechaTimbrado=\"" + fecha + "\" RfcProvCertif=\"" + ServidoresSimulados.RFC_PAC + "\" SelloCFD=\"" + sello
				+ "\" NoCertificadoSAT=\"" + ServidoresSimulados.NO_CERTIFICADO + "\" SelloSAT=\"" + selloSAT + "\"/>";
		return "<RespuestaTimbrarCfdi version=\"1.0\"><TimbreB64>" + b64(tfd) + "</TimbreB64><Saldo Disponible=\"" + (saldo - 1) + "\"/></RespuestaTimbrarCfdi>";
	}
}
