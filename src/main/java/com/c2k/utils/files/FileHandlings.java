package com.c2k.utils.files;

import com.c2k.utils.exceptions.FilesException;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.FileUtils;

/**
 * Directory copy and move helpers built on commons-io. Every public method needs src to be an
 * existing directory, and creates dest along with any missing parents when it is absent.
 */
public class FileHandlings implements Serializable{  
	
	private static final long serialVersionUID = 1L;
	
	public void copyFilesFromTo(File src,File dest) throws FilesException{
		try {
			if (!src.exists()){
				throw new FilesException("La carpeta "+src.getName()+" no existe. Nada que copiar");
			}
			if(!src.isDirectory()){
				throw new FilesException("El archivo "+src.getName()+" no es un directorio");
			}
			if (!dest.exists()){
				dest.mkdirs();
			}
			// Recorremos todoas las entradas del directorio
			//REVISAMOS SI SE ENCUENTRA UNA CARPETA O UN DIRECTORIO
			for (File file:src.listFiles()){
				if(file.isDirectory()){
					// The recursion passes the same dest, so files from every nested level land
					// directly in dest: src/a/b.txt becomes dest/b.txt. The subfolder structure is
					// not rebuilt.
					this.copyFilesFromTo(file, dest);
				}else{
					// copyFileToDirectory overwrites a file of the same name in dest. Because of
					// the flattening, the last copied file with a given name is the one kept.
					FileUtils.copyFileToDirectory(file,dest);
				}
			}
		} catch (Exception e) {
			System.err.println("OCURRIO UN ERROR AL MOVER LOS DIRECTORIOS: ");
			System.err.println(e.toString());
			// Every failure, including the FilesException raised by the checks above, leaves this
			// method wrapped in a new FilesException.
			throw new FilesException(e);
		}
	}
	
	public void moveFilesFromTo(File src,File dest) throws FilesException{
		try {
			if (!src.exists()){
				throw new FilesException("La carpeta "+src.getName()+" no existe. Nada que copiar");
			}
			if(!src.isDirectory()){
				throw new FilesException("El archivo "+src.getName()+" no es un directorio");
			}
			if (!dest.exists()){
				dest.mkdirs();
			}
			for (File file:src.listFiles()){
				if(file.isDirectory()){
					// Moving flattens the same way as the copy: nested files go straight into
					// dest, and the emptied source subfolders stay where they were.
					this.moveFilesFromTo(file, dest);
				}else{
					 // A move onto a name that already exists in dest throws. Two nested files
					 // that share a name stop the loop partway, and the files moved before that
					 // stay moved.
					 FileUtils.moveFileToDirectory(file, dest, true);
				}
			}
		} catch (Exception e) {
			System.err.println("OCURRIO UN ERROR AL MOVER LOS DIRECTORIOS: ");
			System.err.println(e.toString());
			throw new FilesException(e);
		}		
	}

	public void copyAllFromTo(File src,File dest) throws FilesException{
		try {
			if (!src.exists()){
				throw new FilesException("La carpeta "+src.getName()+" no existe. Nada que copiar");
			}
			if(!src.isDirectory()){
				throw new FilesException("El archivo "+src.getName()+" no es un directorio");
			}
			if (!dest.exists()){
				dest.mkdirs();
			}
			//Recorremos tpodos los contenidos del directorio para copiarlos al otro directorio
			for (File file:src.listFiles()){
				if(file.isDirectory()){
					// Unlike copyFilesFromTo, this keeps the structure: each subfolder is
					// recreated as dest/<name> with its whole tree.
					FileUtils.copyDirectoryToDirectory(file, dest);
				}else{
					FileUtils.copyFileToDirectory(file, dest);
				}
			}
		} catch (Exception e) {
			System.err.println("OCURRIO UN ERROR AL MOVER LOS DIRECTORIOS: ");
			System.err.println(e.toString());
			throw new FilesException(e);
		}		
	}
	
	public void moveAllFromTo(File src, File dest) throws FilesException{
		try {
			if(!src.exists()){
				throw new FilesException("La carpeta "+src.getName()+" no existe. Nada que mover");
			}
			if(!src.isDirectory()){
				throw new FilesException("El archivo "+src.getName()+" no es un directorio");
			}
			if(!dest.exists()){
				dest.mkdirs();
			}
			for (File file:src.listFiles()){
				if(file.isDirectory()){	
					//SE REVISA SI SE TIENE QUE MOVER DIRECTORIO POR DIRECTORIO O TODO DE UN SOLO
					File carpeta_tmp = new File(dest.getAbsolutePath()+File.separator+file.getName());
					// moveDirectoryToDirectory refuses a target that already exists, so an
					// existing dest/<name> is filled child by child instead.
					if(carpeta_tmp.exists()){
						//LO ENVIAMOS A UNMETODO PARA QUE LO MUEVA ARCHIVO POR ARCHIVO O DIRECTORIO POR DIRECTORIO SEGUN LO NECESITE 
						//Y DE ESTA FORMA SE SOLUCIONA EL PROBLEMA DE SOBRE ESCRITURA QUE PRODUCE EL FILEUTILS
						//OBTENEMOS EL LISTADO DE ARCHIVOS DEL DIRECTORIO
						File[] tmp = file.listFiles();
						this.moveFiles(Arrays.asList(tmp),carpeta_tmp);						
					}else{
						FileUtils.moveDirectoryToDirectory(file, dest, true);	
					}
				}else{
					// File moves still fail when dest already holds a file with the same name.
					FileUtils.moveFileToDirectory(file, dest, true);
				}
			}
		} catch (IOException e) {
			System.err.println("OCURRIO UN ERROR AL MOVER LOS DIRECTORIOS: ");
			System.err.println(e.toString());
			throw new FilesException(e);
		}
	}

	/**
	 * Merges archivos into dest, recursing only where a folder of the same name already exists
	 * there. Source folders emptied this way are left behind. A null or empty list does nothing.
	 */
	private void moveFiles(List<File> archivos, File dest) throws FilesException{
		try {
			if(archivos==null || archivos.isEmpty()){
				return;
			}
			if(!dest.exists()){
				dest.mkdirs();
			}
			for (File file:archivos){
				if(file.isDirectory()){
					//SE REVISA SI SE TIENE QUE MOVER DIRECTORIO POR DIRECTORIO O TODO DE UN SOLO
					File carpeta_tmp = new File(dest.getAbsolutePath()+File.separator+ file.getName());
					if(carpeta_tmp.exists()){
						//LO ENVIAMOS A UNMETODO PARA QUE LO MUEVA ARCHIVO POR ARCHIVO O DIRECTORIO POR DIRECTORIO SEGUN LO NECESITE 
						//Y DE ESTA FORMA SE SOLUCIONA EL PROBLEMA DE SOBRE ESCRITURA QUE PRODUCE EL FILEUTILS
						//OBTENEMOS EL LISTADO DE ARCHIVOS DEL DIRECTORIO
						File[] tmp = file.listFiles();
						this.moveFiles(Arrays.asList(tmp),carpeta_tmp);						
					}else{
						FileUtils.moveDirectoryToDirectory(file, dest, true);	
					}
				}else{
					FileUtils.moveFileToDirectory(file, dest, true);
				}
			}
		} catch (IOException e) {
			throw new FilesException(e);
		}
	}
	
	public void deleteFolder(File carpeta) throws FilesException{
		try {
			if(!carpeta.exists()){
				throw new FilesException("La carpeta "+carpeta.getName()+" no existe. Nada que borrar");
			}
			// deleteDirectory removes the folder together with everything inside it.
			FileUtils.deleteDirectory(carpeta);
		} catch (IOException e) {
			throw new FilesException(e);
		} catch (Exception e) {
		}
	}
}
