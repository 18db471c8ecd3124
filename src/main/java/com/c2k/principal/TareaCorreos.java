/*
 * Sends a batch of emails described by a DataGenerar task and records one DOCUMENTO result per
 * email in a RESPUESTA. ejecutaInterfaz first runs validaInterfaz, which checks the sender, user
 * and password and rewrites each email's recipient lists through validaCorreos. It then transforms
 * the password with ChuyCifrado and builds SMTP Properties from the task's property list. Next it
 * sends each email through EnviaGenerico as HTML or plain text, and any result other than the
 * success string becomes an error on that email's DOCUMENTO. An optional BarraProgreso is advanced
 * as work proceeds and polled for cancellation; the RESPUESTA must be supplied with setRespuesta
 * before running, since the field starts null and every error path writes into it.
 */
package com.c2k.principal;

import com.c2k.core.BarraProgreso;
import com.c2k.data.DataCorreo;
import com.c2k.data.DataGenerar;
import com.c2k.data.DataPropiedades;
import com.c2k.encripta.ChuyCifrado;
import com.c2k.exceptiones.ArmaMsjException;
import com.c2k.exceptiones.ExceptionControlada;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.interfaz.respuesta.DOCUMENTO;
import com.c2k.interfaz.respuesta.RESPUESTA;
import com.c2k.mail.EnviaGenerico;
import com.talrerel.Archivos;

import java.util.Properties;

public class TareaCorreos extends ImplementsTarCom {

    /**
     * When true, caught exceptions also print their stack traces besides being recorded in the
     * response.
     */
    private boolean imprimirTraza = false;
    private DataGenerar tarea;
    private RESPUESTA respuesta = null;
    private static String nombreTarea = "TareaCorreos";
    /**
     * Optional progress dialog; null means no UI, and every progress step checks for it first.
     */
    private BarraProgreso dialog = null;
    /**
     * One mail sender instance is shared by every email in the batch.
     */
    private EnviaGenerico servCor = new EnviaGenerico();

    public TareaCorreos() {
    }

    public TareaCorreos(DataGenerar tarea, boolean imprimirTraza) {
        this.tarea = tarea;
        this.imprimirTraza = imprimirTraza;
    }

    @Override
    public void validaInterfaz() throws ExceptionControlada {

        if (tarea.getNombreEmisor() == null || tarea.getNombreEmisor().isEmpty()) {
            throw new ExceptionControlada(1045, "Es necesario indicar un correo para poder enviar correos.");
        } else {
            if (tarea.getNombreEmisor().contains("@") == false || tarea.getNombreEmisor().length() <= 4 || tarea.getNombreEmisor().split("@")[1].contains(".") == false) {
                throw new ExceptionControlada(1050, tarea.getNombreEmisor());
            } else {
                if (tarea.getUsuario() == null || tarea.getUsuario().isEmpty()) {
                    throw new ExceptionControlada(1032, "Es necesario indicar la contraseña del correo.");
                } else {
                    if (tarea.getPassword() == null || tarea.getPassword().isEmpty()) {
                        throw new ExceptionControlada(1046, "Es necesario indicar la contraseña del correo.");
                    } else {

                        // Code 1047 when the task holds no emails at all.
                        if (tarea.getCorreos().size() == 0) {
                            throw new ExceptionControlada(1047, "Es necesario indicar por lo menos un Correo a Procesar.");
                        }

                        // Each email's recipient lists are replaced by their normalized form, so
                        // the send calls later get the space-free strings; the To list must end up
                        // non-empty, while copy and blind copy may be empty.
                        for (DataCorreo correo : tarea.getCorreos()) {
                            String para = validaCorreos(correo.getPara(), 1051);
                            if (para.isEmpty()) {
                                throw new ExceptionControlada(1051, " Esta vacio.");
                            }
                            correo.setPara(para);
                            correo.setCopia(validaCorreos(correo.getCopia(), 1052));
                            correo.setCopiaOculta(validaCorreos(correo.getCopiaOculta(), 1053));
                        }

                    }
                }
            }
        }
    }

    /**
     * Runs in two phases: a setup block whose failure records a general error and returns before
     * any email is sent, then a per-email loop whose failures are recorded on that email's
     * DOCUMENTO without stopping the remaining emails.
     */
    @Override
    public void ejecutaInterfaz() {
        Properties props = null;
        try {

            //validaciones 
            validaInterfaz();

            if (dialog != null) {
                dialog.avance += 2;
            }

            // The password is transformed before the properties are built, so the
            // mail.smtp.password entry and both send calls receive the transformed value.
            tarea.setPassword(new ChuyCifrado().EDC2K2(tarea.getPassword(), false));

            // With no configured properties, props stays null and is passed as null to the sender.
            if (tarea.getPropiedades().size() == 0) {

            } else {
                props = new Properties();
                for (DataPropiedades propiedad : tarea.getPropiedades()) {
                    // Three keys take their value from the task instead of the configured one: the
                    // user, a forced "true" for auth, and the transformed password; every other
                    // key is copied as given.
                    switch (propiedad.getClave()) {
                        case "mail.smtp.user":
                            props.setProperty(propiedad.getClave(), tarea.getUsuario());
                            break;
                        case "mail.smtp.auth":
                            props.setProperty(propiedad.getClave(), "true");
                            break;
                        case "mail.smtp.password":
                            props.setProperty(propiedad.getClave(), tarea.getPassword());
                            break;
                        default:
                            props.setProperty(propiedad.getClave(), propiedad.getValor());
                    }
                }
            }

            if (dialog != null) {
                dialog.avance += 4;
            }

        } catch (ExceptionControlada e) {
            if (this.imprimirTraza) {
                e.printStackTrace();
            }
            this.respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(), TareaCorreos.nombreTarea + " ExceptionControlada"));
            return;

        } catch (ExceptionPocoEsperada e) {
            if (this.imprimirTraza) {
                e.getTrows().printStackTrace();
            }
            this.respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(), TareaCorreos.nombreTarea + " ExceptionPocoEsperada"));
            return;

        } catch (Exception e) {
            if (this.imprimirTraza) {
                e.printStackTrace();
            }
            this.respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(0, e.getMessage(), TareaCorreos.nombreTarea + " Exception"));
            return;
        }

        // i counts emails from 0 and becomes the DOCUMENTO number when the email carries number 0.
        int i = -1; //inicio siempre en -1
        int totDoc = tarea.getCorreos().size();
        if (dialog != null) {
            // With a single email the cancel button is disabled and the dialog repainted so the
            // change shows at once.
            if (totDoc == 1) {
                dialog.getBtnCancelar().setEnabled(false);
                dialog.getBtnCancelar().revalidate();
                dialog.repaint();
            }

            // totDoc is reused as the progress share per email: the points left below 99 divided
            // by the email count. For example, avance 6 with 3 emails gives 93 / 3 = 31, added as
            // 15 before sending and 15 after, because integer halving drops the remainder.
            int max = 99 - dialog.avance;
            totDoc = max / totDoc;
            dialog.docActual = 1;//empiezo con 1

        }

        for (DataCorreo correo : tarea.getCorreos()) {

            DOCUMENTO docActual = new DOCUMENTO();
            i++;//empiezo desde cero
            docActual.setNumero(correo.getNumero() == 0 ? i : correo.getNumero());

            try {

                docActual.setReferencia(correo.getAsunto());
                // The DOCUMENTO is added before sending, so an email that fails still appears in
                // the response with its error set.
                this.respuesta.getDOCUMENTOS().getDOCUMENTO().add(docActual);

                // Attachment paths are each followed by a semicolon, e.g. a.pdf and b.xml become
                // "a.pdf;b.xml;"; no attachments gives an empty string.
                String Archivos = "";
                for (String archivo : correo.getAdjuntados()) {
                    Archivos = Archivos + archivo + ";";
                }

                if (dialog != null) {

                    // Cancellation is checked once per email before sending. Returning marks this
                    // email with code 1000, leaves later emails without a DOCUMENTO, and still
                    // runs the finally block below.
                    if (dialog.getSwingWorker().isCancelled()) {
                        docActual.setERROR(new ArmaMsjException().armaMsjError(1000, "Operacion detenida por el usuario.", TareaCorreos.nombreTarea + " ExceptionControlada"));
                        return;
                    }

                    dialog.avance += (int) (totDoc / 2);

                }

                String result = ""; //envia el CORREO

                // HTML emails also pass the email's image list; plain emails do not.
                if (correo.isMensajeHTML()) {
                    result = servCor.ahoraHTML(tarea.getNombreEmisor(), tarea.getUsuario(), tarea.getPassword(), correo.getPara(), correo.getAsunto(), Archivos, correo.getMensaje(), correo.getImagenes(), correo.getCopia(), correo.getCopiaOculta(), props, tarea.isDebug());
                } else {
                    result = servCor.Ahora(tarea.getNombreEmisor(), tarea.getUsuario(), tarea.getPassword(), correo.getPara(), correo.getAsunto(), Archivos, correo.getMensaje(), correo.getCopia(), correo.getCopiaOculta(), props, tarea.isDebug());
                }

                // Only the exact text "Envio Exitoso!" counts as success. Any other text becomes
                // error 1048, with guidance appended when it reports a TLS socket conversion
                // failure or, for a Gmail sender, a Google sign-in page.
                if (!result.equals("Envio Exitoso!")) {

                    if (result.toLowerCase().contains("could not convert socket to tls")) {
                        throw new ExceptionControlada(1048, result + ". En la configuracion avanzada favor de Aceptar certificado de confianza.");
                    } else if (tarea.getNombreEmisor().contains("@gmail.com") && result.toLowerCase().contains("https://accounts.google.com/signin/")) {
                        throw new ExceptionControlada(1048, result + ". Por favor baje la seguridad de Gmail en la sigueinte liga: https://www.google.com/settings/security/lesssecureapps");
                    }

                    throw new ExceptionControlada(1048, result);
                }

            } catch (ExceptionControlada e) {
                if (this.imprimirTraza) {
                    e.printStackTrace();
                }
                docActual.setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(), TareaCorreos.nombreTarea + " ExceptionControlada"));

            } catch (Exception e) {
                if (this.imprimirTraza) {
                    e.printStackTrace();
                }
                // For unexpected exceptions the cause's message is used in preference to the
                // wrapper's whenever a cause exists.
                docActual.setERROR(new ArmaMsjException().armaMsjError(0, ((e.getCause() == null) ? e.getMessage() : e.getCause().getMessage()), TareaCorreos.nombreTarea + " Exception"));

            } finally {

                // Runs on success, failure and cancellation alike, adding the second half-share
                // and moving the dialog's counter to i + 1.
                if (dialog != null) {
                    dialog.avance += (int) (totDoc / 2);
                    dialog.docActual = i + 1;
                }
            }

        }

    }

    public String validaCorreos(String correos, int NumExcepcion) throws ExceptionControlada {
        String result = "";
        if (correos == null || correos.isEmpty()) {
            return result;
        }

        correos = correos.replace(" ", "");
        correos = correos.trim();

        if (correos.endsWith(";")) {
            correos.substring(0, correos.length() - 1);
        }

        if (correos.contains(";")) {
            for (String correo : correos.split(";")) {
                correo = correo.replace(" ", "");
                correo = correo.trim();
                if (correo.contains("@") == false || correo.length() <= 4 || correo.split("@")[1].contains(".") == false) {
                    throw new ExceptionControlada(NumExcepcion, correos);
                }
                result += correo + ";";
            }

        } else if (correos.contains("@") == false || correos.length() <= 4 || correos.split("@")[1].contains(".") == false) {
            throw new ExceptionControlada(NumExcepcion, correos);
        } else {
            result = correos;
        }

        return result;
    }

    /**
     * Replaces the task's key and certificate file paths with whatever Archivos.creaCopias returns
     * for each.
     */
    public void creaCopiasSellado() throws ExceptionPocoEsperada {
        Archivos util = new Archivos(true);
        tarea.setArchivoKey(util.creaCopias(tarea.getArchivoKey()));
        tarea.setArchivoCer(util.creaCopias(tarea.getArchivoCer()));
    }

    /**
     * Delegates to the inherited construyeIni with this task's response.
     */
    @Override
    public String construyeIni() {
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
