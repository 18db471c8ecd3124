/*
 * Sends each sealed pre-CFDI of the task to the Control 2000 stamping service, puts the returned
 * TimbreFiscalDigital into the Complemento ahead of any Addenda, writes the result to every output
 * folder and fills that document's DATOS in the response. Callers must set the task and the
 * response before ejecutaInterfaz; construyeIni then builds the output and clears both, so a
 * reused instance needs them set again. A failure while preparing the client is recorded in the
 * GENERAL error and no document is processed. A failure on one document goes into that DOCUMENTO's
 * ERROR and the loop moves on to the next.
 */
package com.c2k.principal;

import com.c2k.contextos.AllWebServices;
import com.c2k.contextos.DocumentosSingleton;
import com.c2k.core.BarraProgreso;
import com.c2k.data.DataDocumento;
import com.c2k.data.DataGenerar;
import com.c2k.encripta.ChuyCifrado;
import com.c2k.exceptiones.ArmaMsjException;
import com.c2k.exceptiones.ExceptionControlada;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.exceptiones.ExceptionWSDL;
import com.c2k.interfaz.respuesta.DATOS;
import com.c2k.interfaz.respuesta.DOCUMENTO;
import com.c2k.interfaz.respuesta.RESPUESTA;
import com.c2k.respuestaTimbre.RespuestaTimbrarCfdi;
import com.c2k.serilizacion.SerializacionXmlTareas;
import com.c2k.utils.log.Bitacora;
import com.c2k.wsdls.TimbradoC2K;
import com.talrerel.C2KProperties;
import com.talrerel.EditXML;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import org.w3c.dom.Element;

/**
 * Timbra los pre-CFDI (sellados) en el servicio de Control 2000, agrega el
 * TimbreFiscalDigital al Complemento y guarda el CFDI en cada COPIA_GENERADO.
 */
public class TareaTimbrar extends ImplementsTarCom {

	private boolean imprimirTraza = false;
	private DataGenerar tarea;
	private RESPUESTA respuesta = null;
	private static String nombreTarea = "TareaTimbrar";
	private BarraProgreso dialog = null;
	private TimbradoC2K wsdlClient = null;
	/**
	 * When true, each pre-CFDI is read from its path and gets a new DOCUMENTO entry; when false,
	 * the XML comes from getPreCFDI and the entry created by an earlier step is looked up by
	 * number.
	 */
	private boolean tareaUnica = true;
	/**
	 * True reuses the shared client from AllWebServices; false builds a new TimbradoC2K for this
	 * run.
	 */
	private boolean turbo = false;
	/**
	 * Server name resolved from the receptor in ejecutaInterfaz and passed to every stamping call.
	 */
	private String wsdl = null;

	public TareaTimbrar(boolean turbo) {
		this.turbo = turbo;
	}

	@Override
	public void validaInterfaz() throws ExceptionControlada {
		// An empty document list is rejected with code 1004 before any connection is prepared.
		if (tarea.getDocumentos().size() == 0) {
			throw new ExceptionControlada(1004, "Es necesario indicar por le menos un Documento a Procesar");
		}
	}

	@Override
	public void ejecutaInterfaz() {
		try {
			Bitacora.escribeLog("Tarea Timbrar -> Validando la interfaz...");
			validaInterfaz();
			// The server is chosen once per task from the receptor name, so all documents in the
			// task go to the same server.
			wsdl = TareaCancelar.servidorDelReceptor(tarea.getNombreReceptor());
			if (turbo) {
				wsdlClient = AllWebServices.getUnicaInstancia().getTim();
			} else {
				wsdlClient = new TimbradoC2K();
			}
			wsdlClient.setUsuario(tarea.getUsuario());
			// The receptor's stored password is passed through ChuyCifrado.EDC2K2 before the
			// client gets it.
			wsdlClient.setPassword(new ChuyCifrado().EDC2K2(tarea.getPassReceptor(), false));
		} catch (ExceptionControlada e) {
			if (imprimirTraza) {
				e.printStackTrace();
			}
			respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),
					nombreTarea + " ExceptionControlada"));
			return;
		} catch (ExceptionPocoEsperada e) {
			if (imprimirTraza && e.getTrows() != null) {
				e.getTrows().printStackTrace();
			}
			respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),
					nombreTarea + " ExceptionPocoEsperada"));
			return;
		} catch (Exception e) {
			if (imprimirTraza) {
				e.printStackTrace();
			}
			respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(0, e.getMessage(), nombreTarea + " Exception"));
			return;
		}

		// Indentation setting is read once and used for every saved copy.
		boolean identar = new C2KProperties().isIdentar();
		int i = -1;
		for (DataDocumento archivo : tarea.getDocumentos()) {
			i++;
			// A document number of 0 falls back to the loop index; for example, the third document
			// with number 0 gets 2, and one with number 7 keeps 7.
			int numero = archivo.getNumero() == 0 ? i : archivo.getNumero();
			DOCUMENTO docActual = null;
			if (tareaUnica) {
				docActual = new DOCUMENTO();
				docActual.setNumero(numero);
				docActual.setReferencia(archivo.getPathPreCFDI());
				docActual.setBase64(archivo.isBase64());
				respuesta.getDOCUMENTOS().getDOCUMENTO().add(docActual);
			} else {
				// GENERARTIMBRAR: el documento ya esta en la respuesta de TareaGenerar
				for (DOCUMENTO doc : respuesta.getDOCUMENTOS().getDOCUMENTO()) {
					// The loop does not break, so if several entries share the number, the last
					// one is used.
					if (doc.getNumero() == numero) {
						docActual = doc;
					}
				}
				// Documents missing from the earlier step's response, or that already failed
				// there, are skipped without being stamped.
				if (docActual == null || docActual.getERROR() != null) {
					continue;
				}
			}
			try {
				// On user cancellation only the current document is marked with 1000, and the
				// method returns, so later documents get no result.
				if (dialog != null && dialog.getSwingWorker().isCancelled()) {
					docActual.setERROR(new ArmaMsjException().armaMsjError(1000, "Operacion detenida por el usuario.",
							nombreTarea + " ExceptionControlada"));
					return;
				}
				String xml = archivo.getPreCFDI();
				if (tareaUnica) {
					File file = new File(archivo.getPathPreCFDI());
					if (!file.exists()) {
						throw new ExceptionControlada(1013, archivo.getPathPreCFDI());
					}
					// In single-task mode the file on disk replaces whatever getPreCFDI held.
					xml = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
				}
				// The copy without addenda is sent when present, but the full xml is what gets
				// edited and saved, so addenda are kept in the output.
				String envio = archivo.getPreCFDIsinAdendas() == null || archivo.getPreCFDIsinAdendas().isEmpty() ? xml
						: archivo.getPreCFDIsinAdendas();
				// Only a primary-sector document with a non-empty signature sends it,
				// Base64-encoded from its UTF-8 bytes; otherwise an empty string is sent.
				String firma = archivo.isSectorPrimario() && !archivo.getSignSectorPrimario().isEmpty() ? Base64.getEncoder()
						.encodeToString(archivo.getSignSectorPrimario().getBytes(StandardCharsets.UTF_8)) : "";

				String respWs = "";
				try {
					respWs = wsdlClient.timbrarC2k(wsdl, envio, firma);
				} catch (ExceptionWSDL e) {
					// An ExceptionWSDL that still carries a stamp (for example after falling back
					// from https to http) is treated as success with an alert; without a stamp it
					// goes to the outer handler.
					if (e.getTimbre().isEmpty()) {
						throw e;
					}
					respWs = e.getTimbre();
					docActual.setALERTA(e.getInfoError());
				}
				Bitacora.escribeLog("RESPUESTA DEL TIMBRADO ->" + respWs + "<-");
				RespuestaTimbrarCfdi respC2k = new SerializacionXmlTareas().obtenerRespTimb(respWs);
				// A service-level error becomes code 1030 with the service's number and message.
				if (respC2k.getError() != null) {
					throw new ExceptionControlada(1030, respC2k.getError().getNumero() + " " + respC2k.getError().getMensaje());
				}
				// The MIME decoder accepts line breaks inside the Base64 stamp.
				String timbre = new String(Base64.getMimeDecoder().decode(respC2k.getTimbreB64()), StandardCharsets.UTF_8);

				// El timbre va en el Complemento, antes de la Addenda
				EditXML edit = new EditXML(xml);
				String prefijo = edit.obtenerPrefijo();
				// The Addenda is taken out and put back after the stamp is inserted, so the
				// TimbreFiscalDigital ends up inside Complemento and the Addenda stays after it.
				Element addenda = edit.removeNodo(prefijo + "Addenda");
				edit.insertNodo(prefijo + "Complemento", timbre);
				if (addenda != null) {
					edit.insertNodoSimple(addenda);
				}

				String uuid, fechaTimbrado, cadenaPAC;
				// Version 1.1 stamps carry a capitalized Version attribute; anything else,
				// including the lowercase version of 1.0, is parsed as 1.0.
				if (timbre.contains("Version=\"1.1\"")) {
					com.c2k.timbreDigital11.TimbreFiscalDigital tfd = new SerializacionXmlTareas().obtenerObjTDF11(timbre);
					uuid = tfd.getUUID();
					fechaTimbrado = String.valueOf(tfd.getFechaTimbrado());
					cadenaPAC = DocumentosSingleton.getUnicaInstancia().calculaCO_tfd_11(timbre);
				} else {
					com.c2k.timbreDigital.TimbreFiscalDigital tfd = new SerializacionXmlTareas().obtenerObjTDF(timbre);
					uuid = tfd.getUUID();
					fechaTimbrado = String.valueOf(tfd.getFechaTimbrado());
					cadenaPAC = DocumentosSingleton.getUnicaInstancia().calculaCO_tfd_10(timbre);
				}

				String nombre = edit.createNameCFDI(archivo.getNombreArchivo(), prefijo);
				String carpetas = edit.getCarpetas(archivo.getCarpetas(), prefijo);
				String nombreFinal = "";
				// Each copy root plus the derived subfolders gets its own file; nombreFinal keeps
				// the first copy's absolute path, or stays empty if there are no copies.
				for (String copia : archivo.getCopiaprocesado()) {
					File carpeta = new File(copia + carpetas);
					carpeta.mkdirs();
					File destino = new File(carpeta, nombre);
					edit.saveToFile(destino.getAbsolutePath(), identar);
					nombreFinal = nombreFinal.isEmpty() ? destino.getAbsolutePath() : nombreFinal;
				}

				Element raiz = edit.getDoc().getDocumentElement();
				// DOM getAttribute returns an empty string for a missing attribute, so joining
				// both spellings of Serie and Folio gives whichever one the root carries.
				docActual.setDATOS(new DATOS(uuid, nombreFinal, fechaTimbrado, archivo.getCadenaOriginal(), cadenaPAC,
						edit.getValue(archivo.getDatos().getNodoPadre() + "." + archivo.getDatos().getSello(), prefijo),
						raiz.getAttribute("Serie") + raiz.getAttribute("serie"), raiz.getAttribute("Folio") + raiz.getAttribute("folio")));
			} catch (ExceptionControlada e) {
				if (imprimirTraza) {
					e.printStackTrace();
				}
				docActual.setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),
						nombreTarea + " ExceptionControlada"));
			} catch (ExceptionPocoEsperada e) {
				if (imprimirTraza && e.getTrows() != null) {
					e.getTrows().printStackTrace();
				}
				docActual.setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),
						nombreTarea + " ExceptionPocoEsperada"));
			} catch (ExceptionWSDL e) {
				if (imprimirTraza && e.getTrows() != null) {
					e.getTrows().printStackTrace();
				}
				// The freeze flag from the service exception is copied to the document before its
				// error is set.
				docActual.setCongelar(e.isCongelar());
				docActual.setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),
						nombreTarea + " ExceptionWSDL"));
			} catch (Exception e) {
				if (imprimirTraza) {
					e.printStackTrace();
				}
				// The cause's message is preferred when present because it is usually more
				// specific than the wrapper's.
				docActual.setERROR(new ArmaMsjException().armaMsjError(0,
						e.getCause() == null ? e.getMessage() : e.getCause().getMessage(), nombreTarea + " Exception"));
			} finally {
				if (dialog != null) {
					// Progress advances for each processed document, including failed ones,
					// because it is updated in finally; documents skipped earlier do not advance
					// it.
					dialog.docActual = i + 1;
				}
			}
		}
	}

	@Override
	public String construyeIni() {
		try {
			// The response is cleared even if building the output throws.
			return construyeIni(respuesta);
		} finally {
			limpiarMem();
		}
	}

	public void limpiarMem() {
		tarea = null;
		respuesta = null;
	}

	public void setTareaUnica(boolean tareaUnica) {
		this.tareaUnica = tareaUnica;
	}

	public void setTarea(DataGenerar tarea) {
		this.tarea = tarea;
	}

	public void setImprimirTraza(boolean imprimirTraza) {
		this.imprimirTraza = imprimirTraza;
	}

	public void setRespuesta(RESPUESTA respuesta) {
		this.respuesta = respuesta;
	}

	public void setDialog(BarraProgreso dialog) {
		this.dialog = dialog;
	}
}
