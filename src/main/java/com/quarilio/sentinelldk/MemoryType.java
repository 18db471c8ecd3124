package com.quarilio.sentinelldk;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MemoryType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="MemoryType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="ro_memory_segment" type="{http://www.safenet-inc.com/sentinelldk}ROMemorySegmentType" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="rw_memory_segment" type="{http://www.safenet-inc.com/sentinelldk}RWMemorySegmentType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MemoryType", propOrder = {
    "roMemorySegment",
    "rwMemorySegment"
})
public class MemoryType {

    // propOrder writes every ro_memory_segment before any rw_memory_segment, whatever order the
    // entries were added in.
    @XmlElement(name = "ro_memory_segment")
    protected List<ROMemorySegmentType> roMemorySegment;
    @XmlElement(name = "rw_memory_segment")
    protected List<RWMemorySegmentType> rwMemorySegment;

    /**
     * Gets the value of the roMemorySegment property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the roMemorySegment property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRoMemorySegment().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ROMemorySegmentType }
     * 
     * 
     */
    public List<ROMemorySegmentType> getRoMemorySegment() {
        // Created on first access, and the same mutable list is returned each time. Segments are
        // added through it, since there is no setter. An empty list writes no ro_memory_segment
        // elements.
        if (roMemorySegment == null) {
            roMemorySegment = new ArrayList<ROMemorySegmentType>();
        }
        return this.roMemorySegment;
    }

    /**
     * Gets the value of the rwMemorySegment property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the rwMemorySegment property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRwMemorySegment().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link RWMemorySegmentType }
     * 
     * 
     */
    public List<RWMemorySegmentType> getRwMemorySegment() {
        // Same lazy creation as the read-only list. The two lists are independent, and an empty
        // one writes no rw_memory_segment elements.
        if (rwMemorySegment == null) {
            rwMemorySegment = new ArrayList<RWMemorySegmentType>();
        }
        return this.rwMemorySegment;
    }

}
