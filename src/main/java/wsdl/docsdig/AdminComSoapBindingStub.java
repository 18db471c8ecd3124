/*
 * A SOAP 1.1 client stub for twelve operations with differing parameter lists. Each operation
 * returns a string, except main, which returns nothing. _oper turns each name/class list into an
 * Axis description, and the constructor stores the endpoint. Each public method calls _invoca with
 * its operation's index and its arguments in declared order. _invoca builds a Call through
 * createCall, which copies the stub's cached settings, then sets the fixed literal-style options
 * and invokes it. Indexes in the public methods are tied to the order of _operations.
 */
package wsdl.docsdig;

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
import org.apache.axis.encoding.XMLType;
import org.apache.axis.soap.SOAPConstants;
import org.apache.axis.utils.JavaUtils;

/**
 * Stub Axis 1.4 (forma WSDL2Java) del servicio AdminCom de Documentos Digitales (AdminWeb): document/literal wrapped,
 * namespace http://wsdl.
 */
public class AdminComSoapBindingStub extends org.apache.axis.client.Stub implements AdminCom {

	/**
	 * There is no trailing slash. Operation names, parameter elements and return elements all use
	 * exactly this namespace.
	 */
	private static final String NS = "http://wsdl";
	private static final String XSD = "http://www.w3.org/2001/XMLSchema";

	/**
	 * Each entry's position is the index its public method passes to _invoca, for example pdfCFD
	 * is 5, so inserting or reordering entries shifts them. After the name, parameters follow as
	 * name/class pairs.
	 */
	static OperationDesc[] _operations = {
		_oper("main", "args", String[].class),
		_oper("polizaCFD", "UUID", String[].class, "sPoliza", String.class, "idEmpresa", String.class),
		_oper("seleccionaCFDs", "usuario", String.class, "idEmpresa", String.class, "sistema", String.class),
		_oper("consultaCFDs", "UUID", String[].class, "idEmpresa", String.class),
		_oper("pideYCargaCFDs", "xml", byte[].class, "pdf", byte[].class, "bValida", boolean.class, "idEmpresa", String.class),
		_oper("pdfCFD", "UUID", String.class, "idEmpresa", String.class),
		_oper("actualizaCtas", "nombre", String[].class, "cuenta", String[].class, "idEmpresa", String.class),
		_oper("borrarPolizaCFD", "UUID", String[].class, "sPoliza", String.class, "idEmpresa", String.class),
		_oper("listaEmpresas"),
		_oper("cargaCFD", "xml", byte[].class, "pdf", byte[].class, "bValida", boolean.class, "idEmpresa", String.class),
		_oper("buscaCFDI", "usuario", String.class, "pass", String.class, "idEmpresa", String.class, "sUUID", String.class),
		_oper("sincronizaBuzonTributario", "usuario", String.class, "emitidoRecibido", boolean.class, "strDatos", String.class, "dFile", byte[].class,
				"idEmpresa", String.class, "dExt3", String.class, "dExt4", String.class)
	};

	/**
	 * Descripcion de una operacion con sus parametros (nombre, clase: String, String[], byte[] o boolean) que regresa
	 * string (main no regresa nada)
	 */
	private static OperationDesc _oper(String nombre, Object... params) {
		OperationDesc oper = new OperationDesc();
		oper.setName(nombre);
		// Walks the varargs two at a time, expecting a name then a Class. An odd-length list
		// throws ArrayIndexOutOfBoundsException, and a non-Class in a class slot throws
		// ClassCastException.
		for (int i = 0; i < params.length; i += 2) {
			Class<?> clase = (Class<?>) params[i + 1];
			// byte[] maps to base64Binary and boolean to boolean. Every other class, String[]
			// included, is given the string XML type.
			String tipo = clase == byte[].class ? "base64Binary" : clase == boolean.class ? "boolean" : "string";
			oper.addParameter(new ParameterDesc(new QName(NS, (String) params[i]), ParameterDesc.IN, new QName(XSD, tipo), clase, false, false));
		}
		// main gets the Axis void type and no return element. Every other operation reads a string
		// from an element named after itself plus Return, for example pdfCFDReturn.
		if (nombre.equals("main")) {
			oper.setReturnType(XMLType.AXIS_VOID);
		} else {
			oper.setReturnType(new QName(XSD, "string"));
			oper.setReturnClass(String.class);
			oper.setReturnQName(new QName(NS, nombre + "Return"));
		}
		oper.setStyle(Style.WRAPPED);
		oper.setUse(Use.LITERAL);
		return oper;
	}

	public AdminComSoapBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
		// A null service is replaced with a new Axis Service, so _createCall always has one to
		// build calls from.
		super.service = service == null ? new org.apache.axis.client.Service() : service;
		((org.apache.axis.client.Service) super.service).setTypeMappingVersion("1.2");
		super.cachedEndpoint = endpointURL;
	}

	protected Call createCall() throws RemoteException {
		try {
			Call _call = super._createCall();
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
			// Properties cached on the stub are copied onto every new call.
			Enumeration<Object> keys = super.cachedProperties.keys();
			while (keys.hasMoreElements()) {
				String key = (String) keys.nextElement();
				_call.setProperty(key, super.cachedProperties.get(key));
			}
			return _call;
		} catch (Throwable _t) {
			// Any failure, unchecked ones included, becomes AxisFault, which is a RemoteException.
			throw new AxisFault("Failure trying to get the Call object", _t);
		}
	}

	/** Invoca la operacion i con sus argumentos y regresa la respuesta como string */
	private String _invoca(int i, Object... args) throws RemoteException {
		// Fails before building a call when no endpoint was supplied.
		if (super.cachedEndpoint == null)
			throw new NoEndPointException();
		Call _call = createCall();
		_call.setOperation(_operations[i]);
		_call.setUseSOAPAction(true);
		_call.setSOAPActionURI("");
		// Literal use: no encoding style and no xsi:type attributes. Multi-refs are off, so values
		// are written inline.
		_call.setEncodingStyle(null);
		_call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
		_call.setProperty(AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
		_call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
		// Qualifies the operation name with NS, matching the qualified parameters described by
		// _oper.
		_call.setOperationName(new QName(NS, _operations[i].getName()));
		setRequestHeaders(_call);
		setAttachments(_call);
		Object _resp = _call.invoke(args);
		// A fault returned as a value instead of thrown is rethrown here.
		if (_resp instanceof RemoteException)
			throw (RemoteException) _resp;
		extractAttachments(_call);
		return (String) JavaUtils.convert(_resp, String.class);
	}

	public void main(String[] args) throws RemoteException {
		// The cast passes the array as one argument; without it, varargs would spread the strings
		// as separate arguments. The converted result is ignored because the operation is void.
		_invoca(0, (Object) args);
	}

	public String polizaCFD(String[] UUID, String sPoliza, String idEmpresa) throws RemoteException {
		return _invoca(1, UUID, sPoliza, idEmpresa);
	}

	public String seleccionaCFDs(String usuario, String idEmpresa, String sistema) throws RemoteException {
		return _invoca(2, usuario, idEmpresa, sistema);
	}

	public String consultaCFDs(String[] UUID, String idEmpresa) throws RemoteException {
		return _invoca(3, UUID, idEmpresa);
	}

	public String pideYCargaCFDs(byte[] xml, byte[] pdf, boolean bValida, String idEmpresa) throws RemoteException {
		// xml and pdf go out as base64Binary, and bValida is boxed and sent as boolean.
		return _invoca(4, xml, pdf, bValida, idEmpresa);
	}

	public String pdfCFD(String UUID, String idEmpresa) throws RemoteException {
		return _invoca(5, UUID, idEmpresa);
	}

	public String actualizaCtas(String[] nombre, String[] cuenta, String idEmpresa) throws RemoteException {
		return _invoca(6, nombre, cuenta, idEmpresa);
	}

	public String borrarPolizaCFD(String[] UUID, String sPoliza, String idEmpresa) throws RemoteException {
		return _invoca(7, UUID, sPoliza, idEmpresa);
	}

	public String listaEmpresas() throws RemoteException {
		// This operation has no parameters, so the call carries no arguments.
		return _invoca(8);
	}

	public String cargaCFD(byte[] xml, byte[] pdf, boolean bValida, String idEmpresa) throws RemoteException {
		return _invoca(9, xml, pdf, bValida, idEmpresa);
	}

	public String buscaCFDI(String usuario, String pass, String idEmpresa, String sUUID) throws RemoteException {
		return _invoca(10, usuario, pass, idEmpresa, sUUID);
	}

	public String sincronizaBuzonTributario(String usuario, boolean emitidoRecibido, String strDatos, byte[] dFile, String idEmpresa, String dExt3,
			String dExt4) throws RemoteException {
		// Seven arguments in declared order. emitidoRecibido is boxed and sent as boolean, dFile
		// is sent as base64Binary, and the rest are strings.
		return _invoca(11, usuario, emitidoRecibido, strDatos, dFile, idEmpresa, dExt3, dExt4);
	}
}
