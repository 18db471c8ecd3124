/*
 * Wraps a lazily created SOAP stub for AdminC2K behind the same interface, letting callers fix or
 * change the endpoint at any time. The stub comes from a fresh AdminC2KServiceLocator, and the
 * endpoint field and the stub's endpoint address property are kept in step: a value set first is
 * pushed into the stub, otherwise the stub's default is read back. Each operation first rebuilds
 * the stub if it is null, then forwards its arguments unchanged and returns the service's String.
 */
package control2000.AdminC2K;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

public class AdminC2KProxy implements AdminC2K {
  /**
   * Null until it is set by the constructor or setEndpoint, or read back from the stub during
   * init. A non-null value here overrides the locator's default address.
   */
  private String _endpoint = null;
  private AdminC2K adminC2K = null;
  
  public AdminC2KProxy() {
    _initAdminC2KProxy();
  }
  
  public AdminC2KProxy(String endpoint) {
    _endpoint = endpoint;
    _initAdminC2KProxy();
  }
  
  /**
   * Builds the stub from a new locator on every call, so no locator settings carry over between
   * inits. A ServiceException is dropped and leaves the stub null, so the next call tries again.
   */
  private void _initAdminC2KProxy() {
    try {
      adminC2K = (new AdminC2KServiceLocator()).getAdminC2K();
      if (adminC2K != null) {
        if (_endpoint != null)
          ((Stub)adminC2K)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((Stub)adminC2K)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (ServiceException serviceException) {}
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * With no stub yet, the address is only stored. The next init pushes it into the stub because
   * the field is then non-null.
   */
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    if (adminC2K != null)
      ((Stub)adminC2K)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  public AdminC2K getAdminC2K() {
    if (adminC2K == null)
      _initAdminC2KProxy();
    return adminC2K;
  }
  
  public String modificarPacMASTEREDI(String noEmisor, String correo, String rutaCertificado, String rutaLLave, String claveLLave, String pac) throws RemoteException{
    if (adminC2K == null)
      _initAdminC2KProxy();
    return adminC2K.modificarPacMASTEREDI(noEmisor, correo, rutaCertificado, rutaLLave, claveLLave, pac);
  }
  
  public String modificarPacEDICOM(String noEmisor, String uuid1, String uuid2, String uuid3, String pac) throws RemoteException{
    if (adminC2K == null)
      _initAdminC2KProxy();
    return adminC2K.modificarPacEDICOM(noEmisor, uuid1, uuid2, uuid3, pac);
  }
  
  public String modificarConfigDB(String dbName, String user, String password, String serverName, String port, String metodo, String baseDato, String intruccion, String instruccion2) throws RemoteException{
    if (adminC2K == null)
      _initAdminC2KProxy();
    return adminC2K.modificarConfigDB(dbName, user, password, serverName, port, metodo, baseDato, intruccion, instruccion2);
  }
  
  public String agregarNumeroError(String pac, String codigo, int prioridad, String mensaje, String rutaIconos) throws RemoteException{
    if (adminC2K == null)
      _initAdminC2KProxy();
    return adminC2K.agregarNumeroError(pac, codigo, prioridad, mensaje, rutaIconos);
  }
  
  public String quitarDeLaLista(String pac, String codigo, String rutaBD) throws RemoteException{
    if (adminC2K == null)
      _initAdminC2KProxy();
    return adminC2K.quitarDeLaLista(pac, codigo, rutaBD);
  }
  
  public String modificaNumeroError(String pac, String nuevoCodigo, int nuevaPrioridad, String nuevoMens, String rutaBD) throws RemoteException{
    if (adminC2K == null)
      _initAdminC2KProxy();
    return adminC2K.modificaNumeroError(pac, nuevoCodigo, nuevaPrioridad, nuevoMens, rutaBD);
  }
  
  public String modificarPrioriPac(String pac, String valor1, String valor2, String valor3) throws RemoteException{
    if (adminC2K == null)
      _initAdminC2KProxy();
    return adminC2K.modificarPrioriPac(pac, valor1, valor2, valor3);
  }
  
}
