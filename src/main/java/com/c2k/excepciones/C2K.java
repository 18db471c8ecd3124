package com.c2k.excepciones;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Clase Java de anonymous complex type.
 * 
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}EXCEPTIONS"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "exceptions"
})
@XmlRootElement(name = "C2K")
public class C2K {

    // Root C2K holds a single EXCEPTIONS child. With field access JAXB reads the field directly,
    // so the getter names need not match it. required only shapes the schema and is not checked on
    // unmarshal, so this can be null.
    @XmlElement(name = "EXCEPTIONS", required = true)
    protected EXCEPTIONS exceptions;

    /**
     * Obtiene el valor de la propiedad exceptions.
     * 
     * @return
     *     possible object is
     *     {@link EXCEPTIONS }
     *     
     */
    public EXCEPTIONS getEXCEPTIONS() {
        return exceptions;
    }

    /**
     * Define el valor de la propiedad exceptions.
     * 
     * @param value
     *     allowed object is
     *     {@link EXCEPTIONS }
     *     
     */
    public void setEXCEPTIONS(EXCEPTIONS value) {
        this.exceptions = value;
    }

}
