/*
 * Wraps an FTPS connection for downloading, uploading and deleting files. Each public method opens
 * its own session with the stored host, port and credentials, does its work, logs out and
 * disconnects in a finally block, so no connection outlives a call. download normalises both
 * directories and hands the listing to downloadFiles, which may recurse and writes every file into
 * one flat local folder. Only uploadFiles rethrows failures; the others print them.
 */
package com.c2k.utils.ftp;

import com.c2k.utils.exceptions.FTPServerException;
import com.c2k.utils.util.C2KUtilConstantes;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.List;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPSClient;

public class FTPSServer implements Serializable 
{
	private String host;
	private int puerto;
	private String user;
	private String pass;
	
	/**
	 * Defaults to localhost, port 21 and empty credentials.
	 */
	public FTPSServer() 
	{
		this.host = "localhost";
		this.puerto = 21;
		this.user = "";
		this.pass = "";
	}
	
	public FTPSServer(String host, String user, String passw) 
	{
		this.host = host;
		this.puerto = 21; //DEFECTO => FTPS
		this.user = user;
		this.pass = passw;
	}
	
	
	public FTPSServer(String host, int port, String user, String passw) 
	{
		this.host = host;
		this.puerto = port;
		this.user = user;
		this.pass = passw;
	}
	

	/**
	 * METODO PARA DESCARGAR LOS ARCHIVOS DEL SERVIDOR EN UN DIRECTORIO DE LA MAQUINA.
	 * SI SE DEFINE UNA LISTA DE EXTENSION SOLAMENTE SE DESCARGARAN LOS ARCHIVOS CON DICHAS EXTENSIONES.
	 * @param remote_dir	Carpeta del servidor de donde comenzara la descarga de los archivos
	 * @param local_dir		Carpeta de destino.
	 * @param extensiones 	Lista de extensiones de archivos que desea descargar.
	 * @param recursivo		Si es true, la descarga del directorio sera recursiva, de lo contrario solo retornara con los archivos encontrados en la carpeta indicada.
	 * @return				Lista de archivos de la carpeta de destino.
	 */
	public File[] download(String remote_dir, String local_dir, List<String> extensiones, boolean recursivo) 
	{
		// false selects explicit mode, where TLS is negotiated over the plain control connection.
		FTPSClient ftp = new FTPSClient(false);
		
		File[] archivos = null;
		
		try 
		{
			ftp.connect(host, puerto);
			boolean login = ftp.login(user, pass);
			ftp.enterLocalPassiveMode();
			
			if(login) 
			{
				System.out.println("CONECTADO AL SERVIDOR FTP...");
				// PBSZ 0 followed by PROT P switches data connections to encrypted transfer, and
				// both are sent only after a successful login.
				ftp.execPBSZ(0);
				ftp.execPROT("P");
				ftp.setFileType(FTPSClient.BINARY_FILE_TYPE);
				System.out.println("ESTATUS DEL SERVIDOR: " + ftp.getStatus());
				
				//REVISANDO PARAMETROS SI ESTAN NULL CON VALORES POR DEFECTO.
				local_dir = ((local_dir != null) && (!local_dir.isEmpty())) ? 
						local_dir : C2KUtilConstantes.DEFAULT_DOWNLOAD_PATH;
						
				// The remote folder is relative to the working directory: with "/home" and "in" it
				// becomes "/home/in", then "/home/in/" below. A null or empty value means the
				// working directory itself.
				remote_dir = ((remote_dir != null) && (!remote_dir.isEmpty())) ? 
						ftp.printWorkingDirectory() + "/" + remote_dir : ftp.printWorkingDirectory();
				
				remote_dir = 
						remote_dir.charAt(remote_dir.length() - 1) != '/' && remote_dir.charAt(remote_dir.length() - 1) != '\\' ?  
								remote_dir + '/' : 
								remote_dir;
				
				local_dir = 
						local_dir.charAt(local_dir.length() - 1) != '/' && local_dir.charAt(local_dir.length() - 1) != '\\' ? 
								local_dir + File.separatorChar : 
								local_dir;
				
				System.out.println("DIRECTORIO REMOTO: " + remote_dir);
				
				FTPFile[] files = ftp.listFiles(remote_dir);
				System.out.println("TOTAL DE ARCHIVOS EN EL SERVIDOR: " + files.length);
				
				if(files.length > 0) 
				{
					downloadFiles(remote_dir, local_dir, ftp, files, extensiones, recursivo);
					
					// Lists everything now in local_dir, including files from before this call.
					// archivos stays null when login fails, the listing is empty or an exception
					// is caught.
					archivos = new File(local_dir).listFiles();
					
					if(archivos.length > 0)
						System.out.println("DESCARGUE " + archivos.length + " ARCHIVOS");
					else
						System.err.println("NO SE DESCARGARON ARCHIVOS");
				}else
				{
					System.out.println("DIRECTORIO VACIO");
				}
				
				if(ftp.logout())
					System.out.println("TERMINO LA CONEXION..");
				else
					System.err.println("NO FUE POSIBLE TERMINAR LA CONEXION CON EL SERVIDOR...");
			} 
			else
			{
				System.err.println("OCURRIO UN ERROR INESPERADO AL INICIAR SESION EN EL SERVIDOR FTP.");
			}
			
		}catch(Exception e)
		{
			System.err.println("ERROR EN LA PRUEBA DEL CLIENTE FTPS ---> " + e.toString());
		}finally
		{
			try
			{
				if(ftp != null)
					ftp.disconnect();
			}catch(Exception x)
			{
				System.err.println("OCURRIO UN ERROR AL INTENTAR FINALIZAR LA CONEXION CON EL SERVIDOR FTP...");
				System.err.println(x.toString());
			}
		}
		
		return archivos;
	}
	
	
	/**
	 * Folders are descended only when recursivo is true, and all files land directly in local_dir,
	 * so equal names from different folders overwrite each other. One failure ends this call's
	 * remaining files, while a failure inside a subfolder's call stops only that subfolder.
	 */
	private void downloadFiles(String remote_dir, String local_dir, FTPSClient client, 
			FTPFile[] files, List<String> extensiones, boolean recursivo) 
	{
		try
		{
			for (FTPFile file : files) 
			{
				FTPFile[] tmp = null;
				
				if(file.isDirectory()) 
				{
					if(recursivo) 
					{
						String dir = remote_dir + "/" + file.getName();				
						tmp = client.listFiles(dir);
						
						downloadFiles(dir, local_dir, client, tmp, extensiones, recursivo);
					}
				}else
				{
					if(file.isFile())
					{
						String remote_file = "";
						File downloaded_file = null;
						
						if((extensiones != null) && (!extensiones.isEmpty())) 
						{
							String extension = FilenameUtils.getExtension(file.getName());
							
							// A name matches when the list holds its extension in all lower or all
							// upper case: with ["pdf"], "a.PDF" matches, but an entry "Pdf" never
							// matches.
							if(extensiones.contains(extension.toLowerCase()) || extensiones.contains(extension.toUpperCase()))
							{
								remote_file = remote_dir + "/" + file.getName();
								downloaded_file = FTPServer.resolveLocalFile(local_dir, file.getName());
							}
						}
						else
						{
							remote_file = remote_dir + "/" + file.getName();
							downloaded_file = FTPServer.resolveLocalFile(local_dir, file.getName());
						}
						
						// A file is fetched only when both a remote path and a local target were
						// set. Otherwise the message below is printed once per skipped file.
						if((!remote_file.isEmpty()) && (downloaded_file != null)) 
						{
							File directory = new File(local_dir);
							
							if(!directory.exists()) 
								directory.mkdirs();
							
							OutputStream out = new BufferedOutputStream(new FileOutputStream(downloaded_file));
							
							// The local file already exists once FileOutputStream opens it, so a
							// false result leaves it in place.
							boolean downloaded = client.retrieveFile(remote_file, out);
							
							out.close();
							
							if(downloaded)
								System.out.println("ARCHIVO " + file.getName() + " DESCARGADO");
							else
								System.err.println(file.getName() + " > NO SE DESCARGO");
						} else
							System.err.println("NO SE ENCONTRARON ARCHIVOS CON LAS EXTENSIONES MENCIONADAS.");
					}
				}
			}
		}catch(Exception e)
		{
			System.err.println("OCURRIO UN ERROR AL DESCARGAR LOS ARCHIVOS TAR");
			System.err.println(e.toString());
		}
	
	}
	
	
	/**
	 * Sends only the direct children of carpeta, without descending subfolders. dest_dir must be
	 * non-empty and gains a trailing '/'. The extension filter here compares case-exactly, unlike
	 * in download, and the login result is not checked. Failures are rethrown carrying only the
	 * original message.
	 */
	public void uploadFiles(File carpeta, String dest_dir, List<String> extensiones) throws FTPServerException
	{
		FTPSClient ftp = new FTPSClient();
		
		try 
		{
			
			if((dest_dir != null) && (!dest_dir.isEmpty()))
				dest_dir = dest_dir.charAt(dest_dir.length() - 1) != '/' && dest_dir.charAt(dest_dir.length() - 1) != '\\' ? 
						dest_dir + '/' : dest_dir;
			else
				throw new FTPServerException("DEBE DEFINIR LA RUTA DONDE SE ALMACENARAN LOS ARCHIVOS");
			
			ftp.connect(host, puerto);
			ftp.login(user, pass);
			ftp.enterLocalPassiveMode();
			ftp.setFileType(FTPSClient.BINARY_FILE_TYPE);
			
			ftp.execPBSZ(0);
			ftp.execPROT("P");
			// listFiles returns null when carpeta is not a readable folder.
			File[] archivos = carpeta.listFiles();
			
			InputStream in = null;
			
			if((extensiones != null) && (!extensiones.isEmpty()))
			{
				for (File file : archivos) 
				{
					in = null;
					
					if((extensiones != null) && (!extensiones.isEmpty())) 
					{
						String extension = FilenameUtils.getExtension( file.getName() );
						
						if(extensiones.contains(extension)) 
						{
							in = new FileInputStream(file);
							
							ftp.storeFile(dest_dir + file.getName(), in);
							
							in.close();
						}
					}
				}
			} else
			{
				for (File file : archivos) 
				{
					in = new FileInputStream(file);
					
					ftp.storeFile(dest_dir + file.getName(), in);
					
					in.close();
				}
			}
			
			if(ftp.logout())
				System.out.println("CONEXION CERRADA CORRECTAMENTE...");
			else
				System.err.println("ERROR AL CERRAR LA CONEXION...");
			
		} catch (Exception e) 
		{
			System.err.println("OCURRIO UN ERROR AL SUBIR LOS ARCHIVOS AL SERVIDOR FTP: ");
			System.err.println(e.toString());
			throw new FTPServerException(e.getMessage());
		}finally
		{
			try 
			{
				if(ftp != null)
					ftp.disconnect();
			} catch (Exception e) 
			{
				System.err.println("OCURRIO UN ERROR AL DESCONECTARSE DEL SERVIDOR SFTP/FTP: ");
				System.err.println(e.toString());
			}
		}
	}
	
	
	/**
	 * Deletes on the server the name of archivo, or of each direct child when archivo is a folder.
	 * dest_dir is a raw prefix and needs its own trailing '/'. Deleting uses only the control
	 * connection, so no PBSZ or PROT is sent. The boolean results of deleteFile are not checked,
	 * and failures are printed.
	 */
	public void removeFile(String dest_dir, File archivo)
	{
		FTPSClient ftp = new FTPSClient();
		
		try 
		{
			ftp.connect(host, puerto);
			ftp.login(user, pass);
			ftp.enterLocalPassiveMode();
			ftp.setFileType(FTPSClient.BINARY_FILE_TYPE);
			
			if(archivo.isDirectory())
			{
				File[] archivos = archivo.listFiles();
				
				for (File file : archivos)
					ftp.deleteFile(dest_dir + file.getName());
			} else
				ftp.deleteFile(dest_dir + archivo.getName());
			
			if(ftp.logout())
				System.out.println("CONEXION CERRADA CORRECTAMENTE...");
			else
				System.err.println("ERROR AL CERRAR LA CONEXION...");
			
		} catch (Exception e) 
		{
			System.err.println("OCURRIO UN ERROR AL SUBIR LOS ARCHIVOS AL SERVIDOR FTPS: ");
			System.err.println(e.toString());
		}finally
		{
			try 
			{
				if(ftp != null)
					ftp.disconnect();
			} catch (Exception e) 
			{
				System.err.println("OCURRIO UN ERROR AL DESCONECTARSE DEL SERVIDOR SFTP/FTP: ");
				System.err.println(e.toString());
			}
		}
	}
}
