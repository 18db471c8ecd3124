/*
 * Lazily builds a CancelarCfdi32 SOAP stub through a new CancelarCfdi32ServiceLocator and forwards
 * both cancellation calls to it unchanged. The endpoint field mirrors the stub's endpoint address
 * property: a value given first is pushed into the stub, otherwise the stub's default is read back
 * into the field.
 */
package control2000.CancelarCFDIV3;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

public class CancelarCfdi32Proxy implements CancelarCfdi32 {
  private String _endpoint = null;
  private CancelarCfdi32 cancelarCfdi32 = null;
  
  public CancelarCfdi32Proxy() {
    _initCancelarCfdi32Proxy();
  }
  
  public CancelarCfdi32Proxy(String endpoint) {
    _endpoint = endpoint;
    _initCancelarCfdi32Proxy();
  }
  
  /**
   * Swallows ServiceException, so a failed init leaves the stub null and the next call or getter
   * retries.
   */
  private void _initCancelarCfdi32Proxy() {
    try {
      cancelarCfdi32 = (new CancelarCfdi32ServiceLocator()).getCancelarCfdi32();
      if (cancelarCfdi32 != null) {
        if (_endpoint != null)
          ((Stub)cancelarCfdi32)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((Stub)cancelarCfdi32)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (ServiceException serviceException) {}
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * Stored even when there is no stub; a later init applies it.
   */
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    if (cancelarCfdi32 != null)
      ((Stub)cancelarCfdi32)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  public CancelarCfdi32 getCancelarCfdi32() {
    if (cancelarCfdi32 == null)
      _initCancelarCfdi32Proxy();
    return cancelarCfdi32;
  }
  
  /**
   * Both operations reinitialise only when the stub is null; an existing stub is reused across
   * calls.
   */
  public String cancelaCfdi(String usuario, String pwd, String rfc, String uuid, String logo, String iconoPeso, String iconoWeb, String iconoAzul, String multiple) throws RemoteException{
    if (cancelarCfdi32 == null)
      _initCancelarCfdi32Proxy();
    return cancelarCfdi32.cancelaCfdi(usuario, pwd, rfc, uuid, logo, iconoPeso, iconoWeb, iconoAzul, multiple);
  }
  
  public String cancelaCfdiTest(String usuario, String pwd, String rfc, String uuid, String logo, String iconoPeso, String iconoWeb, String iconoAzul, String multiple) throws RemoteException{
    if (cancelarCfdi32 == null)
      _initCancelarCfdi32Proxy();
    return cancelarCfdi32.cancelaCfdiTest(usuario, pwd, rfc, uuid, logo, iconoPeso, iconoWeb, iconoAzul, multiple);
  }
  
}
