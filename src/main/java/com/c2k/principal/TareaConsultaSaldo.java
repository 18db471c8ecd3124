/*
 * Asks either the stamping or the publishing web service for the account balance and stores it as
 * text in respuesta's DATA. ejecutaInterfaz validates the task, picks and configures a client by
 * the servicio value, calls consultaSaldoC2k, parses the XML reply and either records the balance
 * or throws code 1030 from the reply's error. Controlled, unexpected and WSDL failures end up as
 * the general error of respuesta. setRespuesta, and setTarea after the turbo constructor, must be
 * called first; the optional dialog gets 20, 30 and 30 progress points.
 */
package com.c2k.principal;

import com.c2k.contextos.AllWebServices;
import com.c2k.core.BarraProgreso;
import com.c2k.data.DataGenerar;
import com.c2k.encripta.ChuyCifrado;
import com.c2k.exceptiones.ArmaMsjException;
import com.c2k.exceptiones.ExceptionControlada;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.exceptiones.ExceptionWSDL;
import com.c2k.interfaz.respuesta.RESPUESTA;
import com.c2k.respuestaPublicar.RespuestaPublicarCfdi;
import com.c2k.respuestaTimbre.RespuestaTimbrarCfdi;
import com.c2k.serilizacion.SerializacionXmlTareas;
import com.c2k.wsdls.PublicarEnC2K;
import com.c2k.wsdls.TimbradoC2K;

/**
 * Tarea para consultar el saldo del servicio de timbrado o de publicaciones.
 */
public class TareaConsultaSaldo extends ImplementsTarCom {

    private boolean imprimirTraza = false;
    private DataGenerar tarea;
    private RESPUESTA respuesta = null;
    private static String nombreTarea = "ConsultaSaldo";
    private BarraProgreso dialog = null;

    /**
     * When true, the shared clients from AllWebServices are reused instead of new ones.
     */
    private boolean turbo = false;

    /**
     * Leaves tarea null, so setTarea is needed before ejecutaInterfaz.
     */
    public TareaConsultaSaldo(boolean turbo) {
        this.turbo = turbo;
    }

    public TareaConsultaSaldo(DataGenerar tarea, boolean imprimirTraza) {
        this.tarea = tarea;
        this.imprimirTraza = imprimirTraza;
    }

    /**
     * Checks service name, user and password in that order; the user check uses code 1032, the
     * other two code 0. No key or certificate is required here.
     */
    public void validaInterfaz() throws ExceptionControlada {

        if (tarea.getServicio() == null || tarea.getServicio().isEmpty()) {
            throw new ExceptionControlada(0, "Es necesario indicar el nombre del servicio");
        }
        if (tarea.getUsuario() == null || tarea.getUsuario().isEmpty()) {
            throw new ExceptionControlada(1032, "Es necesario indicar el Usuario que requiere el receptor.");
        }
        if (tarea.getPassword() == null || tarea.getPassword().isEmpty()) {
            throw new ExceptionControlada(0, "Es necesario indicar la contraseña del servicio");
        }

    }

    @Override
    public void ejecutaInterfaz() {
        try {
            // These 20 points are added before validation, so they show even when validation
            // fails.
            if (dialog != null) {
                dialog.avance = dialog.avance + 20;
            }
            validaInterfaz();
            String saldo = "";

            // Matching is exact and case-sensitive: "Timbrado" goes to default and fails with
            // "Servicio no Implementado".
            switch (tarea.getServicio()) {
                case "timbrado":
                    TimbradoC2K wsdlClientT = null;
                    if (turbo) {
                        // With turbo, the user and password set below overwrite those held by the
                        // shared client.
                        wsdlClientT = AllWebServices.getUnicaInstancia().getTim();
                    } else {
                        wsdlClientT = new TimbradoC2K();
                    }
                    wsdlClientT.setUsuario(tarea.getUsuario());
                    wsdlClientT.setPassword(new ChuyCifrado().EDC2K2(tarea.getPassword(), false));

                    if (dialog != null) {
                        dialog.avance = dialog.avance + 30;
                    }
                    try {
                        saldo = wsdlClientT.consultaSaldoC2k(null);
                    } catch (ExceptionWSDL e) {
                        // A WSDL exception that carries a timbre counts as a reply with a warning:
                        // the timbre is parsed as the balance reply and its message becomes the
                        // general ALERTA; without a timbre it is rethrown to the WSDL catch.
                        if (e.getTimbre().isEmpty()) {
                            throw e;
                        }
                        saldo = e.getTimbre();
                        respuesta.getGENERAL().setALERTA(e.getInfoError());
                    }
                    RespuestaTimbrarCfdi respC2k = new SerializacionXmlTareas().obtenerRespTimb(saldo);
                    if (dialog != null) {
                        dialog.avance = dialog.avance + 30;
                    }
                    if (respC2k.getError() != null) {
                        throw new ExceptionControlada(1030, respC2k.getError().getMensaje());
                    }
                    // The stamping balance is the parsed reply's version value turned into text by
                    // concatenation; the return keeps control from falling into the publicaciones
                    // case.
                    respuesta.getDATA().setSaldo(respC2k.getVersion() + "");
                    return;

                case "publicaciones":
                    PublicarEnC2K wsdlClientP = null;
                    if (turbo) {
                        wsdlClientP = AllWebServices.getUnicaInstancia().getPub();
                    } else {
                        wsdlClientP = new PublicarEnC2K();
                    }
                    wsdlClientP.setPassword(new ChuyCifrado().EDC2K2(tarea.getPassword(), false));
                    wsdlClientP.setUsuario(tarea.getUsuario());

                    if (dialog != null) {
                        dialog.avance = dialog.avance + 30;
                    }
                    try {
                        saldo = wsdlClientP.consultaSaldoC2k();
                    } catch (ExceptionWSDL e) {
                        // Same timbre fallback as in the stamping branch.
                        if (e.getTimbre().isEmpty()) {
                            throw e;
                        }
                        saldo = e.getTimbre();
                        respuesta.getGENERAL().setALERTA(e.getInfoError());
                    }

                    RespuestaPublicarCfdi respPC2k = new SerializacionXmlTareas().obtenerRespPubli(saldo);
                    if (dialog != null) {
                        dialog.avance = dialog.avance + 30;
                    }
                    if (respPC2k.getError() != null) {
                        throw new ExceptionControlada(1030, respPC2k.getError().getMensaje());
                    }
                    // For publishing the balance is the disponible value of the reply's saldo.
                    respuesta.getDATA().setSaldo(respPC2k.getSaldo().getDisponible() + "");
                    return;

                default:
                    throw new ExceptionControlada(0,
                            tarea.getServicio().isEmpty() ? "Por favor indique el servicio" : "Servicio no Implementado");

            }

        } catch (ExceptionControlada e) {
            if (imprimirTraza) {
                e.printStackTrace();
            }
            // Each caught failure becomes the general error, labelled with the task name and
            // exception kind; runtime exceptions are not caught here and reach the caller without
            // an error entry.
            respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),
                    (nombreTarea + " ExceptionControlada")));

        } catch (ExceptionPocoEsperada e) {
            if (imprimirTraza) {
                e.getTrows().printStackTrace();
            }
            respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),
                    (nombreTarea + " ExceptionPocoEsperada")));

        } catch (ExceptionWSDL e) {
            if (imprimirTraza) {
                e.getTrows().printStackTrace();
            }
            respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(),
                    (nombreTarea + " ExceptionWSDL")));
        }

    }

    public RESPUESTA getRespuesta() {
        return respuesta;
    }

    /**
     * ejecutaInterfaz writes the balance, alerts and errors into this object, so it must be set
     * before running.
     */
    public void setRespuesta(RESPUESTA respuesta) {
        this.respuesta = respuesta;
    }

    /**
     * Builds the INI text from this respuesta through the inherited construyeIni(RESPUESTA).
     */
    public String construyeIni() {

        return construyeIni(this.respuesta);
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
