/*
 * Runs TESTPATH, GENERAR, TIMBRAR, GENERARTIMBRAR and VALIDAR end to end through Tareas, parsing
 * each response into a RESPUESTA so the tests read typed fields. Every file lives under DIR in the
 * working directory: the base CFDI files, the shared task file and the stamped outputs. The base
 * and output names carry a per-test number so tests do not share them. The documento, timbrado,
 * emisor and receptor helpers build the XML fragments of each task. emisor and receptor encrypt
 * their passwords with EDC2K2, and signing uses the test key and certificate under the csd folder.
 */
package com.c2k.principal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.c2k.core.Tareas;
import com.c2k.encripta.ChuyCifrado;
import com.c2k.interfaz.respuesta.DATOS;
import com.c2k.interfaz.respuesta.DOCUMENTO;
import com.c2k.interfaz.respuesta.RESPUESTA;
import com.c2k.serilizacion.SerializacionXmlTareas;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.ServidoresSimulados;

/**
 * TESTPATH, GENERAR, TIMBRAR y GENERARTIMBRAR de punta a punta por Tareas, con el CSD de prueba de
 * src/test/resources/csd (contraseña 12345678a) y el timbrado simulado (stubs.ServidoresSimulados).
 */
public class GenerarTimbrarTest {

	/**
	 * The path is made absolute so paths written into tasks and paths rebuilt in assertions
	 * compare equal.
	 */
	private static final File DIR = new File("pruebasGenerarTimbrar").getAbsoluteFile();
	/**
	 * Resolved two levels above the working directory; the trailing separator lets file names be
	 * appended directly.
	 */
	private static final String CSD = new File("../../src/test/resources/csd").getAbsolutePath() + File.separator;

	@BeforeClass
	public static void inicia() throws Exception {
		ServidoresSimulados.iniciar();
		// The helpers write straight into DIR, so it must exist before the first test.
		DIR.mkdirs();
	}

	/** Carpeta con acceso: DATA; carpeta que no existe: ERROR */
	@Test
	public void testPath() throws Exception {
		assertTrue(ejecuta("<TESTPATH path=\"" + DIR + "\"/>").getDATA().getValue().contains(DIR.getPath()));
		// A folder that does not exist yields the general error number 10000 instead of DATA.
		assertEquals(10000, ejecuta("<TESTPATH path=\"" + new File(DIR, "noexiste") + "\"/>").getGENERAL().getERROR().getNumero());
	}

	/** GENERAR sella el CFDI 3.3 (valido contra su esquema) y TIMBRAR le agrega el timbre en cada copia */
	@Test
	public void generaYTimbra() throws Exception {
		DOCUMENTO d = ejecuta("<GENERAR>" + emisor("12345678a") + "<DOCUMENTOS>" + documento("1", "") + "</DOCUMENTOS></GENERAR>")
				.getDOCUMENTOS().getDOCUMENTO().get(0);
		assertNull(d.getERROR());
		// The chain begins with version, series, folio, date, payment form, certificate number and
		// subtotal. The certificate number comes from the test certificate, because the base file
		// has no NoCertificado.
		assertTrue(d.getDATOS().getCadenaCFDI().startsWith("||3.3|A|1|2024-01-01T10:00:00|01|30001000000400002434|100.00|"));
		String sellado = lee(d.getDATOS().getNombreFinal());
		assertTrue(sellado.contains("NoCertificado=\"30001000000400002434\"") && sellado.contains("Sello=\""));

		// The sealed output of GENERAR is the input of TIMBRAR, and timbrado("1") sets the output
		// names and copy folders.
		DATOS t = ejecuta("<TIMBRAR>" + receptor("usuario") + "<DOCUMENTOS aplOrigen=\"pruebas\"><DOCUMENTO tipo=\"cfdi33\" clave=\"C1\" path=\""
				+ d.getDATOS().getNombreFinal() + "\" numero=\"0\"" + timbrado("1") + "</DOCUMENTOS></TIMBRAR>").getDOCUMENTOS().getDOCUMENTO().get(0).getDATOS();
		// The stamp chain starts with timbre version 1.1, then the UUID and stamping date returned
		// in the same DATOS.
		assertTrue(t.getCadenaPAC().startsWith("||1.1|" + t.getUuid() + "|" + t.getFechaTimbrado() + "|"));
		// The final name is the first COPIA_GENERADO folder, then a subfolder named from
		// Receptor.Rfc, then Serie_Folio from nombreArchivo: timbrados1/XAXX010101000/A_1.xml.
		assertEquals(new File(new File(DIR, "timbrados1/XAXX010101000"), "A_1.xml").getPath(), t.getNombreFinal());
		assertTrue(lee(t.getNombreFinal()).contains("<tfd:TimbreFiscalDigital"));
		// The second COPIA_GENERADO receives the same file under the same layout.
		assertTrue(new File(DIR, "copia1/XAXX010101000/A_1.xml").exists());
	}

	/** Una contraseña de la llave equivocada da el ERROR general, no una excepcion */
	@Test
	public void passwordIncorrectoDaError() throws Exception {
		// A wrong key password is reported as general error 1010, not on the document and not as
		// an exception.
		RESPUESTA r = ejecuta("<GENERAR>" + emisor("otra") + "<DOCUMENTOS>" + documento("2", "") + "</DOCUMENTOS></GENERAR>");
		assertEquals(1010, r.getGENERAL().getERROR().getNumero());
	}

	/** El servicio de timbrado rechaza al usuario vacio: el documento lleva el ERROR 1030 */
	@Test
	public void timbradoRechazadoDaError() throws Exception {
		// The file only has to exist as a 3.3 comprobante; the empty user in receptor("") is what
		// this test checks.
		File sellado = new File(DIR, "sellado3.xml");
		Files.write(sellado.toPath(), "<cfdi:Comprobante xmlns:cfdi=\"http://www.sat.gob.mx/cfd/3\" Version=\"3.3\"/>".getBytes(StandardCharsets.UTF_8));
		DOCUMENTO d = ejecuta("<TIMBRAR>" + receptor("") + "<DOCUMENTOS aplOrigen=\"pruebas\"><DOCUMENTO tipo=\"cfdi33\" clave=\"C1\" path=\""
				+ sellado + "\" numero=\"0\"" + timbrado("3") + "</DOCUMENTOS></TIMBRAR>").getDOCUMENTOS().getDOCUMENTO().get(0);
		// The rejection is reported on the document itself with number 1030.
		assertEquals(1030, d.getERROR().getNumero());
	}

	/** GENERARTIMBRAR de dos documentos en una tarea */
	@Test
	public void generaYTimbraDos() throws Exception {
		// Two documents with different folios and output folders go in a single task, and each
		// must receive its own UUID.
		RESPUESTA r = ejecuta("<GENERARTIMBRAR>" + emisor("12345678a") + receptor("usuario") + "<DOCUMENTOS aplOrigen=\"pruebas\">"
				+ documento("4", timbrado("4")) + documento("5", timbrado("5")) + "</DOCUMENTOS></GENERARTIMBRAR>");
		DATOS d4 = r.getDOCUMENTOS().getDOCUMENTO().get(0).getDATOS(), d5 = r.getDOCUMENTOS().getDOCUMENTO().get(1).getDATOS();
		assertNotEquals(d4.getUuid(), d5.getUuid());
		assertTrue(lee(d4.getNombreFinal()).contains("Folio=\"4\"") && lee(d5.getNombreFinal()).contains("UUID=\"" + d5.getUuid() + "\""));
		assertTrue(d5.getCadenaCFDI().startsWith("||3.3|A|5|"));
	}

	/**
	 * Recibo de nomina: la transformacion agrega el complemento Nomina 1.2, la cadena original lo lleva despues de los
	 * nodos del Comprobante en el orden del SAT, y VALIDAR del timbrado verifica el sello sobre la misma cadena
	 */
	@Test
	public void nominaEnLaCadenaOriginal() throws Exception {
		// documento writes base6.xml and returns a node pointing to it; the file is then
		// rewritten, so the task reads the modified version.
		String documento = documento("6", timbrado("6"));
		File base = new File(DIR, "base6.xml");
		// This depends on the base file containing exactly one empty Transformaciones tag. That
		// tag is replaced by a Nomina node, followed by a Transformaciones that declares the
		// Nomina 1.2 complement.
		Files.write(base.toPath(), lee(base.getPath()).replace("<Transformaciones/>", "<Nomina TotalPercepciones=\"100.00\""
				+ " NumDiasPagados=\"15\" FechaFinalPago=\"2024-01-15\" FechaInicialPago=\"2024-01-01\" FechaPago=\"2024-01-15\" TipoNomina=\"O\""
				+ " Version=\"1.2\"><Percepciones TotalExento=\"0.00\" TotalGravado=\"100.00\" TotalSueldos=\"100.00\"><Percepcion ImporteExento=\"0.00\""
				+ " ImporteGravado=\"100.00\" Concepto=\"Sueldo\" Clave=\"001\" TipoPercepcion=\"001\"/></Percepciones><Receptor ClaveEntFed=\"NLE\""
				+ " PeriodicidadPago=\"04\" NumEmpleado=\"7\" TipoRegimen=\"02\" TipoContrato=\"01\" Curp=\"XEXX010101HNEXXXA4\"/></Nomina>"
				+ "<Transformaciones><Complementos><Complemento Nombre=\"Nomina\" Version=\"1.2\"/></Complementos></Transformaciones>")
				.getBytes(StandardCharsets.UTF_8));
		DATOS d = ejecuta("<GENERARTIMBRAR>" + emisor("12345678a") + receptor("usuario") + "<DOCUMENTOS aplOrigen=\"pruebas\">" + documento
				+ "</DOCUMENTOS></GENERARTIMBRAR>").getDOCUMENTOS().getDOCUMENTO().get(0).getDATOS();
		// The chain must end with the comprobante's amounts, then the nomina values in the order
		// shown. For example, version 1.2 and type O, the three dates and 15 days, then the
		// receptor fields, then the percepciones totals and the single percepcion.
		assertTrue(d.getCadenaCFDI(), d.getCadenaCFDI().endsWith("|100.00|100.00|1.2|O|2024-01-15|2024-01-01|2024-01-15|15|100.00"
				+ "|XEXX010101HNEXXXA4|01|02|7|04|NLE|100.00|100.00|0.00|001|001|Sueldo|100.00|0.00||"));
		// VALIDAR checks only the seal, so it rebuilds the chain from the stamped file. Equality
		// with the GENERARTIMBRAR chain shows that both steps build it the same way.
		DOCUMENTO v = ejecuta("<VALIDAR><DOCUMENTOS><DOCUMENTO tipo=\"cfdi33\" path=\"" + d.getNombreFinal() + "\" validaSello=\"true\""
				+ " validaPAC=\"false\" validaSchema=\"false\" validaSAT=\"false\" listaNegra=\"false\"/></DOCUMENTOS></VALIDAR>").getDOCUMENTOS().getDOCUMENTO().get(0);
		assertNull(v.getERROR());
		assertEquals(d.getCadenaCFDI(), v.getDATOS().getCadenaCFDI());
	}

	/** DOCUMENTO de GENERAR/GENERARTIMBRAR con su base CFDI 3.3 (folio); resto son los atributos y nodos del timbrado */
	private static String documento(String folio, String resto) throws Exception {
		// Each folio gets its own base file, and the empty Transformaciones tag is the hook that
		// nominaEnLaCadenaOriginal replaces.
		File base = new File(DIR, "base" + folio + ".xml");
		Files.write(base.toPath(), ("<cfdi:Comprobante xmlns:cfdi=\"http://www.sat.gob.mx/cfd/3\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\""
				+ " xsi:schemaLocation=\"http://www.sat.gob.mx/cfd/3 http://www.sat.gob.mx/sitio_internet/cfd/3/cfdv33.xsd\" Version=\"3.3\""
				+ " Serie=\"A\" Folio=\"" + folio + "\" Fecha=\"2024-01-01T10:00:00\" FormaPago=\"01\" SubTotal=\"100.00\" Moneda=\"MXN\" Total=\"100.00\""
				+ " TipoDeComprobante=\"I\" MetodoPago=\"PUE\" LugarExpedicion=\"64000\"><cfdi:Emisor Rfc=\"EKU9003173C9\" RegimenFiscal=\"601\"/>"
				+ "<cfdi:Receptor Rfc=\"XAXX010101000\" UsoCFDI=\"G03\"/><cfdi:Conceptos><cfdi:Concepto ClaveProdServ=\"01010101\" Cantidad=\"1\""
				+ " ClaveUnidad=\"E48\" Descripcion=\"Servicio\" ValorUnitario=\"100.00\" Importe=\"100.00\"/></cfdi:Conceptos>"
				+ "<Transformaciones/></cfdi:Comprobante>").getBytes(StandardCharsets.UTF_8));
		// With an empty resto, the node is closed with SCHEMA true. Otherwise SCHEMA is spliced in
		// before GENERADOS, which only works if resto contains "><GENERADOS>" exactly as timbrado
		// writes it.
		return "<DOCUMENTO tipo=\"cfdi33\" clave=\"C1\" path=\"" + base + "\" nombrePre=\"Emisor.Rfc|Comprobante.Folio\" numero=\"0\""
				+ (resto.isEmpty() ? "><SCHEMA>true</SCHEMA></DOCUMENTO>" : resto.replace("><GENERADOS>", "><SCHEMA>true</SCHEMA><GENERADOS>"));
	}

	/** Atributos y copias del timbrado: nombre Serie_Folio.xml en la subcarpeta del RFC del receptor */
	private static String timbrado(String n) {
		// The result starts with a space and ends with </DOCUMENTO>, so callers append it right
		// after the numero attribute. The first COPIA_GENERADO is the path that comes back as
		// nombreFinal.
		return " nombreArchivo=\"Comprobante.Serie|Comprobante.Folio\" carpetas=\"Receptor.Rfc\" tipoComprobante=\"I\"><GENERADOS>"
				+ "<COPIA_GENERADO>" + new File(DIR, "timbrados" + n) + "</COPIA_GENERADO><COPIA_GENERADO>" + new File(DIR, "copia" + n)
				+ "</COPIA_GENERADO></GENERADOS></DOCUMENTO>";
	}

	private static String emisor(String password) throws Exception {
		// Rfc uses the same Node.Attribute form as nombrePre, and the password is encrypted before
		// being placed in the attribute.
		return "<EMISOR Rfc=\"Emisor.Rfc\" ArchivoKey=\"" + CSD + "emisor.key\" ArchivoCer=\"" + CSD + "emisor.cer\" Password=\""
				+ new ChuyCifrado().EDC2K2(password, true) + "\"/>";
	}

	private static String receptor(String usuario) throws Exception {
		// An empty usuario is what makes the stamping step reject the document in
		// timbradoRechazadoDaError.
		return "<RECEPTOR nombre=\"LOCAL\" usuario=\"" + usuario + "\" password=\"" + new ChuyCifrado().EDC2K2("pruebas", true) + "\"/>";
	}

	private static String lee(String ruta) throws Exception {
		return new String(Files.readAllBytes(Paths.get(ruta)), StandardCharsets.UTF_8);
	}

	/** Ejecuta la tarea (cuerpo de INTERFAZ) como lo hace el programa con su archivo de tarea */
	private static RESPUESTA ejecuta(String cuerpo) throws Exception {
		// Every call overwrites the same tarea.xml in DIR.
		File tarea = new File(DIR, "tarea.xml");
		Files.write(tarea.toPath(), ("<INTERFAZ>" + cuerpo + "</INTERFAZ>").getBytes(StandardCharsets.UTF_8));
		SerializacionXmlTareas seri = new SerializacionXmlTareas();
		// The response text is parsed back into a RESPUESTA so the tests can use typed getters.
		return seri.obtenerRESPUESTA(new Tareas(false).procesaTarea(seri.obtenerINTERFAZ(tarea.getPath()), false, false));
	}
}
