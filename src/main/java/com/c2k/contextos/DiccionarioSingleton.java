/*
 * Single shared holder of the translation dictionary and the connection dictionary, both produced
 * by SerializacionXmlTareas, plus proxy settings read from ConfigProxy.txt in the working
 * directory. The translation dictionary and proxy settings load when the instance is created; the
 * connection dictionary loads on first use and backs getUrlConexion.
 */
package com.c2k.contextos;

import com.c2k.dic.conexiones.CONEXION;
import com.c2k.dic.conexiones.DICCIONARIO;
import com.c2k.diccionario.trans.DiccionarioTrans;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.serilizacion.SerializacionXmlTareas;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public class DiccionarioSingleton 
{
	private static DiccionarioSingleton unicaInstancia = null; 
	private DiccionarioTrans diccionarioTrans=null;
	private DICCIONARIO dicConexiones = null;
	
	private boolean useProxy = false;
	private String ip = "";
	private String puerto = "";
	
	private DiccionarioSingleton() throws ExceptionPocoEsperada
	{
		// If this throws ExceptionPocoEsperada the constructor fails, getUnicaInstancia leaves the
		// instance null, and the next call tries again.
		diccionarioTrans=new SerializacionXmlTareas().regresaDiccionarioTrans();
		
		if (new File("ConfigProxy.txt").exists()) 
		{
			try
			{
				Properties propiedades = new Properties();
				 
				// Cargamos el archivo desde el properties con un FileInputtStream
				propiedades.load(new FileInputStream("ConfigProxy.txt"));
				String resp=propiedades.getProperty("UsaProxy");
				
				if(resp!=null)
				{
					resp=resp.trim().toLowerCase();
					// The value is trimmed and lower-cased first, so " Yes" or "SI" turns the
					// proxy on; any other value, or a missing UsaProxy key, leaves useProxy false
					// and ip and puerto empty.
					if(resp.contains("si") || resp.contains("yes"))
					{
						useProxy = true;
						resp = propiedades.getProperty("ip");
						
						// ip and puerto keep their empty defaults when their keys are absent.
						if(resp!=null)
							ip = resp.trim();
							
						resp = propiedades.getProperty("puerto");
							
						if(resp!=null)
								puerto = resp.trim(); 
					}
				}
			}
			catch(IOException e)
			{ 
				// A read error is only printed; any settings assigned before it are kept and the
				// instance is still created.
				e.printStackTrace(); 
			}
		}
	}
	
	public static synchronized DiccionarioSingleton getUnicaInstancia() throws ExceptionPocoEsperada 
	{
		if(unicaInstancia == null) 
		{
			unicaInstancia = new DiccionarioSingleton();
		}		
		return unicaInstancia;
	}

	public DiccionarioTrans getDiccionarioTrans() {
		return diccionarioTrans;
	}
	
	public DICCIONARIO getDicConexiones() throws ExceptionPocoEsperada {
		if(dicConexiones==null)
			dicConexiones=new SerializacionXmlTareas().regresaDiccionarioConexiones();
		return dicConexiones;
	}

	/**
	 * Direccion de un servidor: el url de la CONEXION de DiccionarioConexiones.xml con ese nombre,
	 * si no la hay (o no hay diccionario) la direccion por defecto.
	 */
	public String getUrlConexion(String nombre, String porDefecto) {
		try {
			// The first entry whose name matches ignoring case wins, so nombre "abc" matches an
			// entry named "ABC".
			for (CONEXION con : getDicConexiones().getCONEXION())
				if (con.getNombre().equalsIgnoreCase(nombre))
					return con.getUrl();
		} catch (ExceptionPocoEsperada e) {}
		return porDefecto;
	}

	public boolean isUseProxy() {
		return useProxy;
	}

	public String getIp() {
		return ip;
	}

	public String getPuerto() {
		return puerto;
	}
	
}
