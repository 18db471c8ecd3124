/*
 * Requests a key from a web service for the system, device and version in the task's datakey, then
 * decodes it and writes it to the given path. The reply is parsed into RespuestaGetKey. A
 * service-reported error becomes code 1030, while success stores the key bytes on disk and the
 * Base64 text in DATA. The caller must set RESPUESTA before ejecutaInterfaz, and each failure ends
 * up as a general ERROR in it.
 */
package com.c2k.principal;

import com.c2k.core.BarraProgreso;
import com.c2k.data.DataGenerar;
import com.c2k.exceptiones.ArmaMsjException;
import com.c2k.exceptiones.ExceptionControlada;
import com.c2k.exceptiones.ExceptionWSDL;
import com.c2k.interfaz.respuesta.RESPUESTA;
import com.c2k.respuestaKey.RespuestaGetKey;
import com.c2k.serilizacion.SerializacionXmlTareas;
import com.c2k.wsdls.ObtenerKeyC2K;
import com.talrerel.Archivos;

import java.io.IOException;

import java.util.Base64;

public class TareaGetKey extends ImplementsTarCom {
	
	private boolean imprimirTraza = false;
	private DataGenerar tarea;
	private RESPUESTA respuesta = null;
	private static String nombreTarea = "TareaGetKey";
	private BarraProgreso dialog = null;
	private ObtenerKeyC2K wsdlClient = null;

	public TareaGetKey() {
	}
	
	public TareaGetKey(DataGenerar tarea, boolean imprimirTraza) {
		this.tarea = tarea;
		this.imprimirTraza = imprimirTraza;
	}

	@Override
	public void validaInterfaz() throws ExceptionControlada {
		// Fields are checked in order, so only the first missing one is reported: sistema 1058,
		// dispositivo 1059, version 1060, path 1061.
		if (tarea.getDatakey().getSistema() == null || tarea.getDatakey().getSistema().isEmpty()) {
			throw new ExceptionControlada(1058, "Es necesario indicar el Sistema.");
		}
		if (tarea.getDatakey().getDispositivo() == null || tarea.getDatakey().getDispositivo().isEmpty()) {
			throw new ExceptionControlada(1059, "Es necesario indicar el numero de dispositivo.");
		}
		if (tarea.getDatakey().getVersion() == null || tarea.getDatakey().getVersion().isEmpty()) {
			throw new ExceptionControlada(1060, "Es necesario indicar la version del sistema.");
		}
		if (tarea.getDatakey().getPath() == null || tarea.getDatakey().getPath().isEmpty()) {
			throw new ExceptionControlada(1061, "Es necesario indicar el path del archivo .key");
		}
	}
	
	@Override
	public void ejecutaInterfaz() {
		try {
			validaInterfaz();
			if (dialog != null) {
				// Progress rises by 20, 30 and 30, for 80 in total once the key is written.
				dialog.avance += 20;
			}

			String keyB64 = "";

			wsdlClient = new ObtenerKeyC2K();
			wsdlClient.setSistema(tarea.getDatakey().getSistema());
			wsdlClient.setDispositivo(tarea.getDatakey().getDispositivo());
			wsdlClient.setVersion(tarea.getDatakey().getVersion());
			if (dialog != null) {
				dialog.avance += 30;
			}
			try {
				// A WSDL failure that still carries a non-empty timbre is treated as a reply: its
				// text is parsed as the key and its info becomes a general ALERTA. Otherwise the
				// exception goes on to the outer catch.
				keyB64 = wsdlClient.obtenerKey(null);

			} catch (ExceptionWSDL e) {
				if (!e.getTimbre().isEmpty()) {
					keyB64 = e.getTimbre();
					respuesta.getGENERAL().setALERTA(e.getInfoError());
				} else {
					throw e;
				}
			}

			if (dialog != null) {
				dialog.avance += 30;
			}
			RespuestaGetKey respC2k = new SerializacionXmlTareas().obtenerRespKey(keyB64);

			if (respC2k.getError() != null) {
				throw new ExceptionControlada(1030, respC2k.getError().getMensaje());
			} else {
				// The MIME decoder skips line breaks and other characters outside the Base64
				// alphabet, so a wrapped key text still decodes.
				new Archivos().escribeArchivoByt(tarea.getDatakey().getPath(), Base64.getMimeDecoder().decode(respC2k.getKeyB64()));
				
				respuesta.getDATA().setValue(respC2k.getKeyB64());
			}

		} catch (ExceptionWSDL e) {
			// Service errors keep the exception's own code, while write failures caught below are
			// reported as 1039.
			if (imprimirTraza) {
				e.getTrows().printStackTrace();
			}
			respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),
					new StringBuilder(String.valueOf(nombreTarea)).append(" ExceptionWSDL").toString()));
		} catch (IOException e) {
			if (imprimirTraza) {
				e.printStackTrace();
			}
			respuesta.getGENERAL().setERROR(
					new ArmaMsjException().armaMsjError(1039, e.getMessage(), new StringBuilder(String.valueOf(nombreTarea)).append(" IOException").toString()));
		} catch (ExceptionControlada e) {
			if (imprimirTraza) {
				e.printStackTrace();
			}
			respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),
					new StringBuilder(String.valueOf(nombreTarea)).append(" ExceptionControlada").toString()));
		} catch (Exception e) {
			if (imprimirTraza) {
				e.printStackTrace();
			}
			// Any other exception, such as one from a null datakey, is reported with code 0 and
			// its message.
			respuesta.getGENERAL().setERROR(
					new ArmaMsjException().armaMsjError(0, e.getMessage(), new StringBuilder(String.valueOf(nombreTarea)).append(" Exception").toString()));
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
		return construyeIni(respuesta);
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
