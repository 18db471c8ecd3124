package com.c2k.ackerror;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Field access means JAXB reads and writes the fields directly and bypasses the getters, so the
 * lazy creation in some getters plays no part in marshalling. Every mapped field must be listed in
 * propOrder, and that list fixes the element order in the output. Adding a field without listing
 * it makes JAXBContext creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder =
{ "ackErrorApplicationIdentification", "applicationInformation", "referenceNumber", "supplierNumber", "additionalReferenceNumber", "despatchAdviceNumber", "buyer", "seller",
		"messageError" })
@XmlRootElement(name = "AckErrorApplication")
public class AckErrorApplication
{
	
	// No name is given, so the element name is the field name itself, in lower camel case, while
	// most sibling elements use explicit capitalized names. The required flag only shapes a
	// generated schema; a null value is simply left out when marshalling.
	@XmlElement(required = true)
	protected AckErrorApplication.AckErrorApplicationIdentification ackErrorApplicationIdentification;
	// Optional element. Its getter never returns null, so any read creates it.
	@XmlElement(name = "ApplicationInformation")
	protected AckErrorApplication.ApplicationInformation applicationInformation;
	@XmlElement(name = "ReferenceNumber", required = true)
	protected AckErrorApplication.ReferenceNumber referenceNumber;
	// These three fields carry no annotation, so each maps to an optional element named exactly
	// like the field.
	protected SupplierNumber supplierNumber;
	protected AdditionalReferenceNumber additionalReferenceNumber;
	protected DespatchAdviceNumber despatchAdviceNumber;
	@XmlElement(name = "Buyer", required = true)
	protected Buyer buyer;
	@XmlElement(name = "Seller", required = true)
	protected Seller seller;
	@XmlElement(required = true)
	protected List<AckErrorApplication.MessageError> messageError;
	// Attributes left null are omitted from the output.
	@XmlAttribute(name = "contentVersion")
	@XmlSchemaType(name = "anySimpleType")
	protected String contentVersion;
	@XmlAttribute(name = "documentStructureVersion")
	@XmlSchemaType(name = "anySimpleType")
	protected String documentStructureVersion;
	// Kept as a plain string, so no date parsing or format check happens here.
	@XmlAttribute(name = "creationDate")
	@XmlSchemaType(name = "anySimpleType")
	protected String creationDate;
	// The adapter acts only when reading XML: it drops leading and trailing whitespace and turns
	// inner runs into one space. A value set in code is written unchanged.
	@XmlAttribute(name = "documentStatus")
	@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
	protected String documentStatus;
	
	/**
	 * Ruft den Wert der ackErrorApplicationIdentification-Eigenschaft ab.
	 * 
	 * @return possible object is {@link com.c2k.ackerror.AckErrorApplication.AckErrorApplicationIdentification }
	 * 
	 */
	public AckErrorApplication.AckErrorApplicationIdentification getAckErrorApplicationIdentification()
	{
		// Creates an empty identification on first access so callers can fill it in place. Once
		// created it is always marshalled, even if its fields stay null.
		if(ackErrorApplicationIdentification == null)
		{
			ackErrorApplicationIdentification = new AckErrorApplication.AckErrorApplicationIdentification();
		}
		return ackErrorApplicationIdentification;
	}
	
	/**
	 * Legt den Wert der ackErrorApplicationIdentification-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link com.c2k.ackerror.AckErrorApplication.AckErrorApplicationIdentification }
	 * 
	 */
	public void setAckErrorApplicationIdentification(AckErrorApplication.AckErrorApplicationIdentification value)
	{
		// Setting null clears the field, but the next get call creates a fresh empty instance.
		this.ackErrorApplicationIdentification = value;
	}
	
	/**
	 * Ruft den Wert der applicationInformation-Eigenschaft ab.
	 * 
	 * @return possible object is {@link com.c2k.ackerror.AckErrorApplication.ApplicationInformation }
	 * 
	 */
	public AckErrorApplication.ApplicationInformation getApplicationInformation()
	{
		// Same lazy creation as the identification getter. Calling this getter alone is enough to
		// make an empty ApplicationInformation element appear in the output.
		if(applicationInformation == null)
		{
			applicationInformation = new AckErrorApplication.ApplicationInformation();
		}
		return applicationInformation;
	}
	
	/**
	 * Legt den Wert der applicationInformation-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link com.c2k.ackerror.AckErrorApplication.ApplicationInformation }
	 * 
	 */
	public void setApplicationInformation(AckErrorApplication.ApplicationInformation value)
	{
		this.applicationInformation = value;
	}
	
	/**
	 * Ruft den Wert der referenceNumber-Eigenschaft ab.
	 * 
	 * @return possible object is {@link com.c2k.ackerror.AckErrorApplication.ReferenceNumber }
	 * 
	 */
	public AckErrorApplication.ReferenceNumber getReferenceNumber()
	{
		// Unlike the two getters above, this one returns null until a value is set. The same holds
		// for supplier, references, buyer and seller.
		return referenceNumber;
	}
	
	/**
	 * Legt den Wert der referenceNumber-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link com.c2k.ackerror.AckErrorApplication.ReferenceNumber }
	 * 
	 */
	public void setReferenceNumber(AckErrorApplication.ReferenceNumber value)
	{
		this.referenceNumber = value;
	}
	
	/**
	 * Ruft den Wert der supplierNumber-Eigenschaft ab.
	 * 
	 * @return possible object is {@link SupplierNumber }
	 * 
	 */
	public SupplierNumber getSupplierNumber()
	{
		return supplierNumber;
	}
	
	/**
	 * Legt den Wert der supplierNumber-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link SupplierNumber }
	 * 
	 */
	public void setSupplierNumber(SupplierNumber value)
	{
		this.supplierNumber = value;
	}
	
	/**
	 * Ruft den Wert der additionalReferenceNumber-Eigenschaft ab.
	 * 
	 * @return possible object is {@link AdditionalReferenceNumber }
	 * 
	 */
	public AdditionalReferenceNumber getAdditionalReferenceNumber()
	{
		return additionalReferenceNumber;
	}
	
	/**
	 * Legt den Wert der additionalReferenceNumber-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link AdditionalReferenceNumber }
	 * 
	 */
	public void setAdditionalReferenceNumber(AdditionalReferenceNumber value)
	{
		this.additionalReferenceNumber = value;
	}
	
	/**
	 * Ruft den Wert der despatchAdviceNumber-Eigenschaft ab.
	 * 
	 * @return possible object is {@link DespatchAdviceNumber }
	 * 
	 */
	public DespatchAdviceNumber getDespatchAdviceNumber()
	{
		return despatchAdviceNumber;
	}
	
	/**
	 * Legt den Wert der despatchAdviceNumber-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link DespatchAdviceNumber }
	 * 
	 */
	public void setDespatchAdviceNumber(DespatchAdviceNumber value)
	{
		this.despatchAdviceNumber = value;
	}
	
	/**
	 * Ruft den Wert der buyer-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Buyer }
	 * 
	 */
	public Buyer getBuyer()
	{
		return buyer;
	}
	
	/**
	 * Legt den Wert der buyer-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Buyer }
	 * 
	 */
	public void setBuyer(Buyer value)
	{
		this.buyer = value;
	}
	
	/**
	 * Ruft den Wert der seller-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Seller }
	 * 
	 */
	public Seller getSeller()
	{
		return seller;
	}
	
	/**
	 * Legt den Wert der seller-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Seller }
	 * 
	 */
	public void setSeller(Seller value)
	{
		this.seller = value;
	}
	
	/**
	 * Gets the value of the messageError property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why
	 * there is not a <CODE>set</CODE> method for the messageError property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getMessageError().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link com.c2k.ackerror.AckErrorApplication.MessageError }
	 * 
	 * 
	 */
	public List<AckErrorApplication.MessageError> getMessageError()
	{
		// The list is created on demand and the same instance is returned each time, so additions
		// made through it go straight into the document. This is the only way to fill it, as there
		// is no setter.
		if(messageError == null)
		{
			messageError = new ArrayList<AckErrorApplication.MessageError>();
		}
		return this.messageError;
	}
	
	/**
	 * Ruft den Wert der contentVersion-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getContentVersion()
	{
		return contentVersion;
	}
	
	/**
	 * Legt den Wert der contentVersion-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setContentVersion(String value)
	{
		this.contentVersion = value;
	}
	
	/**
	 * Ruft den Wert der documentStructureVersion-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDocumentStructureVersion()
	{
		return documentStructureVersion;
	}
	
	/**
	 * Legt den Wert der documentStructureVersion-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDocumentStructureVersion(String value)
	{
		this.documentStructureVersion = value;
	}
	
	/**
	 * Ruft den Wert der creationDate-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCreationDate()
	{
		return creationDate;
	}
	
	/**
	 * Legt den Wert der creationDate-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCreationDate(String value)
	{
		this.creationDate = value;
	}
	
	/**
	 * Ruft den Wert der documentStatus-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDocumentStatus()
	{
		return documentStatus;
	}
	
	/**
	 * Legt den Wert der documentStatus-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDocumentStatus(String value)
	{
		this.documentStatus = value;
	}
	
	// Nested types have an empty type name, which makes them anonymous types that can only appear
	// inside their parent element.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder =
	{ "entityType", "uniqueCreatorIdentification" })
	public static class AckErrorApplicationIdentification
	{
		
		@XmlElement(required = true)
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		protected String entityType;
		@XmlElement(required = true)
		protected String uniqueCreatorIdentification;
		// Attribute on the identification element. Like documentStatus, it is whitespace-collapsed
		// only when read from XML.
		@XmlAttribute(name = "type")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		protected String type;
		
		/**
		 * Ruft den Wert der entityType-Eigenschaft ab.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getEntityType()
		{
			return entityType;
		}
		
		/**
		 * Legt den Wert der entityType-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setEntityType(String value)
		{
			this.entityType = value;
		}
		
		/**
		 * Ruft den Wert der uniqueCreatorIdentification-Eigenschaft ab.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getUniqueCreatorIdentification()
		{
			return uniqueCreatorIdentification;
		}
		
		/**
		 * Legt den Wert der uniqueCreatorIdentification-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setUniqueCreatorIdentification(String value)
		{
			this.uniqueCreatorIdentification = value;
		}
		
		/**
		 * Ruft den Wert der type-Eigenschaft ab.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getType()
		{
			return type;
		}
		
		/**
		 * Legt den Wert der type-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setType(String value)
		{
			this.type = value;
		}
		
	}
	
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder =
	{ "referenceIdentification" })
	public static class AdditionalReferenceNumber
	{
		
		@XmlElement(required = true)
		protected String referenceIdentification;
		
		/**
		 * Ruft den Wert der referenceIdentification-Eigenschaft ab.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getReferenceIdentification()
		{
			return referenceIdentification;
		}
		
		/**
		 * Legt den Wert der referenceIdentification-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setReferenceIdentification(String value)
		{
			this.referenceIdentification = value;
		}
		
	}
	
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder =
	{ "deliveryDatePresent" })
	public static class ApplicationInformation
	{
		
		// Declared as an XML date but held as an XMLGregorianCalendar. A null value leaves the
		// element out.
		@XmlElement(required = true)
		@XmlSchemaType(name = "date")
		protected XMLGregorianCalendar deliveryDatePresent;
		
		/**
		 * Ruft den Wert der deliveryDatePresent-Eigenschaft ab.
		 * 
		 * @return possible object is {@link XMLGregorianCalendar }
		 * 
		 */
		public XMLGregorianCalendar getDeliveryDatePresent()
		{
			return deliveryDatePresent;
		}
		
		/**
		 * Legt den Wert der deliveryDatePresent-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is {@link XMLGregorianCalendar }
		 * 
		 */
		public void setDeliveryDatePresent(XMLGregorianCalendar value)
		{
			this.deliveryDatePresent = value;
		}
		
	}
	
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder =
	{ "gln", "nameAndAddress" })
	public static class Buyer
	{
		
		@XmlElement(required = true)
		protected String gln;
		// Optional element, and its getter returns null until it is set.
		protected AckErrorApplication.Buyer.NameAndAddress nameAndAddress;
		
		/**
		 * Ruft den Wert der gln-Eigenschaft ab.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getGln()
		{
			return gln;
		}
		
		/**
		 * Legt den Wert der gln-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setGln(String value)
		{
			this.gln = value;
		}
		
		/**
		 * Ruft den Wert der nameAndAddress-Eigenschaft ab.
		 * 
		 * @return possible object is {@link com.c2k.ackerror.AckErrorApplication.Buyer.NameAndAddress }
		 * 
		 */
		public AckErrorApplication.Buyer.NameAndAddress getNameAndAddress()
		{
			return nameAndAddress;
		}
		
		/**
		 * Legt den Wert der nameAndAddress-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is {@link com.c2k.ackerror.AckErrorApplication.Buyer.NameAndAddress }
		 * 
		 */
		public void setNameAndAddress(AckErrorApplication.Buyer.NameAndAddress value)
		{
			this.nameAndAddress = value;
		}
		
		// Has the same shape as Seller.NameAndAddress but is a separate class, so an instance
		// cannot be passed from buyer to seller without copying.
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder =
		{ "name" })
		public static class NameAndAddress
		{
			
			@XmlElement(required = true)
			protected String name;
			
			/**
			 * Ruft den Wert der name-Eigenschaft ab.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getName()
			{
				return name;
			}
			
			/**
			 * Legt den Wert der name-Eigenschaft fest.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setName(String value)
			{
				this.name = value;
			}
			
		}
		
	}
	
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder =
	{ "referenceIdentification" })
	public static class DespatchAdviceNumber
	{
		
		@XmlElement(required = true)
		protected String referenceIdentification;
		
		/**
		 * Ruft den Wert der referenceIdentification-Eigenschaft ab.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getReferenceIdentification()
		{
			return referenceIdentification;
		}
		
		/**
		 * Legt den Wert der referenceIdentification-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setReferenceIdentification(String value)
		{
			this.referenceIdentification = value;
		}
		
	}
	
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder =
	{ "errorCode", "errorDescription", "referenceIdentification" })
	public static class MessageError
	{
		
		@XmlElement(required = true)
		protected String errorCode;
		@XmlElement(required = true)
		protected AckErrorApplication.MessageError.ErrorDescription errorDescription;
		// Optional. With no annotation it is written as an element named referenceIdentification.
		protected String referenceIdentification;
		// Arbitrary-size integer attribute. No range or uniqueness check happens here, and a null
		// value omits the attribute.
		@XmlAttribute(name = "sequence")
		protected BigInteger sequence;
		
		/**
		 * Ruft den Wert der errorCode-Eigenschaft ab.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getErrorCode()
		{
			return errorCode;
		}
		
		/**
		 * Legt den Wert der errorCode-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setErrorCode(String value)
		{
			this.errorCode = value;
		}
		
		/**
		 * Ruft den Wert der errorDescription-Eigenschaft ab.
		 * 
		 * @return possible object is {@link com.c2k.ackerror.AckErrorApplication.MessageError.ErrorDescription }
		 * 
		 */
		public AckErrorApplication.MessageError.ErrorDescription getErrorDescription()
		{
			return errorDescription;
		}
		
		/**
		 * Legt den Wert der errorDescription-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is {@link com.c2k.ackerror.AckErrorApplication.MessageError.ErrorDescription }
		 * 
		 */
		public void setErrorDescription(AckErrorApplication.MessageError.ErrorDescription value)
		{
			this.errorDescription = value;
		}
		
		/**
		 * Ruft den Wert der referenceIdentification-Eigenschaft ab.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getReferenceIdentification()
		{
			return referenceIdentification;
		}
		
		/**
		 * Legt den Wert der referenceIdentification-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setReferenceIdentification(String value)
		{
			this.referenceIdentification = value;
		}
		
		/**
		 * Ruft den Wert der sequence-Eigenschaft ab.
		 * 
		 * @return possible object is {@link BigInteger }
		 * 
		 */
		public BigInteger getSequence()
		{
			return sequence;
		}
		
		/**
		 * Legt den Wert der sequence-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is {@link BigInteger }
		 * 
		 */
		public void setSequence(BigInteger value)
		{
			this.sequence = value;
		}
		
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder =
		{ "text" })
		public static class ErrorDescription
		{
			
			@XmlElement(required = true)
			protected String text;
			
			/**
			 * Ruft den Wert der text-Eigenschaft ab.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getText()
			{
				return text;
			}
			
			/**
			 * Legt den Wert der text-Eigenschaft fest.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setText(String value)
			{
				this.text = value;
			}
			
		}
		
	}
	
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder =
	{ "referenceIdentification", "referenceDate" })
	public static class ReferenceNumber
	{
		
		@XmlElement(required = true)
		protected String referenceIdentification;
		// Also a plain string rather than a date type, so any text is accepted.
		@XmlElement(required = true)
		protected String referenceDate;
		@XmlAttribute(name = "type")
		@XmlJavaTypeAdapter(CollapsedStringAdapter.class)
		protected String type;
		
		/**
		 * Ruft den Wert der referenceIdentification-Eigenschaft ab.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getReferenceIdentification()
		{
			return referenceIdentification;
		}
		
		/**
		 * Legt den Wert der referenceIdentification-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setReferenceIdentification(String value)
		{
			this.referenceIdentification = value;
		}
		
		/**
		 * Ruft den Wert der referenceDate-Eigenschaft ab.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getReferenceDate()
		{
			return referenceDate;
		}
		
		/**
		 * Legt den Wert der referenceDate-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setReferenceDate(String value)
		{
			this.referenceDate = value;
		}
		
		/**
		 * Ruft den Wert der type-Eigenschaft ab.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getType()
		{
			return type;
		}
		
		/**
		 * Legt den Wert der type-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setType(String value)
		{
			this.type = value;
		}
		
	}
	
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder =
	{ "gln", "nameAndAddress" })
	public static class Seller
	{
		
		@XmlElement(required = true)
		protected String gln;
		protected AckErrorApplication.Seller.NameAndAddress nameAndAddress;
		
		/**
		 * Ruft den Wert der gln-Eigenschaft ab.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getGln()
		{
			return gln;
		}
		
		/**
		 * Legt den Wert der gln-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setGln(String value)
		{
			this.gln = value;
		}
		
		/**
		 * Ruft den Wert der nameAndAddress-Eigenschaft ab.
		 * 
		 * @return possible object is {@link com.c2k.ackerror.AckErrorApplication.Seller.NameAndAddress }
		 * 
		 */
		public AckErrorApplication.Seller.NameAndAddress getNameAndAddress()
		{
			return nameAndAddress;
		}
		
		/**
		 * Legt den Wert der nameAndAddress-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is {@link com.c2k.ackerror.AckErrorApplication.Seller.NameAndAddress }
		 * 
		 */
		public void setNameAndAddress(AckErrorApplication.Seller.NameAndAddress value)
		{
			this.nameAndAddress = value;
		}
		
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder =
		{ "name" })
		public static class NameAndAddress
		{
			
			@XmlElement(required = true)
			protected String name;
			
			/**
			 * Ruft den Wert der name-Eigenschaft ab.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getName()
			{
				return name;
			}
			
			/**
			 * Legt den Wert der name-Eigenschaft fest.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setName(String value)
			{
				this.name = value;
			}
			
		}
		
	}
	
	// Same two elements as ReferenceNumber, but without its type attribute.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder =
	{ "referenceIdentification", "referenceDate" })
	public static class SupplierNumber
	{
		
		@XmlElement(required = true)
		protected String referenceIdentification;
		@XmlElement(required = true)
		protected String referenceDate;
		
		/**
		 * Ruft den Wert der referenceIdentification-Eigenschaft ab.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getReferenceIdentification()
		{
			return referenceIdentification;
		}
		
		/**
		 * Legt den Wert der referenceIdentification-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setReferenceIdentification(String value)
		{
			this.referenceIdentification = value;
		}
		
		/**
		 * Ruft den Wert der referenceDate-Eigenschaft ab.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getReferenceDate()
		{
			return referenceDate;
		}
		
		/**
		 * Legt den Wert der referenceDate-Eigenschaft fest.
		 * 
		 * @param value
		 *            allowed object is {@link String }
		 * 
		 */
		public void setReferenceDate(String value)
		{
			this.referenceDate = value;
		}
		
	}
	
}
