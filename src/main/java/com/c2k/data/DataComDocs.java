/*
 * Mutable holder for one task's settings: a method name, connection values kept as plain strings
 * (host, company id, user, port), document reference fields and a list of documents. Callers set
 * the scalar values one by one and fill the document list through the list that getListaDocs
 * returns.
 */
package com.c2k.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Datos de la tarea COMUNICADOCSDIGS: conexion a Documentos Digitales, metodo a ejecutar y documentos.
 */
public class DataComDocs {
	
	private String metodo;
	private String host;
	private String idEmpresa;
	private String usuario;
	private String puerto;
	private String refrerencia;
	private String tipoDocumento;
	private String folioserie;
	/**
	 * Created at construction and given no setter, so getListaDocs never returns null and every
	 * caller appends to this same list, which starts empty.
	 */
	private List<DataDocumentoComDocs> listaDocs = new ArrayList<DataDocumentoComDocs>();
	
	public String getMetodo() {
		return metodo;
	}
	public void setMetodo(String metodo) {
		this.metodo = metodo;
	}
	public String getHost() {
		return host;
	}
	public void setHost(String host) {
		this.host = host;
	}
	public String getIdEmpresa() {
		return idEmpresa;
	}
	public void setIdEmpresa(String idEmpresa) {
		this.idEmpresa = idEmpresa;
	}
	public String getUsuario() {
		return usuario;
	}
	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}
	public String getPuerto() {
		return puerto;
	}
	public void setPuerto(String puerto) {
		this.puerto = puerto;
	}
	public String getRefrerencia() {
		return refrerencia;
	}
	public void setRefrerencia(String refrerencia) {
		this.refrerencia = refrerencia;
	}
	public String getTipoDocumento() {
		return tipoDocumento;
	}
	public void setTipoDocumento(String tipoDocumento) {
		this.tipoDocumento = tipoDocumento;
	}
	public String getFolioserie() {
		return folioserie;
	}
	public void setFolioserie(String folioserie) {
		this.folioserie = folioserie;
	}
	public List<DataDocumentoComDocs> getListaDocs() {
		return listaDocs;
	}

}
