/*
 * Turns DER-encoded key material into files a Java KeyStore can read, by running an openssl.exe
 * from a Utilerias32 folder under the working directory. The steps run in order: creaPemFromCer
 * turns the DER certificate into PEM and creaPemFromKey decrypts the DER PKCS#8 private key into
 * PEM, both writing into temporalesC2K. creaPfxFromPems then joins the two PEMs into a PKCS#12
 * file protected with the password it is given. Each converter launches the process from an
 * argument array and waits for it to exit. On a nonzero exit it reads stderr and throws an
 * Exception with a Spanish message chosen by the openssl error text. extraerOpenSSL copies the
 * executable and its companion files out of classpath resources.
 */
package com.c2k.firmar;

import com.c2k.utils.log.Bitacora;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Nos sirve de herramienta para leer los certificados y llaves; encapsulados en
 * el manejador de certificados OpenSSL
 *
 */
public class CoreOpenSSL {

    /**
     * Takes the absolute path of the relative name "mava.txt" and strips that name, which leaves
     * the working directory with a trailing separator, e.g. working directory C:\App gives
     * "C:\App\". No file is created or read. mycertsPath locates certificate and pfx outputs, and
     * mykeysPath locates key outputs and openssl.exe.
     */
    private String mycertsPath = new File("mava.txt").getAbsolutePath().replace("mava.txt", "");
    private String mykeysPath = new File("mava.txt").getAbsolutePath().replace("mava.txt", "");
    /**
     * Relative folder with a Windows backslash already appended, so callers concatenate a file
     * name directly after it. The returned names are relative to the working directory unless one
     * of the path fields is prefixed.
     */
    private static final String TMP_PEM = "temporalesC2K\\";

    /**
     * Obtiene el nombre del archivo que se demora en leer la key privada
     *
     * @param privateKeyPath Ruta y nombre de la key privada
     * @return El nombre del archivo que se usa para la key privada
     */
    public String getNamePEMkey(String privateKeyPath) {
        // Stays empty when the key file does not exist, so callers get "" instead of an exception.
        String pri_pem_name = "";
        File privateKey = new File(privateKeyPath);
        if (privateKey.exists()) {
            // Only the last path component is used, with dots turned into underscores, e.g.
            // "C:\k\abc.key" gives "temporalesC2K\abc_key.pem". This is the same file name
            // creaPemFromKey writes, but relative rather than absolute.
            pri_pem_name = new StringBuilder().append(TMP_PEM).append(privateKey.getName().replace('.', '_')).append(".pem").toString();
        }
        return pri_pem_name;
    }

    /**
     * Returns true only for an existing file of nonzero length. A zero-length file, for instance
     * left behind by a failed conversion, is deleted and reported as absent so the caller
     * regenerates it.
     */
    public boolean existeFile(String path) {
        if (new File(path).exists()) {
            if (new File(path).length() != 0) {
                return true;
            } else {
                new File(path).delete();
            }
        }
        return false;
    }

    /**
     * Genera un archivo .PEM legible para la maquina, ya que las keys vienen
     * encriptadas.
     * <p>
     * Necesita el directorio Utilerias32, que contiene openSSL, y deja el
     * .pem en el directorio TMP_PEM.
     *
     * @param privateKeyPath key protegida con la contrasenia pass
     * @param pass del usuario
     * @return El nombre del archivo que se uso para crear la KEY
     * @throws Es posible que el directoio requerido no exista (openSSL) o no
     * tenga permisos el usuario para leer en la ruta del archivo .key
     */
    public String creaPemFromKey(String privateKeyPath, String pass) throws Exception {
        try {
            // Dots are replaced in the whole path, but only getName of the result is used below.
            // So "dir.x\abc.key" still yields "abc_key.pem".
            String priKeyPEMname = new StringBuilder().append(privateKeyPath.replace('.', '_')).append(".pem").toString();
            File f = new File(priKeyPEMname);
            // Absolute output path: working directory, then temporalesC2K\, then the PEM name. The
            // temporalesC2K folder itself is not created here.
            String nuevoPem = new StringBuilder().append(mykeysPath).append(TMP_PEM).append(f.getName()).toString();
            InputStream is = null;
            Process p = null;
            String error;
            // A double quote in the password gets a backslash before it. That escaped form is what
            // goes into both the logged command and the "pass:" argument actually passed to
            // openssl.
            pass = pass.replace("\"", "\\\"");
            // This quoted command line is only used for logging and for error messages, with the
            // password masked. The process itself gets the array below, so paths containing spaces
            // arrive as single arguments.
            String comando = new StringBuilder().append("pkcs8 -inform DER -in \"").append(privateKeyPath).append("\" -passin pass:\"")
                    .append(pass).append("\" -out \"").append(nuevoPem).append("\"").toString();
            String opensslpath = new StringBuilder().append("\"").append(mykeysPath).append("Utilerias32\\openssl.exe\" ").toString();
            String comando_completo = opensslpath + comando;
            String[] argumentos = {new StringBuilder().append(mykeysPath).append("Utilerias32\\openssl.exe").toString(),
                "pkcs8", "-inform", "DER", "-in", privateKeyPath, "-passin", "pass:" + pass, "-out", nuevoPem};
            // Runs openssl pkcs8 to read the encrypted DER key with the given password and write
            // it unencrypted as PEM to nuevoPem.
            p = Runtime.getRuntime().exec(argumentos);
            // La contrasenia no se escribe en la bitacora
            Bitacora.escribeLog(new StringBuilder().append("COMANDO CREAPEMFROMKEY->")
                    .append(comando_completo.replace("pass:\"" + pass + "\"", "pass:\"****\"")).toString());
            // Blocks until openssl exits. Stderr is only read after that.
            int resp = p.waitFor();
            // On failure stderr is read byte by byte, each byte cast to a char, into error. The
            // known openssl texts are then tested in order, so "Error decrypting key" is reported
            // as a wrong password before the other cases are checked.
            if (resp != 0) {
                is = null;
                error = "";
                try {
                    is = p.getErrorStream();
                    int i = 0;
                    while ((i = is.read()) != -1) {
                        char c = (char) i;
                        error += c;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        is.close();
                    }
                }
                if (error.contains("Error decrypting key")) {
                    throw new Exception("Error al leer la llave privada, su contraseña es incorrecta, vuelvalo a intentar por favor.");
                } else if (error.contains("unable to load certificate")) {
                    // The message embeds the full command with the password masked, so the user
                    // can see which paths were used.
                    throw new Exception(new StringBuilder().append("No se ha encontrado la carpeta Utilerias32 o no se tiene acceso a los certificados a procesar \"").append(comando_completo.replace("pass:\"" + pass + "\"", "pass:\"****\"")).toString());
                } else {
                    throw new Exception(new StringBuilder().append("Error al leer la llave privada en openSSl, vuelvalo a intentar por favor. Detalle: ").append(error).toString());
                }
            }
            // Loops while exitValue throws IllegalThreadStateException. Because waitFor has
            // already returned, the first call succeeds and the loop ends at once.
            boolean no_exit = true;
            while (no_exit) {
                try {
                    p.exitValue();
                    no_exit = false;
                } catch (IllegalThreadStateException thread_exception) {
                    no_exit = true;
                }
            }
            p.destroy();
            // Returns the absolute path, unlike creaPemFromCer and creaPfxFromPems, which return
            // names relative to the working directory.
            return nuevoPem;
        } catch (IOException | InterruptedException e) {
            // Only IOException and InterruptedException are translated here. The Spanish
            // exceptions thrown for a nonzero exit are plain Exceptions and pass through
            // unchanged.
            if (e instanceof InterruptedException) {
                Bitacora.escribeError("Error en CoreOpenSSL  ");
                throw new Exception(new StringBuilder().append("Se encontro un problema en tiempo de ejecucion, intentelo nuevamente ó comuniquese a Soporte Ejemplo, mensaje: ").append(e.getMessage()).toString());
            } else if (e instanceof IOException) {
                Bitacora.escribeError("Error en CoreOpenSSL  ");
                // "CreateProcess error=2" is the Windows text for an executable that cannot be
                // found, so it is reported as a missing Utilerias32 folder.
                if (e.getMessage().contains("CreateProcess error=2")) {
                    throw new Exception(new StringBuilder().append("No se ha encontrado la carpeta Utilerias32 o no se tiene acceso a los certificados a procesar en temporalesC2K, mensaje: ").append(e.getMessage()).toString());
                }
                throw new Exception(new StringBuilder().append("La aplicacion no pudo leer los archivos recien generados, por favor cierre la aplicacion he instalela en la carpeta Mis Documentos, mensaje: ").append(e.getMessage()).toString());
            } else {
                Bitacora.escribeError("Error en CoreOpenSSL  ");
                throw e;
            }
        }
    }

    /**
     * Crea un archivo .pfx por medio de la clave privada (.key) y la publica
     * (.cer). Utiliza la funcionalidad (openssl) para imprtar las keys.
     *
     * @param pubPEMkeyPath certificado público (.pem|.cer)
     * @param priPEMkeyPath key privada (.pem|.key)
     * @return Archivo pfx (llave privada)
     * @throws Es posible que el certificado no sea igual a la llave privada a
     * ser probado. Es posible tambien que el directorio necesario (openSSL)
     * haya sido movido o se haya instalado mal, asi mismo podria haber
     * dificultades del sistema operativo para interpretar las instrucciones
     * openSSL.
     */
    public String creaPfxFromPems(String pubPEMkeyPath, String priPEMkeyPath, String PASS_PFX) throws Exception {
        // The pfx name comes from the private PEM's file name, e.g. "...\abc_key.pem" gives
        // "temporalesC2K\abc_key_pem.pfx". That name is written under mycertsPath and returned in
        // its relative form.
        File privateKey = new File(priPEMkeyPath);
        String PFXname = new StringBuilder().append(TMP_PEM).append(privateKey.getName().replace('.', '_')).append(".pfx").toString();;
        try {
            InputStream is = null;
            String error;
            // Log-only command string. PASS_PFX is appended unquoted, and the replace in the log
            // call masks exactly "-passout pass:" followed by the password.
            String comando = new StringBuilder().append("pkcs12 -export -out \"")
                    .append(mycertsPath).append(PFXname).append("\" -inkey \"")
                    .append(priPEMkeyPath).append("\" -in \"").append(pubPEMkeyPath)
                    .append("\" -passout pass:").append(PASS_PFX).toString();
            String opensslpath = new StringBuilder().append("\"").append(mykeysPath).append("Utilerias32\\openssl.exe\" ").toString();
            String comando_completo = opensslpath + comando;
            // Runs openssl pkcs12 -export, taking the key from priPEMkeyPath and the certificate
            // from pubPEMkeyPath, and protecting the output with PASS_PFX.
            String[] argumentos = {new StringBuilder().append(mykeysPath).append("Utilerias32\\openssl.exe").toString(),
                "pkcs12", "-export", "-out", mycertsPath + PFXname, "-inkey", priPEMkeyPath,
                "-in", pubPEMkeyPath, "-passout", "pass:" + PASS_PFX};
            Process p = Runtime.getRuntime().exec(argumentos);
            // La contrasenia no se escribe en la bitacora
            Bitacora.escribeLog(new StringBuilder().append("COMANDO CREAPFXFROMPEMS->")
                    .append(comando_completo.replace("-passout pass:" + PASS_PFX, "-passout pass:****")).toString());
            // Waits for the process before inspecting the exit code. The same stderr-reading
            // pattern as creaPemFromKey follows.
            int resp = p.waitFor();
            if (resp != 0) {
                is = null;
                error = "";
                try {
                    is = p.getErrorStream();
                    int i = 0;
                    while ((i = is.read()) != -1) {
                        char c = (char) i;
                        error += c;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        is.close();
                    }
                }
                if (error.contains("Error decrypting key")) {
                    throw new Exception("Error al leer el pfx, su contraseña es incorrecta, vuelvalo a intentar por favor.");
                } else if (error.contains("unable to load certificate")) {
                    throw new Exception(new StringBuilder().append("No se ha encontrado la carpeta Utilerias32 o no se tiene acceso a los certificados a procesar \"").append(comando_completo.replace("-passout pass:" + PASS_PFX, "-passout pass:****")).toString());
                } else if (error.contains("No certificate matches private key")) {
                    throw new Exception("Los certificados seleccionados No son hermanos, seleccione la llave privada que le corresponda al certificado publico seleccionado.");
                } else {
                    throw new Exception(new StringBuilder().append("Error al leer el pfx en openSSl, vuelvalo a intentar por favor. Detalle: ").append(error).toString());
                }
            }
            boolean no_exit = true;
            while (no_exit) {
                try {
                    p.exitValue();
                    no_exit = false;
                } catch (IllegalThreadStateException thread_exception) {
                    no_exit = true;
                }
            }
            p.destroy();
            return PFXname;
        } catch (IOException | InterruptedException e) {
            // Exceptions created inside the try for a nonzero exit are not of these two types and
            // propagate as they are. Only process-launch and wait failures are rewritten here.
            if (e instanceof InterruptedException) {
                InterruptedException _e = (InterruptedException) e;
                Bitacora.escribeError("Error en CoreOpenSSL  ");
                throw new Exception(new StringBuilder().append("Se encontro un problema en tiempo de ejecucion, intentelo nuevamente ó comuniquese a Soporte Ejemplo, mensaje: ").append(_e.getMessage()).toString());
            } else if (e instanceof IOException) {
                IOException _e = (IOException) e;
                Bitacora.escribeError("Error en CoreOpenSSL  ");
                // Same mapping as in creaPemFromKey: a missing executable becomes the Utilerias32
                // message.
                if (e.getMessage().contains("CreateProcess error=2")) {
                    throw new Exception(new StringBuilder().append("No se ha encontrado la carpeta Utilerias32 o no se tiene acceso a los certificados a procesar en temporalesC2K, mensaje: ").append(_e.getMessage()).toString());
                }
                throw new Exception(new StringBuilder().append("La aplicacion no pudo leer los archivos recien generados, verifique temporalesC2K, mensaje: ").append(_e.getMessage()).toString());
            }
            Bitacora.escribeError("Error en CoreOpenSSL  ");
        }
        return PFXname;
    }

    /**
     * Crea un archivo .pem que sera denominado como publica; Cabe mencionar que
     * comparado con el .pem que se genera para la privada, este pem no
     * necesariamente viene encriptado
     *
     * @param publicKeyPath Archivo de la publica (.pem|.cer) provista por el
     * SAT
     * @return El nombre del archivo requerido por la publica
     * @throws Se maneja una excepcion por problemas con openSSL o si no existe
     * el archivo de la publica
     */
    public String creaPemFromCer(String publicKeyPath) throws Exception {
        // Stays empty only on paths that end in an exception. When the certificate file is
        // missing, the else branch throws before openssl is run.
        String pubKeyPEMname = "";
        File publicKey = new File(publicKeyPath);
        Bitacora.escribeLog(new StringBuilder().append("RUTA DEL ARCHIVO CER ->").append(publicKey.getAbsolutePath()).toString());
        if (publicKey.exists()) {
            // E.g. "C:\certs\abc.cer" gives "temporalesC2K\abc_cer.pem". The same name, prefixed
            // with mycertsPath, is the openssl output.
            pubKeyPEMname = new StringBuilder().append(TMP_PEM).append(publicKey.getName().replace('.', '_')).append(".pem").toString();
            try {
                InputStream is = null;
                Process p = null;
                String error = "";
                String nuevoPem = new StringBuilder().append(mycertsPath).append(pubKeyPEMname).toString();
                Bitacora.escribeLog(new StringBuilder().append("NUEVO PEM: ").append(nuevoPem).toString());
                String comando = new StringBuilder().append("x509 -inform DER -in \"").append(publicKeyPath).append("\" -out \"").append(nuevoPem).append("\"").toString();
                String opensslpath = new StringBuilder().append("\"").append(mykeysPath).append("Utilerias32\\openssl.exe\" ").toString();
                String comando_completo = opensslpath + comando;
                // The command is logged unmasked because this conversion takes no password.
                Bitacora.escribeLog(new StringBuilder().append("COMANDO CREAPEMFROMCER->").append(comando_completo).toString());
                // Runs openssl x509 to convert the DER certificate into PEM text. No password is
                // involved.
                String[] argumentos = {new StringBuilder().append(mykeysPath).append("Utilerias32\\openssl.exe").toString(),
                    "x509", "-inform", "DER", "-in", publicKeyPath, "-out", nuevoPem};
                p = Runtime.getRuntime().exec(argumentos);
                int resp = p.waitFor();
                if (resp != 0) {
                    is = null;
                    error = "";
                    try {
                        is = p.getErrorStream();
                        int i = 0;
                        while ((i = is.read()) != -1) {
                            char c = (char) i;
                            error += c;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (is != null) {
                            is.close();
                        }
                    }
                    // Stderr is echoed to standard output as well as being used to pick the
                    // exception message.
                    System.out.println(new StringBuilder().append("ERROR ->").append(error).append("<-").toString());
                    // "unable to load certificate" is reported as a missing folder or unreadable
                    // certificate, with the full command appended.
                    if (error.contains("unable to load certificate")) {
                        throw new Exception(new StringBuilder().append("No se ha encontrado la carpeta Utilerias32 o no se tiene acceso a los certificados a procesar \"").append(comando_completo).toString());
                    }
                    throw new Exception(new StringBuilder().append("Error al leer la llave publica en openSSl, vuelvalo a intentar por favor. Detalle: ").append(error).toString());
                }
                boolean no_exit = true;
                while (no_exit) {
                    try {
                        p.exitValue();
                        no_exit = false;
                    } catch (IllegalThreadStateException thread_exception) {
                        no_exit = true;
                    }
                }
                p.destroy();
            } catch (Exception e) {
                if (e instanceof InterruptedException) {
                    InterruptedException _e = (InterruptedException) e;
                    Bitacora.escribeError("Error en CoreOpenSSL  ");
                    throw new Exception(new StringBuilder().append("Se encontro un problema en tiempo de ejecucion, intentelo nuevamente ó comuniquese a Soporte Ejemplo, mensaje: ").append(_e.getMessage()).toString());
                } else if (e instanceof IOException) {
                    IOException _e = (IOException) e;
                    Bitacora.escribeError("Error en CoreOpenSSL  ");
                    // A launch failure naming CreateProcess error=2 means openssl.exe was not
                    // found at the built path.
                    if (e.getMessage().contains("CreateProcess error=2")) {
                        throw new Exception(new StringBuilder().append("No se ha encontrado la carpeta Utilerias32 o no se tiene acceso a los certificados a procesar en temporalesC2K, mensaje: ").append(_e.getMessage()).toString());
                    }
                    throw new Exception(new StringBuilder().append("La aplicacion no pudo leer los archivos recien generados, por favor cierre la aplicacion he instalela en la carpeta Mis Documentos, mensaje: ").append(_e.getMessage()).toString());
                } else {
                    Bitacora.escribeError("Error en CoreOpenSSL  ");
                    throw new Exception(new StringBuilder().append("Se encontro un problema en tiempo de ejecucion, intentelo nuevamente ó comuniquese a Soporte Ejemplo, mensaje: ").append(e.getMessage()).toString());
                }
            }
        } else {
            throw new Exception("No se ha podido generar la Copia Temporal del certificado publico, reintente esta opcion o opie manualmente sus certificados a: temporalesC2K y reintente el proceso.");
        }
        // Relative name; callers that open it rely on the working directory being the same one
        // used for mycertsPath.
        return pubKeyPEMname;
    }

    /**
     * Extrae los componentes de openSSl contenidos en los recursos del
     * classpath (Utilerias32) al directorio Utilerias32; solo si el directorio
     * pudo crearse en el path determinado como parametro.
     *
     * @param myPath ruta o path donde se desea instalar Utilerias32; no
     * requiere el path de la carpeta .../Utilerias32; solo incluya las carpetas
     * que lo integran
     */
    public void extraerOpenSSL(String myPath) throws IOException {
        // myPath must already end with a separator, because "Utilerias32" is appended directly,
        // e.g. "C:\App\" gives "C:\App\Utilerias32".
        try {
            File directorio = new File(new StringBuilder().append(myPath).append("Utilerias32").toString());
            // mkdir returns false when the folder already exists or cannot be created. Files are
            // copied only into a newly created folder, so an existing installation is left as it
            // is.
            if (directorio.mkdir()) {
                // The executable, its two libraries, its configuration, its engine DLLs and the
                // license, all copied under the same names the converters expect.
                List<String> archivos = new ArrayList<String>();
                archivos.add("openssl.exe");
                archivos.add("libeay32.dll");
                archivos.add("ssleay32.dll");
                archivos.add("openssl.cfg");
                archivos.add("4758cca.dll");
                archivos.add("aep.dll");
                archivos.add("atalla.dll");
                archivos.add("capi.dll");
                archivos.add("chil.dll");
                archivos.add("cswift.dll");
                archivos.add("gmp.dll");
                archivos.add("gost.dll");
                archivos.add("nuron.dll");
                archivos.add("padlock.dll");
                archivos.add("sureware.dll");
                archivos.add("ubsec.dll");
                archivos.add("license.txt");
                File outFile = null;
                FileOutputStream out = null;
                InputStream in = null;
                // Resources are looked up as "Utilerias32/<name>" with forward slashes, as
                // classpath resource names require, regardless of the Windows separators used for
                // output.
                ClassLoader classLoader = this.getClass().getClassLoader();
                for (String archivo : archivos) {
                    outFile = new File(directorio, archivo);
                    in = classLoader.getResourceAsStream(new StringBuilder().append("Utilerias32/").append(archivo).toString());
                    // Each output file is created or truncated before copying. A resource missing
                    // from the classpath makes getResourceAsStream return null, so the read below
                    // fails for that entry.
                    out = new FileOutputStream(outFile);
                    int c = 0;
                    // Copies one byte at a time until end of stream. The input is closed and the
                    // output flushed and closed before the next file.
                    while ((c = in.read()) != -1) {
                        out.write(c);
                    }
                    in.close();
                    out.flush();
                    out.close();
                }
            }
        } catch (IOException e) {
            // IOExceptions are rethrown unchanged, so the caller sees the original failure from
            // mkdir, resource reading or file writing.
            throw e;
        }
    }
}
