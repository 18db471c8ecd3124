/*
 * Checks that EDC2K2 round-trips text containing accents, digits and the ~ and | separators. It
 * also checks that asking it to decrypt text it never produced throws ExceptionPocoEsperada.
 */
package com.c2k.encripta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

import com.c2k.exceptiones.ExceptionPocoEsperada;

/** La contrasena cifrada de los archivos de tarea se descifra igual */
public class ChuyCifradoTest {

	@Test
	public void cifraYDescifra() throws Exception {
		ChuyCifrado chuy = new ChuyCifrado();
		// The boolean picks the direction: true encrypts and false decrypts.
		String cifrada = chuy.EDC2K2("contraseña de 12345678 con acentos y ~|", true);
		assertNotEquals("contraseña de 12345678 con acentos y ~|", cifrada);
		assertEquals("contraseña de 12345678 con acentos y ~|", chuy.EDC2K2(cifrada, false));
	}

	@Test(expected = ExceptionPocoEsperada.class)
	public void textoNoCifradoEsError() throws Exception {
		new ChuyCifrado().EDC2K2("no es base64 de numeros", false);
	}
}
