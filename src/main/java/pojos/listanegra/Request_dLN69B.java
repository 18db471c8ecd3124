package pojos.listanegra;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Detalle de un RFC en la lista negra: situacion y fechas de publicacion (yyyy-MM-dd).
 * Tambien se serializa con JAXB dentro de PresentacionListaNegra.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class Request_dLN69B {

	/**
	 * All values stay as the strings received, dates included. Nothing here parses them or checks
	 * their format.
	 */
	private String situ_Contribuyente;
	private String publi_pag_SAT;
	private String publi_DOF;
	private String no_fech_oficio_global;
	private String dateImportacion;

	public String getSitu_Contribuyente() {
		return situ_Contribuyente;
	}
	public String getPubli_pag_SAT() {
		return publi_pag_SAT;
	}
	public String getPubli_DOF() {
		return publi_DOF;
	}
	public String getNo_fech_oficio_global() {
		return no_fech_oficio_global;
	}
	public String getDateImportacion() {
		return dateImportacion;
	}

}
