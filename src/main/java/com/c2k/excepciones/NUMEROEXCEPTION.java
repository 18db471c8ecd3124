package com.c2k.excepciones;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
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
 *         &lt;element ref="{}DESCRIPCIONEXCEPTION"/>
 *       &lt;/sequence>
 *       &lt;attribute name="NUMERO" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "descripcionexception"
})
@XmlRootElement(name = "NUMEROEXCEPTION")
public class NUMEROEXCEPTION {

    @XmlElement(name = "DESCRIPCIONEXCEPTION", required = true)
    protected DESCRIPCIONEXCEPTION descripcionexception;
    @XmlAttribute(name = "NUMERO", required = true)
    private int numero;

    // JAXB and ObjectFactory need this no-argument constructor; numero stays 0 until set.
    public NUMEROEXCEPTION() {
        super();
    }

    public NUMEROEXCEPTION(int number) {
        this.numero = number;
    }

    /**
     * Obtiene el valor de la propiedad descripcionexception.
     * 
     * @return
     *     possible object is
     *     {@link DESCRIPCIONEXCEPTION }
     *     
     */
    public DESCRIPCIONEXCEPTION getDESCRIPCIONEXCEPTION() {
        return descripcionexception;
    }

    /**
     * Define el valor de la propiedad descripcionexception.
     * 
     * @param value
     *     allowed object is
     *     {@link DESCRIPCIONEXCEPTION }
     *     
     */
    public void setDESCRIPCIONEXCEPTION(DESCRIPCIONEXCEPTION value) {
        this.descripcionexception = value;
    }

    /**
     * Obtiene el valor de la propiedad numero.
     * 
     */
    public int getNUMERO() {
        return numero;
    }

    /**
     * Define el valor de la propiedad numero.
     * 
     */
    public void setNUMERO(int value) {
        this.numero = value;
    }

    // The hash is numero itself. This is consistent with equals, which treats two objects as equal
    // exactly when their numero matches.
    @Override
    public int hashCode() {
        int hash = 0;
        hash += (int) numero;
        return hash;
    }

    @Override
    public boolean equals(final Object object) {
        // Only numero is compared; descripcionexception is ignored. Two entries with the same
        // NUMERO and different descriptions are equal, and a Set keeps only one. null gives false.
        if (!(object instanceof NUMEROEXCEPTION)) {
            return false;
        }
        NUMEROEXCEPTION other = (NUMEROEXCEPTION) object;
        if (this.numero == 0 && other.numero != 0 || this.numero != 0 && this.numero != other.numero) {
            return false;
        }
        return true;
    }

}
