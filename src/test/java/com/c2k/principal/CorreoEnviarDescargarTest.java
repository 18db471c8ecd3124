/*
 * Runs the MAIL, ENVIAR and DESCARGAR tasks through Tareas.procesaTarea against local SMTP, SFTP
 * and FTP servers from stubs.ServidoresArchivos, and against the simulated servers for one
 * receptor. archivo writes fixture files into DIR, mail and enviar build task bodies, and tarea
 * writes the body to DIR/tarea.xml and returns the response XML as a string. Each test checks that
 * string by substring, along with the files that land in the servers' folders or in DIR. DIR is
 * wiped once per class in iniciar, and all tasks reuse the same tarea.xml, so they have to run one
 * at a time.
 */
package com.c2k.principal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream;
import org.apache.commons.io.FileUtils;
import org.junit.BeforeClass;
import org.junit.Test;

import com.c2k.core.Tareas;
import com.c2k.encripta.ChuyCifrado;
import com.c2k.serilizacion.SerializacionXmlTareas;
import com.icegreen.greenmail.util.GreenMail;

import stubs.ServidoresArchivos;
import stubs.ServidoresSimulados;

/**
 * Tareas MAIL, ENVIAR y DESCARGAR por la entrada del programa (Tareas.procesaTarea) contra servidores
 * SMTP, SFTP y FTP reales en 127.0.0.1 (stubs.ServidoresArchivos; CONEXION vitro y autoarrendadora) y el de Soriana
 * (stubs.ServidoresSimulados).
 */
public class CorreoEnviarDescargarTest {

	/**
	 * Fixtures, generated acknowledgements and CSV output all land here.
	 */
	private static final File DIR = new File("correo-enviar-descargar").getAbsoluteFile();
	/**
	 * Fixed UUIDs make the acknowledgement file names known in advance for the assertions.
	 */
	private static final String UUID1 = "11111111-2222-3333-4444-555555555555", UUID2 = "66666666-7777-8888-9999-000000000000";
	private static String pass;

	@BeforeClass
	public static void iniciar() throws Exception {
		ServidoresArchivos.iniciar();
		// Removes output from earlier runs so that file contents and counts come only from this
		// run.
		FileUtils.deleteQuietly(DIR);
		DIR.mkdirs();
		// The server password in the encrypted form tasks carry; MAIL, ENVIAR and the successful
		// DESCARGAR all use it.
		pass = new ChuyCifrado().EDC2K2(ServidoresArchivos.PASSWORD, true);
	}

	private static File archivo(String nombre, String texto) throws IOException {
		// Overwrites any file of the same name, which tarea relies on for tarea.xml.
		File f = new File(DIR, nombre);
		Files.write(f.toPath(), texto.getBytes(StandardCharsets.UTF_8));
		return f;
	}

	private static String tarea(String cuerpo) throws Exception {
		File xml = archivo("tarea.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><INTERFAZ>" + cuerpo + "</INTERFAZ>");
		// Returns the raw response XML, so callers assert on substrings instead of parsed fields.
		return new Tareas(false).procesaTarea(new SerializacionXmlTareas().obtenerINTERFAZ(xml.getPath()), false, false);
	}

	/**
	 * The SMTP host, port and authentication reach the mail session as PROPIEDAD entries; the same
	 * user and encrypted password sign in.
	 */
	private static String mail(String correos) {
		return "<MAIL><EMISOR Correo=\"facturas@c2k.example\" Usuario=\"" + ServidoresArchivos.USUARIO + "\" Password=\"" + pass
				+ "\"/><CORREOS>" + correos + "</CORREOS><PROPIEDADES Debug=\"false\">"
				+ "<PROPIEDAD Clave=\"mail.smtp.host\" Valor=\"127.0.0.1\"/><PROPIEDAD Clave=\"mail.smtp.port\" Valor=\""
				+ ServidoresArchivos.PUERTO_SMTP + "\"/><PROPIEDAD Clave=\"mail.smtp.auth\" Valor=\"true\"/></PROPIEDADES></MAIL>";
	}

	/**
	 * Every document gets the alias FAC-A1, and generated copies for all of them go to DIR/aperak.
	 */
	private static String enviar(String receptor, File... docs) {
		String r = "<ENVIAR><RECEPTOR nombre=\"" + receptor + "\" usuario=\"" + ServidoresArchivos.USUARIO + "\" password=\"" + pass
				+ "\"/><DOCUMENTOS>";
		// Documents are added in argument order, and the response lists them in that order, as
		// enviarASoriana relies on.
		for (File d : docs)
			r += "<DOCUMENTO tipo=\"cfdi33\" path=\"" + d.getPath() + "\" aliasArchivo=\"FAC-A1\"><GENERADOS><COPIA_GENERADO>"
					+ new File(DIR, "aperak").getPath() + "</COPIA_GENERADO></GENERADOS></DOCUMENTO>";
		return r + "</DOCUMENTOS></ENVIAR>";
	}

	@Test
	public void mailPlanoYHtmlConImagenYAdjunto() throws Exception {
		GreenMail smtp = ServidoresArchivos.getCorreo();
		// Messages left by earlier runs would throw off the count and the index checks below.
		smtp.purgeEmailFromAllMailboxes();
		String img = archivo("logo.png", "imagen").getPath(), adjunto = archivo("factura.xml", "<factura/>").getPath();
		// The first CORREO has one recipient and plain text; the second has two PARA addresses
		// separated by ';', one COPIA, one COPIAOCULTA, an attachment and an image referenced by
		// cid. The escaped &lt; makes the parsed MENSAJE hold a literal img tag.
		String r = tarea(mail("<CORREO><PARA>uno@a.example</PARA><COPIA></COPIA><COPIAOCULTA></COPIAOCULTA><ASUNTO>Plano</ASUNTO>"
				+ "<MENSAJE>Hola</MENSAJE></CORREO><CORREO><PARA>dos@b.example;tres@b.example</PARA><COPIA>cc@c.example</COPIA>"
				+ "<COPIAOCULTA>oculto@d.example</COPIAOCULTA><ASUNTO>Html</ASUNTO><MENSAJE>&lt;img src=\"cid:logo\"/&gt;Facturación</MENSAJE>"
				+ "<MENSAJEHTML>true</MENSAJEHTML><DOCUMENTOS><DOCUMENTO path=\"" + adjunto + "\"/></DOCUMENTOS>"
				+ "<IMAGENES><IMAGEN id=\"logo\" path=\"" + img + "\"/></IMAGENES></CORREO>"));
		assertFalse(r, r.contains("<ERROR"));
		// Each CORREO is reported with its ASUNTO as referencia.
		assertTrue(r, r.contains("referencia=\"Plano\"") && r.contains("referencia=\"Html\""));
		MimeMessage[] recibidos = smtp.getReceivedMessages(); // uno por destinatario: 1 + (2 para, copia y oculta)
		// GreenMail keeps one copy per recipient: 1 for the plain mail plus 2 PARA, 1 COPIA and 1
		// COPIAOCULTA for the HTML one, 5 in total.
		assertEquals(5, recibidos.length);
		// Index 0 is assumed to be the plain mail, the first one sent.
		assertEquals("Hola", recibidos[0].getContent().toString().trim());
		// Only the COPIA address is in c.example, so this picks a copy of the HTML mail.
		MimeMessage html = smtp.getReceivedMessagesForDomain("c.example")[0];
		// The blind-copy address must not show up as a header in what others receive.
		assertNull(html.getHeader("Bcc"));
		MimeMultipart partes = (MimeMultipart) html.getContent();
		// Three parts in order: the HTML body, the inline image and the attachment.
		assertEquals(3, partes.getCount());
		assertTrue(partes.getBodyPart(0).getContent().toString().contains("cid:logo\"/>Facturación"));
		// The IMAGEN id becomes the Content-ID wrapped in angle brackets, which is what the
		// cid:logo reference resolves to.
		assertArrayEquals(new String[] { "<logo>" }, partes.getBodyPart(1).getHeader("Content-ID"));
		assertEquals("factura.xml", partes.getBodyPart(2).getFileName());
		assertEquals("<factura/>", new String(partes.getBodyPart(2).getInputStream().readAllBytes(), StandardCharsets.UTF_8));

		// An address without '@' is rejected, and the response names the offending address.
		r = tarea(mail("<CORREO><PARA>sin-arroba.example</PARA><COPIA></COPIA><COPIAOCULTA></COPIAOCULTA><ASUNTO>X</ASUNTO>"
				+ "<MENSAJE>X</MENSAJE></CORREO>"));
		assertTrue(r, r.contains("numero=\"1051\"") && r.contains("sin-arroba.example"));
	}

	@Test
	public void enviarPorSftpYFtp() throws Exception {
		File xml = archivo("cfdi.xml", "<cfdi/>"), pdf = archivo("cfdi.pdf", "pdf");
		// Through the SFTP connection both files keep the alias as their name and their own
		// extension.
		String r = tarea(enviar("vitro", xml, pdf));
		assertTrue(r, r.contains("Saldo=\"true\"") && r.contains("buzon SFTP"));
		assertEquals("<cfdi/>", FileUtils.readFileToString(new File(ServidoresArchivos.getCarpetaSftp(), "FAC-A1.xml"), StandardCharsets.UTF_8));
		assertEquals("pdf", FileUtils.readFileToString(new File(ServidoresArchivos.getCarpetaSftp(), "FAC-A1.pdf"), StandardCharsets.UTF_8));

		// The second document does not exist: the first is still uploaded under its original name
		// in facturas/, and the response reports both the import and the error.
		r = tarea(enviar("autoarrendadora", xml, new File(DIR, "no-existe.xml")));
		assertEquals("<cfdi/>", FileUtils.readFileToString(new File(ServidoresArchivos.getCarpetaFtp(), "facturas/cfdi.xml"), StandardCharsets.UTF_8));
		assertTrue(r, r.contains("<ERROR") && r.contains(xml.getPath() + " se importo correctamente") && r.contains("no-existe.xml no existe"));

		// A receptor without a CONEXION entry fails for the whole task.
		r = tarea(enviar("receptor-sin-conexion", xml));
		assertTrue(r, r.contains("numero=\"1103\""));
	}

	@Test
	public void enviarASoriana() throws Exception {
		// Started here, since only this test talks to those servers.
		ServidoresSimulados.iniciar();
		File uno = archivo("soriana1.xml", cfdi33("1", UUID1)), dos = archivo("soriana2.xml", cfdi33("2", UUID2));
		// The first file is sent twice so the third entry exercises the rejection of a repeated
		// document.
		String r = tarea(enviar("soriana", uno, dos, uno)), aperak = new File(DIR, "aperak").getPath() + File.separator;
		// docs[0] is the text before the first document; docs[1..3] follow the order the documents
		// were sent.
		String[] docs = r.split("<DOCUMENTO "); // cada uno con el nombre de su APERAK; el repetido, con el error de Soriana
		// Each acknowledgement is named after the UUID of its CFDI and written to the
		// COPIA_GENERADO folder.
		assertTrue(r, docs[1].contains("nombreFinal=\"" + aperak + "APERAK-SORIANA2000-" + UUID1 + ".xml\"") && !docs[1].contains("<ERROR"));
		assertTrue(r, docs[2].contains("nombreFinal=\"" + aperak + "APERAK-SORIANA2000-" + UUID2 + ".xml\""));
		assertTrue(r, docs[3].contains("numero=\"3000\"") && docs[3].contains("ya habia sido recibido"));
		// The saved acknowledgement for the second UUID must hold the receiver data returned by
		// the server.
		String xml = FileUtils.readFileToString(new File(aperak + "APERAK-SORIANA2000-" + UUID2 + ".xml"), StandardCharsets.UTF_8);
		assertTrue(xml, xml.contains("A2") && xml.contains("Tiendas Soriana"));
	}

	@Test
	public void descargarTarsDeFtpACsv() throws Exception {
		// entrada sits under the FTP root; the CSV files go to DIR/csv.
		File entrada = new File(ServidoresArchivos.getCarpetaFtp(), "entrada"), destino = new File(DIR, "csv");
		entrada.mkdirs();
		// CFD 2.0 fixture; each comma-separated entry in formaDePago counts as one collection, and
		// the variants below change only the discount, the address and that list.
		String cfd20 = "<Comprobante xmlns=\"http://www.sat.gob.mx/cfd/2\" "
				+ "version=\"2.0\" fecha=\"2011-05-10T10:00:00\" formaDePago=\"CA=116.00\" metodoDePago=\"2531801\" descuento=\"0\" "
				+ "total=\"116.00\"><Emisor rfc=\"AAA010101AAA\"/><Receptor rfc=\"BBB010101BBB\" nombre=\"Cliente Uno\">"
				+ "<Domicilio calle=\"Uno\" pais=\"MEXICO\"/></Receptor><Conceptos>"
				+ "<Concepto cantidad=\"1\" unidad=\"DIA\" noIdentificacion=\"R1\" descripcion=\"Renta\" valorUnitario=\"100.00\" "
				+ "importe=\"100.00\"/></Conceptos><Impuestos totalImpuestosTrasladados=\"16.00\"><Traslados><Traslado impuesto=\"IVA\" "
				+ "tasa=\"16.00\" importe=\"16.00\"/></Traslados></Impuestos></Comprobante>";
		// Each tar holds one XML whose name, emisor RFC plus serie and folio, is also the name of
		// the CSV it turns into.
		tar(new File(entrada, "lote20.tar"), archivo("AAA010101AAA-A-101.xml", cfd20));
		tar(new File(entrada, "lote33.tar"), archivo("AAA010101AAA-B-102.xml", cfdi33("102", "")));
		// sin descuento ni domicilio; dos conceptos con su IVA; dos cobros
		tar(new File(entrada, "lote20b.tar"), archivo("AAA010101AAA-C-103.xml", cfd20.replace(" descuento=\"0\"", "")
				.replace("<Domicilio calle=\"Uno\" pais=\"MEXICO\"/>", "").replace("CA=116.00", "CA=16.00,TD=100.00")));
		// The regex repeats the single Concepto and every 16.00 becomes 32.00, so the invoice has
		// two 100.00 lines, 32.00 of tax and a 232.00 total; FormaPago lists two collections.
		tar(new File(entrada, "lote33b.tar"), archivo("AAA010101AAA-D-104.xml", cfdi33("104", "").replace("\"100.00\" Total=\"116.00\"",
				"\"200.00\" Total=\"232.00\"").replace("16.00", "32.00").replaceAll("(<cfdi:Concepto .*?/>)", "$1$1")
				.replace("FormaPago=\"01\"", "FormaPago=\"CA=32.00,TD=200.00\"")));
		// %s takes the password, so the same task runs once with a wrong one and once with the
		// right one.
		String descargar = "<DESCARGAR><RECEPTOR nombre=\"autoarrendadora\" usuario=\"" + ServidoresArchivos.USUARIO
				+ "\" password=\"%s\" carpetaDestino=\"" + destino.getPath() + "\"/></DESCARGAR>";

		// A wrong password fails at login, before anything is downloaded.
		String r = tarea(String.format(descargar, new ChuyCifrado().EDC2K2("otra", true)));
		assertTrue(r, r.contains("<ERROR") && r.contains("SESION"));
		// All four tars stay on the server after the failed login.
		assertEquals(4, entrada.list().length);

		r = tarea(String.format(descargar, pass));
		// All four XML files, the two versions with and without the optional data, are processed.
		assertTrue(r, r.contains("Se procesaron 4 archivos XML, y no se procesaron 0"));
		// Processed files are removed from the FTP folder.
		assertArrayEquals(new String[0], entrada.list());
		// Output is grouped in a folder named after the emisor RFC.
		assertTrue(new File(destino, "AAA010101AAA/AAA010101AAA-A-101.csv").length() > 0);
		assertTrue(new File(destino, "AAA010101AAA/AAA010101AAA-B-102.csv").length() > 0);
		String csv = FileUtils.readFileToString(new File(destino, "AAA010101AAA/AAA010101AAA-D-104.csv"), StandardCharsets.UTF_8);
		// Row 0 holds the invoice total, and each following row starting with P holds one line
		// item.
		String[] filas = csv.split("\n"); // total de la factura; subtotal e IVA de cada partida
		// The total is written as a double, so 232.00 shows up as 232.0.
		assertTrue(csv, filas[0].contains(",232.0,") && filas[1].startsWith("P,") && filas[2].startsWith("P,"));
		for (String[] partida : new String[][] { filas[1].split(","), filas[2].split(",") })
			assertEquals(csv, 100 + 16, Double.parseDouble(partida[partida.length - 6]) + Double.parseDouble(partida[partida.length - 5]), 0.001);
		// un renglon por cada cobro
		for (String factura : new String[] { "C-103", "D-104" })
			assertEquals(2, FileUtils.readLines(new File(destino, "AAA010101AAA/AAA010101AAA-" + factura + ".csv"), StandardCharsets.UTF_8).stream()
					.filter(fila -> fila.startsWith("C,O,")).count());
	}

	/** CFDI 3.3 (timbrado si lleva uuid) */
	private static String cfdi33(String folio, String uuid) {
		// The receptor is fixed; an empty uuid leaves out the stamp complement and gives an
		// unstamped invoice, as DESCARGAR uses.
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><cfdi:Comprobante xmlns:cfdi=\"http://www.sat.gob.mx/cfd/3\" xmlns:tfd=\"http://www.sat.gob.mx/TimbreFiscalDigital\" "
				+ "Version=\"3.3\" Serie=\"A\" Folio=\"" + folio + "\" Fecha=\"2018-05-10T10:00:00\" FormaPago=\"01\" MetodoPago=\"PUE\" "
				+ "SubTotal=\"100.00\" Total=\"116.00\" Moneda=\"MXN\" TipoDeComprobante=\"I\" LugarExpedicion=\"64000\">"
				+ "<cfdi:Emisor Rfc=\"AAA010101AAA\" Nombre=\"Arrendadora\" RegimenFiscal=\"601\"/><cfdi:Receptor Rfc=\"SOR920101AB1\" "
				+ "Nombre=\"Tiendas Soriana\" UsoCFDI=\"G03\"/><cfdi:Conceptos><cfdi:Concepto ClaveProdServ=\"78111800\" Cantidad=\"1\" "
				+ "ClaveUnidad=\"DAY\" Unidad=\"DIA\" Descripcion=\"Renta\" ValorUnitario=\"100.00\" Importe=\"100.00\"/></cfdi:Conceptos>"
				+ "<cfdi:Impuestos TotalImpuestosTrasladados=\"16.00\"><cfdi:Traslados><cfdi:Traslado Impuesto=\"002\" TipoFactor=\"Tasa\" "
				+ "TasaOCuota=\"0.160000\" Importe=\"16.00\"/></cfdi:Traslados></cfdi:Impuestos>" + (uuid.isEmpty() ? ""
						: "<cfdi:Complemento><tfd:TimbreFiscalDigital Version=\"1.1\" UUID=\"" + uuid + "\"/></cfdi:Complemento>")
				+ "</cfdi:Comprobante>";
	}

	private static void tar(File tar, File xml) throws IOException {
		try (TarArchiveOutputStream salida = new TarArchiveOutputStream(new FileOutputStream(tar))) {
			// The entry takes its size from the file, so the file must already be fully written
			// before the tar is built.
			salida.putArchiveEntry(new TarArchiveEntry(xml, xml.getName()));
			Files.copy(xml.toPath(), salida);
			// The entry is closed before the stream so the tar ends with a complete record.
			salida.closeArchiveEntry();
		}
	}
}
