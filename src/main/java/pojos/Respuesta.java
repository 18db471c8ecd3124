package pojos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Respuesta de InfoSystems2000: una cadena ("ok" o el detalle).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Respuesta {

	/**
	 * This is null when the reply carries no cadena key.
	 */
	private String cadena;

	public String getCadena() {
		return cadena;
	}

}
