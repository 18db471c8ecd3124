// Stand-in: servidor simulado para pruebas y corridas locales; no es parte de C2kTareas.
package stubs;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in (servidor simulado) de los servicios REST de InfoSystems2000 que usa clients.IEClient
 * (peticiones Valida_Dispositivo, Series_Control, Estadistica y Uso_Empresa de com.c2k.core.Peticion):
 * HTTP en 127.0.0.1:18090, /InfoSystems2000/servicesrs/InfoService/{validate,cntrl,info,rempresa,test}.
 * Guarda los dispositivos validados, los controles por serie, los estadisticos y el uso de las empresas
 * que recibe, y contesta desde ellos con el JSON de pojos.Respuesta ({"cadena":"ok"} o el detalle).
 * La CONEXION "InfoSystems2000" de stubs/DiccionarioConexiones.xml apunta aqui.
 */
public class InfoSystemsSimulado {

	public static final int PUERTO = 18090;

	private static HttpServer servidor = null;
	private static final Map<String, String> dispositivos = new HashMap<>();
	private static final Map<String, Set<String>> controles = new HashMap<>();
	private static final List<JsonObject> estadisticos = new ArrayList<>();
	private static final Map<String, JsonObject> empresas = new HashMap<>();

	/**
	 * Arranca el servidor una sola vez
	 */
	public static synchronized void iniciar() {
		if (servidor != null)
			return;
		try {
			servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", PUERTO), 0);
			servidor.createContext("/InfoSystems2000/servicesrs/InfoService/", intercambio -> {
				String servicio = intercambio.getRequestURI().getPath().replaceAll(".*/", "");
				String cadena = "ok";
				if (!servicio.equals("test")) {
					JsonObject json = new Gson().fromJson(new InputStreamReader(intercambio.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
					cadena = atiende(servicio, json);
				}
				JsonObject respuesta = new JsonObject();
				respuesta.addProperty("cadena", cadena);
				byte[] bytes = respuesta.toString().getBytes(StandardCharsets.UTF_8);
				intercambio.getResponseHeaders().set("Content-Type", "application/json");
				intercambio.sendResponseHeaders(200, bytes.length);
				try (OutputStream salida = intercambio.getResponseBody()) {
					salida.write(bytes);
				}
			});
			servidor.start();
		} catch (Exception e) {
			throw new IllegalStateException("No arranco el simulador de InfoSystems2000: " + e, e);
		}
	}

	/** Atiende un servicio con lo que ya se tiene guardado */
	private static synchronized String atiende(String servicio, JsonObject json) {
		switch (servicio) {
		case "validate": {
			String dispositivo = texto(json, "NUMERO_DISPOSITIVO"), sistema = texto(json, "SISTEMA");
			if (dispositivo.isEmpty() || sistema.isEmpty() || texto(json, "VERSION").isEmpty())
				return "Faltan datos del dispositivo";
			String registrado = dispositivos.putIfAbsent(dispositivo, sistema);
			return registrado == null || registrado.equals(sistema) ? "ok"
					: "El dispositivo " + dispositivo + " ya esta registrado para el sistema " + registrado;
		}
		case "cntrl": {
			Set<String> usados = controles.computeIfAbsent(texto(json, "SERIE"), s -> new HashSet<>());
			return usados.add(texto(json, "CONTROL")) ? "ok"
					: "El control " + texto(json, "CONTROL") + " de la serie " + texto(json, "SERIE") + " ya fue registrado";
		}
		case "info":
			if (!dispositivos.containsKey(texto(json, "NUMERO_DISPOSITIVO")))
				return "Dispositivo no validado: " + texto(json, "NUMERO_DISPOSITIVO");
			estadisticos.add(json);
			return "ok";
		case "rempresa":
			empresas.put(texto(json, "RFC"), json);
			return "ok";
		default:
			return "Servicio desconocido: " + servicio;
		}
	}

	private static String texto(JsonObject json, String campo) {
		return json == null || !json.has(campo) || json.get(campo).isJsonNull() ? "" : json.get(campo).getAsString();
	}
}
