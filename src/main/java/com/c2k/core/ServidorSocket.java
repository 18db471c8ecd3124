/*
 * Runs a single-threaded TCP server on port 4000 that reads one line per connection and either
 * answers a control command or treats the line as the path of a task XML file.
 * SerializacionXmlTareas turns that file into an INTERFAZ, Tareas processes it, and the result is
 * written back on the same socket. The constructor prepares the tray icon and the singleton
 * contexts, and run() then binds the port and loops until the shared counter contadorSistemas
 * reaches zero. A process that cannot bind sends "agregar" to the running server and exits, so the
 * counter tracks how many clients share one server.
 */
package com.c2k.core;

import com.c2k.barraTareas.IconoBarraTareas;
import com.c2k.contextos.AllTareasSingleton;
import com.c2k.contextos.AllWebServices;
import com.c2k.contextos.DiccionarioSingleton;
import com.c2k.contextos.DocumentosSingleton;
import com.c2k.contextos.TablaExcepSingleton;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.interfaz.INTERFAZ;
import com.c2k.serilizacion.SerializacionXmlTareas;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.BindException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Date;

import javax.swing.ImageIcon;

public class ServidorSocket extends Thread {

	private ServerSocket servidor;

	/**
	 * Connection being served; it is replaced on each accept and closed in the loop's finally
	 * block.
	 */
	private Socket socketServicio = null;

	/**
	 * Loop flag for run(); it is cleared only when a "cerrar" brings contadorSistemas to exactly
	 * zero.
	 */
	private boolean bandera = true;

	private String solicitud = "";

	private SerializacionXmlTareas serXml = null;

	private INTERFAZ tarea = null;
	
	private Tareas core = null;
	
	/**
	 * Clients sharing this server: the constructor sets it to 1, each "agregar" raises it and each
	 * "cerrar" lowers it.
	 */
	private int contadorSistemas = 0;
	/**
	 * Static, so every instance in the JVM shares one tray icon; HayIcono records whether building
	 * it succeeded.
	 */
	private static IconoBarraTareas icoEscritorio;
	private boolean HayIcono = true;
	

	public ServidorSocket(boolean imprimirTraza) {		
		try {			
			// Any failure building or configuring the tray icon lands in the catch below, which
			// clears HayIcono so run() skips its status updates.
			icoEscritorio = new IconoBarraTareas();			
			icoEscritorio.popup.setEnabled(false);			
			// The popup stays disabled while the Exit handler is attached, and cambiaStatus(false,
			// ...) keeps the Exit item off until run() shows the active status.
			cambiaStatus(false,"C2KtareasTbc.png","Configurando...........");
			icoEscritorio.popup.salir.addActionListener(new ActionListener() {
		         public void actionPerformed(ActionEvent e) {
		        	 // Exit ends the whole JVM at once, even in the middle of a request.
		        	 System.exit(0);
		         }
		     });			
			icoEscritorio.popup.setEnabled(true);			
		} catch (Exception e) {
			HayIcono = false;
			try {
	            String PersonalFolder = System.getProperty("user.home");				
                // FileWriter without append truncates, so this file keeps only the latest tray
                // error.
                FileWriter w = new FileWriter( new File (PersonalFolder + File.separator + "TrayIconServidorC2kTareas.txt") );
                BufferedWriter bw= new BufferedWriter(w);
                PrintWriter wr = new PrintWriter(bw);
                wr.write("Error en Servidor a las " +new Date() +"->"+ e.getMessage());
                wr.close();
                bw.close();
            }catch(Exception ex){}
		}
		try {
			// Counts the starting process as the first client, so one "cerrar" alone stops a
			// server that nobody else joined.
			contadorSistemas ++;			
			serXml = new SerializacionXmlTareas();
			core = new Tareas(imprimirTraza);
			// These calls are made only to create each singleton before the first request arrives;
			// the returned instances are discarded.
			TablaExcepSingleton.getUnicaInstancia();
	        DocumentosSingleton.getUnicaInstancia();
	        DiccionarioSingleton.getUnicaInstancia();        
	        AllWebServices.getUnicaInstancia();
	        AllTareasSingleton.getUnicaInstancia();
		} catch (ExceptionPocoEsperada e) {
			if( e instanceof ExceptionPocoEsperada) {
	            try {
	                String PersonalFolder = System.getProperty("user.home");				
	                FileWriter w = new FileWriter( new File (PersonalFolder + File.separator + "ConstructorServidorC2kTareas.txt") );
	                BufferedWriter bw= new BufferedWriter(w);
	                PrintWriter wr = new PrintWriter(bw);
	                wr.write("Error en Servidor a las " +new Date() +"->"+ e.getClvError()+"->"+e.getInfoError() );
	                wr.close();
	                bw.close();
	            }catch(Exception ex){}
	        }
		}
	}

	/**
	 * Binds port 4000 and serves one connection at a time: accept, read one line, act on it, then
	 * close the socket in finally. An error inside one iteration is logged and the loop goes on.
	 * Only a bind or security failure, or the counter reaching zero, ends the process.
	 */
	public void run() {
		PrintWriter Pw = null;
		BufferedReader Br = null;
		try {
			bandera= true;		
			servidor = new ServerSocket(4000);
			while (bandera) {
				try {					
					System.out.println("Esperando Conexion");
					
					if(HayIcono){ 						
						cambiaStatus(true,"C2KtareasT.png","C2K Tareas Activo para "+contadorSistemas+" sistemas.");						
					}
										

					// Blocks until a client connects; no other connection is accepted while this
					// one is processed.
					this.socketServicio = this.servidor.accept();
					
					if(HayIcono) cambiaStatus(true,"C2KtareasT.png","C2K Tareas Procesando...");							

					Br = new BufferedReader(new InputStreamReader( this.socketServicio.getInputStream()  ));
					// Only the first line is read. If the client closes without sending one,
					// readLine returns null and trim throws; the inner catch logs this and finally
					// closes the socket.
					solicitud  = Br.readLine();					
					solicitud  = solicitud.trim();
					

					System.out.println("Procesando->"+solicitud);										

					if(solicitud.equals("ping")) {
						Pw = new PrintWriter(this.socketServicio.getOutputStream(), true);
						Pw.println("ok");
						Pw.close();
					}
					else if (solicitud.equals("cerrar")) {
						// Example: A starts the server (1) and B joins with "agregar" (2). B's
						// "cerrar" gives 1 and gets no reply, only a closed socket. A's "cerrar"
						// gives 0, receives "1|" and ends the loop.
						contadorSistemas --;
						if(contadorSistemas==0) {
							bandera = false;							
							Pw = new PrintWriter(this.socketServicio.getOutputStream(), true);
							Pw.println("1|");
							Pw.close();
						}						
					}
					else if (solicitud.equals("agregar")) {
						contadorSistemas ++;						
					}
					else{						
						Pw = new PrintWriter(this.socketServicio.getOutputStream(), true);
												
						try {							
							// A non-local peer or a missing file throws ExceptionPocoEsperada, so
							// it reaches the XML error reply below instead of the task code.
							if(!ServidorSocketMultiHilo.esConexionLocal(this.socketServicio))
								throw new ExceptionPocoEsperada(0, "Solo se atienden tareas de este equipo, no de " + this.socketServicio.getInetAddress());
							if(!new File(solicitud).exists())
								throw new ExceptionPocoEsperada(1060, solicitud, new Exception("El C2kTareas con ruta de ejecucion: "+ (new File("C2kTareas.jar").getAbsolutePath()) +" No encontro el archivo con ruta: "+ solicitud));						
							tarea = serXml.obtenerINTERFAZ(solicitud);
							
							Pw.println( core.procesaTarea(tarea, true, true));					
						}catch(Exception h) {	
							// An expected error reports its own number (1060 for a missing file)
							// and the attached cause's message when there is one. Any other
							// exception reports number 0 and is also logged with its stack trace.
							if(h instanceof ExceptionPocoEsperada) {
								ExceptionPocoEsperada p = (ExceptionPocoEsperada)h;								
								
								Pw.println ("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n"
									      +"<RESPUESTA>\n"
									      +"    <GENERAL>\n"
									      +"        <ERROR proceso=\"Servidor Socket\" numero=\""+ p.getClvError() +"\" ayuda=\"\">Ha ocurrido una Excepcion Poco Esperada: "+p.getInfoError()+", detalle: "+(p.getTrows()==null?p.getMessage():p.getTrows().getMessage())+"</ERROR>\n" 							      
									      +"    </GENERAL>\n"									      
									      +"</RESPUESTA>\n"
									      );
							}else {
								Pw.println ("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n"
									      +"<RESPUESTA>\n"
									      +"    <GENERAL>\n"
									      +"        <ERROR proceso=\"Servidor Socket\" numero=\"0\" ayuda=\"\">Ha ocurrido una Excepcion Inesperada, detalle: "+h.getMessage()+"</ERROR>\n" 							      
									      +"    </GENERAL>\n"									      
									      +"</RESPUESTA>\n"
									      );
								try {
					                String PersonalFolder = System.getProperty("user.home");				
					                FileWriter w = new FileWriter( new File (PersonalFolder + File.separator + "ServidorC2kTareasWhile.txt") );
					                BufferedWriter bw= new BufferedWriter(w);
					                PrintWriter wr = new PrintWriter(bw);
					                wr.write("Error en Servidor a las " +new Date() +"->"+ h.getMessage());
					                h.printStackTrace(wr);
					                wr.close();
					                bw.close();
					            }catch(Exception ex){}
							}
						}											
						
						Pw.close();
					}					
					Br.close();  
					// With bandera false, the listening socket is closed, the while condition
					// fails and control reaches System.exit.
					if(!bandera) this.servidor.close();
					tarea = null;
					// Nulling the writer stops the finally block of a later failed iteration from
					// closing a writer left over from this request.
					Pw = null;
					Br = null;
				} catch (Exception e) {
					try {
		                String PersonalFolder = System.getProperty("user.home");				
		                FileWriter w = new FileWriter( new File (PersonalFolder + File.separator + "ServidorC2kTareas.txt") );
		                BufferedWriter bw= new BufferedWriter(w);
		                PrintWriter wr = new PrintWriter(bw);
		                wr.write("Error en Servidor a las " +new Date() +"->"+ e.getMessage());
		                wr.close();
		                bw.close();
		            }catch(Exception ex){}
					e.printStackTrace();
				}finally{
					// Runs after success and failure alike, closing the client connection for each
					// request, then asks for garbage collection.
					if( null != Pw )  Pw.close();
					if( null != this.socketServicio )  this.socketServicio.close();
					System.gc();
					Runtime.getRuntime().gc();
				}
			}	
			System.exit(0);
		} catch (SecurityException | IOException e) {
			// BindException means another process already holds port 4000, so this one registers
			// with it through "agregar" and exits.
			if ( e instanceof BindException ){
				new ClienteSocket().ejecuta("agregar",4000);
				System.exit(0);
			}
			try {
                String PersonalFolder = System.getProperty("user.home");				
                FileWriter w = new FileWriter( new File (PersonalFolder + File.separator + "ConstructorServidorC2kTareas.txt") );
                BufferedWriter bw= new BufferedWriter(w);
                PrintWriter wr = new PrintWriter(bw);
                wr.write("Error en Servidor a las " +new Date() +"->"+ e.getMessage());
                wr.close();
                bw.close();
            }catch(Exception ex){}
			e.printStackTrace();
			System.exit(0);
		}
	}
	
	/**
	 * Sets the Exit item's enabled state, the tray image loaded from C2kTareas_lib under the
	 * working directory, and the tooltip. It needs icoEscritorio to be built, so run() checks
	 * HayIcono before calling it.
	 */
	private void cambiaStatus(boolean popupSalir, String imagen, String mensaje) {
		icoEscritorio.popup.salir.setEnabled(popupSalir);
		icoEscritorio.trayIcon.setImage(new ImageIcon("C2kTareas_lib"+File.separator+imagen).getImage());
		icoEscritorio.trayIcon.setToolTip(mensaje);
	}
}
