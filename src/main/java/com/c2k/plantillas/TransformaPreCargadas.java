package com.c2k.plantillas;

import com.c2k.contextos.DiccionarioSingleton;
import com.c2k.diccionario.trans.DiccionarioTrans;
import com.c2k.exceptiones.ExceptionPocoEsperada;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * Holds one compiled transformer per stylesheet so each template is parsed once and reused. The
 * public transform methods are synchronized because a Transformer must not be used by two threads
 * at once, and each method also replaces a shared writer field.
 */
public class TransformaPreCargadas{
	//CFDI 3.2
	private String plantilla;//Por este dato se define que CFDI transforma
	//cadena original
	private String carpeta;//El parametro que recibe el constructor es el directorio donde estan las plantillas
	private String nombre;//nombre de la plantilla
	private StringWriter writerCfdi = null;//se ocupa para almacenar el resultado de la transformacion
	private Transformer transformerCfdi = null;//objeto de transformacion del CFDI
	private StringWriter writerCO = null;//se ocupa para almacenar el resultado de la transformacion
	private Transformer transformerCO = null;//objeto de transformacion de la cadena original
	private StringWriter writerCOtfd = null;//se ocupa para construir la cadena original del tfd10
	private Transformer transformerCOtfd = null;
	
	//Complemento nomina
	private String plantillaComNomina;
	private StringWriter writerComNom = null;//se ocupa para almacenar el resultado del complemento de nomina
	private Transformer transformerComNom = null;
	private boolean conNomina = false;//VA MARCAR SI EL CFDI CONTENDRA O NO EL COMPLEMENTO DE NOMINA
	private String carpetaCOTfd = "";
	private String nombreXsltCoTfd = "";
	DiccionarioTrans.Complementos.Complemento dicComNomina =null;
	/**
	 * 
	 * @param plantilla determina que, plantilla de trasformacion va a utilizar. Ruta absoluta
	 * @param carpeta_co ruta absoluta donde se encuentra la cadena original file.separator dependera del proyecto
	 * @param nombreXslt_co parametro debe de construir el nombre de la plantilla segun el file.separator del proyecto
	 * @throws ExceptionPocoEsperada
	 */
	public TransformaPreCargadas(String plantilla,String carpeta_co,String nombreXslt_co, String carpetaCOTfd, String nombreXsltCoTfd,boolean conNomina) throws ExceptionPocoEsperada{
		this.plantilla=plantilla;
		carpeta = carpeta_co;
		nombre = nombreXslt_co;
		this.conNomina = conNomina;
		// Null tfd folder and name become "" so the isEmpty check below can run; with an empty
		// name the tfd transformer is built on first use instead.
		this.carpetaCOTfd = carpetaCOTfd==null?"":carpetaCOTfd;
		this.nombreXsltCoTfd = nombreXsltCoTfd==null?"":nombreXsltCoTfd;
		
		// Only the main template is required, so any failure loading it aborts construction with
		// code 1016.
		try {
			transformerCfdi = TransformerFactory.newInstance().newTransformer(new StreamSource(plantilla));
		} catch (TransformerException e) {
			throw new ExceptionPocoEsperada(1016, e.getMessage()+" [TransformaPreCargadas().TransformaPreCargadas(plantilla="+plantilla+")]",e);
		} catch (Exception e) {
			throw new ExceptionPocoEsperada(1016, e.getMessage()+" [TransformaPreCargadas().TransformaPreCargadas(plantilla="+plantilla+")]",e);
		}
		// A missing or unloadable original-string template does not stop construction:
		// transformerCO stays null and transCadOrig builds it later. A null nombreXslt_co also
		// ends up here, because the resulting exception is swallowed.
		try{
			if(!nombreXslt_co.isEmpty())
				transformerCO = TransformerFactory.newInstance().newTransformer(new StreamSource(carpeta_co+File.separator+nombreXslt_co));
		}catch(Exception ex){
			//si falla se intenta de nuevo al transformar
		}
		
		try{
			if(!this.nombreXsltCoTfd.isEmpty())
				transformerCOtfd = TransformerFactory.newInstance().newTransformer(new StreamSource(this.carpetaCOTfd+File.separator+this.nombreXsltCoTfd));
		}catch(Exception ex){
			//si falla se intenta de nuevo al transformar
		}
		
		// The nomina template is loaded only when conNomina is true, so transformerComNom and
		// dicComNomina stay null otherwise.
		if(conNomina ){
			List<DiccionarioTrans.Complementos.Complemento> listComple = DiccionarioSingleton.getUnicaInstancia().getDiccionarioTrans().getComplementos().getComplemento();
			try{
				// The lookup depends on Complemento.equals matching a new key built from "Nomina"
				// and "1.2". If there is no match, indexOf gives -1, get throws, and that is
				// reported as code 1042.
				dicComNomina = listComple.get(listComple.indexOf(new DiccionarioTrans.Complementos.Complemento("Nomina","1.2")));
				// Backslashes in the dictionary path become the platform separator, so a path
				// stored as "a\b.xslt" still resolves on systems that use "/".
				plantillaComNomina = dicComNomina.getPlantilla().replace("\\", File.separator);
			}catch(Exception se){
				throw new ExceptionPocoEsperada(1042, "No se encontro el Complemento especificado en el diccionario, favor de actualizar el C2kTareas.jar",se);
			}
			
			
			try {
				transformerComNom = TransformerFactory.newInstance().newTransformer(new StreamSource(plantillaComNomina));
			} catch (TransformerException e) {
				throw new ExceptionPocoEsperada(1016, e.getMessage()+" [TransformaPreCargadas().TransformaPreCargadas(plantilla="+plantillaComNomina+")]",e);
			} catch (Exception e) {
				throw new ExceptionPocoEsperada(1016, e.getMessage()+" [TransformaPreCargadas().TransformaPreCargadas(plantilla="+plantillaComNomina+")]",e);
			}
		}
	}
	//METODOS DE CFDI 3.2
	/**
	 * Transformacion del XML simple a un CFDI 3.2
	 * @param xml cfdi de entrada
	 * @return cfdi 3.2
	 * @throws ExceptionPocoEsperada
	 */
	public synchronized String transformaCfdi32(String xml) throws ExceptionPocoEsperada{
		// Strings are encoded as UTF-8 bytes, so the XML declaration of the input is what the
		// parser uses to decode them. Any failure is rethrown with code 1016 and includes the
		// template path.
		try {
			writerCfdi = new StringWriter();
			// Indentation is turned off on every call so the output has no added line breaks.
			transformerCfdi.setOutputProperty(OutputKeys.INDENT, "no");//PARA ELIMINAR LOS SALTOS DE LINEAS
			transformerCfdi.transform(new StreamSource(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))),new StreamResult(writerCfdi));
			
			return writerCfdi.toString();
		} catch (TransformerException e) {
			System.out.println("TRANSFORMEREXCEPTION MESSAGE ->"+e.getMessage()+"<-");
			if(e.getMessage().contains("Illegal HTML character")){
				System.out.println("ENTRO");
			}
			throw new ExceptionPocoEsperada(1016, e.getMessage()+" [TransformaPreCargadas().transformaCfdi32(String xml, plantilla="+this.plantilla+")]",e);
		}catch(Exception e){
			throw new ExceptionPocoEsperada(1016, e.getMessage()+" [TransformaPreCargadas().transformaCfdi32(String xml, plantilla="+this.plantilla+")]",e);
		}
	}
	
	//METODOS DE CADENA ORIGINAL
	/**
	 * Obtiene la cadena original del CFDI dado.
	 * Si no hay objeto de transformacion, solo lo crea y regresa una cadena vacia.
	 * @param preCFDI cfdi de entrada
	 * @throws ExceptionPocoEsperada
	 */
	public synchronized String transCadOrig(String preCFDI) throws ExceptionPocoEsperada{
		// When transformerCO is null, this call only builds it and returns the empty writer's
		// text. The caller must call again to get the actual original string. Load failures are
		// reported as code 1040.
		try{
			writerCO = new StringWriter();
			if(transformerCO!=null)
				transformerCO.transform(new StreamSource(new ByteArrayInputStream(preCFDI.getBytes(StandardCharsets.UTF_8))),new StreamResult(writerCO));
			else
				transformerCO = TransformerFactory.newInstance().newTransformer(new StreamSource(carpeta+File.separator+nombre));
			return writerCO.toString();
		}catch(TransformerException e){
			throw new ExceptionPocoEsperada(1040, e.getMessage()+"[TransformaPreCargadas().transCadOrig(String preCFDI, plantilla="+carpeta+File.separator+nombre+")]",e);
		}catch(Exception e){
			throw new ExceptionPocoEsperada(1040, e.getMessage()+"[TransformaPreCargadas().transCadOrig(String preCFDI, plantilla="+carpeta+File.separator+nombre+")]",e);
		}
	}
	
	/*METODOS DE TFD10*/
	/**
	 * Contrui la cadenaOriginal del timbre del SAT
	 * @param xml tfd10 obtenido del XML del timbre
	 * @return Colena orignal timbre
	 * @throws ExceptionPocoEsperada
	 */
	public synchronized String transformaCOtfd(String xml) throws ExceptionPocoEsperada{
		// Unlike transCadOrig, a missing tfd transformer is built and then used in the same call.
		// An empty template name makes the path just the folder plus a separator, and the load
		// fails with code 1016. The error message includes the whole input XML.
		try {
			writerCOtfd = new StringWriter();
			if(transformerCOtfd==null)
				transformerCOtfd = TransformerFactory.newInstance().newTransformer(new StreamSource(carpetaCOTfd+File.separator+nombreXsltCoTfd));
			transformerCOtfd.transform(new StreamSource(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))),new StreamResult(writerCOtfd));
				
			return writerCOtfd.toString();
		}catch(TransformerException e){
			throw new ExceptionPocoEsperada(1016, e.getMessage()+" [TransformaPreCargadas().transformaCOtfd10(xml->"+xml+", plantilla="+carpetaCOTfd+File.separator+nombreXsltCoTfd+")]",e);
		}catch(Exception ex){
			throw new ExceptionPocoEsperada(1016, ex.getMessage()+" [TransformaPreCargadas().transformaCOtfd10(xml->"+xml+", plantilla="+carpetaCOTfd+File.separator+nombreXsltCoTfd+")]",ex);
		}
	}
	
	/*METODOS PARA AGREGARLE COMPLEMENTOS AL XML BASE*/
	/**
	 * Transformacion del XML simple agregándole el complemento del recibo de nomina
	 * 
	 * @return cfdi 3.2c
	 * @throws ExceptionPocoEsperada
	 */
	public synchronized String transformaComNomina(String xml) throws ExceptionPocoEsperada{
		// Fails with code 0 unless the object was built with conNomina true, because only then
		// does transformerComNom exist.
		if(!conNomina)throw new ExceptionPocoEsperada(0, "No se inicializo Nomina");
		try {
			writerComNom = new StringWriter();
			transformerComNom.setOutputProperty(OutputKeys.INDENT, "no");//PARA ELIMINAR LOS SALTOS DE LINEAS
			transformerComNom.transform(new StreamSource(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))),new StreamResult(writerComNom));
			
			return writerComNom.toString();
		}catch(TransformerException e){
			throw new ExceptionPocoEsperada(1016, e.getMessage()+" [TransformaPreCargadas().transformaXml(String xml, plantilla="+this.plantillaComNomina+")]",e);
		}catch(Exception ex){
			throw new ExceptionPocoEsperada(1016, ex.getMessage()+" [TransformaPreCargadas().transformaXml(String xml, plantilla="+this.plantillaComNomina+")]",ex);
		}
	}

	public DiccionarioTrans.Complementos.Complemento getDicComNomina(){return dicComNomina;}
}
