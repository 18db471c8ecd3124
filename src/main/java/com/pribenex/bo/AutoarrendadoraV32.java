package com.pribenex.bo;

import com.pribenex.serializacion.Comprobante;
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
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

public class AutoarrendadoraV32 {
	
	private float tasa_iva_trasladado = 0, tasa_ieps_trasladado = 0,tasa_iva_retenido = 0, tasa_ieps_retenido = 0;
	private String dato_fijo = null;
	private Validaciones val = new Validaciones();
	private boolean observaciones = false;
	private double tasa_isr = 0;
	private Utilerias ut = new Utilerias();
	
	public Comprobante obtenerComprobanteV2(String archivo) {
		Comprobante comp = null;
		try {
			
			JAXBContext context = JAXBContext.newInstance(Comprobante.class);
			Unmarshaller unmarshaller = context.createUnmarshaller();
			//LECTOR SIN DTD NI ENTIDADES EXTERNAS
			XMLInputFactory xif = XMLInputFactory.newFactory();
			xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			XMLStreamReader xsr = xif.createXMLStreamReader(new ByteArrayInputStream(Files.readAllBytes(Paths.get(archivo))));
			comp = (Comprobante) unmarshaller.unmarshal(xsr);
		    
		} catch (Exception e) {
			System.err.println("OCURRIO UN ERROR AL OBTENER EL COMPROBANTE 2.0: ");
			e.printStackTrace();
			throw new IllegalArgumentException(e);
		}
		return comp;
	}
	
	
	public ArrayList<List<String>> ejecutaOperacion(Comprobante comprobante, String nombre_archivo){
		List<Partida> partidas = null;
		String formapago = "";
		List<List<String>> stringpartidas =null;
		ArrayList<List<String>> registros = new ArrayList<List<String>>();
		List<String> encabezado = new ArrayList<String>();
		
		List<List<String>> cobros;
		try {
			encabezado = armarEncabezado(comprobante, nombre_archivo);
			partidas = obtenerPartidas(comprobante.getConceptos(), comprobante.getCondicionesDePago(), comprobante.getDescuento() == null ? 0 : comprobante.getDescuento().doubleValue());
			
			if (comprobante.getDescuento() != null && comprobante.getDescuento().intValue() != 0) {
				Partida partida_descuento = generarDescuentoPartida(comprobante.getDescuento().doubleValue(),comprobante.getCondicionesDePago());
				partidas.add((partida_descuento));
			}
			
			if (comprobante.getFormaDePago().contains("REIMB")) {
				String [] forma_pago =comprobante.getFormaDePago().split(",");
				for (String entrada : forma_pago) {
					if (entrada.contains("REIMB")) {
						String[] arrtemp = entrada.split("=");
						double reembloso = Double.parseDouble(arrtemp[1]);
									
						Partida partida_reembolso = generarReembolsoPartida(reembloso);
						partidas.add((partida_reembolso));
					}
				}
			}
			
			ajustaImpuestoUltimaPartida(comprobante, partidas);
			
			formapago = encabezado.get(26);
			cobros = generaAplicacionesCobros(comprobante,formapago);
			
			registros.add(encabezado);
			//LISTA DE PARTIDAS DEL PRODUCTO
			stringpartidas = agregaPartidas(partidas);
			stringpartidas.addAll(cobros);//AGREGA APLICACIONES DE COBROS
			registros.addAll(stringpartidas);
			
		} catch (Exception e) {
			System.err.println("OCURRIO UN ERROR AL EJECUTAR LA OPERACION DE NEGOCIO: ");
			System.err.println(e.toString());
		}
		return registros;
	}
	
	private List<String> armarEncabezado(Comprobante comprobante, String nombre_archivo){
		List<String> registro = null; //CONTENEDOR DE CADA UNO DE LOS REGISTROS DEL TXT
		String rt1 = "0";
		String rt2 = "0";
		String ieps = "0";
		String nvaforma_pago = "";
		String cuenta_pago = "";
		String serie_contrato = "";
		String folio_contrato = "";
		DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		Date d = comprobante.getFecha().toGregorianCalendar().getTime();
		String fecha_string = format.format(d);
		String clv[] = null;
		registro = new ArrayList<String>();
		try {
			if (comprobante.getMetodoDePago() != null && ! comprobante.getMetodoDePago().isEmpty()) {
				clv = nombre_archivo.split("-");
				
				serie_contrato = comprobante.getMetodoDePago().substring(0,4);
				folio_contrato = comprobante.getMetodoDePago().substring(4) + clv[2];
				
				registro.add("D-FI"+serie_contrato.substring(0,2));
			}else {
				registro.add("");
			}
			
			//SERIE PEDIMENTO
			registro.add(serie_contrato);
			
			//ORDEN TRABAJO
			registro.add(folio_contrato);
			
			//REGISTRA FECHA DE EXPEDICION					
			System.out.println("FECHA EN CALENDARIO GREGORIANO 1> "+fecha_string);
			registro.add(fecha_string);
			
			//REF1
			registro.add("");
			
			//CASO CALCULO IMPUESTOS AL TOTAL DE POLIZA
			//1. OBTENER TASA IVA PARA DESPUES CALCULAR IMPUESTOS AL TOTAL
			
			if (comprobante.getImpuestos().getTraslados() != null) {
				for (Comprobante.Impuestos.Traslados.Traslado traslado : comprobante.getImpuestos().getTraslados().getTraslado()) {
					if(traslado.getImpuesto().equalsIgnoreCase("IVA")) {
						tasa_iva_trasladado = traslado.getTasa().floatValue();
						break;
					}
				}
			
				//TASA IEPS
				for (Comprobante.Impuestos.Traslados.Traslado traslado : comprobante.getImpuestos().getTraslados().getTraslado()) {
					if(traslado.getImpuesto().equalsIgnoreCase("IEPS")) {
						ieps = "1";
						tasa_ieps_trasladado = traslado.getTasa().floatValue();
						break;
					}
				}
			}
			registro.add(ieps);
			//OBTENER NODO RETENCIONES
						if (comprobante.getImpuestos().getRetenciones() != null) {
							for (Comprobante.Impuestos.Retenciones.Retencion ret : comprobante.getImpuestos().getRetenciones().getRetencion()) {
								if(ret.getImpuesto().equalsIgnoreCase("IVA")) {
									rt1 = "1";
									break;
								}
							}
							for (Comprobante.Impuestos.Retenciones.Retencion ret : comprobante.getImpuestos().getRetenciones().getRetencion()) {
								if(ret.getImpuesto().equalsIgnoreCase("ISR")) {
									rt2 = "1";
									break;
								}
							}
						}
			
			
			//RETENCION IVA
			registro.add(rt1);
			
			//RETENCION ISR
			registro.add(rt2);
			
			//MONEDA PARIDAD FACTURA
			registro.add("0");
			
			registro.add(comprobante.getReceptor().getDomicilio() != null && comprobante.getReceptor().getDomicilio().getReferencia() != null  && ! comprobante.getReceptor().getDomicilio().getReferencia().isEmpty() ? comprobante.getReceptor().getDomicilio().getReferencia():"");
			
			//TIPO VENTA
			registro.add("0");
			
			//TEM TEXT
			registro.add("");//REVISION
			
			//TEM VALOR 
			registro.add("0");
			
			//DESTINATARIO, diferente receptor CFDI
			registro.add("0");
			
			System.out.println("FECHA EN CALENDARIO GREGORIANO 2> "+fecha_string);
			//ENVIO A TRAVES DE
			registro.add(fecha_string);
			
			//PORCENTAJE compensacion
			registro.add("0");
			
			//CALCULAR SI POLIZA TIENE MAS DE 2 FOLIOS FISCALES
			registro.add("0");
			registro.add("0");
			
			//COMPLEMENTO PAGO
			registro.add("");
			
			//REFERENCIA DE PAGO
			registro.add("");
			
			//CANCELADA
			registro.add("");
			
			//MONTO DESCUENTO
			registro.add("");
			
			//CLV FORMA DE PAGO SAT
			registro.add(comprobante.getMetodoDePago());
			
			//NOMBRE DOCTO
			registro.add(nombre_archivo);
			
			//TIPO OPERADCION CERO
			registro.add(dato_fijo);//dato fijo, no tiene uso
			
			//TOTAL DOLARES
			registro.add("");
			
			//PROVEEDOR FORMA PAGO
			if (comprobante.getFormaDePago() != null && ! comprobante.getFormaDePago().isEmpty()) {
				nvaforma_pago = ut.calcularFormaPago(comprobante.getFormaDePago().trim());
				cuenta_pago = ut.calcularCuentaPago(comprobante.getFormaDePago().trim());
				
				if (nvaforma_pago != null && ! nvaforma_pago.isEmpty()) {
					nvaforma_pago = nvaforma_pago.substring(0, nvaforma_pago.length()-1);
				}
				if(cuenta_pago != null && ! cuenta_pago.isEmpty()) {
					cuenta_pago = cuenta_pago.substring(0, cuenta_pago.length()-1);
				}
				registro.add(nvaforma_pago);
				if (nvaforma_pago.equals("99")) {
					registro.set(16, "1");
				}
			}else {
				registro.add("99");//POR DEFINIR
				registro.set(16, "1");
			}
			
			//PROVEEDOR TIPO TARJETA
			registro.add("");
			
			//PROVEEDOR NOMBRE DE BANCO
			registro.add("");
			
			//CUENTA DE BANCO 
			registro.add("");
			
			//PROVEEDOR REFERENCIA
			registro.add("");
			
			//PROVEEDOR DESTINATARIO
			registro.add("");
			registro.add("");
			
			//PROVEEDOR RFC
			registro.add("0");
			
			//PROVEEDOR IMPORTE SALDO A FAVOR
			registro.add("0");
			
			//REVISION -> CWH : CCC EN REALIDAD NECESITAMOS C
			registro.add("");
			
			//EMP : EEE EN REALIDAD NECESITAMOS E
			registro.add("0");
			
			//MONTO CUBIERTO CON SALDO A FAVOR CWH: CCC NO NECESITAMOS C
			registro.add("0");
			
			//REVISION
			registro.add("");
			
			//COMPRA X CUENTA DE TERCERO SIN COBRAR EXTEMPORANEO
			registro.add("0");
			registro.add("0");
			registro.add("");
			registro.add("0");
			
			//COMPRA X CUENTA DE TERCERO DONDE REALIZO PAGO
			registro.add("");
			
			//COMPRA X CUENTA DE TERCERO FECHA DE PAGO
			registro.add("");
			
			//CFDI 40
			registro.add("");
			
			//ADDENDA
			registro.add("");
			
			//INCOTERMS
			registro.add("");
			
			//PROVEEDOR BASE
			registro.add("");
			registro.add("");
			
			//RAZON SOCIAL
			registro.add(comprobante.getReceptor().getNombre());
			
			//PAIS
			String pais = (comprobante.getReceptor().getDomicilio() != null && comprobante.getReceptor().getDomicilio().getPais() != null ? comprobante.getReceptor().getDomicilio().getPais().replace("-", "").replace(",", ""):"");
			if (! pais.isEmpty()) {
				if (pais.equals("MEXICO")) {
					registro.add("N");
				}else {
					registro.add("E");
				}
			}else {
				registro.add("N");
			}
			
			//RFC
			if(val.RFCValido(comprobante.getReceptor().getRfc().trim())) {
				registro.add(comprobante.getReceptor().getRfc().trim());
			}else {
				if (! pais.isEmpty()) {
					if (pais.equals("MEXICO")) {
						registro.add("XAXX010101000");
					}else {
						registro.add("XXXX010101000");
					}
				}else {
					registro.add("XXXX010101000");
				}
			}
			
			//CURP
			registro.add("");
			
			//DIRECCION
			if (comprobante.getReceptor().getDomicilio() != null && comprobante.getReceptor().getDomicilio().getCalle() != null) {
				registro.add(comprobante.getReceptor().getDomicilio().getCalle().replace("-", "").replace(",", ""));
				
			}else {
				registro.add("");
			}
			
			//NUMERO EXTERIOR
			if (comprobante.getReceptor().getDomicilio() != null && comprobante.getReceptor().getDomicilio().getNoExterior() != null) {
				registro.add(comprobante.getReceptor().getDomicilio().getNoExterior().replace("-", "").replace(",", ""));
				
			}else {
				registro.add("");
			}
			
			//NUMERO INTERIOR
			if (comprobante.getReceptor().getDomicilio() != null && comprobante.getReceptor().getDomicilio().getNoInterior() != null) {
				registro.add(comprobante.getReceptor().getDomicilio().getNoInterior().replace("-", "").replace(",", ""));
			}else {
				registro.add("");
			}
			
			//ENTRE CALLE
			if (comprobante.getReceptor().getDomicilio() != null && comprobante.getReceptor().getDomicilio().getReferencia() != null && ! comprobante.getReceptor().getDomicilio().getReferencia().isEmpty()) {
				if (comprobante.getReceptor().getDomicilio().getReferencia() != null && ! comprobante.getReceptor().getDomicilio().getReferencia().isEmpty()) {
					registro.add(comprobante.getReceptor().getDomicilio().getReferencia().replace("-", "").replace(",", ""));
				}else {
					registro.add(comprobante.getReceptor().getDomicilio().getReferencia().replace("-", "").replace(",", ""));
				}
			}else {
				registro.add("");
			}
			
			//COLONIA
			if (comprobante.getReceptor().getDomicilio() != null && comprobante.getReceptor().getDomicilio().getColonia() != null && ! comprobante.getReceptor().getDomicilio().getColonia().isEmpty()) {
				registro.add(comprobante.getReceptor().getDomicilio().getColonia().replace("-", "").replace(",", ""));
			}else {
				registro.add("");
			}
			
			//MUNICIPIO
			if (comprobante.getReceptor().getDomicilio() != null && comprobante.getReceptor().getDomicilio().getMunicipio() != null && ! comprobante.getReceptor().getDomicilio().getMunicipio().isEmpty()) {
				registro.add(comprobante.getReceptor().getDomicilio().getMunicipio().replace("-", "").replace(",", ""));
			}else {
				registro.add("");
			}
						
			//CIUDAD
			registro.add("CCC");//ID
			
			//LOCALIDAD
			if (comprobante.getReceptor().getDomicilio() != null && comprobante.getReceptor().getDomicilio().getLocalidad() != null && ! comprobante.getReceptor().getDomicilio().getLocalidad().isEmpty()) {
				registro.add(comprobante.getReceptor().getDomicilio().getLocalidad().replace("-", "").replace(",", ""));
			}else {
				registro.add("");
			}
			
			//ESTADO
			registro.add("EEE");//ID
			
			//ENTIDAD FEDERATIVA
			if (comprobante.getReceptor().getDomicilio() != null && comprobante.getReceptor().getDomicilio().getEstado() != null && ! comprobante.getReceptor().getDomicilio().getEstado().isEmpty()) {
				registro.add(comprobante.getReceptor().getDomicilio().getEstado().replace("-", "").replace(",", ""));
			}else {
				registro.add("");
			}
			
			//PAIS
			registro.add("PPP");//ID
			if (pais != null && ! pais.isEmpty()) {
				registro.add(pais);
			}else {
				registro.add("MEXICO");
			}
			
			//CODIGO POSTAL
			if (comprobante.getReceptor().getDomicilio() != null && comprobante.getReceptor().getDomicilio().getCodigoPostal() != null && ! comprobante.getReceptor().getDomicilio().getCodigoPostal().isEmpty()) {
				if (comprobante.getReceptor().getDomicilio().getCodigoPostal().length() < 5 ) {
					int longitud = comprobante.getReceptor().getDomicilio().getCodigoPostal().length();
					String cp = "";
					for (int i = longitud; i < 5; i++) {
						cp = cp+"0";
					}
					cp = cp + comprobante.getReceptor().getDomicilio().getCodigoPostal();
					registro.add(cp);
				}else {
					registro.add(comprobante.getReceptor().getDomicilio().getCodigoPostal().substring(0, 5).replace("-", "").replace(",", ""));
				}
			}else {
				registro.add("");
			}
		
			//TELEFONO
			registro.add(""); //REVISION
			
			//FAX
			registro.add("");//REVISION
			
			//TELEFONO CELULAR
			registro.add("");//REVISION
			
			//CORREO ELECTRONICO
			registro.add("");//REVISION
			
			//DESCRIPCION PROVEEDOR
			registro.add("");//REVISION
			
			//NUMERO DE CUENTA
			registro.add("");//REVISION
			
			//CLIENTE MONEDA
			registro.add("0");//REVISION
			
			//BILL PAY 
			registro.add("");//REVISION
			
			//MES
			registro.add("1");//SE TRABAJARA CON PF
			
			//CVE CONTABILIDAD ELECTRÓNICA
			registro.add("");//REVISION
			
			//TIPO CADENA
			registro.add(""); //REVISION
			
			//MEDIO PAGO SERVICIOS 
			registro.add("");//REVISION
			
			//PERCEPCIONES TOTAL GRAVADO
			registro.add("0");//REVISION
			
			//PERCEPCION TOTAL EXCENTO
			registro.add("");//REVISION
			
			//COLADA PROVEEDOR
			registro.add("0");//REVISION
			
			//RETENCION IVA ADICIONAL 
			registro.add("0");//REVISION
			
			//PORCENTAJE DE COMISION
			registro.add("0");//REVISION COMISION INGRESO SOLO PARA COMPLEMENTOS DE SERVICIOS
			
			//OTRO TRASLADO TASA
			registro.add("0");//REVISION
			
			//OTRO TRASLADO IMPORTE ADICIONAL
			registro.add("0");//REVISION
			
			//TIPO IMPUESTO
			registro.add("");//REVISION
			
			//VERSION CFDI
			registro.add("3.3"); //REVISION
			
			//CORREO CC
			registro.add("");//REVISION
			
			//CORREO PARTE
			registro.add("");//REVISION
			
			//CONCEPTO GUIA
			registro.add("");//REVISION
			
			//CORREO PARA ENVIO DE XML
			registro.add("");//REVISION
			
			//CORREO CLIENTE
			registro.add("");//REVISION
			
			//CUENTA PREDIAL
			registro.add("");//REVISION
			
			//COD CLTE
			registro.add("1103"+(comprobante.getReceptor().getDomicilio() != null ? comprobante.getReceptor().getDomicilio().getReferencia() : "")+"0000"+"0000");
			
			//IFE
			registro.add("");//REVISION
			
			//CLABE
			registro.add("");//REVISION
			
			//DENOMINACION
			registro.add("1");
			
			//CALCULAR IMPORTE
			registro.add("2");
			
			//PAGARE
			registro.add("");//REVISION
			
			//DERECHOS DE TRAMITACION TEXTO
			registro.add("");//REVISION
			
			//DERECHOS DE TRAMITACION IMPORTE
			registro.add("");//REVISION
			
			//DERECHOS DE TRAMITACION TASA 
			registro.add("");//REVISION
			
			//OBSERVACION BANCARIA
			registro.add("");//REVISION
			
			//IMPUESTOS LOCALES
			registro.add("");//REVISION
			
			//REFERENCIA ALFA NUMERICA
			//REFERENCIA DE PAGO
			String[] formas = comprobante.getFormaDePago().split(",");//SE OUSIERA MAS DE UN FOLIO FISCAL VIENE EN REIMB
			String ref = "";
			for (String sforma : formas) {
				if (!sforma.contains("REIMB")) {
					if (sforma.length() >= 5) {
						if (!" at ".equals(sforma.substring(0, 4))) {
							String[] sref = sforma.split("=");
							if (sref.length == 2) {
								ref = (sref[0].length() >=5 ? sref[0].substring(sref[0].length()-4):sref[0]);
							}
						}
					}
				}
			}
			registro.add(ref);
			
			//COMPROBADO POR VENTAS
			registro.add("");
			
			//CLV VEHICULO
			registro.add("");
			
			//NOMBRE VENDEDOR
			registro.add("");
			
			//TIPO PROCESO
			registro.add("");
			
			//TIPO COMPROBANTE
			registro.add("");
			
			//SERVICIO NUMERO
			registro.add("");
			
			//NUMERO DIVISION
			registro.add("");
			
			//TAG TRANSACCION
			registro.add("");
			
			//TAG FECHA
			registro.add("");
			
			//REF DOM FISC
			registro.add("");
			
			//TOTAL POLIZA
			registro.add(obtenerTotalFactura(comprobante)+"");
			
			//TOTAL POLIZA PESOS CEROS
			registro.add("");
			
			//REVISION
			registro.add("");
			//REVISION
			registro.add("");
			
			//PROVEEDOR SERIE -> SERIE CONTRATO
			registro.add(serie_contrato.isEmpty()?"":serie_contrato.substring(0, 2));
			
			//REVISION
			registro.add("");
			//REVISION
			registro.add("");
			
			//REVISION
			registro.add("");
			
			//REVISION
			registro.add("");
			
			//CUENTA DE BANCO INFORMATIVA
			registro.add("0");
			//REVISION CARGA SN
			registro.add("0");
			
			//TIPO GASTO VIAJE
			registro.add("0");
			//REVISION CFDI 4.0
			registro.add("");
			
			//CFDI ADDENDA
			registro.add("");
			
			registro.add("");
			registro.add("");
			
			//CFDI ENVIO DESENCRIPTAR
			registro.add("");
			
			return registro;
			
		} catch (Exception e) {
			System.err.println("ERROR AL ESCRIBIR EL ENCABEZADO: ");
			System.err.println(e.toString());
			throw new IllegalArgumentException(e.toString());
		}
		
	}
	
	private List<Partida> obtenerPartidas(Comprobante.Conceptos conceptos, String condiciones_pago, double descuento){
		List<Partida> lista_partidas = new ArrayList<Partida>();
		Partida partida = null;
		boolean primera_partida;
		try {
				primera_partida = true;
				for (Comprobante.Conceptos.Concepto c : conceptos.getConcepto()) {
					partida = generarPartida(c,condiciones_pago,descuento,primera_partida);
					lista_partidas.add(partida);
					primera_partida = false;
				}
			
			return lista_partidas;
		} catch (Exception e) {
			System.err.println("OCURRIO UN ERROR AL OBTENER LA LISTA DE PARTIDAS:");
			System.err.println(e.toString());
		}
		return lista_partidas;
	}
	
	
	private Partida generarPartida(Comprobante.Conceptos.Concepto concepto, String condiciones_pago, double descuento, boolean primera_partida) {
		Partida p = new Partida();
		observaciones = false;
		try {
						
			String prefijo = "";
			p.setId("P");
			p.setClvProducto(concepto.getNoIdentificacion()+concepto.getUnidad());
			if (concepto.getUnidad().equals("%")) {
				prefijo = concepto.getCantidad()+" "+concepto.getUnidad()+" ";
				p.setCantidadReal(Long.parseLong("1"));		
			}else {
				p.setCantidadReal(concepto.getCantidad().intValue());
			}
			if (concepto.getDescripcion().contains("TARIFA")) {
				p.setDescripcionProducto("TIEMPO Y KILOMETRAJE");
				observaciones = true;
			}else {
				p.setDescripcionProducto(prefijo+""+concepto.getNoIdentificacion());
			}
			
			p.setCantidadReferencial((long) 0);
			p.setPrecioUnitario(concepto.getValorUnitario().doubleValue());
			p.setPrctgIvaTras(tasa_iva_trasladado);
			p.setPrctgIepsTras(tasa_ieps_trasladado);
			
			
			if (observaciones && primera_partida) {
				String [] aobs = condiciones_pago.split(",");
				String obsv = "";
				if (aobs.length >= 1) {
					obsv+="Marca = "+aobs[0];
				}
				if (aobs.length >=2) {
					obsv+=" Modelo = "+aobs[1];
				}
				if (aobs.length >= 3) {
					obsv+=" No Vehiculo = "+aobs[2];
				}
				if (aobs.length >= 4) {
					obsv+=" No. Cliente = "+aobs[3];
				}
				if (aobs.length >= 5) {
					obsv+=" Nombre Conductor = "+aobs[4];
				}
 				p.setObservacionesPartida(obsv);
			}
			p.setNombreProducto(p.getDescripcionProducto());
			p.setTipo('P');
			p.setGravable(true);
			p.setPrctgIvaComp1(tasa_iva_trasladado);
			p.setPrctgIepsComp1(tasa_ieps_trasladado);
			p.setPrctgIvaRet(tasa_iva_retenido);
			p.setPrctgIepsRet((float) tasa_isr);
			if (concepto.getUnidad().length() >= 3) {
				if (concepto.getUnidad().equalsIgnoreCase("Dia-Extra")) {
					p.setClvUnidadBase("DEX");
				}else {
					p.setClvUnidadBase(concepto.getUnidad().substring(0, 3));
				}
				
			}else {
				if (concepto.getUnidad().equals("%")) {
					p.setClvUnidadBase("POR");
				}else {
					if (concepto.getUnidad().length() < 3) {
						p.setClvUnidadBase("UND");
					}else {
						p.setClvUnidadBase(concepto.getUnidad());
					}
				}
				
			}
			p.setNombreUnidadBase(concepto.getUnidad());
					
			//DATOS REFERIDOS A LA PARTIDA 1 DESDE AQUI
			if (primera_partida) {
				p.setCantidad_descuento(descuento);				
			}
			p.setSubtotal(concepto.getImporte().doubleValue());
			
			p.setImporteIva((p.getSubtotal() * p.getPrctgIvaTras())/100);
			
			
		} catch (Exception e) {
			System.err.println("ERROR AL GENERAR LA PARTIDA");
		}
		
		return p;
	}
	
	private Partida generarDescuentoPartida(double descuento, String motivo_descuento) {
		Partida p = new Partida(); 
		try {
			String prefijo = "";
						
			p.setId("P");
			p.setClvProducto("DESCUENTO");
			p.setDescripcionProducto(motivo_descuento);
			p.setCantidadReal(Long.parseLong("1"));
			p.setPrecioUnitario(descuento);
			p.setPrctgIvaTras(tasa_iva_trasladado);
			p.setNombreProducto(motivo_descuento);
			p.setTipo('S');
			p.setGravable(true);
			p.setPrctgIvaComp1(tasa_iva_trasladado);
			p.setClvUnidadBase("DSC");
			p.setNombreUnidadBase("Descuento");
			
			p.setSubtotal((p.getCantidadReal() * p.getPrecioUnitario()));
			p.setImporteIva((p.getCantidadReal() * p.getPrecioUnitario() * p.getPrctgIvaTras())/100);
		} catch (Exception e) {
		}
		return p;
	}
	
	private Partida generarReembolsoPartida(double reembolso) {
		Partida p = new Partida(); 
		String prefijo = "";
		String spartida= ""; 
		try {
						
			p.setId("P");
			p.setClvProducto("REEMBOLSO");
			p.setDescripcionProducto("REEMBOLSO");
			p.setCantidadReal(Long.parseLong("1"));
			p.setPrecioUnitario(reembolso*-1);
			//SE CALCULARA AL FINAL
			p.setPrctgIvaTras(tasa_iva_trasladado);
			p.setNombreProducto("REEMBOLSO");
			p.setTipo('S');
			p.setPrctgIvaComp1(tasa_iva_trasladado);
			p.setClvUnidadBase("RMB");
			p.setNombreUnidadBase("REEMBOLSO");
			p.setSubtotal((p.getCantidadReal() * p.getPrecioUnitario()));
			p.setImporteIva(0);
		} catch (Exception e) {
			
		}
		
		
		
		return p;
	}
	
	private void ajustaImpuestoUltimaPartida(Comprobante comprobante, List<Partida> lista_partidas) {
		double acumulado = 0.0;
		double ajuste = 0.0;
		
		try {
			if (comprobante.getImpuestos().getTraslados() != null) {
				for (Comprobante.Impuestos.Traslados.Traslado tras : comprobante.getImpuestos().getTraslados().getTraslado()) {
					if (!tras.getImpuesto().equalsIgnoreCase("IVA")) {
						continue;
					}
					acumulado = 0.0;
					ajuste = 0.0;
					
					
					
					for (Partida p : lista_partidas) {
						acumulado += p.getImporteIva();
					}
					
					if(acumulado != tras.getImporte().doubleValue()) {
						ajuste = tras.getImporte().doubleValue() - acumulado;
					}
					
					for (Partida p : lista_partidas) {
						if(p.getPrctgIvaTras() == tras.getTasa().floatValue()) {
							p.setImporteIva(p.getImporteIva() + ajuste);
							break;
						}
					}
				}
			}
		} catch (Exception e) {
			System.err.println("OCURRIO UN ERROR EN AJUSTA IMPUESTO:");
			System.err.println(e.toString());
		}
	}
	
	private List<List<String>> generaAplicacionesCobros(Comprobante comprobante, String formapago){
		List<List<String>> cobros = new ArrayList<List<String>>();
		String sforma = null;
		String sref[] = null;
		double d = 0;
		Set<String> formasquenoaplicacobros = new HashSet<>(Arrays.asList("REIMB","CXC","TC","AUTO EUROPE","AUTO ESCAPE","BSP AUTO","TRAVELJIGSAW LTD","MICRONNEXUS GMBH","CAR TRAWLER","DESPEGAR","EXPEDIA EU","SIXT HQ TOURS","PREPAGO SIXT HQ","SIXTPP"));
		
		try {
			if (comprobante.getFormaDePago() != null && ! comprobante.getFormaDePago().isEmpty()) {
				String[] formas = comprobante.getFormaDePago().split(",");
				for (String forma : formas) {
					sforma = forma;
					
					if (!formasquenoaplicacobros.contains(sforma.split("=", -1)[0].trim().toUpperCase())) {
						if (sforma.length() >= 5) {
							System.out.println("SUBSTRING->"+sforma.substring(0, 2)+"<-");
							if(!sforma.substring(0, 2).equalsIgnoreCase("at")) {
								sref = sforma.split("=");
								if (sref.length == 2) {
									d = val.validarDoble(sref[1]);
									if (d > 0) {
										cobros.add(generaAplicacionCobro(comprobante, sref[0], d,formapago));
									}
								}
							}
						}
					}					
				}
			}
		} catch (Exception e) {
			System.err.println("OCURRIO UN ERROR AL GENERAR LAS APLICACIONES COBROS:");
			System.err.println(e.toString());
		}
		
		return cobros;
	}
	
	private List<String> generaAplicacionCobro(Comprobante comprobante, String referencia, double importe, String formapago){
		List<String> aplcobro = new ArrayList<String>();
		String greferencia = "";
		SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
		
		try {
			aplcobro.add("C");//TIPO
			aplcobro.add("O");//ID4
			aplcobro.add("");//COBRALIBRE
			aplcobro.add("");//MODOCOBRO
			aplcobro.add("");//PRECOBRO
			aplcobro.add(referencia);//RELACIONCOBRO
			aplcobro.add(format.format(comprobante.getFecha().toGregorianCalendar().getTime()));//FECHA
			aplcobro.add(formapago.equals("99") ? "04":formapago);//TIPO COBRO
			//Debe ser la cantidad de aplicaciones que se pondran
			aplcobro.add("1");//TOTAL TIPO COBRO 1
			aplcobro.add(importe+"");//VALOR TC1
			aplcobro.add("");//RFCTC1
			aplcobro.add("");//CAJA TC1
			aplcobro.add("");//BRLTC1
			aplcobro.add("");//INICIALESBANCOBORD
			aplcobro.add("");//CTABORD
			aplcobro.add("");//NUMEROCHEQUE
			aplcobro.add("");//CHEQUEONOMINAL
			aplcobro.add("");//EMISORADATOBANCOBENEFISINT
			aplcobro.add("");//AGREGARDESBANCARIOS
			aplcobro.add("");//NUMEROOPERACIONBANCARIA
			aplcobro.add("");//FECHAOPERACIONBANCARIA
			aplcobro.add("");//CONDIDENTCLTE
			aplcobro.add("");//CONDDEBABONCARGO
			aplcobro.add("");//CONDCINSIGEXTERIOR
			aplcobro.add("");//CONDPRECOBRO
			aplcobro.add("");//EMAIL
			aplcobro.add("");//TOTALESPERIODO
			aplcobro.add("");//CLAVEORDCOMPRA
			aplcobro.add("");//REFDIMVENTA
			aplcobro.add("");//EXTVENTA
			aplcobro.add("");//TIPOVEDITOR
			aplcobro.add("");//SOLOCFDIENVIODESENCRIPTAR
			aplcobro.add("");//REFDIMCOPIARFECHACOBRO
			aplcobro.add("");//SURC
			aplcobro.add("");//CPOSTAL
			aplcobro.add("");//REPGASTO
			aplcobro.add("");//TIPOTRAN
			aplcobro.add("");//NUMCTA
			aplcobro.add("");//NUMEROCREDITOCTA
			aplcobro.add("");//EMISORRFC
			aplcobro.add("");//POLIZAGASTO
			aplcobro.add("");//BR1
			aplcobro.add("");//BRLBENEF
			aplcobro.add("");//FECHACTA
			aplcobro.add("");//CTAMOT
			aplcobro.add("");//BRLMOT
			aplcobro.add("");//FECHAMONEDEXT
			aplcobro.add("");//TIPOCAMBIOMONEDEXT
			aplcobro.add("");//MONEDEXTERIOR
			aplcobro.add("");//IMPORTEMONEDEXT
			aplcobro.add("");//TEXTO4RECIBODINERO
			aplcobro.add("");//SURC2
			aplcobro.add("");//IDENTIFICADOR
			aplcobro.add("");//BR3
			aplcobro.add("");//BR3BENEF
			aplcobro.add("");//CANTIDADINTERMEDIARIO
			aplcobro.add("");//MEMONEDAEXTERIOR
			aplcobro.add("");//IMPORTEMONEDAEXTERIOR
			aplcobro.add("");//FECHAVALOR
			aplcobro.add("");//IMPFECHAOPER
			aplcobro.add("");//CUENTAINTERMEDIARIO
			aplcobro.add("");//CLV
			aplcobro.add("");//RIESGOEXTERIOR
			aplcobro.add("");//LEGALEXTERIOR
			aplcobro.add("");//TASAINTERMEDIARIO
			aplcobro.add("");//CHEQUESALIDA
			aplcobro.add("");//MONEDAPAGOCTAINTERMEDIARIO
			aplcobro.add("");//CLVESWIFT1
			aplcobro.add("");//BRLINTERMEDIARIO1
			aplcobro.add("");//CLVSWIFT2
			aplcobro.add("");//BRLINTERMEDIARIO2
			aplcobro.add("");//CLVSWIFT3
			aplcobro.add("");//BRLINTERMEDIARIO3
			aplcobro.add("");//OBSERVACIONES
			aplcobro.add("");//FECHASALIDA
			aplcobro.add("");//REFRECHVEN
			aplcobro.add("");//REFPARTIDAINV
			aplcobro.add("");//CUENTAEMPLEADO
			aplcobro.add("");//IMPUESTOCONTROL1
			aplcobro.add("");//IMPUESTOCONTROL2
			aplcobro.add("");//IMPUESTOCONTROL3
			aplcobro.add("");//REFERENCFOL
			aplcobro.add("");//PPCOMPROBADA
			aplcobro.add("");//ISRRET
			aplcobro.add("");//IMPORTEISRRET
			aplcobro.add("");//BRLPROVEEDORNOEXISTENTE
			aplcobro.add("");//TEXTOLIBREFOLIPA
			aplcobro.add("");//CTA
			aplcobro.add("");//EMISORRFCTOA
			aplcobro.add("");//ESTAIMPUESTOCREDITOAPMORE1CCTE
			aplcobro.add("");//ESTAIMPUESTOCREDITOAPMORE2CCTE
			aplcobro.add("");//ESTAIMPUESTOCREDITOAPMORE3CCTE
			aplcobro.add("");//LSTCFDI2
			aplcobro.add("");//BR4
			aplcobro.add("");//ID4
			aplcobro.add("");//REFTRANSOPER
			aplcobro.add("");//TABBD
			aplcobro.add("");//CLAVEANTICIPO
			
			greferencia = (referencia.length() >=5 ? referencia.substring(referencia.length()-4):referencia);
			
			aplcobro.add("");//NUMCFDI
			aplcobro.add("");//TIPOREF
			aplcobro.add("");//PROVEEDOREXISTENTETEXTO
			aplcobro.add("");//CFDILSTCONTROL
			aplcobro.add("");//PROVEEDORDOMICILIOTEXTO
			aplcobro.add("");//IMPPAGO
			aplcobro.add("");//TIPOCAMBIOPARIDADMON
			aplcobro.add("");//PROVEEDORRFC
			aplcobro.add("");//EJERCICIO
			aplcobro.add("");//CLVPOL
			aplcobro.add("");//POLIZATIPO
			aplcobro.add("");//POLIZA
			aplcobro.add("");//CUENTAESCEPCION1
			aplcobro.add("");//CUENTAESCEPCION2
			aplcobro.add("");//CUENTAESCEPCION3
			aplcobro.add("");//CUENTAESCEPCION4
			aplcobro.add("");//CUENTAESCEPCION5
			aplcobro.add("");//RFCEXCEPCION11
			aplcobro.add("");//RFCEXCEPCION12
			aplcobro.add("");//CTAEXCEPCION11
			aplcobro.add("");//OBSERVACIONCTA
			aplcobro.add("");//DETAIMPUESTOAPLICACION
			aplcobro.add("");//DETAIMPUESTOCTA
			aplcobro.add("");//CTASINRFC
			aplcobro.add("");//RFCEXCEPCION1
			aplcobro.add("");//CAPSULA
			aplcobro.add("");//MEDIAPAGOSERVICIOS
			aplcobro.add("");//CTABANCOINFORMATIVA
			
		} catch (Exception e) {
			System.err.println("OCURRIO UN ERROR AL GENERAR LA APLICACION DE COBRO:");
			System.err.println(e.toString());
		}
		return aplcobro;
	}
	
	private ArrayList<List<String>> agregaPartidas(List<Partida> partidas){
		ArrayList<List<String>> lista_partidas = new ArrayList<>();
		List<String> registro_partida = new ArrayList<>();
		
		//SE TOMA LA LISTA DE PARTIDAS DEL CFDI Y LA RECORRE PARA AGREGARCAMPOS ADICIONALES
		for (Partida p : partidas) {
			//REVISAR SI NO IMPORTA INSERTAR PRODUCTOS CON MONTO 0
			if (p.getPrecioUnitario()!=0) {
				registro_partida = new ArrayList<>();
				
				//1 ID
				registro_partida.add(p.getId());
				
				//2 CLAVE PRODUCTO
				registro_partida.add(p.getClvProducto());
				
				//3 ALMACEN
				registro_partida.add(p.getClvAlmacen() == null ? "":p.getClvAlmacen());
				
				//4 DESCRIPCION PRODUCTO
				registro_partida.add(p.getDescripcionProducto() == null?"":p.getDescripcionProducto());
				
				//5 CANTIDAD
				registro_partida.add(p.getCantidadReal() == 0 ? "0":p.getCantidadReal()+"");
				
				//6 CANTIDAD REFERENCIAL
				registro_partida.add("0");
				
				//7 PRECIO UNITARIO
				registro_partida.add(p.getPrecioUnitario() == 0 ? "0" :p.getPrecioUnitario()+"");
				
				//8 IMPORTE DESCUENTO
				registro_partida.add(Math.abs(p.getCantidad_descuento()) + "");
				
				//9TASA IVA
				registro_partida.add(p.getPrctgIvaTras() == 0 ? "0.0" : p.getPrctgIvaTras() + "");
				
				//10 TASA 2
				registro_partida.add("0");
				
				//11 TASA RETENIDO
				registro_partida.add(p.getPrctgIvaRet() == 0 ? "0.0" :p.getPrctgIvaRet()+"");
				
				//12 RETENCION 2
				registro_partida.add(p.getPrctgIepsRet()==0?"0.0":p.getPrctgIepsRet()+"");
				
				//ORDEN PUNITARIO
				registro_partida.add("0");
				
				//NOTAS
				registro_partida.add(p.getObservacionesPartida()==null?"":p.getObservacionesPartida());
				
				//CANTIDAD KIMI
				registro_partida.add("0");
				
				//PRECIO INFORMATIVO
				registro_partida.add("0");
				
				//CLV2
				registro_partida.add("");
				
				//TASA2
				registro_partida.add("0");
				
				//TASA3
				registro_partida.add("0");
				
				//CLV3
				registro_partida.add("");
				
				//TASA 4
				registro_partida.add("0");

				//TASA 5
				registro_partida.add("0");
				
				//TASA 6
				registro_partida.add("");
				
				//TASA 7
				registro_partida.add("0");
				
				//TASA 8
				registro_partida.add("0");
				
				//NOMBRE PRODUCTO
				registro_partida.add(p.getNombreProducto()==null ? "":p.getNombreProducto());
				
				//TIPO PRODUCTO
				registro_partida.add(p.getTipo()==' '?"":p.getTipo()+"");
				
				//COSTO PROMEDIO
				registro_partida.add("0");
				
				//TASA COMP1
				registro_partida.add("0");
				
				//DESCRIPCION COMP1
				registro_partida.add("");
				
				//PRODUCTO COMP1
				registro_partida.add(p.getDescripcionProductoComp1()==null?"":p.getDescripcionProductoComp1());
				
				//CLV PRODUCTO COMP1
				registro_partida.add("");
				
				//LLANTAS CUBIERTAS
				registro_partida.add("0");
				
				//TASA FISCAL
				registro_partida.add("0");

				//COST FISCAL MANUAL
				registro_partida.add("0");
				
				//toperacioniva
				registro_partida.add("0");
				registro_partida.add("0");
				registro_partida.add("0");
				registro_partida.add("0");
				
				//esconpromocion
				registro_partida.add("1");

				
				//IVA COMP1
				registro_partida.add(p.getPrctgIvaComp1() == 0.0f ? "0" : p.getPrctgIvaComp1() + "");				

				//RET2COMP1
				registro_partida.add("0");
				
				//TASA RET1
				registro_partida.add(p.getPrctgIvaRet() == 0.0f ? "0" : p.getPrctgIvaRet() + "");
				
				//RET2COMP1
				registro_partida.add(p.getPrctgIepsRet() == 0.0f ? "0" : p.getPrctgIepsRet() + "");
				
				//COSTO PROMEDIO EXTRANJERO
				registro_partida.add("0");
				
				//NOMBRE UNIDAD BASE
				registro_partida.add(p.getClvUnidadBase() == null? "":p.getClvUnidadBase());
				
				//DESCRIPCION UNIDAD BASE
				registro_partida.add(p.getNombreUnidadBase()==null?"":p.getNombreUnidadBase());
				
				//OBSERACIONES CLIENTE PRESUPUESTO CONTRATO GRANM
				registro_partida.add("");
				
				//COEFIACION
				registro_partida.add("");
				
				//IDENTIFICADOR EXTERNO
				registro_partida.add("0");
				
				//CANTIDAD EXTERNO
				registro_partida.add("0");
				
				//UNIDAD EXTERNO
				registro_partida.add("0");
								
				//COTEXTO CLIENTE
				registro_partida.add("78111808");//dato fijo
				
				//TASA RETENIDA OTROS CONCEPTOS
				registro_partida.add("");
				
				//TASA DE RETENCION 2
				registro_partida.add("");
				
				//IMPORTE TASA RETENIDA 1
				registro_partida.add("");
				
				//IMPORTE TASA RETENIDA 2
				registro_partida.add("");
				
				//ID TRASLADO
				registro_partida.add("");
				
				//TASA RETENIDA OTROS CONCEPTOS -2
				registro_partida.add("");
				registro_partida.add("");
				
				//IMPORTE RETENIDA 1-2
				registro_partida.add("");
				
				//IMPORTE TASA RETENIDA 2-2
				registro_partida.add("");
				
				//ID TRASLADO
				registro_partida.add("");
				
				//TASA RETENIDA 2º CONCEPTO
				registro_partida.add("");
				
				//TASA RETENIDA TERCER CONCEPTO
				registro_partida.add("");
				
				//SUBTOTAL IMPORTE ALT
				registro_partida.add("");
				
				//SUBTOTAL IMPORTE ALT
				registro_partida.add("");
				
				//IMPORTE TASA RETENIDA 1-3
				registro_partida.add("");
				
				//IMPORTE TASA RETENIDA 2-3
				registro_partida.add("");
				
				//ID TRASLADO
				registro_partida.add("");
				
				//VALIDAR
				//IMPORTE
				registro_partida.add(p.getSubtotal() == 0 ? "0":p.getSubtotal()+"");
				
				//IMPUESTO
				registro_partida.add(p.getImporteIva() == 0 ? "0":p.getImporteIva()+"");
				
				//VALIDAR
				//IMPORTE IMP2
				registro_partida.add("0");
				
				//IMPORTE IMP 3
				registro_partida.add("0");
				
				//IMPORTE IMP 4
				registro_partida.add("0");
				
				registro_partida.add("0");
				lista_partidas.add(registro_partida);
			}			
		}
				
		return lista_partidas;
	}

	private double obtenerTotalFactura(Comprobante comprobante) {
		double total = 0;
		try {
			double descuento = (comprobante.getDescuento()==null ? 0:Math.abs(comprobante.getDescuento().doubleValue()));
			double totalt = comprobante.getTotal().doubleValue();
			double impuesto = (comprobante.getImpuestos().getTotalImpuestosTrasladados() == null ? 0:comprobante.getImpuestos().getTotalImpuestosTrasladados().doubleValue());
			total = totalt;
		} catch (Exception e) {
			System.err.println("OCURRIO UN ERROR AL CALCULAR EL TOTAL DE LA FACTURA:");
			e.printStackTrace();
		}
		return total;
	}
	
}
