/*
 * Fetches files for a named receiver over FTP and reports the outcome in a RESPUESTA.
 * ejecutaInterfaz checks that a receiver name is set, picks a processing method from substrings of
 * that name, and looks up the receiver's connection by name in the DiccionarioSingleton connection
 * dictionary. Method 3 is the only one with a branch: it builds an FTPServer from the connection
 * and the task credentials and passes the remote folder and the task's CSV folder to
 * Ejecuta.testFunctionV32. It then deletes each processed file from the remote folder and writes a
 * summary into the response. Failures are recorded as a general error on the response, and an
 * optional BarraProgreso is advanced along the way.
 */
package com.c2k.principal;

import com.pribenex.core.Ejecuta;
import com.c2k.contextos.DiccionarioSingleton;
import com.c2k.core.BarraProgreso;
import com.c2k.data.DataGenerar;
import com.c2k.dic.conexiones.CONEXION;
import com.c2k.dic.conexiones.DICCIONARIO;
import com.c2k.encripta.ChuyCifrado;
import com.c2k.exceptiones.ArmaMsjException;
import com.c2k.exceptiones.ExceptionControlada;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.interfaz.respuesta.ERROR;
import com.c2k.interfaz.respuesta.RESPUESTA;
import com.c2k.utils.files.Zip;
import com.c2k.utils.ftp.FTPServer;
import com.c2k.utils.log.Bitacora;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TareaDescargar extends ImplementsTarCom {

    //variables de la clase
    private boolean imprimirTraza;//si falso ya no hace impresion    
    private DataGenerar tarea;
    private RESPUESTA respuesta;
    /**
     * Static, so every instance shares it; both initializers set it to the same literal.
     */
    private static String nombreTarea;
    private BarraProgreso dialog;

    //constructores
    public TareaDescargar() {
        inicializa();
    }

    public TareaDescargar(DataGenerar tarea, boolean imprimirTraza) {
        inicializa(tarea, imprimirTraza);
    }

    /**
     * Both initializers create a fresh RESPUESTA, so calling setRespuesta before running is not
     * required; the no-argument path also starts with an empty DataGenerar.
     */
    private void inicializa() {
        this.imprimirTraza = false;
        this.tarea = new DataGenerar();
        this.respuesta = new RESPUESTA();
        this.nombreTarea = "TareaDescargar";
        this.dialog = null;
    }

    private void inicializa(DataGenerar tarea, boolean imprimirTraza) {
        this.imprimirTraza = imprimirTraza;
        this.tarea = tarea;
        this.respuesta = new RESPUESTA();
        this.nombreTarea = "TareaDescargar";
        this.dialog = null;
    }

    /**
     * Only the receiver name is checked; a missing or empty one raises code 1031 with no detail.
     */
    @Override
    public void validaInterfaz() throws Exception {

        if (this.tarea.getNombreReceptor() == null || this.tarea.getNombreReceptor().isEmpty()) {
            throw new ExceptionControlada(1031, "");
        }

    }

    @Override
    public void ejecutaInterfaz() {
        float totDoc = 0;
        int i = 0;
        ERROR error = new ERROR();
        Zip zIP = new Zip();
        List<String> salida = new ArrayList<>();
        try {

            //validaciones 
            this.validaInterfaz();
            List<String> extensiones = new ArrayList<>();
            extensiones.add("tar");

            if (this.dialog != null) {
                this.dialog.avance = this.dialog.avance + 2;
            }

            // The substring checks run in order and each overwrites metodo, so a name matching
            // several keeps the last match, and a name matching none stays 0.
            int metodo = 0;

            //el metodo depende del nombre del receptor
            if (this.tarea.getNombreReceptor().toLowerCase().contains("soriana")) {
                metodo = 1;
            }

            if (this.tarea.getNombreReceptor().toLowerCase().contains("vitro")) {
                metodo = 2;
            }

            if (this.tarea.getNombreReceptor().toLowerCase().contains("autoarrendadora")) {
                metodo = 3;
            }

            // The lookup compares the whole receiver name case-insensitively, keeps the first
            // match, and raises code 1103 with the name when nothing matches, before the switch
            // dereferences con.
            CONEXION con = null;
            DICCIONARIO dicc = DiccionarioSingleton.getUnicaInstancia().getDicConexiones();
            for (CONEXION dicCon : dicc.getCONEXION()) {
                if (dicCon.getNombre().equalsIgnoreCase(this.tarea.getNombreReceptor())) {
                    con = dicCon;
                    break;
                }
            }

            if (con == null) {
                throw new ExceptionControlada(1103, this.tarea.getNombreReceptor());
            }

            if (this.dialog != null) {
                this.dialog.avance = this.dialog.avance + 2;
            }
            String pass;
            FTPServer server;
            // Only case 3 has a branch, so methods 0, 1 and 2 go straight to the final progress
            // step with nothing written to the response.
            switch (metodo) {

                case 3:
                    pass = new ChuyCifrado().EDC2K2(this.tarea.getPassReceptor(), false);
                    server = new FTPServer(con.getHost(), con.getPuerto().intValue(), this.tarea.getUsuario(), pass);

                    Bitacora.escribeLog("HOST->" + con.getHost() + "<-");
                    Bitacora.escribeLog("PUERTO->" + con.getPuerto() + "<-");

                    Bitacora.escribeLog("USUARIO->" + this.tarea.getUsuario() + "<-");
                    // The password itself is not logged, only a fixed mask.
                    Bitacora.escribeLog("PASS->****<-");
                    // Descarga Archivos
                    com.pribenex.core.Ejecuta exe = new com.pribenex.core.Ejecuta();
                    Bitacora.escribeLog("CARPETA DONDE DESCARGO ARCHIVOS ->" + con.getUrl().trim() + "<-");
                    Bitacora.escribeLog("CARPETA PARA SUBIR ARCHIVOS ->" + this.tarea.getCarpeta_csv() + "<-");
                    // The returned map pairs a list of processed files with a list of files that
                    // were not processed.
                    Map<List<File>, List<File>> MAPA_TARS = exe.testFunctionV32(con.getUrl().trim(), server, this.tarea.getCarpeta_csv(), false);
                    List<File> ok = new ArrayList<>();
                    List<File> err = new ArrayList<>();

                    if (this.dialog != null) {
                        this.dialog.avance = this.dialog.avance + 2;
                    }

                    // Each entry overwrites ok and err, so with several entries only the last one
                    // iterated is kept.
                    for (Map.Entry<List<File>, List<File>> entry : MAPA_TARS.entrySet()) {
                        ok = entry.getKey();
                        err = entry.getValue();
                    }

                    if (this.dialog != null) {
                        this.dialog.avance = this.dialog.avance + 3;
                    }

                    // Both lists empty produces an alert rather than an error. Otherwise every
                    // processed file is removed from the remote folder and a count summary is
                    // written; 4 processed and 1 not processed gives "Se procesaron 4 archivos
                    // XML, y no se procesaron 1".
                    if (ok.isEmpty() && err.isEmpty()) {
                        this.respuesta.getGENERAL().setALERTA("No se descargaron archivos TAR. o el directorio esta vacio");
                    } else {

                        if (this.dialog != null) {
                            this.dialog.avance = this.dialog.avance + 2;
                        }
                        for (File f : ok) {
                            server.removeFile(con.getUrl().trim(), f);
                        }

                        this.respuesta.getDATA().setSaldo("true");
                        this.respuesta.getDATA().setValue("Se procesaron " + ok.size() + " archivos XML, y no se procesaron " + err.size());
                    }

                    break;

            }

            if (this.dialog != null) {
                this.dialog.avance = this.dialog.avance + 4;
            }

        } catch (ExceptionControlada e) {
            if (this.imprimirTraza) {
                e.printStackTrace();
            }
            this.respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(), TareaDescargar.nombreTarea + " ExceptionControlada"));
            return;

        } catch (ExceptionPocoEsperada e) {
            if (this.imprimirTraza) {
                if (e.getTrows() != null) {
                    e.getTrows().printStackTrace();
                } else {
                    e.printStackTrace();
                }
            }
            this.respuesta.getGENERAL().setERROR(new ArmaMsjException().armaMsjError(e.getClvError(), e.getInfoError(), TareaDescargar.nombreTarea + " ExceptionPocoEsperada"));
            return;

        } catch (IllegalArgumentException e) {
            this.respuesta.getGENERAL().setERROR(new ArmaMsjException()
                    .armaMsjError(-1, e.getMessage(), TareaDescargar.nombreTarea + " ExcepcionFTP"));
            return;
        } catch (Exception e) {
            if (this.imprimirTraza) {
                e.printStackTrace();
            }

            this.respuesta.getGENERAL().setERROR(new ArmaMsjException()
                    .armaMsjError(0, e.getMessage(), TareaDescargar.nombreTarea + " Exception -> " + e.toString()));
            return;

        } finally {

            // totDoc and i keep their initial values in this method, so this adds 0 to avance and
            // sets docActual to 1 on every path.
            if (this.dialog != null) {

                this.dialog.avance += (int) (totDoc / 2);
                this.dialog.docActual = i + 1;
            }
        }

    }

    /**
     * Delegates to the inherited construyeIni with this task's response.
     */
    @Override
    public String construyeIni() {
        return super.construyeIni(this.respuesta);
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

    public RESPUESTA getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(RESPUESTA respuesta) {
        this.respuesta = respuesta;
    }

    public static String getNombreTarea() {
        return nombreTarea;
    }

    public static void setNombreTarea(String nombreTarea) {
        TareaDescargar.nombreTarea = nombreTarea;
    }

    public BarraProgreso getDialog() {
        return dialog;
    }

    public void setDialog(BarraProgreso dialog) {
        this.dialog = dialog;
    }

}
