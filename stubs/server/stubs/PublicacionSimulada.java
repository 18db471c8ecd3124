// Stand-in: servidor simulado para pruebas y corridas locales; no es parte de C2kTareas.
package stubs;

import java.time.LocalDateTime;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Element;

/**
 * <p>STAND-IN (no es parte del programa): servicio de publicaciones de Control 2000 (PublicarCfdi). publicarCfdi
 * guarda por UUID lo que recibe (activo true: el CFDI y su PDF, false: su cancelacion) y descuenta el saldo;
 * consultaSaldo da las publicaciones que le quedan al usuario.</p>
 */
public class PublicacionSimulada extends ServicioSoap {

	/** Publicaciones por UUID: {usuario, clave, xml en base64, pdf en base64, activo} */
	public static final Map<String, String[]> PUBLICADOS = new ConcurrentHashMap<>();
	private final Map<String, Integer> saldos = new ConcurrentHashMap<>();

	@Override
	protected String atiende(String operacion, Element peticion) throws Exception {
		String usuario = texto(peticion, "usuario");
		if (usuario.isEmpty() || texto(peticion, "password").isEmpty())
			return error("RespuestaPublicarCfdi", 7, "Usuario o contraseña incorrectos");
		int saldo = saldos.computeIfAbsent(usuario, u -> ServidoresSimulados.SALDO_INICIAL);
		if (operacion.equals("consultaSaldo"))
			return "<RespuestaPublicarCfdi version=\"1.0\"><Saldo Disponible=\"" + saldo + "\"/></RespuestaPublicarCfdi>";
		if (!operacion.equals("publicarCfdi"))
			throw new IllegalArgumentException("Operacion desconocida " + operacion);
		if (saldo <= 0)
			return error("RespuestaPublicarCfdi", 23, "El usuario " + usuario + " no tiene saldo de publicaciones");
		String uuid = atributo(xml(Base64.getMimeDecoder().decode(texto(peticion, "xml"))), "TimbreFiscalDigital", "UUID").toUpperCase();
		if (uuid.isEmpty())
			return error("RespuestaPublicarCfdi", 301, "El XML no es un CFDI timbrado");
		String activo = texto(peticion, "activo");
		PUBLICADOS.put(uuid, new String[] { usuario, texto(peticion, "clave"), texto(peticion, "xml"), texto(peticion, "pdf"), activo });
		saldos.put(usuario, saldo - 1);
		String acuse = "<AcusePublicacion UUID=\"" + uuid + "\" Fecha=\"" + LocalDateTime.now().withNano(0) + "\" Activo=\"" + activo + "\" Pdf=\""
				+ !texto(peticion, "pdf").isEmpty() + "\"/>";
		return "<RespuestaPublicarCfdi version=\"1.0\"><AcuseB64>" + b64(acuse) + "</AcuseB64><Saldo Disponible=\"" + (saldo - 1) + "\"/></RespuestaPublicarCfdi>";
	}
}
