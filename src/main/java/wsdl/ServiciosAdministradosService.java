/*
 * Service contract that returns the ServiciosAdministrados port, either at its configured address
 * or at a given URL.
 */
package wsdl;

public interface ServiciosAdministradosService extends javax.xml.rpc.Service {

    public java.lang.String getServiciosAdministradosPortAddress();

    public wsdl.ServiciosAdministrados getServiciosAdministradosPort() throws javax.xml.rpc.ServiceException;

    public wsdl.ServiciosAdministrados getServiciosAdministradosPort(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
