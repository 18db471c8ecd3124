/*
 * Client stub for a SOAP service with seven operations, each returning a string. Every public
 * method passes its arguments to _invoca with a fixed index into _operations, so the array order
 * and each parameter list must match the method signatures. _invoca gets a Call from createCall,
 * which copies the stub's cached endpoint, credentials, timeout and properties onto it. It then
 * sets document/literal SOAP 1.1 options, sends the positional arguments and converts the reply to
 * a String.
 */
package control2000.AdminC2K;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.Enumeration;

import javax.xml.namespace.QName;

import org.apache.axis.AxisEngine;
import org.apache.axis.AxisFault;
import org.apache.axis.NoEndPointException;
import org.apache.axis.client.Call;
import org.apache.axis.constants.Style;
import org.apache.axis.constants.Use;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.soap.SOAPConstants;
import org.apache.axis.utils.JavaUtils;

/**
 * Stub Axis 1.4 (forma WSDL2Java) del servicio AdminC2K: document/literal wrapped, namespace http://wsdl.
 */
public class AdminC2KSoapBindingStub extends org.apache.axis.client.Stub implements AdminC2K {

	/**
	 * Namespace used for every operation name, parameter name and return element name.
	 */
	private static final String NS = "http://wsdl";
	private static final QName XSD_STRING = new QName("http://www.w3.org/2001/XMLSchema", "string");
	private static final QName XSD_INT = new QName("http://www.w3.org/2001/XMLSchema", "int");

	/**
	 * The position of each entry is the index the public methods pass to _invoca:
	 * modificarPacMASTEREDI is 0 and modificarPrioriPac is 6. Inserting or reordering entries
	 * would send calls to the wrong operation.
	 */
	static OperationDesc[] _operations = {
		_oper("modificarPacMASTEREDI", "noEmisor", "correo", "rutaCertificado", "rutaLLave", "claveLLave", "pac"),
		_oper("modificarPacEDICOM", "noEmisor", "uuid1", "uuid2", "uuid3", "pac"),
		_oper("modificarConfigDB", "dbName", "user", "password", "serverName", "port", "metodo", "baseDato", "intruccion", "instruccion2"),
		_oper("agregarNumeroError", "pac", "codigo", "prioridad:int", "mensaje", "rutaIconos"),
		_oper("quitarDeLaLista", "pac", "codigo", "rutaBD"),
		_oper("modificaNumeroError", "pac", "nuevoCodigo", "nuevaPrioridad:int", "nuevoMens", "rutaBD"),
		_oper("modificarPrioriPac", "pac", "valor1", "valor2", "valor3")
	};

	/** Descripcion de una operacion con parametros string (o int si el nombre termina en :int) que regresa string */
	private static OperationDesc _oper(String nombre, String... params) {
		OperationDesc oper = new OperationDesc();
		oper.setName(nombre);
		for (String p : params) {
			// A trailing ":int" marks an int parameter. For "prioridad:int" the part name becomes
			// prioridad, with type xsd:int and class int, and every other name is xsd:string and
			// String.
			boolean entero = p.endsWith(":int");
			oper.addParameter(new ParameterDesc(new QName(NS, p.replace(":int", "")), ParameterDesc.IN, entero ? XSD_INT : XSD_STRING,
					entero ? int.class : String.class, false, false));
		}
		oper.setReturnType(XSD_STRING);
		oper.setReturnClass(String.class);
		// The reply element is the operation name plus "Return", for example
		// agregarNumeroErrorReturn.
		oper.setReturnQName(new QName(NS, nombre + "Return"));
		oper.setStyle(Style.WRAPPED);
		oper.setUse(Use.LITERAL);
		return oper;
	}

	public AdminC2KSoapBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
		// A null service gets a new Axis Service. A non-null one must be an Axis client Service,
		// or the cast on the next line throws ClassCastException.
		super.service = service == null ? new org.apache.axis.client.Service() : service;
		((org.apache.axis.client.Service) super.service).setTypeMappingVersion("1.2");
		// The endpoint is only stored here. _invoca refuses to call when it is null.
		super.cachedEndpoint = endpointURL;
	}

	protected Call createCall() throws RemoteException {
		try {
			Call _call = super._createCall();
			// Each setting is copied only when it was set on the stub, so settings left unset keep
			// the Call's defaults.
			if (super.maintainSessionSet)
				_call.setMaintainSession(super.maintainSession);
			if (super.cachedUsername != null)
				_call.setUsername(super.cachedUsername);
			if (super.cachedPassword != null)
				_call.setPassword(super.cachedPassword);
			if (super.cachedEndpoint != null)
				_call.setTargetEndpointAddress(super.cachedEndpoint);
			if (super.cachedTimeout != null)
				_call.setTimeout(super.cachedTimeout);
			if (super.cachedPortName != null)
				_call.setPortName(super.cachedPortName);
			Enumeration<Object> keys = super.cachedProperties.keys();
			while (keys.hasMoreElements()) {
				// Keys are cast to String. A non-String key throws inside the try and reaches the
				// caller as an AxisFault.
				String key = (String) keys.nextElement();
				_call.setProperty(key, super.cachedProperties.get(key));
			}
			return _call;
		} catch (Throwable _t) {
			throw new AxisFault("Failure trying to get the Call object", _t);
		}
	}

	/** Invoca la operacion i con sus argumentos y regresa la respuesta como string */
	private String _invoca(int i, Object... args) throws RemoteException {
		// Checked before any Call is built, so a stub with no endpoint fails at once with
		// NoEndPointException.
		if (super.cachedEndpoint == null)
			throw new NoEndPointException();
		Call _call = createCall();
		_call.setOperation(_operations[i]);
		// A SOAPAction header is sent, but its value is empty.
		_call.setUseSOAPAction(true);
		_call.setSOAPActionURI("");
		// No SOAP encoding style is set, which matches the literal use declared in each
		// OperationDesc.
		_call.setEncodingStyle(null);
		// Turns off xsi:type attributes and multi-ref serialization, so the body stays plain
		// literal XML.
		_call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
		_call.setProperty(AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
		_call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
		_call.setOperationName(new QName(NS, _operations[i].getName()));
		setRequestHeaders(_call);
		setAttachments(_call);
		// Arguments are matched by position to the parameters of _operations[i], and int values
		// travel boxed as Integer.
		Object _resp = _call.invoke(args);
		// A RemoteException that invoke returns, instead of throwing, is rethrown here.
		if (_resp instanceof RemoteException)
			throw (RemoteException) _resp;
		extractAttachments(_call);
		return (String) JavaUtils.convert(_resp, String.class);
	}

	public String modificarPacMASTEREDI(String noEmisor, String correo, String rutaCertificado, String rutaLLave, String claveLLave, String pac) throws RemoteException {
		return _invoca(0, noEmisor, correo, rutaCertificado, rutaLLave, claveLLave, pac);
	}

	public String modificarPacEDICOM(String noEmisor, String uuid1, String uuid2, String uuid3, String pac) throws RemoteException {
		return _invoca(1, noEmisor, uuid1, uuid2, uuid3, pac);
	}

	public String modificarConfigDB(String dbName, String user, String password, String serverName, String port, String metodo, String baseDato,
			String intruccion, String instruccion2) throws RemoteException {
		return _invoca(2, dbName, user, password, serverName, port, metodo, baseDato, intruccion, instruccion2);
	}

	public String agregarNumeroError(String pac, String codigo, int prioridad, String mensaje, String rutaIconos) throws RemoteException {
		// Index 3 is agregarNumeroError. prioridad is boxed to Integer and fills the xsd:int
		// parameter.
		return _invoca(3, pac, codigo, prioridad, mensaje, rutaIconos);
	}

	public String quitarDeLaLista(String pac, String codigo, String rutaBD) throws RemoteException {
		return _invoca(4, pac, codigo, rutaBD);
	}

	public String modificaNumeroError(String pac, String nuevoCodigo, int nuevaPrioridad, String nuevoMens, String rutaBD) throws RemoteException {
		return _invoca(5, pac, nuevoCodigo, nuevaPrioridad, nuevoMens, rutaBD);
	}

	public String modificarPrioriPac(String pac, String valor1, String valor2, String valor3) throws RemoteException {
		return _invoca(6, pac, valor1, valor2, valor3);
	}
}
