package com.c2k.excepciones;

import java.util.ArrayList;
import java.util.List;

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
 *         &lt;element ref="{}NUMEROEXCEPTION" maxOccurs="unbounded"/>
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
    "numeroexception"
})
@XmlRootElement(name = "EXCEPTIONS")
public class EXCEPTIONS {

    // Filled directly by JAXB through the field, which is why there is no setter. Each entry comes
    // from one NUMEROEXCEPTION element, in document order.
    @XmlElement(name = "NUMEROEXCEPTION", required = true)
    protected List<NUMEROEXCEPTION> numeroexception;

    /**
     * Gets the value of the numeroexception property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the numeroexception property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getNUMEROEXCEPTION().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NUMEROEXCEPTION }
     * 
     * 
     */
    public List<NUMEROEXCEPTION> getNUMEROEXCEPTION() {
        // Created on first access, so callers never get null, even when no NUMEROEXCEPTION element
        // was read. Additions go through this same list.
        if (numeroexception == null) {
            numeroexception = new ArrayList<NUMEROEXCEPTION>();
        }
        return this.numeroexception;
    }

}
