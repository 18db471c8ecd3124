package pojos.listanegra;

import java.util.Arrays;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Consulta y respuesta del servicio de lista negra (articulo 69-B): situaciones a consultar y RFCs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ListaNegra69B {

	/**
	 * Request side: the situations to filter by. A null array is printed as "null" by toString.
	 */
	private String[] situaciones;
	/**
	 * Response side: one entry per queried RFC.
	 */
	private List<RequestLN69B> listaNegra;

	public void setSituaciones(String[] situaciones) {
		this.situaciones = situaciones;
	}
	public List<RequestLN69B> getListaNegra() {
		return listaNegra;
	}
	public void setListaNegra(List<RequestLN69B> listaNegra) {
		this.listaNegra = listaNegra;
	}

	@Override
	public String toString() {
		return "ListaNegra69B [situaciones=" + Arrays.toString(situaciones) + ", listaNegra=" + listaNegra + "]";
	}

}
