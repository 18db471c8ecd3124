/*
 * Exercises the web-service clients against local servers started in setup, which the connection
 * dictionary in the working folder points to. Setup seals a CFDI 3.3 with the test key, stamps it
 * through TimbradoC2K, and stores the stamped document and its UUID in static fields. Each later
 * test reuses those values, so all of them need setup to succeed. The tests cancel and query
 * status, publish, send to a receiving endpoint, fetch a device key, check for an update and ask
 * for the time of a postal code. One test checks the error code when nothing is listening on the
 * port.
 */
package com.c2k.wsdls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.c2k.exceptiones.ExceptionWSDL;
import com.c2k.firmar.SellarSencillo;
import com.c2k.firmar.SignXmlCFDI32;
import com.c2k.plantillas.PlantillasTransformaciones;
import com.c2k.respuestaTimbre.RespuestaTimbrarCfdi;
import com.c2k.serilizacion.SerializacionXmlTareas;

import control2000.husoshorarios.SyncHCPProxy;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.PublicacionSimulada;
import stubs.ServidoresSimulados;

/**
 * Clientes de com.c2k.wsdls y control2000 contra los servidores simulados (stubs.ServidoresSimulados), a los que apunta
 * C2kTareas_lib/DiccionarioConexiones.xml de la carpeta de trabajo; el CFDI se sella con el CSD de prueba.
 */
public class ServiciosC2KTest {

	/**
	 * Resolved two levels above the working directory, with a trailing separator for appending
	 * file names.
	 */
	private static final String CSD = new File("../../src/test/resources/csd").getAbsolutePath() + File.separator;
	/**
	 * Set once in timbra and then read by every test.
	 */
	private static String cfdi, uuid;

	/** Sella un CFDI 3.3 y lo timbra en el servidor "localhost" */
	@BeforeClass
	public static void timbra() throws Exception {
		ServidoresSimulados.iniciar();
		// NoCertificado and the certificate are written into the XML before the chain is computed,
		// because the 3.3 chain includes the certificate number.
		SellarSencillo csd = new SellarSencillo(CSD + "emisor.key", CSD + "emisor.cer", "12345678a", false);
		String xml = "<cfdi:Comprobante xmlns:cfdi=\"http://www.sat.gob.mx/cfd/3\" Version=\"3.3\" Serie=\"A\" Folio=\"7\" Fecha=\"2024-01-02T10:00:00\""
				+ " NoCertificado=\"" + csd.getSerialNumber() + "\" Certificado=\"" + csd.getCertificadoB64() + "\" SubTotal=\"100.00\" Moneda=\"MXN\""
				+ " Total=\"116.00\" TipoDeComprobante=\"I\" LugarExpedicion=\"64000\"><cfdi:Emisor Rfc=\"EKU9003173C9\" Nombre=\"ESCUELA KEMPER\""
				+ " RegimenFiscal=\"601\"/><cfdi:Receptor Rfc=\"XAXX010101000\" UsoCFDI=\"G03\"/><cfdi:Conceptos><cfdi:Concepto ClaveProdServ=\"01010101\""
				+ " Cantidad=\"1\" ClaveUnidad=\"E48\" Descripcion=\"Servicio\" ValorUnitario=\"100.00\" Importe=\"100.00\"/></cfdi:Conceptos></cfdi:Comprobante>";
		// The original chain is produced by the XSLT from the unsealed XML.
		String cadena = new PlantillasTransformaciones().transCadOrig(xml, "co_cfdi33", "cadenaoriginal_3_3.xslt");
		// Sello is inserted only after the chain exists, because the chain leaves Sello out.
		xml = xml.replace(" Version=\"3.3\"", " Version=\"3.3\" Sello=\"" + csd.selloCase(cadena, "SHA2") + "\"");
		TimbradoC2K tim = new TimbradoC2K();
		tim.setUsuario("usuario");
		tim.setPassword("clave");
		// The stamping request goes to the server named localhost, and its XML response is parsed
		// into RespuestaTimbrarCfdi.
		RespuestaTimbrarCfdi resp = new SerializacionXmlTareas().obtenerRespTimb(tim.timbrarC2k("localhost", xml, ""));
		assertNull(resp.getError());
		String tfd = new String(Base64.getDecoder().decode(resp.getTimbreB64()), StandardCharsets.UTF_8);
		assertTrue(tfd.contains("NoCertificadoSAT=\"" + ServidoresSimulados.NO_CERTIFICADO + "\""));
		// The (?s) flag lets the pattern span lines, and the leading space keeps it from matching
		// attributes that merely end in UUID.
		uuid = tfd.replaceAll("(?s).* UUID=\"([^\"]+)\".*", "$1");
		// The decoded timbre becomes the Complemento just before the closing tag, giving the
		// stamped CFDI that later tests use.
		cfdi = xml.replace("</cfdi:Comprobante>", "<cfdi:Complemento>" + tfd + "</cfdi:Complemento></cfdi:Comprobante>");
		// The balance query reports its figure in the version field, and that figure must equal
		// the available balance from the stamping call.
		assertEquals(resp.getSaldo().getDisponible() + "", new SerializacionXmlTareas().obtenerRespTimb(tim.consultaSaldoC2k(null)).getVersion());
	}

	/** El SAT lo da Vigente, se cancela, el SAT lo da Cancelado y la segunda cancelacion se rechaza */
	@Test
	public void cancelaYConsultaEnElSat() throws Exception {
		ValidaSAT sat = new ValidaSAT();
		sat.setRfcEmisor("EKU9003173C9");
		sat.setRfcReceptor("XAXX010101000");
		// The status query sends the total as 116.0, while the cancellation JSON carries 116.00.
		sat.setTotal("116.0");
		sat.setUuid(uuid);
		assertEquals("Vigente", sat.validarSAT());
		SignXmlCFDI32 firma = new SignXmlCFDI32(CSD + "emisor.key", CSD + "emisor.cer", "12345678a");
		CancelarEnC2K can = new CancelarEnC2K();
		can.setUsuario("usuario");
		can.setPassword("clave");
		can.setRfcEmisor("EKU9003173C9");
		can.setUuid(uuid);
		can.setVersion("");
		can.setJsoncancelacion("{\"requiereAceptacion\":\"False\",\"rfcReceptor\":\"XAXX010101000\",\"importeTotal\":\"116.00\"}");
		// The signature text is built from the emitter RFC, the UUID and the date from firma, then
		// base64-encoded from its UTF-8 bytes.
		can.setSignature(Base64.getEncoder().encodeToString(firma.crearSignature("EKU9003173C9", uuid, firma.getFechaCFDI32(), false).getBytes(StandardCharsets.UTF_8)));
		// The order matters: the first cancellation yields Cancelado, the status then reads
		// Cancelado, and the second attempt reports code 202.
		assertTrue(acuse(can).contains("\"statusSAT\":\"Cancelado\""));
		assertEquals("Cancelado", sat.validarSAT());
		assertTrue(acuse(can).contains("202 - UUID previamente cancelado"));
	}

	/** Publica el CFDI, Soriana lo recibe una vez, la llave de un dispositivo, la actualizacion y la hora de un codigo postal */
	@Test
	public void publicaEnviaYDescarga() throws Exception {
		PublicarEnC2K pub = new PublicarEnC2K();
		pub.setUsuario("usuario");
		pub.setPassword("clave");
		pub.setCfXml(Base64.getEncoder().encodeToString(cfdi.getBytes(StandardCharsets.UTF_8)));
		assertNull(new SerializacionXmlTareas().obtenerRespPubli(pub.publicarEnC2k()).getError());
		// The record stored for this UUID by the publishing server must have "true" at index 4.
		assertEquals("true", PublicacionSimulada.PUBLICADOS.get(uuid)[4]);

		EnviarSoriana soriana = new EnviarSoriana();
		// The receiving endpoint is read from the connection dictionary under the key "soriana".
		soriana.setEndpoint(com.c2k.contextos.DiccionarioSingleton.getUnicaInstancia().getUrlConexion("soriana", null));
		soriana.setCfXml(cfdi);
		// The same CFDI is sent twice: the first time it is accepted with no messages, the second
		// time it gets exactly one message.
		assertEquals(0, new SerializacionXmlTareas().obtenerAckErrorApplication(soriana.recibeCFD()).getMessageError().size());
		assertEquals(1, new SerializacionXmlTareas().obtenerAckErrorApplication(soriana.recibeCFD()).getMessageError().size());

		ObtenerKeyC2K key = new ObtenerKeyC2K();
		key.setSistema("C2kTareas");
		key.setDispositivo("DISP-0001");
		key.setVersion("1.0");
		// The decoded key must begin with system|device|version. An unknown device then gets error
		// 404.
		assertTrue(new String(Base64.getDecoder().decode(new SerializacionXmlTareas().obtenerRespKey(key.obtenerKey(null)).getKeyB64())).startsWith("C2kTareas|DISP-0001|1.0"));
		key.setDispositivo("DISP-9999");
		assertEquals(404, new SerializacionXmlTareas().obtenerRespKey(key.obtenerKey(null)).getError().getNumero().intValue());

		// A release folder 9.9.9 containing a jar is created, and its path is passed through the
		// stubs.release property.
		File version = Files.createDirectories(new File("liberacion/9.9.9").toPath()).toFile();
		Files.write(new File(version, "C2kTareas.jar").toPath(), "jar".getBytes(StandardCharsets.UTF_8));
		System.setProperty("stubs.release", version.getAbsolutePath());
		AdministraEnC2K admin = new AdministraEnC2K();
		admin.setVersionActual("1.0.0");
		// Starting from version 1.0.0, the result must end in -9.9.9.
		assertTrue(admin.descargaValida("control2000", false).endsWith("-9.9.9"));

		// The reply is text that must carry a RESPUESTA date-time to the second and error false.
		String hora = new SyncHCPProxy().sncrHoraCP("64000", null, null, null, null, null, null, null);
		assertTrue(hora, hora.matches(".*\"RESPUESTA\":\"\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d\".*\"error\":false.*"));
	}

	/** Sin servidor en la direccion, la llamada da ExceptionWSDL 2001 */
	@Test
	public void conexionRechazadaDa2001() throws Exception {
		// Binding to port 0 yields a free port, and closing the socket leaves that port with no
		// listener, so the connection is refused.
		int puerto;
		try (ServerSocket libre = new ServerSocket(0)) {
			puerto = libre.getLocalPort();
		}
		EnviarSoriana soriana = new EnviarSoriana();
		soriana.setEndpoint("http://127.0.0.1:" + puerto + "/RecibeCFD/wseDocRecibo.asmx");
		soriana.setCfXml(cfdi);
		try {
			soriana.recibeCFD();
			fail("debio fallar");
		} catch (ExceptionWSDL e) {
			assertEquals(2001, e.getClvError());
			// Error 2001 must arrive with isCongelar false.
			assertFalse(e.isCongelar());
		}
	}

	/** Acuse de la cancelacion: el json de CancelarJsonRespuesta */
	private static String acuse(CancelarEnC2K can) throws Exception {
		// Cancels on the localhost server with the test certificate and key, then decodes the
		// base64 acuse into its JSON text.
		String resp = can.cancelarEnC2k(false, "localhost", false, CSD + "emisor.cer", CSD + "emisor.key", "12345678a");
		return new String(Base64.getDecoder().decode(new SerializacionXmlTareas().obtenerRespCanc(resp).getAcuseB64()), StandardCharsets.UTF_8);
	}
}
