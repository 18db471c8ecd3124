package com.c2k.principal;

import com.c2k.exceptiones.ExceptionControlada;
import com.c2k.exceptiones.ExceptionWSDL;
import com.c2k.wsdls.AdministraEnC2K;
import com.talrerel.ZipUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import java.util.Base64;

/**
 * Downloads a newer package from the web service, writes it as a zip and unpacks it next to the
 * zip.
 */
public class TareaActualizaC2kTareas{
	
	private AdministraEnC2K wsdlClient = null;
	
	/**
	 * Prefixed directly to the file name with no separator added, so a non-empty value must end
	 * with one.
	 */
	private String pathDocuments = "";
	private String wsdl = null;
	
	  
	/**
	 * Permite validar si es que existe una versión mas reciente.
	 * 
	 * Procedimiento:
	 * 1.-instancia wsdlClient
	 * 2.-validad la versión actual
	 * 3.-descarga y desempaqueta la versión nueva
	 * 
	 * @param versionActual Requiere de la versión actual del C2kTareas que esta ejecutando
	 * @return versión disponible
	 * @throws ExceptionControlada 
	 */		
	public String ejecuta(String versionActual) throws ExceptionControlada{
		// Every outcome other than a new version ends as an ExceptionControlada with code 0,
		// including "already current".
		String path = "";
		wsdlClient = new AdministraEnC2K();
			
		/*Inicia metodo*/
		wsdlClient.setVersionActual(versionActual);
		try {
			//Validando version: Regresara una cadena larga si es que existe una version mas reciente, de lo contrario un codigo de error
			String zipB64 = wsdlClient.descargaValida(wsdl, true);
			// A reply starting with "Error" is a service error code. A reply shorter than 99
			// characters means there is no newer version.
			if(zipB64.startsWith("Error")){
				throw new ExceptionControlada(0, zipB64);
			}else if(zipB64.length()<99){//una respuesta corta indica que no hay version mas reciente
				throw new ExceptionControlada(0, "Ya se tiene la version mas actual: "+zipB64);
			}
			//Version mas reciente existe	...	
			String zipYVersion[] = zipB64.split("-");
			zipB64=zipYVersion[0];
			String version=zipYVersion[1];
			
			//Creando el archivo .zip con los bin y templates
			if(pathDocuments.isEmpty()) path="C2kTareas.zip";
			else path = pathDocuments+"C2kTareas.zip";
			
			FileOutputStream fos = new FileOutputStream(path);
			// The MIME decoder ignores line breaks inside the Base64 text.
			fos.write(Base64.getMimeDecoder().decode(zipB64));
			fos.flush();
			fos.close();
			
			//Desempaquetando
			File carpFinal = new File(path.replace(".zip", "unzip"));
			if(!carpFinal.exists())carpFinal.mkdir();
			
			ZipUtils zutils = new ZipUtils();
			zutils.unZip(new File(path), carpFinal);
			
			return version;
		} catch (ExceptionWSDL e1) {
			throw new ExceptionControlada(0,"Error al conectarnos al web service: "+e1.getClvError()+":"+e1.getInfoError());
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			throw new ExceptionControlada(0,	"Error en el acceso al archivo: "+e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			throw new ExceptionControlada(0,	"Error en el acceso al archivo: "+e.getMessage());
		}
	}
	
	
	public String getPathDocuments() {
		return pathDocuments;
	}


	public void setPathDocuments(String pathDocuments) {
		this.pathDocuments = pathDocuments;
	}


	public String getWsdl() {
		return wsdl;
	}


	public void setWsdl(String wsdl) {
		this.wsdl = wsdl;
	}	
}
