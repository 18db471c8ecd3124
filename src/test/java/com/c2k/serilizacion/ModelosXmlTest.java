/*
 * Checks the XML model helpers. PrincipalXMLParser reads a stamped CFDI 3.3 string into the
 * Comprobante model and its timbre into a TimbreFiscalDigital 1.1 object, and a truncated document
 * must fail with error code 42. SerializacionXML writes a license tree built by hand in code. The
 * single CFDI constant feeds both parsing tests.
 */
package com.c2k.serilizacion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigDecimal;

import org.junit.Test;

import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.serializacion.call.PrincipalXMLParser;
import com.quarilio.sentinelldk.ExpirationDateType;
import com.quarilio.sentinelldk.FeatureType;
import com.quarilio.sentinelldk.License;
import com.quarilio.sentinelldk.LicensePropertiesType;
import com.quarilio.sentinelldk.ProductType;

import mx.gob.sat.cfd._33.Comprobante;

/** Los modelos JAXB leen un CFDI 3.3 real (con su timbre) y escriben una licencia Sentinel */
public class ModelosXmlTest {

	/**
	 * The amounts are consistent: subtotal 1000.00 minus discount 50.00 plus tax 152.00 gives the
	 * total of 1102.00. The seal fields are short base64 text that no test verifies.
	 */
	private static final String CFDI33 = "<cfdi:Comprobante xmlns:cfdi=\"http://www.sat.gob.mx/cfd/3\""
			+ " xmlns:tfd=\"http://www.sat.gob.mx/TimbreFiscalDigital\" Version=\"3.3\" Serie=\"A\" Folio=\"1001\""
			+ " Fecha=\"2021-03-15T10:20:30\" Sello=\"QUJDREVGR0hJSktMTU5P\" FormaPago=\"03\" SubTotal=\"1000.00\""
			+ " Descuento=\"50.00\" Moneda=\"MXN\" Total=\"1102.00\" TipoDeComprobante=\"I\" MetodoPago=\"PUE\" LugarExpedicion=\"06000\">"
			+ "<cfdi:Emisor Rfc=\"EKU9003173C9\" Nombre=\"ESCUELA KEMPER URGATE\" RegimenFiscal=\"601\"/>"
			+ "<cfdi:Receptor Rfc=\"XEXX010101000\" Nombre=\"ACME INC\" ResidenciaFiscal=\"USA\" UsoCFDI=\"G03\"/>"
			+ "<cfdi:Conceptos><cfdi:Concepto ClaveProdServ=\"78111808\" NoIdentificacion=\"P01\" Cantidad=\"2\" ClaveUnidad=\"DAY\""
			+ " Unidad=\"Dia\" Descripcion=\"Renta\" ValorUnitario=\"500.00\" Importe=\"1000.00\"/></cfdi:Conceptos>"
			+ "<cfdi:Impuestos TotalImpuestosTrasladados=\"152.00\"><cfdi:Traslados>"
			+ "<cfdi:Traslado Impuesto=\"002\" TipoFactor=\"Tasa\" TasaOCuota=\"0.160000\" Importe=\"152.00\"/></cfdi:Traslados></cfdi:Impuestos>"
			+ "<cfdi:Complemento><tfd:TimbreFiscalDigital Version=\"1.1\" UUID=\"6F4E2B1A-1111-2222-3333-444455556666\""
			+ " FechaTimbrado=\"2021-03-15T10:21:00\" RfcProvCertif=\"SAT970701NN3\" SelloCFD=\"QUJD\""
			+ " NoCertificadoSAT=\"30001000000400002495\" SelloSAT=\"WFla\"/></cfdi:Complemento></cfdi:Comprobante>";

	@Test
	public void leeCfdi33YSuTimbre() throws Exception {
		PrincipalXMLParser parser = new PrincipalXMLParser();
		Comprobante comp = parser.regresaComproLight33(CFDI33);
		// The test passes as long as this check does not throw on the parsed comprobante.
		parser.estaBienHecho33(comp);
		assertEquals("A", comp.getSerie());
		assertEquals("1001", comp.getFolio());
		assertEquals(2021, comp.getFecha().getYear());
		assertEquals("EKU9003173C9", comp.getEmisor().getRfc());
		assertEquals("XEXX010101000", comp.getReceptor().getRfc());
		// The residence and payment-method catalog codes are read through value() on their typed
		// fields.
		assertEquals("USA", comp.getReceptor().getResidenciaFiscal().value());
		assertEquals("PUE", comp.getMetodoPago().value());
		// BigDecimal.equals also compares scale, so the parsed total must keep both decimals; a
		// value of 1102.0 would fail.
		assertEquals(new BigDecimal("1102.00"), comp.getTotal());
		assertEquals(new BigDecimal("50.00"), comp.getDescuento());
		assertEquals(new BigDecimal("152.00"), comp.getImpuestos().getTotalImpuestosTrasladados());
		// The rate is kept as a String, so its six decimals are compared exactly as written.
		assertEquals("0.160000", comp.getImpuestos().getTraslados().getTraslado().get(0).getTasaOCuota());
		assertEquals(new BigDecimal("1000.00"), comp.getConceptos().getConcepto().get(0).getImporte());

		// The timbre is parsed separately from the full string, not taken from the comprobante
		// object read above.
		com.c2k.timbreDigital11.TimbreFiscalDigital tfd = parser.regresaTimbreFiscalDigital11Obj(CFDI33);
		assertEquals("6F4E2B1A-1111-2222-3333-444455556666", tfd.getUUID());
		assertEquals("SAT970701NN3", tfd.getRfcProvCertif());
	}

	@Test
	public void cfdiMalFormadoEsError42() {
		try {
			// The first 200 characters end inside the root element's opening tag, so the text is
			// not well-formed XML.
			new PrincipalXMLParser().regresaComproLight33(CFDI33.substring(0, 200));
			fail("Se esperaba ExceptionPocoEsperada");
		} catch (ExceptionPocoEsperada e) {
			// The failure must arrive as ExceptionPocoEsperada carrying code 42; any other
			// exception type fails the test.
			assertEquals(42, e.getClvError());
		}
	}

	@Test
	public void escribeLicenciaSentinel() throws Exception {
		// Builds license, then product 10, then feature 1, then properties, then expiration date.
		// The lists are filled through their getters.
		ExpirationDateType expira = new ExpirationDateType();
		expira.setValue("2030-12-31");
		LicensePropertiesType propiedades = new LicensePropertiesType();
		propiedades.setExpirationDate(expira);
		FeatureType funcion = new FeatureType();
		funcion.setId(1);
		funcion.setLicenseProperties(propiedades);
		ProductType producto = new ProductType();
		producto.setId(10);
		producto.getFeature().add(funcion);
		License licencia = new License();
		licencia.getProduct().add(producto);

		String xml = new SerializacionXML().obtenerSerializaLicense(licencia);
		// The root element must be written with a namespace prefix.
		assertTrue(xml, xml.contains(":license xmlns:"));
		assertTrue(xml, xml.contains("http://www.safenet-inc.com/sentinelldk"));
		// Whitespace is removed so the nesting check does not depend on formatting.
		assertTrue(xml, xml.replaceAll("\\s", "").contains(
				"<product><id>10</id><feature><id>1</id><license_properties><expiration_date>2030-12-31</expiration_date>"));
	}
}
