/*
 * Holds one process-wide registry of three document kinds and the preloaded XSLT transformers that
 * produce their output, original chains and TFD chains. The private constructor builds the
 * DocDatosCO entries and two TransformaPreCargadas objects, so every later call works on state
 * fixed at first access through getUnicaInstancia. The calcula methods send 3.2 work to one
 * transformer and 3.3 work to the other, while preview transformers are created on the first
 * preview call. A separate map caches one SellarSencillo per integer key and hands out copies of
 * it.
 */
package com.c2k.contextos;

import com.c2k.data.DocDatosCO;
import com.c2k.diccionario.trans.DiccionarioTrans;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.firmar.SellarSencillo;
import com.c2k.plantillas.PlantillasTransformaciones;
import com.c2k.plantillas.TransformaPreCargadas;
import com.c2k.utils.log.Bitacora;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DocumentosSingleton {

	private static DocumentosSingleton			unicaInstancia=null;
	/**
	 * Searched in insertion order by getDocumento, and names are compared ignoring case, so the
	 * first match wins.
	 */
	private List<DocDatosCO>						listaData;
	private TransformaPreCargadas				transPreCargadasV32=null;
	private TransformaPreCargadas				transPreCargadasV33=null;
	private Map<Integer, SellarSencillo>	mapa= new HashMap<>();	// para guardar el sellador para que no este reiniciando
	

	/**
	 * Not built by the constructor but by the previsualiza methods on first use; each is given
	 * only a presentation stylesheet path and empty strings for the other values.
	 */
	private	TransformaPreCargadas				transPreVisualizaV32=null;
	private	TransformaPreCargadas				transPreVisualizaV33=null;

  private DocumentosSingleton() throws ExceptionPocoEsperada {

  	listaData= new ArrayList<DocDatosCO>();
  	
    DocDatosCO cfdi32= new DocDatosCO(
      "cfdi32", "SHA1", "Comprobante", "sello", "certificado", "noCertificado",
      "cadenaoriginal_3_2.xslt", "http://www.sat.gob.mx/sitio_internet/cfd/3/cadenaoriginal_3_2/cadenaoriginal_3_2.xslt",
      "co_cfdi32",
      "C2kTareas_lib"+File.separator+"GeneraCFDI32.xsl", "Emisor.rfc", "Receptor.rfc", "Comprobante.total" );
    listaData.add(cfdi32);
    
    // Registered for lookup only; the constructor builds no preloaded transformer from this entry.
    DocDatosCO retencionesV10= new DocDatosCO(
  		"RetencionesV10", "SHA1", "Retenciones", "Sello", "Cert", "NumCert",
  		"retenciones.xslt", "http://www.sat.gob.mx/esquemas/retencionpago/1/retenciones.xslt",
  		"co_retenciones",
  		"C2kTareas_lib"+File.separator+"GeneraCFDIRet10.xsl", "Emisor.RFCEmisor", "Nacional.RFCRecep|Extranjero.NomDenRazSocR", "Totales.montoTotOperacion" );
    listaData.add(retencionesV10);
    
    DocDatosCO Cfdi33=new DocDatosCO(
      "cfdi33", "SHA2", "Comprobante", "Sello", "Certificado", "NoCertificado",
      "cadenaoriginal_3_3.xslt", "http://www.sat.gob.mx/sitio_internet/cfd/3/cadenaoriginal_3_3/cadenaoriginal_3_3.xslt",
      "co_cfdi33",
       "C2kTareas_lib"+File.separator+"GeneraCFDI33.xsl", "Emisor.Rfc", "Receptor.Rfc", "Comprobante.Total" );
    listaData.add(Cfdi33);
    
  	PlantillasTransformaciones	trans= new PlantillasTransformaciones();
  	
  	// Called only for the 3.3 entry, with its folder, stylesheet name and remote location, before
  	// the transformers are created.
  	trans.existeEsquemaCadOrg(Cfdi33.getcO_carpeta(), Cfdi33.getcO_nombre(), Cfdi33.getcO_url());
  	
  	// Both transformers receive the entry's getTransformacion value, its chain folder and name,
  	// then a TFD folder and stylesheet; the 3.2 one passes true as the last flag and the 3.3 one
  	// passes false.
  	transPreCargadasV32= new TransformaPreCargadas(cfdi32.getTransformacion(), cfdi32.getcO_carpeta(), cfdi32.getcO_nombre(),
  			"co_tfd10", "cadenaoriginal_TFD_1_0.xslt", true);
  	
  	transPreCargadasV33= new TransformaPreCargadas(Cfdi33.getTransformacion(), Cfdi33.getcO_carpeta(), Cfdi33.getcO_nombre(),
  			"co_tfd11", "cadenaoriginal_TFD_1_1.xslt", false);
  }
  
	/**
	 * If the constructor throws, unicaInstancia stays null, so a later call tries to build the
	 * instance again.
	 */
	public static synchronized DocumentosSingleton getUnicaInstancia() throws ExceptionPocoEsperada {
		if (unicaInstancia == null)
			unicaInstancia = new DocumentosSingleton();
		return unicaInstancia;
	}
	
	/**
	 * Returns a copy of the cached sealer when index is present. Otherwise it stores valor when it
	 * is non-null and returns null, so the caller keeps its own object. For example, a first call
	 * with key 5 and sealer s stores s and returns null, and a second call with key 5 returns
	 * s.clonarDatos().
	 */
	public synchronized SellarSencillo obtenerSellador(Integer index, SellarSencillo valor){
		
		if(mapa.containsKey(index)){
			
			return (mapa.get(index)).clonarDatos();
		}else if(valor !=null){
			mapa.put(index, valor);
		}
		
		return  null ;
	
	}
	

  /**
   * Returns null when no name matches. tipo must not be null because it is trimmed before the
   * comparison, so " CFDI33 " finds the cfdi33 entry.
   */
  public DocDatosCO getDocumento(String tipo){
  	DocDatosCO	co=null;
  	
  	Bitacora.escribeLog("TIPO DE DOCUMENTO ->"+tipo+"<-");
  	
  	for(DocDatosCO c : listaData){
  		if(c.getNombre().equalsIgnoreCase(tipo.trim())){
  			co=c;
  			break;
  		}
  	}
  	return co;
  }
  
  
  public String calculaCfdi32(String xml) throws ExceptionPocoEsperada{
  	
  	return transPreCargadasV32.transformaCfdi32(xml);
  }

  public String calculaCO_32(String preCFDI) throws ExceptionPocoEsperada{
  	return transPreCargadasV32.transCadOrig(preCFDI);
  }
  
  /**
   * Nomina complements and their dictionary are served only by the 3.2 transformer.
   */
  public String calculaComNom(String preCFDI) throws ExceptionPocoEsperada{
  	return transPreCargadasV32.transformaComNomina(preCFDI);
  }
  
  public DiccionarioTrans.Complementos.Complemento getDicComNomina(){
  	return transPreCargadasV32.getDicComNomina();
  }
  
  public String calculaCO_tfd_10(String xml) throws ExceptionPocoEsperada{
  	
  	return transPreCargadasV32.transformaCOtfd(xml);
  }
  
  /**
   * The 3.3 path calls the same transformaCfdi32 method, but on the transformer built from the 3.3
   * entry.
   */
  public String calculaCfdi33(String xml) throws ExceptionPocoEsperada{
  	
  	
  	return transPreCargadasV33.transformaCfdi32(xml);
  }
  
  public String calculaCO_33(String preCFDI) throws ExceptionPocoEsperada{
  	return transPreCargadasV33.transCadOrig(preCFDI);
  }
  
  public String calculaCO_tfd_11(String xml) throws ExceptionPocoEsperada{

  	return transPreCargadasV33.transformaCOtfd(xml);
  }
  
  
  public String previsualizaCfdi32(String xml) throws ExceptionPocoEsperada{
  	// The first call builds the transformer and later calls reuse it.
  	if(transPreVisualizaV32==null){
			transPreVisualizaV32= new TransformaPreCargadas("C2kTareas_lib"+File.separator+"Previsualizar"+File.separator+"Presentacion170620.xsl", "","","","",false);
  	}
  	return transPreVisualizaV32.transformaCfdi32(xml);
  }
  
  public String previsualizaCfdi33(String xml) throws ExceptionPocoEsperada{
  	
  	if(transPreVisualizaV33==null){
			transPreVisualizaV33= new TransformaPreCargadas("C2kTareas_lib"+File.separator+"Previsualizar"+File.separator+"PresentacionCFDI33.xsl", "","","","",false);
  	}
  	return transPreVisualizaV33.transformaCfdi32(xml);
  }
  
}
