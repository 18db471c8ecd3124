/*
 * Axis client service that hands out AdminC2KSoapBindingStub instances for its single AdminC2K
 * port. A mutable default address and port name are its shared state. getAdminC2K() parses the
 * address and delegates to getAdminC2K(URL), which builds the stub, while the generic getPort and
 * setEndpointAddress methods route JAX-RPC calls onto those same fields. Changing the address
 * affects only stubs created afterwards.
 */
package control2000.AdminC2K;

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

public class AdminC2KServiceLocator extends Service implements AdminC2KService {

    public AdminC2KServiceLocator() {
    }


    public AdminC2KServiceLocator(EngineConfiguration config) {
        super(config);
    }

    public AdminC2KServiceLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for AdminC2K
    private String AdminC2K_address = "http://timbrado.example:8080/TimbrarCFDIV3/services/AdminC2K";

    public String getAdminC2KAddress() {
        return AdminC2K_address;
    }

    // The WSDD service name defaults to the port name.
    private String AdminC2KWSDDServiceName = "AdminC2K";

    public String getAdminC2KWSDDServiceName() {
        return AdminC2KWSDDServiceName;
    }

    public void setAdminC2KWSDDServiceName(String name) {
        AdminC2KWSDDServiceName = name;
    }

    public AdminC2K getAdminC2K() throws ServiceException {
       URL endpoint;
        try {
            endpoint = new URL(AdminC2K_address);
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getAdminC2K(endpoint);
    }

    /**
     * An AxisFault while building the stub yields null rather than an exception, so callers must
     * test the result for null.
     */
    public AdminC2K getAdminC2K(URL portAddress) throws ServiceException {
        try {
            AdminC2KSoapBindingStub _stub = new AdminC2KSoapBindingStub(portAddress, this);
            _stub.setPortName(getAdminC2KWSDDServiceName());
            return _stub;
        }
        catch (AxisFault e) {
            return null;
        }
    }

    public void setAdminC2KEndpointAddress(String address) {
        AdminC2K_address = address;
    }


    /**
     * For the given interface, get the stub implementation.
     * If this service has no port for the given interface,
     * then ServiceException is thrown.
     */
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            // isAssignableFrom accepts AdminC2K or any subinterface. A null argument throws
            // NullPointerException here, and the catch wraps it in a ServiceException.
            if (AdminC2K.class.isAssignableFrom(serviceEndpointInterface)) {
                AdminC2KSoapBindingStub _stub = new AdminC2KSoapBindingStub(new URL(AdminC2K_address), this);
                _stub.setPortName(getAdminC2KWSDDServiceName());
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
        // A local part of AdminC2K takes the default path and ignores the interface argument.
        // Other names still need an AdminC2K-compatible interface; for example, port x with
        // AdminC2K.class yields a stub whose port name is x.
        if ("AdminC2K".equals(inputPortName)) {
            return getAdminC2K();
        }
        else  {
            Remote _stub = getPort(serviceEndpointInterface);
            ((Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    public QName getServiceName() {
        return new QName("http://wsdl", "AdminC2KService");
    }

    private HashSet ports = null;

    public Iterator getPorts() {
        // Built on the first call and reused; it only ever holds the one AdminC2K QName.
        if (ports == null) {
            ports = new HashSet();
            ports.add(new QName("http://wsdl", "AdminC2K"));
        }
        return ports.iterator();
    }

    /**
    * Set the endpoint address for the specified port name.
    */
    public void setEndpointAddress(String portName, String address) throws ServiceException {
        
// Exact, case-sensitive match; any other name, including null, ends in the exception below.
if ("AdminC2K".equals(portName)) {
            setAdminC2KEndpointAddress(address);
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
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
