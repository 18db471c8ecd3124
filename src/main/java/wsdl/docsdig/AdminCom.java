/*
 * Remote contract of the AdminCom service: twelve operations, most taking a company id and
 * returning a String, that cover loading, querying, posting and deleting documents, listing
 * companies and syncing data. Each one declares RemoteException as java.rmi.Remote requires.
 */
package wsdl.docsdig;

public interface AdminCom extends java.rmi.Remote {
    /**
     * A method named main is exposed as a remote operation too; it returns nothing.
     */
    public void main(java.lang.String[] args) throws java.rmi.RemoteException;
    public java.lang.String polizaCFD(java.lang.String[] UUID, java.lang.String sPoliza, java.lang.String idEmpresa) throws java.rmi.RemoteException;
    public java.lang.String seleccionaCFDs(java.lang.String usuario, java.lang.String idEmpresa, java.lang.String sistema) throws java.rmi.RemoteException;
    public java.lang.String consultaCFDs(java.lang.String[] UUID, java.lang.String idEmpresa) throws java.rmi.RemoteException;
    public java.lang.String pideYCargaCFDs(byte[] xml, byte[] pdf, boolean bValida, java.lang.String idEmpresa) throws java.rmi.RemoteException;
    public java.lang.String pdfCFD(java.lang.String UUID, java.lang.String idEmpresa) throws java.rmi.RemoteException;
    public java.lang.String actualizaCtas(java.lang.String[] nombre, java.lang.String[] cuenta, java.lang.String idEmpresa) throws java.rmi.RemoteException;
    public java.lang.String borrarPolizaCFD(java.lang.String[] UUID, java.lang.String sPoliza, java.lang.String idEmpresa) throws java.rmi.RemoteException;
    public java.lang.String listaEmpresas() throws java.rmi.RemoteException;
    /**
     * Has the same parameter list as pideYCargaCFDs, with the file contents passed as raw byte
     * arrays and a boolean flag.
     */
    public java.lang.String cargaCFD(byte[] xml, byte[] pdf, boolean bValida, java.lang.String idEmpresa) throws java.rmi.RemoteException;
    public java.lang.String buscaCFDI(java.lang.String usuario, java.lang.String pass, java.lang.String idEmpresa, java.lang.String sUUID) throws java.rmi.RemoteException;
    /**
     * The widest operation: a boolean, a string payload, a byte array and two further strings,
     * passed through unchanged.
     */
    public java.lang.String sincronizaBuzonTributario(java.lang.String usuario, boolean emitidoRecibido, java.lang.String strDatos, byte[] dFile, java.lang.String idEmpresa, java.lang.String dExt3, java.lang.String dExt4) throws java.rmi.RemoteException;
}
