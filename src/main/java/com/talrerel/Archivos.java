package com.talrerel;

import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.utils.log.Bitacora;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.apache.commons.io.FileUtils;

/**
 * Utilerias de archivos: copias de trabajo, copia de carpetas, borrado y
 * reemplazo del jar en uso.
 *
 */
public class Archivos {

	/** Carpeta de trabajo donde se dejan las copias */
	private static final String CARPETA_COPIAS = "C2kCopias";

	/**
	 * When true, each copy made by creaCopias is logged through Bitacora.
	 */
	private boolean traza = false;

	public Archivos() {
		super();
	}

	public Archivos(boolean traza) {
		this.traza = traza;
	}

	/**
	 * Copia un archivo (.cer/.key) a la carpeta de trabajo con un nombre estable
	 * para la misma ruta de origen
	 *
	 * @param path ruta del archivo original
	 * @return ruta de la copia
	 */
	public String creaCopias(String path) throws ExceptionPocoEsperada {
		File origen = new File(path);
		try {
			// The hex hash of the absolute source path prefixes the name. The same source
			// therefore always maps to the same copy, and same-named files from other folders
			// usually do not collide; a hash of -1 gives "ffffffff_cert.cer".
			File copia = new File(CARPETA_COPIAS, Integer.toHexString(origen.getAbsolutePath().hashCode()) + "_" + origen.getName());
			// CARPETA_COPIAS is relative to the working directory. Its parent is always non-null
			// because the folder name is given.
			copia.getParentFile().mkdirs();
			// REPLACE_EXISTING lets a repeated call refresh the copy with the current content.
			Files.copy(origen.toPath(), copia.toPath(), StandardCopyOption.REPLACE_EXISTING);
			if (traza)
				Bitacora.escribeLog("Archivos -> copia de " + path + " en " + copia.getAbsolutePath());
			return copia.getAbsolutePath();
		} catch (IOException e) {
			throw new ExceptionPocoEsperada(1025, "No se pudo copiar el archivo: " + path + " [Archivos.creaCopias]", e);
		}
	}

	/** Copia el contenido de una carpeta a la carpeta de trabajo */
	public void copiaAll(String src) throws IOException {
		// "." is the process working directory.
		copiaAll(src, ".");
	}

	/** Copia el contenido de una carpeta a otra */
	public void copiaAll(String src, String dst) throws IOException {
		FileUtils.copyDirectory(new File(src), new File(dst));
	}

	/** Borra un archivo o una carpeta con todo su contenido, si existe */
	public void delete(String path) throws IOException {
		// forceDelete throws on a missing path; this check makes deleting an absent path a no-op.
		if (new File(path).exists())
			FileUtils.forceDelete(new File(path));
	}

	/**
	 * Reemplaza el archivo en uso: lo renombra a temp y pone en su lugar el de la
	 * carpeta descomprimida (C2kTareasunzip) cuando existe
	 *
	 * @return "" si se pudo, si no el motivo
	 */
	public String renameFileEnUso(String enUso, String temp) {
		File actual = new File(enUso);
		File nuevo = new File("C2kTareasunzip", actual.getName());
		try {
			// Nothing is touched unless C2kTareasunzip holds a file with the same name. The in-use
			// file is moved to temp first so the copy can take its path. If the copy then fails,
			// the original remains only at temp.
			if (nuevo.exists()) {
				Files.move(actual.toPath(), new File(temp).toPath(), StandardCopyOption.REPLACE_EXISTING);
				Files.copy(nuevo.toPath(), actual.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
			// "" also when there was no replacement to apply.
			return "";
		} catch (IOException e) {
			return "No se pudo reemplazar " + enUso + ": " + e.getMessage();
		}
	}

	/** Escribe los bytes en el archivo */
	public void escribeArchivoByt(String path, byte[] datos) throws IOException {
		// Creates the file or truncates an existing one.
		try (FileOutputStream out = new FileOutputStream(path)) {
			out.write(datos);
		}
	}
}
