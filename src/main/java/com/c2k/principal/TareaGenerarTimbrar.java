/*
 * Chains generation and stamping of one task. A TareaGenerar runs first, then a TareaTimbrar, both
 * given the same task, trace flag, progress dialog and a fresh RESPUESTA, so stamping sees and
 * adds to the generation results. A generation error or a cancelled dialog worker stops the chain
 * before stamping.
 */
package com.c2k.principal;

import com.c2k.core.BarraProgreso;
import com.c2k.data.DataGenerar;
import com.c2k.interfaz.respuesta.RESPUESTA;
import com.c2k.utils.log.Bitacora;

public class TareaGenerarTimbrar extends ImplementsTarCom {

	private DataGenerar tarea;
	private RESPUESTA respuesta = null;
	private boolean imprimirTraza = false;
	private BarraProgreso dialog = null;

	/**
	 * Only the boolean constructor creates these sub-tasks; with the other constructors they must
	 * be supplied through setTareaGen and setTareaTim before ejecutaInterfaz or limpiarMem.
	 */
	private TareaGenerar tareaGen = null;
	private TareaTimbrar tareaTim = null;

	public TareaGenerarTimbrar(boolean turbo) {
		tareaGen = new TareaGenerar();
		tareaTim = new TareaTimbrar(turbo);
	}

	public TareaGenerarTimbrar(DataGenerar tarea) {
		this.tarea = tarea;
	}

	public TareaGenerarTimbrar(DataGenerar tarea, boolean imprimirTraza) {
		this.tarea = tarea;
		this.imprimirTraza = imprimirTraza;
	}

	@Override
	public void validaInterfaz() throws Exception {
	}

	@Override
	public void ejecutaInterfaz() {
		Bitacora.escribeLog("TareaGenerarTimbrar-> Entro al ejecutaInterfaz().");

		// A new RESPUESTA is made on every run, replacing any set through setRespuesta.
		respuesta = new RESPUESTA();

		tareaGen.setTarea(tarea);
		tareaGen.setImprimirTraza(imprimirTraza);
		tareaGen.setTareaUnica(false);
		tareaGen.setRespuesta(respuesta);
		tareaGen.setDialog(dialog);
		tareaGen.ejecutaInterfaz();

		// Stops when generation left a general error, leaving it in the shared response for
		// construyeIni.
		if (tareaGen.getRespuesta().getGENERAL().getERROR() != null) {
			return;
		}

		if (dialog != null) {
			if (dialog.getSwingWorker().isCancelled()) {
				return;
			}
			dialog.tarea = "Timbrando ";
			// Progress jumps to 50 between the two steps and to 99 after stamping, whatever the
			// stamping result.
			dialog.avance = 50;
		}

		Bitacora.escribeLog("TareaGenerarTimbrar-> Timbrando documento...");
		tareaTim.setTarea(tarea);
		tareaTim.setImprimirTraza(imprimirTraza);
		tareaTim.setTareaUnica(false);
		tareaTim.setRespuesta(respuesta);
		tareaTim.setDialog(dialog);
		tareaTim.ejecutaInterfaz();

		if (dialog != null) {
			dialog.avance = 99;
		}
	}

	@Override
	public String construyeIni() {
		try {
			return construyeIni(respuesta);
		} finally {
			// Both sub-tasks release their memory even if rendering throws, so construyeIni should
			// be the last call after a run.
			limpiarMem();
		}
	}

	public void limpiarMem() {
		tareaGen.limpiarMem();
		tareaTim.limpiarMem();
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

	public TareaGenerar getTareaGen() {
		return tareaGen;
	}

	public void setTareaGen(TareaGenerar tareaGen) {
		this.tareaGen = tareaGen;
	}

	public TareaTimbrar getTareaTim() {
		return tareaTim;
	}

	public void setTareaTim(TareaTimbrar tareaTim) {
		this.tareaTim = tareaTim;
	}

	public RESPUESTA getRespuesta() {
		return respuesta;
	}

	public void setRespuesta(RESPUESTA respuesta) {
		this.respuesta = respuesta;
	}
}
