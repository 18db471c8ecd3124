/*
 * Runs Ejecucion.main with the versionJAR argument and captures standard output in a UTF-8 buffer.
 * System.out is restored in finally even if main throws, and the printed line is then compared.
 */
package com.c2k.core;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/** El argumento versionJAR imprime version~nc~fecha de version.properties */
public class EjecucionTest {

	@Test
	public void versionJAR() throws Exception {
		PrintStream salida = System.out;
		ByteArrayOutputStream texto = new ByteArrayOutputStream();
		System.setOut(new PrintStream(texto, true, "UTF-8"));
		try {
			Ejecucion.main(new String[] { "nada", "versionJAR" });
		} finally {
			System.setOut(salida);
		}
		assertEquals("3.0.0~180605~05/06/2018", texto.toString("UTF-8").trim());
	}
}
