package com.c2k.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.c2k.contextos.DatosSingleton;

import stubs.InfoSystemsSimulado;
import stubs.ProxySimulado;

/** Servidores de sockets (modos 1, 3, 6 y 8 de Ejecucion, cada uno en su proceso) y Peticion con InfoSystems2000 */
public class ServidoresSocketTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void modos1y3ConUnaTarea() throws Exception {
		Process servidor = ejecucion(new File("."), tmp.newFile(), "x", "1");
		try {
			assertEquals("ok", new ClienteSocket().ejecuta("ping", 4000));
			// un segundo servidor encuentra el puerto ocupado, se une al primero con "agregar" y termina
			corre(new File("."), "x", "1");
			String respuesta = corre(new File("."), tareaTestPath().getPath(), "3");
			assertTrue(respuesta, respuesta.contains("<RESPUESTA") && respuesta.contains("tiene acceso"));
			File enShopping = new File(tmp.newFolder("shopping"), "tarea.xml"); // una ruta con "ping" es una tarea
			Files.copy(tareaTestPath().toPath(), enShopping.toPath());
			respuesta = corre(new File("."), enShopping.getPath(), "3");
			assertTrue(respuesta, respuesta.contains("tiene acceso"));
			new ClienteSocket().ejecuta("cerrar", 4000);
			assertEquals("1|", new ClienteSocket().ejecuta("cerrar", 4000));
			assertTrue(servidor.waitFor(30, TimeUnit.SECONDS));
		} finally {
			servidor.destroyForcibly();
		}
	}

	@Test
	public void modos6y8ConArchivoDeRespuesta() throws Exception {
		int puerto = puertoLibre();
		// sin bitacora: los errores van a C2KLogs aunque nadie la haya creado
		File carpeta = instalacion(tmp, "Puerto=" + puerto + "\nUsarLog=NO\n"), respuesta = new File(carpeta, "respuesta.xml");
		Process servidor = ejecucion(carpeta, tmp.newFile(), "x", "6");
		try {
			String salida = corre(carpeta, tareaTestPath().getPath(), "8", respuesta.getPath());
			assertTrue(salida, salida.startsWith("1|") && salida.contains("tiene acceso"));
			assertTrue(new String(Files.readAllBytes(respuesta.toPath()), StandardCharsets.UTF_8).contains("tiene acceso"));
			String puertoPeticion = new ClienteSocket().ejecuta("test", puerto).substring(2);
			DatosSingleton datos = DatosSingleton.getUnicaInstancia();
			assertEquals(datos.getVersionC2KTareas() + "~" + datos.getNumeroControl() + "~" + datos.getFechaC2KTareas(),
					new ClienteSocket().ejecuta("Informacion_CT", Integer.parseInt(puertoPeticion)));

			assertTrue(corre(carpeta, "cerrar", "8").contains("1|"));
			assertTrue(servidor.waitFor(30, TimeUnit.SECONDS));
		} finally {
			servidor.destroyForcibly();
		}
	}

	@Test
	public void estadisticoPorInfoSystems() throws Exception {
		InfoSystemsSimulado.iniciar();
		String estadistico = "Estadistica~{\"FUNCIONALIDAD\":\"Timbrar\",\"MODULO\":\"Ventas\",\"SUBMODULO\":\"Facturas\","
				+ "\"NUMERO_DISPOSITIVO\":\"PC-01\",\"SISTEMA\":\"C2K Ventas\",\"VERSION\":\"3.0\",\"CONVERSION_UTF8\":false}";
		assertEquals("Dispositivo no validado: PC-01", peticion(estadistico));
		assertEquals("OK", peticion("Valida_Dispositivo~{\"NUMERO_DISPOSITIVO\":\"PC-01\",\"SISTEMA\":\"C2K Ventas\",\"VERSION\":\"3.0\"}"));
		assertEquals("OK", peticion(estadistico));
	}

	/** Un cliente que se conecta y cierra sin solicitud no deja ocupado el puerto de la Peticion */
	@Test
	public void peticionSinSolicitud() throws Exception {
		int puerto = puertoLibre();
		new Peticion(puerto, false).start();
		boolean conectado = false;
		for (int i = 0; i < 30; i++, Thread.sleep(100)) {
			try (Socket s = new Socket()) {
				s.connect(new InetSocketAddress("localhost", puerto), 1000);
				conectado = true;
			} catch (ConnectException cerrado) {
				if (conectado)
					return;
			}
		}
		fail("la Peticion sigue escuchando en " + puerto);
	}

	/** Con los 30 puertos virtuales ocupados, quien pide otro espera a que una Peticion libere el suyo */
	@Test(timeout = 30000)
	public void puertosVirtualesAgotados() throws Exception {
		ManagerConexion manager = ManagerConexion.getSingletonObject();
		List<Integer> ocupados = new ArrayList<>();
		for (int i = 0; i < 30; i++)
			ocupados.add(manager.setGetPuertoLibre(0, 4000));
		FutureTask<Integer> otro = new FutureTask<>(() -> manager.setGetPuertoLibre(0, 4000));
		new Thread(otro).start();
		Thread.sleep(300);
		assertFalse(otro.isDone());
		manager.setGetPuertoLibre(ocupados.get(7), 0);
		assertEquals(ocupados.get(7), otro.get());
		for (int puerto : ocupados)
			manager.setGetPuertoLibre(puerto, 0);
	}

	/** Modo 4: la prueba del proxy de ConfigProxy.txt pasa por el proxy e imprime lo que regreso */
	@Test
	public void modo4PruebaElProxy() throws Exception {
		ProxySimulado.iniciar();
		File carpeta = instalacion(tmp, "");
		Files.write(new File(carpeta, "ConfigProxy.txt").toPath(), ("UsaProxy=si\nip=127.0.0.1\npuerto=" + ProxySimulado.PUERTO).getBytes());
		String salida = corre(carpeta, "x", "4");
		assertTrue(salida, salida.contains("Respuesta: 200") && salida.contains("Proxy simulado: GET http://www.sat.gob.mx/"));
	}

	/** Una Peticion en un puerto libre atiende la solicitud */
	private String peticion(String solicitud) throws Exception {
		int puerto = puertoLibre();
		new Peticion(puerto, false).start();
		return new ClienteSocket().ejecuta(solicitud, puerto);
	}

	/** Tarea TESTPATH sobre una carpeta temporal */
	private File tareaTestPath() throws Exception {
		File tarea = tmp.newFile();
		Files.write(tarea.toPath(), ("<INTERFAZ><TESTPATH path=\"" + tmp.newFolder().getAbsolutePath() + "\"/></INTERFAZ>").getBytes());
		return tarea;
	}

	/** Instalacion temporal: su ini.properties y el C2kTareas_lib de la carpeta de pruebas */
	public static File instalacion(TemporaryFolder tmp, String ini) throws Exception {
		File carpeta = tmp.newFolder();
		Files.write(new File(carpeta, "ini.properties").toPath(), ini.getBytes());
		Files.createSymbolicLink(new File(carpeta, "C2kTareas_lib").toPath(), new File("C2kTareas_lib").getAbsoluteFile().toPath());
		return carpeta;
	}

	public static int puertoLibre() throws Exception {
		try (ServerSocket s = new ServerSocket(0)) { return s.getLocalPort(); }
	}

	/** Ejecucion con esos argumentos en su propio proceso, en la carpeta de instalacion indicada; lo que escribe va a salida */
	static Process ejecucion(File carpeta, File salida, String... args) throws Exception {
		List<String> comando = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "com.c2k.core.Ejecucion"));
		comando.addAll(Arrays.asList(args));
		return new ProcessBuilder(comando).directory(carpeta).redirectErrorStream(true).redirectOutput(salida).start();
	}

	/** Corre Ejecucion y regresa lo que escribio (espera 60 s a lo mas) */
	private String corre(File carpeta, String... args) throws Exception {
		File salida = tmp.newFile();
		assertTrue("Ejecucion no termino", ejecucion(carpeta, salida, args).waitFor(60, TimeUnit.SECONDS));
		return new String(Files.readAllBytes(salida.toPath()), StandardCharsets.UTF_8);
	}
}
