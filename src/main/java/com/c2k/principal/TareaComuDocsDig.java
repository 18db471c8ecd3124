/*
 * Runs one Documentos Digitales operation, chosen by the task's method name, and records the
 * outcome in a RESPUESTA object that the caller supplies. ejecutaInterfaz first calls
 * validaInterfaz to check host, port and method, then picks a client and switches on the
 * upper-cased method. Depending on the method it calls the ComunicaDocsDigs client, a DDClient or
 * the ServiciosAdministradosProxy, parses XML replies with SerializacionXmlTareas, and copies
 * data, alerts or errors into respuesta. Some branches also write CFDPolizas.csv in the working
 * directory or open a browser. Callers set tarea and respuesta first and read respuesta
 * afterwards, optionally through construyeIni, while an optional BarraProgreso receives progress
 * and is polled for cancellation.
 */
package com.c2k.principal;

import clients.DDClient;

import com.c2k.contextos.AllWebServices;
import com.c2k.core.BarraProgreso;
import com.c2k.data.DataDocumentoComDocs;
import com.c2k.data.DataGenerar;
import com.c2k.exceptiones.ArmaMsjException;
import com.c2k.exceptiones.ExceptionControlada;
import com.c2k.exceptiones.ExceptionWSDL;
import com.c2k.interfaz.respuesta.DATOS;
import com.c2k.interfaz.respuesta.DOCUMENTO;
import com.c2k.interfaz.respuesta.ERROR;
import com.c2k.interfaz.respuesta.RESPUESTA;
import com.c2k.serilizacion.SerializacionXmlTareas;
import com.c2k.utils.log.Bitacora;
import com.c2k.wsdls.ComunicaDocsDigs;
import com.google.gson.GsonBuilder;

import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;

import pojos.CFLote;
import pojos.ComunicaDocs;

import java.util.Base64;

import wsdl.ServiciosAdministradosProxy;

/**
 * Holds one task's inputs and its response object; ejecutaInterfaz reports failures by writing
 * into respuesta instead of throwing, so respuesta must be set through setRespuesta before it
 * runs, since every branch and both handlers write into it.
 */
public class TareaComuDocsDig extends ImplementsTarCom {

	/**
	 * When true, each ComunicaDocsDigs call receives it as its trace argument, and
	 * ExceptionControlada stack traces are printed in ejecutaInterfaz.
	 */
	private boolean imprimirTraza = false;
	/**
	 * Task description; getDataComDocs() supplies host, port, method, company id, references and
	 * the document list for every branch. The turbo constructor leaves it null, so setTarea must
	 * run before validaInterfaz or ejecutaInterfaz.
	 */
	private DataGenerar tarea;
	/**
	 * Caller-supplied result object that the branches fill; it starts null and is never created in
	 * this class.
	 */
	private RESPUESTA respuesta = null;
	/**
	 * Prefix for the origin text passed to ArmaMsjException, producing values such as
	 * 'TareaComuDocsDig ExceptionWSDL'.
	 */
	private static String nombreTarea = "TareaComuDocsDig";
	/**
	 * Optional progress dialog; when null every progress update and cancellation check is skipped.
	 */
	private BarraProgreso dialog = null;
	/**
	 * Consulted only when the method is not ObtenContrato: true takes the ComunicaDocsDigs client
	 * from AllWebServices instead of constructing a new one.
	 */
	private boolean turbo = false;
	/**
	 * Chosen at the start of ejecutaInterfaz and given host and port before the switch runs.
	 */
	private ComunicaDocsDigs wsdlClient = null;
	/**
	 * Turns each XML reply string from ComunicaDocsDigs into a RESPUESTA so its GENERAL.ERROR,
	 * ALERTA and DATA can be inspected.
	 */
	private SerializacionXmlTareas seri = new SerializacionXmlTareas();
	/**
	 * Used only by the OBTENCONTRATO branch, which points its endpoint at the task's host and port
	 * before calling it.
	 */
	private ServiciosAdministradosProxy wsdlDDClient = new ServiciosAdministradosProxy();

	/**
	 * Sets only turbo; tarea, respuesta and imprimirTraza keep their defaults until their setters
	 * run.
	 */
	public TareaComuDocsDig(boolean turbo) {
		this.turbo = turbo;
	}

	/**
	 * Leaves turbo false, so each run builds a fresh ComunicaDocsDigs client.
	 */
	public TareaComuDocsDig(DataGenerar tarea, boolean imprimirTraza) {
		this.tarea = tarea;
		this.imprimirTraza = imprimirTraza;
	}

	/**
	 * Throws ExceptionControlada with code -1 for the first of host, port or method that is null
	 * or empty, checked in that order; ejecutaInterfaz calls it first, so later code can rely on
	 * all three being non-empty.
	 */
	@Override
	public void validaInterfaz() throws ExceptionControlada {
		if (tarea.getDataComDocs().getHost() == null
				|| tarea.getDataComDocs().getHost().isEmpty())
			throw new ExceptionControlada(
					-1,
					"Es necesario indicar el host de la maquina donde se encuentra instalado el sistema Documentos Digitales.");
		if (tarea.getDataComDocs().getPuerto() == null
				|| tarea.getDataComDocs().getPuerto().isEmpty())
			throw new ExceptionControlada(-1,
					"Es necesario indicar el puerto de la maquina donde se encuentra instalado el sistema Documentos Digitales.");
		if (tarea.getDataComDocs().getMetodo() == null
				|| tarea.getDataComDocs().getMetodo().isEmpty())
			throw new ExceptionControlada(-1,
					"Es necesario indicar el nombre del metodo a ejecutar de la maquina donde se encuentra instalado el sistema Documentos Digitales.");
	}

	/**
	 * Runs the operation named by the method field without throwing: ExceptionControlada becomes
	 * an error with its own code and text, and any other exception becomes code 0 with its
	 * message. A branch either breaks, which lets the post-switch progress step run, or returns
	 * early on cancellation or a WSDL failure; in every case the finally block still updates the
	 * dialog.
	 */
	@Override
	public void ejecutaInterfaz() {
		// Share of the remaining progress (up to 99) given to the current step. Half is added
		// before the remote call and half after it, and the finally block adds one more half.
		float totDoc = 0;
		// Document counter shared with the finally block, which reports i + 1 as the dialog's
		// current document.
		int i = 0;
		// Collects validation messages in the branches that report missing data as an -100 error
		// instead of throwing.
		String errores = "";
		// Error object filled by the DDClient branches and by the default case, then attached to
		// respuesta.GENERAL.
		ERROR err = new ERROR();
		try {
			// Guarantees the method string is non-null and non-empty before the equalsIgnoreCase
			// and toUpperCase calls below.
			validaInterfaz();

			// ObtenContrato is matched case-insensitively and never uses the turbo client; the
			// other methods use it only when turbo is true.
			if (!tarea.getDataComDocs().getMetodo()
					.equalsIgnoreCase("ObtenContrato")) {
				if (turbo)
					wsdlClient = AllWebServices.getUnicaInstancia().getCdd();
				else
					wsdlClient = new ComunicaDocsDigs();
			} else
				wsdlClient = new ComunicaDocsDigs();

			wsdlClient.setIp(tarea.getDataComDocs().getHost());
			wsdlClient.setPuerto(tarea.getDataComDocs().getPuerto());
			// Fixed +2 for setup; for example avance 10 becomes 12 before any branch computes its
			// share.
			if (dialog != null)
				dialog.avance += 2;

			// Matching is case-insensitive because the name is upper-cased; an unknown name falls
			// to default, which reports error -100 with the list of accepted names.
			switch (tarea.getDataComDocs().getMetodo().toUpperCase()) {
			// Downloads the CSV of selected CFDs for one user and stores it as CFDPolizas.csv; the
			// response gets the file's absolute path and the reply's saldo.
			case "SELECCIONACFDS":
				Bitacora.escribeLog("COMUNICADOCDIGS ---  >>> ENTRANDO A EJECUTAR SeleccionaCFDs");
				// The reference names the target system and must equal CF2, CF2V2 or B2 exactly
				// (case-sensitive); it is then passed unchanged to seleccionaCFDs.
				if (!tarea.getDataComDocs().getRefrerencia().equals("CF2")
						&& !tarea.getDataComDocs().getRefrerencia()
								.equals("CF2V2")
						&& !tarea.getDataComDocs().getRefrerencia().equals("B2"))
					throw new ExceptionControlada(
							-1,
							"Es necesario indicar el sistema en el atributo poliza, solo se admite: CF2 ó B2, tu indicaste: "
									+ tarea.getDataComDocs().getRefrerencia());
				// The user is checked after the reference, so a wrong reference is reported first.
				if (tarea.getDataComDocs().getUsuario() == null
						|| tarea.getDataComDocs().getUsuario().isEmpty())
					throw new ExceptionControlada(-1,
							"Favor de indicar usuario para conectarse a Documentos Digitales.");
				String respSeleccion = "";
				try {
					// Progress example: with avance 12, totDoc is 87, so about 43.5 is added here
					// and another 43.5 after the reply. A cancelled worker records error 1000 and
					// returns before the remote call.
					if (dialog != null) {
						totDoc = (99 - dialog.avance);
						dialog.avance += totDoc / 2; // a la mitad de su valor
						if (dialog.getSwingWorker().isCancelled()) {
							respuesta
									.getGENERAL()
									.setERROR(
											new ArmaMsjException()
													.armaMsjError(
															1000,
															"Operacion detenida por el usuario.",
															nombreTarea
																	+ " ExceptionControlada"));
							return;
						}
					}
					// Sends user, company id and reference; the reply is an XML string parsed
					// below.
					respSeleccion = wsdlClient.seleccionaCFDs(tarea
							.getDataComDocs().getUsuario(), tarea
							.getDataComDocs().getIdEmpresa(), tarea
							.getDataComDocs().getRefrerencia(), imprimirTraza);
				} catch (ExceptionWSDL ew) {
					// A refused connection gets a message naming the configured host; any other
					// WSDL failure passes its own message through. Both paths return, so no CSV is
					// written.
					if (ew.getTrows().getMessage().contains("Connection refused"))
						respuesta
								.getGENERAL()
								.setERROR(
										new ArmaMsjException()
												.armaMsjError(
														0,
														"No se ha logrado conectar a Documentos Digitales, verifique que el servidor ("
																+ tarea.getDataComDocs()
																		.getHost()
																+ ") este encendido y que la ip y el puerto sean correctos. "
																+ ew.getTrows()
																		.getMessage(),
														nombreTarea
																+ " ExceptionWSDL"));
					else
						respuesta
								.getGENERAL()
								.setERROR(
										new ArmaMsjException()
												.armaMsjError(0,
														ew.getTrows()
																.getMessage(),
														nombreTarea
																+ " ExceptionWSDL"));
					return;
				}

				Bitacora.escribeLog("COMUNICADOCDIGS - SeleccionaCFDs ---  >>> RESPUESTA: "
						+ respSeleccion);
				RESPUESTA objRespSeleccion = seri.obtenerRESPUESTA(respSeleccion);
				// After the reply, the second half-share is added and cancellation is checked
				// again; a cancel at this point discards the parsed reply.
				if (dialog != null) {
					dialog.avance += totDoc / 2; // a la mitad de su valor
					if (dialog.getSwingWorker().isCancelled()) {
						respuesta
								.getGENERAL()
								.setERROR(
										new ArmaMsjException()
												.armaMsjError(
														1000,
														"Operacion detenida por el usuario.",
														nombreTarea
																+ " ExceptionControlada"));
						return;
					}
				}

				// A reply counts as failed only when its ERROR element exists with non-empty text;
				// the error is copied with code 0, and the break skips writing the CSV.
				if (objRespSeleccion.getGENERAL().getERROR() != null
						&& !objRespSeleccion.getGENERAL().getERROR()
								.getValue().isEmpty()) {
					respuesta.getGENERAL().setERROR(
							new ArmaMsjException().armaMsjError(0,
									objRespSeleccion.getGENERAL().getERROR()
											.getValue(), nombreTarea
											+ " ExceptionControlada"));
					break;
				}
				// OK, TODO BIEN..! AHORA VAMOS A PINTAR LA RESPUESTA..!
				respuesta.getDATA().setSaldo(
						objRespSeleccion.getDATA().getSaldo());
				// The path is resolved against the process working directory, which is the same
				// place the FileWriter below writes.
				respuesta.getDATA().setValue(
						new File("CFDPolizas.csv").getAbsolutePath());
				// Opening the writer truncates any CFDPolizas.csv left by an earlier run.
				BufferedWriter bw = new BufferedWriter(new FileWriter(
						"CFDPolizas.csv"));
				// algo and bw are declared in this case, and switch-block scope lets the
				// RECONTABILIZA and SERIEYFOLIOCFDS cases reuse both names; each of those cases
				// assigns them before use.
				String algo = "";
				try {
					// DATA.value is Base64; the MIME decoder ignores line separators inside it,
					// and the bytes become text in the platform default charset.
					algo = new String(Base64.getMimeDecoder().decode(objRespSeleccion.getDATA()
									.getValue()));
				} catch (Exception e) {
					algo = new String(Base64.getMimeDecoder().decode(objRespSeleccion.getDATA()
									.getValue()));
					Bitacora.escribeError("COMUNICADOCDIGS - SeleccionaCFDs ---  >>> "
							+ e.toString());
				}
				// Drops exactly one trailing newline: 'a;b\n' is written as 'a;b', while 'a;b\n\n'
				// keeps one newline.
				bw.write(algo.endsWith("\n") ? algo.substring(0, algo.length() - 1)
						: algo);
				bw.flush();
				bw.close();
				break;
			// Hybrid accounting through DDClient: a missing user becomes an -100 error instead of
			// an exception, and the reply value is copied as-is without writing any file.
			case "JSELECCIONACFDS":
				if (tarea.getDataComDocs().getUsuario() == null
						|| tarea.getDataComDocs().getUsuario().isEmpty())
					errores += "Favor de indicar usuario para conectarse a Documentos Digitales.";
				
				if (errores.isEmpty()) {
					ComunicaDocs docs = new ComunicaDocs();
					// idEmpresa must be numeric; parseInt throws NumberFormatException on anything
					// else, and the general handler reports it with code 0.
					docs.setIdempresa(Integer.parseInt(tarea.getDataComDocs()
							.getIdEmpresa()));
					docs.setUsuario(tarea.getDataComDocs().getUsuario());
					docs.setReferencia(tarea.getDataComDocs().getRefrerencia());

					DDClient dclient = new DDClient(tarea.getDataComDocs()
							.getHost(), tarea.getDataComDocs().getPuerto());
					// This path has no ExceptionWSDL handling; anything DDClient throws reaches
					// the general handler.
					com.c2k.rs.RESPUESTA rsp = dclient.contabilizarHibrido(docs);
					// A null ERROR means success; otherwise process, number, help and text are
					// copied field by field, because DDClient returns a different RESPUESTA type
					// from com.c2k.rs.
					if (rsp.getGENERAL().getERROR() == null) {
						respuesta.getDATA().setValue(rsp.getDATA().getValue());
					} else {
						err.setProceso(rsp.getGENERAL().getERROR().getProceso());
						err.setNumero(rsp.getGENERAL().getERROR().getNumero());
						err.setAyuda(rsp.getGENERAL().getERROR().getAyuda());
						err.setValue(rsp.getGENERAL().getERROR().getValue());
						respuesta.getGENERAL().setERROR(err);
					}
				} else {
					// The same -100 shape is used by RECONTABILIZA and CF2LOTE, with each
					// collected message appended after 'Detalle: '.
					err.setNumero(-100);
					err.setProceso("ComunicaDocsDigs - SeleccionaCFD v.2");
					err.setValue("Ocurrio un error al procesar la interfaz. Detalle: "
							+ errores);
					err.setAyuda("Agregue la información faltante en la interfaz");
					respuesta.getGENERAL().setERROR(err);
				}
				break;
			// Uploads each listed XML, with an optional PDF, and gathers the CSV text returned for
			// each document into one CFDPolizas.csv. Failures are recorded on the document, and
			// the loop moves on to the next one.
			case "PIDEYCARGACFDS":
				Bitacora.escribeLog("COMUNICADOCDIGS ---  >>> ENTRANDO A EJECUTAR PideYCargaCFDs");
				// Starts at -1 so that the first document is numbered 0.
				i = -1;
				String nombreCSV = new File("CFDPolizas.csv").getAbsolutePath();
				String b64CSV = "";
				// Cleared so that the first saldo is stored alone and later ones are appended
				// after a pipe.
				respuesta.getDATA().setSaldo("");
				for (DataDocumentoComDocs ie : tarea.getDataComDocs().getListaDocs()) {
					DOCUMENTO docActual = new DOCUMENTO();
					i++;
					String resp4 = "";
					docActual.setNumero(i);
					docActual.setReferencia(ie.getPath_xml());
					docActual.setDATOS(new DATOS());
					// Added to the response before any check, so a document that fails still
					// appears with its number, path and error.
					respuesta.getDOCUMENTOS().getDOCUMENTO().add(docActual);
					// A missing XML skips the remote call for this document only.
					if (!new File(ie.getPath_xml()).exists()) {
						docActual
								.setERROR(new ArmaMsjException().armaMsjError(
										0,
										"El XML " + ie.getPath_xml()
												+ " no existe.", nombreTarea
												+ " ExceptionControlada"));
						continue;
					}
					try {
						// Both files are read fully into memory; when there is no PDF path, null
						// is sent in its place.
						if (ie.getPath_pdf() != null
								&& !ie.getPath_pdf().isEmpty())
							resp4 = wsdlClient.pideYCargaCFDs(
									Files.readAllBytes(Paths.get(ie
											.getPath_xml())), Files
											.readAllBytes(Paths.get(ie
													.getPath_pdf())), ie
											.isValida(), tarea
											.getDataComDocs().getIdEmpresa(),
									imprimirTraza);
						else
							resp4 = wsdlClient.pideYCargaCFDs(
									Files.readAllBytes(Paths.get(ie
											.getPath_xml())), null, ie
											.isValida(), tarea
											.getDataComDocs().getIdEmpresa(),
									imprimirTraza);
					} catch (ExceptionWSDL ew) {
						if (ew.getTrows().getMessage().contains("Connection refused"))
							docActual
									.setERROR(new ArmaMsjException()
											.armaMsjError(
													0,
													"No se ha logrado conectar a Documentos Digitales, verifique que el servidor ("
															+ tarea.getDataComDocs()
																	.getHost()
															+ ") este encendido y que la ip y el puerto sean correctos. "
															+ ew.getTrows()
																	.getMessage(),
													nombreTarea
															+ " ExceptionWSDL"));
						else
							docActual
									.setERROR(new ArmaMsjException()
											.armaMsjError(
													0,
													ew.getTrows().getMessage(),
													nombreTarea
															+ " ExceptionWSDL"));
						Bitacora.escribeError("COMUNICADOCDIGS - PideYCargaCFDs ---  >>> "
								+ ew.toString());
						// Unlike the single-call branches, a WSDL failure here, including a
						// refused connection, marks only this document and continues, so each
						// remaining document tries the server again.
						continue;
					}
					Bitacora.escribeLog("COMUNICADOCDIGS - PideYCargaCFDs ---  >>> RESPUESTA: "
							+ resp4);
					// An error reply is attached to this document, and its CSV text is not
					// collected.
					RESPUESTA objResp = seri.obtenerRESPUESTA(resp4);
					if (objResp.getGENERAL().getERROR() != null
							&& !objResp.getGENERAL().getERROR().getValue()
									.isEmpty()) {
						docActual.setERROR(new ArmaMsjException()
								.armaMsjError(0, objResp.getGENERAL().getERROR()
										.getValue(), nombreTarea
										+ " ExceptionControlada"));
						continue;
					}
					// Decoded CSV blocks are concatenated with no separator and no newline
					// trimming, so each block directly follows the previous one.
					b64CSV += new String(Base64.getMimeDecoder().decode(objResp.getDATA().getValue()));
					docActual.getDATOS().setNombreFinal(nombreCSV);
					// Builds the combined saldo; for example, replies '100' and then '250' give
					// '100|250'.
					respuesta.getDATA().setSaldo(
							(respuesta.getDATA().getSaldo().isEmpty()) ? objResp
									.getDATA().getSaldo() : respuesta.getDATA()
									.getSaldo()
									+ "|" + objResp.getDATA().getSaldo());
				}
				// The file is written only when at least one document returned CSV text; otherwise
				// DATA.value stays unset and any earlier CFDPolizas.csv remains on disk.
				if (!b64CSV.isEmpty()) {
					respuesta.getDATA().setValue(nombreCSV);
					BufferedWriter bw4 = new BufferedWriter(new FileWriter(
							"CFDPolizas.csv"));
					bw4.write(b64CSV);
					bw4.flush();
					bw4.close();
				}
				break;
			// Uploads each XML, with an optional PDF, as a CFD; on success the document's
			// reference is replaced by a web URL to the stored file.
			case "CARGACFD":
				i = -1;
				Bitacora.escribeLog("COMUNICADOCDIGS ---  >>> EJECUTANDO CARGACFD");
				if (dialog != null) {
					// Splits the remaining progress evenly among the documents; for example,
					// avance 12 with 3 documents gives 29 each.
					totDoc = (99 - dialog.avance)
							/ tarea.getDataComDocs().getListaDocs().size();
					dialog.avance += totDoc / 2; // a la mitad de su valor

					if (dialog.getSwingWorker().isCancelled()) {
						Bitacora.escribeLog("COMUNICADOCDIGS - CARGACFD ---  >>> OPERACION DETENIDA POR EL USUARIO");
						respuesta
								.getGENERAL()
								.setERROR(
										new ArmaMsjException()
												.armaMsjError(
														1000,
														"Operacion detenida por el usuario.",
														nombreTarea
																+ " ExceptionControlada"));
						return;
					}
				}
				// A null reference is turned into empty and written back, so concatenating it
				// after idEmpresa below never adds the text 'null'.
				String ref = tarea.getDataComDocs().getRefrerencia() == null ? ""
						: tarea.getDataComDocs().getRefrerencia();
				tarea.getDataComDocs().setRefrerencia(ref);
				Bitacora.escribeLog("COMUNICADOCDIGS - CARGACFD ---  >>> REF = "
						+ ref);
				for (DataDocumentoComDocs ie : tarea.getDataComDocs().getListaDocs()) {
					DOCUMENTO docActual = new DOCUMENTO();
					i++;
					String resp = "";
					docActual.setNumero(i);
					docActual.setReferencia(ie.getPath_xml());
					respuesta.getDOCUMENTOS().getDOCUMENTO().add(docActual);
					// A missing XML is logged and marked on the document, and the upload is
					// skipped.
					if (!new File(ie.getPath_xml()).exists()) {
						Bitacora.escribeLog("COMUNICADOCDIGS - CARGACFD ---  >>> El XML "
								+ ie.getPath_xml() + " no existe.");
						docActual
								.setERROR(new ArmaMsjException().armaMsjError(
										0,
										"El XML " + ie.getPath_xml()
												+ " no existe.", nombreTarea
												+ " ExceptionControlada"));
						continue;
					}
					// ref keeps the original reference, so each document rebuilds the value from
					// scratch as '-' + Base64(ref|tipoDocumento) + '-' + Base64(uuid). The MIME
					// encoder inserts CRLF every 76 output characters, so long inputs carry line
					// breaks. After the loop, the task keeps the last document's value. With an
					// empty ref the reference stays empty, and idEmpresa is sent alone.
					if (!ref.isEmpty())
						tarea.getDataComDocs()
								.setRefrerencia(
										"-"
												+ (Base64.getMimeEncoder().encodeToString(((ref)
																+ "|"
																+ tarea.getDataComDocs()
																		.getTipoDocumento())
																.getBytes(
																		"utf-8")))
												+ "-"
												+ Base64.getMimeEncoder().encodeToString((ie.getUuid())
																.getBytes(
																		"utf-8")));
					try {
						if (ie.getPath_pdf() != null
								&& !ie.getPath_pdf().isEmpty()) {
							// A PDF path that is given but missing on disk marks the document and
							// skips its upload.
							if (!new File(ie.getPath_pdf()).exists()) {
								docActual
										.setERROR(new ArmaMsjException()
												.armaMsjError(
														0,
														"El XML "
																+ ie.getPath_pdf()
																+ " no existe.",
														nombreTarea
																+ " ExceptionControlada"));
								continue;
							} else
								resp = wsdlClient.cargaCFD(Files.readAllBytes(Paths
										.get(ie.getPath_xml())), Files
										.readAllBytes(Paths.get(ie.getPath_pdf())), ie
										.isValida(), tarea.getDataComDocs()
										.getIdEmpresa()+tarea.getDataComDocs()
										.getRefrerencia(), imprimirTraza);
						} else
							resp = wsdlClient.cargaCFD(Files.readAllBytes(Paths
									.get(ie.getPath_xml())), null, ie
									.isValida(), tarea.getDataComDocs()
									.getIdEmpresa()+tarea.getDataComDocs()
									.getRefrerencia(), imprimirTraza);
					} catch (ExceptionWSDL ew) {
						if (ew.getTrows().getMessage().contains("Connection refused"))
							docActual
									.setERROR(new ArmaMsjException()
											.armaMsjError(
													0,
													"No se ha logrado conectar a Documentos Digitales, verifique que el servidor ("
															+ tarea.getDataComDocs()
																	.getHost()
															+ ") este encendido y que la ip y el puerto sean correctos. "
															+ ew.getTrows()
																	.getMessage(),
													nombreTarea
															+ " ExceptionWSDL"));
						else
							docActual
									.setERROR(new ArmaMsjException()
											.armaMsjError(
													0,
													ew.getTrows().getMessage(),
													nombreTarea
															+ " ExceptionWSDL"));
						continue;
					}
					// Each document that got a reply adds its second half-share and checks
					// cancellation; documents skipped by continue add nothing.
					if (dialog != null) {
						dialog.avance += totDoc / 2; // a la mitad de su valor
						if (dialog.getSwingWorker().isCancelled()) {
							respuesta
									.getGENERAL()
									.setERROR(
											new ArmaMsjException()
													.armaMsjError(
															1000,
															"Operacion detenida por el usuario.",
															nombreTarea
																	+ " ExceptionControlada"));
							return;
						}
					}
					Bitacora.escribeLog("COMUNICADOCDIGS - CARGACFD ---  >>> RESPUESTA: "
							+ resp);
					// An error reply is attached to the document, which then keeps its local XML
					// path as reference.
					RESPUESTA objResp = seri.obtenerRESPUESTA(resp);
					if (objResp.getGENERAL().getERROR() != null
							&& !objResp.getGENERAL().getERROR().getValue()
									.isEmpty()) {
						docActual.setERROR(new ArmaMsjException()
								.armaMsjError(0, objResp.getGENERAL().getERROR()
										.getValue(), nombreTarea
										+ " ExceptionControlada"));
						continue;
					}
					docActual.setReferencia("http://"
							+ tarea.getDataComDocs().getHost() + ":"
							+ tarea.getDataComDocs().getPuerto()
							+ "/AdminWeb/"
							+ objResp.getDATA().getValue().replace("\\", "/"));
				}
				break;
			// Links the listed UUIDs to a document or policy reference in a single call;
			// referencia and tipoDocumento must be non-empty.
			case "POLIZACFD":
				Bitacora.escribeLog("COMUNICADOCDIGS ---  >>> ENTRANDO A EJECUTAR POLIZACFD");
				if (tarea.getDataComDocs().getRefrerencia().isEmpty())
					throw new ExceptionControlada(-1,
							"Es necesario indicar la referencia del Documento o Poliza");
				if (tarea.getDataComDocs().getTipoDocumento().isEmpty())
					throw new ExceptionControlada(-1,
							"Es necesario indicar el tipo de Documento Referenciado, ejemplo: POLIZA DIARIO");
				// UUIDs are stored in list order; an empty list sends an empty array.
				String[] UUID = new String[tarea.getDataComDocs().getListaDocs()
						.size()];
				i = 0;
				for (DataDocumentoComDocs ie : tarea.getDataComDocs().getListaDocs()) {
					UUID[i] = ie.getUuid();
					i++;
				}
				String respPoliza = "";
				try {
					if (dialog != null) {
						totDoc = (99 - dialog.avance);
						dialog.avance += totDoc / 2; // a la mitad de su valor
						if (dialog.getSwingWorker().isCancelled()) {
							respuesta
									.getGENERAL()
									.setERROR(
											new ArmaMsjException()
													.armaMsjError(
															1000,
															"Operacion detenida por el usuario.",
															nombreTarea
																	+ " ExceptionControlada"));
							return;
						}
					}

					// Reference and type travel as one string; for example 'P-15' and 'POLIZA
					// DIARIO' become 'P-15|POLIZA DIARIO'.
					respPoliza = wsdlClient.polizaCFD(UUID, tarea
							.getDataComDocs().getRefrerencia()
							+ "|"
							+ tarea.getDataComDocs().getTipoDocumento(),
							tarea.getDataComDocs().getIdEmpresa(),
							imprimirTraza);
				} catch (ExceptionWSDL ew) {
					if (ew.getTrows().getMessage().contains("Connection refused"))
						respuesta
								.getGENERAL()
								.setERROR(
										new ArmaMsjException()
												.armaMsjError(
														0,
														"No se ha logrado conectar a Documentos Digitales, verifique que el servidor ("
																+ tarea.getDataComDocs()
																		.getHost()
																+ ") este encendido y que la ip y el puerto sean correctos. "
																+ ew.getTrows()
																		.getMessage(),
														nombreTarea
																+ " ExceptionWSDL"));
					else
						respuesta
								.getGENERAL()
								.setERROR(
										new ArmaMsjException()
												.armaMsjError(0,
														ew.getTrows()
																.getMessage(),
														nombreTarea
																+ " ExceptionWSDL"));
					return;
				}
				Bitacora.escribeLog("COMUNICADOCDIGS - POLIZACFD ---  >>> RESPUESTA: "
						+ respPoliza);
				RESPUESTA objRespPoliza = seri.obtenerRESPUESTA(respPoliza);
				if (dialog != null) {
					dialog.avance += totDoc / 2; // a la mitad de su valor
					if (dialog.getSwingWorker().isCancelled()) {
						respuesta
								.getGENERAL()
								.setERROR(
										new ArmaMsjException()
												.armaMsjError(
														1000,
														"Operacion detenida por el usuario.",
														nombreTarea
																+ " ExceptionControlada"));
						return;
					}
				}
				if (objRespPoliza.getGENERAL().getERROR() != null
						&& !objRespPoliza.getGENERAL().getERROR().getValue()
								.isEmpty()) {
					respuesta
							.getGENERAL()
							.setERROR(
									new ArmaMsjException()
											.armaMsjError(0, objRespPoliza
													.getGENERAL().getERROR()
													.getValue(), nombreTarea
													+ " ExceptionControlada"));
					break;
				}
				// DATA.value is copied only when non-empty; otherwise the response keeps whatever
				// value it already had.
				if (!objRespPoliza.getDATA().getValue().isEmpty())
					respuesta.getDATA().setValue(objRespPoliza.getDATA().getValue());
				break;
			// Lists companies; the call needs nothing from the task beyond the trace flag.
			case "LISTAEMPRESAS":
				Bitacora.escribeLog("COMUNICADOCDIGS ---  >>> ENTRANDO A EJECUTAR ListaEmpresas");
				String respListaEmpresas = "";
				try {
					if (dialog != null) {
						// Dividing by 1 gives this single call the whole remaining progress.
						totDoc = (99 - dialog.avance)
								/ 1;
						dialog.avance += totDoc / 2; // a la mitad de su valor
						if (dialog.getSwingWorker().isCancelled()) {
							respuesta
									.getGENERAL()
									.setERROR(
											new ArmaMsjException()
													.armaMsjError(
															1000,
															"Operacion detenida por el usuario.",
															nombreTarea
																	+ " ExceptionControlada"));
							return;
						}
					}
					// A WSDL failure is reported the same way as in the other single-call branches
					// and returns without parsing.
					respListaEmpresas = wsdlClient.listaEmpresas(imprimirTraza);
				} catch (ExceptionWSDL ew) {
					if (ew.getTrows().getMessage().contains("Connection refused"))
						respuesta
								.getGENERAL()
								.setERROR(
										new ArmaMsjException()
												.armaMsjError(
														0,
														"No se ha logrado conectar a Documentos Digitales, verifique que el servidor ("
																+ tarea.getDataComDocs()
																		.getHost()
																+ ") este encendido y que la ip y el puerto sean correctos. "
																+ ew.getTrows()
																		.getMessage(),
														nombreTarea
																+ " ExceptionWSDL"));
					else
						respuesta
								.getGENERAL()
								.setERROR(
										new ArmaMsjException()
												.armaMsjError(0,
														ew.getTrows()
																.getMessage(),
														nombreTarea
																+ " ExceptionWSDL"));
					return;
				}
				Bitacora.escribeLog("COMUNICADOCDIGS - ListaEmpresas ---  >>> RESPUESTA: "
						+ respListaEmpresas);
				RESPUESTA objRespListaEmpresas = seri
						.obtenerRESPUESTA(respListaEmpresas);
				if (objRespListaEmpresas.getGENERAL().getERROR() != null
						&& !objRespListaEmpresas.getGENERAL().getERROR()
								.getValue().isEmpty()) {
					respuesta
							.getGENERAL()
							.setERROR(
									new ArmaMsjException()
											.armaMsjError(0, objRespListaEmpresas
													.getGENERAL().getERROR()
													.getValue(), nombreTarea
													+ " ExceptionControlada"));
					break;
				}
				if (!objRespListaEmpresas.getDATA().getValue().isEmpty())
					respuesta.getDATA().setValue(
							objRespListaEmpresas.getDATA().getValue());
				break;
			// Fetches the stored PDF path for exactly one UUID, turns it into an AdminWeb URL and
			// opens it in the default browser when the platform allows it.
			case "PDFCFD":
				Bitacora.escribeLog("COMUNICADOCDIGS ---  >>> ENTRANDO A EJECUTAR PDFCFD");
				// The size check guarantees that get(0) below has a document.
				if (tarea.getDataComDocs().getListaDocs().size() != 1)
					throw new ExceptionControlada(-1, "Es necesario indicar solo un UUID.");
				String respPdf = "";
				try {
					if (dialog != null) {
						totDoc = (99 - dialog.avance)
								/ 1;
						dialog.avance += totDoc / 2; // a la mitad de su valor
						if (dialog.getSwingWorker().isCancelled()) {
							respuesta
									.getGENERAL()
									.setERROR(
											new ArmaMsjException()
													.armaMsjError(
															1000,
															"Operacion detenida por el usuario.",
															nombreTarea
																	+ " ExceptionControlada"));
							return;
						}
					}
					respPdf = wsdlClient.pdfCFD(tarea.getDataComDocs()
							.getListaDocs().get(0).getUuid(), tarea
							.getDataComDocs().getIdEmpresa(), imprimirTraza);
				} catch (ExceptionWSDL ew) {
					if (ew.getTrows().getMessage().contains("Connection refused"))
						respuesta
								.getGENERAL()
								.setERROR(
										new ArmaMsjException()
												.armaMsjError(
														0,
														"No se ha logrado conectar a Documentos Digitales, verifique que el servidor ("
																+ tarea.getDataComDocs()
																		.getHost()
																+ ") este encendido y que la ip y el puerto sean correctos. "
																+ ew.getTrows()
																		.getMessage(),
														nombreTarea
																+ " ExceptionWSDL"));
					else
						respuesta
								.getGENERAL()
								.setERROR(
										new ArmaMsjException()
												.armaMsjError(0,
														ew.getTrows()
																.getMessage(),
														nombreTarea
																+ " ExceptionWSDL"));
					Bitacora.escribeError("COMUNICADOCDIGS - PDFCFD --- >>> "
							+ ew.toString());
					return;
				}
				Bitacora.escribeLog("COMUNICADOCDIGS - PDFCFD ---  >>> RESPUESTA: "
						+ respPdf);
				RESPUESTA objRespPdf = seri.obtenerRESPUESTA(respPdf);
				if (objRespPdf.getGENERAL().getERROR() != null
						&& !objRespPdf.getGENERAL().getERROR().getValue()
								.isEmpty()) {
					respuesta
							.getGENERAL()
							.setERROR(
									new ArmaMsjException()
											.armaMsjError(0, objRespPdf.getGENERAL()
													.getERROR().getValue(),
													nombreTarea
															+ " ExceptionControlada"));
					break;
				}
				respuesta.getDATA().setValue(
						"http://" + tarea.getDataComDocs().getHost() + ":"
								+ tarea.getDataComDocs().getPuerto()
								+ "/AdminWeb/"
								+ objRespPdf.getDATA().getValue()
										.replace("\\", "/"));
				// Only the browse call depends on desktop support, so the URL is stored either
				// way. A malformed URL throws URISyntaxException here, which the general handler
				// reports after the value was already set.
				if (Desktop.isDesktopSupported())
					Desktop.getDesktop().browse(
							new URI(respuesta.getDATA().getValue()));
				break;
			// Queries the contract through the ServiciosAdministradosProxy at
			// /c2kNube/ServiciosAdministrados on the task's host and port, passing the reference
			// and fixed arguments.
			case "OBTENCONTRATO":
				wsdlDDClient
						.setEndpoint("http://" + tarea.getDataComDocs().getHost()
								+ ":" + tarea.getDataComDocs().getPuerto()
								+ "/c2kNube/ServiciosAdministrados");
				String sContrato = wsdlDDClient.consultaDatos(tarea
						.getDataComDocs().getRefrerencia(), "", "", "4", "", "",
						"", "");
				// The reply string is stored unparsed and without any error inspection; exceptions
				// from the proxy are reported by the general handler with code 0.
				respuesta.getDATA().setValue(sContrato);
				break;
			// Sends product-to-account pairs read from a pipe-separated file, whose path travels
			// in the PDF path field of the single document.
			case "ACTUALIZACTAS":
				Bitacora.escribeLog("COMUNICADOCDIGS ---  >>> ENTRANDO A EJECUTAR ActualizaCtas");
				// Exactly one document is required, so get(0) below is always present.
				if (tarea.getDataComDocs().getListaDocs().size() != 1)
					throw new ExceptionControlada(-1,
							"Es necesario indicar la ruta del archivo CFDCuentas.csv");
				String respActualiza = "";
				try {
					// The first pass only counts lines so the arrays can be sized; every line is
					// counted, including blank ones and ones without a pipe.
					FileReader fr = new FileReader(tarea.getDataComDocs()
							.getListaDocs().get(0).getPath_pdf());
					BufferedReader br = new BufferedReader(fr);
					String linea;
					int total = 0;
					while ((linea = br.readLine()) != null)
						total++;
					br.close();
					fr.close();
					// An empty file throws a plain Exception, which the general handler reports
					// with code 0 and this message.
					if (total == 0)
						throw new Exception("Sin productos y cuentas que subir.");

					fr = new FileReader(tarea.getDataComDocs().getListaDocs()
							.get(0).getPath_pdf());
					br = new BufferedReader(fr);
					// Slots for skipped lines stay null at the end of both arrays; for example, 3
					// lines with one blank give 2 pairs followed by a null pair.
					String nombre[] = new String[total];
					String cuenta[] = new String[total];
					int h = 0;
					while ((linea = br.readLine()) != null)
						if (!linea.isEmpty() && linea.contains("|")) {
							// Splits on the literal pipe: 'PROD1|1101' gives name PROD1 and
							// account 1101, and extra fields are ignored. A line such as 'PROD1|'
							// splits into one element, so reading datos[1] throws and the general
							// handler reports it.
							String datos[] = linea.split("\\|");
							nombre[h] = datos[0];
							cuenta[h] = datos[1];
							h++;
						}
					br.close();
					fr.close();
					if (dialog != null) {
						totDoc = (99 - dialog.avance)
								/ 1;
						dialog.avance += totDoc / 2; // a la mitad de su valor
						if (dialog.getSwingWorker().isCancelled()) {
							respuesta
									.getGENERAL()
									.setERROR(
											new ArmaMsjException()
													.armaMsjError(
															1000,
															"Operacion detenida por el usuario.",
															nombreTarea
																	+ " ExceptionControlada"));
							return;
						}
					}
					// The two arrays share indexes, so nombre[k] pairs with cuenta[k].
					respActualiza = wsdlClient.actualizaCtas(nombre, cuenta,
							tarea.getDataComDocs().getIdEmpresa(), imprimirTraza);
				} catch (ExceptionWSDL ew) {
					if (ew.getTrows().getMessage().contains("Connection refused"))
						respuesta
								.getGENERAL()
								.setERROR(
										new ArmaMsjException()
												.armaMsjError(
														0,
														"No se ha logrado conectar a Documentos Digitales, verifique que el servidor ("
																+ tarea.getDataComDocs()
																		.getHost()
																+ ") este encendido y que la ip y el puerto sean correctos. "
																+ ew.getTrows()
																		.getMessage(),
														nombreTarea
																+ " ExceptionWSDL"));
					else
						respuesta
								.getGENERAL()
								.setERROR(
										new ArmaMsjException()
												.armaMsjError(0,
														ew.getTrows()
																.getMessage(),
														nombreTarea
																+ " ExceptionWSDL"));
					Bitacora.escribeError("COMUNICADOCDIGS - ActualizaCtas --- >>> "
							+ ew.toString());
					return;
				}
				Bitacora.escribeLog("COMUNICADOCDIGS - ActualizaCtas ---  >>> RESPUESTA: "
						+ respActualiza);
				RESPUESTA objRespActualiza = seri
						.obtenerRESPUESTA(respActualiza);
				if (objRespActualiza.getGENERAL().getERROR() != null
						&& !objRespActualiza.getGENERAL().getERROR().getValue()
								.isEmpty()) {
					respuesta
							.getGENERAL()
							.setERROR(
									new ArmaMsjException()
											.armaMsjError(0, objRespActualiza
													.getGENERAL().getERROR()
													.getValue(), nombreTarea
													+ " ExceptionControlada"));
					break;
				}
				if (!objRespActualiza.getDATA().getValue().isEmpty())
					respuesta.getDATA().setValue(
							objRespActualiza.getDATA().getValue());
				break;
			// Unlinks UUIDs from a reference; the reference is required, but the UUID list may be
			// null or empty, and then an empty array is sent.
			case "BORRARPOLIZACFD":
				Bitacora.escribeLog("COMUNICADOCDIGS ---  >>> ENTRANDO A EJECUTAR BorrarPolizaCFD");
				if (tarea.getDataComDocs().getRefrerencia().isEmpty())
					throw new ExceptionControlada(-1,
							"Es necesario indicar la referencia del Documento o Poliza");
				String[] uuidsBorrar;
				// The null check here allows a task with no document list to pass through.
				if (tarea.getDataComDocs().getListaDocs() != null
						&& !tarea.getDataComDocs().getListaDocs().isEmpty()) {
					uuidsBorrar = new String[tarea.getDataComDocs()
							.getListaDocs().size()];
					i = 0;
					for (DataDocumentoComDocs ie : tarea.getDataComDocs()
							.getListaDocs()) {
						uuidsBorrar[i] = ie.getUuid();
						i++;
					}
				} else
					uuidsBorrar = new String[0];
				String respBorrar = "";
				try {
					if (dialog != null) {
						totDoc = (99 - dialog.avance)
								/ 1;
						dialog.avance += totDoc / 2; // a la mitad de su valor
						if (dialog.getSwingWorker().isCancelled()) {
							respuesta
									.getGENERAL()
									.setERROR(
											new ArmaMsjException()
													.armaMsjError(
															1000,
															"Operacion detenida por el usuario.",
															nombreTarea
																	+ " ExceptionControlada"));
							return;
						}
					}
					respBorrar = wsdlClient.borrarPolizaCFD(uuidsBorrar, tarea
							.getDataComDocs().getRefrerencia(), tarea
							.getDataComDocs().getIdEmpresa(), imprimirTraza);
				} catch (ExceptionWSDL ew) {
					if (ew.getTrows().getMessage().contains("Connection refused"))
						respuesta
								.getGENERAL()
								.setERROR(
										new ArmaMsjException()
												.armaMsjError(
														0,
														"No se ha logrado conectar a Documentos Digitales, verifique que el servidor ("
																+ tarea.getDataComDocs()
																		.getHost()
																+ ") este encendido y que la ip y el puerto sean correctos. "
																+ ew.getTrows()
																		.getMessage(),
														nombreTarea
																+ " ExceptionWSDL"));
					else
						respuesta
								.getGENERAL()
								.setERROR(
										new ArmaMsjException()
												.armaMsjError(0,
														ew.getTrows()
																.getMessage(),
														nombreTarea
																+ " ExceptionWSDL"));
					Bitacora.escribeError("COMUNICADOCDIGS - BorrarPolizaCFD ---  >>> "
							+ ew.toString());
					return;
				}
				Bitacora.escribeLog("COMUNICADOCDIGS - BorrarPolizaCFD ---  >>> RESPUESTA: "
						+ respBorrar);
				RESPUESTA objRespBorrar = seri.obtenerRESPUESTA(respBorrar);
				if (objRespBorrar.getGENERAL().getERROR() != null
						&& !objRespBorrar.getGENERAL().getERROR().getValue()
								.isEmpty()) {
					respuesta
							.getGENERAL()
							.setERROR(
									new ArmaMsjException()
											.armaMsjError(0, objRespBorrar
													.getGENERAL().getERROR()
													.getValue(), nombreTarea
													+ " ExceptionControlada"));
					break;
				}
				// Alerts from the reply are passed through on success as well.
				if (objRespBorrar.getGENERAL().getALERTA() != null
						&& !objRespBorrar.getGENERAL().getALERTA().isEmpty())
					respuesta.getGENERAL().setALERTA(
							objRespBorrar.getGENERAL().getALERTA());
				if (!objRespBorrar.getDATA().getValue().isEmpty())
					respuesta
							.getDATA()
							.setValue(objRespBorrar.getDATA().getValue());
				break;
			// Looks up one CFDI by UUID; the first two search arguments are sent empty.
			case "BUSCACFDI":
				Bitacora.escribeLog("COMUNICADOCDIGS ---  >>> ENTRANDO A EJECUTAR BuscaCFDI");
				if (tarea.getDataComDocs().getListaDocs().size() != 1)
					throw new ExceptionControlada(-1, "Es necesario indicar solo un UUID.");
				String respBusca = "";
				try {
					if (dialog != null) {
						totDoc = (99 - dialog.avance)
								/ 1;
						dialog.avance += totDoc / 2; // a la mitad de su valor
						if (dialog.getSwingWorker().isCancelled()) {
							respuesta
									.getGENERAL()
									.setERROR(
											new ArmaMsjException()
													.armaMsjError(
															1000,
															"Operacion detenida por el usuario.",
															nombreTarea
																	+ " ExceptionControlada"));
							return;
						}
					}
					// The UUID comes from the single document that the size check above requires.
					respBusca = wsdlClient.buscaCFDI("",
							"",
							tarea.getDataComDocs().getIdEmpresa(), tarea
									.getDataComDocs().getListaDocs().get(0)
									.getUuid(), imprimirTraza);
				} catch (ExceptionWSDL ew) {
					if (ew.getTrows().getMessage().contains("Connection refused"))
						respuesta
								.getGENERAL()
								.setERROR(
										new ArmaMsjException()
												.armaMsjError(
														0,
														"No se ha logrado conectar a Documentos Digitales, verifique que el servidor ("
																+ tarea.getDataComDocs()
																		.getHost()
																+ ") este encendido y que la ip y el puerto sean correctos. "
																+ ew.getTrows()
																		.getMessage(),
														nombreTarea
																+ " ExceptionWSDL"));
					else
						respuesta
								.getGENERAL()
								.setERROR(
										new ArmaMsjException()
												.armaMsjError(0,
														ew.getTrows()
																.getMessage(),
														nombreTarea
																+ " ExceptionWSDL"));
					return;
				}
				Bitacora.escribeLog("COMUNICADOCDIGS - BuscaCFDI ---  >>> RESPUESTA: "
						+ respBusca);
				RESPUESTA objRespBusca = seri.obtenerRESPUESTA(respBusca);
				if (objRespBusca.getGENERAL().getERROR() != null
						&& !objRespBusca.getGENERAL().getERROR().getValue()
								.isEmpty()) {
					respuesta
							.getGENERAL()
							.setERROR(
									new ArmaMsjException()
											.armaMsjError(0, objRespBusca
													.getGENERAL().getERROR()
													.getValue(), nombreTarea
													+ " ExceptionControlada"));
					break;
				}
				// The result is copied only when non-empty.
				if (!objRespBusca.getDATA().getValue().isEmpty())
					respuesta
							.getDATA()
							.setValue(objRespBusca.getDATA().getValue());
				break;
			// Asks the server about the listed UUIDs and returns an AdminCFDI.xhtml URL with the
			// reply value appended.
			case "CONSULTACFDS":
				Bitacora.escribeLog("COMUNICADOCDIGS ---  >>> ENTRANDO A EJECUTAR ConsultaCFDs");
				// UUIDs are stored in list order; this branch reads the list size without a null
				// check.
				String[] uuidsConsulta = new String[tarea.getDataComDocs()
						.getListaDocs().size()];
				i = 0;
				for (DataDocumentoComDocs ie : tarea.getDataComDocs()
						.getListaDocs()) {
					uuidsConsulta[i] = ie.getUuid();
					i++;
				}
				String respConsulta = "";
				try {
					if (dialog != null) {
						totDoc = (99 - dialog.avance)
								/ 1;
						dialog.avance += totDoc / 2; // a la mitad de su valor
						if (dialog.getSwingWorker().isCancelled()) {
							respuesta
									.getGENERAL()
									.setERROR(
											new ArmaMsjException()
													.armaMsjError(
															1000,
															"Operacion detenida por el usuario.",
															nombreTarea
																	+ " ExceptionControlada"));
							return;
						}
					}
					respConsulta = wsdlClient.consultaCFDs(uuidsConsulta,
							tarea.getDataComDocs().getIdEmpresa(), imprimirTraza);
				} catch (ExceptionWSDL ew) {
					if (ew.getTrows().getMessage().contains("Connection refused"))
						respuesta
								.getGENERAL()
								.setERROR(
										new ArmaMsjException()
												.armaMsjError(
														0,
														"No se ha logrado conectar a Documentos Digitales, verifique que el servidor ("
																+ tarea.getDataComDocs()
																		.getHost()
																+ ") este encendido y que la ip y el puerto sean correctos. "
																+ ew.getTrows()
																		.getMessage(),
														nombreTarea
																+ " ExceptionWSDL"));
					else
						respuesta
								.getGENERAL()
								.setERROR(
										new ArmaMsjException()
												.armaMsjError(0,
														ew.getTrows()
																.getMessage(),
														nombreTarea
																+ " ExceptionWSDL"));
					Bitacora.escribeError("COMUNICADOCDIGS - ConsultaCFDs ---  >>> "
							+ ew.toString());
					return;
				}
				Bitacora.escribeLog("COMUNICADOCDIGS - ConsultaCFDs ---  >>> RESPUESTA: "
						+ respConsulta);
				RESPUESTA objRespConsulta = seri
						.obtenerRESPUESTA(respConsulta);
				if (objRespConsulta.getGENERAL().getERROR() != null
						&& !objRespConsulta.getGENERAL().getERROR().getValue()
								.isEmpty()) {
					respuesta
							.getGENERAL()
							.setERROR(
									new ArmaMsjException()
											.armaMsjError(0, objRespConsulta
													.getGENERAL().getERROR()
													.getValue(), nombreTarea
													+ " ExceptionControlada"));
					break;
				}
				if (objRespConsulta.getGENERAL().getALERTA() != null
						&& !objRespConsulta.getGENERAL().getALERTA().isEmpty())
					respuesta.getGENERAL().setALERTA(
							objRespConsulta.getGENERAL().getALERTA());
				respuesta.getDATA().setValue(
						"http://" + tarea.getDataComDocs().getHost() + ":"
								+ tarea.getDataComDocs().getPuerto()
								+ "/AdminWeb/inicio/AdminCFDI.xhtml"
								+ objRespConsulta.getDATA().getValue());
				break;
			// Re-runs accounting for one policy through DDClient; company id and reference are
			// both required, and any missing ones are listed together in one -100 error.
			case "RECONTABILIZA":
				if (tarea.getDataComDocs().getIdEmpresa() == null || tarea.getDataComDocs().getIdEmpresa().isEmpty())
					errores += "falta el id de empresa \n";
				if (tarea.getDataComDocs().getRefrerencia() == null || tarea.getDataComDocs().getRefrerencia().isEmpty())
					errores += "falta la referencia de la poliza que se quiere recontabilizar";
				if (errores.isEmpty()) {
					algo = "";
					Bitacora.escribeLog("[ComunicaDocsDigs] - Recontabiliza - Host: " + tarea.getDataComDocs().getHost());
					Bitacora.escribeLog("[ComunicaDocsDigs] - Recontabiliza - Puerto: " + tarea.getDataComDocs().getPuerto());
					DDClient dclient = new DDClient(tarea.getDataComDocs()
							.getHost(), tarea.getDataComDocs().getPuerto());
					ComunicaDocs comunica = new ComunicaDocs();
					// idEmpresa was checked for non-empty above, but parseInt still throws on a
					// non-numeric id.
					comunica.setIdempresa(Integer.parseInt(tarea.getDataComDocs().getIdEmpresa()));
					comunica.setReferencia(tarea.getDataComDocs().getRefrerencia());
					com.c2k.rs.RESPUESTA rsp = dclient.recontabiliza(comunica);
					// On success the Base64 reply becomes CFDPolizas.csv, just as in
					// SELECCIONACFDS, with one trailing newline trimmed.
					if (rsp.getGENERAL().getERROR() == null) {
						try {
							algo = new String(Base64.getMimeDecoder().decode(rsp.getDATA().getValue()));
							respuesta.getDATA().setSaldo(rsp.getDATA().getSaldo());
							respuesta.getDATA().setValue(new File("CFDPolizas.csv").getAbsolutePath());
							bw = new BufferedWriter(new FileWriter("CFDPolizas.csv"));
							bw.write(algo.endsWith("\n") ? algo.substring(0, algo.length() - 1) : algo);
							bw.flush();
							bw.close();
						} catch (Exception e) {
							// A failure inside the block is logged instead of reported; response
							// fields set before the failure stay set, and the decode is run again
							// here before logging.
							algo = new String(Base64.getMimeDecoder().decode(rsp.getDATA().getValue()));
							Bitacora.escribeError("COMUNICADOCDIGS - Recontabiliza---  >>> " + e.toString());
						}
					} else {
						// Errors are copied field by field from the com.c2k.rs reply, as in
						// JSELECCIONACFDS.
						err.setProceso(rsp.getGENERAL().getERROR().getProceso());
						err.setNumero(rsp.getGENERAL().getERROR().getNumero());
						err.setAyuda(rsp.getGENERAL().getERROR().getAyuda());
						err.setValue(rsp.getGENERAL().getERROR().getValue());
						respuesta.getGENERAL().setERROR(err);
					}
				} else {
					err.setNumero(-100);
					err.setProceso("ComunicaDocsDigs - Recontabilizar");
					err.setValue("Ocurrio un error al procesar la interfaz. Detalle: " + errores);
					err.setAyuda("Agregue la información faltante en la interfaz");
					respuesta.getGENERAL().setERROR(err);
				}
				break;
			// Fetches CFDs by series and folio by reusing seleccionaCFDs with different arguments:
			// folioserie takes the user slot, and the system name gains a 'V2' suffix, so CF2
			// becomes CF2V2.
			case "SERIEYFOLIOCFDS":
				Bitacora.escribeLog("COMUNICADOCDIGS ---  >>> ENTRANDO A EJECUTAR SERIE Y FOLIOS");
				// Here the system comes from tipoDocumento, which must equal CF2 or B2 exactly.
				if (!tarea.getDataComDocs().getTipoDocumento().equals("CF2")
						&& !tarea.getDataComDocs().getTipoDocumento()
								.equals("B2"))
					throw new ExceptionControlada(
							-1,
							"Es necesario indicar el sistema en el atributo poliza, solo se admite: CF2 ó B2, tu indicaste: "
									+ tarea.getDataComDocs().getRefrerencia());
				String respSerieFolios = "";
				try {
					if (dialog != null) {
						totDoc = (99 - dialog.avance);
						dialog.avance += totDoc / 2; // a la mitad de su valor
						if (dialog.getSwingWorker().isCancelled()) {
							respuesta
									.getGENERAL()
									.setERROR(
											new ArmaMsjException()
													.armaMsjError(
															1000,
															"Operacion detenida por el usuario.",
															nombreTarea
																	+ " ExceptionControlada"));
							return;
						}
					}
					respSerieFolios = wsdlClient.seleccionaCFDs(tarea
							.getDataComDocs().getFolioserie(), tarea
							.getDataComDocs().getIdEmpresa(), tarea
							.getDataComDocs().getTipoDocumento()
							+ "V2", imprimirTraza);
				} catch (ExceptionWSDL ew) {
					if (ew.getTrows().getMessage().contains("Connection refused"))
						respuesta
								.getGENERAL()
								.setERROR(
										new ArmaMsjException()
												.armaMsjError(
														0,
														"No se ha logrado conectar a Documentos Digitales, verifique que el servidor ("
																+ tarea.getDataComDocs()
																		.getHost()
																+ ") este encendido y que la ip y el puerto sean correctos. "
																+ ew.getTrows()
																		.getMessage(),
														nombreTarea
																+ " ExceptionWSDL"));
					else
						respuesta
								.getGENERAL()
								.setERROR(
										new ArmaMsjException()
												.armaMsjError(0,
														ew.getTrows()
																.getMessage(),
														nombreTarea
																+ " ExceptionWSDL"));
					return;
				}
				Bitacora.escribeLog("COMUNICADOCDIGS - SERIE Y FOLIOS ---  >>> RESPUESTA: "
						+ respSerieFolios);
				RESPUESTA objRespSerieFolios = seri.obtenerRESPUESTA(respSerieFolios);
				if (dialog != null) {
					dialog.avance += totDoc / 2; // a la mitad de su valor
					if (dialog.getSwingWorker().isCancelled()) {
						respuesta
								.getGENERAL()
								.setERROR(
										new ArmaMsjException()
												.armaMsjError(
														1000,
														"Operacion detenida por el usuario.",
														nombreTarea
																+ " ExceptionControlada"));
						return;
					}
				}
				if (objRespSerieFolios.getGENERAL().getERROR() != null
						&& !objRespSerieFolios.getGENERAL().getERROR().getValue()
								.isEmpty()) {
					respuesta.getGENERAL().setERROR(
							new ArmaMsjException().armaMsjError(0,
									objRespSerieFolios.getGENERAL().getERROR().getValue(), nombreTarea
											+ " ExceptionControlada"));
					break;
				}
				respuesta.getDATA().setSaldo(objRespSerieFolios.getDATA().getSaldo());
				respuesta.getDATA().setValue(new File("CFDPolizas.csv").getAbsolutePath());
				// Overwrites the same CFDPolizas.csv as SELECCIONACFDS, with one trailing newline
				// removed.
				bw = new BufferedWriter(new FileWriter("CFDPolizas.csv"));
				algo = new String(Base64.getMimeDecoder().decode(objRespSerieFolios.getDATA().getValue()));
				bw.write(algo.endsWith("\n") ? algo.substring(0, algo.length() - 1) : algo);
				bw.flush();
				bw.close();
				break;
				
			// Batch accounting: the reference holds a JSON object with search parameters, which
			// Gson parses into CFLote before it is sent through DDClient.
			case "CF2LOTE":
				// Starts as an empty CFLote so the variable is set even when validation fails; it
				// is sent only when errores stays empty.
				CFLote data = new CFLote();				
				if (tarea.getDataComDocs().getRefrerencia() != null && !tarea.getDataComDocs().getRefrerencia().isEmpty()){
					// Gson maps matching JSON fields onto CFLote; malformed JSON throws, and the
					// general handler reports it.
					data = new GsonBuilder().create().fromJson(tarea.getDataComDocs().getRefrerencia(), CFLote.class);
					// The company id always comes from idEmpresa and overrides any value in the
					// JSON; a non-numeric id throws before validation runs.
					data.setIdempresa(Integer.parseInt(tarea.getDataComDocs().getIdEmpresa()));
					if(data.getIdempresa() <= 0){
						errores += "Debe ingresar el ID de empresa de la que quiere obtener los comprobantes.";
					}
					// At least one filter must be present; a char field equal to a space, a null
					// date, or a null or empty tipopoliza each counts as unset.
					if(data.getEmitidorecibido() == ' ' && data.getFechainicial() == null && data.getFechafinal() == null
							&& data.getTipocomprobante() == ' ' && (data.getTipopoliza() == null || data.getTipopoliza().isEmpty())){
						errores += "Debe enviar al menos un parámetro de búsqueda de comprobantes";
					}
				} else {
					errores += "En el atributo 'referencia' se debe indicar los parámetros de búsqueda de comprobantes";
				}
				
				if (errores.isEmpty()) {
					DDClient dclient = new DDClient(tarea.getDataComDocs().getHost(), tarea.getDataComDocs().getPuerto());
					// The DDClient reply value is copied as-is, and errors are copied field by
					// field as in JSELECCIONACFDS.
					com.c2k.rs.RESPUESTA rsp = dclient.contabilizarLote(data);
					if (rsp.getGENERAL().getERROR() == null) {
						respuesta.getDATA().setValue(rsp.getDATA().getValue());
					} else {
						err.setProceso(rsp.getGENERAL().getERROR().getProceso());
						err.setNumero(rsp.getGENERAL().getERROR().getNumero());
						err.setAyuda(rsp.getGENERAL().getERROR().getAyuda());
						err.setValue(rsp.getGENERAL().getERROR().getValue());
						respuesta.getGENERAL().setERROR(err);
					}
				} else {
					err.setNumero(-100);
					err.setProceso("ComunicaDocsDigs - Contablizar por lote");
					err.setValue("Ocurrio un error al procesar la interfaz. Detalle: " + errores);
					err.setAyuda("Agregue la información faltante en la interfaz");
					respuesta.getGENERAL().setERROR(err);
				}

				break;
				
			// Unknown method names end here with -100 and a help text listing the accepted names.
			default:
				err.setNumero(-100);
				err.setProceso("ComunicaDOcsDigs");
				err.setValue("No se detectó un método valido para trabajar con Documentos Digitales");
				err.setAyuda("los métodos validos son: CARGACFD, POLIZACFD, SELECCIONACFDS, PIDEYCARGACFDS, CONSULTACFDS, PDFCFD, ACTUALIZACTAS, BORRARPOLIZACFD, LISTAEMPRESAS, BUSCACFDI, SERIEYFOLIOCFDS, RECONTABILIZA, OBTENCONTRATO, CF2LOTE");
				respuesta.getGENERAL().setERROR(err);
			}
			// Final +4, applied only after a branch that breaks; early returns skip it.
			if (dialog != null) {
				dialog.avance += 4;
			}
		} catch (ExceptionControlada e) {
			// Controlled errors keep their own code and text; the stack trace is printed only when
			// imprimirTraza is true.
			if (imprimirTraza)
				e.printStackTrace();
			respuesta
					.getGENERAL()
					.setERROR(
							new ArmaMsjException()
									.armaMsjError(e.getClvError(),
											e.getInfoError(), nombreTarea
													+ " ExceptionControlada"));
		} catch (Exception e) {
			// Any other failure, such as I/O, number parsing or a runtime exception, is reported
			// with code 0 and its message, which may be null.
			e.printStackTrace();
			respuesta.getGENERAL().setERROR(
					new ArmaMsjException().armaMsjError(0, e.getMessage(),
							nombreTarea + " Exception"));
		} finally {
			// Runs on every exit, including early returns: it adds one more half-share and reports
			// i + 1. After CARGACFD or PIDEYCARGACFDS with 3 documents, i is 2, so 3 is reported;
			// the branches that fill a UUID array leave i at the list size, so 3 UUIDs report 4;
			// the other branches leave i at 0 and report 1.
			if (dialog != null) {
				dialog.avance += totDoc / 2; // a la mitad de su valor
				dialog.docActual = i + 1;
			}
		}
	}

	/**
	 * Builds the output text from the current respuesta through the inherited overload, so it
	 * belongs after ejecutaInterfaz.
	 */
	@Override
	public String construyeIni() {
		return construyeIni(respuesta);
	}

	/**
	 * Returns the caller's object as filled by ejecutaInterfaz.
	 */
	public RESPUESTA getRespuesta() {
		return respuesta;
	}

	/**
	 * Must receive a non-null RESPUESTA before ejecutaInterfaz runs; the task writes into this
	 * object and never replaces it.
	 */
	public void setRespuesta(RESPUESTA respuesta) {
		this.respuesta = respuesta;
	}

	/**
	 * Optional; without a dialog no progress is reported and cancellation is never checked.
	 */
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

	/**
	 * Required after the turbo constructor, which leaves tarea null.
	 */
	public void setTarea(DataGenerar tarea) {
		this.tarea = tarea;
	}

}
