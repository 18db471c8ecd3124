/*
 * Runs the COMUNICADOCSDIGS, LISTANEGRA, ALTARFC and HUSOHORARIO tasks through Tareas.procesaTarea
 * against simulated services started once in servidores. tarea writes each INTERFAZ to a new temp
 * file and returns the response XML, which the tests check by substring or regex. docsDigs fills
 * in the simulated host and port. sinServicioDeListaNegra, also used by CancelarValidarTest,
 * changes the shared C2kListaNegra connection in the dictionary singleton for the length of one
 * call and restores it in a finally block.
 */
package com.c2k.principal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.c2k.contextos.DiccionarioSingleton;
import com.c2k.core.Tareas;
import com.c2k.dic.conexiones.CONEXION;
import com.c2k.encripta.ChuyCifrado;
import com.c2k.serilizacion.SerializacionXmlTareas;
import com.talrerel.CTConstantes;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.DocumentosDigitalesSimulado;
import stubs.ListaNegraSimulado;
import stubs.ServidoresSimulados;

/**
 * Tareas COMUNICADOCSDIGS, LISTANEGRA, ALTARFC y HUSOHORARIO por Tareas.procesaTarea contra los servidores simulados
 */
public class DocsDigsListaNegraTest {

	@BeforeClass
	public static void servidores() throws Exception {
		ServidoresSimulados.iniciar();
		DocumentosDigitalesSimulado.iniciar();
		ListaNegraSimulado.iniciar();
	}

	/** Corre la tarea (contenido de INTERFAZ) y regresa su RESPUESTA */
	private static String tarea(String interfaz) throws Exception {
		// A new temp file per call, so no two tasks share a file.
		File archivo = File.createTempFile("tarea", ".xml");
		Files.write(archivo.toPath(), ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><INTERFAZ>" + interfaz + "</INTERFAZ>").getBytes(StandardCharsets.UTF_8));
		return new Tareas(false).procesaTarea(new SerializacionXmlTareas().obtenerINTERFAZ(archivo.getPath()), false, false);
	}

	/**
	 * datos is placed as raw attributes of DATOS, and documentos as the body of DOCUMENTOS.
	 */
	private static String docsDigs(String metodo, String datos, String documentos) throws Exception {
		return tarea("<COMUNICADOCSDIGS><DATOS Metodo=\"" + metodo + "\" Host=\"127.0.0.1\" Puerto=\"" + DocumentosDigitalesSimulado.PUERTO
				+ "\" IdEmpresa=\"7\" " + datos + "/><DOCUMENTOS>" + documentos + "</DOCUMENTOS></COMUNICADOCSDIGS>");
	}

	@Test
	public void comunicaDocsDigsCargaYRecontabiliza() throws Exception {
		// A random UUID keeps the uploaded file name and the CSV line unique to this run.
		String uuid = UUID.randomUUID().toString().toUpperCase();
		File xml = File.createTempFile("cfdi", ".xml"), pdf = File.createTempFile("cfdi", ".pdf");
		// A minimal 4.0 document holding only the fields that later appear in the CSV line.
		Files.write(xml.toPath(), ("<cfdi:Comprobante xmlns:cfdi=\"http://www.sat.gob.mx/cfd/4\" xmlns:tfd=\"http://www.sat.gob.mx/TimbreFiscalDigital\" Version=\"4.0\""
				+ " Serie=\"A\" Folio=\"15\" Fecha=\"2024-05-02T10:00:00\" Total=\"116.00\" TipoDeComprobante=\"I\"><cfdi:Emisor Rfc=\"EKU9003173C9\"/>"
				+ "<cfdi:Receptor Rfc=\"XAXX010101000\"/><cfdi:Complemento><tfd:TimbreFiscalDigital UUID=\"" + uuid + "\"/></cfdi:Complemento></cfdi:Comprobante>")
				.getBytes(StandardCharsets.UTF_8));
		Files.write(pdf.toPath(), "%PDF-1.4 factura A15".getBytes(StandardCharsets.US_ASCII));
		// SOAP (AdminCom.cargaCFD): se carga con su PDF en la poliza P-15 de diario
		String r = docsDigs("CARGACFD", "Referencia=\"P-15\" TipoDocumento=\"DIARIO\"", "<DOCUMENTO><XML>" + xml + "</XML><PDF>" + pdf
				+ "</PDF><VALIDA>true</VALIDA><UUID>" + uuid + "</UUID></DOCUMENTO>");
		// The reference URL is built from host, port, IdEmpresa 7 and the UUID.
		assertTrue(r, r.contains("referencia=\"http://127.0.0.1:" + DocumentosDigitalesSimulado.PUERTO + "/AdminWeb/cfds/7/" + uuid + ".xml\""));
		// REST (DDService/recontabiliza): los CFD de la poliza P-15 quedan en CFDPolizas.csv
		r = docsDigs("RECONTABILIZA", "Referencia=\"P-15\"", "");
		// CFDPolizas.csv is written to the working directory, and the response reports its
		// absolute path.
		assertTrue(r, r.contains(new File("CFDPolizas.csv").getAbsolutePath()));
		// The whole file must equal this one line, with no line break, so each RECONTABILIZA
		// rewrites the file and does not append to it.
		assertEquals(uuid + ",EKU9003173C9,XAXX010101000,2024-05-02T10:00:00,116.00,A,15,I,P-15|DIARIO",
				new String(Files.readAllBytes(new File("CFDPolizas.csv").toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void comunicaDocsDigsErrores() throws Exception {
		// A missing XML is reported by name.
		String r = docsDigs("CARGACFD", "", "<DOCUMENTO><XML>noexiste.xml</XML><VALIDA>false</VALIDA></DOCUMENTO>");
		assertTrue(r, r.contains("El XML noexiste.xml no existe."));
		// An unknown Metodo fails before any connection is made.
		r = docsDigs("INVENTADO", "", "");
		assertTrue(r, r.contains("No se detectó un método valido para trabajar con Documentos Digitales"));
	}

	@Test
	public void listaNegra() throws Exception {
		// situacion takes several values separated by '~'; only RFCs found in the list appear in
		// the response.
		String r = tarea("<LISTANEGRA sistema=\"cf2\" situacion=\"Presunto~Definitivo\"><RFC valor=\"EFA150310AB1\"/><RFC valor=\"XAXX010101000\"/></LISTANEGRA>");
		File html = new File(CTConstantes.DEFAULT_HTML_PATH, "listanegra.html");
		assertTrue(r, r.contains("html=\"" + html.getAbsolutePath() + "\"") && r.contains("rfc=\"EFA150310AB1\" situacion=\"Definitivo\"")
				&& !r.contains("XAXX010101000"));
		// Whitespace between tags is collapsed so the row checks do not depend on the page's
		// formatting.
		String pagina = new String(Files.readAllBytes(html.toPath()), StandardCharsets.UTF_8).replaceAll(">\\s+<", "><");
		assertTrue(pagina, pagina.contains("<td>EMPRESA FACTURADORA ALFA SA DE CV</td><td>SI</td><td>Definitivo</td><td>2020-02-14</td>")
				&& pagina.contains("<td>XAXX010101000</td><td></td><td>NO</td>"));
		// Without sistema the request is rejected; the message really contains two spaces.
		r = tarea("<LISTANEGRA situacion=\"Presunto\"><RFC valor=\"EFA150310AB1\"/></LISTANEGRA>");
		assertTrue(r, r.contains("No se detectó un sistema  válido en la solicitud de lista negra"));
	}

	@Test
	public void altaRFC() throws Exception {
		String r = tarea("<ALTARFC><DATOSCLIENTE claveCliente=\"CLI07\" usuario=\"admin\" password=\"" + new ChuyCifrado().EDC2K2("secreto", true)
				+ "\" idContrato=\"15\"/><RFC rfc=\"SOB120101QX7\" origenAlta=\"C2K\" tipoRfc=\"M\"/><RFC rfc=\"SOB-1201\" origenAlta=\"C2K\" tipoRfc=\"M\"/></ALTARFC>");
		// The malformed RFC is reported with its cause, while the valid one is not echoed back.
		assertTrue(r, r.contains("<RFC causaDeError=\"SOB-1201: RFC con formato invalido\"/>") && !r.contains("SOB120101QX7"));
	}

	/** Sin el servicio de lista negra, LISTANEGRA y ALTARFC responden con el error y no con una lista vacia */
	@Test
	public void listaNegraYAltaRFCSinServicio() throws Exception {
		String r = sinServicioDeListaNegra(() -> tarea("<LISTANEGRA sistema=\"cf2\"><RFC valor=\"EFA150310AB1\"/></LISTANEGRA>"));
		// The response must carry an ERROR and no LISTANEGRA block at all.
		assertTrue(r, r.contains("<ERROR") && !r.contains("<LISTANEGRA"));
		r = sinServicioDeListaNegra(() -> tarea("<ALTARFC><DATOSCLIENTE claveCliente=\"CLI07\" usuario=\"admin\" password=\""
				+ new ChuyCifrado().EDC2K2("secreto", true) + "\" idContrato=\"15\"/><RFC rfc=\"SOB120101QX7\" origenAlta=\"C2K\" tipoRfc=\"M\"/></ALTARFC>"));
		assertTrue(r, r.contains("TareaAltaRFC Exception"));
	}

	/** Corre la tarea con la CONEXION C2kListaNegra apuntando a un puerto cerrado */
	static <T> T sinServicioDeListaNegra(Callable<T> tarea) throws Exception {
		// get() throws if the dictionary has no C2kListaNegra connection, which fails the calling
		// test.
		CONEXION con = DiccionarioSingleton.getUnicaInstancia().getDicConexiones().getCONEXION().stream()
				.filter(c -> c.getNombre().equals("C2kListaNegra")).findFirst().get();
		String url = con.getUrl();
		// Binding to port 0 and closing at once yields a port with nothing listening, so
		// connections to it are refused.
		try (ServerSocket cerrado = new ServerSocket(0)) {
			con.setUrl("http://127.0.0.1:" + cerrado.getLocalPort());
		}
		// The CONEXION object is shared by every task in the JVM, so its URL is put back in
		// finally even when the task throws.
		try {
			return tarea.call();
		} finally {
			con.setUrl(url);
		}
	}

	@Test
	public void husoHorario() throws Exception {
		// One instant serves both offsets, so both zones are read under the same daylight-saving
		// state.
		Instant ahora = Instant.now();
		// The test expects 22000 to map to the Tijuana zone and 06000 to Mexico City.
		LocalDateTime tijuana = fecha(tarea("<HUSOHORARIO>22000</HUSOHORARIO>")), mexico = fecha(tarea("<HUSOHORARIO>06000</HUSOHORARIO>"));
		// The gap in seconds; for example, at offsets of -21600 and -28800 the difference is 7200.
		long diferencia = ZoneId.of("America/Mexico_City").getRules().getOffset(ahora).getTotalSeconds()
				- ZoneId.of("America/Tijuana").getRules().getOffset(ahora).getTotalSeconds();
		// A 60-second tolerance covers the time between the two tasks.
		assertTrue(tijuana + " " + mexico, Math.abs(Duration.between(tijuana, mexico).getSeconds() - diferencia) < 60);
		assertTrue(Math.abs(Duration.between(LocalDateTime.now(ZoneId.of("America/Tijuana")), tijuana).getSeconds()) < 60);
		// An unknown postal code gives an error that names the code.
		String r = tarea("<HUSOHORARIO>99999</HUSOHORARIO>");
		assertTrue(r, r.contains("No se encontro la zona horaria del codigo postal 99999"));
	}

	private static LocalDateTime fecha(String respuesta) {
		// Takes the first fechaHusoHorario attribute; its value must be an ISO local date-time for
		// parse to succeed.
		Matcher m = Pattern.compile("fechaHusoHorario=\"([^\"]+)\"").matcher(respuesta);
		assertTrue(respuesta, m.find());
		return LocalDateTime.parse(m.group(1));
	}
}
