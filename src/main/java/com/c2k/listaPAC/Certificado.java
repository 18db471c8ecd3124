package com.c2k.listaPAC;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "value" })
@XmlRootElement(name = "Certificado")
public class Certificado {

   // The element's text content goes here, while the number travels as the NoCertificado
   // attribute.
   @XmlValue
   protected String value;
   @XmlAttribute(name = "NoCertificado")
   protected String noCertificado;

   public Certificado() {}

   // Only the number is set. The text value stays null until setValue is called.
   public Certificado(String noCertificado) {
      super();
      this.noCertificado = noCertificado;
   }

   /**
    * Gets the value of the value property.
    *
    * @return
    *         possible object is
    *         {@link String }
    *
    */
   public String getValue() {
      return value;
   }

   /**
    * Sets the value of the value property.
    *
    * @param value
    *           allowed object is
    *           {@link String }
    *
    */
   public void setValue(String value) {
      this.value = value;
   }

   /**
    * Gets the value of the noCertificado property.
    *
    * @return
    *         possible object is
    *         {@link String }
    *
    */
   public String getNoCertificado() {
      return noCertificado;
   }

   /**
    * Sets the value of the noCertificado property.
    *
    * @param value
    *           allowed object is
    *           {@link String }
    *
    */
   public void setNoCertificado(String value) {
      this.noCertificado = value;
   }

   // Only noCertificado takes part. A null number hashes to 31 (31 * 1 + 0), and any other number
   // hashes to 31 + noCertificado.hashCode().
   @Override
   public int hashCode() {
      final int prime = 31;
      int result = 1;
      result = prime * result + ((noCertificado == null) ? 0 : noCertificado.hashCode());
      return result;
   }

   // Two Certificado objects with the same NoCertificado are equal even when their text values
   // differ. Lookups such as contains or indexOf on a PAC's list therefore match by number alone.
   @Override
   public boolean equals(Object obj) {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      // The getClass comparison means a subclass instance never equals a plain Certificado.
      if (getClass() != obj.getClass())
         return false;
      Certificado other = (Certificado) obj;
      if (noCertificado == null) {
         if (other.noCertificado != null)
            return false;
      } else if (!noCertificado.equals(other.noCertificado))
         return false;
      return true;
   }

}
