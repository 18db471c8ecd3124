/*
 * Gives JAXB a registry of no-argument factories for the RespuestaTimbrarCfdi root type and its
 * nested Error and Saldo types, each call building a new instance.
 */
package com.c2k.respuestaTimbre;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    public ObjectFactory() {
    }

    public RespuestaTimbrarCfdi createRespuestaTimbrarCfdi() {
        return new RespuestaTimbrarCfdi();
    }

    public RespuestaTimbrarCfdi.Error createRespuestaTimbrarCfdiError() {
        return new RespuestaTimbrarCfdi.Error();
    }

    public RespuestaTimbrarCfdi.Saldo createRespuestaTimbrarCfdiSaldo() {
        return new RespuestaTimbrarCfdi.Saldo();
    }

}
