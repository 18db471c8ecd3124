package com.c2k.principal;

import com.c2k.contextos.AllWebServices;
import com.c2k.contextos.ListaPacSingleton;
import com.c2k.core.BarraProgreso;
import com.c2k.data.DataDocumento;
import com.c2k.data.DataGenerar;
import com.c2k.exceptiones.ArmaMsjException;
import com.c2k.exceptiones.ExceptionAlerta;
import com.c2k.exceptiones.ExceptionControlada;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.exceptiones.ExceptionWSDL;
import com.c2k.firmar.SellarSencillo;
import com.c2k.interfaz.respuesta.DATOS;
import com.c2k.interfaz.respuesta.DOCUMENTO;
import com.c2k.interfaz.respuesta.RESPUESTA;
import com.c2k.listaPAC.Certificado;
import com.c2k.plantillas.Esquema;
import com.c2k.plantillas.PlantillasTransformaciones;
import com.c2k.utils.log.Bitacora;
import com.c2k.wsdls.ValidaSAT;
import com.talrerel.EditXML;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import java.util.Base64;

public class TareaValidar extends ImplementsTarCom {

    private boolean imprimirTraza = false;
    private DataGenerar tarea;
    private EditXML edit = null;
    private SellarSencillo sellar = null;
    private String prefijo = "";
    private PlantillasTransformaciones trans = new PlantillasTransformaciones();
    //Declaracion de respuesta
    private RESPUESTA respuesta = null;
    private static String nombreTarea = "TareaValidar";
    //Agrega la barra de progreso
    private BarraProgreso dialog = null;
    private Base64.Decoder b64decodes = null;
    private ValidaSAT wsdlSAT = null;
    private boolean turbo = false;

    public TareaValidar(boolean turbo) {
        this.turbo = turbo;
    }

    public TareaValidar(DataGenerar tarea, boolean imprimirTraza) {
        this.tarea = tarea;
        this.imprimirTraza = imprimirTraza;
    }

    @Override
    public void validaInterfaz() throws ExceptionControlada {
        if (tarea.getDocumentos().size() == 0) {
            throw new ExceptionControlada(1004, "Es necesario indicar por lo menos un Documento a Procesar");
        }
    }

    @Override
    public void ejecutaInterfaz() {
        try {
            //Validar la Informacion el documento
            this.validaInterfaz();
            //Aumenta la barra de progreso.
            if (dialog != null) {
                dialog.avance += 20;
            }
            int i = -1;
            String validaRet = "";
            //Obtiene el total de Documentos que se procesaran si es necesario
            int totDoc = tarea.getDocumentos().size();
            if (dialog != null) {
                int max = 99 - dialog.avance;
                totDoc = max / totDoc;
            }
            //Esquema
            Esquema schema = new Esquema();
            //Recorre todos los documentos que se van a validar
            for (DataDocumento archivo : this.getTarea().getDocumentos()) {
                //Crea el objeto de respuesta para el documento
                DOCUMENTO docActual = new DOCUMENTO();
                i++;
                //Pasa el numero del documento
                docActual.setNumero(i);
                try {
                    //Agrega la ruta o el id al documento pasado
                    docActual.setReferencia(archivo.getPathCFDI());
                    //Crea el Objeto de respuesta DATOS
                    docActual.setDATOS(new DATOS());
                    //Agrega el Objeto al Padre
                    this.getRespuesta().getDOCUMENTOS().getDOCUMENTO().add(docActual);
                    //Si cambio la cadena original tambien cambia el XSLT
                    if (!validaRet.equals(archivo.getDatos().getcO_nombre())) {
                        //Obtiene el xslt (cadena original)
                        trans.existeEsquemaCadOrg(archivo.getDatos().getcO_carpeta(), archivo.getDatos().getcO_nombre(), archivo.getDatos().getcO_url());
                        //Agregar al arreglo
                        validaRet = archivo.getDatos().getcO_nombre();
                    }
                    //Obtiene los datos el archivo del documento y lo guarda en preCFDI
                    archivo.setPreCFDI(new String(Files.readAllBytes(Paths.get(archivo.getPathCFDI())), StandardCharsets.UTF_8));
                    //Verifica si comienza con el tag <cfdi:
                    if (archivo.getPreCFDI().startsWith("<cfdi:")) {
                        //Modifica la variable y le agrega <?xml version="1.0" encoding="UTF-8"?>
                        //si es necesario el primer tag por el escenario que ocupara una funcion
                        //del EditXML para obtener el nodo
                        archivo.setPreCFDI(new StringBuilder().
                                append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>").
                                append(archivo.getPreCFDI()).toString());
                    }
                    //Instancia el EditXML
                    edit = new EditXML(archivo.getPreCFDI());
                    //Obtiene el prefijo del CFDI
                    prefijo = edit.obtenerPrefijo();
                    //Texto que me dira que documento tiene errores
                    String result = "";
                    //Validar los esquemas
                    if (archivo.isValidaSchema()) {
                        try {
                            //Valida el cfdi contra los esquemas de la carpeta "esquemas"
                            result = schema.validaAllEsquemas(edit.getDoc(), "esquemas", archivo.getPathCFDI(), true);
                        } catch (ExceptionAlerta ea) {
                            docActual.setALERTA(ea.getInfoError());
                        }
                    }
                    //Validar el sello
                    if (archivo.isValidaSello()) {
                        //Objeto para decifrar tipo BASE64
                        b64decodes = Base64.getMimeDecoder();
                        //Genera el certificado BASE64 con el nodo que viene en el XML
                        //Donde getNodoPadre es el padre de donde se obtiene el valor del nodo.
                        sellar = new SellarSencillo(b64decodes.decode(
                                edit.getValue(archivo.getDatos().getNodoPadre() + "." + archivo.getDatos().getCert(), 
                                                prefijo).replaceAll("[\n\r ]", "")));
                        //Obtiene la Cadena Original
                        archivo.setCadenaOriginal(trans.transCadOrig(archivo.getPreCFDI(), archivo.getDatos().getcO_carpeta(), archivo.getDatos().getcO_nombre()));
                        //Pasa la Cadena Original a respuesta
                        docActual.getDATOS().setCadenaCFDI(archivo.getCadenaOriginal());
                        //Verifica la Cadena Original con el Certificado y el sello del XML
                        if (!sellar.verificaSello(archivo.getCadenaOriginal().getBytes("UTF-8"), archivo.getDatos().getTypeDigest(),
                                b64decodes.decode(edit.getValue(archivo.getDatos().getNodoPadre() + "." + archivo.getDatos().getSello(), prefijo).replaceAll("[\n\r ]", "")))) {
                            result += "    - FALLO LA VALIDACION DEL SELLO DEL DOCUMENTO.";
                            result += "\n------------------------------\n";
                        }
                    }
                    //Valida el PAC si es necesario vlaidar
                    if (archivo.isValidaPAC()) {
                        
                        //Objeto para decifrar tipo BASE64
                        if (b64decodes == null) {
                            b64decodes = Base64.getMimeDecoder();
                        }
                    
                        //Variables auxiliares
                        String nodocer, cadena_original, ssat;
                        nodocer = cadena_original = ssat = "";
                        //Depende de que version sea el CFDI se validara el TFD
                        if (archivo.getTipo().equalsIgnoreCase("cfdi33")) {

                            nodocer = "tfd:TimbreFiscalDigital.NoCertificadoSAT";

                            trans.existeEsquemaCadOrg("co_tfd11", "cadenaoriginal_TFD_1_1.xslt", "http://omawww.sat.gob.mx/sitio_internet/cfd/timbrefiscaldigital/TimbreFiscalDigitalv11.xsd");
                            //Obtiene la Cadena Original del PAC
                            cadena_original = trans.transCadOrig(edit.getNode("tfd:TimbreFiscalDigital", null), "co_tfd11", "cadenaoriginal_TFD_1_1.xslt");
                            ssat = "tfd:TimbreFiscalDigital.SelloSAT";
                        } else {
                            nodocer = "tfd:TimbreFiscalDigital.noCertificadoSAT";

                            //Obtiene el xslt (cadena original)
                            trans.existeEsquemaCadOrg("co_tfd10", "cadenaoriginal_TFD_1_0.xslt",
                                    "http://www.sat.gob.mx/sitio_internet/timbrefiscaldigital/cadenaoriginal_TFD_1_0.xslt");
                            //Obtiene la Cadena Original del PAC
                            cadena_original = trans.transCadOrig(edit.getNode("tfd:TimbreFiscalDigital", null), "co_tfd10", "cadenaoriginal_TFD_1_0.xslt");
                            
                            ssat = "tfd:TimbreFiscalDigital.selloSAT";
                        }
                        //Obtiene el numero de certificado si no tiene no contiene el timbre o no es valido
                        String noCer = edit.getValue(nodocer, null);
                        if (noCer != null && !noCer.isEmpty()) {
                            // Obtiene el posible indice donde podria estar el certificado
                            int index = ListaPacSingleton.getUnicaInstancia().getListaPac().indexOf(new Certificado(noCer));
                            if (index != -1) {
                                //Crea el verificador con el certificado del PAC
                                sellar = new SellarSencillo(b64decodes.decode(ListaPacSingleton.getUnicaInstancia().getListaPac().get(index).getValue()));
                                //Agrega el valor al archivo del documento
                                archivo.setCadenaOriginal(cadena_original);
                                /*
                                  Cadena original es la de arriba y la misma se pasa a la respuesta
                                */
                                docActual.getDATOS().setCadenaPAC(archivo.getCadenaOriginal());
                                //Verifica si el Sello sin Node concuerda con el de mi PAC
                                if (!sellar.verificaSello(archivo.getCadenaOriginal().getBytes("UTF-8"), archivo.getDatos().getTypeDigest(),
                                        b64decodes.decode(edit.getValue(ssat, null).replaceAll("[\n\r ]", "")))) {
                                    result += "    - FALLO LA VALIDACION DEL SELLO DEL TIMBRE. EL SELLO NO COINCIDE CON EL CERTIFICADO PUBLICO";
                                    result += "\n------------------------------\n";
                                }
                            } else {
                                //No esta el numero de certificado en la lista de Pac
                                result += "    - Número de Certificado " + noCer + " del PAC no fue encotrado en ListaPac.xml, favor de actualizar dicho archivo.";
                                result += "\n------------------------------\n";
                            }
                        } else {
                            //No contiene el nodo TimbreFiscalDigital
                            result += "    - No contiene el nodo TimbreFiscalDigital";
                            result += "\n------------------------------\n";
                        }
                    }
                    //Si la operacion se detuvo, marca el error y termina
                    if (dialog != null) {
                        if (dialog.getSwingWorker().isCancelled()) {
                            docActual.setERROR(new ArmaMsjException().armaMsjError(
                                    1000,
                                    "Operacion detenida por el usuario.",
                                    nombreTarea + " ExceptionControlada"));
                            return;
                        }
                        //Dependiendo del total de documentos lo agrega a la barra de progreso
                        dialog.avance += (totDoc / 2);
                    }
                    //Valida los datos con el SAT
                    if (archivo.isValidaSAT()) {
                        if (wsdlSAT == null) {
                            if (turbo) {
                                wsdlSAT = AllWebServices.getUnicaInstancia().getSat();
                            } else {
                                wsdlSAT = new ValidaSAT();
                            }
                        }
                        try {
                            wsdlSAT.setRfcEmisor(edit.getValue(archivo.getDatos().getRFCEmisor(), prefijo));
                            if (wsdlSAT.getRfcEmisor() == null) {
                                throw new Exception("Error al obtener el RFC emisor.");
                            }
                            wsdlSAT.setRfcEmisor(wsdlSAT.getRfcEmisor().replaceAll("[\n\r ]", ""));

                            if (archivo.getDatos().getRFCRecep().contains("|")) {
                                String[] datos = archivo.getDatos().getRFCRecep().split("\\|");
                                wsdlSAT.setRfcReceptor(edit.getValue(datos[0], prefijo));
                                if (wsdlSAT.getRfcReceptor() == null) {
                                    wsdlSAT.setRfcReceptor(edit.getValue(datos[1], prefijo));
                                }
                            } else {
                                wsdlSAT.setRfcReceptor(edit.getValue(archivo.getDatos().getRFCRecep(), prefijo));
                            }
                            if (wsdlSAT.getRfcReceptor() == null) {
                                throw new Exception("Error al obtener el RFC receptor.");
                            }
                            wsdlSAT.setRfcReceptor(wsdlSAT.getRfcReceptor().replaceAll("[\n\r ]", ""));
                            
                            wsdlSAT.setTotal(edit.getValue(archivo.getDatos().getTotales(), prefijo));
                            if (wsdlSAT.getTotal() == null) {
                                throw new Exception("Error al obtener el total.");
                            }
                            wsdlSAT.setTotal(wsdlSAT.getTotal().replaceAll("[\n\r ]", ""));
                            
                            wsdlSAT.setUuid(edit.getValue("tfd:TimbreFiscalDigital.UUID", null));
                            if (wsdlSAT.getUuid() == null) {
                                throw new Exception("Error al obtener el UUID.");
                            }
                            wsdlSAT.setUuid(wsdlSAT.getUuid().replaceAll("[\n\r ]", ""));
                            
                        } catch (Exception e) {
                            throw new ExceptionPocoEsperada(0,
                                            "No se logro obtener algun dato del XMl para validar en el SAT, "
                                                    + "detalle: " + e.getLocalizedMessage()
                            );
                        }

                        //Guarda el resultado de la validacion en el SAT
                        docActual.getDATOS().setUuid(wsdlSAT.validarSAT());

                    }
                    //Validar la Lista Negra
                    if (archivo.isValidaListaNegra()) {
                        try {
                            //Crea un data generar
                            List<String> rfcs = new ArrayList<>();
                            rfcs.add(edit.getValue(archivo.getDatos().getRFCEmisor(), prefijo));
                            if (archivo.getDatos().getRFCRecep().contains("|")) {
                                String[] datos = archivo.getDatos().getRFCRecep().split("\\|");
                                String rfcRecep = edit.getValue(datos[0], prefijo);
                                rfcs.add(rfcRecep != null ? rfcRecep : edit.getValue(datos[1], prefijo));
                            } else {
                                rfcs.add(edit.getValue(archivo.getDatos().getRFCRecep(), prefijo));
                            }

                            DataGenerar copia = new DataGenerar();
                            copia.setRfcslistanegra(rfcs);
                            copia.setSistema(tarea.getSistema());
                            //Crea la Tarea
                            TareaListaNegra lneg = new TareaListaNegra(copia, false);
                            //La ejecuta
                            lneg.ejecutaInterfaz();
                            if (lneg.getRespuesta().getGENERAL().getERROR() != null) {
                                result += lneg.getRespuesta().getGENERAL().getERROR().getValue();
                            }
                            RESPUESTA.LISTANEGRA anterior = respuesta.getLISTANEGRA();
                            respuesta.setLISTANEGRA(lneg.getRespuesta().getLISTANEGRA());
                            //Conserva los RFC de los documentos anteriores
                            if (anterior != null && respuesta.getLISTANEGRA() != null) {
                                respuesta.getLISTANEGRA().getRFC().addAll(0, anterior.getRFC());
                            }

                        } catch (Exception e) {
                            result += e.getMessage();
                        }
                    }
                    //Escribe el resultado de la validacion en la bitacora
                    Bitacora.escribeLog("El resultado de la validacion es ->" + result + "<-");
                    //Hubo Errores en la Validacion (Arma el Mensaje)
                    if (!result.isEmpty()) {
                        throw new ExceptionControlada(1028, result);
                    }
                } catch (ExceptionControlada e) {
                    if (imprimirTraza) {
                        e.printStackTrace();
                    }
                    docActual.setERROR(new ArmaMsjException().armaMsjError(
                            e.getClvError(), e.getInfoError(), nombreTarea + " ExceptionControlada"));
                } catch (ExceptionWSDL e) {
                    if (imprimirTraza && e.getTrows() != null) {
                        e.getTrows().printStackTrace();
                    }
                    docActual.setCongelar(e.isCongelar());
                    docActual.setERROR(new ArmaMsjException().armaMsjError(
                            e.getClvError(), e.getInfoError(), nombreTarea + " ExceptionWSDL"));
                } catch (IOException e) {
                    /* Error de entrada/salida -No se puede acceder al recurso-*/
                    if (imprimirTraza) {
                        e.printStackTrace();
                    }
                    docActual.setERROR(new ArmaMsjException().armaMsjError(
                            1039, e.getMessage(), nombreTarea + " IOException"));
                } catch (ExceptionPocoEsperada e) {
                    if (imprimirTraza) {
                        if (e.getTrows() != null) {
                            e.getTrows().printStackTrace();
                        } else {
                            e.printStackTrace();
                        }
                    }
                    docActual.setERROR(new ArmaMsjException().armaMsjError(
                            e.getClvError(), e.getInfoError(), nombreTarea + " ExceptionPocoEsperada"));
                } catch (Exception e) {
                    if (imprimirTraza) {
                        e.printStackTrace();
                    }
                    if (e instanceof NoSuchFileException) {
                        docActual.setERROR(new ArmaMsjException().armaMsjError(
                                0, "No se logro encontrar el archivo: " + ((e.getCause() == null) ? e.getMessage() : e.getCause().getMessage()),
                                nombreTarea + " Exception"));
                    } else {
                        docActual.setERROR(new ArmaMsjException().armaMsjError(
                                0, (e.getCause() == null) ? e.getMessage() : e.getCause().getMessage(),
                                nombreTarea + " Exception"));
                    }
                } finally {
                    //Finalizo el proceso con el archivo actual y lo agrega al valor de la barra de progreso.
                    if (dialog != null) {
                        dialog.avance += (totDoc / 2);
                        dialog.docActual = (i + 1);
                    }
                }
            }
        } catch (ExceptionControlada e) {
            if (imprimirTraza) {
                e.printStackTrace();
            }
            this.getRespuesta().getGENERAL().setERROR(new ArmaMsjException().
                    armaMsjError(e.getClvError(), e.getInfoError(), nombreTarea + " ExceptionControlada"));
        } catch (Exception e) {
            if (imprimirTraza) {
                e.printStackTrace();
            }
            this.getRespuesta().getGENERAL().setERROR(new ArmaMsjException().
                    armaMsjError(0, e.getMessage(), nombreTarea + " Exception"));
        }
    }

    public RESPUESTA getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(RESPUESTA respuesta) {
        this.respuesta = respuesta;
    }

    /*******************************************************
     Construye el texto de salida a partir de la respuesta
     generada en el proceso
     *******************************************************/
    @Override
    public String construyeIni() {
        return construyeIni(this.getRespuesta());

    }

    public void setDialog(BarraProgreso dialog) {
        this.dialog = dialog;
    }

    public boolean isImprimirTraza() {
        return imprimirTraza;
    }

    public void setImprimirTraza(boolean imprimirTraza) {
        this.imprimirTraza = imprimirTraza;
    }

    public DataGenerar getTarea() {
        return tarea;
    }

    public void setTarea(DataGenerar tarea) {
        this.tarea = tarea;
    }
}
