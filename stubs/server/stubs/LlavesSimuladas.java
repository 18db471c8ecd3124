// Stand-in: servidor simulado para pruebas y corridas locales; no es parte de C2kTareas.
package stubs;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import org.w3c.dom.Element;

/**
 * <p>STAND-IN (no es parte del programa): servicio ObtenerKey de Control 2000. getKey entrega el archivo key del
 * dispositivo registrado para el sistema en stubs/dispositivos.properties (dispositivo=sistema): sistema, dispositivo
 * y version firmados por el PAC simulado. Un dispositivo no registrado recibe Error.</p>
 */
public class LlavesSimuladas extends ServicioSoap {

	@Override
	protected String atiende(String operacion, Element peticion) throws Exception {
		if (!operacion.equals("getKey"))
			throw new IllegalArgumentException("Operacion desconocida " + operacion);
		Properties registrados = new Properties();
		try (InputStream in = new FileInputStream(ServidoresSimulados.archivo("stubs/dispositivos.properties"))) {
			registrados.load(in);
		}
		String sistema = texto(peticion, "sistema");
		String dispositivo = texto(peticion, "dispositivo");
		if (!sistema.equals(registrados.getProperty(dispositivo)))
			return error("RespuestaGetKey", 404, "El dispositivo " + dispositivo + " no esta registrado para el sistema " + sistema);
		String licencia = sistema + "|" + dispositivo + "|" + texto(peticion, "version");
		return "<RespuestaGetKey version=\"1.0\"><KeyB64>" + b64(licencia + "\n" + ServidoresSimulados.firma(licencia) + "\n") + "</KeyB64></RespuestaGetKey>";
	}
}
