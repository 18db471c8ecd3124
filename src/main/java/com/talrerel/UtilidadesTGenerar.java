/*
 * Reads the <Transformaciones> block embedded in a base document string and, for each complement,
 * concept complement or addenda it lists, looks up a dictionary entry by name and version, runs
 * that entry's XSLT template on the base document, and inserts the result into the document held
 * by an EditXML. procesoComplementos also records in a field whether the block lists addendas, and
 * isContieneAddendas reports that flag afterwards. setDataAndNameXML writes certificate and seal
 * attributes, sets the output path and compares the emitter RFC with the signing one. Dictionary
 * lookup failures become ExceptionPocoEsperada codes 1042, 1043 and 1044, while processing
 * failures are rethrown with a prefixed message and their original code.
 */
package com.talrerel;

import com.c2k.contextos.DiccionarioSingleton;
import com.c2k.contextos.DocumentosSingleton;
import com.c2k.data.DataDocumento;
import com.c2k.data.DataGenerar;
import com.c2k.diccionario.trans.DiccionarioTrans;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.firmar.SellarSencillo;
import com.c2k.plantillas.PlantillasTransformaciones;
import com.c2k.serilizacion.SerializacionXmlTareas;
import com.c2k.transformaciones.Transformaciones;

import java.io.File;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class UtilidadesTGenerar {
	
	/* Si la base del ultimo procesoComplementos lleva Addendas en sus Transformaciones */
	private boolean contieneAddendas = false;
	
	/* 
	 * Metodo que obtiene el XSLT de los complementos generado para
	 * incluirlo en el documento comprobante.
	 */
	public boolean procesoComplementos(String cfdibase, PlantillasTransformaciones trans, EditXML edit, 
			String prefijo, boolean imprimirTraza, boolean contieneAddendas) 
					throws ExceptionPocoEsperada {
		boolean contieneComplementos = false;
		String transformaciones = "";
		Transformaciones xmlTrans;
		DiccionarioTrans.Complementos.Complemento dicCom = null;
		List<DiccionarioTrans.Complementos.Complemento> listComple;
		
		// Slices from the start of the opening tag through the end of the closing tag, so the
		// deserializer receives a complete element; a missing tag makes indexOf return -1 and
		// breaks the substring bounds.
		transformaciones = cfdibase.substring(cfdibase.indexOf("<Transformaciones>"), cfdibase.indexOf("</Transformaciones>")+"</Transformaciones>".length());																				
		xmlTrans = new SerializacionXmlTareas().obtenerTransformaciones(transformaciones);
		
		/*	PROCESO COMPLEMENTOS  */																	
		if(xmlTrans.getComplementos()!=null){
			// The dictionary is searched with indexOf on a new Complemento built from name and
			// version, so matching relies on that class's equals.
			listComple = DiccionarioSingleton.getUnicaInstancia().getDiccionarioTrans().getComplementos().getComplemento();
																			
			for(Transformaciones.Complementos.Complemento element : xmlTrans.getComplementos().getComplemento()){
				boolean esNomina = false;
				
				// Nomina version 1.2 skips both the dictionary list and the XSLT: its entry and
				// its XML both come from DocumentosSingleton.
				if(element.getNombre().equals("Nomina") && element.getVersion().equals("1.2")){
					esNomina = true;
				}
				
				//Busca complemento en el diccionario por nombre y versión
				try {
					if(esNomina){
						dicCom = DocumentosSingleton.getUnicaInstancia().getDicComNomina();
					}else{
						// With no matching entry indexOf returns -1, get(-1) throws, and the catch
						// below reports it as error 1042.
						dicCom = listComple.get(listComple.indexOf(new DiccionarioTrans.Complementos.Complemento(
								element.getNombre(), element.getVersion())));
					}					
				} catch (Exception e) {
					throw new ExceptionPocoEsperada(1042, 
							"No se encontro el Complemento especificado en el diccionario, favor de actualizar el C2kTareas.jar", e);
				}
				
				//Procesa complemento
				try {
					String comple = "";
					if(esNomina){						
						comple = DocumentosSingleton.getUnicaInstancia().calculaComNom(cfdibase);
					}else{
						comple = trans.transformaXml(cfdibase, dicCom.getPlantilla().replace("\\", File.separator));
					}
					
					edit.insertNameSpace(dicCom.getNamespace());
					// Line breaks are stripped before insertion under the prefixed node, e.g.
					// prefix "cfdi:" targets "cfdi:Complemento".
					edit.insertComplemento(prefijo+"Complemento", comple.replaceAll("[\n\r]", ""));					
					edit.addSchemaLocation(dicCom.getSchemaLocation());
				} catch (ExceptionPocoEsperada e) {
					// Keeps the original error code and cause and only prefixes the message.
					throw new ExceptionPocoEsperada(e.getClvError(), 
							"Error al Procesar Complemento. "+e.getInfoError(), e.getTrows());
				}
			}
			// Becomes true whenever a Complementos block is present, even one listing no elements.
			contieneComplementos = true;
		}//Fin del Procesamiento de Complementos
																	
		/*	PROCESO COMPLEMENTOS CONCEPTO	*/
		if(xmlTrans.getComplementosConcepto()!=null){
			List<DiccionarioTrans.ComplementosConcepto.ComplementoConcepto> listComCon;
			DiccionarioTrans.ComplementosConcepto.ComplementoConcepto dicComCon = null;
			listComCon = DiccionarioSingleton.getUnicaInstancia().getDiccionarioTrans().getComplementosConcepto().getComplementoConcepto();
					
			for(Transformaciones.ComplementosConcepto.ComplementoConcepto element : xmlTrans.getComplementosConcepto().getComplementoConcepto()){
				//Busca complemento en el diccionario por nombre y versión
				try {
					// Same lookup by name and version; a missing entry becomes error 1043, with
					// the stack trace printed first when imprimirTraza is set.
					dicComCon = listComCon.get(listComCon.indexOf(new DiccionarioTrans.ComplementosConcepto.ComplementoConcepto(
							element.getNombre(), element.getVersion())));
				} catch (Exception e) {
					if(imprimirTraza) e.printStackTrace();
					throw new ExceptionPocoEsperada(1043, 
							"No se encontro el Complemento Concepto especificado en el diccionario, favor de actualizar el ZIP de C2kTareas", e);
				}
				
				//Procesa complemento Concepto
				try {
					String comple = trans.transformaXml(cfdibase, dicComCon.getPlantilla().replace("\\", File.separator));
					
					// The fragment goes into the concept given by element.getPartida() under the
					// prefixed Conceptos node; here insertion comes before the namespace and
					// schema location updates.
					edit.insertComplementoPartida(prefijo+"Conceptos", comple.replaceAll("[\n\r]", ""), element.getPartida(), prefijo);					
					edit.insertNameSpace(dicComCon.getNamespace());
					edit.addSchemaLocation(dicComCon.getSchemaLocation());
				} catch (ExceptionPocoEsperada e) {
					throw new ExceptionPocoEsperada(e.getClvError(),
							"Error al Procesar Complemento Concepto. "+e.getInfoError(), e.getTrows());
				}
			}
			contieneComplementos = true;
		}//Fin del Procesamiento de Complementos Concepto
		// Reset on every call, so isContieneAddendas reflects only the most recently parsed block.
		if(xmlTrans.getAddendas()!=null) this.contieneAddendas = true; else this.contieneAddendas = false;
		return contieneComplementos;
	}


	/**
	 * Result recorded by the latest procesoComplementos call; false if none has run.
	 */
	public boolean isContieneAddendas() {
		return contieneAddendas;
	}

	/* Metodo que agrega en atributo faltantes de el sello, certificado y numero de serie. */	
	public void setDataAndNameXML(DataDocumento archivo, String sello, String noCert, String cert, boolean corto, 
			EditXML edit, String prefijo, DataGenerar tarea, SellarSencillo sellar) throws ExceptionPocoEsperada {
		
		//BUSQUEDA Y COLOCACION DEL ATRIBUTO DEL SELLO Y EL CERTIFICADO EN EL DOCUMENTO
		Node nNode = edit.getDoc().getElementsByTagName(prefijo+archivo.getDatos().getNodoPadre()).item(0);
		// First node named prefix plus the configured parent node; if none exists nNode is null
		// and any setAttribute below throws NullPointerException.
		Element eElement = (Element) nNode;
		
		// Attribute names come from the document's configuration; a null or empty name skips that
		// attribute.
		if(archivo.getDatos().getNoCert()!=null && !archivo.getDatos().getNoCert().isEmpty())
			eElement.setAttribute(archivo.getDatos().getNoCert(), noCert);
		
		if(archivo.getDatos().getCert()!=null && !archivo.getDatos().getCert().isEmpty())					
			eElement.setAttribute(archivo.getDatos().getCert(), cert);
				
		// In short mode only certificate number and certificate are written; seal, output path and
		// RFC check are skipped.
		if(corto) return;
		
		if(archivo.getDatos().getSello()!=null && !archivo.getDatos().getSello().isEmpty())
			eElement.setAttribute(archivo.getDatos().getSello(), sello);
		
		/*FIN DE COLOCAR ATRIBUTO DEL SELLO Y EL CERTIFICADO*/
		
		//COMIENZO DEL RENOMBRAMIENTO DEL XML
		archivo.setPathPreCFDI(new File(archivo.getPathCFDIbase()).getParentFile().getAbsolutePath()+File.separator+
				edit.createNameCFDI(archivo.getNombrePre(), prefijo));
		
		// The value is a "Node.attribute" path: "Emisor.Rfc" reads Rfc from prefix plus "Emisor",
		// while "cfdi:Emisor.Rfc" already has a colon and is looked up as written; a path without
		// a dot fails on nameNodos[1].
		if(!tarea.getRfcEmisor().isEmpty()){
			String nameNodos[] = tarea.getRfcEmisor().split("\\.");
			String value = "";
			if(nameNodos[0].contains(":")){
				nNode = edit.getDoc().getElementsByTagName(nameNodos[0]).item(0);
			}else{
				nNode = edit.getDoc().getElementsByTagName(prefijo+
						nameNodos[0]).item(0);
			}
			if(nNode!=null){
				eElement = (Element) nNode;
				value = eElement.getAttribute(nameNodos[1]);
				// Case-insensitive comparison with the signing certificate's RFC; a mismatch
				// raises 1027 showing both values, and an absent node or empty attribute skips the
				// check.
				if(!value.isEmpty() && !sellar.getRfc().toUpperCase().equals(value.toUpperCase())) 
					throw new ExceptionPocoEsperada(1027, 
							new StringBuilder("CSD=").append(sellar.getRfc().toUpperCase())
							.append(", XML=").append(value.toUpperCase()).toString());
			}
		}
		//FIN del RENOMBRAMIENTO
	}


	/*
	 * Metodo que obtiene las Addendas generadas con el XSLT 
	 * para incluirlas dentro del documento comprobante.
	 */
	public void procesaAddendas(DataDocumento archivo, PlantillasTransformaciones trans, EditXML edit, String prefijo, 
			boolean tareaUnica) throws ExceptionPocoEsperada{
		Transformaciones xmlTrans;
		String transformaciones = "";
		DiccionarioTrans.Addendas.Addenda dicAddenda = null;
		List<DiccionarioTrans.Addendas.Addenda> listAdde;
		
		// Same slicing as in procesoComplementos, so the same missing-tag behaviour applies.
		transformaciones = archivo.getCfdibase().substring(archivo.getCfdibase().indexOf("<Transformaciones>"), 
				archivo.getCfdibase().indexOf("</Transformaciones>")+"</Transformaciones>".length());																				
		xmlTrans = new SerializacionXmlTareas().obtenerTransformaciones(transformaciones);
		/*
		 * Se guarda el documento XML previo a insertar la addenda
		 */
		if(!tareaUnica){
			archivo.setPreCFDIsinAdendas(edit.getStringOfDoc(false));
		}
		
		listAdde = DiccionarioSingleton.getUnicaInstancia().getDiccionarioTrans().getAddendas().getAddenda();
		// Reads getAddendas() without a null check, so the parsed block must contain Addendas;
		// isContieneAddendas reports this after procesoComplementos runs on the same base.
		for(Transformaciones.Addendas.Addenda element : xmlTrans.getAddendas().getAddenda()){
			try {
				dicAddenda = listAdde.get(listAdde.indexOf(new DiccionarioTrans.Addendas.Addenda(
						element.getNombre(), element.getVersion())));
			} catch (Exception e) {
				throw new ExceptionPocoEsperada(1044, 
						"No se encontro la Addenda especificada en el diccionario, favor de actualizar el ZIP de C2kTareas", e);
			}
			
			String addenda = "";
			// Templates ending in "2.0).xsl" use transformaXml20; those ending in "-2.0).xsl" also
			// turn each "[C2K]" into a newline and keep line breaks on insertion, e.g.
			// "a(v-2.0).xsl" matches both tests, "a(v2.0).xsl" only the first, and all others have
			// CR/LF stripped.
			if(dicAddenda.getPlantilla().endsWith("2.0).xsl")) {
				addenda = trans.transformaXml20(archivo.getCfdibase(), dicAddenda.getPlantilla().replace("\\", File.separator));
				if(dicAddenda.getPlantilla().endsWith("-2.0).xsl")){
					addenda = addenda.replace("[C2K]", "\n");
				}
			}else{
				addenda = trans.transformaXml(archivo.getCfdibase(), dicAddenda.getPlantilla().replace("\\", File.separator));
			}
			
			// Output containing "<html" is skipped silently, with nothing inserted and no error.
			if(addenda.contains("<html")){
				continue;
			}
			try {
				// When the flag is 1, every occurrence of the namespace string is deleted from the
				// output.
				if(dicAddenda.getEliminaNamespace()==1) addenda = addenda.replace(dicAddenda.getNamespace(), "");
				
				// Posicion decides where namespace and schema location go: 0 and default insert
				// only the fragment, 1 adds them through document-level calls first, 2 into the
				// fragment itself, 3 onto the Addenda node after insertion, and 4 inserts the
				// fragment as text.
				switch(dicAddenda.getPosicion().intValue()){
					case 0://Se inserta en la etiqueta Addenda del documento
					edit.insertNodo(prefijo+"Addenda", dicAddenda.getPlantilla().endsWith("-2.0).xsl")?addenda:
						addenda.replaceAll("[\n\r]", ""));
					break;
					case 1://Se inserta en la etiqueta Addenda y se direccionan los namespaces a la raíz
						edit.insertNameSpace(dicAddenda.getNamespace());
						edit.addSchemaLocation(dicAddenda.getSchemaLocation());
						edit.insertNodo(prefijo+"Addenda", dicAddenda.getPlantilla().endsWith("-2.0).xsl")?addenda:
							addenda.replaceAll("[\n\r]", ""));
						break;
					case 2://Se inserta en la etiqueta Addenda
						EditXML adde = null;
						// The fragment is parsed at most once, and only when a missing namespace
						// or a non-empty schema location must be added.
						if(!dicAddenda.getNamespace().isEmpty() && !addenda.contains(dicAddenda.getNamespace())){
							if(adde==null) adde = new EditXML(addenda);
							adde.insertNameSpace(dicAddenda.getNamespace());
						}
						if(!dicAddenda.getSchemaLocation().isEmpty()){
							if(adde==null) adde = new EditXML(addenda);
							adde.addSchemaLocation(dicAddenda.getSchemaLocation());
						}
						if(adde!=null){
							addenda = adde.getStringOfDoc(false);
							// After reserialization the XMLSchema-instance declaration is removed
							// from the fragment.
							if(addenda.contains("xmlns:xsi"))
								addenda = addenda.replace("xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\"", "");
						}
						edit.insertNodo(prefijo+"Addenda", dicAddenda.getPlantilla().endsWith("-2.0).xsl")?addenda:
							addenda.replaceAll("[\n\r]", ""));
						break;
					case 3://Se inserta en la etiqueta Addenda y se direccionan los namespaces a la etiqueta Addenda
						edit.insertNodo(prefijo+"Addenda", dicAddenda.getPlantilla().endsWith("-2.0).xsl")?addenda:
							addenda.replaceAll("[\n\r]", ""));
						// The namespace goes on the Addenda node only if the fragment does not
						// already contain it.
						if(!dicAddenda.getNamespace().isEmpty() && !addenda.contains(dicAddenda.getNamespace()))
							edit.insertNameSpace(dicAddenda.getNamespace(), prefijo+"Addenda");
						if(!dicAddenda.getSchemaLocation().isEmpty())
							edit.addSchemaLocation(dicAddenda.getSchemaLocation(), prefijo+"Addenda");
						break;
					case 4:
						edit.insertNodoText(prefijo+"Addenda", dicAddenda.getPlantilla().endsWith("-2.0).xsl")?addenda:
							addenda.replaceAll("[\n\r]", ""));
						break;
					default:
						edit.insertNodo(prefijo+"Addenda", dicAddenda.getPlantilla().endsWith("-2.0).xsl")?addenda:
							addenda.replaceAll("[\n\r]", ""));
				}
			} catch (ExceptionPocoEsperada e) {
				// Keeps the original code and cause and only prefixes the message.
				throw new ExceptionPocoEsperada(e.getClvError(), 
						"Error al Procesar Addenda. "+e.getInfoError(), e.getTrows());
			}
		}//Fin del Procesamiento de Addendas
	}
}
