package com.c2k.excepciones;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 *       &lt;attribute name="MENSAJEUSR" use="required"/>
 *       &lt;attribute name="INFOTECNICO" use="required"/>
 *       &lt;attribute name="GRUPOEXCEPTION" use="required"/>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DESCRIPCIONEXCEPTION")
public class DESCRIPCIONEXCEPTION {

    /**
     * The three attributes are bound straight to these fields. required appears in a generated
     * schema but is not enforced when reading, so any getter may return null for a missing
     * attribute.
     */
    @XmlAttribute(name = "MENSAJEUSR", required = true)
    protected String mensajeusr;
    @XmlAttribute(name = "INFOTECNICO", required = true)
    protected String infotecnico;
    @XmlAttribute(name = "GRUPOEXCEPTION", required = true)
    protected String grupoexception;

    /**
     * Obtiene el valor de la propiedad mensajeusr.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMENSAJEUSR() {
        // Returns exactly the text read from MENSAJEUSR, with no trimming or defaulting.
        return mensajeusr;
    }

    /**
     * Define el valor de la propiedad mensajeusr.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMENSAJEUSR(String value) {
        this.mensajeusr = value;
    }

    /**
     * Obtiene el valor de la propiedad infotecnico.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getINFOTECNICO() {
        return infotecnico;
    }

    /**
     * Define el valor de la propiedad infotecnico.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setINFOTECNICO(String value) {
        this.infotecnico = value;
    }

    /**
     * Obtiene el valor de la propiedad grupoexception.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGRUPOEXCEPTION() {
        return grupoexception;
    }

    /**
     * Define el valor de la propiedad grupoexception.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGRUPOEXCEPTION(String value) {
        this.grupoexception = value;
    }

}
