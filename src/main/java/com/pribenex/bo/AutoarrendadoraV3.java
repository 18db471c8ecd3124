/*
 * Turns a CFDI 3.3 Comprobante, read from an XML file through JAXB, into rows of strings: one
 * header row, then one row per item line, then one row per payment application. ejecutaOperacion
 * drives the flow. armarEncabezado must run first because it stores the transferred IVA and IEPS
 * rates in instance fields that the line builders and the tax adjustment read afterwards. Item
 * lines are gathered as Partida objects, extended with discount and reimbursement lines, adjusted
 * so their IVA sums match the declared totals, and only then flattened to strings.
 */
package com.pribenex.bo;

import com.pribenex.serializacion.Partida;
import com.pribenex.util.Utilerias;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Unmarshaller;

import mx.gob.sat.cfd._33.Comprobante;

public class AutoarrendadoraV3 {
	/**
	 * Tax rates shared across the builders: armarEncabezado sets the two transferred ones from the
	 * comprobante-level traslados, and each Partida built afterwards copies them. They are not
	 * reset between calls, so on a reused instance a comprobante without a given tax keeps the
	 * rate left by the previous one.
	 */
	private float tasa_iva_trasladado = 0;
	private float tasa_ieps_trasladado = 0;
	private float tasa_iva_retenido = 0;
	private float tasa_ieps_retenido = 0;
	/**
	 * Written unchanged into header position 24; it starts as null.
	 */
	private String dato_fijo = null;
	private Validaciones val = new Validaciones();
	/**
	 * Set by generarPartida when a concept's description contains TARIFA, and reset at the start
	 * of each call so it only reflects the concept being built.
	 */
	private boolean observaciones = false;
	private double tasa_isr = 0; 
	private Utilerias ut = new Utilerias();
	
	
	/**
	 * Reads the whole file into memory and unmarshals it as a 3.3 Comprobante. Any failure, such
	 * as a missing file, invalid XML or a wrong root element, is printed and rethrown wrapped in
	 * IllegalArgumentException.
	 */
	public Comprobante obtenerComprobanteV3(String archivo) {
		Comprobante comp = null;
		try {
			JAXBContext jaxbContext = JAXBContext.newInstance(Comprobante.class);
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			comp = (Comprobante) unmarshaller.unmarshal(new ByteArrayInputStream(Files.readAllBytes(Paths.get(archivo))));
		} catch(Exception e) {
			System.err.println("OCURRIO UN ERROR AL OBTENER EL COMPROBANTE 3.0: ");
			e.printStackTrace();
			throw new IllegalArgumentException(e);
		}
		return comp;
	}
	
	/**
	 * Builds the full output for one comprobante: header first, then item rows, then
	 * payment-application rows, in that order. A missing CondicionesDePago becomes an empty string
	 * and a missing Descuento becomes 0. If any step throws, the error is printed and the list is
	 * returned as filled so far, which is empty unless the failure comes after the header is
	 * added.
	 */
	public ArrayList<List<String>> ejecutaOperacion(Comprobante comprobante, String nombre_archivo) {
		ArrayList<List<String>> registros = new ArrayList<List<String>>();
		List<String> encabezado = new ArrayList<String>();
		
		try {
			encabezado = armarEncabezado(comprobante, nombre_archivo);
			
			String condiciones_pago = comprobante.getCondicionesDePago() == null? "" : comprobante.getCondicionesDePago();
			double descuento = comprobante.getDescuento() == null ? 0 : comprobante.getDescuento().doubleValue();
			
			// Item lines are built after the header because they copy the tax rates
			// armarEncabezado has just stored.
			List<Partida> partidas = obtenerPartidas(comprobante.getConceptos(), condiciones_pago, descuento);
			
			//si la factura tiene descuento total
			if(descuento != 0) {
				// The document-level discount becomes an extra line whose description is the raw
				// CondicionesDePago value, which may be null here even though the local variable
				// was defaulted.
				partidas.add(generarDescuentoPartida(comprobante.getDescuento().doubleValue(), comprobante.getCondicionesDePago()));
			}
			
			if(comprobante.getFormaPago() != null) {
				// FormaPago is read as comma-separated KEY=AMOUNT entries, and each entry
				// containing REIMB adds one reimbursement line. For REIMB=500.00 the amount is
				// 500.0 and the line's unit price is -500.0. A REIMB entry without an equals sign
				// throws on arrtemp[1] and ends the whole operation through the outer catch.
				if(comprobante.getFormaPago().contains("REIMB")) {
					//existen varias formas de pago al menos 1 es un REEMBOLSO
					String[] forma_pago = comprobante.getFormaPago().split(",");
					double reembloso = 0;
					for(String entrada: forma_pago) {
						if(entrada.contains("REIMB")) {
							String[] arrtemp = entrada.split("=");//REIMB=500.00
							reembloso = Double.parseDouble(arrtemp[1]);//500.00
							partidas.add(generarReembolsoPartida(reembloso));
						}
					}
				}
			}
			
			// Runs after the discount and reimbursement lines are appended because they carry the
			// same IVA rate and so take part in the per-rate sum. The correction lands on the
			// first matching line, normally the first concept.
			ajustaImpuestoUltimaPartida(comprobante, partidas);
			
			// Position 26 of the header holds the payment-form code from armarEncabezado, or 99
			// when the comprobante has no FormaPago; the cobro rows copy it.
			String formapago = encabezado.get(26);
			List<List<String>> cobros = generaAplicacionesCobros(comprobante, formapago);
			registros.add(encabezado);
			// Cobro rows are appended after the item rows, so the final order is header, items,
			// cobros.
			List<List<String>> stringpartidas = agregaPartidas(partidas);
			stringpartidas.addAll(cobros);
			registros.addAll(stringpartidas);			
		} catch(Exception e) {
			System.err.println("OCURRIO UN ERROR AL EJECUTAR LA OPERACION DE NEGOCIO: ");
			System.err.println(e.toString());
		}
		return registros;
	}
	
	/**
	 * Builds the header row as a fixed-position list. ejecutaOperacion reads position 26, so
	 * adding or removing an earlier entry shifts that index. As a side effect it stores the first
	 * IVA and first IEPS transferred rates in the instance fields. Any exception is printed and
	 * rethrown as IllegalArgumentException carrying only the exception's text.
	 */
	private List<String> armarEncabezado(Comprobante comprobante, String nombre_archivo) {
		String serie_contrato = "";
		String folio_contrato = "";
		DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		Date d = comprobante.getFecha().toGregorianCalendar().getTime();
		String fecha_string = format.format(d);
		List<String> registro = new ArrayList<String>();
		String rt1 = "0";//por defsault las retenciones estan en false
		String rt2 = "0";
		String nvaforma_pago = "";
		String cuenta_pago = "";
		
		try {
			String scontrato = "";
			// Without a MetodoPago value the first position is empty and both contract fields stay
			// empty.
			if(comprobante.getMetodoPago() == null || comprobante.getMetodoPago().value().isEmpty()) {
				registro.add("");
			} else {
				// The folio takes the third dash-separated part of the file name, so the name
				// needs at least three parts. With fewer, clv[2] throws in both the try and the
				// catch below, and the header fails through the outer catch.
				String[] clv = nombre_archivo.split("-");
				try {
					// Series is the first four characters of the MetodoPago value, and folio is
					// the remainder plus the file-name part: value ABCD12 with file name a-b-C
					// gives series ABCD and folio 12C.
					serie_contrato = comprobante.getMetodoPago().value().substring(0, 4);//25-318-1
					folio_contrato = comprobante.getMetodoPago().value().substring(4) + clv[2];//La clave del MetodoPago es el contrato de la localidad
				} catch(IndexOutOfBoundsException index) {
					// Reached when the value has fewer than four characters: the whole value
					// becomes the series, and the folio is that value plus the file-name part, so
					// AB with a-b-C gives AB and ABC.
					serie_contrato = comprobante.getMetodoPago().value().substring(0, comprobante.getMetodoPago().value().length());
					folio_contrato = serie_contrato + clv[2];					
				}
				// The first two series characters complete the D-FI prefix, so a series shorter
				// than two characters throws here.
				scontrato = serie_contrato.substring(0, 2);
				registro.add("D-FI" + scontrato);
			}
			
			registro.add(serie_contrato);
			registro.add(folio_contrato);
			System.out.println("FECHA EN CALENDARIO GREGORIANO 1> " + fecha_string);
			registro.add(fecha_string);
			registro.add("");
			
			//DETERMINAR SI EXISTE IVA O IEPS TRASLADADOS
			String ieps = "0";
			if(comprobante.getImpuestos() != null && comprobante.getImpuestos().getTraslados() != null) {
				for(Comprobante.Impuestos.Traslados.Traslado traslado: comprobante.getImpuestos().getTraslados().getTraslado()) {
					// Only the first IVA traslado, matched by name or code 002 ignoring case, sets
					// the rate; later ones are ignored.
					if(traslado.getImpuesto().matches("(?i)IVA|002")) {
						tasa_iva_trasladado = val.validarFlotante(traslado.getTasaOCuota());
						break;
					}
				}

				for(Comprobante.Impuestos.Traslados.Traslado traslado: comprobante.getImpuestos().getTraslados().getTraslado()) {
					// Flag 1 is written when any IEPS traslado exists, and the first one's rate is
					// stored for the item lines.
					if(traslado.getImpuesto().matches("(?i)IEPS|003")) {//Existe almenos 1 IEPS trasladado
						ieps = "1";
						tasa_ieps_trasladado = val.validarFlotante(traslado.getTasaOCuota());
						break;
					}
				}
			}
			registro.add(ieps);
			
			//DETERMINAR SI EXISTEN RETENCIONES
			if(comprobante.getImpuestos() != null && comprobante.getImpuestos().getRetenciones() != null) {//hay retenciones
				//DETERMINAR SI EXISTE IVA RETENIDO
				for(Comprobante.Impuestos.Retenciones.Retencion ret: comprobante.getImpuestos().getRetenciones().getRetencion()) {
					if(ret.getImpuesto().matches("(?i)IVA|002")) {
						rt1 = "1";
						break;
					}
				}
				//DETERMINAR SI EXISTE ISR RETENIDO
				for(Comprobante.Impuestos.Retenciones.Retencion ret: comprobante.getImpuestos().getRetenciones().getRetencion()) {
					if(ret.getImpuesto().matches("(?i)ISR|001")) {
						rt2 = "1";
						break;
					}
				}
			}
						
			// Positions 6 and 7 flag retained IVA and retained ISR with 1 or 0; only their
			// presence is recorded, not the amounts.
			registro.add(rt1);
			registro.add(rt2);
			registro.add("0");
			registro.add(comprobante.getReceptor().getResidenciaFiscal() == null ? "" : comprobante.getReceptor().getResidenciaFiscal().value());
			registro.add("0");
			registro.add("");
			registro.add("0");
			registro.add("0");
			System.out.println("FECHA EN CALENDARIO GREGORIANO 2> " + fecha_string);
			registro.add(fecha_string);	
			registro.add("0");
			registro.add("0");
			registro.add("0");
			registro.add("");
			registro.add("");
			registro.add("");
			registro.add("");
			// Position 22 repeats the raw MetodoPago value that the series and folio were cut
			// from.
			registro.add(comprobante.getMetodoPago() == null ? "" : comprobante.getMetodoPago().value());//La clave del MetodoPago es el contrato de la localidad
			registro.add(nombre_archivo);
			registro.add(dato_fijo);
			registro.add("");
			
			if(
				comprobante.getFormaPago() != null &&
				!comprobante.getFormaPago().isEmpty()
	    	) {
				// Both helper results have their last character dropped when non-empty. Only the
				// payment form is written, at position 26, and an absent or empty FormaPago writes
				// 99 instead.
				nvaforma_pago = ut.calcularFormaPago(comprobante.getFormaPago().trim());
				cuenta_pago = ut.calcularCuentaPago(comprobante.getFormaPago().trim());
				
				if(nvaforma_pago != null && !nvaforma_pago.isEmpty()) {
					nvaforma_pago = nvaforma_pago.substring(0, nvaforma_pago.length() - 1);
				}
				
				if(cuenta_pago != null && !cuenta_pago.isEmpty()) {
					cuenta_pago = cuenta_pago.substring(0, cuenta_pago.length() - 1);
				}
					
				registro.add(nvaforma_pago);
			} else {				
				registro.add("99");
			}			
			registro.add("");
			registro.add("");
			registro.add("");
			
			registro.add("");
			registro.add("");
			registro.add("");
			registro.add("0");
			registro.add("0");
			
			registro.add("");
			registro.add("0");
			registro.add("0");
			registro.add("");
			
			registro.add("0");
			registro.add("0");
			
			registro.add("");
			registro.add("0"); 
			registro.add("");
			registro.add("");
			registro.add("");
			registro.add("");
			registro.add("");
			registro.add("");
			registro.add("");
			registro.add(comprobante.getReceptor().getNombre());
			
		    String pais = "";
		    // pais is empty at this point, so N is written.
		    if(!pais.isEmpty()) {
				if(pais.equals("MEXICO")) {
					registro.add("N");
				} else {
					registro.add("E");
				}   	
		    } else {
		    	registro.add("N");
		    }
		    
			// A receptor RFC that passes the validator is written trimmed; otherwise one of the
			// two fixed generic values is used, chosen by pais.
			if(val.RFCValido(comprobante.getReceptor().getRfc().trim())) {
				registro.add(comprobante.getReceptor().getRfc().trim());
			} else {
				if(!pais.isEmpty()) {
					if(pais.equals("MEXICO")) {
						registro.add("XAXX010101000"); //RFC Generico Nacional
					} else {
						registro.add("XXXX010101000"); // RFC Generico Extranjero
					}
				} else {
					registro.add("XXXX010101000"); // RFC Generico Extranjero
				}
			}
			
			registro.add(""); // Numero de CURP
			registro.add(""); // Tipo de persona (F/M)
			registro.add(""); // Email Remitente
			registro.add(""); // Beneficiario de la factura
			registro.add(""); // Email Beneficiario
			registro.add(""); // Condicion comercial
			registro.add("");
			
			registro.add("0"); // Tipo de cambio
			registro.add("");
			registro.add("1"); // Tipo de moneda
			registro.add("");
			registro.add("");
			registro.add("");
			registro.add("0");
			registro.add("");
			registro.add("0");
			registro.add("0");
			registro.add("0");
			registro.add("0");
			registro.add("0");
			registro.add("");
			
			registro.add("3.3");
			registro.add("");
			registro.add("");
			registro.add("");
			registro.add("");
			registro.add("");
			registro.add("");
			registro.add("");
			registro.add("");
			registro.add("1");
			registro.add("2");
			registro.add("");
			registro.add("");
			registro.add("");
			registro.add("");
			registro.add("");
			registro.add("");
			
			String ref = "";
			
			if(
			   comprobante.getFormaPago() != null &&
			   !comprobante.getFormaPago().isEmpty()
			) {
				// The reference comes from the key of each non-REIMB FormaPago entry that has at
				// least five characters and exactly one equals sign. Keys of five or more
				// characters keep their last four, and shorter ones are kept whole. Each
				// qualifying entry overwrites the previous one, so the last wins;
				// TARJETA1234=300.00 yields 1234.
				String[] formas = comprobante.getFormaPago().split(",");
				
				for(String sforma: formas) {
					if(!sforma.contains("REIMB")) {
						if(sforma.length() >= 5 && sforma.substring(0, 4) != " at ") {
							String[] sref = sforma.split("=");
							if(sref.length == 2){//segunda condicion para donde hay menos de dos
								ref = sref[0].length() >= 5 ? sref[0].substring(sref[0].length() - 4) : sref[0];							
							}
						}						
					}
				}
			}
			
			registro.add(ref); // Referencia
			registro.add(""); // CVE UI del Cliente
			registro.add(""); // nombre UI del cliente
			registro.add(""); // TIpo de pago espejo
			registro.add(""); // Forma de pago espejo
			registro.add("");
			registro.add(""); // Tipo de cambio espejo
			registro.add(""); // Tipo de comprobante espejo
			registro.add(""); // Tipo de persona espejo
			registro.add("");
			registro.add("");
			// The total is written as a double's text, such as 1160.0, or 0.0 when the comprobante
			// has no Total.
			registro.add(obtenerTotalFactura(comprobante) + ""); // total de la factura
			registro.add("");
			registro.add("");
			registro.add("");
			// Two-character series prefix, or empty when no MetodoPago gave a series.
			registro.add(serie_contrato.isEmpty() ? "" : serie_contrato.substring(0, 2));
			
			registro.add("");
			registro.add("");
			
			registro.add("");
			
			registro.add("0");
			registro.add("0");
			registro.add("0");
		      
			registro.add("");
			registro.add(""); 
			registro.add(""); 
			registro.add("");
			registro.add("");
			
			return registro;
		} catch(Exception e){
			System.err.println("ERROR AL ESCRIBIR EL ENCABEZADO: ");
			System.err.println(e.toString());
			
			throw new IllegalArgumentException(e.toString());
		}
	}	
	
	/**
	 * Builds one Partida per concept in document order, marking only the first so that it alone
	 * receives the observations and the document discount. If Conceptos is null or a step throws,
	 * the error is printed and the lines built so far are returned.
	 */
	private List<Partida> obtenerPartidas(Comprobante.Conceptos conceptos, String condiciones_pago, double descuento) {
		List<Partida> lista_partidas = new ArrayList<Partida>();
		try {
			boolean primera_partida = true;	
			for(Comprobante.Conceptos.Concepto c: conceptos.getConcepto()) {
				lista_partidas.add(generarPartida(c, condiciones_pago, descuento, primera_partida));
				primera_partida = false;
			}
		} catch(Exception e) {
			System.err.println("OCURRIO UN ERROR AL OBTENER LA LISTA DE PARTIDAS:");
			System.err.println(e.toString());
		}
		return lista_partidas;
	}
	
	/**
	 * Maps one concept to an item line using the rates stored by armarEncabezado. Any exception is
	 * caught and the partly filled Partida is still returned, so a bad concept yields a line with
	 * whatever fields were set before the failure.
	 */
	private Partida generarPartida(Comprobante.Conceptos.Concepto concepto, String condiciones_pago, double descuento, boolean primera_partida) {
		Partida p = new Partida();
		observaciones = false;
		
		String nid = "";
		String unidad = "";		
		
		try {
			String prefijo = "";
			p.setId("P");//esto representa el TIPO de PARTIDA
			
			nid = concepto.getNoIdentificacion() == null ? "" : concepto.getNoIdentificacion();
			unidad = concepto.getUnidad() == null ? "" : concepto.getUnidad();
			
			//Concatenar esos campos en ClvProd
			p.setClvProducto(nid + unidad);
			
			// Percentage units collapse the quantity to 1 and move the original quantity into the
			// description prefix. Otherwise the quantity is truncated to an int, so 2.5 becomes 2.
			if(concepto.getUnidad() != null && concepto.getUnidad().equals("%")) {
				prefijo = concepto.getCantidad() + " " + concepto.getUnidad() + " ";
				//Poner 1 en cantidad 
				p.setCantidadReal(1);
			} else {
				p.setCantidadReal(concepto.getCantidad().intValue());
			}
			
			// Descriptions containing TARIFA get a fixed description and enable observations. All
			// others use the prefix plus NoIdentificacion, not the concept's own description.
			if(concepto.getDescripcion().contains("TARIFA")) {//"TARIFA P95-3MSG"
				p.setDescripcionProducto("TIEMPO Y KILOMETRAJE");
				observaciones = true;
			} else {
				p.setDescripcionProducto(prefijo + nid);
			}
			
			p.setCantidadReferencial(0);
			p.setPrecioUnitario(concepto.getValorUnitario() == null ? 0 : concepto.getValorUnitario().doubleValue());
			p.setPrctgIvaTras(tasa_iva_trasladado);
			p.setPrctgIepsTras(tasa_ieps_trasladado);
			
			if(observaciones && primera_partida) {
				//Marca Modelo No. Vehiculo No. CLiente Nombre conductor
				String[] aobs = condiciones_pago.split(",");
				String obsv = "";
				
				if(aobs.length >= 1) {//Marca
					obsv += "Marca = " + aobs[0];
				}
				if(aobs.length >= 2) {//Modelo
					obsv += " Modelo = " + aobs[1];
				}
				if(aobs.length >= 3) {//No. Vehiculo
					obsv += " No Vehiculo = " + aobs[2];
				}
				if(aobs.length >= 4) {//No Cliente
					obsv += " No. Cliente = " + aobs[3];
				}
				if(aobs.length >= 5) {//Nombre Conductor
					obsv += "Nombre Conductor = " + aobs[4];
				}
				
				p.setObservacionesPartida(obsv);//solo esta aqui por primera vez
			}
			
			p.setNombreProducto(p.getDescripcionProducto());
			p.setTipo('P');
			p.setGravable(true);
			p.setPrctgIvaComp1(tasa_iva_trasladado);
			p.setPrctgIepsComp1(tasa_ieps_trasladado);
			p.setPrctgIvaRet(tasa_iva_retenido);
			p.setPrctgIepsRet((float)tasa_isr);
			
			//verificar el atributo unidad del 3er nodo
			if(unidad.length() >= 3) {
				// Unit key rules: Dia-Extra in any case gives DEX, and other units of three or
				// more characters keep their first three, so Servicio gives Ser. A % unit gives
				// POR, one or two characters give UND, and an empty unit falls back to the
				// concept's raw value, which may be null.
				if(unidad.equalsIgnoreCase("Dia-Extra")) {
					p.setClvUnidadBase("DEX");
				} else {
					p.setClvUnidadBase(unidad.substring(0, 3));
				}
			} else if(unidad.equals("%")) {
				p.setClvUnidadBase("POR");
			} else if(unidad.length() < 3 && !unidad.isEmpty()) {
				p.setClvUnidadBase("UND");
			} else {
				p.setClvUnidadBase(concepto.getUnidad());
			}
						
			p.setNombreUnidadBase(unidad);
			
			// Only the first line carries the document discount amount.
			if(primera_partida) {
				p.setCantidad_descuento(descuento);
			}
			p.setSubtotal(concepto.getImporte() == null? 0 : concepto.getImporte().doubleValue());
			
			// IVA is the subtotal times the stored rate: an importe of 1000 at 0.16 gives 160.
			// ajustaImpuestoUltimaPartida may later correct this value.
			p.setImporteIva(p.getSubtotal() * p.getPrctgIvaTras());
			
		} catch(Exception e) {
			System.err.println("ERROR AL GENERAR LA PARTIDA");
		}
		return p;
	}
	
	/**
	 * Builds the extra line for the document discount with the discount as a positive unit price,
	 * quantity 1 and IVA at the stored transferred rate, so a discount of 100 at 0.16 gives
	 * subtotal 100 and IVA 16. Exceptions are swallowed and the partial Partida is returned.
	 */
	private Partida generarDescuentoPartida(double descuento, String motivo_descuento) {
		Partida p = new Partida();
		
		try {
			String prefijo = "";
			p.setId("P");//esto representa el TIPO de PARTIDA
			
			p.setClvProducto("DESCUENTO");
			
			p.setDescripcionProducto(motivo_descuento);
			p.setCantidadReal(1);
			p.setPrecioUnitario(descuento);//importe del descuento
			p.setPrctgIvaTras(tasa_iva_trasladado);
			p.setNombreProducto(motivo_descuento);
			p.setTipo('S');
			p.setGravable(true);
			p.setPrctgIvaComp1(tasa_iva_trasladado);
			p.setClvUnidadBase("DSC");
			p.setNombreUnidadBase("Descuento");
			p.setSubtotal(p.getCantidadReal() * p.getPrecioUnitario());
			p.setImporteIva(p.getCantidadReal() * p.getPrecioUnitario() * p.getPrctgIvaTras());
			
		} catch(Exception e) {
			
		}
		return p;	
	}
	
	/**
	 * Builds one reimbursement line with the amount negated as both unit price and subtotal, and
	 * IVA fixed at 0. Unlike the other two builders it does not mark the line taxable. Because its
	 * price is non-zero it passes the filter in agregaPartidas.
	 */
	private Partida generarReembolsoPartida(double reembolso) {
		Partida p = new Partida();
		
		String prefijo = "";
		String spartida = "";
		try {
			p.setId("P");//esto representa el TIPO de PARTIDA
			
			p.setClvProducto("REEMBOLSO");
			
			p.setDescripcionProducto("REEMBOLSO");
			p.setCantidadReal(1);
			p.setPrecioUnitario( reembolso * -1 );//importe del reembolso en negativo
			p.setPrctgIvaTras(tasa_iva_trasladado);
			p.setNombreProducto("REEMBOLSO");
			p.setTipo('S');
			p.setPrctgIvaComp1(tasa_iva_trasladado);
			p.setClvUnidadBase("RMB");
			p.setNombreUnidadBase("REEMBOLSO");
			p.setSubtotal(p.getCantidadReal() * p.getPrecioUnitario());
			p.setImporteIva(0);                                     
		} catch(Exception e) {
			
		}
		return p;
	}
	
	/**
	 * For each comprobante-level traslado, sums the IVA of every line whose transferred rate
	 * equals that traslado's rate. The difference to the declared Importe is added to the first
	 * such line, so the lines add up exactly. For example, two lines of 53.3328 sum to 106.6656;
	 * with a declared 106.67 the first line gains 0.0044. Rates are compared with exact float
	 * equality, and when no line matches nothing changes.
	 */
	private void ajustaImpuestoUltimaPartida(Comprobante comprobante, List<Partida> lista_partidas) {
		double acumulado = 0;
		double ajuste = 0;
		
		try {
			if(comprobante.getImpuestos() != null && comprobante.getImpuestos().getTraslados() != null) {
				for(Comprobante.Impuestos.Traslados.Traslado tras: comprobante.getImpuestos().getTraslados().getTraslado()) {
					acumulado = 0;
					ajuste = 0;
					for(Partida p: lista_partidas) {
						if(p.getPrctgIvaTras() == val.validarFlotante(tras.getTasaOCuota())) {
							acumulado += p.getImporteIva();
						}
					}
					
					if(acumulado != tras.getImporte().doubleValue()) {
						ajuste = tras.getImporte().doubleValue() - acumulado;
					}
									
					//el ajuste se aplica solo a la primera partida con la misma tasa
					for(Partida p: lista_partidas) {
						if(p.getPrctgIvaTras() == val.validarFlotante(tras.getTasaOCuota())) {
							p.setImporteIva(p.getImporteIva() + ajuste);
							break;
						}
					}
				}
			}
		} catch(Exception e) {
			System.err.println("OCURRIO UN ERROR EN AJUSTA IMPUESTO:");
			System.err.println(e.toString());
		}
	}
	
	/**
	 * Produces one cobro row per FormaPago entry that passes four tests: its key, trimmed and
	 * upper-cased, is not in the exclusion set; the entry text has at least five characters; it
	 * splits into exactly two parts on the equals sign; and its amount parses above zero.
	 * EFECTIVO=200.00 yields a cobro with the untrimmed key EFECTIVO as reference and amount
	 * 200.0, while REIMB=500.00 or a zero amount yields none. Rows keep the entry order, and an
	 * exception stops the scan and returns the rows made so far.
	 */
	private List<List<String>> generaAplicacionesCobros(Comprobante comprobante, String formapago) {
		List<List<String>> cobros = new ArrayList<List<String>>();
		// Keys listed here produce no cobro row; matching is exact on the whole key after trimming
		// and upper-casing.
		Set<String> formasquenoaplicacobros = new HashSet<String>(
			Arrays.asList(
				"REIMB", 
				"CXC", 
				"TC", 
				"AUTO EUROPE",
				"AUTO ESCAPE",
				"BSP AUTO",
				"TRAVELJIGSAW LTD",
				"MICRONNEXUS GMBH",
				"CAR TRAWLER",
				"DESPEGAR",
				"EXPEDIA EU",
				"SIXT HQ TOURS",
				"PREPAGO SIXT HQ",
				"SIXTPP"
			)
	    );
		
		try {
			//Verificar forma de pago
			if(
			   comprobante.getFormaPago() != null &&
			   !comprobante.getFormaPago().isEmpty()
			) {
				String[] formas = comprobante.getFormaPago().split(",");
				
				for(String sforma: formas) {
					if( !formasquenoaplicacobros.contains(sforma.split("=")[0].trim().toUpperCase()) ) {
						if(sforma.length() >= 5 && sforma.substring(0, 4) != " at ") {
							String[] sref = sforma.split("=");
							if(sref.length == 2){//segunda condicion para donde hay menos de dos
								double d = val.validarDoble(sref[1]);
								if(d > 0) {
									//generar aplicacion cobro
									cobros.add(generaAplicacionCobro(comprobante, sref[0], d, formapago));
								}
							}
						}
					}
				}
			}
		} catch(Exception e) {
			System.err.println("OCURRIO UN ERROR AL GENERAR LAS APLICACIONES COBROS:");
			System.err.println(e.toString());
		}						
		
		return cobros;
	}
	
	/**
	 * Builds a cobro row of 134 positions (#0 to #133). The only filled fields are the C and O
	 * markers, the reference, the CFDI date as dd/MM/yyyy, the payment form and the amount.
	 */
	private List<String> generaAplicacionCobro(Comprobante comprobante, String referencia, double importe, String formapago){
		List<String> aplcobro = new ArrayList<String>();
		String greferencia = "";
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		
		try {
			aplcobro.add("C");//#0 Inicializar con C de cobro
			aplcobro.add("O");//#1 INICIALIZAR CON O DE abono de operacion
			
			aplcobro.add("");//#2
			aplcobro.add("");//#3
			aplcobro.add("");//#4
			aplcobro.add(referencia);//#5 Esta es la referencia
			aplcobro.add(format.format(comprobante.getFecha().toGregorianCalendar().getTime()));//#6 FECHA DEL CFDI
			// The header's 99 fallback is written as 04 here; any other code is copied unchanged.
			aplcobro.add(formapago.equals("99") ? "04" : formapago);//#7 VERIFICAR LA FORMA DE PAGO
			aplcobro.add("1");//#8
			// The amount is written as Java's default double text, so 200 becomes 200.0.
			aplcobro.add(importe + "");//#9
			
			aplcobro.add("");//#10
			aplcobro.add("");//#11
			aplcobro.add("");//#12
			aplcobro.add("");//#13
			aplcobro.add("");//#14
			aplcobro.add("");//#15
			aplcobro.add("");//#16
			aplcobro.add("");//#17
			aplcobro.add("");//#18
			aplcobro.add("");//#19
			
			aplcobro.add("");//#20
			aplcobro.add("");//#21
			aplcobro.add("");//#22
			aplcobro.add("");//#23
			aplcobro.add("");//#24
			aplcobro.add("");//#25
			aplcobro.add("");//#26
			aplcobro.add("");//#27
			aplcobro.add("");//#28
			aplcobro.add("");//#29
			
			aplcobro.add("");//#30
			aplcobro.add("");//#31
			aplcobro.add("");//#32
			aplcobro.add("");//#33
			aplcobro.add("");//#34
			aplcobro.add("");//#35
			aplcobro.add("");//#36
			aplcobro.add("");//#37
			aplcobro.add("");//#38
			aplcobro.add("");//#39
			
			aplcobro.add("");//#40
			aplcobro.add("");//#41
			aplcobro.add("");//#42
			aplcobro.add("");//#43
			aplcobro.add("");//#44
			aplcobro.add("");//#45
			aplcobro.add("");//#46
			aplcobro.add("");//#47
			aplcobro.add("");//#48
			aplcobro.add("");//#49
			
			aplcobro.add("");//#50
			aplcobro.add("");//#51
			aplcobro.add("");//#52
			aplcobro.add("");//#53
			aplcobro.add("");//#54
			aplcobro.add("");//#55
			aplcobro.add("");//#56
			aplcobro.add("");//#57
			aplcobro.add("");//#58
			aplcobro.add("");//#59
			
			aplcobro.add("");//#60
			aplcobro.add("");//#61
			aplcobro.add("");//#62
			aplcobro.add("");//#63
			aplcobro.add("");//#64
			aplcobro.add("");//#65
			aplcobro.add("");//#66
			aplcobro.add("");//#67
			aplcobro.add("");//#68
			aplcobro.add("");//#69
			
			aplcobro.add("");//#70
			aplcobro.add("");//#71
			aplcobro.add("");//#72
			aplcobro.add("");//#73
			aplcobro.add("");//#74
			aplcobro.add("");//#75
			aplcobro.add("");//#76
			aplcobro.add("");//#77
			aplcobro.add("");//#78
			aplcobro.add("");//#79
			
			aplcobro.add("");//#80
			aplcobro.add("");//#81
			aplcobro.add("");//#82
			aplcobro.add("");//#83
			aplcobro.add("");//#84
			aplcobro.add("");//#85
			aplcobro.add("");//#86
			aplcobro.add("");//#87
			aplcobro.add("");//#88
			aplcobro.add("");//#89
			
			aplcobro.add("");//#90
			aplcobro.add("");//#91
			aplcobro.add("");//#92
			aplcobro.add("");//#93
			aplcobro.add("");//#94
			aplcobro.add("");//#95
			aplcobro.add("");//#96
			aplcobro.add("");//#97
			aplcobro.add("");//#98
			aplcobro.add("");//#99
			
			aplcobro.add("");//#100
			aplcobro.add("");//#101
			aplcobro.add("");//#102
			aplcobro.add("");//#103
			aplcobro.add("");//#104
			aplcobro.add("");//#105
			
			greferencia = referencia.length() >= 5 ? referencia.substring(referencia.length() - 4) : referencia;//Extraer los ultimos 4 caracteres de la referencia
						
			aplcobro.add("");//#106
			aplcobro.add("");//#107
			aplcobro.add("");//#108
			aplcobro.add("");//#109

			aplcobro.add("");//#110
			aplcobro.add("");//#111
			aplcobro.add("");//#112
			aplcobro.add("");//#113
			aplcobro.add("");//#114
			aplcobro.add("");//#115
			aplcobro.add("");//#116
			aplcobro.add("");//#117
			aplcobro.add("");//#118
			aplcobro.add("");//#119
			
			aplcobro.add("");//#120
			aplcobro.add("");//#121
			aplcobro.add("");//#122
			aplcobro.add("");//#123
			aplcobro.add("");//#124
			aplcobro.add("");//#125
			aplcobro.add("");//#126
			aplcobro.add("");//#127
			aplcobro.add("");//#128
			aplcobro.add("");//#129
			
			aplcobro.add("");//#130
			aplcobro.add("");//#131
			aplcobro.add("");//#132
			aplcobro.add("");//#133
		    
		} catch(Exception e) {
			System.err.println("OCURRIO UN ERROR AL GENERAR LA APLICACION DE COBRO:");
			System.err.println(e.toString());
		}

		return aplcobro;
	}
	
	/**
	 * Flattens each Partida into a fixed-position string row, skipping any line whose unit price
	 * is exactly 0, so concepts priced at zero produce no row. Zero numbers are written as 0 or
	 * 0.0, and null texts as empty strings.
	 */
	private ArrayList<List<String>> agregaPartidas(List<Partida> partidas){
		ArrayList<List<String>> lista_partidas = new ArrayList<List<String>>();
		List<String> registro_partida = new ArrayList<String>();
		
		for(Partida p: partidas) {
			if(p.getPrecioUnitario() != 0){
				registro_partida = new ArrayList<String>();
				registro_partida.add(p.getId());
				registro_partida.add(p.getClvProducto());
				registro_partida.add(p.getClvAlmacen() == null? "" : p.getClvAlmacen());
				registro_partida.add(p.getDescripcionProducto() == null? "" : p.getDescripcionProducto());
				registro_partida.add(p.getCantidadReal() == 0? "0" : p.getCantidadReal() + "");
				registro_partida.add("0");
				registro_partida.add(p.getPrecioUnitario() == 0? "0" : p.getPrecioUnitario() + "");
				// The discount is written as an absolute value, so its sign does not reach the
				// output.
				registro_partida.add(Math.abs(p.getCantidad_descuento()) + "");
				registro_partida.add(p.getPrctgIvaTras() == 0? "0.0" : p.getPrctgIvaTras() + "");
				registro_partida.add("0");
				registro_partida.add(p.getPrctgIvaRet() == 0? "0.0" : p.getPrctgIvaRet() + "");
				registro_partida.add(p.getPrctgIepsRet() == 0? "0.0" : p.getPrctgIepsRet() + "");
				registro_partida.add("0");
				registro_partida.add(p.getObservacionesPartida() == null ? "":p.getObservacionesPartida());
				registro_partida.add("0");
				registro_partida.add("0");
				registro_partida.add("");
				registro_partida.add("0");
				registro_partida.add("0");
				registro_partida.add("");
				registro_partida.add("0");
				registro_partida.add("0");
				registro_partida.add("");
				registro_partida.add("0");
				registro_partida.add("0");
				registro_partida.add(p.getNombreProducto() == null ? "" : p.getNombreProducto());
				// A blank type character is written as an empty field; the builders here set P or
				// S.
				registro_partida.add(p.getTipo() == ' ' ? "" : p.getTipo() + "");
				registro_partida.add("0");
				registro_partida.add("0");
				registro_partida.add("");
				registro_partida.add(p.getDescripcionProductoComp1() == null ? "" : p.getDescripcionProductoComp1());
				registro_partida.add("");
				registro_partida.add("0");
				registro_partida.add("0");
				registro_partida.add("0");
				registro_partida.add("0");
				registro_partida.add("0");
				registro_partida.add("0");
				registro_partida.add("0");
				registro_partida.add("1");
				registro_partida.add(p.getPrctgIvaComp1() == 0? "0" : p.getPrctgIvaComp1() + "");
				registro_partida.add("0");
				registro_partida.add(p.getPrctgIvaRet() == 0? "0" : p.getPrctgIvaRet() + "");
				registro_partida.add(p.getPrctgIepsRet() == 0? "0" : p.getPrctgIepsRet() + "");
				registro_partida.add("0");
				registro_partida.add(p.getClvUnidadBase() == null ? "" : p.getClvUnidadBase());
				registro_partida.add(p.getNombreUnidadBase() == null ? "" : p.getNombreUnidadBase());
				registro_partida.add("");
				registro_partida.add("");
				registro_partida.add("0");
				registro_partida.add("0");
				registro_partida.add("0");
				registro_partida.add("78111808");
				registro_partida.add("");
				registro_partida.add("");
				registro_partida.add("");
				registro_partida.add("");
				registro_partida.add("");
				registro_partida.add("");
				registro_partida.add("");
				registro_partida.add("");
				registro_partida.add("");
				registro_partida.add("");
				registro_partida.add("");
				registro_partida.add("");
				registro_partida.add("");
				registro_partida.add("");
				registro_partida.add("");
				registro_partida.add("");
				registro_partida.add("");
				// The subtotal and the possibly adjusted IVA amount close the row, before four
				// trailing zero columns.
				registro_partida.add(p.getSubtotal() == 0? "0" : p.getSubtotal() + "");
				registro_partida.add(p.getImporteIva() == 0? "0" : p.getImporteIva() + "");
				registro_partida.add("0");
				registro_partida.add("0");
				registro_partida.add("0");
				registro_partida.add("0");
				lista_partidas.add(registro_partida);
			}
		}
		
		return lista_partidas;
	}
	
	/**
	 * Returns the declared Total as a double; if it is missing, the resulting exception is printed
	 * and 0 is returned.
	 */
	private double obtenerTotalFactura(Comprobante comprobante) {
		double total = 0;
		
		try {
			total = comprobante.getTotal().doubleValue();
		} catch(Exception e) {
			System.err.println("OCURRIO UN ERROR AL CALCULAR EL TOTAL DE LA FACTURA:");
			e.printStackTrace();
		}
		
		return total;
	}
}
