/*
 * Publishes documents, each an XML file with an optional PDF, through the PublicarEnC2K client and
 * records a result per document. ejecutaInterfaz sets credentials and validates the request. For
 * each document it then Base64-encodes the files into the client, calls the publish or
 * cancellation operation, and parses the reply. Most failures are stored on that document and the
 * loop continues, but cancellation and two reply error numbers stop the whole run. construyeIni
 * renders the response and then clears the task, response and client references.
 */
package com.c2k.principal;

import com.c2k.contextos.AllWebServices;
import com.c2k.core.BarraProgreso;
import com.c2k.data.DataDocumento;
import com.c2k.data.DataGenerar;
import com.c2k.encripta.ChuyCifrado;
import com.c2k.exceptiones.ArmaMsjException;
import com.c2k.exceptiones.ExceptionControlada;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.exceptiones.ExceptionWSDL;
import com.c2k.interfaz.respuesta.DOCUMENTO;
import com.c2k.interfaz.respuesta.RESPUESTA;
import com.c2k.respuestaPublicar.RespuestaPublicarCfdi;
import com.c2k.serilizacion.SerializacionXmlTareas;
import com.c2k.wsdls.PublicarEnC2K;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import java.util.Base64;

public class TareaPublicar extends ImplementsTarCom{
	private boolean imprimirTraza=false;
	private DataGenerar tarea;	
	private RESPUESTA respuesta=null;	
	private static String nombreTarea = "TareaPublicar";
	private BarraProgreso dialog = null;
	private PublicarEnC2K wsdlClient=null;
	/**
	 * When true, the shared client from AllWebServices is reused instead of creating a new
	 * PublicarEnC2K per run.
	 */
	private boolean turbo = false;
	
	public TareaPublicar(boolean turbo) {
		this.turbo = turbo;
	}

	public TareaPublicar(DataGenerar tarea,boolean imprimirTraza) {
		this.tarea = tarea;
		this.imprimirTraza=imprimirTraza;
	}
	
	@Override
	public void validaInterfaz()  throws ExceptionControlada{
		// User and receptor password need at least two characters, and at least one document is
		// required. That last check also keeps the later per-document progress division from
		// dividing by zero.
		if(tarea.getUsuario()==null || tarea.getUsuario().isEmpty() || tarea.getUsuario().length()<2) throw  new ExceptionControlada(1032,"Es necesario indicar el Usuario que requiere el receptor."); 
		if(tarea.getPassReceptor()==null || tarea.getPassReceptor().isEmpty() || tarea.getPassReceptor().length()<2) throw  new ExceptionControlada(1033,"Es necesario indicar la Contraseña que requiere el receptor."); 
		if(tarea.getDocumentos().size() == 0) 							throw new ExceptionControlada(1004,"Es necesario indicar por le menos un Documento a Procesar"); 
	}

	@Override
	public void ejecutaInterfaz() {
		try{
			int i=-1,totDoc=0;
			if(dialog!=null){
				dialog.avance = dialog.avance+2;
			}
			if(turbo) {
				this.wsdlClient = AllWebServices.getUnicaInstancia().getPub();
			}else {
				this.wsdlClient = new PublicarEnC2K();
			}
			// Credentials are set on the client before validation runs, and the password goes
			// through EDC2K2 with a false flag first.
			wsdlClient.setPassword(new ChuyCifrado().EDC2K2(tarea.getPassReceptor(), false));
			wsdlClient.setUsuario(tarea.getUsuario());
			validaInterfaz();
			if(dialog!=null){
				dialog.avance = dialog.avance+4;
			}
			totDoc = tarea.getDocumentos().size();
			if(dialog!=null){
				// The progress left up to 99 is split evenly per document, and totDoc is reused to
				// hold that share. Half is added before the service call and half in the finally
				// block. Example: avance 6 with 3 documents gives (99-6)/3 = 31, so each document
				// adds 15 + 15.
				totDoc = (99-dialog.avance)/totDoc;
				dialog.docActual=1;
			}
			SerializacionXmlTareas seri = new SerializacionXmlTareas();
			Base64.Encoder b64 = Base64.getMimeEncoder();
			for(DataDocumento archivo:tarea.getDocumentos()){
				DOCUMENTO docActual=null;
				try{
					i++;
					docActual = new DOCUMENTO();
					// A document number of 0 is replaced by its zero-based position; for example,
					// the third document gets 2.
					docActual.setNumero(archivo.getNumero()==0?i:archivo.getNumero());
					docActual.setReferencia(archivo.getXml());
					// The entry is added to the response before any check, so every document
					// reached in the loop appears in the result even when it fails.
					this.respuesta.getDOCUMENTOS().getDOCUMENTO().add(docActual);
					
					if(archivo.getXml().isEmpty()) 																throw new ExceptionControlada(1054,"En la publicacion se debe de indicar por lo menos el XML.");
					
					if(!(new File(archivo.getXml()).exists())) 													throw new ExceptionControlada(1055,archivo.getXml());
					this.wsdlClient.setCfXml(b64.encodeToString(Files.readAllBytes(Paths.get(archivo.getXml()))));

					// The PDF is cleared first because the client keeps its fields between
					// documents, and between runs in turbo mode. It is set again only when the
					// path is longer than four characters and the file exists.
					this.wsdlClient.setCfPdf(null);
					if(!(archivo.getPdf()).isEmpty() && (archivo.getPdf()).length()>4){							
						if(!(new File(archivo.getPdf()).exists())) 												throw new ExceptionControlada(1056,archivo.getPdf());
						this.wsdlClient.setCfPdf(b64.encodeToString(Files.readAllBytes(Paths.get(archivo.getPdf()))));
					}
					wsdlClient.setClvC2K("INGNORA;"+archivo.getClaveC2K());
					if(dialog!=null){
						dialog.avance = dialog.avance+(totDoc/2);
						// On cancellation the document gets error 1000 and the loop stops, but the
						// finally block still adds the second half of its progress.
						if(dialog.getSwingWorker().isCancelled()){
							docActual.setERROR(new ArmaMsjException().armaMsjError(1000, "Operacion detenida por el usuario.", nombreTarea+" ExceptionControlada"));
							break;
						}
					}

					String resp="";
					try{
						if(archivo.isActivo()){
							resp = wsdlClient.publicarEnC2k();
						}else{
							resp = wsdlClient.publicarCancelacionC2k();
						}
					}catch(ExceptionWSDL e){
						// An ExceptionWSDL that still carries a stamp is treated as a reply: the
						// stamp is parsed as the response and the error info becomes an alert on
						// the document.
						if(e.getTimbre().isEmpty()) throw e;
						resp = e.getTimbre();
						docActual.setALERTA(e.getInfoError());
					}
					RespuestaPublicarCfdi respC2k = seri.obtenerRespPubli(resp);

					if(respC2k.getError()!=null){
						// Reply errors 23 and 7 become a general error with code 1030 and end the
						// whole loop; any other reply error fails only this document.
						if(respC2k.getError().getNumero()==23 || respC2k.getError().getNumero()==7){
							this.respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(1030, respC2k.getError().getMensaje(), nombreTarea+" ExceptionControlada"));
							break;
						}else{
							throw new ExceptionControlada(1030, respC2k.getError().getMensaje());
						}
					}

				}catch (ExceptionControlada e) {
					if(imprimirTraza) e.printStackTrace();				
					docActual.setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),nombreTarea+" ExceptionControlada"));
				}catch (ExceptionPocoEsperada e) {
					if(imprimirTraza) e.getTrows().printStackTrace();  
					docActual.setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),nombreTarea+" ExceptionPocoEsperada"));
				}catch (ExceptionWSDL e) {
					if(imprimirTraza) e.getTrows().printStackTrace();
					// Along with the error, the exception's congelar flag is copied to the
					// document.
					docActual.setCongelar(e.isCongelar());
					docActual.setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),nombreTarea+" ExceptionWSDL"));
				}catch(IOException e){
					if (imprimirTraza)e.printStackTrace();
					docActual.setERROR(new ArmaMsjException().armaMsjError(1039, e.getMessage(), nombreTarea+" IOException"));
				}catch(Exception e){
					if (imprimirTraza)e.printStackTrace();
					docActual.setERROR(new ArmaMsjException().armaMsjError(0, e.getMessage(), nombreTarea+" Exception"));
				}finally{
					if(dialog!=null){
						dialog.avance = dialog.avance+(totDoc/2);					
						dialog.docActual=i+1;
					}
				}
			}
		}catch (ExceptionControlada e) {
			if(imprimirTraza)e.printStackTrace();
			this.respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),nombreTarea+" ExceptionControlada"));
		}catch (ExceptionPocoEsperada e) {
			if(imprimirTraza)e.getTrows().printStackTrace();  
			this.respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),nombreTarea+" ExceptionPocoEsperada"));
		}catch(Exception e){
			if (imprimirTraza) e.printStackTrace();
			// For unexpected failures, the cause's message is preferred when there is one.
			this.respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(0, e.getCause()==null?e.getMessage():e.getCause().getMessage(), nombreTarea+" Exception"));
		}
	}

	public RESPUESTA getRespuesta() {
		return respuesta;
	}

	public void setRespuesta(RESPUESTA respuesta) {
		this.respuesta = respuesta;
	}

	@Override
	public String construyeIni() {
		try{
			return construyeIni(this.respuesta);
		}finally{
			// limpiarMem runs even if rendering throws; afterwards the task and response must be
			// set again before this instance can run another time.
			limpiarMem();
		}
	}
	
	public void limpiarMem() {
		this.tarea = null;
		this.respuesta = null;
		this.wsdlClient = null;
	}
	
	public void setDialog(BarraProgreso dialog) {
		this.dialog = dialog;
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
}
