// Stand-in: servidor simulado para pruebas y corridas locales; no es parte de C2kTareas.
package stubs;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in (servidor simulado) de Documentos Digitales (AdminWeb) y del servicio ServiciosAdministrados de c2kNube,
 * que usan TareaComuDocsDig (ComunicaDocsDigs, clients.DDClient, wsdl.ServiciosAdministradosProxy):
 * HTTP en 127.0.0.1:18481 (Host y Puerto de los DATOS de la tarea):
 * <ul>
 * <li>/AdminWeb/services/AdminCom: SOAP document/literal (namespace http://wsdl) con las operaciones de wsdl.docsdig.AdminCom;
 * cada una contesta el XML de com.c2k.interfaz.respuesta.RESPUESTA.</li>
 * <li>/AdminWeb/servicesrs/DDService/{recontabiliza,jseleccionacfd,cf2lote}: REST, JSON de com.c2k.rs.RESPUESTA.</li>
 * <li>/c2kNube/ServiciosAdministrados: SOAP (namespace http://wsdl/) consultaDatos, el contrato de una referencia.</li>
 * <li>/AdminWeb/cfds/{empresa}/{uuid}.xml|pdf: los archivos cargados.</li>
 * </ul>
 * Guarda por empresa los CFD cargados (XML, PDF, UUID y sus datos), la poliza de cada uno y las cuentas, y contesta desde ellos.
 */
public class DocumentosDigitalesSimulado {

	public static final int PUERTO = 18481;
	private static final String RFC = "[A-Z\u00d1&]{3,4}[0-9]{6}[A-Z0-9]{3}";

	private static HttpServer servidor = null;
	/** CFD cargados por empresa: uuid -> CFD, en el orden en que se cargaron */
	private static final Map<String, Map<String, Cfd>> empresas = new TreeMap<>();
	/** cuentas contables por empresa: nombre -> cuenta */
	private static final Map<String, Map<String, String>> cuentas = new HashMap<>();
	/** contratos de c2kNube por referencia */
	private static final Map<String, String> contratos = new HashMap<>();

	/** CFD cargado en Documentos Digitales */
	static class Cfd {
		String uuid, emisor, receptor, fecha, total, serie, folio, tipo, poliza;
		transient byte[] xml, pdf;

		String csv() {
			return String.join(",", uuid, emisor, receptor, fecha, total, serie, folio, tipo, poliza == null ? "" : poliza) + "\n";
		}
	}

	/**
	 * Arranca el servidor una sola vez
	 */
	public static synchronized void iniciar() {
		if (servidor != null)
			return;
		try {
			servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", PUERTO), 0);
			servidor.createContext("/AdminWeb/services/AdminCom", new ServicioSoap() {
				@Override
				protected String atiende(String operacion, Element peticion) throws Exception {
					return adminCom(operacion, peticion);
				}
			});
			servidor.createContext("/c2kNube/ServiciosAdministrados", new ServicioSoap("http://wsdl/", "") {
				@Override
				protected String atiende(String operacion, Element peticion) {
					return contrato(texto(peticion, "arg0"));
				}

				@Override
				protected String respuesta(String operacion, String resultado) { // return sin namespace
					return "<ns:" + operacion + "Response xmlns:ns=\"http://wsdl/\"><return>" + escapa(resultado) + "</return></ns:" + operacion + "Response>";
				}
			});
			servidor.createContext("/AdminWeb/servicesrs/DDService/", i -> responde(i, 200, "application/json", rest(i)));
			servidor.createContext("/AdminWeb/cfds/", i -> {
				String[] ruta = i.getRequestURI().getPath().split("/");
				Cfd cfd = empresa(ruta[3]).get(ruta[4].replaceAll("\\.[a-z]+$", ""));
				byte[] archivo = cfd == null ? null : ruta[4].endsWith(".pdf") ? cfd.pdf : cfd.xml;
				responde(i, archivo == null ? 404 : 200, ruta[4].endsWith(".pdf") ? "application/pdf" : "text/xml", archivo == null ? new byte[0] : archivo);
			});
			servidor.start();
		} catch (Exception e) {
			throw new IllegalStateException("No arranco Documentos Digitales simulado", e);
		}
	}

	private static void responde(HttpExchange i, int estado, String tipo, byte[] bytes) throws java.io.IOException {
		i.getResponseHeaders().set("Content-Type", tipo);
		i.sendResponseHeaders(estado, bytes.length);
		try (OutputStream salida = i.getResponseBody()) {
			salida.write(bytes);
		}
	}

	/** Operaciones de AdminCom; cada una contesta el XML de RESPUESTA */
	private static String adminCom(String op, Element e) throws Exception {
		String emp = p(e, "idEmpresa");
		List<String> uuids = lista(e, "UUID");
		List<Cfd> sel = new ArrayList<>();
		switch (op) {
		case "cargaCFD":
		case "pideYCargaCFDs":
			String[] partes = emp.split("-"); // idEmpresa[-base64(referencia|tipo)-base64(uuid)]
			Cfd cfd;
			try {
				cfd = cfd(Base64.getMimeDecoder().decode(p(e, "xml")), Boolean.parseBoolean(p(e, "bValida")));
			} catch (Exception ex) {
				return respuesta("El CFD no es valido: " + ex.getMessage(), null, "", null);
			}
			String pdf = p(e, "pdf");
			cfd.pdf = pdf == null || pdf.isEmpty() ? null : Base64.getMimeDecoder().decode(pdf);
			cfd.poliza = partes.length == 3 ? new String(Base64.getMimeDecoder().decode(partes[1]), StandardCharsets.UTF_8) : null;
			empresa(partes[0]).put(cfd.uuid, cfd);
			if (op.equals("cargaCFD"))
				return respuesta(null, null, "cfds\\" + partes[0] + "\\" + cfd.uuid + ".xml", null);
			return respuesta(null, null, ServicioSoap.b64(cfd.csv()), String.valueOf(empresa(partes[0]).size()));
		case "seleccionaCFDs": // SERIEYFOLIOCFDS manda la serie (o serie y folio) en usuario con sistema ...V2
			String filtro = String.valueOf(p(e, "usuario"));
			for (Cfd c : empresa(emp).values())
				if (c.poliza == null)
					sel.add(c);
			if (p(e, "sistema").endsWith("V2") && sel.stream().anyMatch(c -> filtro.equals(c.serie) || filtro.equals(c.serie + c.folio)))
				sel.removeIf(c -> !filtro.equals(c.serie) && !filtro.equals(c.serie + c.folio));
			if (sel.isEmpty())
				return respuesta("La empresa " + emp + " no tiene CFDs por contabilizar", null, "", null);
			return respuesta(null, null, ServicioSoap.b64(csv(sel)), String.valueOf(sel.size()));
		case "consultaCFDs":
		case "polizaCFD":
			List<String> faltan = new ArrayList<>(uuids);
			faltan.removeAll(empresa(emp).keySet());
			if (faltan.size() == uuids.size() || op.equals("polizaCFD") && !faltan.isEmpty())
				return respuesta("UUID no cargados en la empresa " + emp + ": " + String.join(",", faltan), null, "", null);
			uuids.removeAll(faltan);
			if (op.equals("consultaCFDs"))
				return respuesta(null, faltan.isEmpty() ? null : "UUID no cargados: " + String.join(",", faltan), "?empresa=" + emp + "&uuid="
						+ String.join(",", uuids), null);
			uuids.forEach(u -> empresa(emp).get(u).poliza = p(e, "sPoliza"));
			return respuesta(null, null, uuids.size() + " CFDs en la poliza " + p(e, "sPoliza"), null);
		case "borrarPolizaCFD":
			String ref = p(e, "sPoliza");
			for (Cfd c : empresa(emp).values())
				if (c.poliza != null && (c.poliza.equals(ref) || c.poliza.startsWith(ref + "|")) && (uuids.isEmpty() || uuids.contains(c.uuid)))
					sel.add(c);
			if (sel.isEmpty())
				return respuesta("No hay CFDs en la poliza " + ref, null, "", null);
			sel.forEach(c -> {
				c.poliza = null;
				uuids.remove(c.uuid);
			});
			return respuesta(null, uuids.isEmpty() ? null : "UUID fuera de la poliza: " + String.join(",", uuids), sel.size() + " CFDs liberados de la poliza " + ref, null);
		case "buscaCFDI":
		case "pdfCFD":
			String uuid = op.equals("pdfCFD") ? p(e, "UUID") : p(e, "sUUID");
			Cfd c = empresa(emp).get(uuid);
			if (c == null || op.equals("pdfCFD") && c.pdf == null)
				return respuesta((c == null ? "No esta cargado el CFD " : "No tiene PDF el CFD ") + uuid + " en la empresa " + emp, null, "", null);
			return respuesta(null, null, op.equals("pdfCFD") ? "cfds\\" + emp + "\\" + c.uuid + ".pdf" : Base64.getEncoder().encodeToString(c.xml), null);
		case "actualizaCtas":
			List<String> nombres = lista(e, "nombre"), ctas = lista(e, "cuenta");
			Map<String, String> deEmpresa = cuentas.computeIfAbsent(emp, x -> new TreeMap<>());
			for (int k = 0; k < nombres.size() && k < ctas.size(); k++)
				deEmpresa.put(nombres.get(k), ctas.get(k));
			return respuesta(null, null, Math.min(nombres.size(), ctas.size()) + " cuentas actualizadas, " + deEmpresa.size() + " en la empresa " + emp, null);
		case "listaEmpresas":
			StringBuilder renglones = new StringBuilder();
			empresas.forEach((id, cfds) -> renglones.append(id).append("|").append(cfds.isEmpty() ? "" : cfds.values().iterator().next().emisor).append("|")
					.append(cfds.size()).append("\n"));
			return respuesta(null, null, renglones.toString(), null);
		default:
			throw new IllegalArgumentException("Operacion no soportada: " + op);
		}
	}

	/** Servicios REST de DDService: los CFD de una poliza (recontabiliza), por contabilizar (jseleccionacfd) o de un lote (cf2lote) */
	private static byte[] rest(HttpExchange i) {
		JsonObject p = new Gson().fromJson(new InputStreamReader(i.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
		String servicio = i.getRequestURI().getPath().replaceAll(".*/", "");
		List<Cfd> sel = new ArrayList<>();
		for (Cfd c : empresa(p.get("idempresa").getAsString()).values()) {
			if (servicio.equals("recontabiliza") ? c.poliza != null && c.poliza.split("\\|")[0].equals(texto(p, "referencia"))
					: servicio.equals("jseleccionacfd") ? c.poliza == null : loteIncluye(p, c))
				sel.add(c);
		}
		JsonObject general = new JsonObject(), data = new JsonObject(), respuesta = new JsonObject();
		if (sel.isEmpty()) {
			JsonObject error = new JsonObject();
			error.addProperty("numero", 1);
			error.addProperty("proceso", "DDService/" + servicio);
			error.addProperty("value", "No hay CFDs de la empresa " + p.get("idempresa").getAsString() + " para " + servicio);
			error.addProperty("ayuda", "Verifique la empresa y la referencia");
			general.add("ERROR", error);
		} else {
			data.addProperty("value", servicio.equals("recontabiliza") ? ServicioSoap.b64(csv(sel)) : new Gson().toJson(sel));
			data.addProperty("saldo", String.valueOf(sel.size()));
		}
		respuesta.add("GENERAL", general);
		respuesta.add("DATA", data);
		return respuesta.toString().getBytes(StandardCharsets.UTF_8);
	}

	/** Filtros de CFLote: emitido/recibido por la empresa (RFC emisor de su primer CFD), fechas (yyyy-MM-dd) y tipo de comprobante */
	private static boolean loteIncluye(JsonObject p, Cfd c) {
		String er = texto(p, "emitidorecibido").trim(), tipo = texto(p, "tipocomprobante").trim();
		String desde = texto(p, "fechainicial"), hasta = texto(p, "fechafinal"), fecha = c.fecha.length() > 10 ? c.fecha.substring(0, 10) : c.fecha;
		String rfcEmpresa = empresa(p.get("idempresa").getAsString()).values().iterator().next().emisor;
		return (er.isEmpty() || er.equalsIgnoreCase("E") == rfcEmpresa.equals(c.emisor)) && (desde.isEmpty() || fecha.compareTo(desde) >= 0)
				&& (hasta.isEmpty() || fecha.compareTo(hasta) <= 0) && (tipo.isEmpty() || c.tipo.startsWith(tipo));
	}

	/** c2kNube consultaDatos: el contrato de la referencia (se le asigna uno la primera vez que se consulta) */
	private static String contrato(String referencia) {
		if (referencia == null || referencia.isEmpty())
			return "ERROR|Falta la referencia del contrato";
		return contratos.computeIfAbsent(referencia, r -> String.format("C2K-%05d", contratos.size() + 1)) + "|" + referencia;
	}

	/** Lee el CFD (CFDI 3.2, 3.3 o 4.0 timbrado); al validar revisa que sea un Comprobante del SAT con RFC y Total correctos */
	private static Cfd cfd(byte[] xml, boolean valida) throws Exception {
		Document d = ServicioSoap.xml(xml);
		Cfd cfd = new Cfd();
		cfd.xml = xml;
		cfd.uuid = ServicioSoap.atributo(d, "TimbreFiscalDigital", "UUID");
		cfd.emisor = ServicioSoap.atributo(d, "Emisor", "Rfc");
		cfd.receptor = ServicioSoap.atributo(d, "Receptor", "Rfc");
		cfd.fecha = ServicioSoap.atributo(d, "Comprobante", "Fecha");
		cfd.total = ServicioSoap.atributo(d, "Comprobante", "Total");
		cfd.serie = ServicioSoap.atributo(d, "Comprobante", "Serie");
		cfd.folio = ServicioSoap.atributo(d, "Comprobante", "Folio");
		cfd.tipo = ServicioSoap.atributo(d, "Comprobante", "TipoDeComprobante");
		if (cfd.uuid.isEmpty())
			throw new Exception("no tiene TimbreFiscalDigital con UUID");
		if (valida && (!String.valueOf(d.getDocumentElement().getNamespaceURI()).startsWith("http://www.sat.gob.mx/cfd/") || !cfd.emisor.matches(RFC)
				|| !cfd.receptor.matches(RFC) || !cfd.total.matches("[0-9]+(\\.[0-9]+)?")))
			throw new Exception("no es un Comprobante del SAT con RFC de emisor y receptor y Total correctos");
		return cfd;
	}

	private static Element hijo(Node nodo) {
		for (Node n = nodo.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element)
				return (Element) n;
		return null;
	}

	/** Valores del parametro (varios si es arreglo, sueltos o con elementos hijos); los nil no cuentan */
	private static List<String> lista(Element op, String nombre) {
		List<String> valores = new ArrayList<>();
		for (Node n = op.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && n.getLocalName().equals(nombre) && !"true".equals(((Element) n).getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "nil")))
				if (hijo(n) == null)
					valores.add(n.getTextContent());
				else
					for (Node item = hijo(n); item != null; item = item.getNextSibling())
						if (item instanceof Element)
							valores.add(item.getTextContent());
		return valores;
	}

	private static String p(Element op, String nombre) {
		List<String> valores = lista(op, nombre);
		return valores.isEmpty() ? null : valores.get(0);
	}

	private static String texto(JsonObject p, String nombre) {
		return p.get(nombre) == null || p.get(nombre).isJsonNull() ? "" : p.get(nombre).getAsString();
	}

	private static Map<String, Cfd> empresa(String id) {
		return empresas.computeIfAbsent(id, k -> new LinkedHashMap<>());
	}

	private static String csv(List<Cfd> cfds) {
		StringBuilder csv = new StringBuilder();
		cfds.forEach(c -> csv.append(c.csv()));
		return csv.toString();
	}

	/** XML de com.c2k.interfaz.respuesta.RESPUESTA con el error o la alerta, el valor y el saldo */
	private static String respuesta(String error, String alerta, String valor, String saldo) {
		return "<RESPUESTA><GENERAL>" + (error == null ? "" : "<ERROR proceso=\"AdminCom\" numero=\"1\" ayuda=\"\">" + ServicioSoap.escapa(error) + "</ERROR>")
				+ (alerta == null ? "" : "<ALERTA>" + ServicioSoap.escapa(alerta) + "</ALERTA>") + "</GENERAL><DATA Saldo=\"" + (saldo == null ? "" : saldo) + "\">" + ServicioSoap.escapa(valor)
				+ "</DATA></RESPUESTA>";
	}
}
