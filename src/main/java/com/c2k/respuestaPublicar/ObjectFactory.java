/*
 * Gives JAXB a registry of no-argument factories for the RespuestaPublicarCfdi root type and its
 * nested Error and Saldo types, one new instance per call.
 */
package com.c2k.respuestaPublicar;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public RespuestaPublicarCfdi createRespuestaPublicarCfdi() {
        return new RespuestaPublicarCfdi();
    }

    public RespuestaPublicarCfdi.Error createRespuestaPublicarCfdiError() {
        return new RespuestaPublicarCfdi.Error();
    }

    public RespuestaPublicarCfdi.Saldo createRespuestaPublicarCfdiSaldo() {
        return new RespuestaPublicarCfdi.Saldo();
    }

}
