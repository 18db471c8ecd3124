/*
 * Maps one CONEXION XML element to a Java object through JAXB, with each attribute becoming a
 * field of the same name. Objects are filled when a DICCIONARIO's CONEXION list is unmarshalled
 * and can be marshalled back. The getters and setters let other code read or change a connection's
 * settings.
 */
package com.c2k.dic.conexiones;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the fields directly, so the accessors below play no part
 * in binding. The empty XmlType name makes the type anonymous, as for an element declared with an
 * inline type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "CONEXION")
public class CONEXION {

	/**
	 * required=true marks the attribute as mandatory in a generated schema. Without schema
	 * validation, unmarshalling an element that lacks the attribute just leaves the field null.
	 */
	@XmlAttribute(name = "nombre", required = true)
	protected String nombre;
	@XmlAttribute(name = "url", required = true)
	protected String url;
	/**
	 * The three urlext attributes are optional and remain null when absent.
	 */
	@XmlAttribute(name = "urlext1", required = false)
	protected String urlext1;
	@XmlAttribute(name = "urlext2", required = false)
	protected String urlext2;
	@XmlAttribute(name = "urlext3", required = false)
	protected String urlext3;
	@XmlAttribute(name = "usuario", required = true)
	protected String usuario;
	@XmlAttribute(name = "pass", required = true)
	protected String pass;
	@XmlAttribute(name = "tipo", required = true)
	protected String tipo;
	@XmlAttribute(name = "host", required = true)
	protected String host;
	/**
	 * BigInteger holds the attribute's integer value at any size; nothing here limits it to a port
	 * range.
	 */
	@XmlAttribute(name = "puerto", required = true)
	protected BigInteger puerto;
	/**
	 * A primitive boolean, so a missing attribute yields false rather than null.
	 */
	@XmlAttribute(name = "ssl", required = true)
	protected boolean ssl;
	@XmlAttribute(name = "modo", required = true)
	protected String modo;
	@XmlAttribute(name = "codificacion", required = true)
	protected String codificacion;
	@XmlAttribute(name = "certificadoSSL", required = true)
	protected String certificadoSSL;
	/**
	 * Stored as text rather than as a boolean, so the attribute value is kept exactly as written.
	 */
	@XmlAttribute(name = "anonymous", required = true)
	protected String anonymous;


	public String getNombre() {
		return nombre;
	}


	public void setNombre(String value) {
		this.nombre = value;
	}


	public String getUrl() {
		return url;
	}


	public void setUrl(String value) {
		this.url = value;
	}


	public String getUsuario() {
		return usuario;
	}


	public void setUsuario(String value) {
		this.usuario = value;
	}


	public String getPass() {
		return pass;
	}


	public void setPass(String value) {
		this.pass = value;
	}


	public String getTipo() {
		return tipo;
	}


	public void setTipo(String value) {
		this.tipo = value;
	}


	public String getHost() {
		return host;
	}


	public void setHost(String value) {
		this.host = value;
	}


	public BigInteger getPuerto() {
		return puerto;
	}


	public void setPuerto(BigInteger value) {
		this.puerto = value;
	}


	public boolean isSsl() {
		return ssl;
	}


	public void setSsl(boolean value) {
		this.ssl = value;
	}


	public String getModo() {
		return modo;
	}


	public void setModo(String value) {
		this.modo = value;
	}


	public String getCodificacion() {
		return codificacion;
	}


	public void setCodificacion(String value) {
		this.codificacion = value;
	}


	public String getCertificadoSSL() {
		return certificadoSSL;
	}


	public void setCertificadoSSL(String value) {
		this.certificadoSSL = value;
	}


	public String getAnonymous() {
		return anonymous;
	}


	public void setAnonymous(String value) {
		this.anonymous = value;
	}


	public String getUrlext1() {
		return urlext1;
	}


	public void setUrlext1(String urlext1) {
		this.urlext1 = urlext1;
	}


	public String getUrlext2() {
		return urlext2;
	}


	public void setUrlext2(String urlext2) {
		this.urlext2 = urlext2;
	}


	public String getUrlext3() {
		return urlext3;
	}


	public void setUrlext3(String urlext3) {
		this.urlext3 = urlext3;
	}

}
