package com.c2k.xml.respaldos;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Folder tree. A Carpeta holds nested Carpeta elements, so depth is only limited by the input.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "carpeta",
    "archivo"
})
@XmlRootElement(name = "Carpeta")
public class Carpeta {
	
	 @XmlElement(name = "Carpeta")
    protected List<Carpeta> carpeta;
    @XmlElement(name = "Archivo")
    protected List<Archivo> archivo;
    @XmlAttribute(name = "nombre", required = true)
    protected String nombre;
    @XmlAttribute(name = "empresa")
    protected String empresa;
    @XmlAttribute(name = "referencia")
    protected String referencia;
    // Ejercicio is an Integer so that null omits the attribute. Borrado is a primitive, so it is
    // always written and defaults to false.
    @XmlAttribute(name = "ejercicio")
    protected Integer ejercicio;
    @XmlAttribute(name = "borrado", required = true)
    protected boolean borrado;

    /**
     * Gets the value of the carpeta property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the carpeta property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCarpeta().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Carpeta }
     * 
     * 
     */
    public List<Carpeta> getCarpeta() {
        // The list is created on first access, so the getter never returns null. An empty list
        // writes no Carpeta elements.
        if (carpeta == null) {
            carpeta = new ArrayList<Carpeta>();
        }
        return this.carpeta;
    }

    /**
     * Gets the value of the archivo property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the archivo property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getArchivo().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Archivo }
     * 
     * 
     */
    public List<Archivo> getArchivo() {
        // The list is created on first access, so the getter never returns null. An empty list
        // writes no Archivo elements.
        if (archivo == null) {
            archivo = new ArrayList<Archivo>();
        }
        return this.archivo;
    }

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
     * Obtiene el valor de la propiedad empresa.
     * 
     */
    public String getEmpresa() {
        return empresa;
    }

    /**
     * Define el valor de la propiedad empresa.
     * 
     */
    public void setEmpresa(String value) {
        this.empresa = value;
    }

    /**
     * Obtiene el valor de la propiedad referencia.
     * 
     */
    public String getReferencia() {
        return referencia;
    }

    /**
     * Define el valor de la propiedad referencia.
     * 
     */
    public void setReferencia(String value) {
        this.referencia = value;
    }

    /**
     * Obtiene el valor de la propiedad ejercicio.
     * 
     */
    public Integer getEjercicio() {
        return ejercicio;
    }

    /**
     * Define el valor de la propiedad ejercicio.
     * 
     */
    public void setEjercicio(Integer value) {
        this.ejercicio = value;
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
