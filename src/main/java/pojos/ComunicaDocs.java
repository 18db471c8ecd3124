package pojos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Peticion a Documentos Digitales (recontabiliza, jseleccionacfd). JSON por nombre de campo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ComunicaDocs {

	/**
	 * Write-only. There are no getters, and fields reach the JSON by their exact names through
	 * field access.
	 */
	private int idempresa;
	private String usuario;
	private String referencia;

	public void setIdempresa(int idempresa) {
		this.idempresa = idempresa;
	}
	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}
	public void setReferencia(String referencia) {
		this.referencia = referencia;
	}

}
