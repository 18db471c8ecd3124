package com.c2k.diccionario.trans;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.c2k.diccionario.trans package. 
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
     * classes for package: com.c2k.diccionario.trans
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link DiccionarioTrans }
     * 
     */
    public DiccionarioTrans createDiccionarioTrans() {
        // Each call returns a new instance; nothing is cached, so the caller owns the object it
        // gets back and may fill it freely.
        return new DiccionarioTrans();
    }

    /**
     * Create an instance of {@link DiccionarioTrans.Addendas }
     * 
     */
    public DiccionarioTrans.Addendas createDiccionarioTransAddendas() {
        // Nested types are reached through DiccionarioTrans, so these calls compile only while the
        // nested classes stay static and keep an accessible no-argument constructor.
        return new DiccionarioTrans.Addendas();
    }

    /**
     * Create an instance of {@link DiccionarioTrans.ComplementosConcepto }
     * 
     */
    public DiccionarioTrans.ComplementosConcepto createDiccionarioTransComplementosConcepto() {
        return new DiccionarioTrans.ComplementosConcepto();
    }

    /**
     * Create an instance of {@link DiccionarioTrans.Complementos }
     * 
     */
    public DiccionarioTrans.Complementos createDiccionarioTransComplementos() {
        return new DiccionarioTrans.Complementos();
    }

    /**
     * Create an instance of {@link DiccionarioTrans.Addendas.Addenda }
     * 
     */
    public DiccionarioTrans.Addendas.Addenda createDiccionarioTransAddendasAddenda() {
        return new DiccionarioTrans.Addendas.Addenda();
    }

    /**
     * Create an instance of {@link DiccionarioTrans.ComplementosConcepto.ComplementoConcepto }
     * 
     */
    public DiccionarioTrans.ComplementosConcepto.ComplementoConcepto createDiccionarioTransComplementosConceptoComplementoConcepto() {
        // Method names join the whole nesting path, which keeps the similarly named Complemento
        // types apart.
        return new DiccionarioTrans.ComplementosConcepto.ComplementoConcepto();
    }

    /**
     * Create an instance of {@link DiccionarioTrans.Complementos.Complemento }
     * 
     */
    public DiccionarioTrans.Complementos.Complemento createDiccionarioTransComplementosComplemento() {
        return new DiccionarioTrans.Complementos.Complemento();
    }

}
