/*
 * Holds one usage-statistic record parsed from a socket request. None of the fields has a setter,
 * so the values arrive only through reflective field filling by the JSON parser. Getters and
 * toString expose them afterwards.
 */
package pojos;

/**
 * Estadistico recibido por el socket (Peticion "Estadistica~{json}"), leido con Gson;
 * CONVERSION_UTF8 indica si los textos se convierten a UTF-8.
 */
public class UejPInfo {

	private String FUNCIONALIDAD;
	private String MODULO;
	private String SUBMODULO;
	private String NUMERO_DISPOSITIVO;
	private String SISTEMA;
	private String VERSION;
	/**
	 * This is a primitive with no initializer, so a request that omits the key leaves it false.
	 */
	private boolean CONVERSION_UTF8;

	public String getFUNCIONALIDAD() {
		return FUNCIONALIDAD;
	}
	public String getMODULO() {
		return MODULO;
	}
	public String getSUBMODULO() {
		return SUBMODULO;
	}
	public String getNUMERO_DISPOSITIVO() {
		return NUMERO_DISPOSITIVO;
	}
	public String getSISTEMA() {
		return SISTEMA;
	}
	public String getVERSION() {
		return VERSION;
	}
	public boolean getCONVERSION_UTF8() {
		return CONVERSION_UTF8;
	}

	@Override
	public String toString() {
		// Dumps all seven fields in declaration order.
		return "UejPInfo [FUNCIONALIDAD=" + FUNCIONALIDAD + ", MODULO=" + MODULO + ", SUBMODULO=" + SUBMODULO
				+ ", NUMERO_DISPOSITIVO=" + NUMERO_DISPOSITIVO + ", SISTEMA=" + SISTEMA + ", VERSION=" + VERSION
				+ ", CONVERSION_UTF8=" + CONVERSION_UTF8 + "]";
	}

}
