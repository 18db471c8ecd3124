package com.c2k.error;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.c2k.error package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used 
     * to create new instances of schema derived 
     * classes for package: com.c2k.error
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link C2K }
     * 
     */
    public C2K createC2K() {
        // Each method returns a new, empty instance; this class is the @XmlRegistry for
        // com.c2k.error.
        return new C2K();
    }

    /**
     * Create an instance of {@link C2K.EXCEPTIONS }
     * 
     */
    public C2K.EXCEPTIONS createC2KEXCEPTIONS() {
        return new C2K.EXCEPTIONS();
    }

    /**
     * Create an instance of {@link C2K.EXCEPTIONS.NUMEROEXCEPTION }
     * 
     */
    public C2K.EXCEPTIONS.NUMEROEXCEPTION createC2KEXCEPTIONSNUMEROEXCEPTION() {
        // Built through the no-argument constructor, so NUMERO starts at 0 and both child elements
        // are null until set.
        return new C2K.EXCEPTIONS.NUMEROEXCEPTION();
    }

    /**
     * Create an instance of {@link C2K.EXCEPTIONS.NUMEROEXCEPTION.DESCRIPCIONEXCEPTION }
     * 
     */
    public C2K.EXCEPTIONS.NUMEROEXCEPTION.DESCRIPCIONEXCEPTION createC2KEXCEPTIONSNUMEROEXCEPTIONDESCRIPCIONEXCEPTION() {
        return new C2K.EXCEPTIONS.NUMEROEXCEPTION.DESCRIPCIONEXCEPTION();
    }

    /**
     * Create an instance of {@link C2K.EXCEPTIONS.NUMEROEXCEPTION.MASINFORMACION }
     * 
     */
    public C2K.EXCEPTIONS.NUMEROEXCEPTION.MASINFORMACION createC2KEXCEPTIONSNUMEROEXCEPTIONMASINFORMACION() {
        return new C2K.EXCEPTIONS.NUMEROEXCEPTION.MASINFORMACION();
    }

}
