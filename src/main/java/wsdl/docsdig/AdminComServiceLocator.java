/*
 * Creates AdminCom binding stubs on the Axis client Service, using a mutable address and port name
 * that apply only to stubs made later. Lookups by port name or by interface reach the same stub
 * constructor. getPorts names one port only, and setEndpointAddress accepts only that name.
 */
package wsdl.docsdig;

public class AdminComServiceLocator extends org.apache.axis.client.Service implements wsdl.docsdig.AdminComService {

  public AdminComServiceLocator() {
  }


  public AdminComServiceLocator(org.apache.axis.EngineConfiguration config) {
    super(config);
  }

  public AdminComServiceLocator(java.lang.String wsdlLoc, javax.xml.namespace.QName sName) throws javax.xml.rpc.ServiceException {
    super(wsdlLoc, sName);
  }

  /**
   * Parsed anew for each stub; AdminComProxy reads it back into its own endpoint when no endpoint
   * was set there.
   */
  private java.lang.String AdminCom_address = "http://localhost:8080/AdminWeb/services/AdminCom";

  public java.lang.String getAdminComAddress() {
    return AdminCom_address;
  }

  private java.lang.String AdminComWSDDServiceName = "AdminCom";

  public java.lang.String getAdminComWSDDServiceName() {
    return AdminComWSDDServiceName;
  }

  public void setAdminComWSDDServiceName(java.lang.String name) {
    AdminComWSDDServiceName = name;
  }

  /**
   * A malformed address becomes a ServiceException; a well-formed one is handed to the URL
   * overload.
   */
  public wsdl.docsdig.AdminCom getAdminCom() throws javax.xml.rpc.ServiceException {
    java.net.URL endpoint;
    try {
      endpoint = new java.net.URL(AdminCom_address);
    }
    catch (java.net.MalformedURLException e) {
      throw new javax.xml.rpc.ServiceException(e);
    }
    return getAdminCom(endpoint);
  }

  /**
   * An AxisFault yields null rather than an exception, so callers must check the result.
   */
  public wsdl.docsdig.AdminCom getAdminCom(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
    try {
      wsdl.docsdig.AdminComSoapBindingStub _stub = new wsdl.docsdig.AdminComSoapBindingStub(portAddress, this);
      _stub.setPortName(getAdminComWSDDServiceName());
      return _stub;
    }
    catch (org.apache.axis.AxisFault e) {
      return null;
    }
  }

  public void setAdminComEndpointAddress(java.lang.String address) {
    AdminCom_address = address;
  }


  /**
   * Returns a stub only for AdminCom or its subtypes; any other interface reaches the final throw,
   * and a null class is wrapped by the catch.
   */
  public java.rmi.Remote getPort(Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
    try {
      if (wsdl.docsdig.AdminCom.class.isAssignableFrom(serviceEndpointInterface)) {
        wsdl.docsdig.AdminComSoapBindingStub _stub = new wsdl.docsdig.AdminComSoapBindingStub(new java.net.URL(AdminCom_address), this);
        _stub.setPortName(getAdminComWSDDServiceName());
        return _stub;
      }
    }
    catch (java.lang.Throwable t) {
      throw new javax.xml.rpc.ServiceException(t);
    }
    throw new javax.xml.rpc.ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
  }

  /**
   * The name "AdminCom" goes to the default getter; other non-null names get a stub by interface
   * that is relabeled with the caller's QName.
   */
  public java.rmi.Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws javax.xml.rpc.ServiceException {
    if (portName == null) {
      return getPort(serviceEndpointInterface);
    }
    java.lang.String inputPortName = portName.getLocalPart();
    if ("AdminCom".equals(inputPortName)) {
      return getAdminCom();
    }
    else  {
      java.rmi.Remote _stub = getPort(serviceEndpointInterface);
      ((org.apache.axis.client.Stub) _stub).setPortName(portName);
      return _stub;
    }
  }

  public javax.xml.namespace.QName getServiceName() {
    return new javax.xml.namespace.QName("http://wsdl", "AdminComService");
  }

  private java.util.HashSet ports = null;

  /**
   * Built lazily on the first call, with a single QName, and reused after that.
   */
  public java.util.Iterator getPorts() {
    if (ports == null) {
      ports = new java.util.HashSet();
      ports.add(new javax.xml.namespace.QName("http://wsdl", "AdminCom"));
    }
    return ports.iterator();
  }

  /**
   * Any port name but "AdminCom" throws, so the address cannot be set for an unknown port.
   */
  public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws javax.xml.rpc.ServiceException {
    
if ("AdminCom".equals(portName)) {
      setAdminComEndpointAddress(address);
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
