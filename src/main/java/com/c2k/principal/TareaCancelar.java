/*
 * Cancels a batch of documents through the cancellation web service client and records one result
 * entry per document in a RESPUESTA. ejecutaInterfaz first checks the receptor name, picks a
 * server name, validates the task, copies the key and certificate, builds the signer and
 * configures the client; any failure there becomes the general error and stops the run. Each
 * document is then signed and sent, its Base64-wrapped JSON reply is decoded, and the inner acuse
 * is written to every acuse folder. setRespuesta, and setTarea after the turbo constructor, must
 * be called before ejecutaInterfaz; setDialog is optional and drives progress and user
 * cancellation.
 */
package com.c2k.principal;

import com.c2k.cancelacion.CancelarJsonRespuesta;
import com.c2k.cancelacion.objeto.RespuestaCancelarCfdi;
import com.c2k.contextos.AllWebServices;
import com.c2k.core.BarraProgreso;
import com.c2k.data.DataDocumento;
import com.c2k.data.DataGenerar;
import com.c2k.encripta.ChuyCifrado;
import com.c2k.exceptiones.ArmaMsjException;
import com.c2k.exceptiones.ExceptionControlada;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.exceptiones.ExceptionWSDL;
import com.c2k.firmar.SignXmlCFDI32;
import com.c2k.interfaz.respuesta.DATOS;
import com.c2k.interfaz.respuesta.DOCUMENTO;
import com.c2k.interfaz.respuesta.ERROR;
import com.c2k.interfaz.respuesta.RESPUESTA;
import com.c2k.serilizacion.SerializacionXmlTareas;
import com.c2k.utils.log.Bitacora;
import com.c2k.wsdls.CancelarEnC2K;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talrerel.Archivos;

import java.io.File;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;


public class TareaCancelar extends ImplementsTarCom {
    /**
     * When true, each caught exception also prints its stack trace before it is turned into an
     * error entry.
     */
    private boolean imprimirTraza = false;
    private DataGenerar tarea;
    private RESPUESTA respuesta = null;
    private static String nombreTarea = "TareaCancelar";
    /**
     * Built in ejecutaInterfaz from the copied key and certificate; it supplies both the date and
     * the signature sent for each document.
     */
    private SignXmlCFDI32 sellar = null;
    /**
     * Optional; when null, every progress update and the user-cancel check are skipped.
     */
    private BarraProgreso dialog = null;
    /**
     * Either the shared instance from AllWebServices or a new one, depending on turbo; its
     * signature, uuid, version and JSON fields are overwritten on each pass of the document loop.
     */
    private CancelarEnC2K wsdlClient = null;

    private boolean turbo = false;
    private String wsdl = null;

    /**
     * Leaves tarea null, so setTarea must be called before validaInterfaz or ejecutaInterfaz.
     */
    public TareaCancelar(boolean turbo) {
        this.turbo = turbo;
    }

    public TareaCancelar(DataGenerar tarea, boolean imprimirTraza) {
        this.tarea = tarea;
        this.imprimirTraza = imprimirTraza;

    }

    /**
     * Checks run in order and the first missing item throws with its own code: certificate path
     * 1001, key path 1002, password 1003 (also for a one-character password), no documents 1004,
     * no acuse folder 1057. Passing guarantees at least one document, which the per-document
     * progress division in ejecutaInterfaz relies on.
     */
    public void validaInterfaz() throws ExceptionControlada {

        if (tarea.getArchivoCer() == null || tarea.getArchivoCer().isEmpty()) {
            throw new ExceptionControlada(1001, "Es necesario indicar la ruta del certificado del Emisor");
        }
        if (tarea.getArchivoKey() == null || tarea.getArchivoKey().isEmpty()) {
            throw new ExceptionControlada(1002, "Es necesario indicar la ruta del archivo key del Emisor");
        }
        if (tarea.getPassword() == null || tarea.getPassword().isEmpty() || tarea.getPassword().length() < 2) {
            throw new ExceptionControlada(1003, "Es necesario indicar la contraseña del archivo key del Emisor");
        }
        if (tarea.getDocumentos().size() == 0) {
            throw new ExceptionControlada(1004, "Es necesario indicar por le menos un Documento a Procesar");
        }
        if (tarea.getCopiaacuse().size() == 0) {
            throw new ExceptionControlada(1057, "Es necesario indicar por lo menos una carpeta de bandeja de acuses.");
        }

    }

    /** Nombre del servidor de Control 2000 que corresponde al nombre del RECEPTOR (tambien lo usa TareaTimbrar) */
    static String servidorDelReceptor(String nombreReceptor) {
        String servidor;
        String nombrerec = nombreReceptor.trim().toUpperCase();

        // Names are trimmed and upper-cased, and the branches are tested in order with the first
        // match winning: "C2K46" takes the first branch, "QUADRUMLOCAL" skips both the LOCAL and
        // the QUADRUM branches and is caught by its own test, and plain "C2K" matches nothing and
        // gets the default server.
        if (nombrerec.contains("46")) {
            servidor = "centos46";
        } else if (nombrerec.contains("RESPALDO")) {
            servidor = "control2000";
        } else if (nombrerec.contains("LOCAL") && !nombrerec.contains("QUADRUM")) {
            servidor = "localhost";
        } else if (nombrerec.contains("C2KPRUEBASTEMPORAL")) {
            servidor = "newserver";
        } else if (nombrerec.contains("JESUSEL")) {
            servidor = "jesuselserver";
        } else if (nombrerec.contains("QUADRUM") && !nombrerec.contains("LOCAL")) {
            servidor = "quadrum";
        } else if (nombrerec.trim().contains("QUADRUMLOCAL")) {
            servidor = "quadrumlocal";
        } else {
            servidor = "servicios2000";
        }
        return servidor;
    }

    @Override
    public void ejecutaInterfaz() {
        try {
            Bitacora.escribeLog("Tarea Cancelar -> Inciando la tarea Cancelar");

            // A receptor name outside this set is still accepted if its upper-cased form contains
            // PRUEBAS, so "c2kpruebas" passes; otherwise the run stops with code 1034 carrying the
            // given name.
            Set<String> receptores_validos = new HashSet<String>(Arrays.asList("C2K", "RESPALDO", "C2KPRUEBASTEMPORAL","C2K46",
                    "LOCAL", "JESUSEL", "QUADRUM", "QUADRUMLOCAL"));

            if (!receptores_validos.contains(tarea.getNombreReceptor().toUpperCase().trim())
                    && !tarea.getNombreReceptor().toUpperCase().contains("PRUEBAS")) {
                throw new ExceptionControlada(1034, tarea.getNombreReceptor());
            }

            wsdl = servidorDelReceptor(tarea.getNombreReceptor());

            Bitacora.escribeLog("Tarea Cancelar -> Validando la interfaz...");
            validaInterfaz();
            Bitacora.escribeLog("Tarea Cancelar -> Interfaz valida...");
            Bitacora.escribeLog("Tarea Cancelar -> Preparando la información");

            // Progress gets 2 points after validation and 4 more once the client is configured;
            // the rest up to 99 is shared among the documents below.
            if (dialog != null) {
                dialog.avance = dialog.avance + 2;
            }

            // Must run before the signer is built, because it replaces the key and certificate
            // paths in tarea that the signer and every later cancelarEnC2k call read.
            creaCopiasSellado();
            sellar = new SignXmlCFDI32(tarea.getArchivoKey(), tarea.getArchivoCer(),
                    new ChuyCifrado().EDC2K2(tarea.getPassword(), false));

            // With turbo the shared client is reused, so the setters below overwrite whatever
            // emisor RFC, user and password it held.
            if (turbo) { 
                wsdlClient = AllWebServices.getUnicaInstancia().getCan();
            } else {
                wsdlClient = new CancelarEnC2K();
            }

            wsdlClient.setRfcEmisor(tarea.getRfcEmisor());

            wsdlClient.setPassword(new ChuyCifrado().EDC2K2(tarea.getPassReceptor(), false));
            wsdlClient.setUsuario(tarea.getUsuario());

            if (dialog != null) {
                dialog.avance = dialog.avance + 4;
            }

            Bitacora.escribeLog("Tarea Cancelar -> Validando la interfaz...");
        } catch (ExceptionControlada e) {
            if (imprimirTraza) {
                e.printStackTrace();
            }
            // Setup failures are written to the general error of respuesta, not to a document, and
            // the method returns before any document entry exists.
            respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),
                    (nombreTarea + " ExceptionControlada")));
            return;

        } catch (ExceptionPocoEsperada e) {
            if (imprimirTraza) {
                e.getTrows().printStackTrace();
            }
            respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),
                    (nombreTarea + " ExceptionPocoEsperada")));
            return;
        } catch (Exception e) {
            if (imprimirTraza) {
                e.printStackTrace();
            }
            respuesta.getGENERAL().setERROR(
                    new ArmaMsjException().armaMsjError(0, e.getMessage(), (nombreTarea + " Exception")));
            return;
        }

        // Zero-based index of the current document; it starts at -1 because it is incremented at
        // the top of each pass.
        int i = -1;
        int totDoc = tarea.getDocumentos().size();

        if (dialog != null) {
            // totDoc is reused as each document's share of the progress left up to 99, not as a
            // count: with avance at 6 and three documents, max is 93 and each share is 31, added
            // as two integer halves of 15, so the bar ends at 96.
            int max = 99 - dialog.avance;
            totDoc = max / totDoc;
            dialog.docActual = 1;

        }

        // The MIME encoder splits the signature's Base64 into lines of at most 76 characters
        // separated by CRLF.
        Base64.Encoder b64Encoder = Base64.getMimeEncoder();

        for (DataDocumento archivo : tarea.getDocumentos()) {
            DOCUMENTO docActual = new DOCUMENTO();
            i++;
            // A document number of 0 falls back to the zero-based loop index.
            docActual.setNumero(archivo.getNumero() == 0 ? i : archivo.getNumero());
            // HTML escaping is disabled so characters such as <, > and & stay literal in the
            // cancellation JSON sent to the service.
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();

            String jsonString = gson.toJson(archivo.getDatosCancelacion());
            System.out.println("STRING CANCELACION ->" + jsonString + "<-");
            wsdlClient.setJsoncancelacion(jsonString);

            try {
                // Added before any work, so a document that fails still appears in the response
                // with its error.
                respuesta.getDOCUMENTOS().getDOCUMENTO().add(docActual);
                docActual.setReferencia(archivo.getUuid());

                String fecha = "";
                
                // cfdi32 and cfdi33 sign with the emisor RFC, or with the receptor RFC through
                // crearSignatureAutoFact for sector-primario documents; RetencionesV10 signs with
                // the emisor RFC and the flag true; any other type throws code 0, recorded on this
                // document while the loop moves on. The date is also kept for DATOS.
                if (archivo.getTipo().equals("cfdi32") || archivo.getTipo().equals("cfdi33")) {
                    fecha = sellar.getFechaCFDI32();
                    if (archivo.isSectorPrimario()) {
                        wsdlClient.setSignature(b64Encoder
                                .encodeToString(sellar.crearSignatureAutoFact(tarea.getRfcReceptor(), archivo.getUuid(), fecha)
                                        .getBytes("UTF-8")));
                    } else {
                        wsdlClient.setSignature(b64Encoder.encodeToString(
                                sellar.crearSignature(tarea.getRfcEmisor(), archivo.getUuid(), fecha, false).getBytes("UTF-8")));
                    }
                } else if (archivo.getTipo().equals("RetencionesV10")) {
                    fecha = sellar.getFechaCFDI32();
                    wsdlClient.setSignature(
                            b64Encoder.encodeToString(sellar.crearSignature(tarea.getRfcEmisor(), archivo.getUuid(), fecha, true)
                                    .getBytes("UTF-8")));
                } else { 
                    throw new ExceptionControlada(0, "Cancelacion no implementado->" + archivo.getTipo());
                }

                wsdlClient.setUuid(archivo.getUuid());

                // The version is reset to empty for ordinary documents because the client object
                // keeps the value from the previous document.
                if (archivo.isSectorPrimario()) {
                    wsdlClient.setVersion("sectorPrimario");
                } else {
                    wsdlClient.setVersion("");
                }

                // The first half of this document's progress share is added before the service
                // call; the second half comes in the finally block.
                if (dialog != null) {
                    dialog.avance = dialog.avance + (totDoc / 2);
                    // On user cancellation the current document gets error 1000 and the method
                    // returns, so later documents get no entry; the finally block still runs and
                    // advances progress.
                    if (dialog.getSwingWorker().isCancelled()) {
                        docActual.setERROR(new ArmaMsjException().armaMsjError(1000,
                                "Operacion detenida por el usuario.", (nombreTarea + " ExceptionControlada")));
                        return;
                    }
                }

                String acuse = "";
                String b64 = "";

                try {
                    // The test flag is true when the receptor name contains PRUEBAS; the copied
                    // certificate and key paths and the key password after EDC2K2 are passed
                    // along.
                    acuse = wsdlClient.cancelarEnC2k(tarea.getNombreReceptor().toUpperCase().contains("PRUEBAS"), wsdl,
                            imprimirTraza, tarea.getArchivoCer(), tarea.getArchivoKey(),
                            new ChuyCifrado().EDC2K2(tarea.getPassword(), false));
                } catch (ExceptionWSDL e) {
                    // A WSDL exception that still carries a timbre counts as a reply with a
                    // warning: the timbre becomes the acuse and its message the document's ALERTA.
                    // With an empty timbre it is rethrown to the catch below, which also copies
                    // its congelar flag.
                    if (e.getTimbre().isEmpty()) {
                        throw e;
                    }
                    acuse = e.getTimbre();
                    docActual.setALERTA(e.getInfoError());
                }

                Bitacora.escribeLog("ACUSE RETORNADO POR EL WS ->" + acuse + "<-");

                // aqui ce convierte
                RespuestaCancelarCfdi respC2k = new SerializacionXmlTareas().obtenerRespCanc(acuse);

                Bitacora.escribeLog("ACUSE PROCESADO PASO 1 ->" + respC2k.getAcuseB64() + "<-");

                // An error element in the XML reply becomes code 1030; otherwise acuseB64 is
                // decoded with the basic decoder, which throws IllegalArgumentException on line
                // breaks, caught as a generic Exception.
                if (respC2k.getError() != null) {
                    throw new ExceptionControlada(1030, respC2k.getError().getMensaje());
                }

                byte[] t = Base64.getDecoder().decode(respC2k.getAcuseB64().getBytes(StandardCharsets.UTF_8));
                acuse = new String(t, StandardCharsets.UTF_8);

                // Procesar el json regresado por el servicio en base64

                CancelarJsonRespuesta json = new Gson().fromJson(acuse, CancelarJsonRespuesta.class);

                // A non-empty mensajeError becomes a 1030 error with SAT-status help and leaves
                // b64 empty, so no acuse file is written; the status fields below are copied
                // either way.
                if (json.getMensajeError() != null && !json.getMensajeError().isEmpty()) {
                    ERROR err = new ERROR();
                    err.setValue(json.getMensajeError());
                    err.setProceso("Cancelación");
                    err.setAyuda("Verifique el estado del comprobante en el SAT.");
                    err.setNumero(1030);
                    docActual.setERROR(err);
                } else {
                    System.out.println("1234->" + json.getAcuseB64());
                    b64 = json.getAcuseB64();
                }

                docActual.setEstado(json.getStatusSAT());
                docActual.setEsCancelable(json.getEsCancelable());
                docActual.setEstadoCancelacion(json.getEstatusCancelacion());

                // Only a non-empty inner AcuseB64 is saved, and it is written as received, still
                // Base64-encoded.
                if (b64 != null && !b64.isEmpty()) {

                    Bitacora.escribeLog("CONTENIDO DEL ACUSE DESPUES ->" + b64 + "<-");
                    System.out.println("CONTENIDO DEL ACUSE DESPUES ->" + b64 + "<-");

                    // With an empty nombreArchivo the name comes from the uuid, so uuid ABC gives
                    // AcuseCancelacion_ABC.xml; it is stored in pathPreCFDI and later reported in
                    // DATOS.
                    if (archivo.getNombreArchivo().isEmpty()) {
                        archivo.setPathPreCFDI("AcuseCancelacion_" + archivo.getUuid() + ".xml");
                    } else {
                        archivo.setPathPreCFDI("AcuseCancelacion_" + archivo.getNombreArchivo() + ".xml");
                    }
                    PrintWriter out;

                    // Each acuse folder gets its own copy; missing folders are created, an
                    // existing file of the same name is truncated, and println adds a line
                    // separator. A write failure sets error 1063 but the other folders are still
                    // tried, and a later failure replaces the earlier error.
                    for (String pathCompleto : tarea.getCopiaacuse()) {
                        try {
                            File procesados = new File(pathCompleto);
                            if (!procesados.exists()) {
                                procesados.mkdirs();
                            }
                            out = new PrintWriter(procesados.getAbsolutePath() + File.separator + archivo.getPathPreCFDI());
                            out.println(b64);
                            out.flush();
                            out.close();
                        } catch (Exception e) {
                            docActual
                                    .setERROR(
                                            new ArmaMsjException()
                                                    .armaMsjError(1063,
                                                            new StringBuilder().append(e.getMessage()).toString(),
                                                            (nombreTarea + " ExceptionControlada")));
                        }
                    }

                }

                // Reached only when no exception escaped above, even after a 1030 or 1063 error;
                // without a written acuse, pathPreCFDI is whatever the document already held.
                docActual.setDATOS(new DATOS(archivo.getUuid(), archivo.getPathPreCFDI(), fecha));
            } catch (ExceptionControlada e) {
                if (imprimirTraza) {
                    e.printStackTrace();
                }
                docActual.setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),
                        (nombreTarea + " ExceptionControlada")));
            } catch (ExceptionPocoEsperada e) {
                if (imprimirTraza) {
                    e.getTrows().printStackTrace();
                }
                docActual.setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),
                        (nombreTarea + " ExceptionPocoEsperada")));
            } catch (ExceptionWSDL e) {
                if (imprimirTraza) {
                    e.getTrows().printStackTrace();
                }
                docActual.setCongelar(e.isCongelar());
                docActual.setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),
                        (nombreTarea + " ExceptionWSDL")));
            } catch (Exception e) {
                if (imprimirTraza) {
                    e.printStackTrace();
                }
                // The cause's message is used when there is a cause, otherwise the exception's
                // own.
                docActual.setERROR(new ArmaMsjException().armaMsjError(0,
                        e.getCause() == null ? e.getMessage() : e.getCause().getMessage(), (nombreTarea + " Exception")));

            } finally {
                // Runs on success, on failure and on the user-cancel return: adds the second half
                // of the share and sets docActual to the one-based count of documents handled.
                if (dialog != null) {
                    dialog.avance = dialog.avance + (totDoc / 2);
                    dialog.docActual = i + 1;
                }
            }
        }
    }

    /**
     * Replaces the key and certificate paths in tarea with the values returned by
     * Archivos.creaCopias; called after validaInterfaz, so both paths are non-empty by then.
     */
    public void creaCopiasSellado() throws ExceptionPocoEsperada {
        Archivos util = new Archivos(true);
        tarea.setArchivoKey(util.creaCopias(tarea.getArchivoKey()));
        tarea.setArchivoCer(util.creaCopias(tarea.getArchivoCer()));
    }

    /**
     * Builds the INI text from this task's respuesta through the inherited
     * construyeIni(RESPUESTA).
     */
    public String construyeIni() {

        return construyeIni(this.respuesta);
    }

    public RESPUESTA getRespuesta() {
        return respuesta;
    }

    /**
     * ejecutaInterfaz writes every error and document entry into this object, so it must be set
     * beforehand.
     */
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
