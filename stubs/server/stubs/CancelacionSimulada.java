// Stand-in: servidor simulado para pruebas y corridas locales; no es parte de C2kTareas.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;

import javax.xml.crypto.dsig.XMLSignature;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMValidateContext;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * <p>STAND-IN (no es parte del programa): servicio de cancelacion de Control 2000 (CancelarCfdi32, cancelaCfdi y
 * cancelaCfdiTest). Verifica la solicitud firmada (logo: Cancelacion en base64) con el certificado enviado (iconoPeso),
 * cancela el UUID si el PAC simulado lo timbro y no estaba cancelado, y contesta el json de CancelarJsonRespuesta con
 * el acuse. Los datos de la cancelacion llegan en iconoWeb (json) y la version en iconoAzul.</p>
 */
public class CancelacionSimulada extends ServicioSoap {

	@Override
	protected String atiende(String operacion, Element peticion) throws Exception {
		if (!operacion.startsWith("cancelaCfdi"))
			throw new IllegalArgumentException("Operacion desconocida " + operacion);
		if (texto(peticion, "usuario").isEmpty() || texto(peticion, "pwd").isEmpty())
			return error("RespuestaCancelarCfdi", 7, "Usuario o contraseña incorrectos");
		String uuid = texto(peticion, "uuid").toUpperCase();
		Document solicitud = xml(Base64.getMimeDecoder().decode(texto(peticion, "logo")));
		NodeList firma = solicitud.getElementsByTagNameNS(XMLSignature.XMLNS, "Signature");
		if (firma.getLength() == 0)
			return error("RespuestaCancelarCfdi", 302, "La solicitud de cancelacion no esta firmada");
		DOMValidateContext contexto = new DOMValidateContext(CertificateFactory.getInstance("X.509").generateCertificate(
				new ByteArrayInputStream(Base64.getMimeDecoder().decode(texto(peticion, "iconoPeso")))).getPublicKey(), firma.item(0));
		contexto.setProperty("org.jcp.xml.dsig.secureValidation", Boolean.FALSE);
		if (!XMLSignatureFactory.getInstance("DOM").unmarshalXMLSignature(contexto).validate(contexto)
				|| !uuid.equalsIgnoreCase(texto(solicitud.getDocumentElement(), "UUID")))
			return error("RespuestaCancelarCfdi", 302, "La firma de la solicitud de cancelacion no es valida para el UUID " + uuid);
		JsonObject datos = new Gson().fromJson(texto(peticion, "iconoWeb"), JsonObject.class);
		boolean aceptacion = datos.has("requiereAceptacion") && datos.get("requiereAceptacion").getAsString().equalsIgnoreCase("true");
		String rfc = solicitud.getDocumentElement().getAttribute("RfcEmisor");
		String[] cfdi = ServidoresSimulados.TIMBRADOS.get(uuid);
		JsonObject respuesta = new JsonObject();
		synchronized (ServidoresSimulados.TIMBRADOS) {
			if (cfdi == null) {
				respuesta.addProperty("statusSAT", "No Encontrado");
				respuesta.addProperty("mensajeError", "205 - UUID no existe: " + uuid);
			} else if (!rfc.equalsIgnoreCase(cfdi[texto(peticion, "iconoAzul").equals("sectorPrimario") ? 1 : 0])) {
				respuesta.addProperty("statusSAT", cfdi[3]);
				respuesta.addProperty("mensajeError", "203 - UUID no corresponde al RFC " + rfc);
			} else if (cfdi[3].equals("Cancelado")) {
				respuesta.addProperty("statusSAT", cfdi[3]);
				respuesta.addProperty("mensajeError", "202 - UUID previamente cancelado: " + uuid);
			} else {
				cfdi[3] = "Cancelado";
				respuesta.addProperty("statusSAT", cfdi[3]);
				respuesta.addProperty("estatusCancelacion", "Cancelado " + (aceptacion ? "con" : "sin") + " aceptación");
				respuesta.addProperty("esCancelable", "Cancelable " + (aceptacion ? "con" : "sin") + " aceptación");
				// TareaCancelar escribe acuseB64 tal cual en AcuseCancelacion_<nombre>.xml
				respuesta.addProperty("acuseB64", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Acuse xmlns=\"http://cancelacfd.sat.gob.mx\" Fecha=\""
						+ LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")) + "\" RfcEmisor=\"" + escapa(rfc)
						+ "\"><Folios><UUID>" + uuid + "</UUID><EstatusUUID>201</EstatusUUID></Folios></Acuse>");
			}
		}
		return "<RespuestaCancelarCfdi version=\"1.0\"><AcuseB64>" + b64(respuesta.toString()) + "</AcuseB64></RespuestaCancelarCfdi>";
	}
}
