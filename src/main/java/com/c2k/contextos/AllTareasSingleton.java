/*
 * Single shared holder, reached through getUnicaInstancia, of the task objects plus shared
 * counters: a running-process count, a progress value, a first-caller flag and a thread limit
 * derived from the CPU count. Four tasks are built when the instance is created; the publish and
 * validate tasks are built on their first get.
 */
package com.c2k.contextos;

import com.c2k.principal.TareaCancelar;
import com.c2k.principal.TareaConsultaSaldo;
import com.c2k.principal.TareaCorreos;
import com.c2k.principal.TareaGenerarTimbrar;
import com.c2k.principal.TareaPublicar;
import com.c2k.principal.TareaValidar;

public class AllTareasSingleton 
{
	private static AllTareasSingleton unicaInstancia = null;
	private TareaGenerarTimbrar tgt = null;
	private TareaCancelar tca = null;
	private TareaCorreos tco = null;
	private TareaPublicar tp = null;
	private TareaConsultaSaldo tcs = null;
	private TareaValidar tv=null;
	
	private int NumProcesosEjec=0;
	private float avanceEjec=0;
	
	private int threadsMax=1;
	
	private boolean validaSoloPrimero=true;
	
	private AllTareasSingleton()
	{
		prepareCreate();
		int procesadoresActuales=Runtime.getRuntime().availableProcessors();
		// Twice the processor count minus one, capped at 5: 2 processors give 3, 4 processors give
		// 7 and so 5, and 1 processor gives 1.
		threadsMax=(procesadoresActuales*2) - 1;
		if(threadsMax>=6)
			threadsMax=5;
	}
	
	public void prepareCreate()
	{
		tgt=new TareaGenerarTimbrar(true);
		tca=new TareaCancelar(true);
		tco=new TareaCorreos();
		tcs= new TareaConsultaSaldo(true);
	}
	
	public static synchronized AllTareasSingleton getUnicaInstancia() 
	{
		if(unicaInstancia == null) 
		{
			unicaInstancia = new AllTareasSingleton();
		}		
		return unicaInstancia;
	}

	public TareaGenerarTimbrar getTgt() {
		return tgt;
	}

	public void setTgt(TareaGenerarTimbrar tgt) {
		this.tgt = tgt;
	}

	public TareaCancelar getTca() {
		return tca;
	}

	public void setTca(TareaCancelar tca) {
		this.tca = tca;
	}

	public TareaCorreos getTco() {
		return tco;
	}

	public void setTco(TareaCorreos tco) {
		this.tco = tco;
	}

	public TareaPublicar getTp()
	{
		if(tp==null)
			tp=new TareaPublicar(true);
		return tp;
	}

	public void setTp(TareaPublicar tp) {
		this.tp = tp;
	}

	public TareaConsultaSaldo getTcs() {
		return tcs;
	}

	public void setTcs(TareaConsultaSaldo tcs) {
		this.tcs = tcs;
	}

	public TareaValidar getTv() {
		if(tv==null)
			tv=new TareaValidar(true);
		return tv;
	}

	public void setTv(TareaValidar tv) {
		this.tv = tv;
	}
	
	/**
	 * A null argument only asks whether the count is nonzero; true adds one, false removes one,
	 * and both of those return false.
	 */
	public synchronized boolean verificadorMas(Boolean sumar)
	{
		if(sumar==null)
		{ //Solo consulta si hay procesos en ejecución
			if(NumProcesosEjec==0)
				return false;
			else
				return true;
		}
		
		if(sumar)
			NumProcesosEjec++;
		else
			NumProcesosEjec--;
		
		return false;
	}
	
	/**
	 * Passing true rearms the flag and returns false; otherwise only the first call after a rearm
	 * returns true and later calls return false.
	 */
	public synchronized boolean soyElPrimero(boolean reiniciar)
	{
		if(reiniciar)
			validaSoloPrimero=true;
		else
			if(validaSoloPrimero)
			{
				validaSoloPrimero=false;
				return true;
			}
		
		return false;
	}
	
	public void reiniciaContador()
	{
		NumProcesosEjec=0;
		avanceEjec=0;
	}

	/**
	 * nuevo replaces the total and otherwise adds to it: avances(10, true) returns 10, then
	 * avances(2.5f, false) returns 12.5.
	 */
	public synchronized float avances(float sumar, boolean nuevo)
	{
		if(nuevo)
			avanceEjec=sumar;
		else
			avanceEjec+=sumar;
		
		return avanceEjec;
	}
	
	public int getThreadsMax() {
		return threadsMax;
	}
}
