/*
 * Registers a client's set of RFCs with a remote service through BlackListClient and records the
 * outcome in a RESPUESTAALTARFC. ejecutaInterfaz first checks the task's ALTARFC data, builds the
 * request with genAltaRFC, and sends it. It then copies any general error and each per-RFC error
 * cause into the response. construyeIni must run after ejecutaInterfaz to serialize that filled-in
 * response, since the response starts empty in the constructor.
 */
package com.c2k.principal;

import clients.BlackListClient;

import com.c2k.core.BarraProgreso;
import com.c2k.data.DataGenerar;
import com.c2k.interfaz.INTERFAZ;
import com.c2k.interfaz.respuesta.RESPUESTAALTARFC;
import com.c2k.utils.log.Bitacora;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import pojos.altarfc.ln.AltaRFC;

/**
 *  Te permite dar de alta un conjunto de RFC en el sistema,
 *  en caso de ser necesario, te permitira dar de alta el
 *  cliente nuevo.
 *
 */
public class TareaAltaRFC extends ImplementsTarCom {
	private boolean imprimirTraza;
	private DataGenerar tarea;
	private RESPUESTAALTARFC respuesta;
	/**
	 * This field is static, so every instance shares it, and each constructor writes the same
	 * value into it.
	 */
	private static String nombreTarea;
	private BarraProgreso dialog;
	private String host;
	private int puerto;
	
	public TareaAltaRFC(DataGenerar tarea, boolean imprimirTraza){
		this.tarea = tarea;
		this.imprimirTraza = imprimirTraza;
		this.respuesta = new RESPUESTAALTARFC();
		this.nombreTarea = "TareaAltaRFC";
		dialog=null;
		// Without an explicit host and port, requests go to this fixed host on port 8080.
		host="bl.servicio.example";
		puerto=8080;
	}
	
	public TareaAltaRFC(DataGenerar tarea, boolean imprimirTraza,String host, int puerto){
		this.tarea = tarea;
		this.imprimirTraza = imprimirTraza;
		this.respuesta = new RESPUESTAALTARFC();
		this.nombreTarea = "TareaAltaRFC";
		dialog=null;
		this.host=host;
		this.puerto=puerto;
	}
	
	@Override
	public void validaInterfaz() throws Exception {
		// Both the client data and the RFC list must be non-null, because genAltaRFC reads them
		// without checks. An empty RFC list still passes.
		if(tarea.getAltarfc().getDATOSCLIENTE() ==null
		|| tarea.getAltarfc().getRFC() == null){
			throw new IllegalArgumentException("datos del cliente y/ó lista de rfcs faltantes");
		}
	}

	@Override
	public void ejecutaInterfaz() {
		
		Bitacora.escribeLog("[TareaAltaRFC] -> Validando Interfaz...");
		// Any exception from validation, the call or the response copy lands in the catch below.
		// The task reports failure through the response message, not by throwing.
		try{
			validaInterfaz();
			
			BlackListClient blclient = new BlackListClient(host,puerto);
			blclient.setObjetoAltaRFC(genAltaRFC());
			pojos.altarfc.ln.ResponseAltaRFC respuestaserver = blclient.altaRFCCliente();
			
			// getTieneError can be null, so the null check comes before unboxing. The service's
			// numeric error code becomes the response's BigInteger error.
			if(respuestaserver.getTieneError()!=null  && respuestaserver.getTieneError()){
				respuesta.getGENERAL().setError(BigInteger.valueOf(respuestaserver.getNoError()));
				respuesta.getGENERAL().setMensaje(respuestaserver.getMensajeError());
			}
			//PREPARA LA RESPUESTA, PUEDEN SER CERO, UNO, DOS O MAS
			if(respuestaserver.getListaRFCError()!=null  && !respuestaserver.getListaRFCError().isEmpty()){
				// Each failed RFC becomes one response entry, which holds only the cause taken
				// from gencausaError. A null or empty error list leaves RFCSCONERROR untouched.
				List<RESPUESTAALTARFC.RFCSCONERROR.RFC> rfcserror = new ArrayList<RESPUESTAALTARFC.RFCSCONERROR.RFC>();
				for(pojos.altarfc.ln.RFC rfc: respuestaserver.getListaRFCError()){
					RESPUESTAALTARFC.RFCSCONERROR.RFC r = new RESPUESTAALTARFC.RFCSCONERROR.RFC();
					r.setCausaDeError(rfc.gencausaError());
					rfcserror.add(r);
				}
				respuesta.getRFCSCONERROR().setRFC(rfcserror);
			}
				
		}catch(Exception e){
			Bitacora.escribeError(e.getMessage());
			// The message is prefixed with the task name, for example "TareaAltaRFC Exception -> "
			// followed by the exception text, and it overwrites any message the service set
			// earlier.
			respuesta.getGENERAL().setMensaje(nombreTarea+" Exception -> "+e.getMessage());
		}
	}
	
	/** Arma la peticion al servicio con los datos del cliente y los RFC del ALTARFC de la tarea */
	private AltaRFC genAltaRFC() {
		// This depends on validaInterfaz having run first, since any null in the client data chain
		// would throw here. Each interface RFC is copied field by field into a request RFC, in the
		// original order.
		AltaRFC alta = new AltaRFC();
		AltaRFC.DatosCliente dtc = new AltaRFC.DatosCliente();
		dtc.setClaveCliente(tarea.getAltarfc().getDATOSCLIENTE().getClaveCliente());
		dtc.setUsuario(tarea.getAltarfc().getDATOSCLIENTE().getUsuario());
		dtc.setPassword(tarea.getAltarfc().getDATOSCLIENTE().getPassword());
		dtc.setIdContrato(tarea.getAltarfc().getDATOSCLIENTE().getIdContrato());
		alta.setDATOSCLIENTE(dtc);
		List<pojos.altarfc.ln.RFC> rfcs = new ArrayList<pojos.altarfc.ln.RFC>();
		for (INTERFAZ.ALTARFC.RFC r : tarea.getAltarfc().getRFC()) {
			pojos.altarfc.ln.RFC rfc = new pojos.altarfc.ln.RFC();
			rfc.setRfc(r.getRfc());
			rfc.setNombre(r.getNombre());
			rfc.setDescripcionRefRfc(r.getDescripcionRefRfc());
			rfc.setOrigenAlta(r.getOrigenAlta());
			rfc.setTipoRfc(r.getTipoRfc());
			rfcs.add(rfc);
		}
		alta.setRFC(rfcs);
		return alta;
	}
	
	@Override
	public String construyeIni() {
		// Delegates to the inherited overload, so a serialization failure there still yields an
		// error XML document instead of an exception.
		return construyeIni(respuesta);
	}
	
	public boolean isImprimirTraza() {
		return imprimirTraza;
	}
	public void setImprimirTraza(boolean imprimirTraza) {
		this.imprimirTraza = imprimirTraza;
	}

	public DataGenerar getTarea() {
		return tarea;
	}

	public void setTarea(DataGenerar tarea) {
		this.tarea = tarea;
	}

	public RESPUESTAALTARFC getRespuesta() {
		return respuesta;
	}

	public void setRespuesta(RESPUESTAALTARFC respuesta) {
		this.respuesta = respuesta;
	}

	public BarraProgreso getDialog() {return dialog;}
	public void setDialog(BarraProgreso dialog) {this.dialog = dialog;}

	public String getHost() {return host;}
	public void setHost(String host) {this.host = host;}

	public int getPuerto() {return puerto;}
	public void setPuerto(int puerto) {this.puerto = puerto;}
}
