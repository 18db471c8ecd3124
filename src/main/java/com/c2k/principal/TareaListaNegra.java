/*
 * Checks a list of RFCs against a blacklist service and returns both a rendered report and the
 * active matches. ejecutaInterfaz validates the request and builds a ListaNegra69B from the
 * trimmed RFCs and the chosen situation options. It sends that through BlackListClient, renders
 * the returned list to HTML with JAXB and an XSLT template, and puts the HTML (or a file path to
 * it) and the RFC entries into the response. Any exception along that path stops the run and is
 * stored as the general error, so construyeIni is reached only on full success.
 */
package com.c2k.principal;

import clients.BlackListClient;

import com.c2k.core.BarraProgreso;
import com.c2k.data.DataGenerar;
import com.c2k.exceptiones.ArmaMsjException;
import com.c2k.interfaz.respuesta.RESPUESTA;
import com.c2k.transformaciones.PresentacionListaNegra;
import com.c2k.utils.exceptions.FilesException;
import com.c2k.utils.files.XMLParser;
import com.c2k.utils.log.Bitacora;
import com.talrerel.CTConstantes;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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

import pojos.listanegra.ListaNegra69B;
import pojos.listanegra.RequestLN69B;
import pojos.listanegra.Request_dLN69B;

public class TareaListaNegra extends ImplementsTarCom{
	private boolean imprimirTraza;
	private DataGenerar tarea;
	private RESPUESTA respuesta;	
	private static String nombreTarea;
	private BarraProgreso dialog;
	/**
	 * Blacklist service endpoint, fixed in the constructor.
	 */
	private String host;
	private int puerto;

	public TareaListaNegra(DataGenerar tarea, boolean imprimirTraza){
		this.imprimirTraza = imprimirTraza;
		this.tarea = tarea;
		this.respuesta = new RESPUESTA();
		TareaListaNegra.nombreTarea = "Lista Negra";
		this.dialog = null;
		this.host = "listas-servicio.example"; 
		this.puerto = 8080;
	}
	
	@Override
	public void validaInterfaz() throws Exception {
		// Both a system name and a non-empty RFC list are required; the system name later decides
		// whether the HTML is written to a file.
		if(tarea.getSistema() == null || tarea.getSistema().isEmpty())
			throw new IllegalArgumentException("No se detectó un sistema  válido en la solicitud de lista negra. Valor recibido: "+tarea.getSistema());
		if(tarea.getRfcslistanegra() == null || tarea.getRfcslistanegra().isEmpty())
			throw new IllegalArgumentException("No hay RFC´s que procesar.");
	}
	
	@Override
	public void ejecutaInterfaz() {
		try{
			Bitacora.escribeLog("[TareaListaNegra] -> Validando interfaz...");
			validaInterfaz();
			XMLParser xmlpar = new XMLParser();
			BlackListClient client = new BlackListClient(host, puerto);
			ListaNegra69B ln = new ListaNegra69B(); 
			ln.setSituaciones(tarea.getOpcionesconsultalistanegra());
			List<RequestLN69B> rfcs = setListaN() ; 
			ln.setListaNegra(rfcs);
			Bitacora.escribeLog("[TareaListaNegra] -> Verificando RFC´s...");
			// The value the client returns replaces ln, and only that returned list feeds the HTML
			// and the RFC entries.
			ln = client.verificarRFCs(ln);
			RESPUESTA.LISTANEGRA listatmp = new RESPUESTA.LISTANEGRA();
			String html = generaHTMLlistaNegra(ln);
			
			// Salvo para el sistema "dd", se guarda el HTML en archivo y se responde con su ruta
			if(!tarea.getSistema().equalsIgnoreCase("dd")) {
				// The file goes under CTConstantes.DEFAULT_HTML_PATH with base name listanegra and
				// extension html, and the response then carries its absolute path instead of the
				// markup.
				File archivoHtml = xmlpar.StringtoXMLFile(html, CTConstantes.DEFAULT_HTML_PATH, "listanegra", "html");
				html = archivoHtml.getAbsolutePath();
			}
			listatmp.setHtml(html);
			listatmp.setRFC(genRFCsRespuesta(ln));
			this.respuesta.setLISTANEGRA(listatmp);
			Bitacora.escribeLog("[TareaListaNegra] -> Regresando respuesta...");
			construyeIni();
		}catch(Exception e){
			Bitacora.escribeError(e.getMessage());
			this.respuesta.getGENERAL().setERROR( new ArmaMsjException().armaMsjError(
					0, 
					e.getMessage(),
					nombreTarea+" Exception -> "+e.toString()));
		}
	}
	
	/**
	 * Builds one response entry for each RFC the service marked active and drops inactive ones.
	 * Date and situation come only from the first detail, and both stay null when there are no
	 * details. The date must be in yyyy-MM-dd form, or the ParseException ends the whole task
	 * through ejecutaInterfaz's catch. A null list gives an empty result.
	 */
	private List<RESPUESTA.LISTANEGRA.RFC> genRFCsRespuesta(ListaNegra69B ln)throws ParseException {
		List<RESPUESTA.LISTANEGRA.RFC> rfcs = new ArrayList<RESPUESTA.LISTANEGRA.RFC>();
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		if(ln != null && ln.getListaNegra() != null) {
			for (RequestLN69B req : ln.getListaNegra()) {
				if(req.isActivo()) {
					RESPUESTA.LISTANEGRA.RFC rfc = new RESPUESTA.LISTANEGRA.RFC();
					Date fechasat = req.getDetalles().isEmpty()? null: df.parse(((Request_dLN69B) req.getDetalles().get(0)).getPubli_pag_SAT());
					String situacion = req.getDetalles().isEmpty()?null:((Request_dLN69B) req.getDetalles().get(0)).getSitu_Contribuyente();
					rfc.setFechaSat(fechasat);
					rfc.setRfc(req.getRfc());
					rfc.setSituacion(situacion);
					rfcs.add(rfc);
				}
			}
			return rfcs;
		}
		return rfcs;
	}
	
	private String generaHTMLlistaNegra(ListaNegra69B ln) throws FilesException {
		String html = "";
		// The template is looked up relative to the working directory, and slashes are then
		// swapped for File.separator.
		String url = new File("C2kTareas_lib").getAbsolutePath() + "/Plantillas/PresentacionListaNegra.xslt";
		url = url.replace("/", File.separator);
		File plantilla =  new File(url);
		if(plantilla.exists() ) {
			PresentacionListaNegra presentacion = new PresentacionListaNegra();
			presentacion.init(ln);
			String xml = getXML(presentacion);
			// getXML yields an empty string when marshalling fails, which is why empty XML is
			// treated as an error here.
			if (xml != null && !xml.isEmpty()) {
				html = generarHTML(xml, plantilla);
			}else {
				throw new IllegalArgumentException("No fue posible generar la presentación de lista negra. Hubo un problema al tratar la información.");
			}
		}else {
			throw new IllegalArgumentException("La plantilla "+plantilla.getAbsolutePath()+" no existe en la ruta especificada.");
		}
		return html;
	}
	
	/**
	 * Marshals the presentation object to indented XML; on JAXBException it prints the stack trace
	 * and returns an empty string rather than throwing.
	 */
	private static String getXML(PresentacionListaNegra presentacion) {
		String xml = "";
		try {
			JAXBContext jaxbContext = JAXBContext.newInstance(PresentacionListaNegra.class);
			Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
			jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
			StringWriter sw = new StringWriter();
			jaxbMarshaller.marshal(presentacion, sw);
			xml = sw.toString();
		}catch(JAXBException e) {
			e.printStackTrace();
		}
		return xml;
	}
	
	private static String generarHTML(String xml, File plantilla) {
		String html = "";
		TransformerFactory fac;
		Transformer transformer;
		try {
			fac = TransformerFactory.newInstance();
			Source xslt = new StreamSource(plantilla);
			transformer = fac.newTransformer(xslt);
			// Output uses the xml method with no indentation and no XML declaration, so the
			// returned string starts directly with the transformed markup.
			transformer.setOutputProperty(OutputKeys.INDENT, "no");
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			transformer.setOutputProperty(OutputKeys.METHOD,"xml");
			StringWriter writer  = new StringWriter();
			transformer.transform(new StreamSource(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))), new StreamResult(writer));
			html = writer.toString();
		}catch(Exception e) {
			e.printStackTrace();
			throw new IllegalStateException("No fue posible generar el HTML de lista negra: " + e.getMessage(), e);
		}
		return html;
	}
	
	
	/**
	 * Creates one request per input RFC, trimmed of surrounding spaces; duplicates and blank
	 * entries pass through unchanged.
	 */
	private List<RequestLN69B> setListaN(){
		List<RequestLN69B> rfcs = new ArrayList<>();
		Bitacora.escribeLog("[TareaListaNegra] -> Asignando RFC´s a la lista...");
		for (String rfc : tarea.getRfcslistanegra()) {
			RequestLN69B req = new RequestLN69B();
			req.setRfc(rfc.trim());
			rfcs.add(req);
		}
		return rfcs;
	}

	/**
	 * Formats a date as dd/MM/yyyy and returns an empty string for null.
	 */
	private String validarFechas(Date fecha) {
		String res = "";
		DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		if(fecha != null) {
			res = format.format(fecha);
		}
		return res;
	}
	
	@Override
	public String construyeIni() {
		return construyeIni(respuesta);
	}

	public DataGenerar getTarea() {
		return tarea;
	}

	public void setTarea(DataGenerar tarea) {
		this.tarea = tarea;
	}

	public RESPUESTA getRespuesta() {
		return respuesta;
	}

	public void setRespuesta(RESPUESTA respuesta) {
		this.respuesta = respuesta;
	}

	public static String getNombreTarea() {
		return nombreTarea;
	}

	public static void setNombreTarea(String nombreTarea) {
		TareaListaNegra.nombreTarea = nombreTarea;
	}

	public BarraProgreso getDialog() {
		return dialog;
	}

	public void setDialog(BarraProgreso dialog) {
		this.dialog = dialog;
	}
}
