/*
 * Exposes the AdminCom stub behind the AdminCom interface, keeping a chosen endpoint in step with
 * the stub's endpoint property. The stub is built in the constructor and rebuilt by any call that
 * finds it null, so setEndpoint may be called before or after the stub exists. Every remote
 * operation follows the same pattern: make sure the stub exists, then forward the arguments as
 * they are.
 */
package wsdl.docsdig;

public class AdminComProxy implements wsdl.docsdig.AdminCom {
  /**
   * Either supplied by a caller or read back from the stub after init; null only when no stub
   * could be built and no caller set it.
   */
  private String _endpoint = null;
  /**
   * Null when the locator returned no stub or init threw a ServiceException; each operation checks
   * this before calling.
   */
  private wsdl.docsdig.AdminCom adminCom = null;
  
  public AdminComProxy() {
    _initAdminComProxy();
  }
  
  public AdminComProxy(String endpoint) {
    _endpoint = endpoint;
    _initAdminComProxy();
  }
  
  /**
   * The stub's address comes from the locator's default. A caller-set endpoint wins over it, and
   * with none set the default is copied into _endpoint. A ServiceException is dropped, leaving
   * adminCom null.
   */
  private void _initAdminComProxy() {
    try {
      adminCom = (new wsdl.docsdig.AdminComServiceLocator()).getAdminCom();
      if (adminCom != null) {
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)adminCom)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)adminCom)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {}
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * Takes effect at once on an existing stub; with no stub, init applies the stored value when it
   * next builds one.
   */
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    if (adminCom != null)
      ((javax.xml.rpc.Stub)adminCom)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  /**
   * Gives access to the raw stub, rebuilding it on demand, for properties that the proxy does not
   * wrap.
   */
  public wsdl.docsdig.AdminCom getAdminCom() {
    if (adminCom == null)
      _initAdminComProxy();
    return adminCom;
  }
  
  /**
   * Even this void operation runs the lazy init, so every forwarded call behaves the same.
   */
  public void main(java.lang.String[] args) throws java.rmi.RemoteException{
    if (adminCom == null)
      _initAdminComProxy();
    adminCom.main(args);
  }
  
  public java.lang.String polizaCFD(java.lang.String[] UUID, java.lang.String sPoliza, java.lang.String idEmpresa) throws java.rmi.RemoteException{
    if (adminCom == null)
      _initAdminComProxy();
    return adminCom.polizaCFD(UUID, sPoliza, idEmpresa);
  }
  
  public java.lang.String seleccionaCFDs(java.lang.String usuario, java.lang.String idEmpresa, java.lang.String sistema) throws java.rmi.RemoteException{
    if (adminCom == null)
      _initAdminComProxy();
    return adminCom.seleccionaCFDs(usuario, idEmpresa, sistema);
  }
  
  public java.lang.String consultaCFDs(java.lang.String[] UUID, java.lang.String idEmpresa) throws java.rmi.RemoteException{
    if (adminCom == null)
      _initAdminComProxy();
    return adminCom.consultaCFDs(UUID, idEmpresa);
  }
  
  /**
   * Pruebas.prueba_1 calls this with null arrays, a false flag and a null company id; the proxy
   * forwards them unchanged.
   */
  public java.lang.String pideYCargaCFDs(byte[] xml, byte[] pdf, boolean bValida, java.lang.String idEmpresa) throws java.rmi.RemoteException{
    if (adminCom == null)
      _initAdminComProxy();
    return adminCom.pideYCargaCFDs(xml, pdf, bValida, idEmpresa);
  }
  
  public java.lang.String pdfCFD(java.lang.String UUID, java.lang.String idEmpresa) throws java.rmi.RemoteException{
    if (adminCom == null)
      _initAdminComProxy();
    return adminCom.pdfCFD(UUID, idEmpresa);
  }
  
  public java.lang.String actualizaCtas(java.lang.String[] nombre, java.lang.String[] cuenta, java.lang.String idEmpresa) throws java.rmi.RemoteException{
    if (adminCom == null)
      _initAdminComProxy();
    return adminCom.actualizaCtas(nombre, cuenta, idEmpresa);
  }
  
  public java.lang.String borrarPolizaCFD(java.lang.String[] UUID, java.lang.String sPoliza, java.lang.String idEmpresa) throws java.rmi.RemoteException{
    if (adminCom == null)
      _initAdminComProxy();
    return adminCom.borrarPolizaCFD(UUID, sPoliza, idEmpresa);
  }
  
  public java.lang.String listaEmpresas() throws java.rmi.RemoteException{
    if (adminCom == null)
      _initAdminComProxy();
    return adminCom.listaEmpresas();
  }
  
  public java.lang.String cargaCFD(byte[] xml, byte[] pdf, boolean bValida, java.lang.String idEmpresa) throws java.rmi.RemoteException{
    if (adminCom == null)
      _initAdminComProxy();
    return adminCom.cargaCFD(xml, pdf, bValida, idEmpresa);
  }
  
  public java.lang.String buscaCFDI(java.lang.String usuario, java.lang.String pass, java.lang.String idEmpresa, java.lang.String sUUID) throws java.rmi.RemoteException{
    if (adminCom == null)
      _initAdminComProxy();
    return adminCom.buscaCFDI(usuario, pass, idEmpresa, sUUID);
  }
  
  /**
   * Forwards all seven arguments, flag and byte array included, in their declared order.
   */
  public java.lang.String sincronizaBuzonTributario(java.lang.String usuario, boolean emitidoRecibido, java.lang.String strDatos, byte[] dFile, java.lang.String idEmpresa, java.lang.String dExt3, java.lang.String dExt4) throws java.rmi.RemoteException{
    if (adminCom == null)
      _initAdminComProxy();
    return adminCom.sincronizaBuzonTributario(usuario, emitidoRecibido, strDatos, dFile, idEmpresa, dExt3, dExt4);
  }
  
  
}
