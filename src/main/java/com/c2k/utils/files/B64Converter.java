/*
 * Converts between files, strings and Base64 text with the JDK's basic encoder and decoder.
 * encodeFile and encode produce Base64 from a file's bytes or a string's UTF-8 bytes. decodeFile
 * turns Base64 back into a UTF-8 string. The two decodeandSavetoFile overloads decode the text and
 * write the bytes into a folder, creating the folder if it does not exist. Before anything is
 * written, comprobarUbicacion checks that the target's canonical path lies inside that folder.
 */
package com.c2k.utils.files;

import com.c2k.utils.exceptions.FilesException;
import com.c2k.utils.util.C2KUtilConstantes;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

public class B64Converter
{

	public B64Converter()
	{

	}

	public String encodeFile(File archivo) throws FilesException
	{
		String archivob64 = "";
		byte[] bytes;
		try
		{
			// The existence check comes before reading, so a missing file reports its absolute
			// path instead of surfacing as a NoSuchFileException.
			if (!archivo.exists())
			{
				throw new FilesException("El archivo " + archivo.getAbsolutePath() + " no existe");
			}
			bytes = Files.readAllBytes(archivo.toPath());
			archivob64 = Base64.getEncoder().encodeToString(bytes);
		}
		catch (IOException io)
		{
			throw new FilesException(io);
		}
		return archivob64;
	}

	public String encode(String contenido) throws FilesException
	{
		String contenidob64 = "";
		byte[] bytes;
		try
		{
			// A null contenido throws here, and the NullPointerException is wrapped in a
			// FilesException below.
			bytes = contenido.getBytes(StandardCharsets.UTF_8);
			contenidob64 = Base64.getEncoder().encodeToString(bytes);
		}
		catch (NullPointerException io)
		{
			throw new FilesException(io);
		}
		return contenidob64;
	}

	public String decodeFile(String archivob64) throws FilesException
	{
		String archivo = "";
		InputStream in = null;
		try
		{

			if (archivob64 == null || archivob64.isEmpty())
			{
				throw new FilesException("No hay un archivo para decodificar");
			}

			// The basic decoder rejects characters outside the Base64 alphabet, line breaks
			// included, with an IllegalArgumentException that this method does not catch.
			byte[] bytes = Base64.getDecoder().decode(archivob64);

			in = new ByteArrayInputStream(bytes);

			// For a ByteArrayInputStream, available() is the whole remaining byte count, so one
			// read fills the buffer. For example, "aGk=" yields the two bytes of "hi".
			int arr = in.available();

			byte[] info = new byte[arr];
			in.read(info, 0, arr);
			archivo = new String(info, "UTF-8");
		}
		catch (IOException io)
		{
			io.printStackTrace();
		}
		finally
		{
			try
			{
				if (in != null)
				{
					in.close();
				}
			}
			catch (IOException io)
			{
				io.printStackTrace();
			}
		}
		return archivo;
	}

	public File decodeandSavetoFile(String archivob64, String nombre_archivo) throws FilesException
	{
		// The name is appended directly to DEFAULT_CREATION_PATH, so that constant must end in a
		// separator. Otherwise "/data" plus "a.xml" gives "/dataa.xml", which lies outside "/data"
		// and makes comprobarUbicacion throw.
		File archivo = new File(C2KUtilConstantes.DEFAULT_CREATION_PATH + nombre_archivo);
		File carpeta;
		byte[] bytes;

		try
		{

			if (archivob64 == null || archivob64.isEmpty())
			{
				throw new FilesException("No hay un archivo");
			}

			carpeta = new File(C2KUtilConstantes.DEFAULT_CREATION_PATH);
			// The check runs before mkdirs and before any write, so a name that escapes the
			// folder, such as "../x.pdf", creates nothing.
			comprobarUbicacion(carpeta, archivo);

			if (!carpeta.exists())
			{
				carpeta.mkdirs();
			}

			bytes = Base64.getDecoder().decode(archivob64);

			OutputStream out = new FileOutputStream(archivo);
			out.write(bytes);
			out.flush();

			out.close();
		}
		catch (FilesException io)
		{
			// A FilesException is rethrown unchanged rather than being wrapped again by the
			// catch-all below.
			throw io;
		}
		catch (Exception io)
		{
			// This wraps an IllegalArgumentException from bad Base64 and an IOException from the
			// canonical-path check or from the write.
			throw new FilesException(io);
		}
		return archivo;

	}

	public File decodeandSavetoFile(String archivob64, String ruta, String nombre_archivo) throws FilesException
	{

		// A null ruta falls back to the default folder. Both kinds of slash become the platform
		// separator, and one separator is appended if missing, so "out/xml" becomes "out/xml/" on
		// Unix.
		ruta = ruta == null ? C2KUtilConstantes.DEFAULT_CREATION_PATH : ruta;
		ruta = ruta.replace("/", File.separator);
		ruta = ruta.replace("\\", File.separator);
		ruta = !(ruta.endsWith("\\") || ruta.endsWith("/")) ? ruta + File.separator : ruta;

		File archivo = new File(ruta + nombre_archivo);

		File carpeta;
		byte[] bytes;

		try
		{

			if (archivob64 == null || archivob64.isEmpty())
			{
				throw new FilesException("No hay un archivo");
			}

			if (ruta != null && !ruta.isEmpty())
			{
				carpeta = new File(ruta);
				comprobarUbicacion(carpeta, archivo);

				if (!carpeta.exists())
				{
					carpeta.mkdirs();
				}

				bytes = Base64.getDecoder().decode(archivob64);

				OutputStream out = new FileOutputStream(archivo);
				out.write(bytes);
				out.flush();

				out.close();
			}

		}
		catch (FilesException io)
		{
			throw io;
		}
		catch (Exception io)
		{
			throw new FilesException(io);
		}
		return archivo;

	}

	private static void comprobarUbicacion(File carpeta, File archivo) throws IOException, FilesException
	{
		// Canonical paths resolve ".." and symbolic links. Path.startsWith compares whole name
		// elements, so "/data/x" counts as inside "/data" but "/database/x" does not.
		File base = carpeta.getCanonicalFile();
		File destino = archivo.getCanonicalFile();
		if (!destino.toPath().startsWith(base.toPath()))
		{
			throw new FilesException("El archivo " + archivo.getPath() + " queda fuera de la carpeta " + base.getPath());
		}
	}

}
