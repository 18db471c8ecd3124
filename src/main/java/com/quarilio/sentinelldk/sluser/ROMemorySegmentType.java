package com.quarilio.sentinelldk.sluser;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ROMemorySegmentType complex type.
 * 
 * <p>A read-only memory segment: an offset and its required binary content.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ROMemorySegmentType", propOrder = {
    "offset",
    "content"
})
public class ROMemorySegmentType {

    // Primitive long: an absent offset reads as 0, indistinguishable from offset 0.
    protected long offset;
    // JAXB maps byte[] to xs:base64Binary, so the content travels base64 encoded.
    @XmlElement(required = true)
    protected byte[] content;

    /**
     * Gets the value of the offset property.
     * 
     */
    public long getOffset() {
        return offset;
    }

    /**
     * Sets the value of the offset property.
     * 
     */
    public void setOffset(long value) {
        this.offset = value;
    }

    /**
     * Gets the value of the content property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getContent() {
        // Returns the stored array itself; a caller that changes it changes this object.
        return content;
    }

    /**
     * Sets the value of the content property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setContent(byte[] value) {
        // Stores the caller's array without copying it.
        this.content = value;
    }

}
