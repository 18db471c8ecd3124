// Stand-in: servidor simulado para pruebas y corridas locales; no es parte de C2kTareas.
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.w3c.dom.Element;

/**
 * <p>STAND-IN (no es parte del programa): servicio AdminC2K de Control 2000. quitarDeLaLista (la descarga de la
 * actualizacion; rutaBD trae la version actual del cliente) comprime la carpeta de la version liberada (propiedad
 * stubs.release; su nombre es la version) y contesta "&lt;zip en base64&gt;-&lt;version&gt;", o solo la version si el
 * cliente ya la tiene.</p>
 */
public class AdminC2KSimulado extends ServicioSoap {

	@Override
	protected String atiende(String operacion, Element peticion) throws Exception {
		if (!operacion.equals("quitarDeLaLista"))
			throw new IllegalArgumentException("Operacion desconocida " + operacion);
		String carpeta = System.getProperty("stubs.release");
		if (carpeta == null || !new File(carpeta).isDirectory())
			return "Error: no hay version liberada";
		Path raiz = new File(carpeta).toPath();
		String version = raiz.getFileName().toString();
		if (version.equals(texto(peticion, "rutaBD")))
			return version;
		ByteArrayOutputStream zip = new ByteArrayOutputStream();
		try (ZipOutputStream salida = new ZipOutputStream(zip); Stream<Path> rutas = Files.walk(raiz)) {
			// las carpetas van antes que su contenido, como las espera Zip.descomprimirZIP
			for (Path ruta : rutas.skip(1).collect(Collectors.toList())) {
				String nombre = raiz.relativize(ruta).toString().replace(File.separatorChar, '/');
				salida.putNextEntry(new ZipEntry(Files.isDirectory(ruta) ? nombre + "/" : nombre));
				if (!Files.isDirectory(ruta))
					Files.copy(ruta, salida);
				salida.closeEntry();
			}
		}
		return Base64.getEncoder().encodeToString(zip.toByteArray()) + "-" + version;
	}
}
