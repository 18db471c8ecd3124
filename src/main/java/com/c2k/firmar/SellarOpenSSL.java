package com.c2k.firmar;

import com.c2k.exceptiones.ExceptionPocoEsperada;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import java.util.Base64;

/**
 * Proporciona metodos para realizar un sello SHA256withRSA y SHA1withRSA con la
 * peculiaridad que gracias a una herramienta de codigo libre (openSSL), logra
 * tener exito en la lectura de las keys
 *
 */
public class SellarOpenSSL {

    /**
     * The same value both writes the .pfx (creaPfxFromPems) and reads it (KeyStore.load/getKey).
     * Changing it makes existing .pfx files unreadable, and crearPFX reuses them without
     * regenerating.
     */
    static String PASS_PFX = "a1b2c3d4";//pass global para los pfx

    /**
     * Default paths and password. They are replaced through the setters or getSoloPrivateKey.
     */
    private String pathCerPublica = "temporalesC2K\\aaa010101aaa__csd_01.cer";//Certificado publico
    private String pathKeyPrivada = "temporalesC2K\\aaa010101aaa__csd_01.key";//key privada; encriptada con un password
    private String passwordKey = "12345678a";//Contraseña de la llave privada
    /**
     * Empty means the certificate PEM path is not yet known. getCertificadoB64 checks for this.
     */
    private String pathCerPemPublica = "";

    /**
     * All in one; selecciona el algoritmo: SHA1withRSA o la SHA256withRSA
     * empleado para el procesamiento de la CADENA ORIGINAL
     *
     * @param cadenaOriginal La cadena sin sellar (ó bien la que se sella)
     * @param TypeDigest Tipo de algoritmo a a emplear
     * @return El SIGNATURE en Base 64 sin saltos de linea
     * @throws Excepcion en el caso que los certificados no se encuentren en la
     * ruta del proyecto (dir. temporalesC2K) o posiblemente el par de llaves no
     * sean del mismo certificado.
     */
    public String selloCase(String cadenaOriginal, String TypeDigest) throws ExceptionPocoEsperada {
        String firma = "";
        // The comparison is exact and case-sensitive. Any value other than "SHA1" or "SHA2"
        // returns "" without an error, and null throws.
        if (TypeDigest.equals("SHA1")) {
            firma = this.selloSHA1withRSA(cadenaOriginal);
        }
        if (TypeDigest.equals("SHA2")) {
            firma = this.selloSHA256withRSA(cadenaOriginal);
        }
        // The MIME encoder wraps at 76 characters with CRLF. For example, a 2048-bit key gives a
        // 256-byte signature, which is 344 Base64 characters over 5 lines; this joins them into
        // one.
        return firma.replaceAll("[\n\r]", "");
    }

    /**
     * Realiza el sello del SHA1withRSA mediante la cadena original y los
     * certificados provistos por el SAT (pathCerPublica y pathKeyPrivada, el
     * cual es su certificados a sellar para fiel-sellos); apoyandose de una
     * herramienta de codigo libre (OpenSSL) para convertir las keys en formas
     * legible por la maquina.
     *
     * @param cadena Cadena a sellar
     * @return Signature de la cadena a sellar
     * @throws Es posible que el path sea invalido. Los certificados no
     * coincidan con el password, certificado y llave privada. El directorio
     * temporalesC2K se este ocupando por algun otro programa ó pueda no
     * existir. Un problema con permisos al tratar de acceder al directorio de
     * este proyecto.
     */
    public String selloSHA1withRSA(String cadena) throws ExceptionPocoEsperada {
        try {
            //Obtenemos nuestro archivo PFX
            String FILE_PFX = crearPFX();
            KeyStore keyStore = KeyStore.getInstance("pkcs12");
            keyStore.load(new FileInputStream(FILE_PFX), PASS_PFX.toCharArray());
            // Only the first alias is used. The PFX built by openssl pkcs12 -export holds a single
            // key entry.
            String alias = (String) keyStore.aliases().nextElement();
            PrivateKey privateKey = (PrivateKey) keyStore.getKey(alias, PASS_PFX.toCharArray());
            Certificate[] chain = keyStore.getCertificateChain(alias);
            // Element 0 of the chain is the certificate paired with the key.
            X509Certificate cert = (X509Certificate) chain[0];
            PublicKey publicKey = cert.getPublicKey();
            //Iniciamos el flujo y generamos la lista de caracteres
            byte[] data = cadena.getBytes("UTF8");
            //Generamos el Signature
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initSign(privateKey);
            sig.update(data);
            byte[] signatureBytes = sig.sign();
            sig.initVerify(publicKey);
            sig.update(data);
            return Base64.getMimeEncoder().encodeToString(signatureBytes);
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException | KeyStoreException | CertificateException | IOException | UnrecoverableKeyException | ExceptionPocoEsperada e) {
            // An ExceptionPocoEsperada from crearPFX is passed on unchanged, so it is not wrapped
            // twice.
            if (e instanceof ExceptionPocoEsperada) {
                throw (ExceptionPocoEsperada) e;
            }
            // The context text includes the whole cadena.
            throw new ExceptionPocoEsperada(0, "Sellar.selloSHA1withRSA(String->" + cadena + ")", e);
        }
    }

    /**
     * Realiza el sello SHA256withRSA mediante la cadena original y los
     * certificados provistos por el SAT (pathCerPublica y pathKeyPrivada, el
     * cual es su certificados a sellar para fiel-sellos); se apoya de una
     * herramienta de codigo libre (OpenSSL) para convertir las keys en formas
     * legible por la maquina
     *
     * @param cadena Cadena a sellar
     * @return Signature de la cadena a sellar
     * @throws Es posible que el path sea invalido. Los certificados no
     * coincidan con el password, certificado y llave privada. El directorio
     * temporalesC2K se este ocupando por algun otro programa ó pueda no
     * existir. Un problema con permisos al tratar de acceder al directorio de
     * este proyecto.
     */
    public String selloSHA256withRSA(String cadena) throws ExceptionPocoEsperada {
        try {
            //Obtenemos nuestro archivo PFX
            String FILE_PFX = crearPFX();
            KeyStore keyStore = KeyStore.getInstance("pkcs12");
            keyStore.load(new FileInputStream(FILE_PFX), PASS_PFX.toCharArray());
            String alias = (String) keyStore.aliases().nextElement();
            PrivateKey privateKey = (PrivateKey) keyStore.getKey(alias, PASS_PFX.toCharArray());
            Certificate[] chain = keyStore.getCertificateChain(alias);
            X509Certificate cert = (X509Certificate) chain[0];
            PublicKey publicKey = cert.getPublicKey();
            //Iniciamos el flujo y generamos la lista de caracteres
            byte[] data = cadena.getBytes("UTF8");
            //Generamos el Signature
            Signature sig = Signature.getInstance("SHA256withRSA");
            sig.initSign(privateKey);
            sig.update(data);
            byte[] signatureBytes = sig.sign();
            sig.initVerify(publicKey);
            sig.update(data);
            return Base64.getMimeEncoder().encodeToString(signatureBytes);
        } catch (NoSuchAlgorithmException | InvalidKeyException | SignatureException | KeyStoreException | CertificateException | IOException | UnrecoverableKeyException e) {
            throw new ExceptionPocoEsperada(0, "Sellar.selloSHA256withRSA(String->" + cadena + ")", e);
        }
    }

    /**
     * Genera un archivo PFX con el pathCerPublica(.cer) y el pathKeyPrivada, en
     * otro directorio auxiliar denominado como temporalesC2K; si el PFX ya
     * existe solo regresa su nombre.
     *
     * @return ruta y nombre del archivo .pfx
     * @throws Es posible que el certificado no sea igual a la llave privada a
     * ser probado. Es posible tambien que el directorio necesario (openSSL)
     * haya sido movido o se haya instalado mal, asi mismo podria haber
     * dificultades del sistema operativo para interpretar las instrucciones
     * openSSL.
     */
    public String crearPFX() throws ExceptionPocoEsperada {
        try {
            //Generamos el nombre del PFX
            String pfxName = new StringBuilder().append(pathKeyPrivada.replace('.', '_')).append(".pem").toString().replace('.', '_');
            pfxName += ".pfx";
            // Buscamos si existe
            CoreOpenSSL util = new CoreOpenSSL();
            // A non-empty PFX is reused as is. openssl does not run, so passwordKey and the
            // certificate are not checked again.
            if (!util.existeFile(pfxName)) {
                //Generamos la key CER a PEM solo si es necesario
                pathCerPemPublica = util.creaPemFromCer(pathCerPublica);
                //Generamos la key PEM (DER) desde la key PRIVATE encriptada (.key)
                String priPEMkeyPath = util.creaPemFromKey(pathKeyPrivada, passwordKey);
                //Generamos el pfx
                pfxName = util.creaPfxFromPems(pathCerPemPublica, priPEMkeyPath, PASS_PFX);
            }
            return pfxName;
        } catch (Exception e) {
            if (e instanceof ExceptionPocoEsperada) {
                throw (ExceptionPocoEsperada) e;
            }
            throw new ExceptionPocoEsperada(0, "SellarOpenSSL.crearPFX()", e);
        }
    }

    /**
     * Genera un String de un CER PROVISTO por SAT a su correspondiente formato
     * en Base 64; si no existe el .pem del CER se genera por medio de
     * crearPFX().
     *
     * @return Certificado en formato Base 64
     * @throws Es posible que el certificado no sea igual a la llave privada a
     * ser probado. Es posible tambien que el directorio necesario (openSSL)
     * haya sido movido o se haya instalado mal, asi mismo podria haber
     * dificultades del sistema operativo para interpretar las instrucciones
     * openSSL.
     */
    public String getCertificadoB64() throws ExceptionPocoEsperada {
        try {
            //Generamos el certificado si no es que ya existe
            if (pathCerPemPublica.isEmpty()) {
                // Matches the name creaPemFromCer writes only when pathCerPublica is a relative
                // path directly in temporalesC2K\. For example, "temporalesC2K\x.cer" gives
                // "temporalesC2K\x_cer.pem".
                pathCerPemPublica = pathCerPublica.replace('.', '_') + ".pem";
                //Comprobamos si los archivos existen, sino entonces lanzamos la herramienta encapsulada para generarlo (crearPFX)
                if (!new File(pathCerPemPublica).exists()) {
                    // crearPFX skips openssl when the PFX already exists, so the PEM can still be
                    // missing afterwards. That case ends in the exception below.
                    crearPFX();
                }
            }
            //Proseguimos con la apertura del certificado
            File publicKey = new File(pathCerPemPublica);//key desde la misma ruta
            if (publicKey.exists()) {
                FileInputStream fis = new FileInputStream(publicKey);
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                //Reemplazamos los saltos de linea  (son caracteres invisibles CR y LF)
                String cer = "";
                String line = null;
                while ((line = br.readLine()) != null) {
                    // Drops the BEGIN/END CERTIFICATE lines and joins the body lines with no
                    // breaks, giving one Base64 line.
                    if (!line.contains("CERTIFICATE")) {
                        cer += line;
                    }
                }
                br.close();
                return cer;
            } else {
                throw new Exception("No existe porque no se pudo crear el archivo: " + pathCerPemPublica);
            }
        } catch (Exception e) {
            if (e instanceof ExceptionPocoEsperada) {
                throw (ExceptionPocoEsperada) e;
            }
            throw new ExceptionPocoEsperada(0, "Sellar.getCertificadoB64()", e);
        }
    }

    /**
     * Select from a pair of certificates the private key through encrypted and
     * unlock
     *
     * @param pathCerPublica Certification Public file
     * @param pathKeyPrivada Private Encrypter key file
     * @param passwordKey password of the private key
     * @return PrivateKey; to decrypt or encrypt
     * @throws Si no se puede generar o leer el pfx de la llave privada
     */
    public PrivateKey getSoloPrivateKey(String pathCerPublica, String pathKeyPrivada, String passwordKey) throws ExceptionPocoEsperada {
        // Overwrites the instance fields, so later calls on this object use these files and this
        // password.
        this.pathCerPublica = pathCerPublica;
        this.pathKeyPrivada = pathKeyPrivada;
        this.passwordKey = passwordKey;
        try {
            //Obtenemos nuestro archivo PFX
            String FILE_PFX = crearPFX();
            KeyStore ks = KeyStore.getInstance("pkcs12");
            ks.load(new FileInputStream(FILE_PFX), PASS_PFX.toCharArray());
            String alias = (String) ks.aliases().nextElement();
            // Only the key is returned. The certificate in the PFX is not read.
            return (PrivateKey) ks.getKey(alias, PASS_PFX.toCharArray());
        } catch (NoSuchAlgorithmException | KeyStoreException | CertificateException | IOException | UnrecoverableKeyException | ExceptionPocoEsperada e) {
            if (e instanceof ExceptionPocoEsperada) {
                throw (ExceptionPocoEsperada) e;
            }
            throw new ExceptionPocoEsperada(0, "Sellar.getSoloPrivateKey(pathCerPublica->" + pathCerPublica + " pathKeyPrivada->" + pathKeyPrivada + ")", e);
        }
    }

    //Plantilla para GETTERS y SETTERS
    public final String getPublicKeyPath() {
        return pathCerPublica;
    }

    public final void setPublicKeyPath(String publicKeyPath) {
        this.pathCerPublica = publicKeyPath;
    }

    public final String getPrivateKeyPath() {
        return pathKeyPrivada;
    }

    public final void setPrivateKeyPath(String privateKeyPath) {
        this.pathKeyPrivada = privateKeyPath;
    }

    public final String getPass() {
        return passwordKey;
    }

    public final void setPass(String pass) {
        this.passwordKey = pass;
    }

    public final String getPubPEMkeyPath() {
        return pathCerPemPublica;
    }

    public final void setPubPEMkeyPath(String pubPEMkeyPath) {
        this.pathCerPemPublica = pubPEMkeyPath;
    }
}
