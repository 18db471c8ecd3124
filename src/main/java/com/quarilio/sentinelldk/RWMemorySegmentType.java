/*
 * JAXB bean for a read-write memory segment element: an offset element comes first, then a
 * required byte-array content element.
 */
package com.quarilio.sentinelldk;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RWMemorySegmentType", propOrder = {
    "offset",
    "content"
})
public class RWMemorySegmentType {

    // Because it is a primitive long, a missing offset reads as 0 and cannot be told apart from an
    // explicit 0.
    protected long offset;
    // The setter stores the caller's array itself and the getter hands it back, with no copy.
    @XmlElement(required = true)
    protected byte[] content;

    public long getOffset() {
        return offset;
    }

    public void setOffset(long value) {
        this.offset = value;
    }

    public byte[] getContent() {
        return content;
    }

    public void setContent(byte[] value) {
        this.content = value;
    }

}
