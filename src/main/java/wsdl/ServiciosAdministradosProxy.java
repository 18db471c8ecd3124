/*
 * Wraps the ServiciosAdministrados stub behind the same interface, so callers can swap endpoints
 * without touching the locator. The constructor builds the stub at once, and every later call
 * rebuilds it if it is still null. The endpoint string and the stub's endpoint property are kept
 * in step by init and setEndpoint.
 */
package wsdl;

public class ServiciosAdministradosProxy implements wsdl.ServiciosAdministrados {
  /**
   * Stays null until a constructor or setEndpoint supplies it; otherwise init fills it in from the
   * stub's current address.
   */
  private String _endpoint = null;
  private wsdl.ServiciosAdministrados serviciosAdministrados = null;
  
  public ServiciosAdministradosProxy() {
    _initServiciosAdministradosProxy();
  }
  
  public ServiciosAdministradosProxy(String endpoint) {
    _endpoint = endpoint;
    _initServiciosAdministradosProxy();
  }
  
  /**
   * Gets a stub from a fresh locator at its default address. A non-null _endpoint overrides the
   * stub's address; a null one is replaced by the stub's address, so getEndpoint still reports the
   * address in use. A ServiceException leaves the stub null.
   */
  private void _initServiciosAdministradosProxy() {
    try {
      serviciosAdministrados = (new wsdl.ServiciosAdministradosServiceLocator()).getServiciosAdministradosPort();
      if (serviciosAdministrados != null) {
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)serviciosAdministrados)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)serviciosAdministrados)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {}
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * With no stub yet, the address is only stored; init applies it later, because init pushes any
   * non-null _endpoint onto the new stub.
   */
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    if (serviciosAdministrados != null)
      ((javax.xml.rpc.Stub)serviciosAdministrados)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  public wsdl.ServiciosAdministrados getServiciosAdministrados() {
    if (serviciosAdministrados == null)
      _initServiciosAdministradosProxy();
    return serviciosAdministrados;
  }
  
  /**
   * Each operation first retries init when the stub is null, then forwards its eight arguments
   * unchanged.
   */
  public String verificarUsuarios(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2, java.lang.String arg3, java.lang.String arg4, java.lang.String arg5, java.lang.String arg6, java.lang.String arg7) throws java.rmi.RemoteException{
    if (serviciosAdministrados == null)
      _initServiciosAdministradosProxy();
    return serviciosAdministrados.verificarUsuarios(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
  }
  
  public String consultaDatos(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2, java.lang.String arg3, java.lang.String arg4, java.lang.String arg5, java.lang.String arg6, java.lang.String arg7) throws java.rmi.RemoteException{
    if (serviciosAdministrados == null)
      _initServiciosAdministradosProxy();
    return serviciosAdministrados.consultaDatos(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
  }
  
  public String verificarSistemas(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2, java.lang.String arg3, java.lang.String arg4, java.lang.String arg5, java.lang.String arg6, java.lang.String arg7) throws java.rmi.RemoteException{
    if (serviciosAdministrados == null)
      _initServiciosAdministradosProxy();
    return serviciosAdministrados.verificarSistemas(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7);
  }
  
  
}
