package com.c2k.xml.respaldos;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * JAXB binds fields directly, and every property is an XML attribute of the Archivo element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "Archivo")
public class Archivo {
	
	@XmlAttribute(name = "nombre", required = true)
    protected String nombre;
    /**
     * Both largoBytes and fechaHora are kept as raw text, with no numeric or date parsing.
     */
    @XmlAttribute(name = "largoBytes", required = true)
    protected String largoBytes;
    @XmlAttribute(name = "fechaHora", required = true)
    protected String fechaHora;
    /**
     * If indice or borrado is absent when unmarshalling, it stays at its Java default of 0 or
     * false.
     */
    @XmlAttribute(name = "indice", required = true)
    protected int indice;
    @XmlAttribute(name = "tipoRespaldo", required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    protected String tipoRespaldo;
    @XmlAttribute(name = "borrado", required = true)
    protected boolean borrado;

    
    /**
     * Obtiene el valor de la propiedad nombre.
     * 
     */
    public String getNombre() {
        return nombre;
    }

    /**
     * Define el valor de la propiedad nombre.
     * 
     */
    public void setNombre(String value) {
        this.nombre = value;
    }

    /**
     * Obtiene el valor de la propiedad largoBytes.
     * 
     */
    public String getLargoBytes() {
        return largoBytes;
    }

    /**
     * Define el valor de la propiedad largoBytes.
     * 
     */
    public void setLargoBytes(String value) {
        this.largoBytes = value;
    }

    /**
     * Obtiene el valor de la propiedad fechaHora.
     * 
     */
    public String getFechaHora() {
        return fechaHora;
    }

    /**
     * Define el valor de la propiedad fechaHora.
     * 
     */
    public void setFechaHora(String value) {
        this.fechaHora = value;
    }

    /**
     * Obtiene el valor de la propiedad indice.
     * 
     */
    public int getIndice() {
        return indice;
    }

    /**
     * Define el valor de la propiedad indice.
     * 
     */
    public void setIndice(int value) {
        this.indice = value;
    }

    /**
     * Obtiene el valor de la propiedad tipoRespaldo.
     * 
     */
    public String getTipoRespaldo() {
        return tipoRespaldo;
    }

    /**
     * Define el valor de la propiedad tipoRespaldo.
     * 
     */
    public void setTipoRespaldo(String value) {
        this.tipoRespaldo = value;
    }

    /**
     * Obtiene el valor de la propiedad borrado.
     * 
     */
    public boolean isBorrado() {
        return borrado;
    }

    /**
     * Define el valor de la propiedad borrado.
     * 
     */
    public void setBorrado(boolean value) {
        this.borrado = value;
    }
}
