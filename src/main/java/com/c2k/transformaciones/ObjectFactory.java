/*
 * Supplies the factory methods JAXB calls to create the Transformaciones root element and each of
 * its nested container and entry classes. Every method returns a new, empty instance, and the
 * nested containers create their lists lazily in their getters.
 */
package com.c2k.transformaciones;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {


    public ObjectFactory() {
    }
    

    public Transformaciones createTransformaciones() {
        return new Transformaciones();
    }


    public Transformaciones.Addendas createTransformacionesAddendas() {
        return new Transformaciones.Addendas();
    }


    public Transformaciones.ComplementosConcepto createTransformacionesComplementosConcepto() {
        return new Transformaciones.ComplementosConcepto();
    }


    public Transformaciones.Complementos createTransformacionesComplementos() {
        return new Transformaciones.Complementos();
    }


    public Transformaciones.Addendas.Addenda createTransformacionesAddendasAddenda() {
        return new Transformaciones.Addendas.Addenda();
    }


    public Transformaciones.ComplementosConcepto.ComplementoConcepto createTransformacionesComplementosConceptoComplementoConcepto() {
        return new Transformaciones.ComplementosConcepto.ComplementoConcepto();
    }


    public Transformaciones.Complementos.Complemento createTransformacionesComplementosComplemento() {
        return new Transformaciones.Complementos.Complemento();
    }

}
