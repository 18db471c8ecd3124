/*
 * Holds the working state of one document through CFDI generation, sealing, validation and
 * cancellation. That state covers paths and text for the unsigned base, the sealed pre-CFDI with
 * and without addenda, the original chain string, the final CFDI and its parsed DOM, plus naming,
 * outputs and validation switches. Every accessor is a plain read or write, so no value is
 * checked, copied or derived here. Only xml, pdf, signSectorPrimario and isSectorPrimario have
 * initial values; the rest start null, false or 0.
 */
package com.c2k.data;

import com.c2k.cancelacion.CancelarJson;

import java.util.List;

import org.w3c.dom.Document;

public class DataDocumento {
	/**
	 * Signing configuration for this document. DocDatosCO equality and hash depend only on its
	 * nombre, so two configurations with the same nombre compare equal even when their other
	 * settings differ.
	 */
	private DocDatosCO datos;
	private boolean schema;

	/* Manejo de rutas e información para generación del cfdi */
	private String pathCFDIbase; // Ruta de xml base para generar cfdi, (entrada directamente como binario o xml sin firmar)
	private String cfdibase;
	private String pathPreCFDI; // Ruta de xml con sello
	private String claveC2K;
	private String preCFDI;
	private String preCFDIsinAdendas;
	private String cadenaOriginal;
	private String pathCFDI;
	/**
	 * Parsed DOM form of the CFDI, kept apart from the String fields, so setting one of them does
	 * not update the other.
	 */
	private Document docCFDI;
	/**
	 * Starts as an empty string rather than null, and isSectorPrimario starts as false, so readers
	 * get a non-null value even when neither is ever set.
	 */
	private String signSectorPrimario = "";
	private boolean isSectorPrimario = false;


	private String nombreArchivo;
	private String nombrePre;
	private String tipo;
	private String carpetas;
	private List<String> copiaprocesado;
	private String uuid;
	/**
	 * xml and pdf start as empty strings rather than null, while uuid and copiaprocesado above
	 * have no default and stay null until set.
	 */
	private String xml = "";
	private String pdf = "";
	private boolean activo;
	/**
	 * The five valida flags are independent booleans, all false by default; nothing in this class
	 * ties one to another.
	 */
	private boolean validaSello;
	private boolean validaPAC;
	private boolean validaSAT;
	private boolean validaSchema;
	private boolean validaListaNegra;
	private int numero;
	/**
	 * Exposed through getDatosCancelacion and setDatosCancelacion, whose names differ from the
	 * field's.
	 */
	private CancelarJson datos_cancelacion;
	/**
	 * Protected rather than private, so subclasses and other classes in com.c2k.data can reach
	 * tipo_comprobante and base64 directly, without the accessors.
	 */
	protected String tipo_comprobante;
	protected boolean base64;

	public DocDatosCO getDatos() {
		return datos;
	}

	public void setDatos(DocDatosCO datos) {
		this.datos = datos;
	}

	public boolean isSchema() {
		return schema;
	}

	public void setSchema(boolean schema) {
		this.schema = schema;
	}

	public String getPathCFDIbase() {
		return pathCFDIbase;
	}

	public void setPathCFDIbase(String pathCFDIbase) {
		this.pathCFDIbase = pathCFDIbase;
	}

	public String getCfdibase() {
		return cfdibase;
	}

	public void setCfdibase(String cfdibase) {
		this.cfdibase = cfdibase;
	}

	public String getPathPreCFDI() {
		return pathPreCFDI;
	}

	public void setPathPreCFDI(String pathPreCFDI) {
		this.pathPreCFDI = pathPreCFDI;
	}

	public String getClaveC2K() {
		return claveC2K;
	}

	public void setClaveC2K(String claveC2K) {
		this.claveC2K = claveC2K;
	}

	public Document getDocCFDI() {
		return docCFDI;
	}

	public void setDocCFDI(Document docCFDI) {
		this.docCFDI = docCFDI;
	}

	public String getSignSectorPrimario() {
		return signSectorPrimario;
	}

	public void setSignSectorPrimario(String signSectorPrimario) {
		this.signSectorPrimario = signSectorPrimario;
	}

	/**
	 * This pair is named isSectorPrimario/setSectorPrimario, so bean tools see a property
	 * sectorPrimario backed by the field isSectorPrimario.
	 */
	public boolean isSectorPrimario() {
		return isSectorPrimario;
	}

	public void setSectorPrimario(boolean isSectorPrimario) {
		this.isSectorPrimario = isSectorPrimario;
	}

	public String getPreCFDI() {
		return preCFDI;
	}

	public void setPreCFDI(String preCFDI) {
		this.preCFDI = preCFDI;
	}

	public String getPreCFDIsinAdendas() {
		return preCFDIsinAdendas;
	}

	public void setPreCFDIsinAdendas(String preCFDIsinAdendas) {
		this.preCFDIsinAdendas = preCFDIsinAdendas;
	}

	public String getCadenaOriginal() {
		return cadenaOriginal;
	}

	public void setCadenaOriginal(String cadenaOriginal) {
		this.cadenaOriginal = cadenaOriginal;
	}

	public String getPathCFDI() {
		return pathCFDI;
	}

	public void setPathCFDI(String pathCFDI) {
		this.pathCFDI = pathCFDI;
	}

	public String getNombreArchivo() {
		return nombreArchivo;
	}

	public void setNombreArchivo(String nombreArchivo) {
		this.nombreArchivo = nombreArchivo;
	}

	public String getNombrePre() {
		return nombrePre;
	}

	public void setNombrePre(String nombrePre) {
		this.nombrePre = nombrePre;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public String getCarpetas() {
		return carpetas;
	}

	public void setCarpetas(String carpetas) {
		this.carpetas = carpetas;
	}

	/**
	 * Returns the stored list or null; unlike the attachment list in DataCorreo, nothing is
	 * created lazily here.
	 */
	public List<String> getCopiaprocesado() {
		return copiaprocesado;
	}

	public void setCopiaprocesado(List<String> copiaprocesado) {
		this.copiaprocesado = copiaprocesado;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getXml() {
		return xml;
	}

	public void setXml(String xml) {
		this.xml = xml;
	}

	public String getPdf() {
		return pdf;
	}

	public void setPdf(String pdf) {
		this.pdf = pdf;
	}

	public boolean isActivo() {
		return activo;
	}

	public void setActivo(boolean activo) {
		this.activo = activo;
	}

	public boolean isValidaSello() {
		return validaSello;
	}

	public void setValidaSello(boolean validaSello) {
		this.validaSello = validaSello;
	}

	public boolean isValidaPAC() {
		return validaPAC;
	}

	public void setValidaPAC(boolean validaPAC) {
		this.validaPAC = validaPAC;
	}

	public boolean isValidaSAT() {
		return validaSAT;
	}

	public void setValidaSAT(boolean validaSAT) {
		this.validaSAT = validaSAT;
	}

	public boolean isValidaSchema() {
		return validaSchema;
	}

	public void setValidaSchema(boolean validaSchema) {
		this.validaSchema = validaSchema;
	}

	public boolean isValidaListaNegra() {
		return validaListaNegra;
	}

	public void setValidaListaNegra(boolean validaListaNegra) {
		this.validaListaNegra = validaListaNegra;
	}

	public int getNumero() {
		return numero;
	}

	public void setNumero(int numero) {
		this.numero = numero;
	}

	public CancelarJson getDatosCancelacion() {
		return datos_cancelacion;
	}

	public void setDatosCancelacion(CancelarJson datos_cancelacion) {
		this.datos_cancelacion = datos_cancelacion;
	}

	public String getTipo_comprobante() {
		return tipo_comprobante;
	}

	public void setTipo_comprobante(String tipo_comprobante) {
		this.tipo_comprobante = tipo_comprobante;
	}

	public boolean isBase64() {
		return base64;
	}

	public void setBase64(boolean base64) {
		this.base64 = base64;
	}

	/**
	 * Static nested holder, independent of any DataDocumento instance, whose single list stays
	 * null until setCopiaacuse is called.
	 */
	public static class Acuses{
		private List<String> copiaacuse;

		public List<String> getCopiaacuse() {
			return copiaacuse;
		}

		public void setCopiaacuse(List<String> copiaacuse) {
			this.copiaacuse = copiaacuse;
		}
	}
}
