package com.c2k.interfaz.respuesta;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para anonymous complex type.
 *
 * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="GENERAL">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;attribute name="error" use="required" type="{http://www.w3.org/2001/XMLSchema}integer" />
 *                 &lt;attribute name="mensaje" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="RFCSCONERROR">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="RFC" maxOccurs="unbounded" minOccurs="0">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;attribute name="causaDeError" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *       &lt;attribute name="versionC2kTareas" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="versionJava" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
                                    "general",
                                    "rfcsconerror"
})
@XmlRootElement(name = "RESPUESTA")
public class RESPUESTAALTARFC {

   // With field access, JAXB reads and writes these fields directly and never goes through the
   // lazy getters. A null field is left out of the marshalled XML, while a field the getter has
   // filled comes out as an empty element.
   @XmlElement(name = "GENERAL")
   protected GENERAL      general;
   @XmlElement(name = "RFCSCONERROR")
   protected RFCSCONERROR rfcsconerror;
   // The XML attribute name comes from the annotation, not from the field, so renaming the field
   // leaves the wire name versionC2kTareas unchanged.
   @XmlAttribute(name = "versionC2kTareas")
   protected String       versionC2KTareas;
   @XmlAttribute(name = "versionJava")
   protected String       versionJava;

   /**
    * Obtiene el valor de la propiedad general.
    *
    * @return
    *         possible object is
    *         {@link GENERAL }
    *
    */
   public GENERAL getGENERAL() {
      // Calling this getter on a response without GENERAL creates an empty one. It is then
      // marshalled with null error and mensaje, even though both attributes are declared required.
      if (general == null)
         general = new GENERAL();
      return general;
   }

   /**
    * Define el valor de la propiedad general.
    *
    * @param value
    *        allowed object is
    *        {@link GENERAL }
    *
    */
   public void setGENERAL(GENERAL value) {
      // Passing null here is undone by the next getGENERAL() call, which creates a fresh instance.
      general = value;
   }

   /**
    * Obtiene el valor de la propiedad rfcsconerror.
    *
    * @return
    *         possible object is
    *         {@link RFCSCONERROR }
    *
    */
   public RFCSCONERROR getRFCSCONERROR() {
      // The getter never returns null, so reading this does not tell whether the source XML held
      // an RFCSCONERROR element.
      if (rfcsconerror == null)
         rfcsconerror = new RFCSCONERROR();
      return rfcsconerror;
   }

   /**
    * Define el valor de la propiedad rfcsconerror.
    *
    * @param value
    *        allowed object is
    *        {@link RFCSCONERROR }
    *
    */
   public void setRFCSCONERROR(RFCSCONERROR value) {
      rfcsconerror = value;
   }

   /**
    * Obtiene el valor de la propiedad versionC2KTareas.
    *
    * @return
    *         possible object is
    *         {@link String }
    *
    */
   public String getVersionC2KTareas() {
      return versionC2KTareas;
   }

   /**
    * Define el valor de la propiedad versionC2KTareas.
    *
    * @param value
    *        allowed object is
    *        {@link String }
    *
    */
   public void setVersionC2KTareas(String value) {
      versionC2KTareas = value;
   }

   /**
    * Obtiene el valor de la propiedad versionJava.
    *
    * @return
    *         possible object is
    *         {@link String }
    *
    */
   public String getVersionJava() {
      return versionJava;
   }

   /**
    * Define el valor de la propiedad versionJava.
    *
    * @param value
    *        allowed object is
    *        {@link String }
    *
    */
   public void setVersionJava(String value) {
      versionJava = value;
   }

   /**
    * <p>
    * Clase Java para anonymous complex type.
    *
    * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
    *
    * <pre>
    * &lt;complexType>
    *   &lt;complexContent>
    *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
    *       &lt;sequence>
    *         &lt;element name="RFC" maxOccurs="unbounded" minOccurs="0">
    *           &lt;complexType>
    *             &lt;complexContent>
    *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
    *                 &lt;attribute name="causaDeError" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
    *               &lt;/restriction>
    *             &lt;/complexContent>
    *           &lt;/complexType>
    *         &lt;/element>
    *       &lt;/sequence>
    *     &lt;/restriction>
    *   &lt;/complexContent>
    * &lt;/complexType>
    * </pre>
    *
    *
    */
   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "", propOrder = { "rfc" })
   public static class RFCSCONERROR {

      // Although marked required, an empty or null list marshals no RFC elements. That matches
      // minOccurs="0" in the schema.
      @XmlElement(name = "RFC", required = true)
      protected List<RFC> rfc;

      /**
       * Gets the value of the rfc property.
       *
       * <p>
       * This accessor method returns a reference to the live list,
       * not a snapshot. Therefore any modification you make to the
       * returned list will be present inside the JAXB object.
       *
       * <p>
       * For example, to add a new item, do as follows:
       *
       * <pre>
       *    getRFC().add(newItem);
       * </pre>
       *
       *
       * <p>
       * Objects of the following type(s) are allowed in the list
       * {@link RFCSCONERROR.RFC }
       *
       *
       */
      public List<RFC> getRFC() {
         // The list is created on first access, so callers can add items without a null check.
         if (rfc == null)
            rfc = new ArrayList<>();
         return this.rfc;
      }

      public void setRFC(List<RFC> rfc) {
         // This keeps the caller's list reference, so later changes to that list show up in this
         // object. A null here is replaced by an empty list on the next getRFC().
         this.rfc = rfc;
      }

      /**
       * <p>
       * Clase Java para anonymous complex type.
       *
       * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
       *
       * <pre>
       * &lt;complexType>
       *   &lt;complexContent>
       *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
       *       &lt;attribute name="causaDeError" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
       *     &lt;/restriction>
       *   &lt;/complexContent>
       * &lt;/complexType>
       * </pre>
       *
       *
       */
      @XmlAccessorType(XmlAccessType.FIELD)
      @XmlType(name = "")
      public static class RFC {

         /**
          * Each RFC element carries only this attribute. It has no text content or child elements.
          */
         @XmlAttribute(name = "causaDeError", required = true)
         protected String causaDeError;

         /**
          * Obtiene el valor de la propiedad causaDeError.
          *
          * @return
          *         possible object is
          *         {@link String }
          *
          */
         public String getCausaDeError() {
            return causaDeError;
         }

         /**
          * Define el valor de la propiedad causaDeError.
          *
          * @param value
          *        allowed object is
          *        {@link String }
          *
          */
         public void setCausaDeError(String value) {
            causaDeError = value;
         }

      }

   }

   /**
    * <p>
    * Clase Java para anonymous complex type.
    *
    * <p>El siguiente fragmento de esquema especifica el contenido que se espera que haya en esta clase.
    *
    * <pre>
    * &lt;complexType>
    *   &lt;complexContent>
    *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
    *       &lt;attribute name="error" use="required" type="{http://www.w3.org/2001/XMLSchema}integer" />
    *       &lt;attribute name="mensaje" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
    *     &lt;/restriction>
    *   &lt;/complexContent>
    * &lt;/complexType>
    * </pre>
    *
    *
    */
   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class GENERAL {

      /**
       * BigInteger matches xs:integer, which has no size limit. Values beyond the range of long
       * still unmarshal.
       */
      @XmlAttribute(name = "error", required = true)
      protected BigInteger error;
      @XmlAttribute(name = "mensaje", required = true)
      protected String     mensaje;

      /**
       * Obtiene el valor de la propiedad error.
       *
       * @return
       *         possible object is
       *         {@link BigInteger }
       *
       */
      public BigInteger getError() {
         return error;
      }

      /**
       * Define el valor de la propiedad error.
       *
       * @param value
       *        allowed object is
       *        {@link BigInteger }
       *
       */
      public void setError(BigInteger value) {
         error = value;
      }

      /**
       * Obtiene el valor de la propiedad mensaje.
       *
       * @return
       *         possible object is
       *         {@link String }
       *
       */
      public String getMensaje() {
         return mensaje;
      }

      /**
       * Define el valor de la propiedad mensaje.
       *
       * @param value
       *        allowed object is
       *        {@link String }
       *
       */
      public void setMensaje(String value) {
         mensaje = value;
      }

   }

}
