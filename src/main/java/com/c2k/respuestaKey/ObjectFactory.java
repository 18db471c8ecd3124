/*
 * Gives JAXB a registry of no-argument factories for the RespuestaGetKey root type and its nested
 * Error type.
 */
package com.c2k.respuestaKey;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public RespuestaGetKey createRespuestaGetKey() {
        return new RespuestaGetKey();
    }

    public RespuestaGetKey.Error createRespuestaGetKeyError() {
        return new RespuestaGetKey.Error();
    }

}
