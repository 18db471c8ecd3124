/*
 * Remote contract for two cancellation calls with the same nine string parameters, one plain and
 * one suffixed Test. Both return a String and declare RemoteException.
 */
package control2000.CancelarCFDIV3;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface CancelarCfdi32 extends Remote {
    String cancelaCfdi(String usuario, String pwd, String rfc, String uuid, String logo, String iconoPeso,
            String iconoWeb, String iconoAzul, String multiple) throws RemoteException;
    String cancelaCfdiTest(String usuario, String pwd, String rfc, String uuid, String logo, String iconoPeso,
            String iconoWeb, String iconoAzul, String multiple) throws RemoteException;
}
