package com.c2k.xml.respaldos;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB reads this registry to learn the bindable classes when a context is built from this
 * package.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.c2k.xml.respaldos
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Respaldos2000 }
     * 
     */
    public Respaldos2000 createRespaldos2000() {
        // Each factory method returns a fresh instance with all fields unset. Nested types such as
        // Respuesta.Lista have their own methods.
        return new Respaldos2000();
    }

    /**
     * Create an instance of {@link Respaldos2000.Respuesta }
     * 
     */
    public Respaldos2000.Respuesta createRespaldos2000Respuesta() {
        return new Respaldos2000.Respuesta();
    }

    /**
     * Create an instance of {@link Respaldos2000.Error }
     * 
     */
    public Respaldos2000.Error createRespaldos2000Error() {
        return new Respaldos2000.Error();
    }

    /**
     * Create an instance of {@link Carpeta }
     * 
     */
    public Carpeta createCarpeta() {
        return new Carpeta();
    }

    /**
     * Create an instance of {@link Archivo }
     * 
     */
    public Archivo createArchivo() {
        return new Archivo();
    }

    /**
     * Create an instance of {@link Respaldos2000.Respuesta.Lista }
     * 
     */
    public Respaldos2000.Respuesta.Lista createRespaldos2000RespuestaLista() {
        return new Respaldos2000.Respuesta.Lista();
    }

    
}
