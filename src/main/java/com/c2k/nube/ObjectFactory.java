package com.c2k.nube;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.c2k.nube package.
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
     * schema derived classes for package: com.c2k.nube
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link C2K }
     */
    public C2K createC2K() {
        // Returns a new, empty root. Its lists are created lazily on the first getter call, and
        // Exception starts null.
        return new C2K();
    }

    /**
     * Create an instance of {@link C2K.DatosServidor }
     */
    public C2K.DatosServidor createC2KDatosServidor() {
        return new C2K.DatosServidor();
    }

    /**
     * Create an instance of {@link C2K.DatosUsuario }
     */
    public C2K.DatosUsuario createC2KDatosUsuario() {
        return new C2K.DatosUsuario();
    }

    /**
     * Create an instance of {@link C2K.Exception }
     */
    public C2K.Exception createC2KException() {
        // Creates C2K.Exception, the error element holding numero and mensaje, not
        // java.lang.Exception.
        return new C2K.Exception();
    }

    /**
     * Create an instance of {@link C2K.DatosServidor.Sistemas }
     */
    public C2K.DatosServidor.Sistemas createC2KDatosServidorSistemas() {
        // The two Sistemas factories below return different classes with identical fields; use the
        // one matching the parent element.
        return new C2K.DatosServidor.Sistemas();
    }

    /**
     * Create an instance of {@link C2K.DatosUsuario.Sistemas }
     */
    public C2K.DatosUsuario.Sistemas createC2KDatosUsuarioSistemas() {
        return new C2K.DatosUsuario.Sistemas();
    }

}
