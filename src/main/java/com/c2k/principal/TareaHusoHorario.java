/*
 * Asks a remote time-zone web service for the date tied to a postal code and stores it in the
 * response that construyeIni renders. ejecutaInterfaz validates the postal code, calls the service
 * proxy, parses the JSON reply with Gson, and then either fills the response data or records a
 * general error. Only the success path calls construyeIni. The task name is a static field that
 * each constructor call overwrites, so all instances share it.
 */
package com.c2k.principal;

import com.c2k.core.BarraProgreso;
import com.c2k.data.DataGenerar;
import com.c2k.exceptiones.ArmaMsjException;
import com.c2k.interfaz.respuesta.RESPUESTA;
import com.c2k.utils.log.Bitacora;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import control2000.husoshorarios.RespuestaWS;
import control2000.husoshorarios.SyncHCPProxy;

import java.rmi.RemoteException;

public class TareaHusoHorario extends ImplementsTarCom{
	private boolean imprimirTraza;
	private DataGenerar tarea;
	private RESPUESTA respuesta;	
	private static String nombreTarea;
	private BarraProgreso dialog;
	
	public TareaHusoHorario(DataGenerar tarea, boolean impirmirTraza){
		this.imprimirTraza = impirmirTraza;
		this.tarea = tarea;
		this.respuesta = new RESPUESTA();
		TareaHusoHorario.nombreTarea = "Huso Horario";
		this.dialog = null;
	}
	
	@Override
	public void validaInterfaz() {
		// A null or empty postal code fails here, and ejecutaInterfaz catches the
		// IllegalArgumentException and turns it into a general error.
		if(tarea.getCp() == null || tarea.getCp().isEmpty()) 
			throw new IllegalArgumentException("No se detectó un código postal en la interfaz. Valor recibido: "+tarea.getCp());
	}

	@Override
	public void ejecutaInterfaz() {
		Bitacora.escribeLog("[TareaHusoHorario] -> Validando interfaz...");
		try {
			validaInterfaz();
			SyncHCPProxy proxy =  new SyncHCPProxy();
			Bitacora.escribeLog("[TareaHusoHorario] -> Ejecutando WS de HusoHorario...");
			// Only the postal code is sent; the other seven arguments are passed as null.
			String json = proxy.sncrHoraCP(tarea.getCp(), null, null, null, null, null, null, null);
			Bitacora.escribeLog("[TareaHusoHorario] -> Se obtuvo una respuesta del WS");
			
			Gson gson = new GsonBuilder().create();
			RespuestaWS res = gson.fromJson(json, RespuestaWS.class);
			
			// The reply's error flag picks the branch: false stores the returned value as the
			// time-zone date and builds the INI, while true copies the service message into the
			// general error with code 0.
			if (!res.getERROR().isError()) {
                RESPUESTA.DATA data=new RESPUESTA.DATA();
                data.setFechaHusoHorario(res.getRESPUESTA());
                this.respuesta.setDATA(data);
                construyeIni();
            } else {
                this.respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(
                		0,
                		res.getERROR().getMensaje(),
                		nombreTarea + " Excepcion Controlada"));
            }
		}catch(RemoteException e) {
			// A failure to reach the service is replaced by a fixed user-facing message, and the
			// exception itself only goes to standard output. Other runtime failures, such as a
			// Gson parse error, are not caught in this method and reach the caller.
			String error = "No fue posible comunicarse con el servicio de Husos Horarios para asignar la fecha del comprobante, asegurese de tener conexión a internet y permisos de seguridad.";
			System.out.println("ERROR REMOTO EN HUSO HORARIO:");
			System.out.println(e);
			this.respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(
					0, 
					error, 
					nombreTarea + " Excepcion WSDL"));
		}catch(IllegalArgumentException e){
			this.respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(
					0, 
					e.getMessage(),
					nombreTarea + " Excepcion controlada"));
		}
	}
	
	@Override
	public String construyeIni() {
		return construyeIni(respuesta);
	}

	public DataGenerar getTarea() {
		return tarea;
	}

	public void setTarea(DataGenerar tarea) {
		this.tarea = tarea;
	}

	public RESPUESTA getRespuesta() {
		return respuesta;
	}

	public void setRespuesta(RESPUESTA respuesta) {
		this.respuesta = respuesta;
	}

	public static String getNombreTarea() {
		return nombreTarea;
	}

	public static void setNombreTarea(String nombreTarea) {
		TareaHusoHorario.nombreTarea = nombreTarea;
	}

	public BarraProgreso getDialog() {
		return dialog;
	}

	public void setDialog(BarraProgreso dialog) {
		this.dialog = dialog;
	}
}
