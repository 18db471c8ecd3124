/*
 * Writes a string to a file, replacing any existing content; try-with-resources closes both
 * writers even when the write fails.
 */
package com.c2k.utils.files;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FWriter
{

	public FWriter()
	{

	}

	public void escribirFile(File archivo, String contenido) throws IOException
	{
		try (FileWriter fw = new FileWriter(archivo);
				BufferedWriter bw = new BufferedWriter(fw);)
		{
			bw.write(contenido);
		}
	}

}
