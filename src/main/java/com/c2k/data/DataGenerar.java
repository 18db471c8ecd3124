/*
 * Copies the parameters of one request task from an INTERFAZ object into plain fields and lists,
 * which later stages read through the getters. Each prepare method handles one kind of task. It
 * reads that task's section, copies credentials and names into the shared string fields, and
 * builds one DataDocumento, DataCorreo or similar entry per element. Document entries get their
 * type configuration from DocumentosSingleton by type name. The lists are created once and never
 * cleared, so calling several prepare methods on one instance appends all their entries together;
 * only MAPA_DOCS is cleared, by prepareEnviar.
 */
package com.c2k.data;

import com.c2k.cancelacion.CancelarJson;
import com.c2k.contextos.DocumentosSingleton;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.interfaz.INTERFAZ;
import com.c2k.utils.log.Bitacora;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataGenerar {
	/**
	 * The string fields start as empty strings, so a getter for a field that the chosen task does
	 * not fill returns "" rather than null.
	 */
	protected String archivoKey ="";
	protected String archivoCer ="";
	protected String password ="";
	protected String rfcEmisor ="";
	protected String rfcReceptor ="";
	protected String nombreReceptor ="";
	protected String nombreEmisor ="";
	protected String usuario ="";
	protected String passReceptor ="";
	protected String servicio ="";
	protected List<DataDocumento> documentos =new ArrayList<DataDocumento>();
	protected List<DataCorreo> correos = new ArrayList<DataCorreo>();
	protected List<DataPropiedades> propiedades =new ArrayList<DataPropiedades>();
	/**
	 * Stays null until prepareCancelar runs; that method always leaves it non-null.
	 */
	protected List<String> copiaacuse;
	protected boolean debug=false;
	/**
	 * Null until prepareGetKey builds it.
	 */
	protected DataKey datakey ;
	protected DataComDocs dataComDocs;
	/**
	 * Maps each document path to its alias file name; filled only by prepareEnviar.
	 */
	protected Map<String, String> MAPA_DOCS= new HashMap<String,String>();
	protected String carpeta_csv="";
	protected String sistema="";
	/**
	 * This field and the next four stay null until prepareListaNegra, prepareHusosHorarios or
	 * prepareAltaRFC assign them, and those methods may leave them null.
	 */
	protected List<String> rfcslistanegra;
	protected String[] opcionesconsultalistanegra;
	protected String cp;
	protected String aplorigen;
	protected INTERFAZ.ALTARFC altarfc;
	
	/**
	 * aplorigen has no field initializer, so without this assignment it would start as null rather
	 * than "".
	 */
	public DataGenerar() {
		Bitacora.escribeLog(" -- DataGenerar-> Entro al constructor de esta clase.");
		aplorigen="";
	}
	
	/**
	 * Handles a combined generate-and-stamp task: it takes the emisor's key, certificate and RFC
	 * as well as the receptor login, then builds one DataDocumento per requested document.
	 */
	public void prepareGenerarTimbrar(INTERFAZ tarea) throws ExceptionPocoEsperada {
		archivoKey=tarea.getGENERARTIMBRAR().getEMISOR().getArchivoKey();
		archivoCer=tarea.getGENERARTIMBRAR().getEMISOR().getArchivoCer();
		password=tarea.getGENERARTIMBRAR().getEMISOR().getPassword();
		rfcEmisor=tarea.getGENERARTIMBRAR().getEMISOR().getRfc();
		nombreReceptor= tarea.getGENERARTIMBRAR().getRECEPTOR().getNombre();
		usuario=tarea.getGENERARTIMBRAR().getRECEPTOR().getUsuario();
		passReceptor=tarea.getGENERARTIMBRAR().getRECEPTOR().getPassword();
		// A null or empty system name becomes "". Most prepare methods repeat this same default.
		this.sistema=(tarea.getSistema()!=null && !tarea.getSistema().isEmpty()?tarea.getSistema():"");
		// A missing application origin becomes "", so getAplorigen never returns null after this
		// call.
		this.aplorigen=(tarea.getGENERARTIMBRAR().getDOCUMENTOS().getAplOrigen()==null?"":tarea.getGENERARTIMBRAR().getDOCUMENTOS().getAplOrigen());
		
		for (INTERFAZ.GENERARTIMBRAR.DOCUMENTOS.DOCUMENTO doc : tarea.getGENERARTIMBRAR().getDOCUMENTOS().getDOCUMENTO()) {
			DataDocumento obj=new DataDocumento();
			// The "cfdi33auto" type is marked as primary sector and rewritten to "cfdi33" on the
			// request object itself. The rewrite happens before the lookup below, so the
			// configuration is fetched for "cfdi33", and later readers of the request also see
			// "cfdi33". A null type throws NullPointerException here.
			if(doc.getTipo().equals("cfdi33auto")) {
				obj.setSectorPrimario(true);
				doc.setTipo("cfdi33");
			}
				
			obj.setDatos(DocumentosSingleton.getUnicaInstancia().getDocumento(doc.getTipo()));
			obj.setCopiaprocesado(doc.getGENERADOS().getCOPIAGENERADO());
			obj.setNombreArchivo(doc.getNombreArchivo());
			obj.setNombrePre(doc.getNombrePre());
			obj.setTipo(doc.getTipo());
			obj.setCarpetas(doc.getCarpetas());
			obj.setPathCFDIbase(doc.getPath());
			obj.setClaveC2K(doc.getClave());
			obj.setSchema(doc.isSCHEMA());
			// A number of zero is not copied, so the DataDocumento keeps its own default; a null
			// number would throw on intValue.
			if(doc.getNumero().intValue() !=0) {
				obj.setNumero(doc.getNumero());
			}
			// The request-level Base64 flag is applied to every document, and a null flag counts
			// as false.
			obj.setBase64(tarea.getGENERARTIMBRAR().getDOCUMENTOS().isBase64()==null?false:tarea.getGENERARTIMBRAR().getDOCUMENTOS().isBase64());
			// A null or empty voucher type is stored as "".
			obj.setTipo_comprobante((doc.getTipoComprobante()!=null && !doc.getTipoComprobante().isEmpty()?doc.getTipoComprobante():""));
			documentos.add(obj);
		}
	}

	/**
	 * Takes only the emisor's key, certificate and RFC, with no receptor data. Each document path
	 * is stored as the base CFDI path.
	 */
	public void prepareGenerar(INTERFAZ tarea) throws ExceptionPocoEsperada {
		this.sistema=(tarea.getSistema()!=null && !tarea.getSistema().isEmpty()?tarea.getSistema():"");
		archivoKey=tarea.getGENERAR().getEMISOR().getArchivoKey();
		archivoCer=tarea.getGENERAR().getEMISOR().getArchivoCer();
		password=tarea.getGENERAR().getEMISOR().getPassword();
		rfcEmisor=tarea.getGENERAR().getEMISOR().getRfc();
		for (INTERFAZ.GENERAR.DOCUMENTOS.DOCUMENTO doc : tarea.getGENERAR().getDOCUMENTOS().getDOCUMENTO()) {
			DataDocumento obj=new DataDocumento();
			if(doc.getTipo().equals("cfdi33auto")) {
				obj.setSectorPrimario(true);
				doc.setTipo("cfdi33");
			}
			obj.setDatos(DocumentosSingleton.getUnicaInstancia().getDocumento(doc.getTipo()));
			obj.setNombrePre(doc.getNombrePre());
			obj.setTipo(doc.getTipo());
			obj.setPathCFDIbase(doc.getPath());
			obj.setClaveC2K(doc.getClave());
			obj.setSchema(doc.isSCHEMA());
			if(doc.getNumero().intValue() !=0) {
				obj.setNumero(doc.getNumero());
			}
			
			documentos.add(obj);
		}
	}

	/**
	 * Takes only the receptor login and no emisor key material. Each document path is stored as
	 * the pre-CFDI path instead of the base CFDI path.
	 */
	public void prepareTimbrar(INTERFAZ tarea) throws ExceptionPocoEsperada {
		this.sistema=(tarea.getSistema()!=null && !tarea.getSistema().isEmpty()?tarea.getSistema():"");
		nombreReceptor= tarea.getTIMBRAR().getRECEPTOR().getNombre();
		usuario=tarea.getTIMBRAR().getRECEPTOR().getUsuario();
		passReceptor=tarea.getTIMBRAR().getRECEPTOR().getPassword();
		aplorigen=(tarea.getTIMBRAR().getDOCUMENTOS().getAplOrigen()==null?"":tarea.getTIMBRAR().getDOCUMENTOS().getAplOrigen());
		
		for (INTERFAZ.TIMBRAR.DOCUMENTOS.DOCUMENTO doc : tarea.getTIMBRAR().getDOCUMENTOS().getDOCUMENTO()) {
			DataDocumento obj=new DataDocumento();
			if(doc.getTipo().equals("cfdi33auto")) {
				obj.setSectorPrimario(true);
				doc.setTipo("cfdi33");
			}
			obj.setDatos(DocumentosSingleton.getUnicaInstancia().getDocumento(doc.getTipo()));
			obj.setCopiaprocesado(doc.getGENERADOS().getCOPIAGENERADO());
			obj.setNombreArchivo(doc.getNombreArchivo());
			obj.setTipo(doc.getTipo());
			obj.setCarpetas(doc.getCarpetas());
			obj.setPathPreCFDI(doc.getPath());
			obj.setClaveC2K(doc.getClave());
			if(doc.getNumero().intValue() !=0 ) {
				obj.setNumero(doc.getNumero());
			}
			obj.setBase64(tarea.getTIMBRAR().getDOCUMENTOS().isBase64()==null?false:tarea.getTIMBRAR().getDOCUMENTOS().isBase64());
			obj.setTipo_comprobante((doc.getTipoComprobante()!=null && !doc.getTipoComprobante().isEmpty()?doc.getTipoComprobante():""));
			documentos.add(obj);
		}
	}

	/**
	 * Collects the emisor key material and the receptor data, then attaches a CancelarJson to each
	 * document with the values the cancellation needs.
	 */
	public void prepareCancelar(INTERFAZ tarea) throws ExceptionPocoEsperada {
		this.sistema=(tarea.getSistema()!=null && !tarea.getSistema().isEmpty()?tarea.getSistema():"");
		archivoKey=tarea.getCANCELAR().getEMISOR().getArchivoKey();
		archivoCer=tarea.getCANCELAR().getEMISOR().getArchivoCer();
		password=tarea.getCANCELAR().getEMISOR().getPassword();
		rfcEmisor=tarea.getCANCELAR().getEMISOR().getRfc();
		rfcReceptor= tarea.getCANCELAR().getRECEPTOR().getRfc();
		nombreReceptor= tarea.getCANCELAR().getRECEPTOR().getNombre();
		usuario=tarea.getCANCELAR().getRECEPTOR().getUsuario();
		passReceptor=tarea.getCANCELAR().getRECEPTOR().getPassword();
		// A missing ACUSES section yields an empty list, so copiaacuse is never null once this
		// method has run.
		copiaacuse = tarea.getCANCELAR().getACUSES()==null?new ArrayList<String>():tarea.getCANCELAR().getACUSES().getCOPIAACUSE();
		for (INTERFAZ.CANCELAR.DOCUMENTOS.DOCUMENTO  doc : tarea.getCANCELAR().getDOCUMENTOS().getDOCUMENTO()) {
			DataDocumento obj=new DataDocumento();
			if(doc.getTipo().equals("cfdi33auto")) {
				obj.setSectorPrimario(true);
				doc.setTipo("cfdi33");
			}
			
			obj.setDatos(DocumentosSingleton.getUnicaInstancia().getDocumento(doc.getTipo()));
			obj.setNombreArchivo(doc.getNombreArchivo());
			obj.setUuid(doc.getUUID());
			obj.setTipo(doc.getTipo());
			/** Json Cancelacion ***/
			CancelarJson json = new CancelarJson();
			// Every document's JSON carries the same receptor RFC, the one read just above.
			json.setRfcReceptor(rfcReceptor);
			json.setSello( (doc.getSello()==null || doc.getSello().isEmpty() ?"":doc.getSello()));
			// The total amount is turned into a two-decimal string; see validarImporte.
			json.setImporteTotal(validarImporte(doc.getImporteTotal()));
			// A missing flag gives the string "True" with a capital T. A present flag goes through
			// Boolean.toString and gives "true" or "false".
			json.setRequiereAceptacion(doc.isRequiereAceptacion()==null?"True":doc.isRequiereAceptacion().toString());
			System.out.println("RECANCELA->"+doc.isReCancela());
			// ReCancela is true only when the flag is present and true; null counts as false.
			json.setReCancela( (doc.isReCancela()==null || !doc.isReCancela()?false:true));
			obj.setDatosCancelacion(json);
			/** Json Cancelacion ***/
			if(doc.getNumero().intValue()!=0) {
				obj.setNumero(doc.getNumero());
			}
			
			documentos.add(obj);
		}
	}
	/**
	 * Fills the mail sender's address, login and debug flag, one DataCorreo per message and the
	 * key/value properties. nombreEmisor receives the sender's mail address, and the shared
	 * password field receives the mail password.
	 */
	public void prepareMail(INTERFAZ tarea) throws ExceptionPocoEsperada {
		this.sistema=(tarea.getSistema()!=null && !tarea.getSistema().isEmpty()?tarea.getSistema():"");
		nombreEmisor= tarea.getMAIL().getEMISOR().getCorreo();
		usuario=tarea.getMAIL().getEMISOR().getUsuario();
		password=tarea.getMAIL().getEMISOR().getPassword();
		debug=tarea.getMAIL().getPROPIEDADES().isDebug();
		
		for (INTERFAZ.MAIL.CORREOS.CORREO doc : tarea.getMAIL().getCORREOS().getCORREO()) {
			DataCorreo obj = new DataCorreo();
			obj.setPara(doc.getPARA());
			obj.setCopia(doc.getCOPIA());
			obj.setCopiaOculta(doc.getCOPIAOCULTA());
			obj.setAsunto(doc.getASUNTO());
			obj.setMensaje(doc.getMENSAJE());
			obj.setMensajeHTML(doc.isMENSAJEHTML());
			obj.setConfirmacionRecepcion(doc.isCONFIRMARRECEPCION());
			obj.setConfirmacionLectura(doc.isCONFIRMARLECTURA());
			// Attachments are optional; when DOCUMENTOS is absent the message keeps an empty
			// attachment list.
			if (doc.getDOCUMENTOS() != null) {
				for (INTERFAZ.MAIL.CORREOS.CORREO.DOCUMENTOS.DOCUMENTO element : doc
						.getDOCUMENTOS().getDOCUMENTO()) {
					obj.getAdjuntados().add(element.getPath());
				}
			}
			// Inline images are read only for HTML messages with a non-empty image list. Otherwise
			// setImagenes is never called and the DataCorreo keeps its own default.
			if (doc.isMENSAJEHTML() && doc.getIMAGENES() != null && doc.getIMAGENES().getIMAGEN() != null
					&& !doc.getIMAGENES().getIMAGEN().isEmpty()) {
				List<DataCorreoImg> imagenes = new ArrayList<DataCorreoImg>();
				for (INTERFAZ.MAIL.CORREOS.CORREO.IMAGENES.IMAGEN img : doc.getIMAGENES().getIMAGEN()) {
					// Each image is paired with its content id; the File only wraps the path, and
					// nothing here checks that the file exists.
					DataCorreoImg im = new DataCorreoImg(img.getId(), new File(img.getPath()));
					imagenes.add(im);
				}//end-for
				obj.setImagenes(imagenes);
			}//end-if				
		
			correos.add(obj);
		}
		// Properties are copied as plain key/value pairs in request order.
		for (INTERFAZ.MAIL.PROPIEDADES.PROPIEDAD doc : tarea.getMAIL().getPROPIEDADES().getPROPIEDAD()) {
			DataPropiedades obj=new DataPropiedades();
			obj.setClave(doc.getClave());
			obj.setValor(doc.getValor());
			propiedades.add(obj);
		}
		
	}
	/**
	 * Unlike the other document tasks, this one does no DocumentosSingleton lookup. It stores the
	 * XML and PDF references, type, key and active flag as they arrive.
	 */
	public void preparePublicar(INTERFAZ tarea) throws ExceptionPocoEsperada {
		this.sistema=(tarea.getSistema()!=null && !tarea.getSistema().isEmpty()?tarea.getSistema():"");
		usuario=tarea.getPUBLICAR().getRECEPTOR().getUsuario();
		passReceptor=tarea.getPUBLICAR().getRECEPTOR().getPassword();
		
		for (INTERFAZ.PUBLICAR.DOCUMENTOS.DOCUMENTO doc : tarea.getPUBLICAR().getDOCUMENTOS().getDOCUMENTO()) {
			DataDocumento obj=new DataDocumento();
			obj.setXml(doc.getXml());
			obj.setPdf(doc.getPdf());
			obj.setTipo(doc.getTipo());
			obj.setClaveC2K(doc.getClave());
			obj.setActivo(doc.isActivo());
			if(doc.getNumero().intValue() !=0) {
				obj.setNumero(doc.getNumero());
			}
			documentos.add(obj);
		}
	}
	
	/**
	 * Only fills the service name and login; no document list is built.
	 */
	public void prepareConsulta(INTERFAZ tarea) throws ExceptionPocoEsperada {
		this.sistema=(tarea.getSistema()!=null && !tarea.getSistema().isEmpty()?tarea.getSistema():"");
		servicio=tarea.getCONSULTASALDO().getServicio();
		usuario=tarea.getCONSULTASALDO().getUsuario();
		password=tarea.getCONSULTASALDO().getPassword();
	}
	public void prepareGetKey(INTERFAZ tarea) throws ExceptionPocoEsperada {
		this.sistema=(tarea.getSistema()!=null && !tarea.getSistema().isEmpty()?tarea.getSistema():"");
		// Each call replaces any earlier DataKey rather than merging into it.
		datakey=new DataKey();
		datakey.setDispositivo(tarea.getGETKEY().getDispositivo());
		datakey.setSistema(tarea.getGETKEY().getSistema());
		datakey.setVersion(tarea.getGETKEY().getVersion());
		datakey.setPath(tarea.getGETKEY().getPath());
		
	}

	/**
	 * Copies the per-document validation switches (seal, PAC, SAT, schema, blacklist). This path
	 * does not rewrite "cfdi33auto", so that type name reaches the lookup unchanged.
	 */
	public void prepareValidar(INTERFAZ tarea) throws ExceptionPocoEsperada {
		this.sistema=(tarea.getSistema()!=null && !tarea.getSistema().isEmpty()?tarea.getSistema():"");
		
		for (INTERFAZ.VALIDAR.DOCUMENTOS.DOCUMENTO doc : tarea.getVALIDAR().getDOCUMENTOS().getDOCUMENTO()) {
			DataDocumento obj=new DataDocumento();
			obj.setDatos(DocumentosSingleton.getUnicaInstancia().getDocumento(doc.getTipo()));
			obj.setTipo(doc.getTipo());
			obj.setPathCFDI(doc.getPath());
			obj.setValidaSello(doc.isValidaSello());
			obj.setValidaPAC(doc.isValidaPAC());
			obj.setValidaSAT(doc.isValidaSAT());
			obj.setValidaSchema(doc.isValidaSchema());
			obj.setValidaListaNegra(doc.isListaNegra());
			
			documentos.add(obj);
		}
	}
	public void prepareComDocsDig(INTERFAZ tarea) throws ExceptionPocoEsperada {
		this.sistema=(tarea.getSistema()!=null && !tarea.getSistema().isEmpty()?tarea.getSistema():"");
		// A new DataComDocs replaces any earlier one, so the document list below starts from that
		// object's own initial list.
		this.dataComDocs=new DataComDocs();
		
		this.dataComDocs.setMetodo( tarea.getCOMUNICADOCSDIGS().getDATOS().getMetodo());
		this.dataComDocs.setHost(tarea.getCOMUNICADOCSDIGS().getDATOS().getHost());
		this.dataComDocs.setIdEmpresa(tarea.getCOMUNICADOCSDIGS().getDATOS().getIdEmpresa());
		this.dataComDocs.setUsuario(tarea.getCOMUNICADOCSDIGS().getDATOS().getUsuario());
		this.dataComDocs.setPuerto(tarea.getCOMUNICADOCSDIGS().getDATOS().getPuerto());
		this.dataComDocs.setRefrerencia(tarea.getCOMUNICADOCSDIGS().getDATOS().getReferencia());
		this.dataComDocs.setTipoDocumento(tarea.getCOMUNICADOCSDIGS().getDATOS().getTipoDocumento());
		// The folio/series is filled from the same Referencia value as the reference two lines
		// above.
		this.dataComDocs.setFolioserie(tarea.getCOMUNICADOCSDIGS().getDATOS().getReferencia());
		// The DOCUMENTOS section is optional; without it the connection data is kept with no
		// documents.
		if(tarea.getCOMUNICADOCSDIGS().getDOCUMENTOS()!=null) {
			for (INTERFAZ.COMUNICADOCSDIGS.DOCUMENTOS.DOCUMENTO ie : tarea.getCOMUNICADOCSDIGS().getDOCUMENTOS().getDOCUMENTO()) {
				DataDocumentoComDocs e = new DataDocumentoComDocs();
					e.setPath_pdf(ie.getPDF());
					e.setPath_xml(ie.getXML());
					e.setUuid(ie.getUUID());
					// A null VALIDA flag counts as false.
					e.setValida(ie.isVALIDA()==null?false:ie.isVALIDA());
					this.dataComDocs.getListaDocs().add(e);
			}
		}
			

	}
	public void prepareEnviar(INTERFAZ tarea) throws ExceptionPocoEsperada {
		this.sistema=(tarea.getSistema()!=null && !tarea.getSistema().isEmpty()?tarea.getSistema():"");
		// The alias map is cleared first, so it reflects only this task. The documents list is not
		// cleared.
		MAPA_DOCS.clear();
		nombreReceptor= tarea.getENVIAR().getRECEPTOR().getNombre();
		// Login and password are trimmed here, and null becomes "".
		usuario=(tarea.getENVIAR().getRECEPTOR().getUsuario()==null?"":tarea.getENVIAR().getRECEPTOR().getUsuario().trim());
		passReceptor=(tarea.getENVIAR().getRECEPTOR().getPassword()==null?"":tarea.getENVIAR().getRECEPTOR().getPassword().trim());
		
		for (INTERFAZ.ENVIAR.DOCUMENTOS.DOCUMENTO doc : tarea.getENVIAR().getDOCUMENTOS().getDOCUMENTO()) {
			DataDocumento obj=new DataDocumento();
			obj.setDatos(DocumentosSingleton.getUnicaInstancia().getDocumento(doc.getTipo()));
			obj.setCopiaprocesado(doc.getGENERADOS().getCOPIAGENERADO());
			obj.setTipo(doc.getTipo());
			obj.setPathCFDI(doc.getPath());
			documentos.add(obj);
			// If two documents share a path, both stay in the list but the map keeps only the last
			// alias.
			MAPA_DOCS.put(doc.getPath(), doc.getAliasArchivo());
		}
	}

	/**
	 * Only fills the receptor login and the destination folder for the CSV output; no documents
	 * are read.
	 */
	public void prepareDescargar(INTERFAZ tarea) throws ExceptionPocoEsperada {
		this.sistema=(tarea.getSistema()!=null && !tarea.getSistema().isEmpty()?tarea.getSistema():"");
		nombreReceptor= tarea.getDESCARGAR().getRECEPTOR().getNombre();
		usuario=(tarea.getDESCARGAR().getRECEPTOR().getUsuario()==null?"":tarea.getDESCARGAR().getRECEPTOR().getUsuario().trim());
		passReceptor=(tarea.getDESCARGAR().getRECEPTOR().getPassword()==null?"":tarea.getDESCARGAR().getRECEPTOR().getPassword().trim());
		carpeta_csv=(tarea.getDESCARGAR().getRECEPTOR().getCarpetaDestino()==null?"":tarea.getDESCARGAR().getRECEPTOR().getCarpetaDestino());		
	}
	
	public void prepareListaNegra(INTERFAZ tarea) throws ExceptionPocoEsperada {
			// A fresh empty list is assigned even when the LISTANEGRA section is absent, so
			// getRfcslistanegra returns non-null after this call.
			this.rfcslistanegra=new ArrayList<String>();
			if((tarea.getLISTANEGRA())!=null)
			{
			// Unlike the other tasks, the system name is copied without the "" default, so it can
			// be null.
			this.sistema=tarea.getLISTANEGRA().getSistema();			
					if (tarea.getLISTANEGRA().getRFC()!=null
							&& !tarea.getLISTANEGRA().getRFC().isEmpty()){
								for (INTERFAZ.LISTANEGRA.RFC rfc : tarea.getLISTANEGRA().getRFC()) {
									rfcslistanegra.add(rfc.getValor());
								}

							}
					if (tarea.getLISTANEGRA().getSituacion()!=null
							&& !tarea.getLISTANEGRA().getSituacion().isEmpty()){
								// Situations arrive as one "~"-separated string: "A~B" becomes
								// {"A","B"}. With no situation, the field keeps its previous
								// value.
								opcionesconsultalistanegra=tarea.getLISTANEGRA().getSituacion().split("~");
							}
			}
	}
	public void prepareHusosHorarios(INTERFAZ tarea) throws ExceptionPocoEsperada {
		// cp changes only for a non-empty value; otherwise the previous value stays.
		if((tarea.getHUSOHORARIO())!=null && !tarea.getHUSOHORARIO().isEmpty()){
			cp=tarea.getHUSOHORARIO();
		}
	}
	public void prepareAltaRFC(INTERFAZ tarea) throws ExceptionPocoEsperada {
		if((tarea.getALTARFC())!=null ){
			// Copies the client's key, contract id, login and password into a new ALTARFC instead
			// of keeping the request's own object. A null DATOSCLIENTE would throw on the first
			// read.
			altarfc= new INTERFAZ.ALTARFC();
			INTERFAZ.ALTARFC.DATOSCLIENTE dtc = new INTERFAZ.ALTARFC.DATOSCLIENTE();
			dtc.setClaveCliente(tarea.getALTARFC().getDATOSCLIENTE().getClaveCliente());
			dtc.setIdContrato(tarea.getALTARFC().getDATOSCLIENTE().getIdContrato());
			dtc.setUsuario(tarea.getALTARFC().getDATOSCLIENTE().getUsuario());
			dtc.setPassword(tarea.getALTARFC().getDATOSCLIENTE().getPassword());
			altarfc.setDATOSCLIENTE(dtc);
			//RFC
			if(tarea.getALTARFC().getRFC()!=null  && !tarea.getALTARFC().getRFC().isEmpty()){
				altarfc.setRFC(tarea.getALTARFC().getRFC());
			}
		}
	}
	/**
	 * Formats an amount with two decimals using banker's rounding. The double is first turned into
	 * its shortest decimal string, so the BigDecimal works on 10.125 itself rather than its binary
	 * expansion. For example, 10.125 gives "10.12" and 10.135 gives "10.14". toPlainString avoids
	 * exponent notation, so 1.0E7 gives "10000000.00". A null amount gives "0.0", with one decimal
	 * rather than two.
	 */
	private String validarImporte(Double importe) {
		String imp="0.0";
		if(importe!=null) {
			BigDecimal dec = new BigDecimal(String.valueOf(importe));
			dec = dec.setScale(2,BigDecimal.ROUND_HALF_EVEN);	
			imp = dec.toPlainString();
		}
		
		return imp;
	}
	public void validaCerExistentes() {
	}
	public String getArchivoKey() {
		return archivoKey;
	}
	public void setArchivoKey(String archivoKey) {
		this.archivoKey = archivoKey;
	}
	public String getArchivoCer() {
		return archivoCer;
	}
	public void setArchivoCer(String archivoCer) {
		this.archivoCer = archivoCer;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getNombreReceptor() {
		return nombreReceptor;
	}
	public void setNombreReceptor(String nombreReceptor) {
		this.nombreReceptor = nombreReceptor;
	}
	public String getUsuario() {
		return usuario;
	}
	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}
	public String getPassReceptor() {
		return passReceptor;
	}
	public void setPassReceptor(String passReceptor) {
		this.passReceptor = passReceptor;
	}
	/**
	 * Returns the live list, so callers see and can alter the entries that the prepare methods
	 * add.
	 */
	public List<DataDocumento> getDocumentos() {
		return documentos;
	}
	public void setDocumentos(List<DataDocumento> documentos) {
		this.documentos = documentos;
	}
	public List<String> getRfcslistanegra() {
		return rfcslistanegra;
	}
	public void setRfcslistanegra(List<String> rfcslistanegra) {
		this.rfcslistanegra = rfcslistanegra;
	}
	public String getCp() {
		return cp;
	}
	public void setCp(String cp) {
		this.cp = cp;
	}
	public String getRfcEmisor() {
		return rfcEmisor;
	}
	public void setRfcEmisor(String rfcEmisor) {
		this.rfcEmisor = rfcEmisor;
	}
	/**
	 * Null unless prepareCancelar or the setter has assigned it.
	 */
	public List<String> getCopiaacuse() {
		return copiaacuse;
	}
	public void setCopiaacuse(List<String> copiaacuse) {
		this.copiaacuse = copiaacuse;
	}
	public boolean isDebug() {
		return debug;
	}
	public void setDebug(boolean debug) {
		this.debug = debug;
	}
	public List<DataCorreo> getCorreos() {
		return correos;
	}
	public void setCorreos(List<DataCorreo> correos) {
		this.correos = correos;
	}
	public List<DataPropiedades> getPropiedades() {
		return propiedades;
	}
	public void setPropiedades(List<DataPropiedades> propiedades) {
		this.propiedades = propiedades;
	}
	public String getNombreEmisor() {
		return nombreEmisor;
	}
	public void setNombreEmisor(String nombreEmisor) {
		this.nombreEmisor = nombreEmisor;
	}
	public String getServicio() {
		return servicio;
	}
	public void setServicio(String servicio) {
		this.servicio = servicio;
	}
	/**
	 * @return the datakey
	 */
	public DataKey getDatakey() {
		return datakey;
	}
	/**
	 * @param datakey the datakey to set
	 */
	public void setDatakey(DataKey datakey) {
		this.datakey = datakey;
	}
	public DataComDocs getDataComDocs() {
		return dataComDocs;
	}
	public void setDataComDocs(DataComDocs dataComDocs) {
		this.dataComDocs = dataComDocs;
	}
	/**
	 * @return the mAPA_DOCS
	 */
	public Map<String, String> getMAPA_DOCS() {
		// Returns the live map; a later prepareEnviar clears this same object.
		return MAPA_DOCS;
	}
	/**
	 * @param mAPA_DOCS the mAPA_DOCS to set
	 */
	public void setMAPA_DOCS(Map<String, String> mAPA_DOCS) {
		// A map set here is the one prepareEnviar later clears and refills.
		MAPA_DOCS = mAPA_DOCS;
	}
	public String getCarpeta_csv() {
		return carpeta_csv;
	}
	public void setCarpeta_csv(String carpeta_csv) {
		this.carpeta_csv = carpeta_csv;
	}
	public String getRfcReceptor() {
		return rfcReceptor;
	}
	public void setRfcReceptor(String rfcReceptor) {
		this.rfcReceptor = rfcReceptor;
	}
	/**
	 * @return the sistema
	 */
	public String getSistema() {
		return sistema;
	}
	/**
	 * @param sistema the sistema to set
	 */
	public void setSistema(String sistema) {
		this.sistema = sistema;
	}
	/**
	 * @return the opcionesconsultalistanegra
	 */
	public String[] getOpcionesconsultalistanegra() {
		// Null until prepareListaNegra receives a non-empty situation string or the setter is
		// called.
		return opcionesconsultalistanegra;
	}
	/**
	 * @param opcionesconsultalistanegra the opcionesconsultalistanegra to set
	 */
	public void setOpcionesconsultalistanegra(String[] opcionesconsultalistanegra) {
		this.opcionesconsultalistanegra = opcionesconsultalistanegra;
	}
	public String getAplorigen() {
		return aplorigen;
	}
	public void setAplorigen(String aplorigen) {
		this.aplorigen = aplorigen;
	}
	public INTERFAZ.ALTARFC getAltarfc() {
		// Null unless prepareAltaRFC found an ALTARFC section or the setter was called.
		return altarfc;
	}
	public void setAltarfc(INTERFAZ.ALTARFC altarfc) {
		this.altarfc = altarfc;
	}
	
}
