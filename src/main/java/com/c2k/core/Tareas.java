/*
 * Routes one INTERFAZ request to one worker. It tests the request's sections in a fixed order and
 * handles only the first non-null one. That section is copied into a new DataGenerar by the
 * matching prepare method, handed to a worker, run with ejecutaInterfaz, and answered with the
 * worker's construyeIni string. When turbo is set, some branches reuse workers held by
 * AllTareasSingleton; the rest build new ones. Caught failures become an XML RESPUESTA error
 * string through construyeError. When a bar is requested, the progress dialog is created per call,
 * sized by iniciaBarraProgreso, passed to the worker and closed in each branch's finally block.
 */
package com.c2k.core;

import com.c2k.contextos.AllTareasSingleton;
import com.c2k.data.DataGenerar;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.interfaz.INTERFAZ;
import com.c2k.interfaz.respuesta.RESPUESTA;
import com.c2k.interfaz.respuesta.RESPUESTAALTARFC;
import com.c2k.principal.TareaAltaRFC;
import com.c2k.principal.TareaCancelar;
import com.c2k.principal.TareaComuDocsDig;
import com.c2k.principal.TareaConsultaSaldo;
import com.c2k.principal.TareaCorreos;
import com.c2k.principal.TareaDescargar;
import com.c2k.principal.TareaEnviar;
import com.c2k.principal.TareaGenerar;
import com.c2k.principal.TareaGenerarTimbrar;
import com.c2k.principal.TareaGetKey;
import com.c2k.principal.TareaHusoHorario;
import com.c2k.principal.TareaListaNegra;
import com.c2k.principal.TareaPublicar;
import com.c2k.principal.TareaTimbrar;
import com.c2k.principal.TareaValidar;
import com.c2k.serilizacion.SerializacionXmlTareas;
import com.c2k.utils.log.Bitacora;
import com.talrerel.Validaciones;

/**
 * Keeps the trace flag that every worker receives and the progress dialog of the call being
 * handled; a call that asks for a bar replaces the dialog with a new one.
 */
public class Tareas {
	/**
	 * Forwarded to each worker, through setImprimirTraza or through the constructor for the
	 * workers that take it there.
	 */
	private boolean imprimirTraza = false;
	/**
	 * Stays null unless a call passes barraEstado, and iniciaBarraProgreso dereferences it, so it
	 * has to be created before the bar is started.
	 */
	private BarraProgreso dialog = null;

	public Tareas(boolean imprimirTraza) {
		super();
		this.imprimirTraza = imprimirTraza;
	}

	/**
	 * The order of the else-if chain sets precedence: a request carrying both GENERARTIMBRAR and
	 * GENERAR runs only GENERARTIMBRAR. turbo is honoured only by the GENERARTIMBRAR, GENERAR,
	 * TIMBRAR, CANCELAR, MAIL, PUBLICAR, CONSULTASALDO and VALIDAR branches.
	 */
	public String procesaTarea(INTERFAZ tarea, boolean barraEstado, boolean turbo) {
		Bitacora.escribeLog("Tareas ---  >>> Entro al Switch de asignacion de tareas...");

		// The dialog is built before any branch is chosen, so it exists even for branches that
		// later turn the bar off.
		if (barraEstado)
			dialog = new BarraProgreso();
		// se atiende el primer elemento not null de INTERFAZ
		if (tarea.getGENERARTIMBRAR() != null) {
			try {
				Bitacora.escribeLog("Tareas --- >>> ENTRANDO A GENERARTIMBRAR");
				if (barraEstado)
					iniciaBarraProgreso(tarea.getGENERARTIMBRAR().getDOCUMENTOS().getDOCUMENTO().size());
				DataGenerar copia = new DataGenerar();
				// The worker gets this DataGenerar, filled from the request by the prepare method
				// for this branch, and not the INTERFAZ itself.
				copia.prepareGenerarTimbrar(tarea);
				TareaGenerarTimbrar obj = null;
				if(turbo) {
					// With turbo the singleton's worker is reused, so the setters below overwrite
					// the task, trace flag and dialog left there by an earlier call.
					obj = AllTareasSingleton.getUnicaInstancia().getTgt();
				}else{
					obj = new TareaGenerarTimbrar(false);
				}
				obj.setTarea(copia);
				obj.setImprimirTraza(imprimirTraza);
				if (barraEstado) {
					dialog.tarea = "Generando ";
					obj.setDialog(dialog);
					// Only this branch presets the dialog's avance, setting it to 3 after
					// attaching the dialog and before the worker runs.
					dialog.avance = 3;
				}
				obj.ejecutaInterfaz();
				// The finally block still closes the dialog before this string reaches the caller.
				return obj.construyeIni();
			} catch (ExceptionPocoEsperada ex) {
				// ExceptionPocoEsperada brings its own error code, text and cause. It must be
				// caught before the general Exception clause, since a subclass caught after its
				// superclass does not compile.
				return construyeError(ex.getClvError(), ex.getInfoError(), ex.getTrows());
			} catch (Exception ex) {
				// Any other exception is reported with the fixed code 10000 and its toString text.
				return construyeError(ex);
			} finally {
				// Closing is wrapped in its own try because an exception thrown from a finally
				// block would replace the value being returned. Only this branch resets dialog to
				// null afterwards.
				try {
					if (barraEstado) {
						dialog.destruir();
						dialog = null;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		} else if (tarea.getGENERAR() != null) {
			try {
				if (barraEstado)
					iniciaBarraProgreso(tarea.getGENERAR().getDOCUMENTOS().getDOCUMENTO().size());
				DataGenerar copia = new DataGenerar();
				copia.prepareGenerar(tarea);
				TareaGenerar obj = null;
				if(turbo) {
					// In turbo mode GENERAR uses the generator held inside the singleton's
					// GENERARTIMBRAR worker, so one instance serves both request kinds.
					obj = AllTareasSingleton.getUnicaInstancia().getTgt().getTareaGen();
				}else{
					obj = new TareaGenerar();
				}
				obj.setTareaUnica(true);
				obj.setTarea(copia);
				obj.setImprimirTraza(imprimirTraza);
				// Each run gets a new RESPUESTA object rather than the one a previous run filled
				// in, which matters when turbo hands back a reused worker.
				obj.setRespuesta(new RESPUESTA());

				if (barraEstado) {
					dialog.tarea = "Generando ";
					obj.setDialog(dialog);
				}
				obj.ejecutaInterfaz();
				return obj.construyeIni();
			} catch (ExceptionPocoEsperada ex) {
				return construyeError(ex.getClvError(), ex.getInfoError(), ex.getTrows());
			} catch (Exception ex) {
				return construyeError(ex);
			} finally {
				try {
					if (barraEstado) {
						// Errors while closing are swallowed without a trace here and dialog is
						// left set. The next call that asks for a bar reassigns it anyway.
						dialog.destruir();
					}
				} catch (Exception e) {
				}
			}
		} else if (tarea.getTIMBRAR() != null) {
			try {
				if (barraEstado)
					iniciaBarraProgreso(tarea.getTIMBRAR().getDOCUMENTOS().getDOCUMENTO().size());
				DataGenerar copia = new DataGenerar();
				copia.prepareTimbrar(tarea);
				TareaTimbrar obj = null;
				if(turbo) {
					// Like GENERAR, turbo TIMBRAR takes its worker from inside the singleton's
					// GENERARTIMBRAR worker.
					obj = AllTareasSingleton.getUnicaInstancia().getTgt().getTareaTim();
				}else{
					obj = new TareaTimbrar(false);
				}
				obj.setTareaUnica(true);
				obj.setTarea(copia);
				obj.setImprimirTraza(imprimirTraza);
				obj.setRespuesta(new RESPUESTA());

				if (barraEstado) {
					dialog.tarea = "Timbrando ";
					obj.setDialog(dialog);
				}
				obj.ejecutaInterfaz();
				return obj.construyeIni();
			} catch (ExceptionPocoEsperada ex) {
				return construyeError(ex.getClvError(), ex.getInfoError(), ex.getTrows());
			} catch (Exception ex) {
				return construyeError(ex);
			} finally {
				try {
					if (barraEstado) {
						dialog.destruir();
					}
				} catch (Exception e) {
				}
			}
		} else if (tarea.getCANCELAR() != null) {
			try {
				if (barraEstado)
					iniciaBarraProgreso(tarea.getCANCELAR().getDOCUMENTOS().getDOCUMENTO().size());
				DataGenerar copia = new DataGenerar();
				copia.prepareCancelar(tarea);
				TareaCancelar obj = null;
				if(turbo) {
					obj = AllTareasSingleton.getUnicaInstancia().getTca();
				}else{
					obj = new TareaCancelar(false);
				}
				obj.setTarea(copia);
				obj.setImprimirTraza(imprimirTraza);
				obj.setRespuesta(new RESPUESTA());
				if (barraEstado) {
					dialog.tarea = "Cancelando ";
					obj.setDialog(dialog);
				}
				obj.ejecutaInterfaz();
				return obj.construyeIni();
			} catch (ExceptionPocoEsperada ex) {
				return construyeError(ex.getClvError(), ex.getInfoError(), ex.getTrows());
			} catch (Exception ex) {
				return construyeError(ex);
			} finally {
				try {
					if (barraEstado) {
						dialog.destruir();
					}
				} catch (Exception e) {
				}
			}
		} else if (tarea.getMAIL() != null) {
			try {
				if (barraEstado)
					iniciaBarraProgreso(tarea.getMAIL().getCORREOS().getCORREO().size());
				DataGenerar copia = new DataGenerar();
				copia.prepareMail(tarea);
				TareaCorreos obj = null;
				if(turbo) {
					obj = AllTareasSingleton.getUnicaInstancia().getTco();
				}else{
					obj = new TareaCorreos();
				}
				obj.setTarea(copia);
				obj.setImprimirTraza(imprimirTraza);
				obj.setRespuesta(new RESPUESTA());

				if (barraEstado) {
					dialog.tarea = "Enviando ";
					obj.setDialog(dialog);
				}
				obj.ejecutaInterfaz();
				return obj.construyeIni();
			} catch (ExceptionPocoEsperada ex) {
				return construyeError(ex.getClvError(), ex.getInfoError(), ex.getTrows());
			} catch (Exception ex) {
				return construyeError(ex);
			} finally {
				try {
					if (barraEstado) {
						dialog.destruir();
					}
				} catch (Exception e) {
				}
			}
		} else if (tarea.getPUBLICAR() != null) {
			try {
				if (barraEstado)
					iniciaBarraProgreso(tarea.getPUBLICAR().getDOCUMENTOS().getDOCUMENTO().size());
				DataGenerar copia = new DataGenerar();
				copia.preparePublicar(tarea);
				TareaPublicar obj = null;
				if(turbo) {
					obj = AllTareasSingleton.getUnicaInstancia().getTp();
				}else{
					obj = new TareaPublicar(false);
				}
				obj.setTarea(copia);
				obj.setImprimirTraza(imprimirTraza);
				obj.setRespuesta(new RESPUESTA());

				if (barraEstado) {
					dialog.tarea = "Publicando ";
					obj.setDialog(dialog);
				}
				obj.ejecutaInterfaz();
				return obj.construyeIni();
			} catch (ExceptionPocoEsperada ex) {
				return construyeError(ex.getClvError(), ex.getInfoError(), ex.getTrows());
			} catch (Exception ex) {
				return construyeError(ex);
			} finally {
				try {
					if (barraEstado) {
						dialog.destruir();
					}
				} catch (Exception e) {
				}
			}
		} else if (tarea.getCONSULTASALDO() != null) {
			try {
				if (barraEstado)
					iniciaBarraProgreso(1);
				DataGenerar copia = new DataGenerar();
				copia.prepareConsulta(tarea);
				TareaConsultaSaldo obj = null;
				if(turbo) {
					obj = AllTareasSingleton.getUnicaInstancia().getTcs();
				}else{
					obj = new TareaConsultaSaldo(false);
				}
				obj.setTarea(copia);
				obj.setImprimirTraza(imprimirTraza);
				obj.setRespuesta(new RESPUESTA());

				if (barraEstado) {
					dialog.tarea = "Consultando ";
					obj.setDialog(dialog);
				}
				obj.ejecutaInterfaz();
				return obj.construyeIni();
			} catch (ExceptionPocoEsperada ex) {
				return construyeError(ex.getClvError(), ex.getInfoError(), ex.getTrows());
			} catch (Exception ex) {
				return construyeError(ex);
			} finally {
				try {
					if (barraEstado) {
						dialog.destruir();
					}
				} catch (Exception e) {
				}
			}
		} else if (tarea.getGETKEY() != null) {
			try {
				if (barraEstado)
					iniciaBarraProgreso(1);
				DataGenerar copia = new DataGenerar();
				copia.prepareGetKey(tarea);
				// GETKEY always builds a new worker, whatever turbo says; the same holds for
				// COMUNICADOCSDIGS, ENVIAR, DESCARGAR, LISTANEGRA, HUSOHORARIO and ALTARFC.
				TareaGetKey obj = new TareaGetKey();
				obj.setTarea(copia);
				obj.setImprimirTraza(imprimirTraza);
				obj.setRespuesta(new RESPUESTA());

				if (barraEstado) {
					dialog.tarea = "Obteniendo Key ";
					obj.setDialog(dialog);
				}
				obj.ejecutaInterfaz();
				return obj.construyeIni();
			} catch (ExceptionPocoEsperada ex) {
				return construyeError(ex.getClvError(), ex.getInfoError(), ex.getTrows());
			} catch (Exception ex) {
				return construyeError(ex);
			} finally {
				try {
					if (barraEstado) {
						dialog.destruir();
					}
				} catch (Exception e) {
				}
			}
		} else if (tarea.getVALIDAR() != null) {
			try {
				if (barraEstado)
					iniciaBarraProgreso(1);
				DataGenerar copia = new DataGenerar();
				copia.prepareValidar(tarea);
				TareaValidar obj = null;
				if(turbo) {
					obj = AllTareasSingleton.getUnicaInstancia().getTv();
				}else{
					obj = new TareaValidar(false);
				}
				obj.setTarea(copia);
				obj.setImprimirTraza(imprimirTraza);
				obj.setRespuesta(new RESPUESTA());

				if (barraEstado) {
					dialog.tarea = "Validando CFDI ";
					obj.setDialog(dialog);
				}
				obj.ejecutaInterfaz();
				return obj.construyeIni();
			} catch (ExceptionPocoEsperada ex) {
				return construyeError(ex.getClvError(), ex.getInfoError(), ex.getTrows());
			} catch (Exception ex) {
				return construyeError(ex);
			} finally {
				try {
					if (barraEstado) {
						dialog.destruir();
					}
				} catch (Exception e) {
				}
			}
		} else if (tarea.getCOMUNICADOCSDIGS() != null) {
			try {
				Bitacora.escribeLog("TAREAS - COMUNICADOCDIGS --> Ejecutando Tarea ComunicaDocDigs...");
				if (barraEstado)
					iniciaBarraProgreso(1);
				DataGenerar copia = new DataGenerar();
				Bitacora.escribeLog("TAREAS - COMUNICADOCDIGS --> Preparando tarea...");
				copia.prepareComDocsDig(tarea);
				TareaComuDocsDig obj = new TareaComuDocsDig(false);
				obj.setTarea(copia);
				obj.setImprimirTraza(imprimirTraza);
				obj.setRespuesta(new RESPUESTA());
				if (barraEstado) {
					dialog.tarea = "Comunicando Docs ";
					obj.setDialog(dialog);
				}
				Bitacora.escribeLog("TAREAS - COMUNICADOCDIGS --> Entrando a ejecutar la tarea...");
				obj.ejecutaInterfaz();
				return obj.construyeIni();
			} catch (ExceptionPocoEsperada ex) {
				return construyeError(ex.getClvError(), ex.getInfoError(), ex.getTrows());
			} catch (Exception ex) {
				return construyeError(ex);
			} finally {
				try {
					if (barraEstado) {
						dialog.destruir();
					}
				} catch (Exception e) {
				}
			}
		} else if (tarea.getENVIAR() != null) {
			try {
				if (barraEstado)
					iniciaBarraProgreso(1);
				DataGenerar copia = new DataGenerar();
				copia.prepareEnviar(tarea);
				TareaEnviar obj = new TareaEnviar();
				obj.setTarea(copia);
				obj.setImprimirTraza(imprimirTraza);
				obj.setRespuesta(new RESPUESTA());
				if (barraEstado) {
					dialog.tarea = "Enviando ";
					obj.setDialog(dialog);
				}
				obj.ejecutaInterfaz();
				return obj.construyeIni();
			} catch (ExceptionPocoEsperada ex) {
				return construyeError(ex.getClvError(), ex.getInfoError(), ex.getTrows());
			} catch (Exception ex) {
				return construyeError(ex);
			} finally {
				try {
					if (barraEstado) {
						dialog.destruir();
					}
				} catch (Exception e) {
				}
			}
		} else if (tarea.getDESCARGAR() != null) {
			try {
				if (barraEstado)
					iniciaBarraProgreso(1);
				DataGenerar copia = new DataGenerar();
				copia.prepareDescargar(tarea);
				// TareaDescargar takes the data and trace flag through its constructor instead of
				// setTarea and setImprimirTraza.
				TareaDescargar obj = new TareaDescargar(copia, imprimirTraza);
				obj.setRespuesta(new RESPUESTA());
				if (barraEstado) {
					dialog.tarea = "Descargando ";
					obj.setDialog(dialog);
				}
				obj.ejecutaInterfaz();
				return obj.construyeIni();
			} catch (ExceptionPocoEsperada ex) {
				return construyeError(ex.getClvError(), ex.getInfoError(), ex.getTrows());
			} catch (Exception ex) {
				return construyeError(ex);
			} finally {
				try {
					if (barraEstado) {
						dialog.destruir();
					}
				} catch (Exception e) {
				}
			}
		} else if (tarea.getTESTPATH() != null) {
			// TESTPATH uses no worker and no progress bar; it builds and serialises its response
			// here.
			RESPUESTA respuesta = new RESPUESTA();
			try {
				// The access check uses the trimmed path, while the success text on the next lines
				// quotes the path exactly as received.
				String path = tarea.getTESTPATH().getPath().trim();
				new Validaciones().verificaAccesoCarpetas(path);
				RESPUESTA.DATA datos = new RESPUESTA.DATA();
				datos.setValue("C2KTareas tiene acceso al directorio " + tarea.getTESTPATH().getPath());
				respuesta.setDATA(datos);

				// The success answer is serialised with SerializacionXmlTareas instead of a
				// worker's construyeIni.
				return new SerializacionXmlTareas().SerializaRespuesta(respuesta);
			} catch (IllegalArgumentException il) {
				Bitacora.escribeError(il.toString());
				// Both catches write the error to Bitacora and then use the single-argument
				// construyeError. An ExceptionPocoEsperada is therefore reported with code 10000,
				// not its own code.
				return construyeError(il);
			} catch (ExceptionPocoEsperada e) {
				Bitacora.escribeError(e.toString());
				return construyeError(e);
			}

		} else if (tarea.getLISTANEGRA() != null) {
			RESPUESTA respuesta = new RESPUESTA();
			try {
				String result;
				if (barraEstado)
					iniciaBarraProgreso(1);
				DataGenerar copia = new DataGenerar();
				copia.prepareListaNegra(tarea);
				TareaListaNegra neg = new TareaListaNegra(copia, imprimirTraza);
				neg.setRespuesta(new RESPUESTA());
				if (barraEstado) {
					dialog.tarea = "Validando";
					neg.setDialog(dialog);
				}
				neg.ejecutaInterfaz();
				result = neg.construyeIni();
				return result;
			} catch (IllegalArgumentException | ExceptionPocoEsperada ex) {
				return construyeError(ex);
			} finally {
				// Here destruir is called without its own try, so an exception while closing would
				// replace the returned string.
				if (barraEstado)
					dialog.destruir();
			}
		} else if (tarea.getHUSOHORARIO() != null) {
			RESPUESTA respuesta = new RESPUESTA();
			// The bar is forced off for HUSOHORARIO, so every barraEstado check that follows in
			// this branch is false. The dialog built at the start of the call is never started or
			// closed.
			barraEstado = false;
			try {
				if (barraEstado)
					iniciaBarraProgreso(1);
				DataGenerar copia = new DataGenerar();
				copia.prepareHusosHorarios(tarea);
				TareaHusoHorario us = new TareaHusoHorario(copia, imprimirTraza);
				if (barraEstado) {
					dialog.tarea = "Obteniendo Fecha";
					us.setDialog(dialog);
				}
				us.ejecutaInterfaz();
				return us.construyeIni();
			} catch (Exception ex) {
				return construyeError(ex);
			} finally {
				if (barraEstado)
					dialog.destruir();
			}

		} else if (tarea.getALTARFC() != null) {
			RESPUESTAALTARFC respuesta = new RESPUESTAALTARFC();
			// As with HUSOHORARIO, ALTARFC runs without a bar whatever the caller asked for.
			barraEstado = false;
			try {
				if (barraEstado)
					iniciaBarraProgreso(1);
				DataGenerar copia = new DataGenerar();
				copia.prepareAltaRFC(tarea);
				TareaAltaRFC arfc = new TareaAltaRFC(copia, imprimirTraza);
				if (barraEstado) {
					dialog.tarea = "Ejecutando alta de RFC´s";
					arfc.setDialog(dialog);
				}
				arfc.ejecutaInterfaz();
				return arfc.construyeIni();
			} catch (Exception ex) {
				return construyeError(ex);
			} finally {
				if (barraEstado)
					dialog.destruir();
			}

		} else {
			// This is the fallback when no recognised section is set. It uses the same XML shape
			// as construyeError, with error number 0.
			return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n" + "<RESPUESTA>\n" + "    <GENERAL>\n"
					+ "        <ERROR proceso=\"Despachador de Tareas\" numero=\"0\" ayuda=\"\">No esta Implementada la Tarea Solicitada, favor de Actualizar el componenete C2kTareas</ERROR>\n"
					+ "    </GENERAL>\n" + "</RESPUESTA>\n";
		}
	}

	/**
	 * trows must be non-null because its stack trace is printed first. info is concatenated into
	 * the ERROR element unescaped. For example, numeroError 302 with info "X" yields numero="302"
	 * and the element text X.
	 */
	public String construyeError(int numeroError, String info, Throwable trows) {
		trows.printStackTrace();
		return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n" + "<RESPUESTA>\n" + "    <GENERAL>\n"
				+ "        <ERROR proceso=\"Despachador de Tareas\" numero=\"" + numeroError + "\" ayuda=\"\">" + info
				+ "</ERROR>\n" + "    </GENERAL>\n" + "</RESPUESTA>\n";
	}

	/**
	 * The code is always 10000 and the text is ex.toString(), which is the exception's class name
	 * followed by ": " and the message when a message is present.
	 */
	public String construyeError(Exception ex) {
		ex.printStackTrace();
		return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n" + "<RESPUESTA>\n" + "    <GENERAL>\n"
				+ "        <ERROR proceso=\"Despachador de Tareas\" numero=\"10000\" ayuda=\"\">" + ex.toString()
				+ "</ERROR>\n" + "    </GENERAL>\n" + "</RESPUESTA>\n";
	}

	/**
	 * Requires dialog to have been created by procesaTarea with barraEstado set. maxDoc is
	 * assigned before the dialog is shown and started, so the bar begins with the right total.
	 */
	public void iniciaBarraProgreso(int maxDoc) {

		/*
		 * muestra la barra de progreso para los documentos a procesar
		 */
		dialog.maxDoc = maxDoc;
		dialog.setVisible(true);
		dialog.start();

	}

}
