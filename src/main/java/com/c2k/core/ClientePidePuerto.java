/*
 * Sends one text request to a server on localhost at a given port and returns everything it sends
 * back before closing the connection. The connection is tried up to five times. If every attempt
 * fails, or any later step throws, the caller still gets a string: an XML RESPUESTA document whose
 * ERROR has number 1100 for a ConnectException and 1101 for anything else. The socket and the last
 * connect error are fields, so the connect loop, the error path and the finally block share them.
 */
package com.c2k.core;

import com.c2k.utils.log.Bitacora;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.Socket;

public class ClientePidePuerto {
	/**
	 * er holds the exception from the latest failed connect attempt, so it is the one rethrown
	 * when all five fail.
	 */
	private Socket cliente = null;
	private Exception er=null;
	
	
	public String ejecuta(String interfaz,int puerto){
		PrintWriter pw=null;
		BufferedReader br=null;
		try{
			Bitacora.escribeLog(" -- ClienteSocket-> Entrando al cliente para solicitar peticion al servidor.");
				// Each failed attempt sleeps 3000 ms, the fifth one included, so a port with no
				// listener costs about 15 s before the stored exception is thrown.
				for(int i=0;i<5;i++){
					try{
					cliente=new Socket("localhost",puerto);
					break;
					}catch(Exception h){
						er=h;
						try {
							Thread.sleep(3000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				// Rethrowing the last attempt's exception routes it to the catch below, where a
				// ConnectException becomes error 1100.
				if(cliente==null){
					Exception x=er;
					throw x;
				}
				// Autoflush makes println send the request line at once; the reply is then read
				// until the server closes its side.
				pw=new PrintWriter(cliente.getOutputStream(),true);
				pw.println(interfaz);
				Bitacora.escribeLog(" -- ClienteSocket-> Enviando desde el cliente la solicitud al servidor.");
				br=new BufferedReader(new InputStreamReader(cliente.getInputStream()));
				String thisLine = "";
				String resp = "";
		        // readLine drops line endings and the lines are joined with no separator, so a
		        // reply of "a" and "b" on two lines returns "ab".
		        while ((thisLine = br.readLine()) != null) 
		        	resp+=thisLine;
		        Bitacora.escribeLog(" -- ClienteSocket-> Recibio la respuesta completa del servidor.");
		        Bitacora.escribeLog(" -- XML respuesta-> "+resp);
				return resp;
		}catch(Exception e){
			// Both error replies have the same XML shape and differ only in the number and the
			// leading text; the exception's message is appended to that text.
			if(e instanceof ConnectException)
				return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<RESPUESTA>\n"
		      +"    <GENERAL>\n"
		      +"        <ERROR proceso=\"Despachador de Tareas\" numero=\"1100\" ayuda=\"\">No se ha logrado conectar con la aplicación C2K Tareas, reintente la operación o puede forzar el cerrado en el icono Ct que se encuentra en la barra de inicio, después cierre el sistema y vuelva a entrar. Ha ocurrido un error: "+e.getMessage()+"</ERROR>\n"
		      +"    </GENERAL>\n"
		      +"</RESPUESTA>\n";
			else
			return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<RESPUESTA>\n"
				      +"    <GENERAL>\n"
				      +"        <ERROR proceso=\"Despachador de Tareas\" numero=\"1101\" ayuda=\"\">Ha ocurrido una excepcion en la conexion con el C2K Tareas, reintente la operación o puede forzar el cerrado en el icono Ct que se encuentra en la barra de inicio, después cierre el sistema y vuelva a entrar. Ha ocurrido un error: "+e.getMessage()+"</ERROR>\n"
				      +"    </GENERAL>\n"
				      +"</RESPUESTA>\n";
		}finally{
			// The socket is closed first and the writer and reader afterwards; none of this runs
			// if no socket was ever opened.
			if(cliente!=null){
				if(!cliente.isClosed()){
					try {
						cliente.close();
					} catch (IOException e) {
						Bitacora.escribeError(" -- ClienteSocket-> Exception al cerrar el Socket detalle: "+e.getMessage());
					}
				}
				if(pw!=null)
					pw.close();
				if(br!=null)
					try {
						br.close();
					} catch (IOException e) {
						Bitacora.escribeError(" -- ClienteSocket-> Exception al cerrar el Socket detalle: "+e.getMessage());
					}
			}
		}
		
	}
}
