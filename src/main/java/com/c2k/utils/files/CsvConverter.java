/*
 * Writes rows of strings as a comma-separated file. escribeCSV uses DEFAULT_DOWNLOAD_PATH when no
 * folder is given and adds a .csv extension when the name lacks one. It then checks that the file
 * stays inside the folder, creates the folder if needed and appends every row through CsvWriter.
 * Any error, including an empty row list, is printed to standard error and rethrown as a
 * FilesException.
 */
package com.c2k.utils.files;

import com.c2k.utils.exceptions.FilesException;
import com.c2k.utils.util.C2KUtilConstantes;
import com.csvreader.CsvWriter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CsvConverter implements Serializable
{

	/**
	 * @throws FilesException
	 * 
	 */
	public void escribeCSV(ArrayList<List<String>> registros, String destinopath, String nombrefile)
			throws FilesException
	{

		try
		{
			destinopath = ((destinopath == null) || destinopath.isEmpty()) ? C2KUtilConstantes.DEFAULT_DOWNLOAD_PATH
					: destinopath;
			destinopath = (destinopath.charAt(destinopath.length() - 1) != '/'
					&& destinopath.charAt(destinopath.length() - 1) != '\\') ? destinopath + File.separatorChar
							: destinopath;
			if (!registros.isEmpty())
			{
				File carpeta = new File(destinopath);

				// A name containing ".csv" anywhere, such as "a.csv.bak", is kept as it is, while
				// "reporte" becomes "reporte.csv".
				nombrefile = (nombrefile.contains(".csv") | nombrefile.contains(".CSV")) ? nombrefile
						: nombrefile + ".csv";
				File outputfile = new File(carpeta.getAbsolutePath(), nombrefile);
				comprobarUbicacion(carpeta, outputfile);

				if (!carpeta.exists())
				{
					carpeta.mkdirs();
				}

				// The FileWriter opens in append mode, so rows written to an existing file follow
				// its current content instead of replacing it.
				CsvWriter csvt = new CsvWriter(new FileWriter(outputfile, true), ',');

				for (int i = 0; i < registros.size(); i++)
				{
					for (String val : registros.get(i))
					{
						csvt.write(val);
					}
					csvt.endRecord();
				}

				csvt.close();

			}
			else
			{
				// This exception is caught by the handler below and wrapped again, keeping its
				// message.
				throw new FilesException("NO EXISTE EL REPOSITORIO DE XML TEMPORALES");
			}

		}
		catch (Exception e)
		{

			System.err.println("OCURRIO UN ERROR AL ESCRIBIR EL CSV:");
			System.err.println(e.toString());
			throw new FilesException(e);
		}

	}

	private static void comprobarUbicacion(File carpeta, File archivo) throws IOException, FilesException
	{
		File base = carpeta.getCanonicalFile();
		File destino = archivo.getCanonicalFile();
		if (!destino.toPath().startsWith(base.toPath()))
		{
			throw new FilesException("El archivo " + archivo.getPath() + " queda fuera de la carpeta " + base.getPath());
		}
	}
}
