/*
 * Remote contract shared by AdminC2KProxy and the SOAP binding stub, so a caller can use either
 * one. Every operation returns a String and declares RemoteException. All parameters are strings
 * except the int priority taken by agregarNumeroError and modificaNumeroError.
 */
package control2000.AdminC2K;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface AdminC2K extends Remote {
    String modificarPacMASTEREDI(String noEmisor, String correo, String rutaCertificado, String rutaLLave,
            String claveLLave, String pac) throws RemoteException;
    String modificarPacEDICOM(String noEmisor, String uuid1, String uuid2, String uuid3, String pac) throws RemoteException;
    String modificarConfigDB(String dbName, String user, String password, String serverName, String port,
            String metodo, String baseDato, String intruccion, String instruccion2) throws RemoteException;
    /**
     * The priority is the only numeric argument here; the proxy passes it, like every other value,
     * straight through without checks.
     */
    String agregarNumeroError(String pac, String codigo, int prioridad, String mensaje, String rutaIconos) throws RemoteException;
    String quitarDeLaLista(String pac, String codigo, String rutaBD) throws RemoteException;
    String modificaNumeroError(String pac, String nuevoCodigo, int nuevaPrioridad, String nuevoMens, String rutaBD) throws RemoteException;
    String modificarPrioriPac(String pac, String valor1, String valor2, String valor3) throws RemoteException;
}
