package com.c2k.aperak;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.c2k.aperak package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The empty namespace puts these global elements in no namespace, matching the schema's
     * ref="{}..." references.
     */
    private final static QName _ReferenceIdentification_QNAME = new QName("", "referenceIdentification");
    private final static QName _UniqueCreatorIdentification_QNAME = new QName("", "uniqueCreatorIdentification");
    private final static QName _Text_QNAME = new QName("", "text");
    private final static QName _Name_QNAME = new QName("", "name");
    private final static QName _ErrorCode_QNAME = new QName("", "errorCode");
    private final static QName _EntityType_QNAME = new QName("", "entityType");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.c2k.aperak
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Buyer }
     * 
     */
    public Buyer createBuyer() {
        // Each create method returns a fresh, unfilled instance. Required fields stay null until
        // the caller sets them.
        return new Buyer();
    }

    /**
     * Create an instance of {@link NameAndAddress }
     * 
     */
    public NameAndAddress createNameAndAddress() {
        return new NameAndAddress();
    }

    /**
     * Create an instance of {@link ErrorDescription }
     * 
     */
    public ErrorDescription createErrorDescription() {
        return new ErrorDescription();
    }

    /**
     * Create an instance of {@link InvoiceNumber }
     * 
     */
    public InvoiceNumber createInvoiceNumber() {
        return new InvoiceNumber();
    }

    /**
     * Create an instance of {@link Seller }
     * 
     */
    public Seller createSeller() {
        return new Seller();
    }

    /**
     * Create an instance of {@link ReferenceNumber }
     * 
     */
    public ReferenceNumber createReferenceNumber() {
        return new ReferenceNumber();
    }

    /**
     * Create an instance of {@link MessageError }
     * 
     */
    public MessageError createMessageError() {
        return new MessageError();
    }

    /**
     * Create an instance of {@link AckErrorApplication }
     * 
     */
    public AckErrorApplication createAckErrorApplication() {
        return new AckErrorApplication();
    }

    /**
     * Create an instance of {@link AckErrorApplicationIdentification }
     * 
     */
    public AckErrorApplicationIdentification createAckErrorApplicationIdentification() {
        return new AckErrorApplicationIdentification();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "referenceIdentification")
    public JAXBElement<String> createReferenceIdentification(String value) {
        // A null scope makes this a global element declaration, so the value is wrapped under the
        // fixed no-namespace name whatever the enclosing type is.
        return new JAXBElement<String>(_ReferenceIdentification_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "uniqueCreatorIdentification")
    public JAXBElement<String> createUniqueCreatorIdentification(String value) {
        return new JAXBElement<String>(_UniqueCreatorIdentification_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "text")
    public JAXBElement<String> createText(String value) {
        return new JAXBElement<String>(_Text_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "name")
    public JAXBElement<String> createName(String value) {
        // This declares a global name element. Its QName constant is shared by every createName
        // call.
        return new JAXBElement<String>(_Name_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "errorCode")
    public JAXBElement<String> createErrorCode(String value) {
        return new JAXBElement<String>(_ErrorCode_QNAME, String.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "", name = "entityType")
    public JAXBElement<String> createEntityType(String value) {
        return new JAXBElement<String>(_EntityType_QNAME, String.class, null, value);
    }

}
