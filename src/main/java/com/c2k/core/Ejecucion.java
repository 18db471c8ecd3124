/*
 * Chooses and runs one operating mode from the command-line arguments, after configuring logging.
 * The second argument picks a mode: start a single- or multi-threaded socket server, send a
 * message through a client socket, run a test, process a task XML in-process, or open a window.
 * With one argument, the task XML at args[0] is processed directly. With none, either the newest
 * file under InterfazC2kTareas is processed or the version window is shown. Failures are printed
 * to standard output as an XML RESPUESTA document, and getLastModified shares the static
 * lastModifiedDate across its recursive calls.
 */
package com.c2k.core;

import com.c2k.contextos.DatosSingleton;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.gui.ServiceControl;
import com.c2k.interfaz.INTERFAZ;
import com.c2k.serilizacion.SerializacionXmlTareas;
import com.c2k.utils.log.Bitacora;
import com.c2k.utils.util.C2KUtilConstantes;
import com.c2k.utils.util.LogConfiguration;
import com.talrerel.C2KProperties;

import java.awt.EventQueue;
import java.io.File;
import java.io.IOException;

import pruebas.PruebasProxy;

/**
 * Esta es la clase principal del sistema
 */
public class Ejecucion {
	

	/**
	 * Newest modification time seen so far by getLastModified, where zero means no file seen yet;
	 * being static, every recursive call into a subdirectory compares against the same value.
	 */
	public static long lastModifiedDate = 0;
	
	/**
	 * Main()
	 * @param args - requiere el path del InterfazC2kTareas.xml
	 */
	public static void main(String[] args) {
		try {
			// Logging is configured before any branch because most branches write to Bitacora;
			// whether logs are used comes from C2KProperties.
			LogConfiguration conf = new LogConfiguration(false, C2KUtilConstantes.LOG_FORMATS.DD_MM_YYYY_HH_mm_ss, "C2KLogs", "c2k_log", "c2k_err", (new C2KProperties()).isUsarlog());
			Bitacora.setConfig(conf);
			Bitacora.configure();
			// args[1] is matched with exact string equality, so a value such as "01" matches no
			// branch and nothing runs.
			if(args.length >= 1){
				if(args.length >= 2){
					if(args[1].equals("1")){/** INICIAR EL SERVIDO/LISTENER SIN TRAZA DE EVENTOS*/
						try{
							// Mode 1 starts the single-threaded server without event tracing; mode
							// 2 below starts it with tracing.
							new ServidorSocket(false).start();
						}catch (Exception e) {
							e.printStackTrace();
						}
					}else if(args[1].equals("2")){ /** INICIAR EL SERVIDO CON TRAZA DE EVENTOS*/
						try {
							new ServidorSocket(true).start();
						} catch (Exception e) {
						}
					}else if(args[1].equals("3")){
						// Mode 3 sends args[0] as the message to port 4000 and prints the reply.
						String respuesta = new ClienteSocket().ejecuta(args[0], 4000);
						System.out.println(respuesta);
					}else if (args[1].equals("4")){
						try {
							new PruebasProxy().ejecutaPrueba();
						} catch (IOException e1) {
							e1.printStackTrace();
						}
					}else if (args[1].equals("5")){
						try{
							Bitacora.escribeLog("EJECUCION ---  >>> EJECUTANDO OBTENER INTERFAZ...");
							// Mode 5 deserializes the task file at args[0] and processes it in
							// this process instead of through a server, printing the result.
							INTERFAZ tarea  = new SerializacionXmlTareas().obtenerINTERFAZ(args[0]);
							Bitacora.escribeLog("EJECUCION - INTERFAZ ---  >>> "+tarea.toString());
							String respuesta = new Tareas(false).procesaTarea(tarea, false,false);
							System.out.println(respuesta);
						}catch (Exception e1){
							e1.printStackTrace();
						}
					}else if(args[1].equals("6")){	// INICIAR EL SERVIDO SIN TRAZA Y MULTIHILOS
						
						try{
							Bitacora.escribeLog("EJECUCION ---  >>> INICIANDO EL SERVIDOR SOCKET MULTIHILO SIN TRAZA...");
							// Modes 6, 7 and 10 differ only in the ServidorSocketMultiHilo flags:
							// (false,false), (true,false) and (false,true), where the first flag
							// is the trace setting used by modes 1 and 2.
							new ServidorSocketMultiHilo(false,false).start();
							Bitacora.escribeLog("EJECUCION ---  >>> SERVIDOR SOCKET MULTIHILO SIN TRAZA...OK" );
						}catch (Exception e){
							e.printStackTrace();
							Bitacora.escribeError(e.toString());
						}
						
					}else if(args[1].equals("7")){	// INICIAR EL SERVIDO CON TRAZA PERO MULTIHILO
						try {
							Bitacora.escribeLog("EJECUCION ---  >>> INICIANDO EL SERVIDOR SOCKET CON TRAZA MULTIHILO...");
							new ServidorSocketMultiHilo(true,false).start();
							Bitacora.escribeLog("EJECUCION ---  >>> SERVIDOR SOCKET CON TRAZA MULTIHILO...OK" );
						} catch (Exception e) {
							e.printStackTrace();
						}
						
					}else if(args[1].equals("8")){	// ENVIA SEÑAL DE EJECUCION FINAL AL HILO QUE ESTA EJECUTANDO TAREAS
						try{
							// Mode 8 takes the port from C2KProperties. "cerrar" is forwarded as
							// is; any other value first sends "test", and a reply such as "1|5001"
							// gives the port for the real request.
							int port = (new C2KProperties()).getPuerto();
							if(args[0].equals("cerrar")){
								String respuesta = (new ClienteSocket()).ejecuta("cerrar",port);
								System.out.println(respuesta);
							}else{
								String respuesta = (new ClienteSocket()).ejecuta("test",port);
								Bitacora.escribeLog("RESPUESTA SOCKET 1>>> "+respuesta);
									System.out.println(respuesta);
									if(respuesta.startsWith("1|")){
										// The real request is args[0]+"|"+args[2], so args
										// ["run","8","x"] sends "run|x" to port 5001. A
										// non-numeric remainder makes new Integer throw, which the
										// catch below prints.
										String tp = (new ClienteSocket()).ejecuta(args[0]+"|"+args[2], new Integer(respuesta.replace("1|", "")));
										Bitacora.escribeLog("RESPUESTA SOCKET FINAL >>> "+tp);
										System.out.println(tp);
									}else{
										Bitacora.escribeError("EJECUCION ---  >>> RESPUESTA DEL ARGUMENTO '8': "+respuesta);
									}
							}
						}catch (Exception e){
							e.printStackTrace();
						}
					}else if(args[1].equals("9")){	/** Muestra la versión del JAR en una ventana */
						
				        	// The window is built through invokeLater so the Swing frame is
				        	// created on the event dispatch thread.
				        	java.awt.EventQueue.invokeLater(new Runnable() {
				            public void run() {
				                try {
				                    C2kTareasVersion frame = new C2kTareasVersion();
				                    frame.setVisible(true);
				                } catch (Exception e) {
				                    e.printStackTrace();
				                }
				            }
				        });
				        
					}else if(args[1].equals("10")){	// INICIAR EL SERVIDOR PROGRAMADOR EN MODO AUTOARRANQUE
						try{
							Bitacora.escribeLog("EJECUCION ---  >>> INICIANDO EL SERVIDOR AUTOARRANQUE...");
							(new ServidorSocketMultiHilo(false,true)).start();
							Bitacora.escribeLog("EJECUCION ---  >>> SERVIDOR AUTOARRANQUE...OK" );
						}catch (Exception e){
							e.printStackTrace();
							Bitacora.escribeError(e.toString());
						}
						
					}else if(args[1].equals("11")){	/** Ejecuta la ventana para programar autoarranque manualmente*/
						// Mode 11 hands control to ServiceControl.main with null arguments.
						ServiceControl.main(null);
					}else if(args[1].equals("versionJAR")){ /** INVOCANDO LA CONFIGURACION DEL PANEL C2K */ 
									
					    // The three values are joined with "~" on standard output, giving a line
					    // shaped like version~control~date.
					    String version =  DatosSingleton.getUnicaInstancia().getVersionC2KTareas();
					    String nc       =  DatosSingleton.getUnicaInstancia().getNumeroControl();
					    String fecha   =  DatosSingleton.getUnicaInstancia().getFechaC2KTareas();
						Bitacora.escribeLog("SE LLAMO LA CONFIGURACIÓN DEL PANEL C2K ->" +version+"~"+nc+"~"+fecha+"<-");
						System.out.println(version+"~"+nc+"~"+fecha);
					   
					}
				}else{
					// With exactly one argument, args[0] is treated as the task XML path and
					// processed like mode 5.
					INTERFAZ tarea  = new SerializacionXmlTareas().obtenerINTERFAZ(args[0]);
					String res = "DEFAULT...";
					res = new Tareas(false).procesaTarea(tarea,false,false);
				}
			}else{
				// The absolute path of the relative name "mava.txt" reveals the working directory,
				// and the file does not need to exist; that directory decides between processing
				// the newest task file and showing the version window.
				File archivo = new File("mava.txt");
				String path = archivo.getAbsolutePath();
	        	if(path.contains("C:\\Users\\usuario.ejemplo\\Documents\\Workspaces\\Workspace Dev\\Eclipse\\Workspace C2K Tareas")){
		        	File InterfazC2kTareas = getLastModified("InterfazC2kTareas");
		        	String nombre = InterfazC2kTareas.getAbsolutePath();
		        	INTERFAZ tarea  = new SerializacionXmlTareas().obtenerINTERFAZ(nombre);
					String respuesta = new Tareas(true).procesaTarea(tarea,false,false);
					System.out.println(respuesta);
					
	        	}else{
	        		
	        		 	java.awt.EventQueue.invokeLater(new Runnable() {
				            public void run() {
				                try {
				                    C2kTareasVersion frame = new C2kTareasVersion();
				                    frame.setVisible(true);
				                } catch (Exception e) {
				                    e.printStackTrace();
				                }
				            }
				        });
	        	}
			}    
		}catch (ExceptionPocoEsperada e) {
        	// The wrapped throwable from getTrows supplies the message placed in the XML error, so
        	// callers still receive XML on failure.
        	e.getTrows().printStackTrace();
        	String xmlError = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n"+
				"<RESPUESTA>\n"+
				"    <GENERAL>\n"+
				"        <ERROR proceso=\"Despachador de Tareas\" numero=\"" + 0 +"\" " +
				"ayuda=\""+"" +"\">No se encuentra el archivo: InterfazC2kTareas.xml, detalle: "+
				e.getTrows().getMessage()+"</ERROR>\n"+
				"    </GENERAL>\n"+
				"</RESPUESTA>\n";
        	System.out.println(xmlError);
		}catch (Exception e) {
        	// Any other exception produces the same XML shape with numero 0 and an empty ayuda,
        	// whichever step threw it.
        	String xmlError = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n"+
				"<RESPUESTA>\n"+
				"    <GENERAL>\n"+
				"        <ERROR proceso=\"Despachador de Tareas\" numero=\"" + 0 +"\" " +
				"ayuda=\""+"" +"\">No se pudo generar la configuración de C2KLogs, detalle: "+
				e.getMessage()+"</ERROR>\n"+
				"    </GENERAL>\n"+
				"</RESPUESTA>\n";
        	System.out.println(xmlError);
		}
	}
	
	
	/**
	 * Walks the directory tree depth first and returns the file whose modification time is
	 * highest, comparing against the shared lastModifiedDate.
	 */
	public static File getLastModified(String path) {  
	
		   File lastFile = null;  
		
	    // Create a file object with the input path  
	    File directory = new File(path);  
	  
	    // Get all the files from a directory  
	    File[] fList = directory.listFiles ( );  
	  
	    // checking if no items in the path  
	    if ( fList.length == 0 ) {  
	        // A directory with no entries yields null.
	        return lastFile;  
	    }  
	  
	    for ( File file : fList ) {  
	        if ( file.isDirectory ( ) ) {  
	            lastFile = getLastModified ( file.getAbsolutePath ( ) );  
	  
	        } else if ( lastModifiedDate == 0 ) {  
	            // The first file seen sets the starting timestamp.
	            lastModifiedDate = file.lastModified ( );  
	            lastFile = file;  
	  
	        } else if ( file.lastModified ( ) >= lastModifiedDate ) {  
	            lastModifiedDate = file.lastModified ( );  
	            lastFile = file;  
	        }  
	    }  
	    return lastFile;  
	}  
}
