/*
 * Runs a local server whose main socket mostly hands out work: "test" gets a free port from
 * ManagerConexion, replies "1|<port>" and starts a Peticion thread for that port. Liveness and the
 * shared client count are handled by "ping", "agregar", "cerrar" and "cerrar2". The constructor
 * reads the port and version data, binds the socket, and then sets up the tray icon and contexts.
 * If binding fails, it sends "agregar" to the process holding the port and exits. run() accepts
 * connections until bandera is cleared, then exits the JVM.
 */
package com.c2k.core;

import com.c2k.barraTareas.IconoBarraTareas;
import com.c2k.contextos.AllTareasSingleton;
import com.c2k.contextos.AllWebServices;
import com.c2k.contextos.DatosSingleton;
import com.c2k.contextos.DiccionarioSingleton;
import com.c2k.contextos.DocumentosSingleton;
import com.c2k.contextos.TablaExcepSingleton;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.utils.log.Bitacora;
import com.talrerel.C2KProperties;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.BindException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class ServidorSocketMultiHilo extends Thread {

	private ServerSocket servidor;

	private Socket socketServicio = null;

	private boolean bandera = true;

	private String solicitud = "";
	private boolean imprimirTraza;

	/**
	 * Default port, replaced by C2KProperties' configured port when reading the properties
	 * succeeds.
	 */
	private int port = 4000;

	/**
	 * Clients sharing this server: set to 1 by the constructor, raised by "agregar" and lowered by
	 * "cerrar".
	 */
	private int contadorSistemas = 0;

	String c2kversion = "";
	String c2kreleased = "";
	Properties p;

	/**
	 * When true, the counter reaching zero still replies "1|" but leaves the server running.
	 */
	boolean autorun = false;

	private C2KProperties c2kp = new C2KProperties();
	
	private boolean isroto = false;	

	private static IconoBarraTareas icoEscritorio;
	private boolean HayIcono = true;

	public ServidorSocketMultiHilo(boolean imprimirTraza, boolean autorun) {

		this.autorun = autorun;

		try {
			// A failure anywhere in this block is only logged; fields not yet assigned keep their
			// defaults, such as port 4000.
			p = c2kp.getProp();

			c2kversion = DatosSingleton.getUnicaInstancia().getVersionC2KTareas();
			c2kreleased = DatosSingleton.getUnicaInstancia().getNumeroControl();

			port = c2kp.getPuerto();

			Bitacora.escribeLog( 
					"Me invocaron estoy apunto de levantar el servidor en el puerto->"+this.port+
					" soy->"+this
			);
		} catch (Exception e) {
			Bitacora.escribeLog( 
					"Hubo excepcion en el properties del puerto soy->"+this+
					" el error->"+e.toString()
			);
		} 


		try {
			// Binding happens before the tray icon and contexts are created, so a duplicate
			// process detects the taken port without building them.
			servidor = new ServerSocket( this.port );

			Bitacora.escribeLog( 
					"Si logre obtener el puerto->"+this.port+
					" soy->"+this
			);
		} catch (Exception e) {

			bandera = false;
			
			Bitacora.escribeLog( 
					"NO logre obtener el puerto->"+this.port+
					" soy->"+this+
					" traza->"+e.toString()
			);

			// Raises the count of the server that owns the port, so this process becomes one of
			// its clients before exiting.
			new ClienteSocket().ejecuta("agregar", this.port);

			Bitacora.escribeLog( 
					"ya intente agregar sumar uno al contador del c2ktareas que si tiene el puerto, ahora ejecutare: System.exit(0); soy->"+this 
			);							

			System.exit(0);

			return; // esto es para que estos no se ejecuten
		}


		try {
			this.imprimirTraza = imprimirTraza;
			// A failure here clears HayIcono in the catch below, and run() then skips every status
			// update.
			icoEscritorio = new IconoBarraTareas();			
			icoEscritorio.popup.setEnabled(false);			
			cambiaStatus(false,"C2KtareasTbc.png","C2KTareas (CT) \nVersión:"+c2kversion+" NC:"+c2kreleased+"\nConfigurando...........");
			icoEscritorio.popup.salir.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.exit(0);
				}
			});			
			icoEscritorio.popup.setEnabled(true);			
		} catch (Exception e) {
			HayIcono = false;
			try {
				String PersonalFolder = System.getProperty("user.home");				
				FileWriter w = new FileWriter( new File (PersonalFolder + File.separator + "TrayIconServidorC2kTareas.txt") );
				BufferedWriter bw= new BufferedWriter(w);
				PrintWriter wr = new PrintWriter(bw);
				wr.write("Error en Servidor a las " +new Date() +"->"+ e.getMessage());
				wr.close();
				bw.close();

				Bitacora.escribeError( "OCURRIO UN ERROR AL ESCRIBIR LA BITACORA DE ERROR NATIVA: " );
				Bitacora.escribeError( e.getMessage() );
			}catch(Exception ex){
				Bitacora.escribeError( e.getMessage() );
			}
		}
		try {
			// Counts the starting process as the first client.
			contadorSistemas ++;

			TablaExcepSingleton.getUnicaInstancia();
			DocumentosSingleton.getUnicaInstancia();
			DiccionarioSingleton.getUnicaInstancia();        
			AllWebServices.getUnicaInstancia();
			AllTareasSingleton.getUnicaInstancia();

			System.out.println("constructor ServidorSocket");
			Bitacora.escribeLog( "Entrando al constructor del ServidorSocket" );
		} catch (ExceptionPocoEsperada e) {
			try {
				String PersonalFolder = System.getProperty("user.home");				
				FileWriter w = new FileWriter( new File (PersonalFolder + File.separator + "ConstructorServidorC2kTareas.txt") );
				BufferedWriter bw= new BufferedWriter(w);
				PrintWriter wr = new PrintWriter(bw);
				wr.write("Error en Servidor a las " +new Date() +"->"+ e.getClvError()+"->"+e.getInfoError() );
				wr.close();
				bw.close();

				Bitacora.escribeError( "OCURRIO UN ERROR AL LEVANTAR EL SERVIDOR SOCKET DEL C2KTAREAS:" );
				Bitacora.escribeError( e.toString() );
			}catch(Exception ex){}
		}
	}

	/**
	 * First checks whether the host runs a server OS, then serves one connection per iteration:
	 * accept, read one line, dispatch on keywords, close. An error in one iteration is logged and
	 * the loop goes on.
	 */
	public void run() {
		PrintWriter Pw = null;
		BufferedReader Br = null;

		boolean TerminalServ = false;
		try{
			// An OS name containing one of these years or "server" sets TerminalServ, and then
			// "cerrar" can never stop the server.
			String os = System.getProperty( "os.name" ).toLowerCase();

			if( null == os ) os = "";

			if( os.contains( "2003" ) || os.contains( "2008" ) || os.contains( "2012" ) || os.contains( "2016" ) || os.contains( "server" )  ){ //terminal
				TerminalServ = true;
			}
		}catch( Exception e ){
			Bitacora.escribeError( e.toString() );
		}


		try {
			while (bandera) {
				try {					
					System.out.println("Puerto "+this.port+"->Esperando Conexion");
					Bitacora.escribeLog(
							"Puerto "+this.port+"->Esperando Conexion" 
					);

					if(HayIcono){ 						
						cambiaStatus(true,"C2KtareasT.png","C2KTareas (CT) \nVersión:"+c2kversion+" NC:"+c2kreleased+"\nActivo");
					}					

					// Blocks until a client connects; connections are handled strictly one after
					// another.
					this.socketServicio = this.servidor.accept();

					if(HayIcono) cambiaStatus(true,"C2KtareasT.png","C2KTareas (CT) \nVersión:"+c2kversion+" NC:"+c2kreleased+"\nProcesando...");							

					Br = new BufferedReader(new InputStreamReader( this.socketServicio.getInputStream()  ));
					// A client that sends no line makes readLine return null; trim then throws,
					// the catch logs it and finally closes the socket.
					solicitud  = Br.readLine();					
					solicitud  = solicitud.trim();

					System.out.println("Puerto "+this.port+"->Procesando->"+solicitud);
					Bitacora.escribeLog(
							"Puerto "+this.port+"->Procesando->"+solicitud
					);

					// Dispatch uses contains and takes the first match in this order, so a line
					// with several keywords goes to the earliest one. Because "cerrar2" also
					// contains "cerrar", the next test must exclude it.
					if(solicitud.contains("ping")) {
						Pw = new PrintWriter(this.socketServicio.getOutputStream(), true);
						Pw.println("ok");
						Pw.close();
					}
					else if (solicitud.contains("cerrar") && !solicitud.contains("cerrar2")) {
						contadorSistemas --;
						// A reply comes only from this branch: going from 2 to 1, or reaching 0 on
						// a server OS, leaves the client with just a closed socket. With autorun,
						// reaching 0 still sends "1|" but keeps the loop running.
						if((contadorSistemas==0) && !TerminalServ) {
							if(!this.autorun) bandera = false;							
							Pw = new PrintWriter(this.socketServicio.getOutputStream(), true);
							Pw.println("1|");
							Pw.close();
						}						
					}
					else if (solicitud.contains("cerrar2")) { // cierre forzoso, sin importar contador ni autorun
						// The forced stop ignores the counter, autorun and OS check, but acts only
						// for peers on this machine; a remote "cerrar2" gets no reply.
						if (esConexionLocal(this.socketServicio)) {
							bandera = false;							
							Pw = new PrintWriter(this.socketServicio.getOutputStream(), true);
							Pw.println("1|");
							Pw.close();											
						}
					}
					else if (solicitud.contains("agregar")) {
						contadorSistemas ++;						
					}
					else if (solicitud.contains("test")) {
						
						if( isroto ){
							JOptionPane.showMessageDialog(null,"ADVERTENCIA. Este CT NO es distribuible ya que se esta provocando un ciclo de 10 minutos. ", "C2KTareas",JOptionPane.WARNING_MESSAGE);	
							
							Calendar cal = Calendar.getInstance();
							cal.add(Calendar.MINUTE, 10);
							
							Calendar cal2 = Calendar.getInstance();							
														
							
							while (cal2.before(cal)) {							
								cal2 = Calendar.getInstance();
								DateFormat d = new SimpleDateFormat("dd-MM-YYYY HH:mm:ss");
								d.format(cal2.getTime());
							}
							
						}
						System.out.println("Puerto "+this.port+"->Solicitando puerto ");

						Bitacora.escribeLog(
								"Puerto "+this.port+"->Solicitando puerto "
						);						

						//Sumamos y obtenemos un puerto disponible
						int puerto = ManagerConexion.getSingletonObject().setGetPuertoLibre(0, this.port);

						//Ejecutamos un hilo con el puerto que nos dieron
						Peticion hilo = new Peticion(puerto, this.imprimirTraza);									
						
						// The port is sent before postConstructor and start run, so the reply does
						// not wait on the new thread's setup.
						Pw = new PrintWriter(this.socketServicio.getOutputStream(), true);
						Pw.println("1|"+puerto);
						Pw.close();
						
						System.out.println("Puerto "+this.port+"->Devolviendo puerto->"+puerto);
						Bitacora.escribeLog(
								"Puerto "+this.port+"->Devolviendo puerto->"+puerto
						);
						
						//inicializamos el hilo de peticiones
						hilo.postConstructor();
						hilo.start();
					}	

					Br.close();  
					// Closing the listening socket once bandera is false ends the loop and leads
					// to System.exit.
					if(!bandera) this.servidor.close();							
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

						Bitacora.escribeError( e.getMessage() );
					}catch(Exception ex){}
					e.printStackTrace();
				}finally{
					// Closes the client connection whether the request succeeded or failed, then
					// asks for garbage collection.
					if( null != Pw )  Pw.close();
					if( null != this.socketServicio )  this.socketServicio.close();
					System.gc();
					Runtime.getRuntime().gc();
				}
			}	
			// Reached only after a "cerrar" or "cerrar2" cleared bandera.
			System.exit(0);
		} catch (Exception e) {
			e.printStackTrace();
			
			Bitacora.escribeLog( 
					"NO logre obtener el puerto->"+this.port+
					" soy->"+this+
					" traza->"+e.toString()
			);			
			
			// A BindException is handled like the constructor's bind failure: register with the
			// port's owner and exit.
			if ( e instanceof BindException ){
				new ClienteSocket().ejecuta("agregar",this.port);
				
				Bitacora.escribeLog( 
						"ya infique agregar ahora ejecutare: System.exit(0); soy->"+this 
				);							
				
				System.exit(0);

				return; // esto es para que estos no se ejecuten
			}
			// Any other exception that escapes the loop is written to a home-folder file, and the
			// process then exits.
			try {
				String PersonalFolder = System.getProperty("user.home");				
				FileWriter w = new FileWriter( new File (PersonalFolder + File.separator + "ConstructorServidorC2kTareas.txt") );
				BufferedWriter bw= new BufferedWriter(w);
				PrintWriter wr = new PrintWriter(bw);
				wr.write("Error en Servidor a las " +new Date() +"->"+ e.getMessage());
				wr.close();
				bw.close();
			}catch(Exception ex){}
			System.exit(0);
		}
	}

	/**
	 * True for loopback addresses and for any address assigned to one of this machine's network
	 * interfaces, so a connection made to the host's own LAN address also counts as local. Any
	 * exception, including one from a null address, yields false. ServidorSocket also uses this
	 * check.
	 */
	static boolean esConexionLocal(Socket s) {
		try {
			InetAddress dir = s.getInetAddress();
			return dir.isLoopbackAddress() || NetworkInterface.getByInetAddress(dir) != null;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Same tray update as in ServidorSocket; run() calls it only when HayIcono is true.
	 */
	private void cambiaStatus(boolean popupSalir, String imagen, String mensaje) {
		icoEscritorio.popup.salir.setEnabled(popupSalir);
		icoEscritorio.trayIcon.setImage(new ImageIcon("C2kTareas_lib"+File.separator+imagen).getImage());
		icoEscritorio.trayIcon.setToolTip(mensaje);
	}
}
