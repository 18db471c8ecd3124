/*
 * Drives the CFDI tasks end to end through Tareas.procesaTarea against simulated servers started
 * once in inicia. Most tests begin with timbra, which builds and stamps an invoice and returns its
 * path and UUID; those values then feed the validar, cancelar, publicacion and saldo helpers.
 * Every helper builds an INTERFAZ body as a string and hands it to ejecuta, which writes it to the
 * one tarea.xml in DIR, runs it and parses the RESPUESTA. Because all calls overwrite that same
 * file, they must run one at a time. inicia must set pwdCsd and pwdRec before any helper builds
 * XML.
 */
package com.c2k.principal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.c2k.core.Tareas;
import com.c2k.encripta.ChuyCifrado;
import com.c2k.interfaz.respuesta.DOCUMENTO;
import com.c2k.interfaz.respuesta.RESPUESTA;
import com.c2k.serilizacion.SerializacionXmlTareas;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.ListaNegraSimulado;
import stubs.PublicacionSimulada;
import stubs.ServidoresSimulados;

/**
 * CANCELAR, PUBLICAR, CONSULTASALDO, GETKEY y VALIDAR de punta a punta por Tareas contra los servidores
 * simulados (stubs.ServidoresSimulados), con un CFDI 3.3 generado y timbrado en la misma prueba con el CSD
 * de prueba de src/test/resources/csd.
 */
public class CancelarValidarTest {

	/**
	 * Resolved against the working directory, so stamped files, acuses and the task file pile up
	 * in one folder shared by every test of the class.
	 */
	private static final File DIR = new File("pruebasCancelarValidar").getAbsoluteFile();
	/**
	 * Relative to the working directory, so the test only finds emisor.key and emisor.cer when run
	 * two levels below the project root; the trailing separator lets emisor() append the file
	 * names directly.
	 */
	private static final String CSD = new File("../../src/test/resources/csd").getAbsolutePath() + File.separator;
	/**
	 * Passwords in the encrypted form the task XML carries, produced once by EDC2K2 and read by
	 * emisor() and every task that sends receptor credentials.
	 */
	private static String pwdCsd, pwdRec;

	@BeforeClass
	public static void inicia() throws Exception {
		// The simulated stamping, cancellation, SAT, publication and key services must be
		// listening before the first task opens a connection.
		ServidoresSimulados.iniciar();
		ListaNegraSimulado.iniciar();
		// DIR must exist before timbra writes its base XML and ejecuta writes tarea.xml.
		DIR.mkdirs();
		// Encrypted here the same way a real task file would carry it, so the program decrypts it
		// when it reads the EMISOR or RECEPTOR.
		pwdCsd = new ChuyCifrado().EDC2K2("12345678a", true);
		pwdRec = new ChuyCifrado().EDC2K2("pruebas", true);
	}

	/** Timbra, valida (sello, PAC, esquema, SAT: Vigente y lista negra del receptor), cancela, valida en el SAT (Cancelado) y cancela otra vez */
	@Test
	public void cancelaYValidaEnElSat() throws Exception {
		// cfdi[0] is the path of the stamped file and cfdi[1] its UUID.
		String[] cfdi = timbra("1");
		// All five checks are turned on, including the blacklist lookup of the receptor.
		RESPUESTA rv = validar(cfdi[0], true, true, true, true, true);
		DOCUMENTO v = rv.getDOCUMENTOS().getDOCUMENTO().get(0);
		assertNull(v.getERROR());
		assertNull(v.getALERTA());
		// The receptor RFC of the stamped invoice is the one sent to the blacklist service.
		assertEquals("EFA150310AB1", rv.getLISTANEGRA().getRFC().get(0).getRfc());
		// The original chain starts with version, serie and folio, in that order.
		assertTrue(v.getDATOS().getCadenaCFDI().startsWith("||3.3|A|1|"));
		// The PAC chain carries the stamp version and then the UUID returned by timbra.
		assertTrue(v.getDATOS().getCadenaPAC().startsWith("||1.1|" + cfdi[1] + "|"));
		// When the SAT check runs, the uuid field of DATOS holds the status string instead of a
		// UUID.
		assertEquals("Vigente", v.getDATOS().getUuid());

		// The receptor must be named LOCAL, the name also used when stamping; the DESCONOCIDO case
		// below shows that an unlisted name fails for the whole request.
		RESPUESTA r = cancelar(cfdi[1], "LOCAL");
		DOCUMENTO c = r.getDOCUMENTOS().getDOCUMENTO().get(0);
		assertNull(c.getERROR());
		assertNotNull(c.getEstado());
		assertNotNull(c.getEsCancelable());
		assertNotNull(c.getEstadoCancelacion());
		assertEquals(cfdi[1], c.getDATOS().getUuid());
		// The acuse is written into each COPIA_ACUSE folder, named after nombreArchivo, which
		// cancelar builds as factura plus the UUID.
		for (String copia : new String[] { "acuses1", "acuses2" }) {
			assertTrue(new File(new File(DIR, copia), "AcuseCancelacion_factura" + cfdi[1] + ".xml").length() > 0);
		}
		// The SAT status of the same file now reads Cancelado, so the simulated service keeps
		// cancellations between calls.
		assertEquals("Cancelado", validar(cfdi[0], false, false, false, true).getDOCUMENTOS().getDOCUMENTO().get(0).getDATOS().getUuid());

		// la segunda cancelacion del mismo UUID la rechaza el servicio
		DOCUMENTO otra = cancelar(cfdi[1], "LOCAL").getDOCUMENTOS().getDOCUMENTO().get(0);
		// A repeated cancellation fails on the document itself and not in GENERAL.
		assertEquals(1030, otra.getERROR().getNumero());
		assertTrue(otra.getERROR().getValue().contains("previamente cancelado"));
		// un receptor que no es de la lista de validos
		assertEquals(1034, cancelar(cfdi[1], "DESCONOCIDO").getGENERAL().getERROR().getNumero());
	}

	/** Un CFDI alterado despues de sellado no pasa la validacion del sello */
	@Test
	public void cfdiAlteradoDaError1028() throws Exception {
		// Its own folio keeps its base and stamped files apart from the other tests.
		String[] cfdi = timbra("2");
		File alterado = new File(DIR, "alterado.xml");
		String xml = new String(Files.readAllBytes(new File(cfdi[0]).toPath()), StandardCharsets.UTF_8);
		// Only one attribute changes after sealing, so the seal no longer matches the recomputed
		// chain.
		Files.write(alterado.toPath(), xml.replace("Descripcion=\"Servicio\"", "Descripcion=\"Otro\"").getBytes(StandardCharsets.UTF_8));
		// Only the seal check is on, so any error can only come from it.
		DOCUMENTO d = validar(alterado.getPath(), true, false, false, false).getDOCUMENTOS().getDOCUMENTO().get(0);
		assertEquals(1028, d.getERROR().getNumero());
		assertTrue(d.getERROR().getValue().contains("FALLO LA VALIDACION DEL SELLO DEL DOCUMENTO"));
	}

	/** La lista negra al validar junta los RFC de todos los documentos; sin su servicio el documento da 1028 */
	@Test
	public void listaNegraDeVariosDocumentosYSinServicio() throws Exception {
		// The folio is also used by publicaYConsultaSaldos, so both tests write the same base and
		// stamped file names in DIR.
		String[] cfdi = timbra("3");
		File otro = new File(DIR, "otroReceptor.xml");
		// A copy with only the receptor RFC swapped; it is no longer valid as a sealed document,
		// but here only the blacklist is consulted.
		Files.write(otro.toPath(), new String(Files.readAllBytes(new File(cfdi[0]).toPath()), StandardCharsets.UTF_8)
				.replace("EFA150310AB1", "SOB120101QX7").getBytes(StandardCharsets.UTF_8));
		// %s takes each document path; every check except the blacklist is off.
		String documento = "<DOCUMENTO tipo=\"cfdi33\" path=\"%s\" validaSello=\"false\" validaPAC=\"false\" validaSchema=\"false\""
				+ " validaSAT=\"false\" listaNegra=\"true\"/>";
		// Both documents go in one VALIDAR, so their RFCs arrive in a single LISTANEGRA list.
		List<RESPUESTA.LISTANEGRA.RFC> rfcs = ejecuta("<VALIDAR><DOCUMENTOS>" + String.format(documento, cfdi[0])
				+ String.format(documento, otro.getPath()) + "</DOCUMENTOS></VALIDAR>").getLISTANEGRA().getRFC();
		// Only the first and last entries are checked, so the order must follow the documents,
		// while the list may hold more entries between them.
		assertEquals("EFA150310AB1", rfcs.get(0).getRfc());
		assertEquals("SOB120101QX7", rfcs.get(rfcs.size() - 1).getRfc());
		// The shared helper points the blacklist connection at a closed port for this one call and
		// restores it afterwards.
		RESPUESTA r = DocsDigsListaNegraTest.sinServicioDeListaNegra(() -> validar(cfdi[0], false, false, false, false, true));
		// A failed blacklist lookup reports the same number the altered seal gives in
		// cfdiAlteradoDaError1028.
		assertEquals(1028, r.getDOCUMENTOS().getDOCUMENTO().get(0).getERROR().getNumero());
	}

	/** Publica un CFDI con PDF y su cancelacion sin PDF; el saldo de timbres y de publicaciones baja; sin XML es 1055 */
	@Test
	public void publicaYConsultaSaldos() throws Exception {
		// Both balances are read before stamping so the later readings can be compared with them.
		long timbres = saldo("timbrado"), publicaciones = saldo("publicaciones");
		String[] cfdi = timbra("3"), cancelado = timbra("4");
		// Only a strict decrease is required; the exact number of stamps taken is not checked.
		assertTrue(saldo("timbrado") < timbres);

		File pdf = new File(DIR, "factura.pdf");
		// Any bytes do; the server only has to store them and send them back.
		Files.write(pdf.toPath(), "%PDF-1.4 prueba".getBytes(StandardCharsets.US_ASCII));
		// Document 1 is active with a PDF, 2 is inactive without one, and 3 points to an XML that
		// does not exist.
		RESPUESTA r = ejecuta("<PUBLICAR><RECEPTOR usuario=\"usuario\" password=\"" + pwdRec + "\"/><DOCUMENTOS>"
				+ publicacion(1, true, cfdi[0], pdf.getPath()) + publicacion(2, false, cancelado[0], "")
				+ publicacion(3, true, new File(DIR, "noexiste.xml").getPath(), "") + "</DOCUMENTOS></PUBLICAR>");
		assertNull(r.getDOCUMENTOS().getDOCUMENTO().get(0).getERROR());
		assertNull(r.getDOCUMENTOS().getDOCUMENTO().get(1).getERROR());
		// The missing XML fails only its own entry, while the other two are published.
		assertEquals(1055, r.getDOCUMENTOS().getDOCUMENTO().get(2).getERROR().getNumero());
		// el servidor guardo el primero con su PDF y activo, y el segundo sin el PDF del primero e inactivo
		String[] pub = PublicacionSimulada.PUBLICADOS.get(cfdi[1].toUpperCase()), can = PublicacionSimulada.PUBLICADOS.get(cancelado[1].toUpperCase());
		// The MIME decoder also accepts Base64 split across lines.
		assertArrayEquals(Files.readAllBytes(pdf.toPath()), Base64.getMimeDecoder().decode(pub[3]));
		assertEquals("true", pub[4]);
		assertEquals("", can[3]);
		assertEquals("false", can[4]);
		assertTrue(saldo("publicaciones") < publicaciones);
	}

	/** La llave del dispositivo se escribe en Path y se regresa en DATA; un dispositivo desconocido es ERROR */
	@Test
	public void obtieneLlaveDelDispositivo() throws Exception {
		File key = new File(DIR, "dispositivo.key");
		RESPUESTA r = ejecuta("<GETKEY Sistema=\"C2kTareas\" Dispositivo=\"DISP-0001\" Version=\"1.0\" Path=\"" + key.getPath() + "\"/>");
		assertNull(r.getGENERAL().getERROR());
		// DATA carries the key as Base64, and its decoded bytes must equal the file written to
		// Path.
		assertArrayEquals(Base64.getMimeDecoder().decode(r.getDATA().getValue()), Files.readAllBytes(key.toPath()));
		// The same Path is reused; what the file holds after the failing call is not checked.
		r = ejecuta("<GETKEY Sistema=\"C2kTareas\" Dispositivo=\"NO-EXISTE\" Version=\"1.0\" Path=\"" + key.getPath() + "\"/>");
		assertNotNull(r.getGENERAL().getERROR());
	}

	/** Genera y timbra una factura 3.3 (folio) y regresa la ruta del CFDI timbrado y su UUID */
	private static String[] timbra(String folio) throws Exception {
		File base = new File(DIR, "base" + folio + ".xml");
		// An unsealed 3.3 invoice whose total is 100.00; GENERARTIMBRAR seals it with the test CSD
		// and stamps it.
		Files.write(base.toPath(), ("<cfdi:Comprobante xmlns:cfdi=\"http://www.sat.gob.mx/cfd/3\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
				+ " xsi:schemaLocation=\"http://www.sat.gob.mx/cfd/3 http://www.sat.gob.mx/sitio_internet/cfd/3/cfdv33.xsd\" Version=\"3.3\""
				+ " Serie=\"A\" Folio=\"" + folio + "\" Fecha=\"2024-01-01T10:00:00\" FormaPago=\"01\" SubTotal=\"100.00\" Moneda=\"MXN\" Total=\"100.00\""
				+ " TipoDeComprobante=\"I\" MetodoPago=\"PUE\" LugarExpedicion=\"64000\"><cfdi:Emisor Rfc=\"EKU9003173C9\" RegimenFiscal=\"601\"/>"
				+ "<cfdi:Receptor Rfc=\"EFA150310AB1\" UsoCFDI=\"G03\"/><cfdi:Conceptos><cfdi:Concepto ClaveProdServ=\"01010101\" Cantidad=\"1\""
				+ " ClaveUnidad=\"E48\" Descripcion=\"Servicio\" ValorUnitario=\"100.00\" Importe=\"100.00\"/></cfdi:Conceptos>"
				+ "</cfdi:Comprobante>").getBytes(StandardCharsets.UTF_8));
		// nombrePre and the COPIA_GENERADO folder both depend on the folio, so each folio gets its
		// own stamped copy.
		RESPUESTA r = ejecuta("<GENERARTIMBRAR>" + emisor() + "<RECEPTOR nombre=\"LOCAL\" usuario=\"usuario\" password=\"" + pwdRec
				+ "\"/><DOCUMENTOS aplOrigen=\"pruebas\"><DOCUMENTO tipo=\"cfdi33\" clave=\"C1\" path=\"" + base.getPath()
				+ "\" nombreArchivo=\"factura\" carpetas=\"\" nombrePre=\"pre" + folio + "\" numero=\"1\" tipoComprobante=\"I\">"
				+ "<GENERADOS><COPIA_GENERADO>" + new File(DIR, "timbrados" + folio).getPath() + "</COPIA_GENERADO></GENERADOS>"
				+ "</DOCUMENTO></DOCUMENTOS></GENERARTIMBRAR>");
		DOCUMENTO d = r.getDOCUMENTOS().getDOCUMENTO().get(0);
		// On failure the assertion message is the error text, so a failed stamp shows the reason
		// instead of only a non-null error.
		assertNull(d.getERROR() == null ? null : d.getERROR().getValue(), d.getERROR());
		// nombreFinal is the full path of the stamped file, which is what validar and publicacion
		// later read.
		return new String[] { d.getDATOS().getNombreFinal(), d.getDATOS().getUuid() };
	}

	/**
	 * The receptor name decides whether cancellation is allowed; the Rfc and password are the same
	 * as in timbra.
	 */
	private static RESPUESTA cancelar(String uuid, String receptor) throws Exception {
		return ejecuta("<CANCELAR>" + emisor() + "<RECEPTOR Rfc=\"EFA150310AB1\" nombre=\"" + receptor + "\" usuario=\"usuario\" password=\""
				+ pwdRec + "\"/><DOCUMENTOS><DOCUMENTO tipo=\"cfdi33\" UUID=\"" + uuid + "\" nombreArchivo=\"factura" + uuid
				+ "\" numero=\"1\" importeTotal=\"116.00\"/></DOCUMENTOS><ACUSES><COPIA_ACUSE>" + new File(DIR, "acuses1").getPath()
				+ "</COPIA_ACUSE><COPIA_ACUSE>" + new File(DIR, "acuses2").getPath() + "</COPIA_ACUSE></ACUSES></CANCELAR>");
	}

	/**
	 * Same check with the blacklist lookup turned off.
	 */
	private static RESPUESTA validar(String path, boolean sello, boolean pac, boolean esquema, boolean sat) throws Exception {
		return validar(path, sello, pac, esquema, sat, false);
	}

	private static RESPUESTA validar(String path, boolean sello, boolean pac, boolean esquema, boolean sat, boolean listaNegra) throws Exception {
		return ejecuta("<VALIDAR><DOCUMENTOS><DOCUMENTO tipo=\"cfdi33\" path=\"" + path + "\" validaSello=\"" + sello + "\" validaPAC=\"" + pac
				+ "\" validaSchema=\"" + esquema + "\" validaSAT=\"" + sat + "\" listaNegra=\"" + listaNegra + "\"/></DOCUMENTOS></VALIDAR>");
	}

	private static long saldo(String servicio) throws Exception {
		// The balance is read for the named service with the shared receptor credentials.
		RESPUESTA r = ejecuta("<CONSULTASALDO Servicio=\"" + servicio + "\" Usuario=\"usuario\" Password=\"" + pwdRec + "\"/>");
		assertNull(r.getGENERAL().getERROR());
		// The balance must be a whole number; anything else makes parseLong throw and fails the
		// test.
		return Long.parseLong(r.getDATA().getSaldo());
	}

	/**
	 * An empty pdf means the document is published without one.
	 */
	private static String publicacion(int numero, boolean activo, String xml, String pdf) {
		return "<DOCUMENTO numero=\"" + numero + "\" activo=\"" + activo + "\" tipo=\"cfdi33\" xml=\"" + xml + "\" pdf=\"" + pdf + "\" clave=\"C1\"/>";
	}

	/**
	 * The CSD key and certificate come from the test resources, with the password in its encrypted
	 * form.
	 */
	private static String emisor() {
		return "<EMISOR Rfc=\"EKU9003173C9\" ArchivoKey=\"" + CSD + "emisor.key\" ArchivoCer=\"" + CSD + "emisor.cer\" Password=\"" + pwdCsd + "\"/>";
	}

	/** Ejecuta la tarea (cuerpo de INTERFAZ) como lo hace el programa con su archivo de tarea */
	private static RESPUESTA ejecuta(String cuerpo) throws Exception {
		// Every call overwrites this one file, so two tasks cannot be prepared side by side.
		File tarea = new File(DIR, "tarea.xml");
		Files.write(tarea.toPath(), ("<INTERFAZ sistema=\"c2k\">" + cuerpo + "</INTERFAZ>").getBytes(StandardCharsets.UTF_8));
		SerializacionXmlTareas seri = new SerializacionXmlTareas();
		// The XML string returned by procesaTarea is parsed back into RESPUESTA so the tests can
		// read typed fields.
		return seri.obtenerRESPUESTA(new Tareas(false).procesaTarea(seri.obtenerINTERFAZ(tarea.getPath()), false, false));
	}
}
