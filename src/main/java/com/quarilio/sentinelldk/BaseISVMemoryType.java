package com.quarilio.sentinelldk;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BaseISVMemoryType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BaseISVMemoryType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="file_id" type="{http://www.safenet-inc.com/sentinelldk}uint32"/>
 *         &lt;element name="size" type="{http://www.w3.org/2001/XMLSchema}long" minOccurs="0"/>
 *         &lt;element name="segment" type="{http://www.safenet-inc.com/sentinelldk}MemorySegmentType" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BaseISVMemoryType", propOrder = {
    "fileId",
    "size",
    "segment"
})
@XmlSeeAlso({
    // Listing the subclass lets a JAXB context built from this class also bind ISVMemoryAction
    // and, through it, ISVMemoryType.
    ISVMemoryAction.class
})
public class BaseISVMemoryType {

    // This is a primitive long, although file_id is required and unsigned 32-bit. long holds the
    // full range 0 to 4294967295, which int could not. A value never set is written as 0.
    @XmlElement(name = "file_id")
    protected long fileId;
    // Boxed so an absent size element stays null, which is distinct from a size of 0.
    protected Long size;
    protected List<MemorySegmentType> segment;

    /**
     * Gets the value of the fileId property.
     * 
     */
    public long getFileId() {
        return fileId;
    }

    /**
     * Sets the value of the fileId property.
     * 
     */
    public void setFileId(long value) {
        this.fileId = value;
    }

    /**
     * Gets the value of the size property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getSize() {
        return size;
    }

    /**
     * Sets the value of the size property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setSize(Long value) {
        this.size = value;
    }

    /**
     * Gets the value of the segment property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the segment property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSegment().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MemorySegmentType }
     * 
     * 
     */
    public List<MemorySegmentType> getSegment() {
        // Created on first access, and the same mutable list is returned on every call, so callers
        // add segments through it. A list that stays empty writes no segment elements.
        if (segment == null) {
            segment = new ArrayList<MemorySegmentType>();
        }
        return this.segment;
    }

}
