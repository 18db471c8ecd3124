/*
 * Remote contract for three operations that share one signature, eight strings in and one string
 * out.
 */
package wsdl;

public interface ServiciosAdministrados extends java.rmi.Remote {
    /**
     * Every operation declares RemoteException, which java.rmi.Remote requires of each remote
     * method; callers must handle it even when they only forward the call.
     */
    public String verificarUsuarios(java.lang.String IMEIDispositivo, java.lang.String passwordUser, java.lang.String loginUsers, java.lang.String cua, java.lang.String modelo, java.lang.String fabricante, java.lang.String seriemovil, java.lang.String simmovil) throws java.rmi.RemoteException;
    public String consultaDatos(java.lang.String IMEIDispositivo, java.lang.String passwordUser, java.lang.String loginUsers, java.lang.String cua, java.lang.String modelo, java.lang.String fabricante, java.lang.String seriemovil, java.lang.String simmovil) throws java.rmi.RemoteException;
    public String verificarSistemas(java.lang.String IMEIDispositivo, java.lang.String passwordUser, java.lang.String loginUsers, java.lang.String cua, java.lang.String modelo, java.lang.String fabricante, java.lang.String seriemovil, java.lang.String simmovil) throws java.rmi.RemoteException;
}
