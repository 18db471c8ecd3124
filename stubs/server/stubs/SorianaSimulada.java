// Stand-in: servidor simulado para pruebas y corridas locales; no es parte de C2kTareas.
package stubs;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <p>STAND-IN (no es parte del programa): servicio de recepcion de CFD de Soriana (wseDocRecibo.asmx, RecibeCFD con
 * XMLCFD). Lee el CFDI y contesta un AckErrorApplication con sus datos; un documento que no es un CFDI timbrado o
 * que ya se habia recibido lleva messageError.</p>
 */
public class SorianaSimulada extends ServicioSoap {

	private final Set<String> recibidos = ConcurrentHashMap.newKeySet();

	public SorianaSimulada() {
		super("http://www.soriana.com/RecibeCFD/", "Result");
	}

	@Override
	protected String atiende(String operacion, Element peticion) throws Exception {
		if (!operacion.equals("RecibeCFD"))
			throw new IllegalArgumentException("Operacion desconocida " + operacion);
		String uuid = "", folio = "", fecha = "", emisor = "", receptor = "", rfcEmisor = "", rfcReceptor = "", error;
		try {
			Document cfdi = xml(texto(peticion, "XMLCFD").getBytes(StandardCharsets.UTF_8));
			uuid = atributo(cfdi, "TimbreFiscalDigital", "UUID");
			folio = atributo(cfdi, "Comprobante", "Serie") + atributo(cfdi, "Comprobante", "Folio");
			fecha = atributo(cfdi, "Comprobante", "Fecha");
			emisor = atributo(cfdi, "Emisor", "Nombre");
			rfcEmisor = atributo(cfdi, "Emisor", "Rfc");
			receptor = atributo(cfdi, "Receptor", "Nombre");
			rfcReceptor = atributo(cfdi, "Receptor", "Rfc");
			error = uuid.isEmpty() ? "El documento no es un CFDI timbrado" : recibidos.add(uuid.toUpperCase()) ? null : "El CFDI " + uuid + " ya habia sido recibido";
		} catch (Exception e) {
			error = "El documento no es un XML valido: " + e.getMessage();
		}
		return "<AckErrorApplication contentVersion=\"1.3.1\" documentStructureVersion=\"AMC8.1\" creationDate=\"" + LocalDateTime.now().withNano(0)
				+ "\" documentStatus=\"ORIGINAL\"><ackErrorApplicationIdentification type=\"ACK\"><entityType>ACK</entityType><uniqueCreatorIdentification>"
				+ escapa(uuid) + "</uniqueCreatorIdentification></ackErrorApplicationIdentification><ReferenceNumber type=\"IV\"><referenceIdentification>"
				+ escapa(folio) + "</referenceIdentification><referenceDate>" + escapa(fecha) + "</referenceDate></ReferenceNumber><Buyer><gln>"
				+ escapa(rfcReceptor) + "</gln><nameAndAddress><name>" + escapa(receptor) + "</name></nameAndAddress></Buyer><Seller><gln>"
				+ escapa(rfcEmisor) + "</gln><nameAndAddress><name>" + escapa(emisor) + "</name></nameAndAddress></Seller>"
				+ (error == null ? "" : "<messageError sequence=\"1\"><errorCode>" + (uuid.isEmpty() ? "100" : "101")
						+ "</errorCode><errorDescription><text>" + escapa(error) + "</text></errorDescription></messageError>")
				+ "</AckErrorApplication>";
	}
}
