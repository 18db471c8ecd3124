/*
 * Holds scratch drivers for the task runner and the RFC blacklist check, and main currently runs
 * only the company-registration request. The blacklist flow works in stages. sendListaNegra builds
 * three RFC requests and returns the reply from BlackListClient. XMLListaNegra wraps that reply in
 * a PresentacionListaNegra and marshals it with JAXB. HTMLlistaNegra then transforms the XML
 * through an XSLT file in generarHTML and reparses the result in inyectarBootstrap. getHeaders and
 * getDetails build detached table-row elements for a DOM document. escribeFileHTML rewrites a file
 * as a single line.
 */
package pruebas;

import clients.BlackListClient;

import com.c2k.core.SingletonTareas;
import com.c2k.transformaciones.PresentacionListaNegra;
import com.c2k.utils.exceptions.FilesException;
import com.c2k.utils.files.B64Converter;
import com.c2k.utils.files.XMLParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talrerel.CTConstantes;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import pojos.PEmpresa;
import pojos.PInfo;
import pojos.listanegra.ListaNegra69B;
import pojos.listanegra.RequestLN69B;
import pojos.listanegra.Request_dLN69B;

public class Main {

	
	/**
	 * Any other driver runs only if it is called here in place of pruebaRegUsoEmpresa.
	 */
	public static void main(String[] args) {
		
		try {
			pruebaRegUsoEmpresa();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		
		
	}

	
	public static void replaceTest() {
		
		
		String a = "http://localhost:8080/timbradoQuadrum/TimbrarCfdi32";
		String b = "";
		
		b = a.replace("http", "https").replace("8080", "8443");
		
		
		System.out.println(a);
		System.out.println(b);
		
		
	}
	
	
	
	public static void B64Test(String contenido) throws FilesException {
		
	
		B64Converter conv = new B64Converter();
		
		System.out.println(conv.encode(contenido));
			
		
		
		
		
	}
	
	
	
	public static void  generarXMLListanegra() {
		
		
		// Each call makes a fresh network request through sendListaNegra.
		ListaNegra69B neg = sendListaNegra();
		String xml = XMLListaNegra(neg);
		
		System.out.println(xml);
		
		
		
		
	}
	

	public static void generarHTMLListaNegra() throws FilesException {
		
	
		ListaNegra69B neg = sendListaNegra();
		
		// Despite the method name, no HTML is produced; this prints the reply object's toString.
		System.out.println(neg.toString());
		
	}
	
	
	public static void pruebaEstadistico() {
		
		
		try {
		
			
			String disp = "39090-12057";
			
			
			PInfo info = new PInfo();
			info.setFUNCIONALIDAD("Solicitud de descarga masiva de Metadatos");
			info.setNUMERO_DISPOSITIVO(disp);
			info.setSISTEMA("DD");
			info.setSUBMODULO("Descarga masiva de Metadatos");
			info.setVERSION("5.4");
			info.setMODULO("Descarga Masiva SAT");
			
			
			// The PInfo is sent with the ESTADISTICO request kind. Failures are printed, not
			// rethrown.
			SingletonTareas.getUnicaInstancia().run(info, CTConstantes.SOLICITUDES_SOCKET.ESTADISTICO, true);
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}
	
	
	
	
	
	public static void pruebaRegUsoEmpresa() {
		
		
		try {
			
			PEmpresa pemp = new PEmpresa();
			pemp.setNOMBRE("Mario Gómez Ruiz");
			pemp.setRFC("GORM800101AB1");
			pemp.setSERIE("170911-210565");
			
			
			// run returns the response as a string, which is printed as is.
			String resp = SingletonTareas.getUnicaInstancia().run(pemp, CTConstantes.SOLICITUDES_SOCKET.REG_EMPRESAS, true);
			
			System.out.println("RESPUESTA DEL REGISTRO: ");
			System.out.println(resp);
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
	}
	
	
	
	
	
	public static void consultaListaNegra() {
		

		ListaNegra69B neg = sendListaNegra();

		Gson gson = new GsonBuilder().create();
		
		String json;
		
		
		// Both this line and the "RESPUESTA" line serialize the same object returned by
		// sendListaNegra, so they print identical JSON.
		json = gson.toJson(neg);
		
		System.out.println("ENVIO -> " + json + "<-");
		
		json = gson.toJson(neg);
		
		System.out.println("RESPUESTA -> " + json + "<-");
		
		System.out.println("---------------------------------------------- RESULTADOS --------------------------------------------");
		
		
		for (RequestLN69B re : neg.getListaNegra()) {
			System.out.println(re.toString());
		}
		
		
		System.out.println("-------------------------------------------------------------------------------------------------------");
		
		
		
	}

	
	
	
	/**
	 * Builds three RFC requests and passes them to verificarRFCs. The local variable is
	 * reassigned, so the caller gets whatever object the client returns, not the one built here.
	 */
	private static ListaNegra69B sendListaNegra() {
		
		ListaNegra69B n = new ListaNegra69B();
		
		final String host = "bl.example";
		final int puerto = 8080;
		
		
		
		List<RequestLN69B> req = new ArrayList<RequestLN69B>();
		RequestLN69B a = new RequestLN69B();
		a.setRfc("IPT9911162CA");
		req.add(a);
		
		a = new RequestLN69B();
		a.setRfc("AAA010101AAA");
		req.add(a);
		
		a = new RequestLN69B();
		a.setRfc("GORM800101AB1");
		req.add(a);
		
		
		n.setListaNegra(req);
		
		
		BlackListClient bl = new BlackListClient(host, puerto);
		
		n = bl.verificarRFCs(n);
		
		return n;
		
		
		
	}
	
	
	
	
	
	
	/**
	 * The template path is resolved against the working directory. "/" is then swapped for
	 * File.separator, so on Windows a path like
	 * C:\app\C2kTareas_lib/Plantillas/PresentacionListaNegra.xslt ends up with backslashes only.
	 * The template only decides whether the call proceeds: the returned XML comes from JAXB
	 * marshalling.
	 */
	private static String XMLListaNegra(ListaNegra69B ln){
		
		
		String xml = "";
		String plantilla = "PresentacionListaNegra.xslt";
		
		File f = null;
		File directory = new File("C2kTareas_lib");
		String url = directory.getAbsolutePath() + "/Plantillas/" + plantilla;
		url = url.replace("/", File.separator);
		f = new File(url);
	
		
	      
		if(f.exists()){
			
			//Validamos el objeto en el que se pasará como parámetro al XSLT.
			
			PresentacionListaNegra p = new PresentacionListaNegra();
			p.init(ln);
			
			//Una vez generado el objeto, lo convertimos en XML
			xml = getXMLPresentacion(p);
			
			
		} else {
			// A missing template raises an unchecked exception, which propagates to the caller.
			throw new IllegalArgumentException("La plantilla " + f.getAbsolutePath() + " no existe en la ruta especificada.");
		}
		
		
		return xml;
		
	}
	
	
	
	/**
	 * Pipeline order: blacklist to XML, XML through the XSLT file to HTML, then the HTML is
	 * reparsed in inyectarBootstrap. Each stage consumes the previous stage's string.
	 */
	private static String HTMLlistaNegra(ListaNegra69B ln, File plantilla) throws FilesException {
		
		String html = "";
		
		
		/* Recibir la plantilla. Pasar el list negra a XML y conformar la plantilla
		 * 
		 * 
		 */
		
		
		//Obtener el XML de la lista negra
		String xml = XMLListaNegra(ln);
		
		// getXMLPresentacion returns an empty string when marshalling fails, so this check turns
		// that silent failure into an exception.
		if(xml == null || xml.isEmpty()) {
			throw new IllegalArgumentException("No fue posible generar la presentación de lista negra. Hubo un problema al tratar la información.");
		}
		
		
		html = generarHTML(xml, plantilla);
		
		html = inyectarBootstrap(html);
		
		return html;
	}
	
	
	private static String getXMLPresentacion(PresentacionListaNegra p) {
		
		String xml = "";
		
		JAXBContext jaxbContext;
		try {
			// A new JAXB context is built on every call. JAXB_FORMATTED_OUTPUT makes the XML
			// indented. On a JAXBException the trace is printed and the initial empty string is
			// returned.
			jaxbContext = JAXBContext.newInstance(PresentacionListaNegra.class);
			Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
			jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			
			StringWriter sw = new StringWriter();
			jaxbMarshaller.marshal(p, sw);
			
			xml = sw.toString();
			
		} catch (JAXBException e) {
			e.printStackTrace();
		}
		
		
		
		
		return xml;
		
	}
	
	
	
	/**
	 * The HTML is parsed as XML, so it must be well formed. The document's first child is cast to
	 * Element, and any failure is caught, so the input string comes back unchanged. Otherwise the
	 * reparsed document is serialized and returned.
	 */
	private static String inyectarBootstrap(String html) {
		
		try {
			
			XMLParser parser = new XMLParser();
			
			File directory = new File("C2kTareas_lib");
			String url = directory.getAbsolutePath() + "/Plantillas/ListaNegra/bootstrap.css";
			// This converts separators to forward slashes, the reverse of the conversion in
			// XMLListaNegra.
			url = url.replace(File.separator, "/");
		
			
			Document doc = parser.StringtoDOM(html);
			
			Element h = (Element) doc.getFirstChild();
			
			
			
			
			System.out.println("Contenido ->" + h.getTextContent() + "<-");
			
			
			
			 html = parser.DOMtoString(doc, true, false);
			 
			 
			 System.out.println(html);
			 
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		
		return html;
	}
	
	
	
	
	
	
	/**
	 * The XSLT is compiled from the template file on every call, and the output is indented. The
	 * XML string is encoded to UTF-8 bytes before parsing. Any failure, such as a bad template or
	 * malformed XML, is printed and an empty string is returned.
	 */
	private static String generarHTML(String xml, File plantilla) {
		
		
		String html = "";// regresaremos el archivo genérico
		
			  
	
		try {
		
			
			// Usar un Transformer para el procesamiento
	        TransformerFactory fac = TransformerFactory.newInstance();
	        Source xslt = new StreamSource(plantilla);
	        Transformer transformer = fac.newTransformer(xslt);
	        //Indicamos que indentaremos el resultado
	        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
	        
	        //Usamos un StreamSource para XML almacenado en un String
	        
	        //Preparar la salida
	        /** Se puede usar un StreamResult para transformarlo a un stream
	         * porque se usará un StringWriter como salida, se crea un  {@link StreamResult}.
	         * Cuando la transformación concluye, se puede obtener el String en el stream
	         * llamando a su método toString().
	         */
	        StringWriter writer = new StringWriter();
	        
	        //Insertamos los datos.
	        transformer.transform(new StreamSource(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))), new StreamResult(writer));
	        html = writer.toString();
	        
	     
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return html;
				
		
	}
		
	
	
	
	

	
/**
 * Builds the heading row for one RFC with three cells: the RFC, the name spanning 3 columns, and
 * the update date. That makes 1 + 3 + 1 = 5 columns, the same width as the five-cell rows from
 * getDetails.
 */
private static Element getHeaders(RequestLN69B rfc, Document doc) {
		
	
		Element tr = doc.createElement("tr");
		tr.setAttribute("class", "titulos");
				
		for(int i = 0; i<= 2;i++) {
			Element td = doc.createElement("td");
			
			switch(i) {
			
			case 0:{ //rfc
				
				//Agregar RFC
				td.appendChild(doc.createTextNode(rfc.getRfc()));
				break;
			}
			
			case 1:{ //nombre
				
				//Agregar Nombre
				td.appendChild(doc.createTextNode(rfc.getNomb_Contribuyente()));
				td.setAttribute("colspan", "3");
				break;
			}
			
			case 2:{ //fecha
				//Agregar Fecha verificacion
				td.appendChild(doc.createTextNode(rfc.getDateActualizacion()));
				break;
			}
			}//end switch
			
			tr.appendChild(td);
		}//end for
		
		
		return tr;
	
	}
	
	
	
	
	/**
	 * The first element is a fixed title row. After it comes one row per detail, each with five
	 * cells in the same order as the titles. An empty list yields just the title row. The rows are
	 * created by doc but not attached, so the caller must append them.
	 */
	private static List<Element> getDetails(List<Request_dLN69B> lista_detalles, Document doc) {
	
		List<Element> detalles = new LinkedList<Element>();
		
		
		//Agregar cabeceras de detalles
		Element tr = doc.createElement("tr");
		tr.setAttribute("class", "titulo1");
		
		Element td = doc.createElement("td");
		//Agregar estado
		td.appendChild(doc.createTextNode("Estado"));//1
		tr.appendChild(td);
		
		td = doc.createElement("td");
		//Agregar Fecha SAT
		td.appendChild(doc.createTextNode("Fecha SAT"));//2
		tr.appendChild(td);
		
		td = doc.createElement("td");
		//Agregar Fecha DOF
		td.appendChild(doc.createTextNode("Fecha DOF"));//3
		tr.appendChild(td);
		
		td = doc.createElement("td");
		//Agregar Publicación SAT
		td.appendChild(doc.createTextNode("Fecha publicación SAT"));//4
		tr.appendChild(td);
		
	
		td = doc.createElement("td");
		//Agregar Fecha oficio global
		td.appendChild(doc.createTextNode("Fecha oficio global"));//5
		tr.appendChild(td);
		
		detalles.add(tr);
		
		
		for(Request_dLN69B det : lista_detalles) {
			
			 tr = doc.createElement("tr");
			 tr.setAttribute("class", "titulo2");
			
			 
			 td = doc.createElement("td");
			//Agregar estado
			td.appendChild(doc.createTextNode(det.getSitu_Contribuyente()));//1
			tr.appendChild(td);
			
			td = doc.createElement("td");
			//Agregar Fecha SAT
			td.appendChild(doc.createTextNode(det.getDateImportacion()));//2
			tr.appendChild(td);
			
			td = doc.createElement("td");
			//Agregar Fecha DOF
			td.appendChild(doc.createTextNode(det.getPubli_DOF()));//3
			tr.appendChild(td);
			
			td = doc.createElement("td");
			//Agregar Publicación SAT
			td.appendChild(doc.createTextNode(det.getPubli_pag_SAT()));//4
			tr.appendChild(td);
			
		
			td = doc.createElement("td");
			//Agregar Fecha oficio global
			td.appendChild(doc.createTextNode(det.getNo_fech_oficio_global()));//5
			tr.appendChild(td);
			
			detalles.add(tr);
			
	
		}//end for
		
		
		return detalles;
		
	}
	
	
	
	
	/**
	 * Lines are joined without separators, so the file is rewritten as a single line. Reading uses
	 * the default charset and so does getBytes. If reading fails, the error is printed and the
	 * file is still overwritten with whatever was read, possibly nothing.
	 */
	private static void escribeFileHTML(File archivo) {
		
		
		// Prueba: lee el archivo en una sola línea y lo vuelve a escribir con el charset por defecto
		OutputStream os = null;
		
		// Leer archivo
        String contenido = "";
        try {
          try(FileReader reader = new FileReader(archivo);
                        BufferedReader br = new BufferedReader(reader)) {

                String line;
                while ((line = br.readLine()) != null) {
                    contenido += line;
                }
                
                
            }
        } catch (IOException e) {
            System.err.format("IOException: %s%n", e);
        }
        
        
		try {
			// FileOutputStream truncates the file before writing.
			os = new FileOutputStream(archivo);
				byte[] contentInBytes = contenido.getBytes();
			    
				os.write(contentInBytes, 0, contentInBytes.length);
			
		} catch (IOException e) {
			e.printStackTrace(); 
		} finally {
		    try {
		        if (os != null) {
		            os.close();
		        }
		    } catch (IOException e) {
		        e.printStackTrace();
		    }
		}
		
		
	}
	
	
	
}
