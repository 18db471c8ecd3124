package com.c2k.leerArchBytes;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class leerArchivo {

	/**
	 * 
	 * @param archivo ruta del archivo a leer
	 * @return el contenido completo del archivo (UTF-8) en una sola cadena
	 * @throws IOException
	 */
	public String regresaCadenota(String archivo) throws IOException {
		// The whole file is read into memory. Invalid UTF-8 sequences are replaced during
		// decoding, not rejected.
		return new String(Files.readAllBytes(Paths.get(archivo)), StandardCharsets.UTF_8);
	}

}
