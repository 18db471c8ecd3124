/*
 * Drives the service control window in a child JVM. The test method builds a temporary install
 * whose C2kTareas.jar holds only a manifest, puts stubs/bin first on PATH and names a status file
 * through C2K_SERVICIO. It then runs this class's main in that install and waits for it. main
 * presses each action in order and exits with 0 only if every check passes, so the parent asserts
 * on the exit code and shows the child's output when it fails.
 */
package com.c2k.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.c2k.contextos.DatosSingleton;
import com.c2k.core.ClienteSocket;
import com.c2k.core.ServidoresSocketTest;
import com.c2k.encripta.ChuyCifrado;
import com.talrerel.C2KProperties;

/**
 * Ventana de control del servicio (modo 11) con el administrador de servicios simulado de stubs/bin primero en el
 * PATH: corre en su propio proceso, en una instalacion temporal cuyo C2kTareas.jar es solo un manifiesto
 */
public class ServiceControlTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void aplicaIniciaPausaReanudaYDetiene() throws Exception {
		File carpeta = ServidoresSocketTest.instalacion(tmp, "Puerto=" + ServidoresSocketTest.puertoLibre() + "\n");
		StringBuilder clases = new StringBuilder();
		// Each classpath entry becomes a file URI followed by a space, which is the form the
		// manifest Class-Path attribute takes. Launching the empty jar can then still find
		// Ejecucion and its libraries.
		for (String ruta : System.getProperty("java.class.path").split(File.pathSeparator))
			clases.append(new File(ruta).toURI()).append(' ');
		Manifest manifiesto = new Manifest();
		manifiesto.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
		manifiesto.getMainAttributes().put(Attributes.Name.MAIN_CLASS, "com.c2k.core.Ejecucion");
		manifiesto.getMainAttributes().put(Attributes.Name.CLASS_PATH, clases.toString().trim());
		// The stream is closed at once, so the jar holds nothing but the manifest.
		new JarOutputStream(new FileOutputStream(new File(carpeta, "C2kTareas.jar")), manifiesto).close();
		File estado = new File(carpeta, "servicio.txt"), salida = tmp.newFile();
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				getClass().getName(), "" + ServidoresSocketTest.puertoLibre()).directory(carpeta).redirectErrorStream(true).redirectOutput(salida);
		// The canonical path is resolved from the test's working directory. Placing it ahead of
		// the inherited PATH makes the simulated service manager the one the window finds.
		pb.environment().put("PATH", new File("../../stubs/bin").getCanonicalPath() + File.pathSeparator + System.getenv("PATH"));
		pb.environment().put("C2K_SERVICIO", estado.getPath());
		Process p = pb.start();
		boolean termino = p.waitFor(180, TimeUnit.SECONDS);
		// Stops the child if it ran past 180 seconds. After a normal exit there is nothing left
		// for it to stop.
		p.destroyForcibly();
		// si algo fallo, el servidor del servicio no se queda corriendo
		for (String linea : estado.exists() ? Files.readAllLines(estado.toPath()) : new ArrayList<String>())
			if (linea.matches("PID=\\d+"))
				ProcessHandle.of(Long.parseLong(linea.substring(4))).ifPresent(ProcessHandle::destroyForcibly);
		// termino is tested first, so exitValue is only read for a child that ended by itself. The
		// child's output becomes the failure message.
		assertTrue(new String(Files.readAllBytes(salida.toPath())), termino && p.exitValue() == 0);
	}

	/** En el proceso de la prueba: la ventana inicia, aplica (cuenta, puerto, arranque), pausa, reanuda y detiene */
	public static void main(String[] args) {
		try {
			int puerto = Integer.parseInt(args[0]);
			ServiceControl panel = new ServiceControl();
			ServiceControlS servicio = new ServiceControlS();
			assertEquals(DatosSingleton.getUnicaInstancia().getVersionC2KTareas(), servicio.getVerjar());
			accion(panel, "INICIAR");
			assertEquals("Activo", servicio.getServicestatus());
			// After INICIAR, the server answers ping on the port read back from ini.properties
			// through a fresh C2KProperties.
			assertEquals("ok", new ClienteSocket().ejecuta("ping", new C2KProperties().getPuerto()));
			panel.getTextField().setText("" + puerto);
			panel.getComboBox().setSelectedIndex(1);
			panel.getTxtcuentausuario().setText("c2kservicio");
			// APLICAR must save the new port, start type index 1 and the account name. The saved
			// account is stored encrypted, so it is decrypted with false before comparing.
			accion(panel, "APLICAR");
			assertEquals(puerto, new C2KProperties().getPuerto());
			assertEquals("c2kservicio", new ChuyCifrado().EDC2K2(new C2KProperties().getCuentauser(), false));
			// The configuration is reloaded so that getTipoinicio reflects what APLICAR saved.
			servicio.cargarConfiguracion();
			assertEquals(1, servicio.getTipoinicio());
			// A ping on the new port shows the server moved there.
			assertEquals("ok", new ClienteSocket().ejecuta("ping", puerto));
			accion(panel, "PAUSAR");
			assertEquals("Pausado", servicio.getServicestatus());
			accion(panel, "REANUDAR");
			assertEquals("Activo", servicio.getServicestatus());
			accion(panel, "DETENER");
			assertEquals("Detenido", servicio.getServicestatus());
			System.exit(0);
		} catch (Throwable t) {
			t.printStackTrace();
			System.exit(1);
		}
	}

	private static void accion(ServiceControl panel, String accion) throws Exception {
		// doInBackground runs on the calling thread. Each action finishes before the next check,
		// with no Swing event thread involved.
		new ServiceControlSwingWorker(panel, panel.getProgreso(), accion).doInBackground();
	}
}
