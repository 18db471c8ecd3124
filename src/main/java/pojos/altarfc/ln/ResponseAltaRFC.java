package pojos.altarfc.ln;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Respuesta del servicio de lista negra al alta/consulta de RFCs: error general y RFCs con error.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class ResponseAltaRFC {

	/**
	 * This is a boxed Boolean, so it is null when the reply omits it. Unboxing it directly then
	 * throws NullPointerException.
	 */
	private Boolean tieneError;
	/**
	 * This is a primitive long, so it is 0 when the key is absent.
	 */
	private long noError;
	private String mensajeError;
	private List<RFC> listaRFCError;

	public Boolean getTieneError() {
		return tieneError;
	}
	public long getNoError() {
		return noError;
	}
	public String getMensajeError() {
		return mensajeError;
	}
	public List<RFC> getListaRFCError() {
		return listaRFCError;
	}

}
