/*
 * Client stub for a SOAP service with two operations, cancelaCfdi and cancelaCfdiTest. Both take
 * the same nine string parameters and return a string. Each public method calls _invoca with its
 * index into _operations. _invoca builds a Call through createCall from the stub's cached endpoint
 * and settings, sets document/literal SOAP 1.1 options, sends the arguments in declaration order
 * and converts the reply to a String.
 */
package control2000.CancelarCFDIV3;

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
 * Stub Axis 1.4 (forma WSDL2Java) del servicio CancelarCfdi32: document/literal wrapped, namespace http://wsdl.
 */
public class CancelarCfdi32SoapBindingStub extends org.apache.axis.client.Stub implements CancelarCfdi32 {

	private static final String NS = "http://wsdl";
	private static final QName XSD_STRING = new QName("http://www.w3.org/2001/XMLSchema", "string");

	/**
	 * Index 0 is cancelaCfdi and index 1 is cancelaCfdiTest. The public methods depend on this
	 * order.
	 */
	static OperationDesc[] _operations = {
		_oper("cancelaCfdi", "usuario", "pwd", "rfc", "uuid", "logo", "iconoPeso", "iconoWeb", "iconoAzul", "multiple"),
		_oper("cancelaCfdiTest", "usuario", "pwd", "rfc", "uuid", "logo", "iconoPeso", "iconoWeb", "iconoAzul", "multiple")
	};

	/** Descripcion de una operacion con parametros string que regresa string */
	private static OperationDesc _oper(String nombre, String... params) {
		OperationDesc oper = new OperationDesc();
		oper.setName(nombre);
		for (String p : params)
			oper.addParameter(new ParameterDesc(new QName(NS, p), ParameterDesc.IN, XSD_STRING, String.class, false, false));
		oper.setReturnType(XSD_STRING);
		oper.setReturnClass(String.class);
		// The reply element name is the operation name plus "Return", for example
		// cancelaCfdiTestReturn.
		oper.setReturnQName(new QName(NS, nombre + "Return"));
		oper.setStyle(Style.WRAPPED);
		oper.setUse(Use.LITERAL);
		return oper;
	}

	public CancelarCfdi32SoapBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
		// A null service is replaced by a new Axis Service. Any other service must be an Axis
		// client Service for the following cast to succeed.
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
			// The endpoint cached by the constructor is applied to each new Call.
			if (super.cachedEndpoint != null)
				_call.setTargetEndpointAddress(super.cachedEndpoint);
			if (super.cachedTimeout != null)
				_call.setTimeout(super.cachedTimeout);
			if (super.cachedPortName != null)
				_call.setPortName(super.cachedPortName);
			Enumeration<Object> keys = super.cachedProperties.keys();
			while (keys.hasMoreElements()) {
				// A property key that is not a String fails the cast and is reported as an
				// AxisFault.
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
		// Without an endpoint, no Call is created and NoEndPointException is thrown.
		if (super.cachedEndpoint == null)
			throw new NoEndPointException();
		Call _call = createCall();
		_call.setOperation(_operations[i]);
		_call.setUseSOAPAction(true);
		_call.setSOAPActionURI("");
		_call.setEncodingStyle(null);
		// xsi:type attributes and multi-refs are disabled, so arguments are written as plain
		// literal elements.
		_call.setProperty(Call.SEND_TYPE_ATTR, Boolean.FALSE);
		_call.setProperty(AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
		_call.setSOAPVersion(SOAPConstants.SOAP11_CONSTANTS);
		_call.setOperationName(new QName(NS, _operations[i].getName()));
		setRequestHeaders(_call);
		setAttachments(_call);
		Object _resp = _call.invoke(args);
		// A RemoteException returned as the response object is thrown instead of being converted.
		if (_resp instanceof RemoteException)
			throw (RemoteException) _resp;
		extractAttachments(_call);
		return (String) JavaUtils.convert(_resp, String.class);
	}

	public String cancelaCfdi(String usuario, String pwd, String rfc, String uuid, String logo, String iconoPeso, String iconoWeb, String iconoAzul,
			String multiple) throws RemoteException {
		// The argument order must match the parameter names listed for cancelaCfdi in _operations.
		return _invoca(0, usuario, pwd, rfc, uuid, logo, iconoPeso, iconoWeb, iconoAzul, multiple);
	}

	public String cancelaCfdiTest(String usuario, String pwd, String rfc, String uuid, String logo, String iconoPeso, String iconoWeb, String iconoAzul,
			String multiple) throws RemoteException {
		return _invoca(1, usuario, pwd, rfc, uuid, logo, iconoPeso, iconoWeb, iconoAzul, multiple);
	}
}
