package pojos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Validacion de un dispositivo (InfoSystems2000 validate). JSON por nombre de campo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PValidate {

	/**
	 * Read-only here. Deserialization fills these by their exact upper-case names, and a missing
	 * key leaves its field null.
	 */
	private String NUMERO_DISPOSITIVO;
	private String SISTEMA;
	private String VERSION;

	public String getNUMERO_DISPOSITIVO() {
		return NUMERO_DISPOSITIVO;
	}
	public String getSISTEMA() {
		return SISTEMA;
	}
	public String getVERSION() {
		return VERSION;
	}

}
