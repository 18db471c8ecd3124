package com.c2k.interfaz;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.c2k.interfaz package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: com.c2k.interfaz
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link INTERFAZ }
     * 
     */
    public INTERFAZ createINTERFAZ() {
        // JAXB finds this class through @XmlRegistry and calls the matching no-argument create
        // method when it needs a new object of a bound type. Each call here builds a new object,
        // and the factory holds no fields, so nothing is cached or shared between calls.
        return new INTERFAZ();
    }

    /**
     * Create an instance of {@link INTERFAZ.LISTANEGRA }
     * 
     */
    public INTERFAZ.LISTANEGRA createINTERFAZLISTANEGRA() {
        // Each nested class path follows the nesting of elements under INTERFAZ, and the method
        // name is that path with the dots removed. For example, INTERFAZ.LISTANEGRA becomes
        // createINTERFAZLISTANEGRA, and INTERFAZ.LISTANEGRA.RFC becomes
        // createINTERFAZLISTANEGRARFC.
        return new INTERFAZ.LISTANEGRA();
    }

    /**
     * Create an instance of {@link INTERFAZ.DESCARGAR }
     * 
     */
    public INTERFAZ.DESCARGAR createINTERFAZDESCARGAR() {
        return new INTERFAZ.DESCARGAR();
    }

    /**
     * Create an instance of {@link INTERFAZ.ENVIAR }
     * 
     */
    public INTERFAZ.ENVIAR createINTERFAZENVIAR() {
        return new INTERFAZ.ENVIAR();
    }

    /**
     * Create an instance of {@link INTERFAZ.ENVIAR.DOCUMENTOS }
     * 
     */
    public INTERFAZ.ENVIAR.DOCUMENTOS createINTERFAZENVIARDOCUMENTOS() {
        // DOCUMENTOS, DOCUMENTO, RECEPTOR, EMISOR and GENERADOS occur under several branches as
        // distinct classes. The full path in the method name is what keeps these methods apart, so
        // INTERFAZ.ENVIAR.DOCUMENTOS and INTERFAZ.VALIDAR.DOCUMENTOS each need a method of their
        // own. A new nested class with a reused short name needs a method built from its full path
        // in the same way.
        return new INTERFAZ.ENVIAR.DOCUMENTOS();
    }

    /**
     * Create an instance of {@link INTERFAZ.ENVIAR.DOCUMENTOS.DOCUMENTO }
     * 
     */
    public INTERFAZ.ENVIAR.DOCUMENTOS.DOCUMENTO createINTERFAZENVIARDOCUMENTOSDOCUMENTO() {
        return new INTERFAZ.ENVIAR.DOCUMENTOS.DOCUMENTO();
    }

    /**
     * Create an instance of {@link INTERFAZ.COMUNICADOCSDIGS }
     * 
     */
    public INTERFAZ.COMUNICADOCSDIGS createINTERFAZCOMUNICADOCSDIGS() {
        return new INTERFAZ.COMUNICADOCSDIGS();
    }

    /**
     * Create an instance of {@link INTERFAZ.COMUNICADOCSDIGS.DOCUMENTOS }
     * 
     */
    public INTERFAZ.COMUNICADOCSDIGS.DOCUMENTOS createINTERFAZCOMUNICADOCSDIGSDOCUMENTOS() {
        return new INTERFAZ.COMUNICADOCSDIGS.DOCUMENTOS();
    }

    /**
     * Create an instance of {@link INTERFAZ.VALIDAR }
     * 
     */
    public INTERFAZ.VALIDAR createINTERFAZVALIDAR() {
        return new INTERFAZ.VALIDAR();
    }

    /**
     * Create an instance of {@link INTERFAZ.VALIDAR.DOCUMENTOS }
     * 
     */
    public INTERFAZ.VALIDAR.DOCUMENTOS createINTERFAZVALIDARDOCUMENTOS() {
        return new INTERFAZ.VALIDAR.DOCUMENTOS();
    }

    /**
     * Create an instance of {@link INTERFAZ.PUBLICAR }
     * 
     */
    public INTERFAZ.PUBLICAR createINTERFAZPUBLICAR() {
        return new INTERFAZ.PUBLICAR();
    }

    /**
     * Create an instance of {@link INTERFAZ.PUBLICAR.DOCUMENTOS }
     * 
     */
    public INTERFAZ.PUBLICAR.DOCUMENTOS createINTERFAZPUBLICARDOCUMENTOS() {
        return new INTERFAZ.PUBLICAR.DOCUMENTOS();
    }

    /**
     * Create an instance of {@link INTERFAZ.MAIL }
     * 
     */
    public INTERFAZ.MAIL createINTERFAZMAIL() {
        return new INTERFAZ.MAIL();
    }

    /**
     * Create an instance of {@link INTERFAZ.MAIL.PROPIEDADES }
     * 
     */
    public INTERFAZ.MAIL.PROPIEDADES createINTERFAZMAILPROPIEDADES() {
        return new INTERFAZ.MAIL.PROPIEDADES();
    }

    /**
     * Create an instance of {@link INTERFAZ.MAIL.CORREOS }
     * 
     */
    public INTERFAZ.MAIL.CORREOS createINTERFAZMAILCORREOS() {
        return new INTERFAZ.MAIL.CORREOS();
    }

    /**
     * Create an instance of {@link INTERFAZ.MAIL.CORREOS.CORREO }
     * 
     */
    public INTERFAZ.MAIL.CORREOS.CORREO createINTERFAZMAILCORREOSCORREO() {
        // The deepest classes sit five levels below INTERFAZ. One example is
        // INTERFAZ.MAIL.CORREOS.CORREO.IMAGENES.IMAGEN, whose method appears further down beside
        // the other leaf classes.
        return new INTERFAZ.MAIL.CORREOS.CORREO();
    }

    /**
     * Create an instance of {@link INTERFAZ.MAIL.CORREOS.CORREO.IMAGENES }
     * 
     */
    public INTERFAZ.MAIL.CORREOS.CORREO.IMAGENES createINTERFAZMAILCORREOSCORREOIMAGENES() {
        return new INTERFAZ.MAIL.CORREOS.CORREO.IMAGENES();
    }

    /**
     * Create an instance of {@link INTERFAZ.MAIL.CORREOS.CORREO.DOCUMENTOS }
     * 
     */
    public INTERFAZ.MAIL.CORREOS.CORREO.DOCUMENTOS createINTERFAZMAILCORREOSCORREODOCUMENTOS() {
        return new INTERFAZ.MAIL.CORREOS.CORREO.DOCUMENTOS();
    }

    /**
     * Create an instance of {@link INTERFAZ.CANCELAR }
     * 
     */
    public INTERFAZ.CANCELAR createINTERFAZCANCELAR() {
        return new INTERFAZ.CANCELAR();
    }

    /**
     * Create an instance of {@link INTERFAZ.CANCELAR.DOCUMENTOS }
     * 
     */
    public INTERFAZ.CANCELAR.DOCUMENTOS createINTERFAZCANCELARDOCUMENTOS() {
        return new INTERFAZ.CANCELAR.DOCUMENTOS();
    }

    /**
     * Create an instance of {@link INTERFAZ.TIMBRAR }
     * 
     */
    public INTERFAZ.TIMBRAR createINTERFAZTIMBRAR() {
        return new INTERFAZ.TIMBRAR();
    }

    /**
     * Create an instance of {@link INTERFAZ.TIMBRAR.DOCUMENTOS }
     * 
     */
    public INTERFAZ.TIMBRAR.DOCUMENTOS createINTERFAZTIMBRARDOCUMENTOS() {
        return new INTERFAZ.TIMBRAR.DOCUMENTOS();
    }

    /**
     * Create an instance of {@link INTERFAZ.TIMBRAR.DOCUMENTOS.DOCUMENTO }
     * 
     */
    public INTERFAZ.TIMBRAR.DOCUMENTOS.DOCUMENTO createINTERFAZTIMBRARDOCUMENTOSDOCUMENTO() {
        return new INTERFAZ.TIMBRAR.DOCUMENTOS.DOCUMENTO();
    }

    /**
     * Create an instance of {@link INTERFAZ.GENERAR }
     * 
     */
    public INTERFAZ.GENERAR createINTERFAZGENERAR() {
        return new INTERFAZ.GENERAR();
    }

    /**
     * Create an instance of {@link INTERFAZ.GENERAR.DOCUMENTOS }
     * 
     */
    public INTERFAZ.GENERAR.DOCUMENTOS createINTERFAZGENERARDOCUMENTOS() {
        return new INTERFAZ.GENERAR.DOCUMENTOS();
    }

    /**
     * Create an instance of {@link INTERFAZ.GENERARTIMBRAR }
     * 
     */
    public INTERFAZ.GENERARTIMBRAR createINTERFAZGENERARTIMBRAR() {
        return new INTERFAZ.GENERARTIMBRAR();
    }

    /**
     * Create an instance of {@link INTERFAZ.GENERARTIMBRAR.DOCUMENTOS }
     * 
     */
    public INTERFAZ.GENERARTIMBRAR.DOCUMENTOS createINTERFAZGENERARTIMBRARDOCUMENTOS() {
        return new INTERFAZ.GENERARTIMBRAR.DOCUMENTOS();
    }

    /**
     * Create an instance of {@link INTERFAZ.CONSULTASALDO }
     * 
     */
    public INTERFAZ.CONSULTASALDO createINTERFAZCONSULTASALDO() {
        // CONSULTASALDO, GETKEY and TESTPATH have no nested classes in this factory, so one method
        // covers each.
        return new INTERFAZ.CONSULTASALDO();
    }

    /**
     * Create an instance of {@link INTERFAZ.GETKEY }
     * 
     */
    public INTERFAZ.GETKEY createINTERFAZGETKEY() {
        return new INTERFAZ.GETKEY();
    }

    /**
     * Create an instance of {@link INTERFAZ.TESTPATH }
     * 
     */
    public INTERFAZ.TESTPATH createINTERFAZTESTPATH() {
        return new INTERFAZ.TESTPATH();
    }

    /**
     * Create an instance of {@link INTERFAZ.LISTANEGRA.RFC }
     * 
     */
    public INTERFAZ.LISTANEGRA.RFC createINTERFAZLISTANEGRARFC() {
        // The methods are not kept together by branch. A parent such as INTERFAZ.DESCARGAR is
        // created near the top, while its child INTERFAZ.DESCARGAR.RECEPTOR is created in this
        // later block. Searching by the full path finds a type's method faster than reading one
        // section.
        return new INTERFAZ.LISTANEGRA.RFC();
    }

    /**
     * Create an instance of {@link INTERFAZ.DESCARGAR.RECEPTOR }
     * 
     */
    public INTERFAZ.DESCARGAR.RECEPTOR createINTERFAZDESCARGARRECEPTOR() {
        return new INTERFAZ.DESCARGAR.RECEPTOR();
    }

    /**
     * Create an instance of {@link INTERFAZ.ENVIAR.RECEPTOR }
     * 
     */
    public INTERFAZ.ENVIAR.RECEPTOR createINTERFAZENVIARRECEPTOR() {
        return new INTERFAZ.ENVIAR.RECEPTOR();
    }

    /**
     * Create an instance of {@link INTERFAZ.ENVIAR.DOCUMENTOS.DOCUMENTO.GENERADOS }
     * 
     */
    public INTERFAZ.ENVIAR.DOCUMENTOS.DOCUMENTO.GENERADOS createINTERFAZENVIARDOCUMENTOSDOCUMENTOGENERADOS() {
        return new INTERFAZ.ENVIAR.DOCUMENTOS.DOCUMENTO.GENERADOS();
    }

    /**
     * Create an instance of {@link INTERFAZ.COMUNICADOCSDIGS.DATOS }
     * 
     */
    public INTERFAZ.COMUNICADOCSDIGS.DATOS createINTERFAZCOMUNICADOCSDIGSDATOS() {
        return new INTERFAZ.COMUNICADOCSDIGS.DATOS();
    }

    /**
     * Create an instance of {@link INTERFAZ.COMUNICADOCSDIGS.DOCUMENTOS.DOCUMENTO }
     * 
     */
    public INTERFAZ.COMUNICADOCSDIGS.DOCUMENTOS.DOCUMENTO createINTERFAZCOMUNICADOCSDIGSDOCUMENTOSDOCUMENTO() {
        return new INTERFAZ.COMUNICADOCSDIGS.DOCUMENTOS.DOCUMENTO();
    }

    /**
     * Create an instance of {@link INTERFAZ.VALIDAR.DOCUMENTOS.DOCUMENTO }
     * 
     */
    public INTERFAZ.VALIDAR.DOCUMENTOS.DOCUMENTO createINTERFAZVALIDARDOCUMENTOSDOCUMENTO() {
        return new INTERFAZ.VALIDAR.DOCUMENTOS.DOCUMENTO();
    }

    /**
     * Create an instance of {@link INTERFAZ.PUBLICAR.RECEPTOR }
     * 
     */
    public INTERFAZ.PUBLICAR.RECEPTOR createINTERFAZPUBLICARRECEPTOR() {
        return new INTERFAZ.PUBLICAR.RECEPTOR();
    }

    /**
     * Create an instance of {@link INTERFAZ.PUBLICAR.DOCUMENTOS.DOCUMENTO }
     * 
     */
    public INTERFAZ.PUBLICAR.DOCUMENTOS.DOCUMENTO createINTERFAZPUBLICARDOCUMENTOSDOCUMENTO() {
        return new INTERFAZ.PUBLICAR.DOCUMENTOS.DOCUMENTO();
    }

    /**
     * Create an instance of {@link INTERFAZ.MAIL.EMISOR }
     * 
     */
    public INTERFAZ.MAIL.EMISOR createINTERFAZMAILEMISOR() {
        return new INTERFAZ.MAIL.EMISOR();
    }

    /**
     * Create an instance of {@link INTERFAZ.MAIL.PROPIEDADES.PROPIEDAD }
     * 
     */
    public INTERFAZ.MAIL.PROPIEDADES.PROPIEDAD createINTERFAZMAILPROPIEDADESPROPIEDAD() {
        return new INTERFAZ.MAIL.PROPIEDADES.PROPIEDAD();
    }

    /**
     * Create an instance of {@link INTERFAZ.MAIL.CORREOS.CORREO.IMAGENES.IMAGEN }
     * 
     */
    public INTERFAZ.MAIL.CORREOS.CORREO.IMAGENES.IMAGEN createINTERFAZMAILCORREOSCORREOIMAGENESIMAGEN() {
        return new INTERFAZ.MAIL.CORREOS.CORREO.IMAGENES.IMAGEN();
    }

    /**
     * Create an instance of {@link INTERFAZ.MAIL.CORREOS.CORREO.DOCUMENTOS.DOCUMENTO }
     * 
     */
    public INTERFAZ.MAIL.CORREOS.CORREO.DOCUMENTOS.DOCUMENTO createINTERFAZMAILCORREOSCORREODOCUMENTOSDOCUMENTO() {
        return new INTERFAZ.MAIL.CORREOS.CORREO.DOCUMENTOS.DOCUMENTO();
    }

    /**
     * Create an instance of {@link INTERFAZ.CANCELAR.EMISOR }
     * 
     */
    public INTERFAZ.CANCELAR.EMISOR createINTERFAZCANCELAREMISOR() {
        return new INTERFAZ.CANCELAR.EMISOR();
    }

    /**
     * Create an instance of {@link INTERFAZ.CANCELAR.RECEPTOR }
     * 
     */
    public INTERFAZ.CANCELAR.RECEPTOR createINTERFAZCANCELARRECEPTOR() {
        return new INTERFAZ.CANCELAR.RECEPTOR();
    }

    /**
     * Create an instance of {@link INTERFAZ.CANCELAR.ACUSES }
     * 
     */
    public INTERFAZ.CANCELAR.ACUSES createINTERFAZCANCELARACUSES() {
        return new INTERFAZ.CANCELAR.ACUSES();
    }

    /**
     * Create an instance of {@link INTERFAZ.CANCELAR.DOCUMENTOS.DOCUMENTO }
     * 
     */
    public INTERFAZ.CANCELAR.DOCUMENTOS.DOCUMENTO createINTERFAZCANCELARDOCUMENTOSDOCUMENTO() {
        return new INTERFAZ.CANCELAR.DOCUMENTOS.DOCUMENTO();
    }

    /**
     * Create an instance of {@link INTERFAZ.TIMBRAR.RECEPTOR }
     * 
     */
    public INTERFAZ.TIMBRAR.RECEPTOR createINTERFAZTIMBRARRECEPTOR() {
        return new INTERFAZ.TIMBRAR.RECEPTOR();
    }

    /**
     * Create an instance of {@link INTERFAZ.TIMBRAR.DOCUMENTOS.DOCUMENTO.GENERADOS }
     * 
     */
    public INTERFAZ.TIMBRAR.DOCUMENTOS.DOCUMENTO.GENERADOS createINTERFAZTIMBRARDOCUMENTOSDOCUMENTOGENERADOS() {
        // GENERADOS appears under ENVIAR, TIMBRAR and GENERARTIMBRAR, each time at
        // DOCUMENTOS.DOCUMENTO.GENERADOS. The three are separate types with separate create
        // methods, even though their short names match.
        return new INTERFAZ.TIMBRAR.DOCUMENTOS.DOCUMENTO.GENERADOS();
    }

    /**
     * Create an instance of {@link INTERFAZ.GENERAR.EMISOR }
     * 
     */
    public INTERFAZ.GENERAR.EMISOR createINTERFAZGENERAREMISOR() {
        return new INTERFAZ.GENERAR.EMISOR();
    }

    /**
     * Create an instance of {@link INTERFAZ.GENERAR.DOCUMENTOS.DOCUMENTO }
     * 
     */
    public INTERFAZ.GENERAR.DOCUMENTOS.DOCUMENTO createINTERFAZGENERARDOCUMENTOSDOCUMENTO() {
        return new INTERFAZ.GENERAR.DOCUMENTOS.DOCUMENTO();
    }

    /**
     * Create an instance of {@link INTERFAZ.GENERARTIMBRAR.EMISOR }
     * 
     */
    public INTERFAZ.GENERARTIMBRAR.EMISOR createINTERFAZGENERARTIMBRAREMISOR() {
        return new INTERFAZ.GENERARTIMBRAR.EMISOR();
    }

    /**
     * Create an instance of {@link INTERFAZ.GENERARTIMBRAR.RECEPTOR }
     * 
     */
    public INTERFAZ.GENERARTIMBRAR.RECEPTOR createINTERFAZGENERARTIMBRARRECEPTOR() {
        return new INTERFAZ.GENERARTIMBRAR.RECEPTOR();
    }

    /**
     * Create an instance of {@link INTERFAZ.GENERARTIMBRAR.DOCUMENTOS.DOCUMENTO.GENERADOS }
     * 
     */
    public INTERFAZ.GENERARTIMBRAR.DOCUMENTOS.DOCUMENTO.GENERADOS createINTERFAZGENERARTIMBRARDOCUMENTOSDOCUMENTOGENERADOS() {
        return new INTERFAZ.GENERARTIMBRAR.DOCUMENTOS.DOCUMENTO.GENERADOS();
    }

}
