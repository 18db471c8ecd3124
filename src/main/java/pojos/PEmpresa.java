package pojos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Registro del uso de una empresa (InfoSystems2000 rempresa). JSON por nombre de campo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class PEmpresa {

	/**
	 * The upper-case field names are the wire keys. The setters take lower-case parameters but
	 * write these same fields.
	 */
	private String NOMBRE;
	private String RFC;
	private String SERIE;

	public String getNOMBRE() {
		return NOMBRE;
	}
	public void setNOMBRE(String nombre) {
		this.NOMBRE = nombre;
	}
	public String getRFC() {
		return RFC;
	}
	public void setRFC(String rfc) {
		this.RFC = rfc;
	}
	public String getSERIE() {
		return SERIE;
	}
	public void setSERIE(String serie) {
		this.SERIE = serie;
	}

}
