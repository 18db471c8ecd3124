/*
 * Checks connectivity by sending one GET through the configured HTTP proxy, or directly when no
 * proxy is enabled. It prints the proxy, the status line and the body to standard output. A
 * failure to obtain the configuration singleton is rethrown as IOException.
 */
package pruebas;

import com.c2k.contextos.DiccionarioSingleton;
import com.c2k.exceptiones.ExceptionPocoEsperada;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Prueba del proxy configurado en ConfigProxy.txt: hace una peticion a traves de el
 * e imprime lo que regresa.
 */
public class PruebasProxy {

	private static final String URL_PRUEBA = "http://www.sat.gob.mx/";

	public void ejecutaPrueba() throws IOException {
		DiccionarioSingleton dic;
		try {
			dic = DiccionarioSingleton.getUnicaInstancia();
		} catch (ExceptionPocoEsperada e) {
			throw new IOException(e.getInfoError(), e);
		}
		Proxy proxy = Proxy.NO_PROXY;
		if (dic.isUseProxy()) {
			// The port is stored as text, so a non-numeric value throws NumberFormatException
			// here.
			proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(dic.getIp(), Integer.parseInt(dic.getPuerto())));
		}
		System.out.println("Proxy: " + proxy + " -> " + URL_PRUEBA);
		HttpURLConnection con = (HttpURLConnection) new URL(URL_PRUEBA).openConnection(proxy);
		// The defaults of zero would wait forever; 15000 ms makes an unreachable proxy fail after
		// 15 seconds instead.
		con.setConnectTimeout(15000);
		con.setReadTimeout(15000);
		// The first getResponseCode call sends the request, and the later call reuses the cached
		// code.
		System.out.println("Respuesta: " + con.getResponseCode() + " " + con.getResponseMessage());
		// From status 400 upward, getInputStream throws and the body is on the error stream. The
		// error stream can be null, hence the check below.
		InputStream in = con.getResponseCode() < 400 ? con.getInputStream() : con.getErrorStream();
		if (in != null) {
			try (InputStream cuerpo = in) {
				System.out.println(new String(cuerpo.readAllBytes(), StandardCharsets.UTF_8));
			}
		}
	}
}
