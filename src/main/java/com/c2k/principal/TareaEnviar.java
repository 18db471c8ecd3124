/*
 * Sends a task's documents to a receiver and reports the outcome into a shared RESPUESTA; the
 * receiver name picks one of three channels. The name is matched against the connection
 * dictionary, ignoring case, to get the URL, host, port and path. Names containing "soriana" post
 * each CFDI to a web service and write the returned acknowledgement as an APERAK file. "vitro" and
 * "autoarrendadora" upload files by SFTP and FTP and build a comma-joined summary. The caller must
 * call setRespuesta before ejecutaInterfaz, which puts errors in GENERAL and results in DATA or
 * per-document entries; construyeIni then renders that response.
 */
package com.c2k.principal;

import com.c2k.ackerror.AckErrorApplication;
import com.c2k.aperak.PrincipalAPERAK;
import com.c2k.contextos.DiccionarioSingleton;
import com.c2k.core.BarraProgreso;
import com.c2k.data.DataDocumento;
import com.c2k.data.DataGenerar;
import com.c2k.dic.conexiones.CONEXION;
import com.c2k.dic.conexiones.DICCIONARIO;
import com.c2k.encripta.ChuyCifrado;
import com.c2k.exceptiones.ArmaMsjException;
import com.c2k.exceptiones.ExceptionControlada;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.exceptiones.ExceptionWSDL;
import com.c2k.interfaz.respuesta.DATOS;
import com.c2k.interfaz.respuesta.DOCUMENTO;
import com.c2k.interfaz.respuesta.ERROR;
import com.c2k.interfaz.respuesta.RESPUESTA;
import com.c2k.serilizacion.SerializacionXmlTareas;
import com.c2k.utils.exceptions.FTPServerException;
import com.c2k.utils.ftp.FTPServer;
import com.c2k.utils.ftp.SFTPServer;
import com.c2k.utils.log.Bitacora;
import com.c2k.wsdls.EnviarSoriana;
import com.talrerel.EditXML;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.Map;

public class TareaEnviar extends ImplementsTarCom {

	/**
	 * When true, caught exceptions print stack traces and the raw web service reply is echoed to
	 * standard output.
	 */
	private boolean imprimirTraza = false;
	private DataGenerar tarea;
	private RESPUESTA respuesta = null;
	/**
	 * Prefixes the process label of every error built here, for example "TareaEnviar
	 * ExceptionWSDL".
	 */
	private static String nombreTarea = "TareaEnviar";
	/**
	 * Optional progress bar; every use is guarded by a null check, so the task also runs without
	 * one.
	 */
	private BarraProgreso dialog = null;

	public TareaEnviar() {

	}

	public TareaEnviar(DataGenerar tarea, boolean imprimirTraza) {
		this.tarea = tarea;
		this.imprimirTraza = imprimirTraza;
	}

	@Override
	public void validaInterfaz() throws ExceptionControlada {
		// A null or empty receiver name fails with code 1031 before anything else runs, since both
		// the channel choice and the connection lookup depend on it.
		if (tarea.getNombreReceptor() == null || tarea.getNombreReceptor().isEmpty()) {
			throw new ExceptionControlada(1031, "");
		}

	}

	@Override
	public void ejecutaInterfaz() {
		// totDoc is never changed in this method, so the finally block adds 0 to the progress; i
		// counts Soriana documents and feeds dialog.docActual.
		float totDoc = 0;
		int i = 0;

		boolean err = false;

		int metodo;
		String resumen = "";

		try {
			validaInterfaz();
			if (dialog != null) {
				dialog.avance += 2;
			}
			// The checks run in order and a later match wins, so a name containing both "soriana"
			// and "vitro" gets 2. A name with none of the three keeps 0, no branch below runs, and
			// RESPUESTA gets neither DATA nor an error.
			metodo = 0;

			if (tarea.getNombreReceptor().toLowerCase().contains("soriana")) {
				metodo = 1;
			}
			if (tarea.getNombreReceptor().toLowerCase().contains("vitro")) {
				metodo = 2;
			}
			if (tarea.getNombreReceptor().toLowerCase().contains("autoarrendadora")) {
				metodo = 3;
			}

			// *** INICIO *** Obtener url de WSDL de recepcion *****
			CONEXION con = null;
			CONEXION dicCon;

			DICCIONARIO dicc = DiccionarioSingleton.getUnicaInstancia().getDicConexiones();
			// Linear scan that takes the first connection whose name equals the receiver name,
			// ignoring case; no match raises code 1103 with the receiver name as info.
			for (Iterator iterador = dicc.getCONEXION().iterator(); iterador.hasNext();) {
				dicCon = (CONEXION) iterador.next();
				if (dicCon.getNombre().equalsIgnoreCase(tarea.getNombreReceptor())) {
					con = dicCon;
					break;
				}
			}

			if (con == null) {
				throw new ExceptionControlada(1103, tarea.getNombreReceptor());
			}

			switch (metodo) {
			case 1:
				String nombreAPERAK;
				// i starts at -1 so the first document gets number 0. Each document is added to
				// the response before any check, so failed ones still appear carrying their ERROR.
				i = -1;
				nombreAPERAK = "";

				String datosAPERAK;
				for (DataDocumento archivo : tarea.getDocumentos()) {

					DOCUMENTO docActual = new DOCUMENTO();
					i++;
					docActual.setNumero(i);
					docActual.setReferencia(archivo.getPathCFDI());
					docActual.setDATOS(new DATOS());
					respuesta.getDOCUMENTOS().getDOCUMENTO().add(docActual);

					// A missing CFDI file gets error 1013 and is skipped without contacting the
					// service.
					if (!new File(archivo.getPathCFDI()).exists()) {

						docActual.setERROR(new ArmaMsjException().armaMsjError(1013, archivo.getPathCFDI(),
								new StringBuilder(String.valueOf(nombreTarea)).append(" ExceptionControlada")
										.toString()));
						continue;
					}

					String resp1 = "";
					try {

						// The file content is read as UTF-8 and kept on the DataDocumento, where
						// EditXML reads it again to build the output name.
						archivo.setPreCFDI(new String(Files.readAllBytes(Paths.get(archivo.getPathCFDI())),
								StandardCharsets.UTF_8));

						EnviarSoriana wsdlClient = new EnviarSoriana();
						wsdlClient.setEndpoint(con.getUrl());
						wsdlClient.setCfXml(archivo.getPreCFDI());

						resp1 = wsdlClient.recibeCFD();

					} catch (ExceptionWSDL e) {
						ExceptionWSDL ew = e;
						if (imprimirTraza) {
							ew.getTrows().printStackTrace();
						}

						docActual.setCongelar(ew.isCongelar());
						docActual.setERROR(new ArmaMsjException().armaMsjError(ew.getClvError(), ew.getInfoError(),
								new StringBuilder(String.valueOf(nombreTarea)).append(" ExceptionWSDL").toString()));
						continue;
					}

					if (imprimirTraza) {
						System.out.println(new StringBuilder("resp1->").append(resp1).toString());
					}

					AckErrorApplication resp = new SerializacionXmlTareas().obtenerAckErrorApplication(resp1);
					datosAPERAK = new PrincipalAPERAK().crearAperakSoriana(resp, archivo);

					// Only the first MessageError is reported, as code 3000 with text like "Code:
					// X, Descripcion: Y"; the APERAK is still written afterwards.
					if (resp.getMessageError().size() > 0) {
						docActual.setERROR(new ArmaMsjException().armaMsjError(3000,
								new StringBuilder("Code: ")
										.append(((AckErrorApplication.MessageError) resp.getMessageError().get(0))
												.getErrorCode())
										.append(", Descripcion: ")
										.append(((AckErrorApplication.MessageError) resp.getMessageError().get(0))
												.getErrorDescription().getText())
										.toString(),
								new StringBuilder(String.valueOf(nombreTarea)).append(" ExceptionControlada")
										.toString()));
					}

					// The output name is built from the TimbreFiscalDigital UUID using the
					// document's namespace prefix, then gets the "APERAK-SORIANA2000-" prefix.
					EditXML edit = new EditXML(archivo.getPreCFDI());
					String prefijo = edit.obtenerPrefijo();
					String nombreCFDI = edit.createNameCFDI("tfd:TimbreFiscalDigital.UUID", prefijo);

					nombreCFDI = new StringBuilder("APERAK-SORIANA2000-").append(nombreCFDI)
							.toString();

					// The same APERAK content is written to every copy directory, creating missing
					// ones. DATA's value and nombreFinal end up with the last path written.
					// nombreAPERAK lives outside the document loop, so with no copy directories a
					// document reports the previous document's path, or "" for the first.
					for (String pathCompleto : archivo.getCopiaprocesado()) {

						File procesados = new File(pathCompleto);
						if (!procesados.exists()) {
							procesados.mkdirs();
						}
						nombreAPERAK = new StringBuilder(String.valueOf(procesados.getAbsolutePath()))
								.append(File.separatorChar).append(nombreCFDI).toString();
						respuesta.getDATA().setValue(nombreAPERAK);

						BufferedWriter bw = new BufferedWriter(new FileWriter(nombreAPERAK));
						bw.write(datosAPERAK);
						bw.flush();
						bw.close();
					}
					docActual.getDATOS().setNombreFinal(nombreAPERAK);
				}
				break;

			case 2:
				resumen = "";

				// The password goes through ChuyCifrado.EDC2K2 with false before login; host and
				// port come from the dictionary connection, and the user comes from the task.
				SFTPServer server = new SFTPServer(con.getHost(), con.getPuerto().intValue(), tarea.getUsuario(),
						new ChuyCifrado().EDC2K2(tarea.getPassReceptor(), false));

				// Each MAPA_DOCS key is a local path and its value the remote name, both trimmed.
				// A missing file or a failed upload adds a phrase to resumen and sets err, but the
				// loop goes on with the remaining entries.
				for (Map.Entry<String, String> entry : tarea.getMAPA_DOCS().entrySet()) {
					File archivo = new File(entry.getKey().trim());
					if (archivo.exists()) {
						try {
							server.uploadFiles(archivo, null, entry.getValue().trim());

							// Phrases after the first are joined with ", ", so two uploads give
							// "El archivo A se importo ..., El archivo B se importo ...".
							if (resumen.isEmpty()) {
								resumen = new StringBuilder(String.valueOf(resumen)).append("El archivo ")
										.append(archivo.getAbsolutePath())
										.append(" se importo correctamente en el buzon SFTP.").toString();
							} else {
								resumen = new StringBuilder(String.valueOf(resumen)).append(", El archivo ")
										.append(archivo.getAbsolutePath())
										.append(" se importo correctamente en el buzon SFTP.").toString();
							}
						} catch (FTPServerException e) {
							System.err.println(new StringBuilder("OCURRIO UN ERROR AL IMPORTAR EL ARCHIVO ")
									.append(archivo.getAbsolutePath()).toString());
							System.err.println(e.toString());
							if (resumen.isEmpty()) {
								resumen = new StringBuilder(String.valueOf(resumen))
										.append("Ocurrio un error al enviar el archivo ")
										.append(archivo.getAbsolutePath()).toString();
							} else {
								resumen = new StringBuilder(String.valueOf(resumen))
										.append(", Ocurrio un error al enviar el archivo ")
										.append(archivo.getAbsolutePath()).toString();
							}
							err = true;
						}

					} else {
						if (resumen.isEmpty()) {
							resumen = new StringBuilder(String.valueOf(resumen)).append("El archivo ")
									.append(archivo.getAbsolutePath()).append(" no existe").toString();
						} else {
							resumen = new StringBuilder(String.valueOf(resumen)).append(", El archivo ")
									.append(archivo.getAbsolutePath()).append(" no existe").toString();
						}
						err = true;
					}
				}

				// With an empty map, err stays false and resumen stays empty, so DATA gets saldo
				// "true" and an empty value.
				respondeResumen(err, resumen);
				break;

			case 3:
				String pass = new ChuyCifrado().EDC2K2(tarea.getPassReceptor(), false);
				FTPServer ftp = new FTPServer(con.getHost(), con.getPuerto().intValue(), tarea.getUsuario(), pass);

				// A null or empty urlext1 falls back to the fixed directory
				// "httpdocs/facturas/ruta_no_definida", which is logged before any upload.
				String upload_dir = (con.getUrlext1() == null) || (con.getUrlext1().isEmpty()) ? "httpdocs/facturas/ruta_no_definida"
						: con.getUrlext1();

				Bitacora.escribeLog(new StringBuilder("SE ESTA INTENTANDO ENVIAR AL DIRECTORIO ->")
						.append(upload_dir)
						.toString());

				int in = 0;
				for (Map.Entry<String, String> entry : tarea.getMAPA_DOCS().entrySet()) {
					File archivo = new File(entry.getKey().trim());

					if (archivo.exists()) {
						try {
							ftp.uploadFile(archivo, upload_dir, entry.getValue().trim());
							// Same summary rules as the SFTP branch, written with a conditional
							// prefix instead of if/else.
							resumen = new StringBuilder(resumen.isEmpty() ? "" : resumen + ", ").append("El archivo ").append(archivo.getAbsolutePath())
									.append(" se importo correctamente en el buzon SFTP.").toString();
						} catch (FTPServerException e) {
							System.err.println(new StringBuilder("OCURRIO UN ERROR AL ENVIAR EL ARCHIVO ")
									.append(archivo.getAbsolutePath()).toString());
							System.err.println(e.toString());
							resumen = new StringBuilder(resumen.isEmpty() ? "" : resumen + ", ").append("Ocurrio un error al enviar el archivo ")
									.append(archivo.getAbsolutePath()).toString();
							err = true;
						}
					} else {
						if (resumen.isEmpty()) {
							resumen = new StringBuilder("El archivo ").append(archivo.getAbsolutePath())
									.append(" no existe").toString();
						} else {
							resumen = new StringBuilder(resumen).append(", El archivo ").append(archivo.getAbsolutePath())
									.append(" no existe").toString();
						}
						err = true;
					}
				}
				respondeResumen(err, resumen);
				break;
			}

			// Progress gets 4 only when no exception escaped the branches above.
			if (dialog != null)
				dialog.avance += 4;
		} catch (ExceptionControlada e) {
			if (imprimirTraza) {
				e.printStackTrace();
			}
			// Exceptions from validation, the 1103 lookup, connection setup, file I/O or the
			// APERAK steps end here and set GENERAL's ERROR.
			respuesta.getGENERAL()
					.setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),
							new StringBuilder(String.valueOf(nombreTarea)).append(" ExceptionControlada").toString()));
		} catch (ExceptionPocoEsperada e) {
			if (imprimirTraza) {
				// The wrapped throwable is printed when present, otherwise this exception's own
				// trace.
				if (e.getTrows() != null)
					e.getTrows().printStackTrace();
				else {
					e.printStackTrace();
				}
			}
			respuesta.getGENERAL().setERROR(
					new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(), new StringBuilder(
							String.valueOf(nombreTarea)).append(" ExceptionPocoEsperada").toString()));
		} catch (Exception e) {
			if (imprimirTraza) {
				e.printStackTrace();
			}
			// Any other exception uses code 0, with its message as info and its text appended to
			// the process label.
			respuesta.getGENERAL()
					.setERROR(new ArmaMsjException().armaMsjError(0, e.getMessage(),
							new StringBuilder(String.valueOf(nombreTarea)).append(" Exception -> ").append(e.toString())
									.toString()));
		} finally {
			if (dialog != null) {
				// Runs even after errors, and with totDoc at 0 avance does not change. docActual
				// becomes i+1: 3 after three Soriana documents, 0 for an empty Soriana list, and 1
				// for the other branches, where i stays 0.
				dialog.avance = (int) (dialog.avance + totDoc / 2.0F);
				dialog.docActual = (i + 1);
			}
		}
	}

	/** Lleva a la RESPUESTA el resumen de los archivos enviados: ERROR si alguno no se proceso, si no DATA */
	private void respondeResumen(boolean err, String resumen) {
		// Any failure turns the whole summary, successes included, into an error numbered 0, and
		// DATA is then left untouched.
		if (err) {
			ERROR er = new ERROR();
			er.setProceso("TareaEnviar");
			er.setNumero(0);
			er.setValue(resumen);
			er.setAyuda("Algunos archivos no fueron procesados");
			respuesta.getGENERAL().setERROR(er);
		} else {
			respuesta.getDATA().setSaldo("true");
			respuesta.getDATA().setValue(resumen);
		}
	}

	@Override
	public String construyeIni() {
		// Renders the shared RESPUESTA through the inherited construyeIni, so it reflects whatever
		// ejecutaInterfaz stored.
		return construyeIni(respuesta);
	}

	public RESPUESTA getRespuesta() {
		return respuesta;
	}

	public void setRespuesta(RESPUESTA respuesta) {
		this.respuesta = respuesta;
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
