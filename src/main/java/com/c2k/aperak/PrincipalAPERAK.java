/*
 * Converts an incoming com.c2k.ackerror.AckErrorApplication into this package's
 * AckErrorApplication and returns it as an XML string. crearAperakSoriana first reads serie and
 * folio from the document's pre-CFDI, parsing it as version 3.2 or 3.3 according to its tipo. It
 * then passes them, with the response, to inflaAperakSoriana, which fills the new tree for
 * SerializacionXmlTareas to serialize. Identifiers and reference numbers come from serie and
 * folio; versions, dates, party names and the first error come from the response.
 */
package com.c2k.aperak;

import com.c2k.data.DataDocumento;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.serilizacion.SerializacionXML;
import com.c2k.serilizacion.SerializacionXmlTareas;

import java.io.IOException;

import javax.xml.bind.JAXBException;

import mx.gob.sat.cfd._3.Comprobante;

import org.jdom2.JDOMException;

public class PrincipalAPERAK {

	public String crearAperakSoriana(com.c2k.ackerror.AckErrorApplication resp, DataDocumento archivo) throws ExceptionPocoEsperada{
		String serie = "", folio = "";
		// Any tipo other than "cfdi32" or "cfdi33" skips parsing, so serie and folio stay empty
		// strings.
		if(archivo.getTipo().equals("cfdi32")){
			Comprobante comp;
			try {
				comp = new SerializacionXML().obtenerCompLight(archivo.getPreCFDI());
				serie = comp.getSerie();
				folio = comp.getFolio();
			} catch (JAXBException | JDOMException | IOException e) {
				// A parse failure in either version is rethrown as ExceptionPocoEsperada with code
				// 0 and the cause's message.
				throw new ExceptionPocoEsperada(0, "Error al parsera el CFDI 3.2, detalle: "+e.getMessage());
			}
		}else if(archivo.getTipo().equals("cfdi33")){
			mx.gob.sat.cfd._33.Comprobante comp;
			try {
				comp = new SerializacionXML().obtenerCompLight33(archivo.getPreCFDI());
				serie = comp.getSerie();
				folio = comp.getFolio();
			} catch (JAXBException | JDOMException | IOException e) {
				throw new ExceptionPocoEsperada(0, "Error al parsera el CFDI 3.3, detalle: "+e.getMessage());
			}
		}
		try {
			return new SerializacionXmlTareas().obtenerStringAperak(inflaAperakSoriana(resp, serie, folio));
		} catch (ExceptionPocoEsperada ex) {
			throw ex;
		}
	}
	
	/**
	 * The new tree's lazy getters create the identification, invoice, party, name and error
	 * objects on first use, so none are constructed here.
	 */
	public AckErrorApplication inflaAperakSoriana(com.c2k.ackerror.AckErrorApplication resp, String serie, String folio) {
		AckErrorApplication aperak = new AckErrorApplication();
		// A null serie becomes empty so that serie+folio does not begin with "null".
		if (serie == null) serie = "";
		aperak.setContentVersion(resp.getContentVersion());
		aperak.setDocumentStructureVersion(resp.getDocumentStructureVersion());
		aperak.setCreationDate(resp.getCreationDate());
		aperak.setDocumentStatus(resp.getDocumentStatus());
		aperak.getAckErrorApplicationIdentification().setEntityType(resp.getAckErrorApplicationIdentification().getEntityType());
		aperak.getAckErrorApplicationIdentification().setType(resp.getAckErrorApplicationIdentification().getType());
		// With serie "A" and folio "123", both the creator identification and the invoice number
		// become "A123".
		aperak.getAckErrorApplicationIdentification().setUniqueCreatorIdentification(serie+folio);
		ReferenceNumber ref1 = new ReferenceNumber();
		ref1.setReferenceIdentification(folio);
		ref1.setType("IV");
		// Folio is added before serie, so the list order is IV then SE.
		aperak.getReferenceNumber().add(ref1);
		ReferenceNumber ref2 = new ReferenceNumber();
		ref2.setReferenceIdentification(serie);
		ref2.setType("SE");
		aperak.getReferenceNumber().add(ref2);
		aperak.getInvoiceNumber().setReferenceIdentification(serie+folio);
		// Each level of the party chain is checked, and any missing level gives an empty name.
		// Otherwise dots and commas are removed, so "Foo S.A., Inc" becomes "Foo SA Inc".
		aperak.getBuyer().getNameAndAddress().setName(	resp.getBuyer()==null?"":
														resp.getBuyer().getNameAndAddress()==null?"":
														resp.getBuyer().getNameAndAddress().getName()==null?"":
														resp.getBuyer().getNameAndAddress().getName().replace(".", "").replace(",", ""));
		aperak.getSeller().getNameAndAddress().setName(	resp.getSeller()==null?"":
														resp.getSeller().getNameAndAddress()==null?"":
														resp.getSeller().getNameAndAddress().getName()==null?"":
														resp.getSeller().getNameAndAddress().getName().replace(".", "").replace(",", ""));
		aperak.getMessageError().setSequence("1");
		// Only the first error in the response is copied. An empty list marks the document as
		// accepted with a fixed code and text.
		if (resp.getMessageError().size() > 0) {
			aperak.getMessageError().setErrorCode(
					((com.c2k.ackerror.AckErrorApplication.MessageError) resp.getMessageError().get(0)).getErrorCode());
			aperak.getMessageError().getErrorDescription()
					.setText(((com.c2k.ackerror.AckErrorApplication.MessageError) resp.getMessageError().get(0)).getErrorDescription().getText());
		} else {
			aperak.getMessageError().setErrorCode("ACCEPTED");
			aperak.getMessageError().getErrorDescription().setText("ACEPTADO");
		}
		return aperak;
	}

}
