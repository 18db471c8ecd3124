package com.c2k.listaNegra.objeto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "ip" })
@XmlRootElement(name = "ListBlack")
public class ListBlack {

   // No element name is given, so each entry is marshalled as an element named after the field,
   // ip. There is no setter, and changes go through the list returned by getIp().
   @XmlElement(required = true)
   protected List<String> ip;

   /**
    * Gets the value of the ip property.
    *
    * <p>
    * This accessor method returns a reference to the live list,
    * not a snapshot. Therefore any modification you make to the
    * returned list will be present inside the JAXB object.
    * This is why there is not a <CODE>set</CODE> method for the ip property.
    *
    * <p>
    * For example, to add a new item, do as follows:
    *
    * <pre>
    * getIp().add(newItem);
    * </pre>
    *
    *
    * <p>
    * Objects of the following type(s) are allowed in the list
    * {@link String }
    *
    *
    */
   public List<String> getIp() {
      // The list is created lazily, so getIp() never returns null, even for an unmarshalled
      // ListBlack with no ip elements.
      if (ip == null) {
         ip = new ArrayList<>();
      }
      return ip;
   }

}
