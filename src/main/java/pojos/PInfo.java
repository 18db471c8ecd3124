/*
 * Carries one usage-statistic record. It is written only through setters and serialized by field
 * access. The upper-case field names are therefore the keys on the wire, so renaming a field
 * changes the payload even when its setter stays the same.
 */
package pojos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Estadistico de uso que se envia a InfoSystems2000 (info). JSON por nombre de campo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PInfo {

	private String FUNCIONALIDAD;
	private String MODULO;
	private String SUBMODULO;
	private String NUMERO_DISPOSITIVO;
	private String SISTEMA;
	private String VERSION;

	public void setFUNCIONALIDAD(String funcionalidad) {
		this.FUNCIONALIDAD = funcionalidad;
	}
	public void setMODULO(String modulo) {
		this.MODULO = modulo;
	}
	public void setSUBMODULO(String submodulo) {
		this.SUBMODULO = submodulo;
	}
	/**
	 * The setter's parameter name plays no part in serialization; only the field name does.
	 */
	public void setNUMERO_DISPOSITIVO(String numeroDispositivo) {
		this.NUMERO_DISPOSITIVO = numeroDispositivo;
	}
	public void setSISTEMA(String sistema) {
		this.SISTEMA = sistema;
	}
	public void setVERSION(String version) {
		this.VERSION = version;
	}

}
