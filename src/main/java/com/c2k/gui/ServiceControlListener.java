/*
 * Turns each button press into a new ServiceControlSwingWorker carrying the frame, the shared
 * progress window and the press's action command, then starts it with execute so the work runs off
 * the event thread; any exception while creating or starting the worker is printed and written to
 * Bitacora.
 */
package com.c2k.gui;

import com.c2k.utils.log.Bitacora;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ServiceControlListener implements ActionListener {
	
	private ServiceControl panel;
	private ServiceControlProgress progreso;
	
	
	public ServiceControlListener (ServiceControl panel,ServiceControlProgress progreso){
		
		this.panel = panel;
		this.progreso=progreso;
		
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		try{
			
			System.out.println("ACTION: "+e.getActionCommand());
			System.out.println("El boton esta en el hilo: "+Thread.currentThread().getName());
			
			ServiceControlSwingWorker sw= new ServiceControlSwingWorker (this.panel,this.progreso,e.getActionCommand());
			sw.execute();
		}catch(Exception ex){
			
			ex.printStackTrace();
			Bitacora.escribeError(ex.toString());
		}
		
	}
	
	
	
}
