/*
 * Holds the blacklist lookup result for one RFC, together with its detail entries. Only rfc has a
 * setter; the other fields are filled by field binding and exposed through getters.
 */
package pojos.listanegra;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * RFC consultado en la lista negra; activo si aparece, con sus detalles (el primero es el ultimo estado).
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class RequestLN69B {

	private String rfc;
	private boolean activo;
	/**
	 * This starts empty rather than null, so a result with no details still yields a usable list.
	 */
	private List<Request_dLN69B> detalles = new ArrayList<Request_dLN69B>();
	private String hash;
	private String nomb_Contribuyente;
	private String dateActualizacion;

	public String getRfc() {
		return rfc;
	}
	public void setRfc(String rfc) {
		this.rfc = rfc;
	}
	public boolean isActivo() {
		return activo;
	}
	public List<Request_dLN69B> getDetalles() {
		// Binding can set the field to null, for example from an explicit null in the input. This
		// restores an empty list, so callers can iterate or add without a null check.
		if (detalles == null)
			detalles = new ArrayList<Request_dLN69B>();
		return detalles;
	}
	public String getHash() {
		return hash;
	}
	public String getNomb_Contribuyente() {
		return nomb_Contribuyente;
	}
	public String getDateActualizacion() {
		return dateActualizacion;
	}

	@Override
	public String toString() {
		// The details print through each entry's own toString, which Request_dLN69B does not
		// override.
		return "RequestLN69B [rfc=" + rfc + ", nomb_Contribuyente=" + nomb_Contribuyente + ", hash=" + hash
				+ ", isActivo=" + activo + ", dateActualizacion=" + dateActualizacion + ", detalles=" + detalles + "]";
	}

}
