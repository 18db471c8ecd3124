package control2000.husoshorarios;

/**
 * Respuesta json del servicio SyncHCP: RESPUESTA con la fecha y hora local, ERROR con error y mensaje.
 */
public class RespuestaWS {

	/**
	 * Field names match the JSON keys, upper case included. A key that is not present leaves its
	 * field null.
	 */
	private String RESPUESTA;
	private ErrorWS ERROR;

	public String getRESPUESTA() {
		return RESPUESTA;
	}

	public ErrorWS getERROR() {
		return ERROR;
	}

	/** Error de la respuesta */
	public static class ErrorWS {
		private boolean error;
		private String mensaje;

		public boolean isError() {
			return error;
		}

		public String getMensaje() {
			return mensaje;
		}
	}
}
