// Stand-in: servidor simulado para pruebas y corridas locales; no es parte de C2kTareas.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>STAND-IN (no es parte del programa): base de los servicios SOAP simulados. Lee con DOM la peticion SOAP 1.1
 * (document/literal: el elemento de la operacion con sus parametros) y contesta
 * {@code <opResponse><opReturn>resultado</opReturn></opResponse>} en el namespace del servicio, o un Fault si
 * la operacion falla.</p>
 */
public abstract class ServicioSoap implements HttpHandler {

	private final String ns;
	private final String sufijo;

	protected ServicioSoap(String ns, String sufijo) {
		this.ns = ns;
		this.sufijo = sufijo;
	}

	protected ServicioSoap() {
		this("http://wsdl", "Return");
	}

	/**
	 * Atiende la operacion
	 * @param peticion elemento de la operacion, con los parametros
	 * @return texto del resultado
	 */
	protected abstract String atiende(String operacion, Element peticion) throws Exception;

	/** Elemento de respuesta del Body */
	protected String respuesta(String operacion, String resultado) {
		return "<ns:" + operacion + "Response xmlns:ns=\"" + ns + "\"><ns:" + operacion + sufijo + ">" + escapa(resultado) + "</ns:" + operacion
				+ sufijo + "></ns:" + operacion + "Response>";
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String cuerpo;
		int codigo = 200;
		try {
			Node op = xml(ex.getRequestBody().readAllBytes()).getElementsByTagNameNS("*", "Body").item(0).getFirstChild();
			while (op.getNodeType() != Node.ELEMENT_NODE)
				op = op.getNextSibling();
			cuerpo = respuesta(op.getLocalName(), atiende(op.getLocalName(), (Element) op));
		} catch (Exception e) {
			codigo = 500;
			cuerpo = "<soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>" + escapa(e.toString()) + "</faultstring></soapenv:Fault>";
		}
		byte[] r = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
				+ cuerpo + "</soapenv:Body></soapenv:Envelope>").getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
		ex.sendResponseHeaders(codigo, r.length);
		ex.getResponseBody().write(r);
		ex.close();
	}

	/** Documento XML (con namespaces) */
	protected static Document xml(byte[] texto) throws Exception {
		DocumentBuilderFactory fabrica = DocumentBuilderFactory.newInstance();
		fabrica.setNamespaceAware(true);
		return fabrica.newDocumentBuilder().parse(new ByteArrayInputStream(texto));
	}

	/** Texto del primer elemento nombre (de cualquier namespace) dentro de e; "" si no esta */
	protected static String texto(Element e, String nombre) {
		NodeList l = e.getElementsByTagNameNS("*", nombre);
		return l.getLength() == 0 ? "" : l.item(0).getTextContent();
	}

	/** Atributo del primer elemento nombre del documento (o el mismo con minuscula inicial, como en CFDI 3.2); "" si no esta */
	protected static String atributo(Document d, String elemento, String atributo) {
		NodeList l = d.getElementsByTagNameNS("*", elemento);
		if (l.getLength() == 0)
			return "";
		Element e = (Element) l.item(0);
		return e.hasAttribute(atributo) ? e.getAttribute(atributo) : e.getAttribute(atributo.substring(0, 1).toLowerCase() + atributo.substring(1));
	}

	/** Respuesta de Control 2000 con Error (raiz: RespuestaTimbrarCfdi, RespuestaCancelarCfdi...) */
	protected static String error(String raiz, int numero, String mensaje) {
		return "<" + raiz + " version=\"1.0\"><Error Numero=\"" + numero + "\" Mensaje=\"" + escapa(mensaje) + "\"/></" + raiz + ">";
	}

	protected static String b64(String texto) {
		return Base64.getEncoder().encodeToString(texto.getBytes(StandardCharsets.UTF_8));
	}

	protected static String escapa(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
