package com.c2k.ackerror;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java element interface generated in the com.c2k.ackerror package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces
 * and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory
{
	
	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.c2k.ackerror
	 * 
	 */
	public ObjectFactory()
	{
	}
	
	/**
	 * Create an instance of {@link AckErrorApplication }
	 */
	public AckErrorApplication createAckErrorApplication()
	{
		// JAXB uses this registry to discover the package's classes when a context is built from
		// the package name. Each method returns a new, empty instance whose fields all start null,
		// including required ones. Lists and lazily created children appear only when their getter
		// is first called.
		return new AckErrorApplication();
	}
	
	/**
	 * Create an instance of {@link AckErrorApplication.MessageError }
	 */
	public AckErrorApplication.MessageError createAckErrorApplicationMessageError()
	{
		// The root has no list setter, so entries built here must be added through
		// getMessageError().
		return new AckErrorApplication.MessageError();
	}
	
	/**
	 * Create an instance of {@link AckErrorApplication.Seller }
	 */
	public AckErrorApplication.Seller createAckErrorApplicationSeller()
	{
		return new AckErrorApplication.Seller();
	}
	
	/**
	 * Create an instance of {@link AckErrorApplication.Buyer }
	 */
	public AckErrorApplication.Buyer createAckErrorApplicationBuyer()
	{
		return new AckErrorApplication.Buyer();
	}
	
	/**
	 * Create an instance of {@link AckErrorApplication.AckErrorApplicationIdentification }
	 */
	public AckErrorApplication.AckErrorApplicationIdentification createAckErrorApplicationAckErrorApplicationIdentification()
	{
		return new AckErrorApplication.AckErrorApplicationIdentification();
	}
	
	/**
	 * Create an instance of {@link AckErrorApplication.ApplicationInformation }
	 */
	public AckErrorApplication.ApplicationInformation createAckErrorApplicationApplicationInformation()
	{
		return new AckErrorApplication.ApplicationInformation();
	}
	
	/**
	 * Create an instance of {@link AckErrorApplication.ReferenceNumber }
	 */
	public AckErrorApplication.ReferenceNumber createAckErrorApplicationReferenceNumber()
	{
		return new AckErrorApplication.ReferenceNumber();
	}
	
	/**
	 * Create an instance of {@link AckErrorApplication.SupplierNumber }
	 */
	public AckErrorApplication.SupplierNumber createAckErrorApplicationSupplierNumber()
	{
		return new AckErrorApplication.SupplierNumber();
	}
	
	/**
	 * Create an instance of {@link AckErrorApplication.AdditionalReferenceNumber }
	 */
	public AckErrorApplication.AdditionalReferenceNumber createAckErrorApplicationAdditionalReferenceNumber()
	{
		return new AckErrorApplication.AdditionalReferenceNumber();
	}
	
	/**
	 * Create an instance of {@link AckErrorApplication.DespatchAdviceNumber }
	 */
	public AckErrorApplication.DespatchAdviceNumber createAckErrorApplicationDespatchAdviceNumber()
	{
		return new AckErrorApplication.DespatchAdviceNumber();
	}
	
	/**
	 * Create an instance of {@link AckErrorApplication.MessageError.ErrorDescription }
	 */
	public AckErrorApplication.MessageError.ErrorDescription createAckErrorApplicationMessageErrorErrorDescription()
	{
		// The description is required inside a MessageError, but nothing links it automatically;
		// the caller must pass it to setErrorDescription.
		return new AckErrorApplication.MessageError.ErrorDescription();
	}
	
	/**
	 * Create an instance of {@link AckErrorApplication.Seller.NameAndAddress }
	 */
	public AckErrorApplication.Seller.NameAndAddress createAckErrorApplicationSellerNameAndAddress()
	{
		// Buyer and seller name types are distinct classes, so use the method that matches the
		// parent.
		return new AckErrorApplication.Seller.NameAndAddress();
	}
	
	/**
	 * Create an instance of {@link AckErrorApplication.Buyer.NameAndAddress }
	 */
	public AckErrorApplication.Buyer.NameAndAddress createAckErrorApplicationBuyerNameAndAddress()
	{
		return new AckErrorApplication.Buyer.NameAndAddress();
	}
	
}
