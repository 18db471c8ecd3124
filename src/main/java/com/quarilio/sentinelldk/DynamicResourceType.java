package com.quarilio.sentinelldk;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DynamicResourceType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="DynamicResourceType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="isv_memory" type="{http://www.safenet-inc.com/sentinelldk}ISVMemoryType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DynamicResourceType", propOrder = {
    "isvMemory"
})
public class DynamicResourceType {

    // The entries are typed as ISVMemoryType, the deepest class in its chain. Each entry therefore
    // carries file_id, size and segment elements plus the action and attribute attributes.
    @XmlElement(name = "isv_memory")
    protected List<ISVMemoryType> isvMemory;

    /**
     * Gets the value of the isvMemory property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the isvMemory property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getIsvMemory().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ISVMemoryType }
     * 
     * 
     */
    public List<ISVMemoryType> getIsvMemory() {
        // Created on first access, and the same mutable list is returned each time. Entries are
        // added through it, since there is no setter. An empty list writes no isv_memory elements.
        if (isvMemory == null) {
            isvMemory = new ArrayList<ISVMemoryType>();
        }
        return this.isvMemory;
    }

}
