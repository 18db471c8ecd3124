package pojos.altarfc.ln;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * RFC del alta en lista negra; en la respuesta, los rechazados traen su causaError.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RFC {

	private String rfc;
	private String nombre;
	private String descripcionRefRfc;
	private String origenAlta;
	private String tipoRfc;
	/**
	 * This is filled only in responses. There is no setter, so requests built here never set it.
	 */
	private String causaError;

	public void setRfc(String rfc) {
		this.rfc = rfc;
	}
	public void setNombre(String nombre) {
		this.nombre = nombre;
	}
	public void setDescripcionRefRfc(String descripcionRefRfc) {
		this.descripcionRefRfc = descripcionRefRfc;
	}
	public void setOrigenAlta(String origenAlta) {
		this.origenAlta = origenAlta;
	}
	public void setTipoRfc(String tipoRfc) {
		this.tipoRfc = tipoRfc;
	}

	/** Genera la causa de error del RFC para la respuesta: "RFC: causa". */
	public String gencausaError() {
		// Null parts print as "null". For example, a missing cause gives "<rfc>: null".
		return rfc + ": " + causaError;
	}

}
