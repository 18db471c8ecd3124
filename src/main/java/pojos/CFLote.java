/*
 * Holds the parameters for one batch-posting request. Only the company id has a setter. Every
 * other field can be filled only by field-level binding, such as JAXB unmarshalling, and is read
 * through its getter.
 */
package pojos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Parametros de la contabilizacion por lote (Documentos Digitales cf2lote);
 * los caracteres sin indicar valen ' '.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class CFLote {

	private int idempresa;
	private char emitidorecibido = ' ';
	/**
	 * Dates are held as plain text, and no format is checked here.
	 */
	private String fechainicial;
	private String fechafinal;
	private char tipocomprobante = ' ';
	private String tipopoliza;

	public int getIdempresa() {
		return idempresa;
	}
	public void setIdempresa(int idempresa) {
		this.idempresa = idempresa;
	}
	public char getEmitidorecibido() {
		return emitidorecibido;
	}
	public String getFechainicial() {
		return fechainicial;
	}
	public String getFechafinal() {
		return fechafinal;
	}
	public char getTipocomprobante() {
		return tipocomprobante;
	}
	public String getTipopoliza() {
		return tipopoliza;
	}

}
