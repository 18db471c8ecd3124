// Stand-in: servidor simulado para pruebas y corridas locales; no es parte de C2kTareas.
package stubs;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in (servidor simulado) del servicio de lista negra de Control 2000 que usa clients.BlackListClient:
 * HTTP en 127.0.0.1:18482, POST /C2kListaNegra/servicesrs/LNService/validate69B (JSON de pojos.listanegra.ListaNegra69B)
 * y /C2kListaNegra/servicesrs/LNService/registroRFC (JSON de pojos.altarfc.ln.AltaRFC, responde ResponseAltaRFC).
 * validate69B contesta desde los renglones del articulo 69-B de stubs/listanegra69b.csv (rfc, nombre, situacion,
 * fechas de publicacion): los RFC que estan (en las situaciones pedidas) vuelven activos con sus detalles, el mas
 * reciente primero. registroRFC registra por cliente los RFC bien formados y regresa en listaRFCError los mal formados
 * o ya registrados con su causaError. La CONEXION "C2kListaNegra" de stubs/DiccionarioConexiones.xml apunta aqui.
 */
public class ListaNegraSimulado {

	public static final int PUERTO = 18482;
	private static final String RFC_VALIDO = "[A-Z\u00d1&]{3,4}[0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[12][0-9]|3[01])[A-Z0-9]{2}[0-9A]";

	private static HttpServer servidor = null;
	private static final Map<String, List<String[]>> lista69B = new HashMap<>();
	private static final Map<String, Set<String>> registrados = new HashMap<>();

	/**
	 * Arranca el servidor una sola vez, con los renglones de listanegra69b.csv
	 */
	public static synchronized void iniciar() {
		if (servidor != null)
			return;
		try {
			for (String linea : Files.readAllLines(ServidoresSimulados.archivo("stubs/listanegra69b.csv").toPath())) {
				String[] campos = linea.split(",");
				if (!campos[0].equals("rfc"))
					lista69B.computeIfAbsent(campos[0], k -> new ArrayList<>()).add(campos);
			}
			lista69B.values().forEach(l -> l.sort(Comparator.comparing((String[] c) -> c[3]).reversed()));
			servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", PUERTO), 0);
			servidor.createContext("/C2kListaNegra/servicesrs/LNService/", intercambio -> {
				JsonObject peticion = new Gson().fromJson(new InputStreamReader(intercambio.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
				String servicio = intercambio.getRequestURI().getPath().replaceAll(".*/", "");
				JsonObject respuesta = servicio.equals("validate69B") ? valida69B(peticion) : registraRFC(peticion);
				byte[] bytes = respuesta.toString().getBytes(StandardCharsets.UTF_8);
				intercambio.getResponseHeaders().set("Content-Type", "application/json");
				intercambio.sendResponseHeaders(200, bytes.length);
				try (OutputStream salida = intercambio.getResponseBody()) {
					salida.write(bytes);
				}
			});
			servidor.start();
		} catch (Exception e) {
			throw new IllegalStateException("No arranco el servicio de lista negra simulado", e);
		}
	}

	/** Marca activos los RFC de la lista 69-B (en las situaciones pedidas, si las hay) y les pone sus detalles */
	private static JsonObject valida69B(JsonObject peticion) {
		Set<String> situaciones = new HashSet<>();
		if (peticion.get("situaciones") != null && peticion.get("situaciones").isJsonArray())
			peticion.getAsJsonArray("situaciones").forEach(s -> situaciones.add(s.getAsString().trim().toUpperCase()));
		for (JsonElement elemento : peticion.getAsJsonArray("listaNegra")) {
			JsonObject rfc = elemento.getAsJsonObject();
			JsonArray detalles = new JsonArray();
			for (String[] renglon : lista69B.getOrDefault(rfc.get("rfc").getAsString().toUpperCase(), new ArrayList<>())) {
				if (!situaciones.isEmpty() && !situaciones.contains(renglon[2].toUpperCase()))
					continue;
				JsonObject detalle = new JsonObject();
				detalle.addProperty("situ_Contribuyente", renglon[2]);
				detalle.addProperty("publi_pag_SAT", renglon[3]);
				detalle.addProperty("publi_DOF", renglon[4]);
				detalle.addProperty("no_fech_oficio_global", renglon[5]);
				detalles.add(detalle);
				rfc.addProperty("nomb_Contribuyente", renglon[1]);
			}
			rfc.addProperty("activo", detalles.size() > 0);
			rfc.add("detalles", detalles);
		}
		return peticion;
	}

	/** Registra para el cliente los RFC bien formados; los demas van a listaRFCError con su causa */
	private static JsonObject registraRFC(JsonObject peticion) {
		JsonObject respuesta = new JsonObject();
		JsonArray errores = new JsonArray();
		JsonObject cliente = peticion.get("DATOSCLIENTE") != null && peticion.get("DATOSCLIENTE").isJsonObject() ? peticion.getAsJsonObject("DATOSCLIENTE") : null;
		if (cliente == null || cliente.get("claveCliente") == null || cliente.get("claveCliente").isJsonNull()) {
			respuesta.addProperty("tieneError", true);
			respuesta.addProperty("noError", 1);
			respuesta.addProperty("mensajeError", "Faltan los datos del cliente (claveCliente).");
			return respuesta;
		}
		Set<String> delCliente = registrados.computeIfAbsent(cliente.get("claveCliente").getAsString(), k -> new HashSet<>());
		for (JsonElement elemento : peticion.getAsJsonArray("RFC")) {
			JsonObject rfc = elemento.getAsJsonObject();
			String valor = rfc.get("rfc") == null || rfc.get("rfc").isJsonNull() ? "" : rfc.get("rfc").getAsString().trim().toUpperCase();
			String causa = !valor.matches(RFC_VALIDO) ? "RFC con formato invalido" : !delCliente.add(valor) ? "RFC ya registrado para el cliente" : null;
			if (causa != null) {
				rfc.addProperty("causaError", causa);
				errores.add(rfc);
			}
		}
		respuesta.addProperty("tieneError", false);
		respuesta.addProperty("noError", 0);
		respuesta.addProperty("mensajeError", "");
		respuesta.add("listaRFCError", errores);
		return respuesta;
	}
}
