// Stand-in: servidor simulado para pruebas y corridas locales; no es parte de C2kTareas.
package stubs;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in de un proxy HTTP para el modo 4 de Ejecucion (pruebas.PruebasProxy): en 127.0.0.1:18888 recibe
 * la peticion que el programa manda al proxy de ConfigProxy.txt y, en vez de reenviarla fuera de esta maquina,
 * contesta con lo que recibio (metodo, direccion destino y Host).
 */
public class ProxySimulado {

	public static final int PUERTO = 18888;

	private static HttpServer servidor = null;

	public static synchronized void iniciar() throws Exception {
		if (servidor != null)
			return;
		servidor = HttpServer.create(new InetSocketAddress("127.0.0.1", PUERTO), 0);
		servidor.createContext("/", intercambio -> {
			byte[] bytes = ("Proxy simulado: " + intercambio.getRequestMethod() + " " + intercambio.getRequestURI() + " Host: "
					+ intercambio.getRequestHeaders().getFirst("Host")).getBytes(StandardCharsets.UTF_8);
			intercambio.sendResponseHeaders(200, bytes.length);
			try (OutputStream salida = intercambio.getResponseBody()) {
				salida.write(bytes);
			}
		});
		servidor.start();
	}
}
