/*
 * Runs a control action on the C2KTareas service away from the Swing event thread while a progress
 * window shows each step. The constructor receives the panel, the progress window and an action
 * name. doInBackground maps the action to a ServiceControlS call. For APLICAR and ACEPTAR it
 * instead turns the panel's fields into Properties, saves them and restarts the service. Each
 * publish call reaches process on the event thread, and done reads the error flag to decide
 * whether to end the program.
 */
package com.c2k.gui;

import com.c2k.encripta.ChuyCifrado;
import com.c2k.utils.log.Bitacora;

import java.util.List;
import java.util.Properties;

import javax.swing.JOptionPane;
import javax.swing.SwingWorker;

/** La clase que trabaja en un hilo para realizar la tarea en el Panel de Control del Servicio
 *  
 *
 */
public class ServiceControlSwingWorker extends SwingWorker<Integer,String>{

	private String action;
	private ServiceControl panel;
	/**
	 * Set in doInBackground on any failure, including a failed save, and read by done to decide
	 * whether to exit.
	 */
	private boolean hayerror;
	private ServiceControlProgress progreso; 
	
	
	/** Crea el trabajador para la accion indicada
	 *  
	 * @param panel
	 * @param progreso
	 * @param action
	 */
	public ServiceControlSwingWorker(ServiceControl panel,ServiceControlProgress progreso,String action){
		super();
		this.action = action;
		this.panel = panel;
		this.progreso = progreso;
		hayerror = false;
	}
	
	
	/** Hace el trabajo pesado en un Hilo separado
	 *  
	 */
	protected Integer doInBackground() throws Exception {
		
		setProgress(0);
		
		// This check ignores case, so the window appears at once for service actions; for aceptar
		// and cancelar it stays hidden here, and ACEPTAR shows it later only when there are
		// changes.
		if(!this.action.equalsIgnoreCase("aceptar") && !this.action.equalsIgnoreCase("cancelar")){
			progreso.setVisible(true);
		}
		
		
		try{
			ServiceControlS service = new ServiceControlS();
			panel.desHabilitarBotones();
			
			Bitacora.escribeLog("back() esta en el hilo "+Thread.currentThread().getName()+" y La accion es: "+this.action);
			publish("Comenzando a realizar la tarea: "+this.action);
			
			// An interrupt throws InterruptedException, which the outer catch turns into an error
			// message instead of running the action.
			failInterrupted();
			
			// Labels must match exactly in uppercase; any other name, lowercase text included,
			// falls to default and only the progress steps run.
			switch (this.action) {
			case "INICIAR":
				publish("Inciando el servicio de C2KTareas...");
				service.startC2KService();
				publish("Servicio iniciado");
				break;
			case "PAUSAR":
				publish("Pausando el servicio de C2KTareas...");
				service.pauseService();
				publish("El servicio se pauso");
				break;
			case "REANUDAR":
				publish("Reanudando el servicio de C2KTareas...");
				service.resumeService();
				publish("Servicio reanudado");
				break;
			case	"REINICIAR":
				publish("Reiniciando el servicio de C2KTareas...");
				service.restartService();
				publish("Se reinicio el servicio");
				break;
			case "DETENER":
				publish("Deteniendo el servicio de C2KTareas...");
				service.stopC2KService();
				publish("Servicio detenido");
				break;
			case "APLICAR":
			case "ACEPTAR":
				publish("Aplicando los cambios...");
				if ( panel.isHaycambio() ){
					
					progreso.setVisible(true);
					
					Properties configuracion = new Properties();
					String log = "";
					String identar = "";
					String replace = "";
					String cuentauser = "";
					String modoArranque = "";
					String passuser = "";
					
					log = panel.getRdbtnSi().isSelected() ? "SI" : "NO";
					identar = panel.getRadioButtonIdentSi().isSelected() ? "SI" : "NO";
					replace = panel.getRadioButtonReplSi().isSelected() ? "True" : "False" ;

					cuentauser = panel.getTxtcuentausuario().getText() == null ?"": panel.getTxtcuentausuario().getText() ;
					passuser = panel.getPasscuentausuario().getPassword() == null ? "" : new String(panel.getPasscuentausuario().getPassword());
					
					
					// The service gets the plain account and password, while the saved properties
					// get the encrypted forms; empty values are stored empty.
					service.setNewcuentauser(cuentauser);
					service.setNewpasswordcuentauser(passuser);
					
					if( !cuentauser.isEmpty() ){
						cuentauser = new ChuyCifrado().EDC2K2(cuentauser, true);
					}
					
					if( !passuser.isEmpty() ){
						passuser = new ChuyCifrado().EDC2K2(passuser, true);
					}					
					

					// Indexes 0 to 2 pick the start mode; any other index, such as -1 with no
					// selection, leaves it empty.
					switch (panel.getComboBox().getSelectedIndex()) {
					case 0:
						modoArranque = "Deshabilitado";
						break;
					case 1:
						modoArranque = "Automatico";
						break;
					case 2:
						modoArranque = "Manual";
						break;
					default:
						break;
					}

					configuracion.setProperty("modoArranque", modoArranque);
					configuracion.setProperty("Puerto", panel.getTextField().getText().trim());
					configuracion.setProperty("UsarLog", log);
					configuracion.setProperty("Identar", identar);
					configuracion.setProperty("Remplazainterfaz", replace);
					configuracion.setProperty("CuentaC2K", cuentauser);
					configuracion.setProperty("C2K", passuser);

					try {
						service.guardar(configuracion);
						publish("Configuracion guardada correctamente");
					} catch (Exception f) {
						progreso.setVisible(false);
						JOptionPane.showMessageDialog(panel, f.getMessage());
						hayerror = true;
					}
					
					if (!hayerror) {
						panel.cambio(false);
						service.restartService();
					}
				}				
				
				break;
			default:
				break;
			}
			setProgress(50);
			failInterrupted();
			publish("Tarea completa");
			setProgress(100);
		}
		catch (Exception e) {
		   hayerror = true;
		   publish("OCURRIO UN ERROR AL EJECUTAR LA OPERACION DESDE EL PANEL DE CONTROL DEL C2K TAREAS");
		   publish(e.getMessage());
		}
		// Returns 100 after a full run, otherwise the last progress set: 0 if an action threw, 50
		// if the second interrupt check failed.
		return this.getProgress();
	}
	
	/** Muestra en la ventana de progreso y en la bitacora cada mensaje publicado
	 *  
	 */
	protected void process(List<String> chuncks){
		int i = 0;
		
		// The bar shows a share of the current batch only, so four messages give 25, 50, 75, 100,
		// and the label keeps the last one.
		for (String chunck : chuncks) {
			//Actualiza el contador de procesados
			progreso.getProgressBar().setValue(((i + 1) * 100) / chuncks.size());
			//actualiza la etiqueta con el mensaje
			progreso.getLblNewLabel().setText(chunck);
			
			Bitacora.escribeLog(chunck);
			
			i++;
		}
	}
	
	/** Una vez terminado el trabajo pesado oculta el progreso, refresca el panel y sale si se acepto sin errores
	 *  
	 */
	protected void done(){
		progreso.setVisible(false);
		
		panel.refresh();
		
		// The match is exact and case-sensitive, and System.exit ends the whole JVM with status 0.
		if(this.action.equals("ACEPTAR") && !hayerror ){
			System.exit(0);
		}
		
	}
	
	/**
	 * Reads the interrupt flag without clearing it.
	 */
	private static void failInterrupted() throws InterruptedException {
		if (Thread.currentThread().isInterrupted())
			throw new InterruptedException("Se interrumpió el proceso..");
	}


	public String getAction() {
		return action;
	}


	public void setAction(String action) {
		this.action = action;
	}

}
