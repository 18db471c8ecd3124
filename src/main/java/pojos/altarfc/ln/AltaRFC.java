package pojos.altarfc.ln;

import java.math.BigInteger;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * Alta de RFCs de un cliente en el servicio de lista negra (registroRFC), con la forma de INTERFAZ.ALTARFC.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class AltaRFC {

	private DatosCliente DATOSCLIENTE;
	/**
	 * The field name RFC is the wire key even though it matches the element type name. It must
	 * stay RFC.
	 */
	private List<RFC> RFC;

	public void setDATOSCLIENTE(DatosCliente datoscliente) {
		this.DATOSCLIENTE = datoscliente;
	}
	public void setRFC(List<RFC> rfc) {
		this.RFC = rfc;
	}

	/** Datos del cliente que da de alta los RFCs. */
	@XmlAccessorType(XmlAccessType.FIELD)
	public static class DatosCliente {

		private String claveCliente;
		private String usuario;
		private String password;
		/**
		 * BigInteger holds contract ids of any length without overflow.
		 */
		private BigInteger idContrato;

		public void setClaveCliente(String claveCliente) {
			this.claveCliente = claveCliente;
		}
		public void setUsuario(String usuario) {
			this.usuario = usuario;
		}
		public void setPassword(String password) {
			this.password = password;
		}
		public void setIdContrato(BigInteger idContrato) {
			this.idContrato = idContrato;
		}
	}

}
