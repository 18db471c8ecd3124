package com.c2k.utils.ftp;

import com.c2k.utils.exceptions.FTPServerException;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.apache.commons.io.FilenameUtils;

/**
 *
 *  Clase encargada de administrar la funcionalidad de un servidor SFTP. Es capaz de conectarse, subir y eliminar archivos
 *   de un
 * servidor SFTP. Es necesario importar la librería JSch
 */
public class SFTPServer implements Serializable {
    private String host;
    private int puerto;
    private String user;
    private String pass;
    private static final String KNOWN_HOSTS = System.getProperty("user.home") + File.separator + ".ssh"
            + File.separator + "known_hosts";

    /**
     * Crea una instancia de la clase con valores por defecto (host y leocalhost, el puerto por defecto es 22, el usuario y pass
     * están vacíos)
     */
    public SFTPServer() {
        this.host = "localhost";
        this.puerto = 22;
        this.user = "";
        this.pass = "";
    }

    /**
     * Crea una instancia de la clase con host, user y pass personalizados, el puerto será el valor por defecto de 22
     *
     * @param host Host del servidor STP
     * @param user Usuario del servidor SFPT
     * @param pass Contraseña del servidor SFPT
     */
    public SFTPServer(String host, String user, String pass) {
        this.host = host;
        this.puerto = 22;
        this.user = user;
        this.pass = pass;
    }

    /**
     * Crea una instancia de la clase con host, puerto, user y pass personalizados
     *
     * @param host Host del servidor STP
     * @param port Puerto del servidor STP
     * @param user Usuario del servidor SFPT
     * @param pass Contraseña del servidor SFPT
     */
    public SFTPServer(String host, int port, String user, String pass) {
        this.host = host;
        this.puerto = port;
        this.user = user;
        this.pass = pass;
    }

    /**
     * Descarga los archivos desde la ruta especificada y los ubica en la = ruta de destino seleccionada
     *
     * @param remote_dir ruta desde donde se obtendrán los archivos
     * @param local_dir  ruta d estino donde se colocarán los archivos descargados del servidor SFTP
     * @param extensiones extensiones de los archivos a descargar; si es nula o vacía se descargan todos
     * @return lista de archivos descargados del servidor FTP
     * @throws FTPServerException
     */
    public File[] download(String remote_dir, String local_dir, List<String> extensiones) throws FTPServerException {
        Session sesion = null;
        Channel canal = null;
        ChannelSftp sftpcanal = null;
        File[] archivos = null;
        JSch sftp = new JSch();
        try {
            if (remote_dir == null || remote_dir.isEmpty())
                throw new FTPServerException("NO SE DEFINIO UNA RUTA DE TRABAJO PARA EL SERVIDOR SFTP");
            sftp.setKnownHosts(KNOWN_HOSTS);
            sesion = sftp.getSession(this.user, this.host, this.puerto);
            sesion.setPassword(this.pass);
            sesion.connect();
            canal = sesion.openChannel("sftp");
            canal.connect();
            sftpcanal = (ChannelSftp) canal;
            sftpcanal.cd(remote_dir);
            System.out.println("CONECTADO AL SERVIDOR SFTP...");
            this.downloadFiles(sftpcanal.pwd(), local_dir, sftpcanal, extensiones);
            archivos = new File(local_dir).listFiles();
        } catch (Exception e) {
            System.err.println("ERROR EN LA PRUEBA DEL CLIENTE FTP ---> " + e.toString());
            throw new FTPServerException(e.getMessage());
        } finally {
            if (sesion != null && sesion.isConnected()) {
                sesion.disconnect();
                if (canal != null)
                    canal.disconnect();
                if (sftpcanal != null)
                    sftpcanal.disconnect();
            }

            System.out.println("DESCONECTADO DEL SERVIDOR SFTP...");
        }

        return archivos;
    }

    private void downloadFiles(String remote_dir, String local_dir, ChannelSftp channel, List<String> extensiones) throws FTPServerException {
        try {
            channel.cd(remote_dir);
            @SuppressWarnings("unchecked")
            Vector<ChannelSftp.LsEntry> ls = channel.ls("*");
            List<String> files = new ArrayList<String>();
            for (ChannelSftp.LsEntry entry : ls) {
                if (entry.getAttrs().isDir())
                    continue;
                String extension = FilenameUtils.getExtension(entry.getFilename());
                if (extensiones != null && !extensiones.isEmpty()) {
                    if (extensiones.contains(extension))
                        files.add(entry.getFilename());
                } else {
                    files.add(entry.getFilename());
                }
            }
            if (!files.isEmpty()) {
                for (String file : files) {
                    channel.get(file, new File(local_dir, file).getPath());
                }
            }
            System.out.println("DESCARGA COMPLETA");
        } catch (Exception e) {
            System.err.println("OCURRIO UN ERROR AL DESCARGAR LOS ARCHIVOS");
            System.err.println(e.toString());
            throw new FTPServerException(e.getMessage());
        }
    }

    /**
     * @param carpeta  carpeta con los archivos que se subirán al servidor FTP
     * @param dest_dir ruta donde se guardarán los archivos en el servidor FTP
     * @throws FTPServerException
     */
    public void uploadFiles(File carpeta, String dest_dir, List<String> extensiones) throws FTPServerException {
        Session sesion = null;
        Channel canal = null;
        ChannelSftp sftpcanal = null;
        File[] archivos = null;
        JSch sftp = new JSch();
        try {
            if (dest_dir == null || dest_dir.isEmpty())
                throw new FTPServerException("DEBE DEFINIR LA RUTA DONDE SE ALMACENARAN LOS ARCHIVOS");
            if (!carpeta.exists() || carpeta.listFiles().length == 0)
                throw new FTPServerException(
                        "NO HAY ARCHIVOS POR SUBIR O NO EXISTE LA CARPETA QUE SE ESTA INTENTANDO PROCESAR");
            dest_dir = (dest_dir.charAt(dest_dir.length() - 1) != '/' && dest_dir.charAt(dest_dir.length() - 1) != '\\')
                    ? dest_dir + "/"
                    : dest_dir;
            sftp.setKnownHosts(KNOWN_HOSTS);
            sesion = sftp.getSession(this.user, this.host, this.puerto);
            sesion.setPassword(this.pass);
            sesion.connect();
            canal = sesion.openChannel("sftp");
            canal.connect();
            sftpcanal = (ChannelSftp) canal;
            sftpcanal.cd(dest_dir);
            System.out.println("CONECTADO AL SERVIDOR DE ARCHIVOS SFTP..");
            archivos = carpeta.listFiles();
            if (archivos.length > 0) {
                for (File archivo : archivos) {
                    boolean upload = false;
                    if (extensiones != null && !extensiones.isEmpty()) {
                        String extension = FilenameUtils.getExtension(archivo.getName());
                        if (extensiones.contains(extension))
                            upload = true;
                    } else {
                        upload = true;
                    }
                    if (upload) {
                        System.out.println("ABSOLUTEPATH: " + archivo.getAbsolutePath());
                        sftpcanal.put(archivo.getAbsolutePath(), archivo.getName());
                    }
                }
                System.out.println("ARCHIVOS SUBIDOS CORRECTAMENTE...");
            } else {
                throw new FTPServerException("NO HAY ARCHIVOS PARA SUBIR");
            }
        } catch (Exception e) {
            System.err.println("OCURRIO UN ERROR AL SUBIR LOS ARCHIVOS AL SERVIDOR SFTP: ");
            System.err.println(e.toString());
            throw new FTPServerException(e.getMessage());
        } finally {
            if (sesion != null)
                sesion.disconnect();
            if (canal != null)
                canal.disconnect();
            if (sftpcanal != null)
                sftpcanal.disconnect();
            System.out.println("DESCONECTADO DEL SERVIDOR SFTP...");
        }
    }

    /**
     * @param archivo        archivo a subir
     * @param dest_dir       ruta donde se guardará el archivo en el servidor FTP
     * @param nombre_archivo nombre final con el que quedará el archivo en elservidor FTP
     * @throws FTPServerException si no se logró conectar con el servidor
     */
    public void uploadFiles(File archivo, String dest_dir, String nombre_archivo) throws FTPServerException {
        Session sesion = null;
        Channel canal = null;
        ChannelSftp sftpcanal = null;
        File[] archivos = null;
        JSch sftp = new JSch();
        try {
            if (!archivo.exists())
                throw new FTPServerException("EL ARCHIVO " + archivo.getAbsolutePath()
                        + " NO EXISTE. VERIFIQUE LA RUTA SI ES NECESARIO.");
            if (dest_dir != null && !dest_dir.isEmpty()) {
                dest_dir = dest_dir.replace(File.separatorChar, '/');
                dest_dir = (dest_dir.charAt(dest_dir.length() - 1) != '/' && dest_dir.charAt(dest_dir.length() - 1) != '\\')
                        ? dest_dir + "/"
                        : dest_dir;
            }
            sftp.setKnownHosts(KNOWN_HOSTS);
            sesion = sftp.getSession(this.user, this.host, this.puerto);
            sesion.setPassword(this.pass);
            sesion.connect();
            canal = sesion.openChannel("sftp");
            canal.connect();
            sftpcanal = (ChannelSftp) canal;
            if (dest_dir != null && !dest_dir.isEmpty())
                sftpcanal.cd(dest_dir);
            System.out.println("CONECTADO AL SERVIDOR DE ARCHIVOS SFTP..");
            System.out.println("ABSOLUTEPATH: " + archivo.getAbsolutePath());
            String extension = FilenameUtils.getExtension(archivo.getName());
            String remote_file = nombre_archivo + "." + extension;
            sftpcanal.put(archivo.getAbsolutePath(), remote_file);
            System.out.println("ARCHIVOS SUBIDOS CORRECTAMENTE...");
        } catch (Exception e) {
            System.err.println("OCURRIO UN ERROR AL SUBIR LOS ARCHIVOS AL SERVIDOR SFTP: ");
            System.err.println(e.toString());
            throw new FTPServerException(e.getMessage());
        } finally {
            if (sesion != null)
                sesion.disconnect();
            if (canal != null)
                canal.disconnect();
            if (sftpcanal != null)
                sftpcanal.disconnect();
            System.out.println("DESCONECTADO DEL SERVIDOR SFTP...");
        }
    }

    /**
     * @param archivo      archivo a eliminar
     * @param dest_dir     ruta donde se eliminará el archivo en el servidor FTP
     * @throws FTPServerException si no se logró conectar con el servidor
     */
    public void removeFile(String archivo, String dest_dir) throws FTPServerException {
        Session sesion = null;
        Channel canal = null;
        ChannelSftp sftpcanal = null;
        JSch sftp = new JSch();
        try {
            if (dest_dir != null && !dest_dir.isEmpty()) {
                dest_dir = dest_dir.replace(File.separatorChar, '/');
                dest_dir = (dest_dir.charAt(dest_dir.length() - 1) != '/' && dest_dir.charAt(dest_dir.length() - 1) != '\\')
                        ? dest_dir + "/"
                        : dest_dir;
            }
            sftp.setKnownHosts(KNOWN_HOSTS);
            sesion = sftp.getSession(this.user, this.host, this.puerto);
            sesion.setPassword(this.pass);
            sesion.connect();
            canal = sesion.openChannel("sftp");
            canal.connect();
            sftpcanal = (ChannelSftp) canal;
            if (dest_dir != null && !dest_dir.isEmpty())
                sftpcanal.cd(dest_dir);
            System.out.println("CONECTADO AL SERVIDOR DE ARCHIVOS SFTP..");
            sftpcanal.rm(archivo);
            System.out.println("ARCHIVO ELIMINADO CORRECTAMENTE...");
        } catch (Exception e) {
            System.err.println("OCURRIO UN ERROR AL SUBIR LOS ARCHIVOS AL SERVIDOR SFTP: ");
            System.err.println(e.toString());
            throw new FTPServerException(e.getMessage());
        } finally {
            if (sesion != null)
                sesion.disconnect();
            if (canal != null)
                canal.disconnect();
            if (sftpcanal != null)
                sftpcanal.disconnect();
            System.out.println("DESCONECTADO DEL SERVIDOR SFTP...");
        }
    }

}
