package com.c2k.error;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the fields, so XML names come from the annotations here. Renaming the
 * upper-case getters and setters changes nothing in the XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "exceptions"
})
@XmlRootElement(name = "C2K")
public class C2K {

	// getEXCEPTIONS returns this field as stored, so it stays null until set or unmarshalled;
	// unlike the list below, it is never created on demand.
	@XmlElement(name = "EXCEPTIONS", required = true)
	protected C2K.EXCEPTIONS exceptions;

	/**
	 * Obtiene el valor de la propiedad exceptions.
	 * 
	 * @return possible object is {@link C2K.EXCEPTIONS }
	 * 
	 */
	public C2K.EXCEPTIONS getEXCEPTIONS() {
		return exceptions;
	}

	/**
	 * Define el valor de la propiedad exceptions.
	 * 
	 * @param value allowed object is {@link C2K.EXCEPTIONS }
	 * 
	 */
	public void setEXCEPTIONS(C2K.EXCEPTIONS value) {
		this.exceptions = value;
	}

	/**
	 * <p>Clase Java para anonymous complex type.
	 * 
	 * <p>El siguiente fragmento de codigo especifica el contenido esperado en esta clase.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element ref="{}NUMEROEXCEPTION" maxOccurs="unbounded"/>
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
	    "numeroexception"
	})
	public static class EXCEPTIONS {

		// Entries keep the order in which they are added or read. Two entries with the same NUMERO
		// remain separate list items even though they compare equal.
		@XmlElement(name = "NUMEROEXCEPTION", required = true)
		protected List<C2K.EXCEPTIONS.NUMEROEXCEPTION> numeroexception;

		/**
		 * Gets the value of the numeroexception property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list,
		 * not a snapshot. Therefore any modification you make to the
		 * returned list will be present inside the JAXB object.
		 * This is why there is not a <CODE>set</CODE> method for the numeroexception property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * <pre>
		 *    getNUMEROEXCEPTION().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link C2K.EXCEPTIONS.NUMEROEXCEPTION }
		 * 
		 * 
		 */
		public List<C2K.EXCEPTIONS.NUMEROEXCEPTION> getNUMEROEXCEPTION() {
			// The list is created on first access, so this getter never returns null, even when no
			// NUMEROEXCEPTION was read.
			if (numeroexception == null) {
				numeroexception = new ArrayList<C2K.EXCEPTIONS.NUMEROEXCEPTION>();
			}
			return this.numeroexception;
		}


		/**
		 * <p>Clase Java para anonymous complex type.
		 * 
		 * <p>El siguiente fragmento de codigo especifica el contenido esperado en esta clase.
		 * 
		 * <pre>
		 * &lt;complexType>
		 *   &lt;complexContent>
		 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
		 *       &lt;sequence>
		 *         &lt;element ref="{}DESCRIPCIONEXCEPTION"/>
		 *         &lt;element ref="{}MASINFORMACION"/>
		 *       &lt;/sequence>
		 *       &lt;attribute name="NUMERO" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
		 *     &lt;/restriction>
		 *   &lt;/complexContent>
		 * &lt;/complexType>
		 * </pre>
		 * 
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
		    "descripcionexception", "masinformacion"
		})
		public static class NUMEROEXCEPTION {

			// propOrder writes DESCRIPCIONEXCEPTION before MASINFORMACION when marshalling.
			@XmlElement(name = "DESCRIPCIONEXCEPTION", required = true)
			protected C2K.EXCEPTIONS.NUMEROEXCEPTION.DESCRIPCIONEXCEPTION descripcionexception;
			@XmlElement(name = "MASINFORMACION", required = true)
			protected C2K.EXCEPTIONS.NUMEROEXCEPTION.MASINFORMACION masinformacion;
			// NUMERO is a primitive int, so an entry built without it reads as 0, and equals and
			// hashCode treat 0 as an ordinary value.
			@XmlAttribute(name = "NUMERO", required = true)
			protected int numero;

            // Builds an entry carrying only NUMERO. Because equality looks at NUMERO alone, such
            // an entry matches a full entry in contains or indexOf on the list.
            public NUMEROEXCEPTION(int numero) {
                super();
                this.numero = numero;
            }

            // JAXB creates entries through this no-argument constructor while unmarshalling;
            // removing it would leave only the int constructor.
            public NUMEROEXCEPTION() {
                super();
            }
            
            /**
			 * Obtiene el valor de la propiedad descripcionexception.
			 * 
			 * @return possible object is {@link C2K.EXCEPTIONS.NUMEROEXCEPTION.DESCRIPCIONEXCEPTION }
			 * 
			 */
			public C2K.EXCEPTIONS.NUMEROEXCEPTION.DESCRIPCIONEXCEPTION getDESCRIPCIONEXCEPTION() {
				return descripcionexception;
			}

			/**
			 * Define el valor de la propiedad descripcionexception.
			 * 
			 * @param value allowed object is {@link C2K.EXCEPTIONS.NUMEROEXCEPTION.DESCRIPCIONEXCEPTION }
			 * 
			 */
			public void setDESCRIPCIONEXCEPTION(C2K.EXCEPTIONS.NUMEROEXCEPTION.DESCRIPCIONEXCEPTION value) {
				this.descripcionexception = value;
			}

			/**
			 * Obtiene el valor de la propiedad masinformacion.
			 * 
			 * @return possible object is {@link C2K.EXCEPTIONS.NUMEROEXCEPTION.MASINFORMACION }
			 * 
			 */
			public C2K.EXCEPTIONS.NUMEROEXCEPTION.MASINFORMACION getMASINFORMACION() {
				return masinformacion;
			}

			/**
			 * Define el valor de la propiedad masinformacion.
			 * 
			 * @param value allowed object is {@link C2K.EXCEPTIONS.NUMEROEXCEPTION.MASINFORMACION }
			 * 
			 */
			public void setMASINFORMACION(C2K.EXCEPTIONS.NUMEROEXCEPTION.MASINFORMACION value) {
				this.masinformacion = value;
			}

			/**
			 * Obtiene el valor de la propiedad numero.
			 * 
			 */
			public int getNUMERO() {
				return numero;
			}

			/**
			 * Define el valor de la propiedad numero.
			 * 
			 */
			public void setNUMERO(int value) {
				this.numero = value;
			}

			@Override
			public int hashCode() {
		        // The hash is just numero, which stays consistent with equals since neither looks
		        // at the description or extra information.
		        int hash = 0;
		        hash += (this.numero != 0 ? this.numero : 0);
		        return hash;
		    }

			@Override
			public boolean equals(Object object) {
		        // Null or any other type is never equal.
		        if (!(object instanceof C2K.EXCEPTIONS.NUMEROEXCEPTION)) {
		            return false;
		        }
		        C2K.EXCEPTIONS.NUMEROEXCEPTION other = ((C2K.EXCEPTIONS.NUMEROEXCEPTION) object);
		        // This works out to plain equality of numero: two zeros are equal, and a zero
		        // never equals a non-zero. For example, 1049 equals 1049 whatever the descriptions
		        // hold.
		        if ((this.numero == 0 && other.numero != 0)||(this.numero!=0 && this.numero != other.numero)) {
		            return false;
		        }
		        return true;
		    }

			/**
			 * <p>Clase Java para anonymous complex type.
			 * 
			 * <p>El siguiente fragmento de codigo especifica el contenido esperado en esta clase.
			 * 
			 * <pre>
			 * &lt;complexType>
			 *   &lt;complexContent>
			 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
			 *       &lt;attribute name="MENSAJEUSR" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
			 *       &lt;attribute name="INFOTECNICO" use="required" type="{http://www.w3.org/2001/XMLSchema}boolean" />
			 *       &lt;attribute name="GRUPOEXCEPTION" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
			 *     &lt;/restriction>
			 *   &lt;/complexContent>
			 * &lt;/complexType>
			 * </pre>
			 * 
			 * 
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "")
			public static class DESCRIPCIONEXCEPTION {

				@XmlAttribute(name = "MENSAJEUSR", required = true)
				protected String mensajeusr;
				/**
				 * INFOTECNICO is a primitive boolean, so an entry that never had it set reads as
				 * false.
				 */
				@XmlAttribute(name = "INFOTECNICO", required = true)
				protected boolean infotecnico;
				@XmlAttribute(name = "GRUPOEXCEPTION", required = true)
				protected String grupoexception;

				/**
				 * Obtiene el valor de la propiedad mensajeusr.
				 * 
				 * @return possible object is {@link String }
				 * 
				 */
				public String getMENSAJEUSR() {
					return mensajeusr;
				}

				/**
				 * Define el valor de la propiedad mensajeusr.
				 * 
				 * @param value allowed object is {@link String }
				 * 
				 */
				public void setMENSAJEUSR(String value) {
					this.mensajeusr = value;
				}

				/**
				 * Obtiene el valor de la propiedad infotecnico.
				 * 
				 */
				public boolean isINFOTECNICO() {
					return infotecnico;
				}

				/**
				 * Define el valor de la propiedad infotecnico.
				 * 
				 */
				public void setINFOTECNICO(boolean value) {
					this.infotecnico = value;
				}

				/**
				 * Obtiene el valor de la propiedad grupoexception.
				 * 
				 * @return possible object is {@link String }
				 * 
				 */
				public String getGRUPOEXCEPTION() {
					return grupoexception;
				}

				/**
				 * Define el valor de la propiedad grupoexception.
				 * 
				 * @param value allowed object is {@link String }
				 * 
				 */
				public void setGRUPOEXCEPTION(String value) {
					this.grupoexception = value;
				}

			}


			/**
			 * <p>Clase Java para anonymous complex type.
			 * 
			 * <p>El siguiente fragmento de codigo especifica el contenido esperado en esta clase.
			 * 
			 * <pre>
			 * &lt;complexType>
			 *   &lt;complexContent>
			 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
			 *       &lt;attribute name="GUIADEAYUDA" type="{http://www.w3.org/2001/XMLSchema}string" />
			 *       &lt;attribute name="RESPONSABLE" type="{http://www.w3.org/2001/XMLSchema}string" />
			 *     &lt;/restriction>
			 *   &lt;/complexContent>
			 * &lt;/complexType>
			 * </pre>
			 * 
			 * 
			 */
			@XmlAccessorType(XmlAccessType.FIELD)
			@XmlType(name = "")
			public static class MASINFORMACION {

				/**
				 * Both attributes are optional and stay null when absent from the XML.
				 */
				@XmlAttribute(name = "GUIADEAYUDA")
				protected String guiadeayuda;
				@XmlAttribute(name = "RESPONSABLE")
				protected String responsable;

				/**
				 * Obtiene el valor de la propiedad guiadeayuda.
				 * 
				 * @return possible object is {@link String }
				 * 
				 */
				public String getGUIADEAYUDA() {
					return guiadeayuda;
				}

				/**
				 * Define el valor de la propiedad guiadeayuda.
				 * 
				 * @param value allowed object is {@link String }
				 * 
				 */
				public void setGUIADEAYUDA(String value) {
					this.guiadeayuda = value;
				}

				/**
				 * Obtiene el valor de la propiedad responsable.
				 * 
				 * @return possible object is {@link String }
				 * 
				 */
				public String getRESPONSABLE() {
					return responsable;
				}

				/**
				 * Define el valor de la propiedad responsable.
				 * 
				 * @param value allowed object is {@link String }
				 * 
				 */
				public void setRESPONSABLE(String value) {
					this.responsable = value;
				}

			}

		}

	}

}
