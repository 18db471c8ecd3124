package com.c2k.utils.ftp;

import com.c2k.utils.exceptions.FTPServerException;
import com.c2k.utils.util.C2KUtilConstantes;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

/**
 * Each public operation opens, uses and closes its own connection. The instance only holds
 * connection settings, so calls share no session state.
 */
public class FTPServer implements Serializable {
	
	private String host;
	private int puerto;
	private String user;
	private String pass;
	
	/**
	 * Constructor Vac&iacute;o de la Clase
	 */
	public FTPServer() {
		// These are the defaults for the no-argument constructor, with empty credentials and port
		// 21.
		this.host 		= "localhost";
		this.puerto 	= 21;
		this.user 		= "";
		this.pass 		= "";
	}
	
	/**
	 * 
	 * @param host	Para acceder al FTP
	 * @param user	Usuario
	 * @param pass	Password de acceso
	 */
	public FTPServer(String host, String user, String pass) {
		this.host 		= host;
		this.puerto 	= 21;
		this.user 		= user;
		this.pass 		= pass;
	}
	
	/**
	 * 
	 * @param host	Servidor FTP
	 * @param port	Puerto FTP
	 * @param user	Usuario
	 * @param pass	Password de acceso
	 */
	public FTPServer(String host, int port, String user, String pass) {
		this.host 		= host;
		this.puerto 	= port;
		this.user 		= user;
		this.pass 		= pass;
	}
	
	
	/**
	 * 
	 * @param remote_dir	Carpeta de donde se descargaran los archivos remotamente
	 * @param local_dir		Carpeta donde se almacenaran los archivos a descargar
	 * @return			Listado con los archivos descargados
	 * @throws FTPServerException 
	 */
	public File[] download(String remote_dir, String local_dir, List<String> extensiones, boolean recursivo) throws FTPServerException {
		FTPClient ftp 	= new FTPClient();
		File[] archivos = null;
		try {
			ftp.connect(this.host, this.puerto);
			boolean login = ftp.login(this.user, this.pass);
			ftp.enterLocalPassiveMode(); 
			ftp.setFileType(FTPClient.BINARY_FILE_TYPE);
			// Login failure is checked only after the mode and type are set. The finally block
			// still disconnects.
			if(!login) throw new FTPServerException("OCURRIO UN ERROR INESPERADO AL INICIAR SESION EN EL SERVIDOR FTP. REVISE SUS DATOS DE CONEXIÓN.");
			System.out.println("CONECTADO AL SERVIDOR FTP...");
			System.out.println("ESTATUS DEL SERVIDOR: " + ftp.getStatus());
			local_dir 		= local_dir != null && !local_dir.isEmpty() ? local_dir : C2KUtilConstantes.DEFAULT_DOWNLOAD_PATH;
			String pwd 		= ftp.printWorkingDirectory();
			// The remote path is always built from the login directory. With pwd "/home/u" and
			// remote_dir "in" this gives "/home/u/in". With remote_dir "/in" no slash is inserted,
			// so it also gives "/home/u/in".
			remote_dir 		= (remote_dir != null && !remote_dir.isEmpty()) ? pwd + ((pwd.endsWith("/") || remote_dir.startsWith("/") || remote_dir.startsWith("\\")) ? "" : "/") + remote_dir : pwd;
			// The trailing slash is added here because downloadFiles joins names with "/" and
			// assumes a complete directory path.
			remote_dir 		= (remote_dir.charAt(remote_dir.length() - 1) != '/' && remote_dir.charAt(remote_dir.length() - 1) != '\\') ? remote_dir + "/" : remote_dir;
			local_dir 		= (local_dir.charAt(local_dir.length() - 1) != '/' && local_dir.charAt(local_dir.length() - 1) != '\\') ? local_dir + "/" : local_dir;
			FTPFile[] files = ftp.listFiles(remote_dir);
			System.out.println("TOTAL DE ARCHIVOS EN EL SERVIDOR: " + files.length);
			if(files != null && files.length > 0) {
				downloadFiles(remote_dir, local_dir, ftp, files, extensiones, recursivo);
			} else throw new FTPServerException("DIRECTORIO VACIO");
			// The result is everything now present in local_dir, including files that were there
			// before this call. Recursive downloads add to it because every level writes into the
			// same local_dir.
			archivos 	= new File(local_dir).listFiles();
			if(archivos != null && archivos.length > 0) {
				System.out.println("DESCARGUE " + archivos.length + " ARCHIVOS");
			} else throw new FTPServerException("NO SE DESCARGARON ARCHIVOS");
			if(ftp.logout()) System.out.println("TERMINO LA CONEXION..");
			else throw new FTPServerException("NO FUE POSIBLE TERMINAR LA CONEXION CON EL SERVIDOR...");
		} catch (IOException ioe) {
			throw new FTPServerException(ioe.getMessage());
		} finally {
			try {
				if (ftp != null) ftp.disconnect();
			} catch (IOException f) {
				System.err.println("OCURRIO UN ERROR AL INTENTAR FINALIZAR LA CONEXION CON EL SERVIDOR FTP...");
				System.err.println(f.toString());
				// An exception thrown here replaces any exception already propagating from the try
				// block.
				throw new FTPServerException(f.getMessage());
			}
		}
		return archivos;
	}
	
	
	/**
	 * M&eacute;todo que realiza el guardado de los archivos descargados en directorio local
	 * @param remote_dir	Directorio donde se encuentran los archivos en el servidor
	 * @param local_dir		Directorio local donde se guardaran los archivos descargados
	 * @param client		Conexion establecida con el servidor FTP
	 * @param files			Archivos a descargar
	 * @param extensiones 	Listado de extensiones que deseamos descargar
	 * @param recursivo 	Indica si deseamos que la descarga sea recursiva (buscar en todo el &aacute;rbol de directorios tambien)
	 * @throws FTPServerException
	 */
	private void downloadFiles(String remote_dir, String local_dir, FTPClient client, FTPFile[] files, List<String> extensiones, boolean recursivo) throws FTPServerException {
		try {
			for(FTPFile file : files) {
				FTPFile[] tmp = null;
				if(file.isDirectory()) {
					if(recursivo) {
						String dir = remote_dir + "/" + file.getName();
						tmp = client.listFiles(dir);
						// Subdirectories keep the same local_dir, so the local tree is flat. Files
						// with the same name in different remote folders overwrite each other.
						downloadFiles(dir, local_dir, client, tmp, extensiones, recursivo);
					}
				} else if(file.isFile()) {
					String remote_file 	= "";
					File downloaded_file 	= null;
					if(extensiones != null && !extensiones.isEmpty()) {
						String extension 	= FilenameUtils.getExtension(file.getName());
						// Only the all-lower and all-upper forms of the extension are checked.
						// With "txt" in the list, "a.TXT" matches, but "Txt" in the list matches
						// neither form. A file without an extension yields "".
						if(extensiones.contains(extension.toLowerCase()) || extensiones.contains(extension.toUpperCase())) {
							remote_file 	= remote_dir + "/" + 	file.getName();
			            	downloaded_file = resolveLocalFile(local_dir, file.getName());
						}
					} else {
						remote_file 	= remote_dir + "/" + 	file.getName();
		            	downloaded_file = resolveLocalFile(local_dir, file.getName());
					}
					// An empty remote_file means the extension filter skipped the file, and
					// nothing is logged for it.
					if(!remote_file.isEmpty() && downloaded_file != null) {
						File directory = new File(local_dir);
						if (!directory.exists()) directory.mkdirs();
						OutputStream out = new BufferedOutputStream(new FileOutputStream(downloaded_file));
						boolean downloaded = client.retrieveFile(remote_file, out);
			            out.close();
			            if(downloaded) System.out.println("ARCHIVO " + file.getName() + " DESCARGADO");
			            else System.err.println(file.getName() + " > NO SE DESCARGO");
					} else if(!remote_file.isEmpty()) System.err.println(file.getName() + " > NO SE DESCARGO");
				}
			}
		} catch (Exception e) {
			System.err.println("OCURRIO UN ERROR AL DESCARGAR LOS ARCHIVOS TAR");
			System.err.println(e.toString());
			// Any failure stops the loop, so the remaining files, including those in parent
			// levels, are not downloaded.
			throw new FTPServerException(e.getMessage());
		}
	}
	
	/**
	 * Obtiene el archivo local para un nombre remoto, o null si queda fuera del directorio local
	 */
	static File resolveLocalFile(String local_dir, String name) throws IOException {
		// Both sides are canonicalised so that "..", "." and symbolic links are resolved before
		// comparing. The separator is appended so that a base of /data/dl does not accept
		// /data/dl2/x.
		String basePath = new File(local_dir).getCanonicalPath();
		if(!basePath.endsWith(File.separator)) basePath = basePath + File.separator;
		File target = new File(local_dir + "/" + name);
		// A null return means the name resolves outside local_dir. The caller then logs the file
		// as not downloaded and moves on to the next one.
		if(!target.getCanonicalPath().startsWith(basePath)) return null;
		return target;
	}
	
	
	/**
	 * M&eacute;todo que sube los archivos al servidor FTP
	 * @param carpeta		- Carpeta local que se desea subir al servidor FTP
	 * @param dest_dir		- Directorio donde se guardaran los archivos
	 * @param extensiones	- Listado de las extensiones que filtray los archivos a subir en caso de subir solo ciertos tipos de archivo
	 * @throws FTPServerException
	 */
	public void uploadFiles(File carpeta, String dest_dir, List<String> extensiones) throws FTPServerException {
		FTPClient ftp = new FTPClient();
		try {
			if(dest_dir == null || dest_dir.isEmpty()) throw new FTPServerException("DEBE DEFINIR LA RUTA DONDE SE ALMACENARAN LOS ARCHIVOS");
			dest_dir = (dest_dir.charAt(dest_dir.length() - 1) == '/') ? dest_dir : dest_dir + "/";
			ftp.connect(this.host, this.puerto);
			ftp.login(this.user, this.pass);
			ftp.enterLocalPassiveMode(); 
			ftp.setFileType(FTPClient.BINARY_FILE_TYPE);
			File[] archivos = carpeta.listFiles();
			InputStream in = null;
			String home = ftp.printWorkingDirectory();
			// Changing into dest_dir is used as an existence test. The client then returns to the
			// login directory so that dest_dir resolves in storeFile exactly as it did here.
			boolean dir_exists = ftp.changeWorkingDirectory(dest_dir);
			if(!dir_exists) ftp.makeDirectory(dest_dir);
			ftp.changeWorkingDirectory(home);
			if(extensiones != null && !extensiones.isEmpty()) {
				for(File file : archivos) {
					in = null;
					if(extensiones != null && !extensiones.isEmpty()) {
						String extension = FilenameUtils.getExtension(file.getName());
						// Unlike download, this match is case-sensitive.
						if(extensiones.contains(extension)) {
							in = new FileInputStream(file);
							ftp.storeFile(dest_dir + file.getName(), in);
							in.close();
						}
					} 
				}
			} else {
				for(File file : archivos) {
					in = new FileInputStream(file);
					ftp.storeFile(dest_dir + file.getName(), in);
					in.close();
				}
			}
			if(ftp.logout()) System.out.println("CONEXION CERRADA CORRECTAMENTE...");
			else throw new FTPServerException("ERROR AL CERRAR LA CONEXION...");
		}  catch (Exception e) {
			System.err.println("OCURRIO UN ERROR AL SUBIR LOS ARCHIVOS AL SERVIDOR FTP´: ");
			System.err.println(e.toString());
			throw new FTPServerException(e.getMessage());
		} finally {
			try {
				if(ftp != null) ftp.disconnect();
			} catch (Exception sfte) {
				System.err.println("OCURRIO UN ERROR AL DESCONECTARSE DEL SERVIDOR SFTP/FTP: ");
				System.err.println(sfte.toString());
				throw new FTPServerException(sfte.getMessage());
			}
		}
	}
	
	
	/**
	 * M&eacute;todo que sube un archivo al servidor FTP
	 * @param archivo			- Archivo local que se desea subir al servidor FTP
	 * @param dest_dir			- Directorio donde se guardara el archivo
	 * @param nombre_archivo	- Nombre del archivo (no se utiliza, se conserva el nombre original)
	 * @throws FTPServerException
	 */
	public void uploadFile(File archivo, String dest_dir, String nombre_archivo) throws FTPServerException {
		FTPClient ftp = new FTPClient();
		try {
			if(dest_dir == null || dest_dir.isEmpty()) throw new FTPServerException("DEBE DEFINIR LA RUTA DONDE SE ALMACENARAN LOS ARCHIVOS");
			dest_dir = (dest_dir.charAt(dest_dir.length() - 1) == '/') ? dest_dir : dest_dir + "/";
			ftp.connect(this.host, this.puerto);
			ftp.login(this.user, this.pass);
			ftp.enterLocalPassiveMode(); 
			ftp.setFileType(FTPClient.BINARY_FILE_TYPE);
			InputStream in = null;
			String home = ftp.printWorkingDirectory();
			boolean dir_exists = ftp.changeWorkingDirectory(dest_dir);
			if(!dir_exists) ftp.makeDirectory(dest_dir);
			ftp.changeWorkingDirectory(home);
			in = new FileInputStream(archivo);
			// The file keeps its local name; nombre_archivo is never read.
			ftp.storeFile(dest_dir + archivo.getName(), in);
			in.close();
			if(ftp.logout()) System.out.println("CONEXION CERRADA CORRECTAMENTE...");
			else throw new FTPServerException("ERROR AL CERRAR LA CONEXION...");
		}  catch (Exception e) {
			System.err.println("OCURRIO UN ERROR AL SUBIR LOS ARCHIVOS AL SERVIDOR FTP: ");
			System.err.println(e.toString());
			throw new FTPServerException(e.getMessage());
		} finally {
			try {
				if(ftp != null) ftp.disconnect();
			} catch (Exception sfte) {
				System.err.println("OCURRIO UN ERROR AL DESCONECTARSE DEL SERVIDOR SFTP/FTP: ");
				System.err.println(sfte.toString());
				throw new FTPServerException(sfte.getMessage());
			}
		}
	}
	
	
	/**
	 * M&eacute;todo que realiza el borrado de un archivo que se encuentra en el servidor FTP
	 * @param dest_dir	Directorio donde se encuentran los archivos a borrar en el servidor
	 * @param archivo	Archivo que se dese borrar en el directorio FTPS especificado
	 */
	public void removeFile(String dest_dir, File archivo) {
		FTPClient ftp = new FTPClient();
		try {
			ftp.connect(this.host, this.puerto);
			ftp.login(this.user, this.pass);
			ftp.enterLocalPassiveMode(); 
			ftp.setFileType(FTPClient.BINARY_FILE_TYPE);
			// An empty dest_dir deletes from the login directory. Only the file's name is sent,
			// never its local path.
			if(!dest_dir.isEmpty() && !ftp.changeWorkingDirectory(dest_dir)) System.err.println("NO SE ELIMINO EL ARCHIVO: " + archivo.getName());
			else if(ftp.deleteFile(archivo.getName())) System.out.println("ARCHIVO ELIMINADO CORRECTAMENTE: " + archivo.getName());
			else System.err.println("NO SE ELIMINO EL ARCHIVO: " + archivo.getName());
			if(ftp.logout()) System.out.println("ELIMINAR ARCHIVO - CONEXION CERRADA CORRECTAMENTE...");
			else System.err.println("ELIMINAR ARCHIVO - ERROR AL CERRAR LA CONEXION...");
		}  catch (Exception e) {
			// Errors are only logged, so callers get no signal that the delete failed.
			System.err.println("OCURRIO UN ERROR AL BORRAR EL ARCHIVO DEL SERVIDOR FTPS: ");
			System.err.println(e.toString());
		} finally {
			try {
				if(ftp != null) ftp.disconnect();
			} catch (Exception sfte) {
				System.err.println("ELIMINAR ARCHIVO - OCURRIO UN ERROR AL DESCONECTARSE DEL SERVIDOR SFTP/FTP: ");
				System.err.println(sfte.toString());
			}
		}
	}

}
