/*
 * Loads the certificate list from ListaPAC.xml once per process and fills in each certificate's
 * number from its own encoded content. getUnicaInstancia creates the instance lazily, and callers
 * then read or replace the list through the accessors.
 */
package com.c2k.contextos;

import com.c2k.exceptiones.ExceptionControlada;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.firmar.SellarSencillo;
import com.c2k.listaPAC.Certificado;
import com.c2k.listaPAC.PAC;
import com.c2k.serilizacion.SerializacionXmlTareas;

import java.io.File;
import java.io.IOException;
import java.util.List;

import java.util.Base64;

public class ListaPacSingleton {
	
  private static ListaPacSingleton  unicaInstancia=null;

  
  private List<Certificado>					listaPac=null;

  private ListaPacSingleton() throws ExceptionPocoEsperada {  

  	PAC	pac= new SerializacionXmlTareas().obtenerPAC("C2kTareas_lib"+File.separator+"ListaPAC.xml");
  	listaPac= pac.getCertificado();
  	
  	for (Certificado certificado : listaPac) {
			// A certificate that fails to decode or parse keeps whatever number it had, and the
			// loop moves on to the next one.
			try {
				// The value is decoded as MIME Base64, which tolerates line breaks, and the serial
				// number read from the decoded bytes becomes the certificate number.
				SellarSencillo sellar= new SellarSencillo(Base64.getMimeDecoder().decode(certificado.getValue()));
	  		sellar.obtenerDatos();
	  		certificado.setNoCertificado(sellar.getSerialNumber());
				
			} catch (ExceptionControlada | IllegalArgumentException e) {
			}
  		
		}
  }
  
	public static synchronized ListaPacSingleton getUnicaInstancia() throws ExceptionPocoEsperada {
		if (unicaInstancia == null)
			unicaInstancia = new ListaPacSingleton();
		return unicaInstancia;
	}
	
  public List<Certificado> getListaPac() {
		return listaPac;
	}

	/**
	 * Replacing the list does not compute numbers for the new entries.
	 */
	public void setListaPac(List<Certificado> listaPac) {
		this.listaPac = listaPac;
	}

	

}
