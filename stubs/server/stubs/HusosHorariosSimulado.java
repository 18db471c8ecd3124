// Stand-in: servidor simulado para pruebas y corridas locales; no es parte de C2kTareas.
package stubs;

import com.google.gson.JsonObject;

import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * <p>STAND-IN (no es parte del programa): servicio SyncHCP de Control 2000. sncrHoraCP (arg0: codigo postal) contesta
 * el json de RespuestaWS con la fecha y hora local de la zona horaria del codigo postal, de una tabla pequena; un
 * codigo postal que no esta en ella da ERROR.</p>
 */
public class HusosHorariosSimulado extends ServicioSoap {

	private static final Map<String, String> ZONAS = Map.of(
			"06000", "America/Mexico_City", "54473", "America/Mexico_City", "64000", "America/Monterrey",
			"22000", "America/Tijuana", "83000", "America/Hermosillo", "82000", "America/Mazatlan",
			"77500", "America/Cancun", "31000", "America/Chihuahua");

	@Override
	protected String atiende(String operacion, Element peticion) throws Exception {
		if (!operacion.equals("sncrHoraCP"))
			throw new IllegalArgumentException("Operacion desconocida " + operacion);
		String cp = texto(peticion, "arg0").trim();
		JsonObject error = new JsonObject();
		JsonObject respuesta = new JsonObject();
		error.addProperty("error", !ZONAS.containsKey(cp));
		error.addProperty("mensaje", ZONAS.containsKey(cp) ? "" : "No se encontro la zona horaria del codigo postal " + cp);
		respuesta.addProperty("RESPUESTA", ZONAS.containsKey(cp)
				? ZonedDateTime.now(ZoneId.of(ZONAS.get(cp))).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")) : "");
		respuesta.add("ERROR", error);
		return respuesta.toString();
	}
}
