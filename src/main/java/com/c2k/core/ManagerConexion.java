package com.c2k.core;

import java.util.LinkedList;

/**
 * Esta clase, es el Singleton para manejo de Sockets a nivel
 * de hebras, el uso se hacer invocando primero este singleton quién retornara el puerto libre.
 * recuerda liberar el puerto mediante el método setGetPuertoLibre, invocando por el
 * número de puerto.
 * @see PuertoVirtual
 */
public class ManagerConexion {
	
	private static ManagerConexion singletonObject;   //Singleton instance
	private LinkedList<PuertoVirtual> listSockets  = new LinkedList<PuertoVirtual>();
	private int contadorActual = -1;
	
	public static synchronized ManagerConexion getSingletonObject() {
    if (singletonObject == null) {
    	singletonObject = new ManagerConexion();
    }
    return singletonObject;
  }
 
	
	/**
	 * Reserva un puerto libre o libera uno ocupado.
	 * @param puertoLiberar 0 para reservar un puerto, o el puerto a liberar
	 * @param puertoPadre puerto base a partir del cual se crean los puertos virtuales
	 * @return el puerto reservado, o 0 al liberar
	 */
	public synchronized int setGetPuertoLibre(int puertoLiberar, int puertoPadre){
	
		int size = listSockets.size();
	
		if(size == 0){ /** Se deben cargar las 30 conexiones del puerto padre + 1 al puerto padre + 30 */
			for(int i = 1; i <= 30; i++){
				listSockets.add(new PuertoVirtual(puertoPadre+i));
			}
		}
		
		
		if(puertoLiberar == 0){	/** Quere decir que sse debe reservar un puerto del front*/
			
			int revisados = 0;
			while(true){
				contadorActual++;
				
				if(contadorActual == listSockets.size()){
					contadorActual = 0;
				}
				PuertoVirtual socket  = listSockets.get(contadorActual);	
				
				if(!socket.isOcupado()){
					socket.setOcupado(true);
					return socket.getMiPuerto();
				}
				if(++revisados == listSockets.size()){ /** Todos ocupados: espera a que se libere uno */
					revisados = 0;
					try { wait(); } catch (InterruptedException e) { /* sigue esperando un puerto libre */ }
				}

			}
			
		}else{	/** Quere decir que sse debe liberar un puerto ocupado*/
			
			for(int i = 0; i < size; i++){
				if(listSockets.get(i).getMiPuerto() == puertoLiberar){
					listSockets.get(i).setOcupado(false);
					notifyAll();
					return 0;
				}
			}
				
		}
		
		return 0;
	}
	
	
	private ManagerConexion() {}
	
	
}
