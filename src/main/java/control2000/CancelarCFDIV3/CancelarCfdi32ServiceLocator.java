/*
 * Axis client service that produces CancelarCfdi32SoapBindingStub instances for the one
 * CancelarCfdi32 port. A mutable default address and port name are the shared state.
 * getCancelarCfdi32() parses the address and delegates to getCancelarCfdi32(URL), getPort routes
 * generic JAX-RPC lookups to the same construction, and setEndpointAddress rewrites the address.
 * Address changes reach only stubs created later, since each request parses the field anew.
 */
package control2000.CancelarCFDIV3;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;
import java.util.HashSet;
import java.util.Iterator;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Service;
import org.apache.axis.client.Stub;

public class CancelarCfdi32ServiceLocator extends Service implements CancelarCfdi32Service {

    public CancelarCfdi32ServiceLocator() {
    }


    public CancelarCfdi32ServiceLocator(EngineConfiguration config) {
        super(config);
    }

    public CancelarCfdi32ServiceLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for CancelarCfdi32
    private String CancelarCfdi32_address = "https://cancelacion.example:8443/TimbrarCFDIV3/services/CancelarCfdi32";

    public String getCancelarCfdi32Address() {
        return CancelarCfdi32_address;
    }

    // The WSDD service name defaults to the port name.
    private String CancelarCfdi32WSDDServiceName = "CancelarCfdi32";

    public String getCancelarCfdi32WSDDServiceName() {
        return CancelarCfdi32WSDDServiceName;
    }

    public void setCancelarCfdi32WSDDServiceName(String name) {
        CancelarCfdi32WSDDServiceName = name;
    }

    public CancelarCfdi32 getCancelarCfdi32() throws ServiceException {
       URL endpoint;
        try {
            endpoint = new URL(CancelarCfdi32_address);
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getCancelarCfdi32(endpoint);
    }

    /**
     * Returns null instead of throwing when Axis cannot build the stub, so callers must test the
     * result for null.
     */
    public CancelarCfdi32 getCancelarCfdi32(URL portAddress) throws ServiceException {
        try {
            CancelarCfdi32SoapBindingStub _stub = new CancelarCfdi32SoapBindingStub(portAddress, this);
            _stub.setPortName(getCancelarCfdi32WSDDServiceName());
            return _stub;
        }
        catch (AxisFault e) {
            return null;
        }
    }

    public void setCancelarCfdi32EndpointAddress(String address) {
        CancelarCfdi32_address = address;
    }


    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            // A null argument fails in isAssignableFrom and is rethrown wrapped in a
            // ServiceException, as is any URL parse error. An unrelated interface falls through to
            // the exception after the try.
            if (CancelarCfdi32.class.isAssignableFrom(serviceEndpointInterface)) {
                CancelarCfdi32SoapBindingStub _stub = new CancelarCfdi32SoapBindingStub(new URL(CancelarCfdi32_address), this);
                _stub.setPortName(getCancelarCfdi32WSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(QName portName, Class serviceEndpointInterface) throws ServiceException {
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Matching is on the local part only, so the namespace of portName is ignored. For other
        // names the stub comes from getPort(Class) and gets the full QName as its port name.
        if ("CancelarCfdi32".equals(inputPortName)) {
            return getCancelarCfdi32();
        }
        else  {
            Remote _stub = getPort(serviceEndpointInterface);
            ((Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        return new QName("http://wsdl", "CancelarCfdi32Service");
    }

    private HashSet ports = null;

    public Iterator getPorts() {
        // Built lazily once; the set only ever holds the CancelarCfdi32 QName, in the same
        // namespace as getServiceName.
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("http://wsdl", "CancelarCfdi32"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(String portName, String address) throws ServiceException {
        
// Port names other than exactly CancelarCfdi32, including null, throw; there is no other port to
// update.
if ("CancelarCfdi32".equals(portName)) {
            setCancelarCfdi32EndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(QName portName, String address) throws ServiceException {
        // Only the local part is used, matching how getPort compares names.
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
