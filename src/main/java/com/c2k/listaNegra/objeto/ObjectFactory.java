package com.c2k.listaNegra.objeto;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the com.c2k.listaNegra.objeto package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

   /**
    * The empty namespace means the ip element is unqualified, the same as the ip elements inside
    * ListBlack.
    */
   private final static QName _Ip_QNAME = new QName("", "ip");

   /**
    * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.c2k.listaNegra.objeto
    *
    */
   public ObjectFactory() {}

   /**
    * Create an instance of {@link ListBlack }
    *
    */
   public ListBlack createListBlack() {
      return new ListBlack();
   }

   /**
    * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
    *
    */
   @XmlElementDecl(namespace = "", name = "ip")
   public JAXBElement<String> createIp(String value) {
      // Scope null declares ip as a global element, so a bare string can be marshalled on its own
      // as an ip element.
      return new JAXBElement<String>(_Ip_QNAME, String.class, null, value);
   }

}
