/*
 * Builds a one-element Autofactura XML document holding both RFC values and the current timestamp,
 * then signs it with an enveloped XMLDSig signature using the certificate and private key held by
 * a SellarSencillo. The signed DOM is serialized, logged and returned as a single line. Any
 * failure, including XML parsing, signing or serialization, is wrapped in ExceptionPocoEsperada
 * with code 1008 and the original exception as cause.
 */
package com.c2k.firmar;

import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.utils.log.Bitacora;

import java.io.ByteArrayInputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import javax.xml.crypto.dsig.CanonicalizationMethod;
import javax.xml.crypto.dsig.DigestMethod;
import javax.xml.crypto.dsig.Reference;
import javax.xml.crypto.dsig.SignatureMethod;
import javax.xml.crypto.dsig.SignedInfo;
import javax.xml.crypto.dsig.Transform;
import javax.xml.crypto.dsig.XMLSignatureFactory;
import javax.xml.crypto.dsig.dom.DOMSignContext;
import javax.xml.crypto.dsig.keyinfo.KeyInfoFactory;
import javax.xml.crypto.dsig.spec.C14NMethodParameterSpec;
import javax.xml.crypto.dsig.spec.TransformParameterSpec;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.text.StringEscapeUtils;
import org.w3c.dom.Document;

/**
 * Firma XML (XMLDSig) con el CSD del emisor, para el timbrado de autofacturas
 * (sector primario), del mismo modo que SignXmlCFDI32.crearSignatureAutoFact.
 */
public class SingXmlSat {

	/**
	 * Genera la firma de la autofactura: el receptor factura a nombre del emisor
	 * @param rfcEmisor RFC del emisor del CFDI
	 * @param rfcReceptor RFC del receptor que emite la autofactura
	 * @param sellar CSD con el que se firma
	 * @return XML firmado (sin saltos de linea)
	 * @throws ExceptionPocoEsperada
	 */
	public String generaSigAutoFactura(String rfcEmisor, String rfcReceptor, SellarSencillo sellar) throws ExceptionPocoEsperada {
		try {
			// Both RFCs are XML-escaped so a quote or ampersand cannot break the attribute. The
			// date uses the JVM default time zone and carries no offset or milliseconds.
			String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Autofactura xmlns=\"http://cancelacfd.sat.gob.mx\" RfcEmisor=\""
					+ StringEscapeUtils.escapeXml10(rfcEmisor) + "\" RfcReceptor=\"" + StringEscapeUtils.escapeXml10(rfcReceptor)
					+ "\" Fecha=\"" + new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date()) + "\"/>";
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			// The XMLDSig DOM API expects a namespace-aware document so the root's default
			// namespace is resolved during canonicalization.
			dbFactory.setNamespaceAware(true);
			Document doc = dbFactory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
			// Marking the document standalone keeps the default serializer from writing
			// standalone="no" into the XML declaration.
			doc.setXmlStandalone(true);

			XMLSignatureFactory sigFactory = XMLSignatureFactory.getInstance("DOM");
			KeyInfoFactory keyInfoFactory = sigFactory.getKeyInfoFactory();
			// The empty URI references the whole document. The enveloped transform drops the
			// Signature element before digesting, so adding the signature does not change the
			// signed content. The digest is SHA-1.
			Reference ref = sigFactory.newReference("", sigFactory.newDigestMethod(DigestMethod.SHA1, null),
					Collections.singletonList(sigFactory.newTransform(Transform.ENVELOPED, (TransformParameterSpec) null)), null, null);
			// SignedInfo uses inclusive C14N without comments and is signed with RSA-SHA1, so the
			// key from sellar must be an RSA key.
			SignedInfo signedInfo = sigFactory.newSignedInfo(
					sigFactory.newCanonicalizationMethod(CanonicalizationMethod.INCLUSIVE, (C14NMethodParameterSpec) null),
					sigFactory.newSignatureMethod(SignatureMethod.RSA_SHA1, null), Collections.singletonList(ref));
			// KeyInfo holds the issuer name and serial number, the certificate itself and its
			// public key. Signing appends the Signature element as the last child of the root.
			sigFactory.newXMLSignature(signedInfo, keyInfoFactory.newKeyInfo(Arrays.asList(
					keyInfoFactory.newX509Data(Arrays.asList(keyInfoFactory.newX509IssuerSerial(
							sellar.getCert().getIssuerX500Principal().getName(), sellar.getCert().getSerialNumber()), sellar.getCert())),
					keyInfoFactory.newKeyValue(sellar.getCert().getPublicKey()))))
					.sign(new DOMSignContext(sellar.getPk(), doc.getDocumentElement()));

			StringWriter sw = new StringWriter();
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(sw));
			Bitacora.escribeLog("SIGNATURE AUTOFACTURA ->" + sw + "<-");
			// Only CR and LF characters are removed, so the result is one line with all other
			// whitespace kept.
			return sw.toString().replaceAll("[\n\r]", "");
		} catch (Exception e) {
			// The message includes both RFCs to make the log entry traceable.
			throw new ExceptionPocoEsperada(1008, e.getMessage() + " [SingXmlSat.generaSigAutoFactura(" + rfcEmisor + ", " + rfcReceptor + ")]", e);
		}
	}
}
