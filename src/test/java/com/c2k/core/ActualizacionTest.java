/*
 * Checks the update task against the simulated servers. A release folder is named through the
 * stubs.release system property, and TareaActualizaC2kTareas downloads it and unpacks it under
 * C2kTareasunzip. Archivos then copies the unpacked files into an install folder. The same task
 * must refuse a second run from the version it just delivered. Without a documents path, the task
 * works in the current directory, and a release that has no C2kTareas.jar leaves the jar there
 * unchanged.
 */
package com.c2k.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.c2k.contextos.DatosSingleton;
import com.c2k.exceptiones.ExceptionControlada;
import com.c2k.principal.TareaActualizaC2kTareas;
import com.talrerel.Archivos;

import stubs.ServidoresSimulados;

/** "Actualizar Componente" de la ventana de version (modo 9): AdminC2K simulado entrega la version liberada */
public class ActualizacionTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void descargaDesempaquetaYCopiaLaVersionLiberada() throws Exception {
		File liberada = tmp.newFolder("9.9.9");
		Files.write(new File(liberada, "C2kTareas.jar").toPath(), "jar nuevo".getBytes());
		Files.write(Files.createDirectories(liberada.toPath().resolve("C2kTareas_lib")).resolve("ListaPAC.xml"), "<LISTAPAC/>".getBytes());
		System.setProperty("stubs.release", liberada.getPath());
		ServidoresSimulados.iniciar();

		File descargado = tmp.newFolder("DescargadoC2K"), instalacion = tmp.newFolder("C2kTareas");
		TareaActualizaC2kTareas tarea = new TareaActualizaC2kTareas();
		tarea.setWsdl("centos46");
		tarea.setPathDocuments(descargado.getPath() + File.separator);
		// ejecuta returns the version it downloaded. Here it is the name of the release folder,
		// 9.9.9.
		assertEquals("9.9.9", tarea.ejecuta(DatosSingleton.getUnicaInstancia().getNumeroControl()));
		new Archivos().copiaAll(descargado + File.separator + "C2kTareasunzip", instalacion.getPath());
		assertEquals("jar nuevo", new String(Files.readAllBytes(new File(instalacion, "C2kTareas.jar").toPath())));
		assertTrue(new File(instalacion, "C2kTareas_lib/ListaPAC.xml").isFile());

		try {
			// The same task object is reused with 9.9.9 as the current version. The release is no
			// longer newer, so ejecuta must throw ExceptionControlada.
			tarea.ejecuta("9.9.9");
			fail("ya se tiene la version liberada");
		} catch (ExceptionControlada e) {
			assertTrue(e.getInfoError(), e.getInfoError().startsWith("Ya se tiene la version mas actual"));
		}

		// sin carpeta Documentos el boton actualiza la carpeta de trabajo; una version sin C2kTareas.jar deja el que esta en uso
		File sinJar = tmp.newFolder("9.9.10");
		Files.write(new File(sinJar, "Leeme.txt").toPath(), "notas".getBytes());
		System.setProperty("stubs.release", sinJar.getPath());
		Files.write(new File("C2kTareas.jar").toPath(), "jar en uso".getBytes());
		tarea = new TareaActualizaC2kTareas();
		// setPathDocuments is not called, so the download and unpack happen in the working
		// directory.
		tarea.setWsdl("control2000");
		assertEquals("9.9.10", tarea.ejecuta("9.9.9"));
		Archivos util = new Archivos();
		util.copiaAll("C2kTareasunzip");
		// An empty result means the rename worked. The renamed copy and the download leftovers are
		// then deleted.
		assertEquals("", util.renameFileEnUso("C2kTareas.jar", "C2kTareas_temp.jar"));
		for (String archivo : new String[] { "C2kTareas_temp.jar", "C2kTareasunzip", "C2kTareas.zip" })
			util.delete(archivo);
		assertEquals("jar en uso", new String(Files.readAllBytes(new File("C2kTareas.jar").toPath())));
		// The cleanup is part of the check. Leeme.txt must have been copied from the release, and
		// C2kTareasunzip must already be gone.
		assertTrue(new File("Leeme.txt").delete() && new File("C2kTareas.jar").delete() && !new File("C2kTareasunzip").exists());
	}
}
