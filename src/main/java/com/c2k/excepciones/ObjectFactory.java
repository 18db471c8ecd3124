/*
 * Marked as a JAXB registry, this class has one factory method for each of the four
 * exception-catalogue classes, each returning a new, empty instance.
 */
package com.c2k.excepciones;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public NUMEROEXCEPTION createNUMEROEXCEPTION() {
        return new NUMEROEXCEPTION();
    }

    public DESCRIPCIONEXCEPTION createDESCRIPCIONEXCEPTION() {
        return new DESCRIPCIONEXCEPTION();
    }

    public EXCEPTIONS createEXCEPTIONS() {
        return new EXCEPTIONS();
    }

    /**
     * The new C2K root starts with a null EXCEPTIONS child until setEXCEPTIONS is called.
     */
    public C2K createC2K() {
        return new C2K();
    }

}
