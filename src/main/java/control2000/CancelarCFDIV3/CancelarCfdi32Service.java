/*
 * JAX-RPC service view of CancelarCfdi32, exposing its default address and port lookups by default
 * or given URL.
 */
package control2000.CancelarCFDIV3;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface CancelarCfdi32Service extends Service {
    public String getCancelarCfdi32Address();

    public CancelarCfdi32 getCancelarCfdi32() throws ServiceException;

    public CancelarCfdi32 getCancelarCfdi32(URL portAddress) throws ServiceException;
}
