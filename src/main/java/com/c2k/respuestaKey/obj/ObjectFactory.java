package com.c2k.respuestakey.obj;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the com.c2k.respuestakey.obj package. <p>An ObjectFactory
 * allows you to programatically construct new instances of the Java
 * representation for XML content. The Java representation of XML content can
 * consist of schema derived interfaces and classes representing the binding of
 * schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Each create method returns a new instance with every field null. No instance is shared
     * between calls, so callers set what they need before marshalling.
     */
    public ObjectFactory() {
    }

    /**
     * Create a new RespuestaGetKey object.
     *
     * @return RespuestaGetKey
     */
    public RespuestaGetKey createRespuestaGetKey() {
        return new RespuestaGetKey();
    }

    /**
     * Create a new RespuestaGetKey.Error object.
     *
     * @return RespuestaGetKey.Error
     */
    public RespuestaGetKey.Error createRespuestaGetKeyError() {
        return new RespuestaGetKey.Error();
    }

}
