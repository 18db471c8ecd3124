package com.c2k.aperak;

import java.util.ArrayList;
import java.util.List;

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
 *         &lt;element ref="{}ackErrorApplicationIdentification"/>
 *         &lt;element name="ReferenceNumber" maxOccurs="unbounded"/>
 *         &lt;element name="InvoiceNumber"/>
 *         &lt;element name="Buyer"/>
 *         &lt;element name="Seller"/>
 *         &lt;element name="messageError"/>
 *       &lt;/sequence>
 *       &lt;attribute name="documentStructureVersion" use="required" />
 *       &lt;attribute name="documentStatus" use="required" />
 *       &lt;attribute name="creationDate" use="required" />
 *       &lt;attribute name="contentVersion" use="required" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ackErrorApplicationIdentification",
    "referenceNumber",
    "invoiceNumber",
    "buyer",
    "seller",
    "messageError"
})
@XmlRootElement(name = "AckErrorApplication")
public class AckErrorApplication {

    // JAXB reads and writes these fields directly because access is FIELD, so the lazy getters
    // below are bypassed during marshalling and unmarshalling. Each name in propOrder must match a
    // field name exactly, and that list fixes the order of the child elements in the output.
    @XmlElement(required = true)
    protected AckErrorApplicationIdentification ackErrorApplicationIdentification;
    // Each entry in this list becomes one ReferenceNumber element, written in list order.
    @XmlElement(name = "ReferenceNumber", required = true)
    protected List<ReferenceNumber> referenceNumber;
    @XmlElement(name = "InvoiceNumber", required = true)
    protected InvoiceNumber invoiceNumber;
    @XmlElement(name = "Buyer", required = true)
    protected Buyer buyer;
    @XmlElement(name = "Seller", required = true)
    protected Seller seller;
    @XmlElement(required = true)
    protected MessageError messageError;
    // The four attributes are kept as plain strings. Nothing here checks their format, so
    // creationDate goes through exactly as it is given.
    @XmlAttribute(name = "documentStructureVersion", required = true)
    protected String documentStructureVersion;
    @XmlAttribute(name = "documentStatus", required = true)
    protected String documentStatus;
    @XmlAttribute(name = "creationDate", required = true)
    protected String creationDate;
    @XmlAttribute(name = "contentVersion", required = true)
    protected String contentVersion;

    /**
     * Gets the value of the ackErrorApplicationIdentification property.
     * 
     * @return
     *     possible object is
     *     {@link AckErrorApplicationIdentification }
     *     
     */
    public AckErrorApplicationIdentification getAckErrorApplicationIdentification() {
        // Reading this property creates an empty child when none exists. After that the element is
        // present on marshalling even if nothing was filled in, so a getter call made only to look
        // at the value still changes the object.
        if (ackErrorApplicationIdentification == null) {
            ackErrorApplicationIdentification = new AckErrorApplicationIdentification();
        }
        return ackErrorApplicationIdentification;
    }

    /**
     * Sets the value of the ackErrorApplicationIdentification property.
     * 
     * @param value
     *     allowed object is
     *     {@link AckErrorApplicationIdentification }
     *     
     */
    public void setAckErrorApplicationIdentification(AckErrorApplicationIdentification value) {
        // Passing null clears the child. The next getter call replaces it with a new empty
        // instance.
        this.ackErrorApplicationIdentification = value;
    }

    /**
     * Gets the value of the referenceNumber property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the referenceNumber property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReferenceNumber().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ReferenceNumber }
     * 
     * 
     */
    public List<ReferenceNumber> getReferenceNumber() {
        // There is no setter, so the list is created on first access and callers add to this same
        // live instance. The order of the add calls is the order of the elements in the document.
        if (referenceNumber == null) {
            referenceNumber = new ArrayList<ReferenceNumber>();
        }
        return this.referenceNumber;
    }

    /**
     * Gets the value of the invoiceNumber property.
     * 
     * @return
     *     possible object is
     *     {@link InvoiceNumber }
     *     
     */
    public InvoiceNumber getInvoiceNumber() {
        // Same lazy creation as the other child getters, so calling it marks the element as
        // present.
        if (invoiceNumber == null) {
            invoiceNumber = new InvoiceNumber();
        }
        return invoiceNumber;
    }

    /**
     * Sets the value of the invoiceNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link InvoiceNumber }
     *     
     */
    public void setInvoiceNumber(InvoiceNumber value) {
        this.invoiceNumber = value;
    }

    /**
     * Gets the value of the buyer property.
     * 
     * @return
     *     possible object is
     *     {@link Buyer }
     *     
     */
    public Buyer getBuyer() {
        // Callers can chain getBuyer().getNameAndAddress() without null checks, because each level
        // creates itself on first access.
        if (buyer == null) {
            buyer = new Buyer();
        }
        return buyer;
    }

    /**
     * Sets the value of the buyer property.
     * 
     * @param value
     *     allowed object is
     *     {@link Buyer }
     *     
     */
    public void setBuyer(Buyer value) {
        this.buyer = value;
    }

    /**
     * Gets the value of the seller property.
     * 
     * @return
     *     possible object is
     *     {@link Seller }
     *     
     */
    public Seller getSeller() {
        if (seller == null) {
            seller = new Seller();
        }
        return seller;
    }

    /**
     * Sets the value of the seller property.
     * 
     * @param value
     *     allowed object is
     *     {@link Seller }
     *     
     */
    public void setSeller(Seller value) {
        this.seller = value;
    }

    /**
     * Gets the value of the messageError property.
     * 
     * @return
     *     possible object is
     *     {@link MessageError }
     *     
     */
    public MessageError getMessageError() {
        // Holds a single MessageError, not a list. Only one error can be written per document.
        if (messageError == null) {
            messageError = new MessageError();
        }
        return messageError;
    }

    /**
     * Sets the value of the messageError property.
     * 
     * @param value
     *     allowed object is
     *     {@link MessageError }
     *     
     */
    public void setMessageError(MessageError value) {
        this.messageError = value;
    }

    /**
     * Gets the value of the documentStructureVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDocumentStructureVersion() {
        // Unlike the child elements, the attribute getters have no default and return null until
        // they are set.
        return documentStructureVersion;
    }

    /**
     * Sets the value of the documentStructureVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDocumentStructureVersion(String value) {
        this.documentStructureVersion = value;
    }

    /**
     * Gets the value of the documentStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDocumentStatus() {
        return documentStatus;
    }

    /**
     * Sets the value of the documentStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDocumentStatus(String value) {
        this.documentStatus = value;
    }

    /**
     * Gets the value of the creationDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCreationDate() {
        return creationDate;
    }

    /**
     * Sets the value of the creationDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCreationDate(String value) {
        this.creationDate = value;
    }

    /**
     * Gets the value of the contentVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContentVersion() {
        return contentVersion;
    }

    /**
     * Sets the value of the contentVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContentVersion(String value) {
        this.contentVersion = value;
    }

}
