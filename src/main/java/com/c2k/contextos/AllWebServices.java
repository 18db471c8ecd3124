/*
 * Single shared holder of web-service client objects: two are built in the private constructor and
 * the other three on their first get call.
 */
package com.c2k.contextos;

import com.c2k.wsdls.CancelarEnC2K;
import com.c2k.wsdls.ComunicaDocsDigs;
import com.c2k.wsdls.PublicarEnC2K;
import com.c2k.wsdls.TimbradoC2K;
import com.c2k.wsdls.ValidaSAT;

public class AllWebServices 
{
	private static AllWebServices unicaInstancia = null;
	private TimbradoC2K tim;
	private CancelarEnC2K can;
	private PublicarEnC2K pub=null;
	private ValidaSAT sat=null;
	private ComunicaDocsDigs cdd=null;
	
	private AllWebServices()
	{
		// If either constructor throws, the exception is swallowed and the instance is still
		// stored and returned, so getTim or getCan can then return null.
		try
		{			
			tim=new TimbradoC2K();
			can=new CancelarEnC2K();
		}
		catch (Exception e)
		{
			unicaInstancia=null;
		}
	}
	
	public static synchronized AllWebServices getUnicaInstancia() 
	{
		if(unicaInstancia == null) 
		{
			unicaInstancia = new AllWebServices();
		}		
		return unicaInstancia;
	}

	public TimbradoC2K getTim() {
		return tim;
	}

	public void setTim(TimbradoC2K tim) {
		this.tim = tim;
	}

	public CancelarEnC2K getCan() {
		return can;
	}

	public void setCan(CancelarEnC2K can) {
		this.can = can;
	}
	
	/**
	 * Any client can be replaced through its setter; setting pub, sat or cdd to null makes the
	 * next get build a new one.
	 */
	public PublicarEnC2K getPub() {
		if(pub==null)
			pub=new PublicarEnC2K();
		return pub;
	}

	public void setPub(PublicarEnC2K pub) {
		this.pub = pub;
	}
	
	public ValidaSAT getSat() {
		if(sat==null)
			sat=new ValidaSAT();
		return sat;
	}

	public void setSat(ValidaSAT sat) {
		this.sat = sat;
	}

	public ComunicaDocsDigs getCdd() {
		if(cdd==null)
			cdd=new ComunicaDocsDigs();
		return cdd;
	}

	public void setCdd(ComunicaDocsDigs cdd) {
		this.cdd = cdd;
	}
}
