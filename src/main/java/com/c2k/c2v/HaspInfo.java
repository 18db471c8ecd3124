package com.c2k.c2v;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}haspscope"/>
 *         &lt;element ref="{}c2v"/>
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
    "haspscope",
    "c2V"
})
@XmlRootElement(name = "hasp_info")
public class HaspInfo {

    // Element names come from the field names here, so renaming haspscope, hasp or vendor changes
    // the XML. required=true is not checked when unmarshalling without a schema, so an absent
    // element leaves the field null.
    @XmlElement(required = true)
    protected Haspscope haspscope;
    // Typed as Object, so the c2v element is not mapped to fields; without an xsi:type it is read
    // as a DOM Element, and callers must inspect it themselves.
    @XmlElement(name = "c2v", required = true)
    protected Object c2V;

    /**
     * Gets the value of the haspscope property.
     * 
     * @return
     *     possible object is
     *     {@link Haspscope }
     *     
     */
    public Haspscope getHaspscope() {
        return haspscope;
    }

    /**
     * Sets the value of the haspscope property.
     * 
     * @param value
     *     allowed object is
     *     {@link Haspscope }
     *     
     */
    public void setHaspscope(Haspscope value) {
        this.haspscope = value;
    }

    /**
     * Gets the value of the c2V property.
     * 
     * @return
     *     possible object is
     *     {@link Object }
     *     
     */
    public Object getC2V() {
        return c2V;
    }

    /**
     * Sets the value of the c2V property.
     * 
     * @param value
     *     allowed object is
     *     {@link Object }
     *     
     */
    public void setC2V(Object value) {
        // Marshalling writes whatever object is stored here, so it must be one JAXB can write,
        // such as a DOM Element or an instance of a bound class.
        this.c2V = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}hasp"/>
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
        "hasp"
    })
    public static class Haspscope {

        // Nesting from the root is hasp_info, haspscope, hasp with an id attribute, then vendor
        // with its own id attribute. Each level holds exactly one child, so there is no list to
        // iterate.
        @XmlElement(required = true)
        protected Hasp hasp;

        /**
         * Gets the value of the hasp property.
         * 
         * @return
         *     possible object is
         *     {@link Hasp }
         *     
         */
        public Hasp getHasp() {
            return hasp;
        }

        /**
         * Sets the value of the hasp property.
         * 
         * @param value
         *     allowed object is
         *     {@link Hasp }
         *     
         */
        public void setHasp(Hasp value) {
            this.hasp = value;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element ref="{}vendor"/>
         *       &lt;/sequence>
         *       &lt;attribute ref="{}id use="required""/>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "vendor"
        })
        public static class Hasp {

            // Vendor is a child element while id is an attribute of hasp; propOrder lists only
            // vendor because attributes have no order.
            @XmlElement(required = true)
            protected Vendor vendor;
            // BigInteger takes an integer of any length without overflow. This id belongs to hasp
            // and is separate from the id on vendor.
            @XmlAttribute(name = "id", required = true)
            protected BigInteger id;

            /**
             * Gets the value of the vendor property.
             * 
             * @return
             *     possible object is
             *     {@link Vendor }
             *     
             */
            public Vendor getVendor() {
                return vendor;
            }

            /**
             * Sets the value of the vendor property.
             * 
             * @param value
             *     allowed object is
             *     {@link Vendor }
             *     
             */
            public void setVendor(Vendor value) {
                this.vendor = value;
            }

            /**
             * Gets the value of the id property.
             * 
             * @return
             *     possible object is
             *     {@link BigInteger }
             *     
             */
            public BigInteger getId() {
                return id;
            }

            /**
             * Sets the value of the id property.
             * 
             * @param value
             *     allowed object is
             *     {@link BigInteger }
             *     
             */
            public void setId(BigInteger value) {
                this.id = value;
            }


            /**
             * <p>Java class for anonymous complex type.
             * 
             * <p>The following schema fragment specifies the expected content contained within this class.
             * 
             * <pre>
             * &lt;complexType>
             *   &lt;complexContent>
             *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
             *       &lt;attribute ref="{}id use="required""/>
             *     &lt;/restriction>
             *   &lt;/complexContent>
             * &lt;/complexType>
             * </pre>
             * 
             * 
             */
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class Vendor {

                /**
                 * The vendor element has no mapped content of its own; only this attribute is
                 * read, and any text or children it carries are ignored.
                 */
                @XmlAttribute(name = "id", required = true)
                protected BigInteger id;

                /**
                 * Gets the value of the id property.
                 * 
                 * @return
                 *     possible object is
                 *     {@link BigInteger }
                 *     
                 */
                public BigInteger getId() {
                    return id;
                }

                /**
                 * Sets the value of the id property.
                 * 
                 * @param value
                 *     allowed object is
                 *     {@link BigInteger }
                 *     
                 */
                public void setId(BigInteger value) {
                    this.id = value;
                }
            }
        }
    }
}
