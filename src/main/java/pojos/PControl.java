package pojos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Solicitud del control de series (InfoSystems2000 cntrl). JSON por nombre de campo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PControl {

	/**
	 * These upper-case field names are the JSON keys, so renaming a field changes the payload.
	 */
	private String CONTROL;
	private String SERIE;

	public String getCONTROL() {
		return CONTROL;
	}
	public String getSERIE() {
		return SERIE;
	}

}
