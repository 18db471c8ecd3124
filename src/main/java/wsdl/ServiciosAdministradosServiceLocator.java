/*
 * Builds ServiciosAdministrados binding stubs on top of the Axis client Service. Two mutable
 * fields, the port address and the port name, apply to every stub made afterwards, not to stubs
 * already handed out. Port lookup by name or by interface ends up in the same stub constructor.
 */
package wsdl;

public class ServiciosAdministradosServiceLocator extends org.apache.axis.client.Service implements wsdl.ServiciosAdministradosService {

  public ServiciosAdministradosServiceLocator() {
  }


  public ServiciosAdministradosServiceLocator(org.apache.axis.EngineConfiguration config) {
    super(config);
  }

  public ServiciosAdministradosServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
    super(wsdlLoc, sName);
  }

  /**
   * Read each time a stub is built by the no-argument getter or getPort(Class); setEndpointAddress
   * changes it only for later stubs.
   */
  private java.lang.String ServiciosAdministradosPort_address = "http://localhost:8080/c2kNube/ServiciosAdministrados";

  public java.lang.String getServiciosAdministradosPortAddress() {
    return ServiciosAdministradosPort_address;
  }

  /**
   * Given to each new stub as its port name; changing it does not rename stubs already returned.
   */
  private java.lang.String ServiciosAdministradosPortWSDDServiceName = "ServiciosAdministradosPort";

  public java.lang.String getServiciosAdministradosPortWSDDServiceName() {
    return ServiciosAdministradosPortWSDDServiceName;
  }

  public void setServiciosAdministradosPortWSDDServiceName(java.lang.String name) {
    ServiciosAdministradosPortWSDDServiceName = name;
  }

  /**
   * The address is parsed on every call; a malformed one becomes a ServiceException instead of a
   * MalformedURLException.
   */
  public wsdl.ServiciosAdministrados getServiciosAdministradosPort() throws javax.xml.rpc.ServiceException {
    java.net.URL endpoint;
    try {
      endpoint = new java.net.URL(ServiciosAdministradosPort_address);
    }
    catch (java.net.MalformedURLException e) {
      throw new javax.xml.rpc.ServiceException(e);
    }
    return getServiciosAdministradosPort(endpoint);
  }

  /**
   * An AxisFault from the stub constructor yields null, not an exception, which is why the proxy
   * checks the stub for null.
   */
  public wsdl.ServiciosAdministrados getServiciosAdministradosPort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
    try {
      wsdl.ServiciosAdministradosServiceSoapBindingStub _stub = new wsdl.ServiciosAdministradosServiceSoapBindingStub(portAddress, this);
      _stub.setPortName(getServiciosAdministradosPortWSDDServiceName());
      return _stub;
    }
    catch (org.apache.axis.AxisFault e) {
      return null;
    }
  }

  public void setServiciosAdministradosPortEndpointAddress(java.lang.String address) {
    ServiciosAdministradosPort_address = address;
  }


  /**
   * Succeeds when the requested class is ServiciosAdministrados or a subtype of it;
   * java.rmi.Remote.class, for example, fails the check and reaches the final throw. A null
   * argument makes isAssignableFrom throw, and the catch wraps that throw.
   */
  public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
    try {
      if (wsdl.ServiciosAdministrados.class.isAssignableFrom(serviceEndpointInterface)) {
        wsdl.ServiciosAdministradosServiceSoapBindingStub _stub = new wsdl.ServiciosAdministradosServiceSoapBindingStub(new java.net.URL(ServiciosAdministradosPort_address), this);
        _stub.setPortName(getServiciosAdministradosPortWSDDServiceName());
        return _stub;
      }
    }
    catch (java.lang.Throwable t) {
      throw new javax.xml.rpc.ServiceException(t);
    }
    throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
  }

  /**
   * A null name falls back to the interface lookup, the known local name uses the default getter,
   * and any other name gets a stub by interface that is then renamed with the given QName.
   */
  public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
    if (portName == null) {
      return getPort(serviceEndpointInterface);
    }
    java.lang.String inputPortName = portName.getLocalPart();
    if ("ServiciosAdministradosPort".equals(inputPortName)) {
      return getServiciosAdministradosPort();
    }
    else  {
      java.rmi.Remote _stub = getPort(serviceEndpointInterface);
      ((org.apache.axis.client.Stub) _stub).setPortName(portName);
      return _stub;
    }
  }

  public javax.xml.namespace.QName getServiceName() {
    return new javax.xml.namespace.QName("http://wsdl/", "ServiciosAdministradosService");
  }

  /**
   * Built on first use of getPorts and never changed after that.
   */
  private java.util.HashSet ports = null;

  public java.util.Iterator getPorts() {
    if (ports == null) {
      ports = new java.util.HashSet();
      ports.add(new javax.xml.namespace.QName("http://wsdl/", "ServiciosAdministradosPort"));
    }
    return ports.iterator();
  }

  /**
   * Only the one known port name is accepted; any other name throws, so a misspelled name fails
   * loudly instead of being ignored.
   */
  public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
    
if ("ServiciosAdministradosPort".equals(portName)) {
      setServiciosAdministradosPortEndpointAddress(address);
    }
    else 
{
      throw new javax.xml.rpc.ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
    }
  }

  public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
    setEndpointAddress(portName.getLocalPart(), address);
  }

}
