/*
 * Unpacks .tar, gzip-wrapped tar (any "gz" extension) and .zip archives into a directory, and
 * packs files or a folder tree into a new .zip. The public methods normalise the target directory
 * with getPath and create it when it is missing. They then stream entries through a fixed byte
 * buffer. Every extracted name passes through archivoDestino, which rejects names that resolve
 * outside the target. Packing walks folders recursively and names each entry by stripping a prefix
 * from the file's absolute path, and failures are logged and rethrown as FilesException.
 */
package com.c2k.utils.files;

import com.c2k.utils.exceptions.FilesException;
import com.c2k.utils.util.C2KUtilConstantes;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.apache.commons.compress.archivers.tar.TarArchiveEntry;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;
import org.apache.commons.io.FilenameUtils;

public class Zip implements Serializable
{
	private static final long serialVersionUID = 1L;

	public Zip() 
	{
		
	}
	
	/**
	 * The extension is upper-cased, so "a.Zip" and "a.ZIP" both take the ZIP branch, and "GZ" is
	 * always read as a tar inside gzip. Every failure inside the try, including the default
	 * branch's throw, reaches the caller as the one generic FilesException message.
	 */
	public void descomprimirFile(File archivo, String pathtounzip) throws FilesException
	{
		String extension = FilenameUtils.getExtension(archivo.getName()).toUpperCase();
		
		pathtounzip = getPath(pathtounzip);
			
		try 
		{
			switch (extension) 
			{
				case "TAR" : 
				{
					descomprimirTAR(archivo, pathtounzip);
					break;
				}
				
				case "ZIP" : 
				{
					descomprimirZIP(archivo, pathtounzip);
					break;
				}
					
				case "GZ" : 
				{
					descomprimirTarGZ(archivo, pathtounzip);
					break;
				}
	
				default:
					throw new FilesException(extension + " - TIPO DE ARCHIVO NO IMPLEMENTADO");
			}
		}
		catch (Exception e) 
		{
			System.err.println(e.toString());
			throw new FilesException("OCURRIO UN ERROR AL DESCOMPRIMIR EL ARCHIVO");
		}
		
	}
	
	/**
	 * getFileExtension runs before the try, so asking for TAR or RAR throws before any file is
	 * created. Each listed file is stored relative to its own parent: /data/in/a.txt becomes entry
	 * "/a.txt", and a folder /data/in contributes "/in/..." entries. A bare relative name has no
	 * parent, so getParentFile returns null and the call fails.
	 */
	public File comprimirFile(List<File> archivos, String pathtozip, String filename, C2KUtilConstantes.FILE_EXTENSIONS extension) throws FilesException
	{
		String ext = getFileExtension(extension);
		
		pathtozip = getPath(pathtozip);
		
		File zip = new File(pathtozip, filename + ext);
		
		try 
		{
			File carpeta = new File(pathtozip);
			
			if(!carpeta.exists())
				carpeta.mkdirs();
			
			ZipOutputStream zout = new ZipOutputStream(new FileOutputStream(zip));
			
			// Level -1 is the Deflater default compression level.
			zout.setLevel(-1);
			zout.setMethod(ZipOutputStream.DEFLATED);
			
			for (File f : archivos) 
			{
				agregarArchivoaZip(zout, f, f.getParentFile().getAbsolutePath());
			}
			
			zout.close();
		}catch(Exception io){
			io.printStackTrace();
			throw new FilesException(io);
		}
		
		return zip;
	}
	
	/**
	 * For a folder such as /data/in, the folder's own name becomes the top level, so
	 * /data/in/sub/b.txt is stored as "/in/sub/b.txt".
	 */
	public File comprimirFile(File carpeta, String pathtozip, String filename, C2KUtilConstantes.FILE_EXTENSIONS extension) throws FilesException
	{
		String ext = getFileExtension(extension);
		
		pathtozip = getPath(pathtozip);
		
		File zip = new File(pathtozip, filename + ext);
		
		try 
		{
			File outcarpeta = new File(pathtozip);
			
			if(!outcarpeta.exists())
				outcarpeta.mkdirs();
			
			ZipOutputStream zout = new ZipOutputStream(new FileOutputStream(zip));
			
			zout.setLevel(-1);
			zout.setMethod(ZipOutputStream.DEFLATED);
			
			agregarArchivoaZip(zout, carpeta,carpeta.getParentFile().getAbsolutePath());
			
			zout.close();
		}catch(Exception io){
			io.printStackTrace();
			throw new FilesException(io);
		}
		
		return zip;
	}
	
	
	/**
	 * Files that already exist at the destination are skipped, not overwritten. Parents of a file
	 * entry are not created here, so an earlier directory entry or an existing folder must provide
	 * them. Otherwise createNewFile throws and the whole extraction stops.
	 */
	private void descomprimirTarGZ(File archivo, String pathtounzip) throws FilesException
	{
		try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(archivo)))
		{
			
			GzipCompressorInputStream gzip = new GzipCompressorInputStream(in);
			
			TarArchiveInputStream tais = new TarArchiveInputStream(gzip);
			
			File carpeta = new File(pathtounzip);
			
			if(!carpeta.exists())
				carpeta.mkdirs();
			
			TarArchiveEntry entry;
			
			while((entry = tais.getNextTarEntry()) != null) 
			{
				System.out.println("ENTRY: " + entry.getName());
				
				File destfile = archivoDestino(carpeta, entry.getName());
				
				if(entry.isDirectory())
				{
					destfile.mkdirs();
				}
				else if(!destfile.exists())
				{
					destfile.createNewFile();
					
					BufferedOutputStream buff = new BufferedOutputStream(new FileOutputStream(destfile));

					byte[] bt = new byte[1024];
								
					int cont;
								
					// The tar stream returns -1 at the end of the current entry, so this loop
					// copies exactly one entry's bytes.
					while((cont = tais.read(bt)) != -1)
						buff.write(bt, 0, cont);
								
					buff.close();
				}
			}
					
			System.out.println("DESCOMPRESION EXITOSA DEL ARCHIVO TAR");
			
		} catch (Exception e) 
		{
			System.err.println("ERROR AL DESCOMPRIMIR EL ARCHIVO TAR.GZ");
			System.err.println(e.toString());
			
			throw new FilesException(e);
		}
	}
	
	/**
	 * Same extraction and skip-existing rule as descomprimirTarGZ, without the gzip layer.
	 */
	private void descomprimirTAR(File archivo, String pathtounzip) throws FilesException
	{
		try (InputStream in = new FileInputStream(archivo))
		{
			BufferedInputStream bff = new BufferedInputStream(in);
			TarArchiveInputStream tarinput = new TarArchiveInputStream(bff);
			
			File carpeta = new File(pathtounzip);
			
			if(!carpeta.exists())
				carpeta.mkdirs();
			
			TarArchiveEntry entry;
			
			while((entry = tarinput.getNextTarEntry()) != null) 
			{
				System.out.println("ENTRY: " + entry.getName());
				
				File destfile = archivoDestino(carpeta, entry.getName());
				
				if(entry.isDirectory())
				{
					destfile.mkdirs();
				}
				else if(!destfile.exists())
				{
					destfile.createNewFile();
					
					BufferedOutputStream buff = new BufferedOutputStream(new FileOutputStream(destfile));

					byte[] bt = new byte[1024];
								
					int cont;
								
					while((cont = tarinput.read(bt)) != -1)
						buff.write(bt, 0, cont);
								
					buff.close();
				}
			}
					
			System.out.println("DESCOMPRESION EXITOSA DEL ARCHIVO TAR");
			
		} catch (Exception e) 
		{
			System.err.println("ERROR AL DESCOMPRIMIR EL ARCHIVO TAR");
			System.err.println(e.toString());
			
			throw new FilesException(e);
		}
	}
	
	/**
	 * Unlike the tar readers, this overwrites existing files and creates each file's parent
	 * folders, so archives without directory entries still extract. getPath leaves the already
	 * normalised path unchanged.
	 */
	private void descomprimirZIP(File archivo, String pathtounzip) throws FilesException
	{	
		pathtounzip = getPath(pathtounzip);
		
		try 
		{	
			File carpeta = new File(pathtounzip);
			if(!carpeta.exists())
				carpeta.mkdirs();
			
			InputStream in = null;
			byte[] buffer = new byte[1024];
			
			in = new FileInputStream(archivo);
			ZipInputStream zin = new ZipInputStream(in);
			ZipEntry ze = zin.getNextEntry();
			while(ze != null) 
			{
				String filename = ze.getName();
				File file = archivoDestino(carpeta, filename);
				if(!ze.isDirectory()) 
				{
					System.out.println("DESCOMPRIMIENDO ARCHIVO EN ->" + file.getAbsolutePath() + "<-");
					file.getParentFile().mkdirs();
					
			        OutputStream out = new FileOutputStream(file);
			        int len;
			        
			        while((len = zin.read(buffer)) > 0) 
			        {
			           out.write(buffer, 0, len);
			        }
			        
			        out.close();
				}
				else 
				{
					System.out.println("Creando Directorio ->" + ze.getName());
					file.mkdirs();
				}
				
				zin.closeEntry();
				ze = zin.getNextEntry();
			}
			zin.closeEntry();
	        zin.close();
	        in.close();
			
		} catch (Exception e) 
		{
			e.printStackTrace();
			System.err.println(e.getMessage());
			throw new FilesException(e);
		}
		
	}
	
	
	/**
	 * Only ZIP passes. TAR, RAR and any constant not listed here, which leaves ext empty, are
	 * rejected with FilesException.
	 */
	private String getFileExtension(C2KUtilConstantes.FILE_EXTENSIONS extension) throws FilesException
	{
		String ext = "";
		
		switch (extension) 
		{
			case ZIP:
				ext = ".zip";
				break;
			
			case TAR:
				ext = ".tar";
				break;
				
			case RAR:
				ext = ".rar";
				break;
		}
		
		// Solo se sabe escribir ZIP: un .tar o .rar con contenido ZIP no se podria descomprimir
		if(!ext.equals(".zip"))
			throw new FilesException(extension + " - TIPO DE ARCHIVO NO IMPLEMENTADO");
		
		return ext;
	}
	
	
	/**
	 * With carpeta /tmp/out, "a/b.txt" passes, while "../x" canonicalises to /tmp/x and throws.
	 * The added separator stops /tmp/outside from matching /tmp/out. Canonicalising can throw
	 * IOException.
	 */
	private File archivoDestino(File carpeta, String nombre) throws IOException, FilesException
	{
		File destino = new File(carpeta.getAbsolutePath(), nombre);
		String base = carpeta.getCanonicalPath();
		String ruta = destino.getCanonicalPath();
		
		if(!ruta.equals(base) && !ruta.startsWith(base + File.separator))
			throw new FilesException("ENTRADA FUERA DEL DIRECTORIO DESTINO: " + nombre);
		
		return destino;
	}
	
	/**
	 * A trailing '/' or '\' is kept and anything else gets the platform separator, so "out"
	 * becomes "out/" on Unix.
	 */
	private String getPath(String pathtosomething) throws FilesException
	{
		String path = "";
		
		if(pathtosomething != null && !pathtosomething.isEmpty())
		{
			path = 	((pathtosomething.charAt(pathtosomething.length() - 1)) == '/' || (pathtosomething.charAt(pathtosomething.length() - 1)) == '\\') ? 
					pathtosomething : 
					pathtosomething + File.separatorChar;
		} else 
			throw new FilesException("Debe ingresar un directorio para comprimir/descomprimir el archivo");
		
		return path;
	}
	
	
	/**
	 * Only regular files become entries, so empty folders leave no trace, and entries that are
	 * neither file nor folder are skipped.
	 */
	private void agregarArchivoaZip(ZipOutputStream zout, File src, String replace) 
	{
		if(src.isDirectory()) 
		{
			File[] archivos = src.listFiles();
			
			for(File arch : archivos)
			{
				if(arch.isDirectory())
					agregarArchivoaZip(zout, arch, replace);
				else
				{
					if(arch.isFile())
					{
						escribirenZIP(zout, arch, replace);
					}
				}
			}
		} else
		{
			if(src.isFile())
			{
				escribirenZIP(zout, src, replace);
			}
		}
		
	}
	
	private void escribirenZIP(ZipOutputStream zout, File file, String replace) 
	{
		try 
		{
			// replace removes every occurrence of the prefix, not only the leading one. The name
			// keeps its leading separator, for example "/a.txt", and uses the platform separator.
			String archpath = file.getAbsolutePath().replace(replace, "");
			
			System.out.println("Agregando archivo ->" + archpath);
			
			byte[] buffer = new byte[2048];
			
			InputStream fs = new FileInputStream(file);
			
			zout.putNextEntry(new ZipEntry(archpath));
			
			int length;
			
			while((length = fs.read(buffer)) > 0) 
			{
				zout.write(buffer, 0, length);
			}
			
			zout.closeEntry();
			
			fs.close();
			
		} catch (Exception e) 
		{
			e.printStackTrace();
			// The unchecked wrapper passes through the recursive walk, and comprimirFile's catch
			// turns it into a FilesException.
			throw new RuntimeException(e);
		}
	}
}
