/*
 * JAX-RPC service view of AdminC2K: the default port address, plus lookups by default or explicit
 * URL.
 */
package control2000.AdminC2K;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface AdminC2KService extends Service {
    public String getAdminC2KAddress();

    public AdminC2K getAdminC2K() throws ServiceException;

    public AdminC2K getAdminC2K(URL portAddress) throws ServiceException;
}
