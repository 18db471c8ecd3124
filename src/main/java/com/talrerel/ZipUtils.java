/*
 * Unpacks a zip file into a folder through the shared Zip utility and reports its failures to
 * callers as IOException.
 */
package com.talrerel;

import com.c2k.utils.exceptions.FilesException;
import com.c2k.utils.files.Zip;

import java.io.File;
import java.io.IOException;

/**
 * Desempaqueta los archivos .zip de las actualizaciones
 *
 */
public class ZipUtils {

	public void unZip(File zip, File carpeta) throws IOException {
		try {
			new Zip().descomprimirFile(zip, carpeta.getPath());
		} catch (FilesException e) {
			// Keeps the original message and cause, so callers only need to handle IOException.
			throw new IOException(e.getMessage(), e);
		}
	}
}
