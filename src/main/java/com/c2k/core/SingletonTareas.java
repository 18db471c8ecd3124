/*
 * Provides one lazily created shared entry point that either runs an INTERFAZ task through a
 * Tareas core or sends a request object to a remote client chosen by the request kind. The
 * constructor builds the core and loads the shared context singletons before any call is served.
 * Both run overloads are synchronized on the instance, so calls run one at a time, and each
 * returns any exception as an XML RESPUESTA error document instead of throwing it. Each remote
 * call reads the current domain when it builds its client.
 */
package com.c2k.core;

import clients.IEClient;

import com.c2k.contextos.AllTareasSingleton;
import com.c2k.contextos.AllWebServices;
import com.c2k.contextos.DiccionarioSingleton;
import com.c2k.contextos.DocumentosSingleton;
import com.c2k.contextos.TablaExcepSingleton;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.interfaz.INTERFAZ;
import com.c2k.rs.RESPUESTA;
import com.c2k.utils.log.Bitacora;
import com.talrerel.CTConstantes;

import pojos.PControl;
import pojos.PEmpresa;
import pojos.PInfo;
import pojos.PValidate;

public class SingletonTareas {

    /**
     * Stays null until the first getUnicaInstancia call builds the instance.
     */
    private static SingletonTareas unicaInstancia = null;
    private Tareas core = null;
    private String dominio;

    private SingletonTareas() throws ExceptionPocoEsperada {
        core = new Tareas(true);

        // Carga anticipada de los contextos compartidos
        TablaExcepSingleton.getUnicaInstancia();
        DocumentosSingleton.getUnicaInstancia();
        DiccionarioSingleton.getUnicaInstancia();
        AllWebServices.getUnicaInstancia();
        AllTareasSingleton.getUnicaInstancia();

        System.out.println("constructor SingletonTareas");
        Bitacora.escribeLog("constructor SingletonTareas");
        // Default host for remote calls; setDominio replaces it for every later remote run.
        dominio = "telemetry.host.example";
    }

    /**
     * Class-level locking stops two threads from both seeing null and building two instances; if
     * the constructor throws, the field stays null and the next call tries again.
     */
    public static synchronized SingletonTareas getUnicaInstancia() throws ExceptionPocoEsperada {
        if (unicaInstancia == null) {
            unicaInstancia = new SingletonTareas();
        }
        return unicaInstancia;
    }

    public synchronized String run(INTERFAZ tarea) {
        try {
            return core.procesaTarea(tarea, false, true);
        } catch (Exception e) {
            e.printStackTrace();
            // String concatenation puts the exception message into the ERROR element, so a null
            // message appears as the text null.
            return "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
                    + "\n<RESPUESTA>"
                    + "\n    <GENERAL>"
                    + "\n        <ERROR proceso=\"Singleton Tareas\" numero=\"0\" ayuda=\"\">Ha ocurrido un error al ejecutar el procesamiento de la tarea, detalle: " + e.getMessage() + "</ERROR>\n"
                    + "    </GENERAL>\n"
                    + "</RESPUESTA>\n";
        }
    }

    public synchronized String run(Object objeto, CTConstantes.SOLICITUDES_SOCKET solicitud, boolean ssl) {
        String respuesta = "";
        try {
            RESPUESTA res = null;
            // For example, ssl true connects on 8443 and ssl false on 8080.
            String puerto = ssl ? "8443" : "8080";
            IEClient ie = new IEClient(dominio, puerto, ssl);
            switch (solicitud) {
                case ESTADISTICO:
                    // If objeto does not match the request kind, the cast throws, and the catch
                    // below returns that as the XML error.
                    PInfo info = (PInfo) objeto;
                    res = ie.registraInfo(info);
                    break;
                case CONTROL:
                    PControl control = (PControl) objeto;
                    res = ie.getSerieControl(control);
                    break;
                case VALIDACION:
                    PValidate val = (PValidate) objeto;
                    res = ie.validaDispositivo(val);
                    break;
                case REG_EMPRESAS:
                    PEmpresa emp = (PEmpresa) objeto;
                    res = ie.registraUsoEmpresa(emp);
                    break;
                // Any other request kind leaves res null, so the method returns an empty string.
                default:
                    break;
            }
            if (res != null) {
                // Only the value of the DATA element goes back to the caller.
                respuesta = res.getDATA().getValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
            respuesta = "<?xml version=\"1.0\" encoding=\"UTF-8\" ?>"
                    + "\n<RESPUESTA>"
                    + "\n    <GENERAL>"
                    + "\n        <ERROR proceso=\"Singleton Tareas\" numero=\"0\" ayuda=\"\">Ha ocurrido un error al ejecutar el procesamiento de la tarea, detalle: " + e.getMessage() + "</ERROR>\n"
                    + "    </GENERAL>\n"
                    + "</RESPUESTA>\n";
        }
        return respuesta;
    }

    public String getDominio() {
        return dominio;
    }

    public void setDominio(String dominio) {
        this.dominio = dominio;
    }
}
