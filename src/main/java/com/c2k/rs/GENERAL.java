package com.c2k.rs;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Parte general de la respuesta JSON: el error del proceso, si lo hubo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class GENERAL {

	/**
	 * Named in capitals to match the JSON key ERROR.
	 */
	private ERROR ERROR;

	public ERROR getERROR() {
		return ERROR;
	}

	public void setERROR(ERROR error) {
		this.ERROR = error;
	}

}
