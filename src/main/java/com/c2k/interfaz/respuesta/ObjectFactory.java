package com.c2k.interfaz.respuesta;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB registry for this package. Its methods create only RESPUESTA and its nested classes; the
 * top-level DATOS, DOCUMENTO, DOCUMENTOS, ERROR and GENERAL classes have no factory method here.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package:
     *
     */
    public ObjectFactory() {
    }

    /**
     *
     * @return
     *     returns fresh new instance of
     *     {@link RESPUESTA }
     *
     */
    public RESPUESTA createRESPUESTA() {
        // Runs the RESPUESTA constructor, which reads both version strings from DatosSingleton on
        // every call.
        return new RESPUESTA();
    }

    /**
     *
     * @return
     *     returns fresh new instance of
     *     {@link RESPUESTA.DOCUMENTOS }
     *
     */
    public RESPUESTA.DOCUMENTOS createRESPUESTADOCUMENTOS() {
        // Returns the nested type, which differs from the top-level DOCUMENTOS held by
        // RESPUESTA.documentos. This object cannot be passed to setDOCUMENTOS.
        return new RESPUESTA.DOCUMENTOS();
    }

    /**
     *
     * @return
     *     returns fresh new instance of
     *     {@link RESPUESTA.DOCUMENTOS.DOCUMENTO }
     *
     */
    public RESPUESTA.DOCUMENTOS.DOCUMENTO createRESPUESTADOCUMENTOSDOCUMENTO() {
        return new RESPUESTA.DOCUMENTOS.DOCUMENTO();
    }

    /**
     *
     * @return
     *     returns fresh new instance of
     *     {@link RESPUESTA.GENERAL }
     *
     */
    public RESPUESTA.GENERAL createRESPUESTAGENERAL() {
        // Returns the nested GENERAL. RESPUESTA.setGENERAL takes the top-level GENERAL class, so
        // this object does not fit that field.
        return new RESPUESTA.GENERAL();
    }

    /**
     *
     * @return
     *     returns fresh new instance of
     *     {@link RESPUESTA.DATA }
     *
     */
    public RESPUESTA.DATA createRESPUESTADATA() {
        return new RESPUESTA.DATA();
    }

    /**
     *
     * @return
     *     returns fresh new instance of
     *     {@link RESPUESTA.LISTANEGRA }
     *
     */
    public RESPUESTA.LISTANEGRA createRESPUESTALISTANEGRA() {
        return new RESPUESTA.LISTANEGRA();
    }

    /**
     *
     * @return
     *     returns fresh new instance of
     *     {@link RESPUESTA.DOCUMENTOS.DOCUMENTO.DATOS }
     *
     */
    public RESPUESTA.DOCUMENTOS.DOCUMENTO.DATOS createRESPUESTADOCUMENTOSDOCUMENTODATOS() {
        return new RESPUESTA.DOCUMENTOS.DOCUMENTO.DATOS();
    }

    /**
     *
     * @return
     *     returns fresh new instance of
     *     {@link RESPUESTA.DOCUMENTOS.DOCUMENTO.ERROR }
     *
     */
    public RESPUESTA.DOCUMENTOS.DOCUMENTO.ERROR createRESPUESTADOCUMENTOSDOCUMENTOERROR() {
        return new RESPUESTA.DOCUMENTOS.DOCUMENTO.ERROR();
    }

    /**
     *
     * @return
     *     returns fresh new instance of
     *     {@link RESPUESTA.DOCUMENTOS.DOCUMENTO.ALERTA }
     *
     */
    public RESPUESTA.DOCUMENTOS.DOCUMENTO.ALERTA createRESPUESTADOCUMENTOSDOCUMENTOALERTA() {
        return new RESPUESTA.DOCUMENTOS.DOCUMENTO.ALERTA();
    }

    /**
     *
     * @return
     *     returns fresh new instance of
     *     {@link RESPUESTA.GENERAL.ERROR }
     *
     */
    public RESPUESTA.GENERAL.ERROR createRESPUESTAGENERALERROR() {
        return new RESPUESTA.GENERAL.ERROR();
    }

    /**
     *
     * @return
     *     returns fresh new instance of
     *     {@link RESPUESTA.GENERAL.ALERTA }
     *
     */
    public RESPUESTA.GENERAL.ALERTA createRESPUESTAGENERALALERTA() {
        return new RESPUESTA.GENERAL.ALERTA();
    }

}
