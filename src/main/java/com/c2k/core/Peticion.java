/*
 * Serves one request per instance on its own TCP port: run opens a ServerSocket, accepts a single
 * connection, reads one line and writes one answer back. A line without "~{" is taken as the path
 * of a task XML file processed through Tareas, the word Informacion_CT returns version data, and
 * anything else is a "command~json" statistics call forwarded to IEClient. postConstructor starts
 * a watchdog thread that, if no client arrives within the time limit, connects to the port itself
 * and sends "cerrar" so the blocked accept returns. The flag vivo is shared by both threads, and
 * once the request line is being read a finally block hands the port back to ManagerConexion and
 * closes every stream and socket.
 */
package com.c2k.core;

import clients.IEClient;

import com.c2k.contextos.DatosSingleton;
import com.c2k.contextos.DiccionarioSingleton;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.interfaz.INTERFAZ;
import com.c2k.rs.RESPUESTA;
import com.c2k.serilizacion.SerializacionXmlTareas;
import com.c2k.utils.log.Bitacora;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import pojos.PControl;
import pojos.PEmpresa;
import pojos.PInfo;
import pojos.PValidate;
import pojos.UejPInfo;

public class Peticion extends Thread {

    private ServerSocket servidor = null;
    private Socket socketServicio = null;
    /**
     * Writer to the connected client; the error branches in run also use it, so it must be
     * assigned before the request is read.
     */
    private PrintWriter Pw = null;
    private BufferedReader Br = null;
    /**
     * Trimmed first line sent by the client; tratarTareas may overwrite it with only the path part
     * before "|".
     */
    private String solicitud = "";
    /**
     * GMT hour (Calendar.HOUR, a 12-hour value) and minute stored by resetHora when the port
     * starts waiting; the watchdog measures elapsed minutes against them.
     */
    private int hora = 0;
    private int min = 0;
    /**
     * Minutes the port may wait; the watchdog closes it only when the difference is greater than
     * this, so with 1 it needs a two-minute gap.
     */
    private final int timeLife = 1;///TIEMPO DE VIDA DE UN PUERTO  ESPERANDO SOLICITUD
    /**
     * Cleared by run when a connection is accepted, which stops the watchdog, and by the watchdog
     * itself before it sends its close request, so it sends that request only once.
     */
    boolean vivo = true;
    Charset CHARSET = StandardCharsets.UTF_8;
    /**
     * Port this instance listens on and later releases to ManagerConexion.
     */
    private int puerto = 0;
    /**
     * Host used to build the fallback URL passed to getUrlConexion for the statistics client.
     */
    private String dominio_estadisticos = "estadisticos.example";
    private SerializacionXmlTareas serXml = null;
    private INTERFAZ tarea = null;
    private Tareas core = null;

    /**
     * Only stores the port and builds the helpers; no socket is opened until run executes.
     */
    public Peticion(int puerto_, boolean imprimirTraza) {
        puerto = puerto_;
        serXml = new SerializacionXmlTareas();
        core = new Tareas(imprimirTraza);
    }

    /*LLAMAR A ESTE METODO DESPUES DE INICIALIZAR LA FUNCIÓN CONSTRUCTORA*/
    public void postConstructor() {
        // Watchdog thread: it polls vivo and the stored start time and forces the waiting accept
        // in run to return when the port has waited too long.
        new Thread() {
            @Override
            public void run() {
                try {
                    while (vivo) {
                        // Checked every 30 seconds, so the actual close can come up to half a
                        // minute after the limit is passed.
                        Thread.sleep(30000);
                        if (vivo) {
                            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
                            int minute = cal.get(Calendar.MINUTE);
                            int hour = cal.get(Calendar.HOUR);
                            // When the hour has advanced, elapsed minutes are counted across the
                            // boundary: with min=58 and minute=1, (58-60)*-1+1 = 3, which is
                            // greater than 1, so the port is closed.
                            if (hour > hora) {
                                if ((((min - 60) * -1) + minute) > timeLife) {
                                    vivo = false;
                                    try {
                                        // Connecting to its own port unblocks servidor.accept in
                                        // run, which reads "cerrar" and returns through the
                                        // finally block that frees the port.
                                        Socket tempo = new Socket("localhost", puerto);
                                        PrintWriter MensajePuerto = null;
                                        MensajePuerto = new PrintWriter(tempo.getOutputStream(), true);
                                        MensajePuerto.println("cerrar\r\n");
                                        System.out.println("Cierre de puerto. tiempo excedido " + puerto);
                                        tempo.close();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        System.out.println("error al cerrar el puerto " + puerto);
                                    }
                                }
                            } else if ((minute - min) > timeLife) {
                                vivo = false;
                                try {
                                    Socket tempo = new Socket("localhost", puerto);
                                    PrintWriter MensajePuerto = null;
                                    MensajePuerto = new PrintWriter(tempo.getOutputStream(), true);
                                    MensajePuerto.println("cerrar\r\n");
                                    System.out.println("Cierre de puerto. tiempo excedido " + puerto);
                                    tempo.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    System.out.println("error al cerrar el puerto " + puerto);
                                }
                            }
                        }

                    }
                } catch (InterruptedException ex) {
                    // An interruption ends the watchdog without closing the port.
                    ex.printStackTrace();
                }
            }

        }.start();
    }

    @Override
    public void run() {
        try {
            // Records the start time before binding so the watchdog measures the wait from this
            // point.
            resetHora();
            servidor = new ServerSocket(puerto);
            try {
                System.out.println("Puerto " + puerto + " ->Esperando peticion en puerto " + puerto);

                // Blocks until a client or the watchdog connects; only this one connection is ever
                // served.
                socketServicio = servidor.accept();
                System.out.println("Puerto " + puerto + " ->Llegó petición");
                // Stops the watchdog, since a request has arrived.
                vivo = false;

                Pw = new PrintWriter(new OutputStreamWriter(socketServicio.getOutputStream(), CHARSET), true);
                // The reader decodes input with the platform default charset.
                Br = new BufferedReader(new InputStreamReader(socketServicio.getInputStream()));

                // Replaces the UTF-8 writer created above with one using the platform default
                // charset, so responses are sent in that encoding.
                Pw = new PrintWriter(socketServicio.getOutputStream(), true);

                try {
                    // Only the first line is read; null means the client closed the connection
                    // without sending anything.
                    String linea = Br.readLine();
                    if (linea == null) {
                        return;
                    }
                    solicitud = linea.trim();
                    /**SI SOLICITAN CERRAR EL SERVIDOR*/
                    if (solicitud.equals("cerrar")) {
                        System.out.println("Puerto " + puerto + " Solicitaron Cerrar");
                        return;
                    }
                    String respuesta = "";
                    Bitacora.escribeLog("solicitud->" + solicitud + "<-");
                    // Matched ignoring case, so "informacion_ct" also returns the version string.
                    boolean infoct = solicitud.equalsIgnoreCase("Informacion_CT");

                    // For example "C:\tareas\t1.xml|C:\tareas\r1.txt" has no "~{" and goes to
                    // tratarTareas, while "Estadistica~{...}" contains "~{" and goes to
                    // tratarEstadisticos.
                    if (!(solicitud.contains("~{")) && !infoct) {
                        respuesta = tratarTareas();
                        Bitacora.escribeLog("Pedi una tarea normal " + respuesta);
                    } else if (infoct) {
                        respuesta = getVersionCT();
                        Bitacora.escribeLog("pedi informacion del ct " + respuesta);
                    } else {
                        respuesta = tratarEstadisticos();
                        Bitacora.escribeLog("Pedi estadistico " + respuesta);
                    }

                    Pw.println(respuesta);
                    Pw.flush();
                    Pw.close();
                } catch (Exception h) {
                    // Three response formats: ExceptionPocoEsperada yields an XML error with its
                    // code and the cause's message, IllegalArgumentException sends only its
                    // message as plain text, and any other exception yields an XML error numbered
                    // 0 and is also logged to a file.
                    if (h instanceof ExceptionPocoEsperada) {
                        ExceptionPocoEsperada p = (ExceptionPocoEsperada) h;
                        Pw.println("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n"
                                + "<RESPUESTA>\n"
                                + "    <GENERAL>\n"
                                + "        <ERROR proceso=\"Servidor Socket\" numero=\"" + p.getClvError() + "\" ayuda=\"\">Ha ocurrido una Excepcion Poco Esperada: "
                                + p.getInfoError() + ", detalle: " + (p.getTrows() == null ? p.getMessage() : p.getTrows().getMessage()) + "</ERROR>\n"
                                + "    </GENERAL>\n"
                                + "</RESPUESTA>\n");
                        // The return still passes through the finally block below.
                        return;
                    } else if (h instanceof IllegalArgumentException) {
                        Pw.println(h.getMessage());
                        return;
                    }
                    Pw.println("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n"
                            + "<RESPUESTA>\n"
                            + "    <GENERAL>\n"
                            + "        <ERROR proceso=\"Servidor Socket\" numero=\"0\" ayuda=\"\">Ha ocurrido una Excepcion Inesperada, detalle: " + h.getMessage() + "</ERROR>\n"
                            + "    </GENERAL>\n"
                            + "</RESPUESTA>\n");

                    try {
                        // Each unexpected error overwrites the same file in the user's home
                        // folder, so only the latest one is kept; any failure while writing it is
                        // ignored.
                        String PersonalFolder = System.getProperty("user.home");
                        FileWriter w = new FileWriter(new File(PersonalFolder + File.separator + "ServidorC2kTareasWhile.txt"));
                        BufferedWriter bw = new BufferedWriter(w);
                        PrintWriter wr = new PrintWriter(bw);
                        wr.write("Error en Servidor a las " + new Date() + "->" + h.getMessage());
                        h.printStackTrace(wr);
                        wr.close();
                        bw.close();
                    } catch (Exception e) {
                    }
                } finally {

                    /*LIBERAR PUERTO*/
                    ManagerConexion.getSingletonObject().setGetPuertoLibre(puerto, 0);

                    if (Br != null) {
                        Br.close();
                    }

                    if (Pw != null) {
                        Pw.close();
                    }
                    if (socketServicio != null) {
                        socketServicio.close();
                    }
                    if (servidor != null) {
                        servidor.close();
                    }

                    /*SOLICITAR COLECTOR DE BASURA*/
                    System.gc();
                    // Requests garbage collection after every served request.
                    Runtime.getRuntime().gc();

                    System.out.println("Puerto " + puerto + " ->Ya entrego Respuesta y Terminó solicitud.");
                }

            } catch (Exception e) {
                // Reached when setting up the streams after accept fails, or when closing in the
                // finally block throws.
                e.printStackTrace();
                System.out.println("Puerto " + puerto + " ->Ocurrio un error en el transcurso de la peticion >" + solicitud);
            }

        } catch (Exception e) {
            // Reached when the ServerSocket cannot be created, for example when the port is
            // already bound; the request is then never served.
            e.printStackTrace();
            System.out.println("Puerto " + puerto + " ->com.c2k.servidor.Peticion.run(), " + e.toString());
        }
    }

    /**
     * Stores the current GMT hour and minute through the synchronized setters; run calls it first,
     * so the watchdog's limit counts from when the port opens.
     */
    public void resetHora() {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        setHora(cal.get(Calendar.HOUR));
        setMin(cal.get(Calendar.MINUTE));
    }

    public synchronized int getHora() {
        return hora;
    }

    public synchronized void setHora(int hora) {
        this.hora = hora;
    }

    public synchronized int getMin() {
        return min;
    }

    public synchronized void setMin(int min) {
        this.min = min;
    }

    /**
     * Parses "command~json", checks the fields each command needs, calls the matching IEClient
     * service and returns the DATA value of its RESPUESTA.
     */
    private String tratarEstadisticos() throws ExceptionPocoEsperada {
        long tiempoinicial = 0;
        // Exactly two parts are expected: "Series_Control~{...}" gives the command and the JSON,
        // while any "~" inside the JSON gives more parts and leads to the error text in the else
        // branch.
        String[] separado = solicitud.split("~");
        RESPUESTA res = new RESPUESTA();
        byte[] bjson = null;
        String json = "";
        String respuesta = "";
        Bitacora.escribeLog("LONGITUD DE PETICION: " + separado.length);
        if (separado.length == 2) {
            Bitacora.escribeLog("[0]: " + separado[0]);
            Bitacora.escribeLog("[1]: " + separado[1]);
            Bitacora.escribeLog("Convirtiendo cadena a bytes...");
            // The JSON text is encoded and decoded with the platform default charset before
            // parsing.
            bjson = separado[1].getBytes();
            json = new String(bjson);
            Bitacora.escribeLog("Cadena convertida correctamente. resultado " + json);
            Bitacora.escribeLog("Generando GSON...");
            Gson gson = new GsonBuilder().create();
            URI url = URI.create(DiccionarioSingleton.getUnicaInstancia().getUrlConexion("InfoSystems2000", "https://" + dominio_estadisticos + ":8443"));
            IEClient ie = new IEClient(url.getHost(), String.valueOf(url.getPort() != -1 ? url.getPort() : url.getScheme().equals("https") ? 443 : 80), url.getScheme().equals("https"));
            Bitacora.escribeLog("Accediendo al cliente para control de estadisticos...");

            tiempoinicial = System.currentTimeMillis();

            Bitacora.escribeLog("Iniciando el proceso para estadisticos/control....");
            boolean info_valida = false;
            Bitacora.escribeLog("VALOR DE PETICION[0]: " + separado[0]);

            // A command that matches no case leaves res as a new RESPUESTA, and its DATA value is
            // returned unchanged.
            switch (separado[0].trim()) {
                case "Valida_Dispositivo":
                    Bitacora.escribeLog("Intentando convertir la peticion a JSON...");
                    PValidate val = gson.fromJson(json, PValidate.class);
                    Bitacora.escribeLog("Informacion convertida a JSON... comenzando a validar...");
                    // All three of device number, system and version must be present.
                    info_valida = (val != null && val.getNUMERO_DISPOSITIVO() != null && val.getSISTEMA() != null && val.getVERSION() != null);
                    Bitacora.escribeLog("¿Informacion valida?. " + info_valida);
                    if (info_valida) {
                        res = ie.validaDispositivo(val);
                        String valor1 = gson.toJson(res, RESPUESTA.class);
                        Bitacora.escribeLog("JSON DE RESULT: " + valor1);
                    } else {
                        Bitacora.escribeLog("El JSON no cumple con los parametros requeridos para la funcion Valida_Dispositivo. JSON: " + json);
                        Bitacora.escribeError("El JSON no cumple con los parametros requeridos para la funcion Valida_Dispositivo. JSON: " + json);
                        // run sends this message to the client as plain text.
                        throw new IllegalArgumentException("No se valido el dispositivo");
                    }
                    break;
                case "Series_Control":
                    PControl control = gson.fromJson(json, PControl.class);
                    // Both CONTROL and SERIE must be present.
                    info_valida = (control != null && control.getCONTROL() != null && control.getSERIE() != null);
                    if (info_valida) {
                        res = ie.getSerieControl(control);
                    } else {
                        Bitacora.escribeLog("El JSON no cumple con los parametros requeridos para la funcion Series_Control. JSON: " + json);
                        Bitacora.escribeError("El JSON no cumple con los parametros requeridos para la funcion Series_Control. JSON: " + json);
                        throw new IllegalArgumentException("No se envio el control de numeros de serie/control");
                    }
                    break;
                case "Estadistica":
                    Bitacora.escribeLog("LONGITUD PETICION SEPARADO ->" + separado.length);

                    Bitacora.escribeLog("JSON ->" + json);
                    UejPInfo pet = gson.fromJson(json, UejPInfo.class);

                    if (pet != null) {
                        Bitacora.escribeLog(pet.toString());
                    }

                    // Module, submodule, system and version are required; funcionalidad and device
                    // number are read below without a null check.
                    info_valida = pet != null && pet.getMODULO() != null && pet.getSUBMODULO() != null && pet.getSISTEMA() != null && pet.getVERSION() != null;

                    Bitacora.escribeLog("¿PETICION VALIDA?" + info_valida);
                    if (info_valida) {
                        PInfo inf = new PInfo();
                        // When CONVERSION_UTF8 is true, each value is encoded with the platform
                        // default charset and decoded as UTF-8; if the default is UTF-8 the text
                        // stays the same.
                        boolean utf8 = pet.getCONVERSION_UTF8();

                        String funcionalidad = utf8 == true ? new String(pet.getFUNCIONALIDAD().getBytes(), CHARSET) : pet.getFUNCIONALIDAD();
                        String modulo = utf8 == true ? new String(pet.getMODULO().getBytes(), CHARSET) : pet.getMODULO();
                        String submodulo = utf8 == true ? new String(pet.getSUBMODULO().getBytes(), CHARSET) : pet.getSUBMODULO();
                        String disp = utf8 == true ? new String(pet.getNUMERO_DISPOSITIVO().getBytes(), CHARSET) : pet.getNUMERO_DISPOSITIVO();
                        String sistema = utf8 == true ? new String(pet.getSISTEMA().getBytes(), CHARSET) : pet.getSISTEMA();
                        String version = utf8 == true ? new String(pet.getVERSION().getBytes(), CHARSET) : pet.getVERSION();

                        Bitacora.escribeLog("VALORES GENERADOS PARA ESTADISTICO:");
                        Bitacora.escribeLog("CONVERSION_UTF8: " + utf8);
                        Bitacora.escribeLog("FUNCIONALIDAD: " + funcionalidad);
                        Bitacora.escribeLog("MODULO: " + modulo);
                        Bitacora.escribeLog("SUBMODULO: " + submodulo);
                        Bitacora.escribeLog("NUMERO_DISPOSITIVO: " + disp);
                        Bitacora.escribeLog("SISTEMA: " + sistema);
                        Bitacora.escribeLog("VERSION: " + version);

                        inf.setFUNCIONALIDAD(funcionalidad);
                        inf.setMODULO(modulo);
                        inf.setNUMERO_DISPOSITIVO(disp);
                        inf.setSISTEMA(sistema);
                        inf.setSUBMODULO(submodulo);
                        inf.setVERSION(version);

                        // The PInfo holds the values that may have been converted above, not the
                        // raw request fields.
                        res = ie.registraInfo(inf);
                    } else {
                        Bitacora.escribeLog("[Estadistica] - El JSON no cumple con los parametros requeridos para la funcion de Estadistica. JSON: " + json);
                        Bitacora.escribeError("[Estadistica] - El JSON no cumple con los parametros requeridos para la funcion de Estadistica. JSON: " + json);
                        throw new IllegalArgumentException("No registró estadístico");
                    }
                    break;
                case "Uso_Empresa":
                    PEmpresa pempresa = gson.fromJson(json, PEmpresa.class);
                    // Unlike the other commands, any one of name, RFC or series is enough.
                    info_valida = pempresa.getNOMBRE() != null || pempresa.getRFC() != null || pempresa.getSERIE() != null;
                    if (info_valida) {
                        res = ie.registraUsoEmpresa(pempresa);
                    } else {
                        Bitacora.escribeLog("[Estadistica] - El JSON no cumple con los parametros requeridos para la funcion de Uso Empresa. JSON: " + json);
                        Bitacora.escribeError("[Estadistica] - El JSON no cumple con los parametros requeridos para la funcion de Uso Empresa. JSON: " + json);
                        throw new IllegalArgumentException("No registró estadístico");
                    }
                    break;
            }
        } else {
            // A badly structured request does not throw; the explanation is placed in the response
            // DATA and returned as a normal answer.
            res.getDATA().setValue("No fue posible procesar la solicitud personalizada. No tiene una estructura correcta ->" + solicitud + "<-");
        }

        long tiempofinal = System.currentTimeMillis();

        Bitacora.escribeLog("Finalizando el proceso para estadisticos/control...");
        // Integer division truncates, so 1999 ms is reported as 1 second.
        Bitacora.escribeLog("El tiempo que tardó el proceso es de " + (tiempofinal - tiempoinicial) / 1000 + " segundos");

        respuesta = res.getDATA().getValue();
        Bitacora.escribeLog("Respuesta del servidor: " + respuesta);

        Bitacora.escribeLog("Enviando estadistica del sistema...");
        Bitacora.escribeLog(json);

        return respuesta;
    }

    /**
     * Runs a task described by a local XML file, writes the result to a per-port file and
     * optionally to a file named by the client, and returns the result text.
     */
    private String tratarTareas() throws ExceptionPocoEsperada, IOException {
        String respuesta = "";
        String nombre_archivo_interfazrespuesta = "";
        // Only requests from a local connection are accepted; others get an ExceptionPocoEsperada
        // with code 0.
        if (!ServidorSocketMultiHilo.esConexionLocal(socketServicio)) {
            throw new ExceptionPocoEsperada(0, "Solo se atienden tareas de este equipo, no de " + socketServicio.getInetAddress());
        }
        // "C:\t\a.xml|C:\t\r.txt" becomes the path "C:\t\a.xml" and the response file
        // "C:\t\r.txt".
        if (solicitud.contains("|") || solicitud.contains("\\|")) {
            String[] separado = solicitud.split("\\|");
            solicitud = separado[0];
            nombre_archivo_interfazrespuesta = separado[1];
        }

        if (new File(solicitud).exists()) {
            tarea = serXml.obtenerINTERFAZ(solicitud);
            boolean noTerminalServ = true;
            // Operating system names containing a server year or "server" set noTerminalServ to
            // false, which is passed to procesaTarea.
            String os = System.getProperty("os.name").toLowerCase();
            if (os == null) {
                os = "";
            }

            if (os.contains("2003") || os.contains("2008") || os.contains("2012") || os.contains("2016") || os.contains("server")) {
                noTerminalServ = false;
            }

            respuesta = core.procesaTarea(tarea, true, noTerminalServ);
            // Written in the working directory and overwritten on each request to this port, using
            // the platform default charset.
            FileWriter escribir = new FileWriter(new File("InterfazRespuestaC2kTareas_puerto_" + puerto + ".txt"), false);
            escribir.write(respuesta);
            escribir.flush();
            escribir.close();

            // The copy requested by the client is written as UTF-8 bytes.
            if (!nombre_archivo_interfazrespuesta.isEmpty()) {
                BufferedOutputStream out = null;

                try {
                    out = new BufferedOutputStream(new FileOutputStream(new File(nombre_archivo_interfazrespuesta)));
                    out.write(respuesta.getBytes(CHARSET));
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }
            }
        } else {
            // Code 1060; the message shows where C2kTareas.jar resolves against the working
            // directory, to help locate relative paths.
            throw new ExceptionPocoEsperada(1060, solicitud, new Exception("El C2kTareas con ruta de ejecucion: " + new File("C2kTareas.jar").getAbsolutePath() + " No encontro el archivo con ruta: " + solicitud));
        }

        return respuesta;
    }

    /**
     * Returns version, control number and date joined by "~", e.g. "v~nc~fecha".
     */
    private String getVersionCT() {
        String version = DatosSingleton.getUnicaInstancia().getVersionC2KTareas();
        String nc = DatosSingleton.getUnicaInstancia().getNumeroControl();
        String fecha = DatosSingleton.getUnicaInstancia().getFechaC2KTareas();
        String cadena = version + "~" + nc + "~" + fecha;
        Bitacora.escribeLog("SE LLAMO LA VERSION POR SOCKET ->" + cadena + "<-");
        System.out.println("CMD DE CT ->" + cadena + "<-");
        return cadena;
    }
}
