package control2000.husoshorarios;

import com.c2k.wsdls.LlamadaSoap;

import java.rmi.RemoteException;

/**
 * Cliente del servicio SyncHCP de Control 2000: fecha y hora local de la zona horaria de un codigo postal.
 * Contesta el json de {@link RespuestaWS}. Su direccion es la del servidor servicios2000 (DiccionarioConexiones.xml).
 */
public class SyncHCPProxy {

	/**
	 * Resolved once per proxy instance. A new proxy is needed to pick up a changed address.
	 */
	private String _endpoint = LlamadaSoap.url("servicios2000", "http://servicios.example:8080", "/SyncHCP/services/SyncHCP");

	/**
	 * @param arg0 codigo postal; los demas parametros del servicio no se usan (null)
	 * @return json de RespuestaWS
	 */
	public String sncrHoraCP(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7) throws RemoteException {
		// Sent as name/value pairs in the service's order arg0 to arg7. Only arg0, the postal
		// code, carries data.
		return LlamadaSoap.invoca(_endpoint, "http://wsdl", "sncrHoraCP", "", "sncrHoraCPReturn", "arg0", arg0, "arg1", arg1, "arg2", arg2, "arg3", arg3,
				"arg4", arg4, "arg5", arg5, "arg6", arg6, "arg7", arg7);
	}
}
