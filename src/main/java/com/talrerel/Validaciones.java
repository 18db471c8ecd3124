/*
 * Tests that a folder is writable and readable by creating a test.txt file in it, or deleting and
 * recreating an existing one, then reading it back and logging each step. Failures surface as
 * IllegalArgumentException, and the test file stays in the folder.
 */
package com.talrerel;

import com.c2k.utils.log.Bitacora;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class Validaciones {

	public void verificaAccesoCarpetas(String path){
		String realpath = "";
		// An empty path throws at charAt(-1); "C:/datos/" becomes "C:/datos/test.txt" and then,
		// with the separator normalization, "C:\datos\test.txt" on Windows.
		if(path.charAt(path.length()-1)=='/' || path.charAt(path.length()-1)=='\\') {
			realpath = path+"test.txt";
		}else{
			realpath = path + File.separator + "test.txt";
		}
		realpath = realpath.replace("/", File.separator).replace("\\", File.separator);
		Bitacora.escribeLog("RUTA DE LA CARPETA QUE SE ESTA INTENTANDO PROCESAR: "
					+realpath);
		try{
			File file = new File(realpath);
			
			if (!file.exists()) {
				Bitacora.escribeLog("EL ARCHIVO NO EXISTE SE ESTA EMPEZANDO A ESCRIBIR...");
				if (file.createNewFile()){
					Bitacora.escribeLog("EL ARCHIVO SE CREO CORRECTAMENTE...");
				}else{
					Bitacora.escribeLog("OCURRIO UN ERROR AL ESCRIBIR EL ARCHIVO");
				}
			}else{
				// The existing file is recreated so the read starts empty; a failed delete or
				// create is only logged.
				Bitacora.escribeLog("EL ARCHIVO YA EXISTE COMENZANDO A BORRAR EL ARCHIVO...");
				if(file.delete())
					Bitacora.escribeLog("EL ARCHIVO SE ELIMINO CORRECTAMENTE");
				Bitacora.escribeLog("COMENZANDO A ESCRIBIR UN ARCHIVO NUEVO...");
				if(file.createNewFile())
					Bitacora.escribeLog("EL ARCHIVO SE CREO CORRECTAMENTE");				
			}
			
			Bitacora.escribeLog("LEYENDO EL ARCHIVO PARA HACER EL TESTEO DE LOS PERMISOS");
			File lectura = new File(realpath);
			if(lectura.exists()){
				FileReader fr = new FileReader(lectura);
				BufferedReader bfr = new BufferedReader(fr);
				String sCurrentLine;
				while ((sCurrentLine = bfr.readLine()) != null) {
					System.out.println(sCurrentLine);
				}
				bfr.close();
				Bitacora.escribeLog("SE LEYO EL ARCHIVO CORRECTAMENTE");
			}else{
				// Reached when the file still does not exist after the create attempt.
				throw new IllegalArgumentException("NO HAY ACCESO AL ARCHIVO SE CREO PARA EL TESTEO");
			}
		}catch(IOException e){
			Bitacora.escribeError("OCURRIO UN ERROR AL TESTEAR LA CARPETA DE ARCHIVOS:");
			Bitacora.escribeError(e.toString());
			// IOExceptions are converted to IllegalArgumentException, keeping only the message.
			throw new IllegalArgumentException(e.getMessage());
		}
	}
}
