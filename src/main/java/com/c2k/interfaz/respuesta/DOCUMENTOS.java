package com.c2k.interfaz.respuesta;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Holds the repeated DOCUMENTO children directly under DOCUMENTOS, with no extra wrapper element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "documento"
})
@XmlRootElement(name = "DOCUMENTOS")
public class DOCUMENTOS {

    @XmlElement(name = "DOCUMENTO", required = true)
    protected List<DOCUMENTO> documento;

    /**
     * Gets the value of the documento property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the documento property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getDOCUMENTO().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link DOCUMENTO }
     *
     */
    public List<DOCUMENTO> getDOCUMENTO() {
        // Creates the list on first access, so this never returns null. An empty list writes no
        // DOCUMENTO elements at all.
        if (documento == null) {
            documento = new ArrayList<DOCUMENTO>();
        }
        return this.documento;
    }

}
