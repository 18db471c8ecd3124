/*
 * Builds sealed pre-documents from base XML files. It checks the task's key, certificate and
 * password, then reuses or creates a sealer registered under a hash of those paths and that
 * password. For each DataDocumento it reads the base file and transforms it, adds complements,
 * computes the original string and seals it. It then writes the result to disk and records a
 * DOCUMENTO in the RESPUESTA set through setRespuesta, which must be set before ejecutaInterfaz
 * runs. One document is handled on the calling thread, while several go to worker threads
 * throttled through AllTareasSingleton and are reordered by number at the end. On the
 * calling-thread path, the fields edit, prefijo and contieneAddendas are shared between
 * procesoComplementos, procesaAddendas and setDataAndNameXML, so edit must be set for the current
 * document before any of them runs.
 */
package com.c2k.principal;

import com.c2k.contextos.AllTareasSingleton;
import com.c2k.contextos.DiccionarioSingleton;
import com.c2k.contextos.DocumentosSingleton;
import com.c2k.core.BarraProgreso;
import com.c2k.data.DataDocumento;
import com.c2k.data.DataGenerar;
import com.c2k.diccionario.trans.DiccionarioTrans;
import com.c2k.encripta.ChuyCifrado;
import com.c2k.exceptiones.ArmaMsjException;
import com.c2k.exceptiones.ExceptionAlerta;
import com.c2k.exceptiones.ExceptionControlada;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.firmar.SellarSencillo;
import com.c2k.firmar.SingXmlSat;
import com.c2k.interfaz.respuesta.DATOS;
import com.c2k.interfaz.respuesta.DOCUMENTO;
import com.c2k.interfaz.respuesta.RESPUESTA;
import com.c2k.plantillas.Esquema;
import com.c2k.plantillas.PlantillasTransformaciones;
import com.c2k.serilizacion.SerializacionXmlTareas;
import com.c2k.transformaciones.Transformaciones;
import com.c2k.utils.exceptions.FilesException;
import com.c2k.utils.files.XMLParser;
import com.c2k.utils.log.Bitacora;
import com.talrerel.Archivos;
import com.talrerel.C2KProperties;
import com.talrerel.EditXML;
import com.talrerel.UtilidadesTGenerar;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Task that implements the validaInterfaz, ejecutaInterfaz and construyeIni steps of
 * ImplementsTarCom for document generation and sealing.
 */
public class TareaGenerar extends ImplementsTarCom {

	/**
	 * When true, every caught exception also prints its stack trace; errors are written to
	 * Bitacora regardless.
	 */
	private boolean imprimirTraza = false;
	private DataGenerar tarea;
	private RESPUESTA respuesta = null;
	/**
	 * Appended to the source tag of every message built by ArmaMsjException, followed by the kind
	 * of exception caught.
	 */
	private static String nombreTarea = "TareaGenerar";
	/**
	 * Used only on the calling-thread path; each worker thread creates its own
	 * PlantillasTransformaciones.
	 */
	private PlantillasTransformaciones trans = new PlantillasTransformaciones();
	/**
	 * DOM editor for the document being processed on the calling thread; replaced for each
	 * document and read by procesoComplementos, procesaAddendas and setDataAndNameXML.
	 */
	private EditXML edit = null;
	/**
	 * Picks the progress ceiling (99 when true, 50 when false); when false, the edited XML is also
	 * copied back into preCFDI and procesaAddendas keeps a copy without addendas.
	 */
	private boolean tareaUnica = true;
	/**
	 * Sealer taken from or stored in DocumentosSingleton; worker threads use clones of it, while
	 * setDataAndNameXML compares RFCs against this instance.
	 */
	private SellarSencillo sellar = null;
	/**
	 * Namespace prefix of the pre-document, taken from edit.obtenerPrefijo and put in front of
	 * element names such as "Complemento", "Conceptos" and "Addenda".
	 */
	private String prefijo = "";
	/**
	 * Set by procesoComplementos from whether the Transformaciones block lists addendas; it
	 * decides whether procesaAddendas runs after sealing.
	 */
	private boolean contieneAddendas = false;
	/**
	 * Optional progress dialog; when null, no progress is reported and cancellation is never
	 * checked.
	 */
	private BarraProgreso dialog = null;
	/**
	 * Number of documents as a float; a value of exactly 1 selects the calling-thread path, and
	 * any other value selects the threaded path.
	 */
	private float totalDocs = 0.0f;
	/**
	 * Indentation flag read from C2KProperties, used when a document is saved without schema
	 * validation or addendas.
	 */
	private boolean identar;
	/**
	 * Leaves tarea null, so setTarea must be called before validaInterfaz or ejecutaInterfaz.
	 */
	public TareaGenerar() {
		super();
		identar = new C2KProperties().isIdentar();
	}

	public TareaGenerar(DataGenerar tarea, boolean imprimirTraza) {
		this.tarea = tarea;
		this.imprimirTraza = imprimirTraza;
		this.identar = new C2KProperties().isIdentar();
	}
	
	/**
	 * Checks in order and throws the first failure: 1001 for an empty certificate path, 1002 for
	 * an empty key path, 1003 for an empty password, 1004 for no documents; the documents list
	 * itself must not be null.
	 */
	@Override
	public void validaInterfaz() throws ExceptionControlada {
		if (tarea.getArchivoCer() == null || tarea.getArchivoCer().isEmpty()) {
			throw new ExceptionControlada(1001, "Es necesario indicar la ruta del certificado del Emisor");
		}

		if (tarea.getArchivoKey() == null || tarea.getArchivoKey().isEmpty()) {
			throw new ExceptionControlada(1002, "Es necesario indicar la ruta del archivo key del Emisor");
		}

		if (tarea.getPassword() == null || tarea.getPassword().isEmpty()) {
			throw new ExceptionControlada(1003, "Es necesario indicar la contraseña del archivo key del Emisor");
		}

		if (tarea.getDocumentos().size() == 0) {
			throw new ExceptionControlada(1004, "Es necesario indicar por le menos un Documento a Procesar");
		}
	}

	/**
	 * Runs the whole task. Errors tied to one document are stored on that DOCUMENTO, while errors
	 * outside the per-document handlers go to the GENERAL part of respuesta.
	 */
	@Override
	public void ejecutaInterfaz() {
		float totDoc = 0;
		try {
			Bitacora.escribeLog(" -- TareaGenerar-> Entro al ejecutaInterfaz().");
			// Resets the shared counters before this run, so state left by an earlier run does not
			// affect the throttling and progress below.
			AllTareasSingleton.getUnicaInstancia().reiniciaContador();
			validaInterfaz();
			if(dialog!=null) {
				dialog.avance+=2;
			}
			// Key and certificate paths are swapped for their copies here, before the cache key is
			// derived from them.
			creaCopiasSellado();
			// The cache key is the String hashCode of key path, certificate path and password
			// concatenated, so a later run with the same three strings reuses the sealer.
			int key = (tarea.getArchivoKey() + tarea.getArchivoCer() + tarea.getPassword()).hashCode();
			// Called with null to look up a cached sealer; a second call with the new instance
			// below is how this code registers it.
			sellar = DocumentosSingleton.getUnicaInstancia().obtenerSellador(key, null);
			if (sellar == null) {
				sellar = new SellarSencillo(tarea.getArchivoKey(), tarea.getArchivoCer(),
						new ChuyCifrado().EDC2K2(tarea.getPassword(), false), imprimirTraza);
				DocumentosSingleton.getUnicaInstancia().obtenerSellador(key, sellar);
			}
			if(dialog!=null) {
				dialog.avance+=4;
			}
			// totDoc is turned from a count into the progress share for each document. For
			// example, if avance was 0 on entry it is 6 here; with tareaUnica, max is 93, and
			// three documents give 31.0 each.
			totDoc = tarea.getDocumentos().size(); 
			totalDocs = totDoc;
			if(dialog!=null) {
				int max=0;
				if(tareaUnica) {
					max = 99 - dialog.avance;
				} else {
					max = 50 - dialog.avance;
				}
				
				totDoc = ((float)max/(float)totDoc);
				if(totalDocs != 1) { //Si es mas de un Doc se reporta avance
					AllTareasSingleton.getUnicaInstancia().avances(dialog.avance, true);
				}
			}
			
			// Reset before any worker starts; workers later call soyElPrimero(false), and only the
			// one that gets true saves and validates against the schemas.
			AllTareasSingleton.getUnicaInstancia().soyElPrimero(true);
			// Copy of the per-document share taken after totDoc is final in value; the anonymous
			// thread class needs a final copy (totDoc2).
			float totDoc1 = totDoc;
			// Name of the last schema checked, so existeEsquemaCadOrg runs only when cO_nombre
			// changes between consecutive documents; names A, A, B trigger two checks.
			String validaRet="";
			// i is the position in the list; countThreads counts threads started since the last
			// wait for free slots.
			int i = -1, countThreads = 0;
			for (DataDocumento archivo : tarea.getDocumentos()) {
				
				Bitacora.escribeLog("TAREAGENERAR DOCUMENTO> " + archivo.getNombrePre());
				DOCUMENTO docActual = new DOCUMENTO();
				
				i++;
				// A numero of 0 is replaced by the position. The final reordering collects only
				// numbers 0 to size-1, so other explicit numbers are not carried over.
				docActual.setNumero(archivo.getNumero() == 0 ? i : archivo.getNumero());
				docActual.setCongelar(false);
				docActual.setReferencia(archivo.getPathCFDIbase());
				docActual.setBase64(archivo.isBase64());

				// Only when there is exactly one document; every other count takes the threaded
				// branch below.
				if(totalDocs == 1) { //Para más de un Documento se usan Threads, uno solo se procesa en el thread principal
					try {
						
						// Added before any work, so the response holds this document even when a
						// later step fails and only sets its ERROR.
						respuesta.getDOCUMENTOS().getDOCUMENTO().add(docActual);
						Bitacora.escribeLog(" -- TareaGenerar-> Es un documento y comienza la validacion si existe el esquema.");
						if (!(validaRet.equals(archivo.getDatos().getcO_nombre())))
						{
							Bitacora.escribeLog("CARPETA->"+archivo.getDatos().getcO_carpeta()+"<-");
							Bitacora.escribeLog("NOMBRE->"+archivo.getDatos().getcO_nombre()+"<-");
							Bitacora.escribeLog("URL->"+archivo.getDatos().getcO_url()+"<-");
							trans.existeEsquemaCadOrg(archivo.getDatos().getcO_carpeta(),
									archivo.getDatos().getcO_nombre(), archivo.getDatos().getcO_url());
							validaRet = archivo.getDatos().getcO_nombre();
						}
						Bitacora.escribeLog(" -- TareaGenerar-> Es un documento y comienza la validacion si existe el CfdiBase.");
						File file = new File(archivo.getPathCFDIbase());
						if (!file.exists()) {
							throw new ExceptionControlada(1013, archivo.getPathCFDIbase());
						}
						// The base file is read whole as UTF-8; a missing file has already been
						// turned into error 1013 with its path.
						archivo.setCfdibase(new String(Files.readAllBytes(Paths.get(archivo.getPathCFDIbase())),
								StandardCharsets.UTF_8));

						Bitacora.escribeLog(" -- TareaGenerar-> Es un documento, ya leyo el CfdiBase ahora aplicara la plantilla de transformacion.");
						// cfdi32 and cfdi33 use the fixed calculators of DocumentosSingleton; any
						// other tipo uses the template named by getTransformacion.
						if(archivo.getTipo().equals("cfdi32"))
						{
							archivo.setPreCFDI(DocumentosSingleton.getUnicaInstancia().calculaCfdi32(archivo.getCfdibase()));
						}
						else if(archivo.getTipo().equals("cfdi33"))
						{
							archivo.setPreCFDI(DocumentosSingleton.getUnicaInstancia().calculaCfdi33(archivo.getCfdibase()));
						}
						else
						{
							archivo.setPreCFDI(trans.transformaXml(archivo.getCfdibase(),
									archivo.getDatos().getTransformacion()));
						}
						
						if(dialog!=null) {
							dialog.avance+=5;
							// When cancelled, the general error 1000 is set and the method
							// returns, leaving the document in respuesta without DATOS.
							if(dialog.getSwingWorker().isCancelled()) {
								respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(1000,
										"Operacion detenida por el usuario.", nombreTarea + " ExceptionControlada"));
								Bitacora.escribeError("Operacion detenida por el usuario.");
								return;
							}
						}	
						
						// edit and prefijo are replaced for this document. contieneAddendas is
						// reset because procesoComplementos, the only code that sets it, runs only
						// when the base text holds a Transformaciones block.
						edit = new EditXML(archivo.getPreCFDI());
						prefijo = edit.obtenerPrefijo();
						contieneAddendas = false;
						if (archivo.getCfdibase().contains("<Transformaciones>")) {
							if (procesoComplementos(archivo)) {
								// The pre-document string is refreshed from the DOM only when at
								// least one complement was inserted.
								archivo.setPreCFDI(edit.getStringOfDoc(false));
							}
						}
						
						Bitacora.escribeLog(" -- TareaGenerar-> Es un documento, Pregunto si tiene transformaciones, la conclusion es: contieneAddendas="+contieneAddendas+", continuo a calcular la cadena original.");			
						if(dialog!=null) {
							dialog.avance+=5;
							if(dialog.getSwingWorker().isCancelled()) {
								respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(1000,
										"Operacion detenida por el usuario.", nombreTarea + " ExceptionControlada"));
								return;
							}
						}						
							
						// For RetencionesV10 and cfdi33, the certificate number and certificate
						// attributes are written first (short mode), so they are part of the
						// original string sealed below.
						if(archivo.getTipo().equals("RetencionesV10") || archivo.getTipo().equals("cfdi33"))
						{
							setDataAndNameXML(archivo, "", sellar.getSerialNumber(), sellar.getCertificadoB64(),true);
							archivo.setPreCFDI(edit.getStringOfDoc(false));
						}
						
						if(archivo.getTipo().equals("cfdi32"))
						{
							archivo.setCadenaOriginal(DocumentosSingleton.getUnicaInstancia().calculaCO_32(archivo.getPreCFDI()));
						}
						else if(archivo.getTipo().equals("cfdi33"))
						{
							archivo.setCadenaOriginal(DocumentosSingleton.getUnicaInstancia().calculaCO_33(archivo.getPreCFDI()));
						}
						else
						{
							archivo.setCadenaOriginal(trans.transCadOrig(archivo.getPreCFDI(), archivo.getDatos().getcO_carpeta(), archivo.getDatos().getcO_nombre()));
						}
						
						// An empty original string stops the document with error 1104 before any
						// seal is computed.
						if(archivo.getCadenaOriginal() == null || archivo.getCadenaOriginal().isEmpty())
							throw new ExceptionControlada(1104,"Las plantillas de transformación correspondientes a la carpeta co_cfdi33 no se han terminado de descargar desde el portal del SAT. Reintente timbrar");
							
						Bitacora.escribeLog("CADENA ORIGINAL PARA MAVA ->" + archivo.getCadenaOriginal()+"<-");
						Bitacora.escribeLog(" -- TareaGenerar-> Es un documento, ya calculo la cadena, ahora calculo sello.");
						// Signs the original string with the digest type from the document data.
						// Full mode then writes the seal, sets pathPreCFDI and checks the issuer
						// RFC against the certificate.
						setDataAndNameXML(archivo,sellar.selloCase(archivo.getCadenaOriginal(), archivo.getDatos().getTypeDigest()),sellar.getSerialNumber(), sellar.getCertificadoB64(),false);
						
						if(dialog!=null) {
							dialog.avance+=5;
							if(dialog.getSwingWorker().isCancelled()) {
								respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(1000,
										"Operacion detenida por el usuario.", nombreTarea + " ExceptionControlada"));
								Bitacora.escribeError("Operacion detenida por el usuario.");
								return;
							}
						}							
						// Addendas are added only after sealing, so they never enter the original
						// string. With schema validation, the file is saved indented first because
						// validaAllEsquemas also receives its path.
						if (archivo.isSchema() || contieneAddendas) {
							if(archivo.isSchema()) {
								Bitacora.escribeLog(" -- TareaGenerar-> Es un documento, ahora guardo CFDI en disco duro.");
								edit.saveToFile(archivo.getPathPreCFDI(), true);
								String result = "";
								try	{
									// A non-empty result is a validation failure and becomes error
									// 1028. An ExceptionAlerta only records an alert; result stays
									// empty and processing continues.
									result = new Esquema().validaAllEsquemas(edit.getDoc(), "esquemas", archivo.getPathPreCFDI(), false);
									Bitacora.escribeLog("RESULTADO: " + result);
								}	catch(ExceptionAlerta ea) {
									docActual.setALERTA(ea.getInfoError());
									Bitacora.escribeError("ERROR EN EXEPCIONALERTA: " + ea.getInfoError());
								}
								
								
								if(!result.isEmpty()) {
									Bitacora.escribeError("EXCEPCION GENERAL: " + result);
									throw new ExceptionControlada(1028, result);
								}
							}
							if (contieneAddendas) {
								Bitacora.escribeLog(" -- TareaGenerar-> Es un documento, ya asigno atributos al PRE-CFDI, ahora proceso addenda.");
								procesaAddendas(archivo);
								Bitacora.escribeLog(" -- TareaGenerar-> Es un documento, ahora guardo PRE-CFDI en disco duro.");
								// Saved a second time with indentation, so the file on disk
								// contains the addendas.
								edit.saveToFile(archivo.getPathPreCFDI(), true);
							}
						} else {
							Bitacora.escribeLog(" -- TareaGenerar-> Es un documento, ahora guardo PRE-CFDI en disco duro.");
							// Plain case: saved once, with the configured indentation.
							edit.saveToFile(archivo.getPathPreCFDI(),identar);
						}		
						
						if(dialog!=null) {
							dialog.avance+=5;
							if(dialog.getSwingWorker().isCancelled()) {
								Bitacora.escribeError("Operacion detenida por el usuario.");
								respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(1000,
										"Operacion detenida por el usuario.", nombreTarea + " ExceptionControlada"));
								return;									
							}
						}						

						if (!tareaUnica) {
							// Only for a non-unique task is preCFDI refreshed from the DOM, so it
							// then includes seal and addendas.
							archivo.setPreCFDI(edit.getStringOfDoc(false));
						}
						
						if(archivo.isSectorPrimario()) {
							// createNameCFDI is given the attribute paths Emisor.Rfc and
							// Receptor.Rfc; its ".xml" suffix is removed to leave the bare values.
							String rfcEmisor = edit.createNameCFDI("Emisor.Rfc",prefijo).replace(".xml", "");
							String rfcReceptor = edit.createNameCFDI("Receptor.Rfc",prefijo).replace(".xml", "");
							archivo.setSignSectorPrimario(new SingXmlSat().generaSigAutoFactura(rfcEmisor, rfcReceptor, sellar));
						}

						// Serie and Folio are read from the root element of the current preCFDI
						// string; when parsing fails, both DATOS values are null.
						Map<String, String> INFO = obtenerSerieFolio(archivo.getPreCFDI());
						docActual.setDATOS(new DATOS(archivo.getPathPreCFDI(), archivo.getCadenaOriginal(),INFO.get("SERIE"),INFO.get("FOLIO")));

						Bitacora.escribeLog("PRECFDI: " + archivo.getPreCFDI());
						Bitacora.escribeLog("CADENA ORIGINAL: " + archivo.getCadenaOriginal());
						
					} catch (ExceptionControlada e) {
						if (imprimirTraza) {
							e.printStackTrace();
						}
						// Errors in this branch go to the document, not to GENERAL, so the
						// response still lists it with its code and message.
						docActual.setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),
								nombreTarea + " ExceptionControlada"));
						
						Bitacora.escribeError("EXCEPCION CONTROLADA: " + e.getClvError() + " " + e.getInfoError());
					} catch (ExceptionPocoEsperada e) {
						if (imprimirTraza) {
							if (e.getTrows() != null) {
								e.getTrows().printStackTrace();
							} else {
								e.printStackTrace();
							}
						}
						
						Bitacora.escribeError("EXCEPCION POCO ESPERADA: " + e.getClvError() + " " + e.getInfoError());
						docActual.setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),
								nombreTarea + " ExceptionPocoEsperada"));
					} catch (Exception e) {
						if (imprimirTraza) {
							e.printStackTrace();
						}
						// Code 0 is used here, and the message of the cause is preferred over that
						// of the wrapper when there is one.
						docActual.setERROR(new ArmaMsjException().armaMsjError(0,
								e.getCause() == null ? e.getMessage() : e.getCause().getMessage(), nombreTarea + " Exception"));
						
						Bitacora.escribeError("EXCEPCION GENERICA: " + e.toString());
					} finally {	
						// Runs on success, failure or cancellation, adding half a document share
						// and setting the counter to the number of documents handled.
						if(dialog!=null) {
							dialog.avance+=(totDoc/2);
							dialog.docActual=(i + 1);
						}						
					}
				} else {
					// Threaded path: preparation that can fail runs here, and the rest of the
					// document goes to a new thread.
					boolean huboError = false;
					try {
						
						// The schema check runs on this thread, so a failure marks the document
						// with an error without starting a thread.
						if (!(validaRet.equals(archivo.getDatos().getcO_nombre()))) {
							trans.existeEsquemaCadOrg(archivo.getDatos().getcO_carpeta(),
									archivo.getDatos().getcO_nombre(), archivo.getDatos().getcO_url());
							validaRet = archivo.getDatos().getcO_nombre();
						}
						
						// Throttle: once getThreadsMax threads have started, this waits until
						// verificadorMas(null) reports none running and restarts the count. With a
						// maximum of 3, counts go 1, 2, 3, and the fourth document waits.
						if (countThreads >= AllTareasSingleton.getUnicaInstancia().getThreadsMax()) {
							countThreads=0;
							while (AllTareasSingleton.getUnicaInstancia().verificadorMas(null)) {
								try {
									// Polls every 30 ms; an interrupt is only printed, and the
									// loop keeps waiting.
									Thread.sleep(30);
								} catch (InterruptedException e) {
									if(imprimirTraza) {
										e.printStackTrace();
									}
								}
							}
						} else {
							countThreads++;
						}
						
						if(dialog!=null) {
							// Half of the share is added before the thread starts; the worker adds
							// the other half through avances.
							dialog.avance+=(totDoc/2);
							if(dialog.getSwingWorker().isCancelled()) {
								respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(1000,
										"Operacion detenida por el usuario.", nombreTarea + " ExceptionControlada"));
								return;
							}
						}						
					} catch (ExceptionPocoEsperada e) {
						if (imprimirTraza) {
							if (e.getTrows() != null) {
								e.getTrows().printStackTrace();
							} else {
								e.printStackTrace();
							}
						}
						docActual.setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),
								nombreTarea + " ExceptionPocoEsperada"));
						huboError = true;
					}					
					catch (Exception e) {
						if(imprimirTraza) {
							e.printStackTrace();
						}
						docActual.setERROR(new ArmaMsjException().armaMsjError(0,
								e.getCause() == null ? e.getMessage() : e.getCause().getMessage(), nombreTarea + " Exception"));
						huboError = true;
					}

										
					// A document that failed preparation is added directly; any exception from
					// updating progress is ignored.
					if(huboError) {
						insertaSinchonizadamente(docActual);
						if (dialog != null) {
							try {
								dialog.avance=(int) AllTareasSingleton.getUnicaInstancia().avances((totDoc1/2), false);
								dialog.docActual=((dialog.docActual) + 1);
							} catch (Exception e) {
							}
						}
					} else {
						try {
							// Final copies that the anonymous thread class can capture.
							final float totDoc2 = totDoc1;
							final DataDocumento archivo2 = archivo;
							final DOCUMENTO docActual1 = docActual;
							// Registers one running thread; the worker's finally block always
							// calls verificadorMas(false) to release it.
							AllTareasSingleton.getUnicaInstancia().verificadorMas(true);
							new Thread() {
								// The worker mirrors the single-document steps with its own
								// PlantillasTransformaciones, UtilidadesTGenerar, EditXML and
								// cloned sealer. It does not use the fields trans, edit, prefijo
								// and sellar.
								@Override
								public void run() {
									try {
										PlantillasTransformaciones trans2 = new PlantillasTransformaciones();
										UtilidadesTGenerar utilTG = new UtilidadesTGenerar();
										try {
											archivo2.setCfdibase(new String(Files.readAllBytes(Paths.get(archivo2.getPathCFDIbase())),
													StandardCharsets.UTF_8));
										} catch (Exception e) {
											// Any failure to read the base file, not only a
											// missing file, becomes error 1013 with the path.
											throw new ExceptionControlada(1013, archivo2.getPathCFDIbase());
										}
										
										if(archivo2.getTipo().equals("cfdi32"))
										{
											archivo2.setPreCFDI(DocumentosSingleton.getUnicaInstancia().calculaCfdi32(archivo2.getCfdibase()));
										}
										else if(archivo2.getTipo().equals("cfdi33"))
										{
											archivo2.setPreCFDI(DocumentosSingleton.getUnicaInstancia().calculaCfdi33(archivo2.getCfdibase()));
										}
										else
										{
											archivo2.setPreCFDI(trans2.transformaXml(archivo2.getCfdibase(),
													archivo2.getDatos().getTransformacion()));
										}
										

										EditXML edit2 = new EditXML(archivo2.getPreCFDI());
										SellarSencillo sellar2 = sellar.clonarDatos();
										String prefijo2 = edit2.obtenerPrefijo();
										boolean contieneAddendas2 = false;
										if (archivo2.getCfdibase().contains("<Transformaciones>")) {
											if (utilTG.procesoComplementos(archivo2.getCfdibase(), trans2, edit2,
													prefijo2, imprimirTraza, contieneAddendas2)) {
												archivo2.setPreCFDI(edit2.getStringOfDoc(false));
											}
											// The flag is read back from utilTG, because passing
											// contieneAddendas2 as an argument cannot change the
											// local variable.
											contieneAddendas2 = utilTG.isContieneAddendas();
										}
										
										if(archivo2.getTipo().equals("RetencionesV10") || archivo2.getTipo().equals("cfdi33"))
										{
											utilTG.setDataAndNameXML(archivo2, "", sellar2.getSerialNumber(),
													sellar2.getCertificadoB64(),true, edit2, prefijo2, tarea, sellar2);
											archivo2.setPreCFDI(edit2.getStringOfDoc(false));
										}

										if(dialog!=null) {
											dialog.avance=((int) AllTareasSingleton.getUnicaInstancia().avances((totDoc2/2), false));
											// Cancellation only marks this document with error
											// 1000. The return still runs the finally block, which
											// adds the document and releases the slot.
											if(dialog.getSwingWorker().isCancelled()) {
												docActual1.setERROR(new ArmaMsjException().armaMsjError(1000,
														"Operacion detenida por el usuario.", nombreTarea + " ExceptionControlada"));												
												return;
											}
										}										
																						
										if(archivo2.getTipo().equals("cfdi32"))
										{
											archivo2.setCadenaOriginal(DocumentosSingleton.getUnicaInstancia().calculaCO_32(archivo2.getPreCFDI()));
										}
										else if(archivo2.getTipo().equals("cfdi33"))
										{
											archivo2.setCadenaOriginal(DocumentosSingleton.getUnicaInstancia().calculaCO_33(archivo2.getPreCFDI()));
										}
										else
										{
											archivo2.setCadenaOriginal(trans2.transCadOrig(archivo2.getPreCFDI(), archivo2.getDatos().getcO_carpeta(), 
												archivo2.getDatos().getcO_nombre()));
											
										}
										
										

										utilTG.setDataAndNameXML(archivo2,
												sellar2.selloCase(archivo2.getCadenaOriginal(),
														archivo2.getDatos().getTypeDigest()),
												sellar2.getSerialNumber(), sellar2.getCertificadoB64(),false, edit2, prefijo2, tarea, sellar2);

										if (archivo2.isSchema() || contieneAddendas2) {
											if (archivo2.isSchema()) {
												// Only the worker that gets true from soyElPrimero
												// saves and validates against the schemas. The
												// others save here with the configured indentation,
												// unless addendas follow and will save it.
												if(AllTareasSingleton.getUnicaInstancia().soyElPrimero(false)) {
													edit2.saveToFile(archivo2.getPathPreCFDI(), true);
													String result = "";
													try {
														result = new Esquema().validaAllEsquemas(edit2.getDoc(),
															"esquemas", archivo2.getPathPreCFDI(), false);
													}	catch(ExceptionAlerta ea) {
														docActual1.setALERTA(ea.getInfoError());
													}													
													// A validation failure becomes error 1028 on this
													// document.
													if (!result.isEmpty()) {
														// En caso de error se creará un MSJ
														throw new com.c2k.exceptiones.ExceptionControlada(1028,
																result);
													}
												} else {
													if(!contieneAddendas2) {
														edit2.saveToFile(archivo2.getPathPreCFDI(),identar);
													}
												}
											}

											if (contieneAddendas2) {
												// Addendas are added after sealing, and the file is
												// saved again with indentation.
												utilTG.procesaAddendas(archivo2, trans2, edit2, prefijo2, tareaUnica);
												edit2.saveToFile(archivo2.getPathPreCFDI(), true);
											}
											
										} else {
											edit2.saveToFile( archivo2.getPathPreCFDI(),identar);
										}
										
										if (!tareaUnica) {
											// A non-unique task refreshes preCFDI from the DOM;
											// unlike the single-document path, this uses the
											// identar flag.
											archivo2.setPreCFDI(edit2.getStringOfDoc(identar));
										}

										Map<String, String> INFO = obtenerSerieFolio(archivo2.getPreCFDI());
										docActual1.setDATOS(new DATOS(archivo2.getPathPreCFDI(), archivo2.getCadenaOriginal(),INFO.get("SERIE"),INFO.get("FOLIO")));
										
									} catch (ExceptionControlada e) {
										if (imprimirTraza) {
											e.printStackTrace();
										}
										docActual1.setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),
												nombreTarea + " ExceptionControlada"));
									} catch (ExceptionPocoEsperada e) {
										if (imprimirTraza) {
											if (e.getTrows() != null) {
												e.getTrows().printStackTrace();
											} else {
												e.printStackTrace();
											}
										}
										docActual1.setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),
												nombreTarea + " ExceptionPocoEsperada"));
									}catch (Exception e) {
										if (imprimirTraza) {
											e.printStackTrace();
										}
										docActual1.setERROR(new ArmaMsjException().armaMsjError(0,e.getCause() == null ? e.getMessage() : e.getCause().getMessage(), nombreTarea + " Exception"));
									} finally {
										try {
											// Always adds the document to the shared response and
											// releases the running slot, even if the progress
											// update throws.
											insertaSinchonizadamente(docActual1);
											if (dialog != null) {
												dialog.avance=((int) AllTareasSingleton.getUnicaInstancia().avances((totDoc2/2), false));
												dialog.docActual=((dialog.docActual) + 1);
											}
										} catch (Exception e) {
										} finally {
											AllTareasSingleton.getUnicaInstancia().verificadorMas(false);
										}
									}
								};
							}.start();
						}catch (Exception e) {
							if (imprimirTraza) {
								e.printStackTrace();
							}
							// If creating or starting the thread throws, the document gets code 0
							// and is added here.
							if(docActual != null) {
								docActual.setERROR(new ArmaMsjException().armaMsjError(0,
										e.getCause() == null ? e.getMessage() : e.getCause().getMessage(), nombreTarea + " Exception"));
								insertaSinchonizadamente(docActual);
							}
						}					
					}
				}
			}
			
			Bitacora.escribeLog(" -- TareaGenerar-> Es un documento,.");			
			
			// For multiple documents: wait for all workers, pause one more second, then put the
			// documents back in numeric order.
			if(totalDocs != 1) {
				while (AllTareasSingleton.getUnicaInstancia().verificadorMas(null)) {
					try {
						Thread.sleep(30);
					} catch (InterruptedException e) {
						if(imprimirTraza) {
							e.printStackTrace();
						}
					}
				}
				
				try {
					Thread.sleep(1000);
				} catch (Exception e) {
				}
				
				// For each j from 0 to size-1, the first document whose numero equals j is taken.
				// Inserted numbers 2, 0, 1 come out as 0, 1, 2. For duplicate numbers only the
				// first is kept, so the list can shrink.
				List<DOCUMENTO> ordenado = new ArrayList<DOCUMENTO>();
				int docs = respuesta.getDOCUMENTOS().getDOCUMENTO().size();
				Bitacora.escribeLog("INICIO respuesta.getDOCUMENTOS().getDOCUMENTO().size()->"+docs);
				for (int j = 0; j < docs; j++) {
					for (DOCUMENTO documento : respuesta.getDOCUMENTOS().getDOCUMENTO()) {
						if (documento != null && documento.getNumero() == j) {
							ordenado.add(documento);
							break;
						}
					}
				}
				Bitacora.escribeLog("ordenado.size->"+ordenado.size());
				respuesta.getDOCUMENTOS().getDOCUMENTO().clear();
				respuesta.getDOCUMENTOS().getDOCUMENTO().addAll(ordenado);
				Bitacora.escribeLog("FINAL respuesta.getDOCUMENTOS().getDOCUMENTO().size()->"+respuesta.getDOCUMENTOS().getDOCUMENTO().size());
			}
		} catch (ExceptionControlada e) {
			if (imprimirTraza) {
				e.printStackTrace();
			}
			respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),
					nombreTarea + " ExceptionControlada"));
			
			Bitacora.escribeError("-EXCEPCION CONTROLADA: " + e.getClvError() + " " + e.getInfoError());			
			
		} catch (ExceptionPocoEsperada e) {
			if (imprimirTraza) {
				if (e.getTrows() != null) {
					e.getTrows().printStackTrace();
				} else {
					e.printStackTrace();
				}
			}
			respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),
					nombreTarea + " ExceptionPocoEsperada"));
			Bitacora.escribeError("-EXCEPCION POCO ESPERADA : " + e.getClvError() + " " + e.getInfoError());	
		} catch (Exception e) {
			if (imprimirTraza) {
				e.printStackTrace();
			}
			respuesta.getGENERAL().setERROR(
					new ArmaMsjException().armaMsjError(0, e.getMessage(), nombreTarea + " Exception"));
			
			Bitacora.escribeError("EXCEPCION GENERICA: " + e.toString());	
		}
	}

	/**
	 * Returns the XML with every "|" in the CadPago attribute of the first pago10:Pago element
	 * written as the character reference "&#124;". It returns an empty string when there is no
	 * such element, the attribute is empty, or parsing fails.
	 */
	public String verificarCadPago(String xmlStr ) {
		String res = "";
		try {
			XMLParser parser = new XMLParser();
			Document xml = parser.StringtoDOM(xmlStr);
			String xml1 = xmlStr;
			
			NodeList nlist = xml.getElementsByTagName("pago10:Pago");
			if (nlist != null && nlist.item(0) != null) {
						
					Node n = nlist.item(0);
					String cadpago = "";

					if (n.getNodeType() == Node.ELEMENT_NODE) {
						
						Element el = (Element) n;
						cadpago = el.getAttribute("CadPago");
						
						if (cadpago!= null && !cadpago.isEmpty()) {
							
							String v= "&#124;";
							// setAttribute stores the text literally, so the serializer escapes
							// its ampersand; the replace after serializing turns "&amp;#124;" back
							// into "&#124;".
							cadpago = cadpago.replace("|", v);
							
							el.setAttribute("CadPago", cadpago);
							xmlStr = parser.DOMtoString(xml, true, false);
							
							
							xmlStr = xmlStr.replace("&amp;#124;", "&#124;");
							res = xmlStr;
						}
					}
		
			}
			System.out.println("xml cadpago->"+xmlStr+"<-");
		} catch (Exception e) {
			Bitacora.escribeError("[Tarea Generar] - verificarCadPago:");
			Bitacora.escribeError(e.toString());
		}
		
		return res;
	}
	
	/**
	 * Inserts the complements listed in the Transformaciones block of the base text into edit, and
	 * sets contieneAddendas. Returns true when document or concept complements were present.
	 */
	public boolean procesoComplementos(DataDocumento archivo) throws ExceptionPocoEsperada {
		boolean contieneComplementos = false;
		// Cuts from the opening tag to the end of the closing tag; 19 is the length of
		// "</Transformaciones>". Callers check only for the opening tag, so both tags must be
		// present.
		String transformaciones = archivo.getCfdibase().substring(archivo.getCfdibase().indexOf("<Transformaciones>"),
				archivo.getCfdibase().indexOf("</Transformaciones>") + 19);
		Transformaciones xmlTrans = new SerializacionXmlTareas().obtenerTransformaciones(transformaciones);

		if (xmlTrans.getComplementos() != null) {
			List<DiccionarioTrans.Complementos.Complemento> listComple = DiccionarioSingleton.getUnicaInstancia().getDiccionarioTrans()
					.getComplementos().getComplemento();
			DiccionarioTrans.Complementos.Complemento dicCom = null;
			for (Transformaciones.Complementos.Complemento element : xmlTrans.getComplementos().getComplemento()) {
				boolean esNomina = false;
				// Nomina version 1.2 uses the dictionary entry and calculator of
				// DocumentosSingleton; every other complement is looked up by nombre and version
				// in the dictionary.
				if(element.getNombre().equals("Nomina") && element.getVersion().equals("1.2") ) {
					esNomina = true;
				}
				
				try {
					if(esNomina) {
						dicCom = DocumentosSingleton.getUnicaInstancia().getDicComNomina();
					} else {
						// Relies on indexOf matching a new Complemento by nombre and version; no
						// match gives -1, get throws, and this becomes error 1042.
						dicCom = listComple
								.get(listComple.indexOf(new DiccionarioTrans.Complementos.Complemento(element.getNombre(), element.getVersion())));
					}
				} catch (Exception e) {
					Bitacora.escribeError(
							"No se encontro el Complemento especificado en el diccionario, favor de actualizar el C2kTareas.jar");
					throw new ExceptionPocoEsperada(1042,
							"No se encontro el Complemento especificado en el diccionario, favor de actualizar el C2kTareas.jar",
							e);
				}

					try {	
							String comple ="";
							if(esNomina) {
								comple = DocumentosSingleton.getUnicaInstancia().calculaComNom(archivo.getCfdibase());
							}
							else {
								comple = trans.transformaXml(archivo.getCfdibase(),
										dicCom.getPlantilla().replace("\\", File.separator));
							}
							edit.insertNameSpace(dicCom.getNamespace());
							// The complement is inserted under the prefixed Complemento node with
							// CR and LF removed, after its namespace is declared.
							edit.insertComplemento(prefijo + "Complemento", comple.replaceAll("[\n\r]", ""));
							edit.addSchemaLocation(dicCom.getSchemaLocation());

					} catch (ExceptionPocoEsperada e) {
						if (imprimirTraza) {
							e.printStackTrace();
						}
						throw new ExceptionPocoEsperada(e.getClvError(),
								new StringBuilder("Error al Procesar Complemento. ").append(e.getInfoError()).toString(),
								e.getTrows());
					}
			}
			
			contieneComplementos = true;
		}

		if (xmlTrans.getComplementosConcepto() != null) {
			List<DiccionarioTrans.ComplementosConcepto.ComplementoConcepto> listComCon = DiccionarioSingleton.getUnicaInstancia().getDiccionarioTrans()
					.getComplementosConcepto().getComplementoConcepto();
			DiccionarioTrans.ComplementosConcepto.ComplementoConcepto dicComCon = null;
			String comple = "", nodos = "";
			List<Integer> lista_partidas = new ArrayList<Integer>();
			for (Transformaciones.ComplementosConcepto.ComplementoConcepto element : xmlTrans.getComplementosConcepto()
					.getComplementoConcepto()) {
				try {
					// A failed lookup here is only printed and does not stop the loop, unlike the
					// document complements above.
					dicComCon = listComCon
							.get(listComCon.indexOf(new DiccionarioTrans.ComplementosConcepto.ComplementoConcepto(element.getNombre(), element.getVersion())));
				} catch (Exception e) {
					e.printStackTrace();
				}
					try {
						comple = trans.transformaXml(archivo.getCfdibase(),
								dicComCon.getPlantilla().replace("\\", File.separator));
						// Only the first transformation output is kept in nodos, while every
						// partida is collected. Entries with partidas 1, 2 and 3 give one node set
						// and the list [1, 2, 3].
						nodos = nodos.isEmpty() ? comple : nodos;
						lista_partidas.add(Integer.valueOf(element.getPartida()));

					} catch (ExceptionPocoEsperada e) {
						throw new ExceptionPocoEsperada(e.getClvError(), new StringBuilder(
								"Error al Procesar Complemento Concepto. ").append(e.getInfoError()).toString(), e.getTrows());
					}
			}
			
			edit.insertComplementoPartidaV2(prefijo + "Conceptos", nodos, lista_partidas, prefijo);
			// Namespace and schema location come from the last dictionary entry matched in the
			// loop.
			edit.insertNameSpace(dicComCon.getNamespace());
			edit.addSchemaLocation(dicComCon.getSchemaLocation());
					
			contieneComplementos = true;
		}
		
		// Only records whether addendas exist; procesaAddendas inserts them later, after sealing.
		if (xmlTrans.getAddendas() != null) 
		{
			contieneAddendas = true;
		} else 
		{
			contieneAddendas = false;
		}
		return contieneComplementos;
	}

	/**
	 * Transforms each addenda listed in the Transformaciones block and inserts it into edit. The
	 * way it is inserted depends on the posicion of the dictionary entry. A name and version not
	 * in the dictionary raises error 1044.
	 */
	public void procesaAddendas(DataDocumento archivo) throws ExceptionPocoEsperada {
		String transformaciones = archivo.getCfdibase().substring(archivo.getCfdibase().indexOf("<Transformaciones>"),
				archivo.getCfdibase().indexOf("</Transformaciones>") + 19);
		Transformaciones xmlTrans = new SerializacionXmlTareas().obtenerTransformaciones(transformaciones);
		if (!tareaUnica) {
			// For a non-unique task, the current XML is stored before any addenda is added.
			archivo.setPreCFDIsinAdendas(edit.getStringOfDoc(false));
		}
		List<DiccionarioTrans.Addendas.Addenda> listAdde = DiccionarioSingleton.getUnicaInstancia().getDiccionarioTrans().getAddendas()
				.getAddenda();
		DiccionarioTrans.Addendas.Addenda dicAddenda = null;
		for (Transformaciones.Addendas.Addenda element : xmlTrans.getAddendas().getAddenda()) {
			try {
				dicAddenda = listAdde.get(listAdde.indexOf(new DiccionarioTrans.Addendas.Addenda(element.getNombre(), element.getVersion())));
			} catch (Exception e) {
				Bitacora.escribeError(
						"No se encontro la Addenda especificada en el diccionario, favor de actualizar el ZIP de C2kTareas");
				throw new ExceptionPocoEsperada(1044,
						"No se encontro la Addenda especificada en el diccionario, favor de actualizar el ZIP de C2kTareas",
						e);
			}
			String addenda = "";
			// Templates ending in "2.0).xsl" use transformaXml20. Those ending in "-2.0).xsl" also
			// turn "[C2K]" markers into line breaks and keep line breaks when inserted, while the
			// others have CR and LF removed.
			if (dicAddenda.getPlantilla().endsWith("2.0).xsl")) {
				addenda = trans.transformaXml20(archivo.getCfdibase(),
						dicAddenda.getPlantilla().replace("\\", File.separator));
				if (dicAddenda.getPlantilla().endsWith("-2.0).xsl")) {
					addenda = addenda.replace("[C2K]", "\n");
				}
			} else {
				addenda = trans.transformaXml(archivo.getCfdibase(),
						dicAddenda.getPlantilla().replace("\\", File.separator));
			}
			// Output containing "<html" is skipped, and that addenda is not inserted.
			if (addenda.contains("<html")) {
				continue;
			}

			try {
				if (dicAddenda.getEliminaNamespace() == 1) {
					addenda = addenda.replace(dicAddenda.getNamespace(), "");
				}

				String addnda = dicAddenda.getPlantilla().endsWith("-2.0).xsl") ? addenda : addenda.replaceAll("[\n\r]", "");
				
				Bitacora.escribeLog("ADENDA ->"+addnda+"<-");	
				// Text after the first ">" decides whether anything is inserted; output "<a/>"
				// leaves an empty flag and is skipped.
				String flag = addnda.substring(addnda.indexOf(">")+1);
				Bitacora.escribeLog("BANDERA ADENDA ->"+flag+"<-");	
				// Solo se inserta la addenda si tiene contenido despues de la etiqueta de apertura
				if (flag != null && !flag.isEmpty()) {
					switch (dicAddenda.getPosicion()) {
					case 0:
						edit.insertNodo(prefijo + "Addenda", addnda);
						break;
					case 1:
						edit.insertNameSpace(dicAddenda.getNamespace());
						edit.addSchemaLocation(dicAddenda.getSchemaLocation());
						
						//Para eliminar namespace XSI
						int xsi = dicAddenda.getEliminarXsi() != null ? dicAddenda.getEliminarXsi() : -1;
						if(xsi == 2) {
							// With value 2, the XML Schema instance namespace declaration is
							// removed from the prefixed Comprobante element.
							edit.removeNameSpace("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"", prefijo+"Comprobante");
						}
						edit.insertNodo(prefijo + "Addenda", dicAddenda.getPlantilla().endsWith("-2.0).xsl") ? addenda : addenda.replaceAll("[\n\r]", ""));
						break;
					case 2:
						EditXML adde = null;
						// A separate EditXML is built only when a namespace or schema location has
						// to be added to the addenda itself.
						if (!dicAddenda.getNamespace().isEmpty() && !addenda.contains(dicAddenda.getNamespace())) {
							if (adde == null)
								adde = new EditXML(addenda);
							adde.insertNameSpace(dicAddenda.getNamespace());
						}
						if (!dicAddenda.getSchemaLocation().isEmpty()) {
							if (adde == null)
								adde = new EditXML(addenda);
							adde.addSchemaLocation(dicAddenda.getSchemaLocation());
						}
						if (adde != null) {
							addenda = adde.getStringOfDoc(false);
							if (dicAddenda.getEliminarXsi() != null) {
								if (dicAddenda.getEliminarXsi() == 1) {
									String addendaSinEncoding = addenda;
									int pos, terminaEncoding = 0;
									// For value 1, a declaration is inserted before the first
									// space after any XML declaration. With "<?xml ... ?><x:A
									// b=\"1\">", it lands after "<x:A".
									if (addenda.contains("encoding=\"")) {
										terminaEncoding = addenda.indexOf("?>") + 2;
										addendaSinEncoding = addenda.substring(terminaEncoding, addenda.length());
									}
									pos = addendaSinEncoding.indexOf(" ");
									if (terminaEncoding != 0) {
										pos += terminaEncoding;
									}
									addenda = addenda.substring(0, pos)
											+ " xmlns:c2k=\"http://www.emisor-xml.example\" "
											+ addenda.substring(pos, addenda.length());
								} else if (dicAddenda.getEliminarXsi() == 2) {
									// eliminar xmlns:xsi="http://www.w3.org/2001/XMLSchema-instance"
									if (addenda.contains("xmlns:xsi")) {
										addenda = addenda
												.replace("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"", "");
									}
								}
							}
						}
						edit.insertNodo(prefijo + "Addenda", dicAddenda.getPlantilla().endsWith("-2.0).xsl") ? addenda : addenda.replaceAll("[\n\r]", ""));
						break;
					case 3:
						edit.insertNodo(prefijo + "Addenda", dicAddenda.getPlantilla().endsWith("-2.0).xsl") ? addenda : addenda.replaceAll("[\n\r]", ""));
						// Position 3 inserts first, then adds namespace, schema location and xsi
						// changes on the Addenda node instead of the root.
						if (!dicAddenda.getNamespace().isEmpty() && !addenda.contains(dicAddenda.getNamespace())) {
							edit.insertNameSpace(dicAddenda.getNamespace(), prefijo + "Addenda");
						}
						if (!dicAddenda.getSchemaLocation().isEmpty()) {
							edit.addSchemaLocation(dicAddenda.getSchemaLocation(), prefijo + "Addenda");
						}

						if (dicAddenda.getEliminarXsi() != null) {
							if (dicAddenda.getEliminarXsi() == 1) {
								edit.insertNameSpace("xmlns:c2k=\"http://www.emisor-xml.example\"", prefijo + "Addenda");
							} else if (dicAddenda.getEliminarXsi() == 2) {
								edit.removeNameSpace("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"",
										prefijo + "Addenda");
							}
						}
						break;
					case 4:
						// Position 4 inserts the addenda as text content of the Addenda node, not
						// as parsed elements.
						edit.insertNodoText(prefijo + "Addenda", dicAddenda.getPlantilla().endsWith("-2.0).xsl") ? addenda : addenda.replaceAll("[\n\r]", ""));
						break;
					default:
						edit.insertNodo(prefijo + "Addenda", dicAddenda.getPlantilla().endsWith("-2.0).xsl") ? addenda : addenda.replaceAll("[\n\r]", ""));
						break;
					}
				}

			} catch (ExceptionPocoEsperada e) {
				throw new ExceptionPocoEsperada(e.getClvError(),
						new StringBuilder("Error al Procesar Addenda. ").append(e.getInfoError()).toString(),
						e.getTrows());
			}
		}
	}

	/**
	 * Writes the certificate number and certificate, and unless corto is set, also the seal, onto
	 * the first element named prefijo plus nodoPadre. Attribute names come from the document data,
	 * and blank names are skipped.
	 */
	public void setDataAndNameXML(DataDocumento archivo, String sello, String noCert, String cert,boolean corto)
			throws ExceptionPocoEsperada {
		Bitacora.escribeLog(" -- TareaGenerar-> Es un documento, ya calculo el sello, ahora asigno atributos al CFDI.");
		Node nNode = edit.getDoc().getElementsByTagName(prefijo + archivo.getDatos().getNodoPadre()).item(0);
		Element eElement = (Element) nNode;
		
		if(archivo.getDatos().getNoCert() != null && !archivo.getDatos().getNoCert().isEmpty())
			eElement.setAttribute(archivo.getDatos().getNoCert(), noCert);
		
		if(archivo.getDatos().getCert() != null && !archivo.getDatos().getCert().isEmpty())
			eElement.setAttribute(archivo.getDatos().getCert(), cert);

		if (corto)
			return;
			
		if(archivo.getDatos().getSello() != null && !archivo.getDatos().getSello().isEmpty())
			eElement.setAttribute(archivo.getDatos().getSello(), sello);
		
		// The output path is the base file's directory joined with the name that createNameCFDI
		// builds from nombrePre.
		archivo.setPathPreCFDI(new File(archivo.getPathCFDIbase()).getParentFile().getAbsolutePath()
				+ File.separator + edit.createNameCFDI(archivo.getNombrePre(),prefijo));
		
		//Verifica que el RFC del emisor en el XML coincida con el del certificado
		if (!tarea.getRfcEmisor().isEmpty()) {
			// rfcEmisor holds node and attribute separated by a dot, such as "Emisor.Rfc". A node
			// name containing ":" is used as it is; otherwise the prefix is added.
			String[] nameNodos = tarea.getRfcEmisor().split("\\.");
			if (nameNodos[0].contains(":")) {
				nNode = edit.getDoc().getElementsByTagName(nameNodos[0]).item(0);
			} else {
				nNode = edit.getDoc().getElementsByTagName(prefijo + nameNodos[0]).item(0);
			}

			String value = "";
			if (nNode != null) {
				eElement = (Element) nNode;
				value = eElement.getAttribute(nameNodos[1]);
				if (!value.isEmpty()) {
					// Compared case-insensitively with the sealer's RFC; a mismatch is error 1027.
					// A missing node or empty attribute skips the check.
					if (!sellar.getRfc().toUpperCase().equals(value.toUpperCase())) {
						Bitacora.escribeError("CSD=" + sellar.getRfc().toUpperCase() + " XML=" + value.toUpperCase());
						throw new ExceptionPocoEsperada(1027,
								"CSD=" + sellar.getRfc().toUpperCase() + ", XML=" + value.toUpperCase());
					}
				}
			}
		}
	}

	/**
	 * Synchronized on this task, so the main thread and worker threads can add to the shared
	 * response list.
	 */
	synchronized public void insertaSinchonizadamente(DOCUMENTO docActual1) {
		respuesta.getDOCUMENTOS().getDOCUMENTO().add(docActual1);
	}

	/**
	 * Replaces the key and certificate paths with the paths of the copies that Archivos.creaCopias
	 * creates.
	 */
	public void creaCopiasSellado() throws ExceptionPocoEsperada {
		Archivos util = new Archivos(true);
		tarea.setArchivoKey(util.creaCopias(tarea.getArchivoKey()));
		tarea.setArchivoCer(util.creaCopias(tarea.getArchivoCer()));
	}

	public RESPUESTA getRespuesta() {
		return respuesta;
	}

	public void setRespuesta(RESPUESTA respuesta) {
		this.respuesta = respuesta;
	}

	public boolean isTareaUnica() {
		return tareaUnica;
	}

	public void setTareaUnica(boolean tareaUnica) {
		this.tareaUnica = tareaUnica;
	}

	/**
	 * Builds the output from respuesta and then always clears the task's state, even if building
	 * throws.
	 */
	@Override
	public String construyeIni() {
		try {
			return construyeIni(respuesta);
		} finally {
			limpiarMem();
		}
	}

	/**
	 * Drops references so the task can be released; sellar is cleared only when isClone reports
	 * true.
	 */
	public void limpiarMem() {
		tarea = null;
		respuesta = null;
		edit = null;
		if (sellar != null && sellar.isClone()) {
			sellar = null;
		}
		prefijo = "";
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

	/**
	 * @param xml to Document
	 * @return Map(String, String)
	 */
	private Map<String,String> obtenerSerieFolio(String xml){
		// Reads Serie and Folio from the first child of the parsed document, preferring the
		// capitalized attribute and falling back to lowercase. An absent attribute gives an empty
		// string. A parse error or null leaves the map empty, so get returns null.
		Map<String, String> VALORES = new HashMap<String, String>();
		XMLParser parser = new XMLParser();
		
		try {
			Document doc = parser.StringtoDOM(xml);
			
			Node padre = doc.getFirstChild(); //Obtener el hijo
			Element el = (Element) padre;

	        //Obtener Serie/Folio
			String serie = el.getAttribute("Serie").isEmpty()?el.getAttribute("serie"):el.getAttribute("Serie");
			String folio = el.getAttribute("Folio").isEmpty()?el.getAttribute("folio"):el.getAttribute("Folio");
	        
			VALORES.put("SERIE", serie);
			VALORES.put("FOLIO", folio);
			
		} catch (FilesException fi) {
			Bitacora.escribeError("ERROR AL OBTENER SERIE /FOLIO. Detalle:  ");
			Bitacora.escribeError(fi.toString());
		} catch(NullPointerException n) {
			Bitacora.escribeError("ALGO SALIO NULL");
			Bitacora.escribeError(n.toString());
		}
		return VALORES;
	}

}
