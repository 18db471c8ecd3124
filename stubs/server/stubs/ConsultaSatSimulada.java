// Stand-in: servidor simulado para pruebas y corridas locales; no es parte de C2kTareas.
package stubs;

import java.math.BigDecimal;

import org.w3c.dom.Element;

/**
 * <p>STAND-IN (no es parte del programa): servicio de consulta de CFDI del SAT (ConsultaCFDIService.svc, Consulta con
 * la expresion impresa ?re=&amp;rr=&amp;tt=&amp;id=). Contesta el estado de los UUID que timbro o cancelo el PAC
 * simulado; los demas, o con datos que no coinciden, no se encuentran.</p>
 */
public class ConsultaSatSimulada extends ServicioSoap {

	public ConsultaSatSimulada() {
		super("http://tempuri.org/", "Result");
	}

	@Override
	protected String atiende(String operacion, Element peticion) throws Exception {
		if (!operacion.equals("Consulta"))
			throw new IllegalArgumentException("Operacion desconocida " + operacion);
		String re = "", rr = "", tt = "", id = "";
		for (String par : texto(peticion, "expresionImpresa").replaceFirst("^\\?", "").split("&")) {
			String[] v = par.split("=", 2);
			String valor = v.length > 1 ? v[1].trim() : "";
			switch (v[0]) {
			case "re": re = valor; break;
			case "rr": rr = valor; break;
			case "tt": tt = valor; break;
			case "id": id = valor.toUpperCase(); break;
			default: break;
			}
		}
		String[] cfdi = ServidoresSimulados.TIMBRADOS.get(id);
		boolean encontrado = cfdi != null && cfdi[0].equalsIgnoreCase(re) && cfdi[1].equalsIgnoreCase(rr) && mismoTotal(cfdi[2], tt);
		return "<a:CodigoEstatus>" + (encontrado ? "S - Comprobante obtenido satisfactoriamente." : "N - 602: Comprobante no encontrado.")
				+ "</a:CodigoEstatus><a:EsCancelable>" + (encontrado && cfdi[3].equals("Vigente") ? "Cancelable sin aceptación" : "")
				+ "</a:EsCancelable><a:Estado>" + (encontrado ? cfdi[3] : "No Encontrado") + "</a:Estado><a:EstatusCancelacion>"
				+ (encontrado && cfdi[3].equals("Cancelado") ? "Cancelado sin aceptación" : "") + "</a:EstatusCancelacion>";
	}

	/** El Acuse del SAT va como estructura, no como texto */
	@Override
	protected String respuesta(String operacion, String resultado) {
		return "<ConsultaResponse xmlns=\"http://tempuri.org/\"><ConsultaResult xmlns:a=\"http://schemas.datacontract.org/2004/07/Sat.Cfdi.Negocio.ConsultaCfdi.Servicio\">"
				+ resultado + "</ConsultaResult></ConsultaResponse>";
	}

	private static boolean mismoTotal(String a, String b) {
		try {
			return new BigDecimal(a).compareTo(new BigDecimal(b)) == 0;
		} catch (NumberFormatException e) {
			return a.equals(b);
		}
	}
}
