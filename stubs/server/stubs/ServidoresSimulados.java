// Stand-in: servidor simulado para pruebas y corridas locales; no es parte de C2kTareas.
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * <p>STAND-IN (no es parte del programa): levanta en 127.0.0.1 los servicios simulados de Control 2000, del SAT y de
 * terceros que llaman los clientes de C2kTareas; HTTP en el puerto 18080. stubs/DiccionarioConexiones.xml apunta a
 * ellos los nombres de servidor.</p>
 * <p>Uso: {@code java -cp <clases y dependencias> stubs.ServidoresSimulados [carpeta de la version liberada]}, desde la
 * raiz del repositorio o desde la carpeta de instalacion (o con -Dstubs.instalacion=carpeta). La carpeta de la version
 * liberada (propiedad stubs.release) es la que entrega AdminC2K; su nombre es la version.</p>
 */
public class ServidoresSimulados {

	public static final int PUERTO_HTTP = 18080;
	/** RFC y numero de certificado del PAC simulado (stubs/pac) */
	public static final String RFC_PAC = "PAC010101AA1";
	public static final String NO_CERTIFICADO;
	/** Saldo con que empieza cada usuario en timbrado y en publicaciones */
	public static final int SALDO_INICIAL = 100;
	/** CFDI timbrados por el PAC simulado: UUID -> {rfc emisor, rfc receptor, total, estado (Vigente/Cancelado)} */
	public static final Map<String, String[]> TIMBRADOS = new ConcurrentHashMap<>();

	private static final PrivateKey LLAVE_PAC;
	private static HttpServer http;

	static {
		try {
			LLAVE_PAC = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Files.readAllBytes(archivo("stubs/pac/pac.key").toPath())));
			X509Certificate cer = (X509Certificate) CertificateFactory.getInstance("X.509")
					.generateCertificate(new ByteArrayInputStream(Files.readAllBytes(archivo("stubs/pac/pac.cer").toPath())));
			NO_CERTIFICADO = new String(cer.getSerialNumber().toByteArray(), StandardCharsets.US_ASCII);
		} catch (Exception e) {
			throw new IllegalStateException("No se pudo leer el PAC simulado de stubs/pac", e);
		}
	}

	/** Levanta los servidores simulados (una sola vez por JVM) */
	public static synchronized void iniciar() throws IOException {
		if (http != null)
			return;
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", PUERTO_HTTP), 0);
		http.setExecutor(Executors.newCachedThreadPool());
		String c2k = "/TimbrarCFDIV3/services/";
		http.createContext(c2k + "TimbrarCfdi32", new TimbradoSimulado());
		http.createContext(c2k + "CancelarCfdi32", new CancelacionSimulada());
		http.createContext(c2k + "PublicarCfdi", new PublicacionSimulada());
		http.createContext(c2k + "ObtenerKey", new LlavesSimuladas());
		http.createContext(c2k + "AdminC2K", new AdminC2KSimulado());
		http.createContext("/SyncHCP/services/SyncHCP", new HusosHorariosSimulado());
		http.createContext("/ConsultaCFDIService.svc", new ConsultaSatSimulada());
		http.createContext("/RecibeCFD/wseDocRecibo.asmx", new SorianaSimulada());
		http.start();
	}

	public static void main(String[] args) throws Exception {
		if (args.length > 0)
			System.setProperty("stubs.release", args[0]);
		iniciar();
		DocumentosDigitalesSimulado.iniciar();
		ListaNegraSimulado.iniciar();
		InfoSystemsSimulado.iniciar();
		ServidoresArchivos.iniciar();
		ProxySimulado.iniciar();
		System.out.println("Servidores simulados en 127.0.0.1: http " + PUERTO_HTTP + ", " + DocumentosDigitalesSimulado.PUERTO + ", "
				+ ListaNegraSimulado.PUERTO + ", " + InfoSystemsSimulado.PUERTO + "; smtp " + ServidoresArchivos.PUERTO_SMTP + ", sftp "
				+ ServidoresArchivos.PUERTO_SFTP + ", ftp " + ServidoresArchivos.PUERTO_FTP + ", proxy " + ProxySimulado.PUERTO
				+ " (Ctrl+C para terminar)");
	}

	/**
	 * Archivo que usa el stand-in: se busca en la carpeta de trabajo (o la de stubs.instalacion), en su install/ y en
	 * sus carpetas padre, para correr desde la raiz del repositorio o desde target/C2kTareas
	 */
	public static File archivo(String ruta) {
		for (File d = new File(System.getProperty("stubs.instalacion", ".")).getAbsoluteFile(); d != null; d = d.getParentFile()) {
			for (File f : new File[] { new File(d, ruta), new File(d, "install/" + ruta) })
				if (f.exists())
					return f;
		}
		return new File(ruta);
	}

	/** Aplica la plantilla XSLT (ruta de la instalacion, p.ej. co_cfdi33/cadenaoriginal_3_3.xslt) al xml */
	public static String transforma(String xml, String xslt) throws Exception {
		StringWriter salida = new StringWriter();
		TransformerFactory.newInstance().newTransformer(new StreamSource(archivo(xslt))).transform(
				new StreamSource(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))), new StreamResult(salida));
		return salida.toString();
	}

	/** Sello SHA256withRSA en base64 del texto con la llave del PAC simulado */
	public static String firma(String texto) throws Exception {
		Signature firma = Signature.getInstance("SHA256withRSA");
		firma.initSign(LLAVE_PAC);
		firma.update(texto.getBytes(StandardCharsets.UTF_8));
		return Base64.getEncoder().encodeToString(firma.sign());
	}
}
