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
 * Root response element. Error is declared required and comes before the optional Respuesta when
 * marshalled.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "error",
    "respuesta"
})
@XmlRootElement(name = "Respaldos2000")
public class Respaldos2000 {
	
	// Inside this class, Error means the nested Respaldos2000.Error, not java.lang.Error.
	@XmlElement(name = "Error", required = true)
    protected Respaldos2000.Error error;
    @XmlElement(name = "Respuesta")
    protected Respaldos2000.Respuesta respuesta;

    /**
     * Obtiene el valor de la propiedad error.
     * 
     */
    public Respaldos2000.Error getError() {
        return error;
    }

    /**
     * Define el valor de la propiedad error.
     * 
     */
    public void setError(Respaldos2000.Error value) {
        this.error = value;
    }

    /**
     * Obtiene el valor de la propiedad respuesta.
     * 
     */
    public Respaldos2000.Respuesta getRespuesta() {
        return respuesta;
    }

    /**
     * Define el valor de la propiedad respuesta.
     * 
     */
    public void setRespuesta(Respaldos2000.Respuesta value) {
        this.respuesta = value;
    }


    // Error content is carried only in the Numero and Mensaje attributes, both kept as text.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Error {

        /**
         * Numero is a String, so any value is accepted without numeric checks.
         */
        @XmlAttribute(name = "Numero", required = true)
        protected String numero;
        @XmlAttribute(name = "Mensaje", required = true)
        protected String mensaje;

        /**
         * Obtiene el valor de la propiedad numero.
         * 
         */
        public String getNumero() {
            return numero;
        }

        /**
         * Define el valor de la propiedad numero.
         * 
         */
        public void setNumero(String value) {
            this.numero = value;
        }

        /**
         * Obtiene el valor de la propiedad mensaje.
         * 
         */
        public String getMensaje() {
            return mensaje;
        }

        /**
         * Define el valor de la propiedad mensaje.
         * 
         */
        public void setMensaje(String value) {
            this.mensaje = value;
        }

    }


    // Respuesta holds one optional Lista plus two attributes. PaginaActual is kept as text, so
    // paging values are not parsed or checked.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "lista"
    })
    public static class Respuesta {

        // When Lista is null, no Lista element is written.
        @XmlElement(name = "Lista")
        protected Respaldos2000.Respuesta.Lista lista;
        @XmlAttribute(name = "PaginaActual", required = true)
        protected String paginaActual;
        @XmlAttribute(name = "NombreCarpeta", required = true)
        protected String nombreCarpeta;

        /**
         * Obtiene el valor de la propiedad lista.
         * 
         */
        public Respaldos2000.Respuesta.Lista getLista() {
            return lista;
        }

        /**
         * Define el valor de la propiedad lista.
         * 
         */
        public void setLista(Respaldos2000.Respuesta.Lista value) {
            this.lista = value;
        }

        /**
         * Obtiene el valor de la propiedad paginaActual.
         * 
         */
        public String getPaginaActual() {
            return paginaActual;
        }

        /**
         * Define el valor de la propiedad paginaActual.
         * 
         */
        public void setPaginaActual(String value) {
            this.paginaActual = value;
        }

        /**
         * Obtiene el valor de la propiedad nombreCarpeta.
         * 
         */
        public String getNombreCarpeta() {
            return nombreCarpeta;
        }

        /**
         * Define el valor de la propiedad nombreCarpeta.
         * 
         */
        public void setNombreCarpeta(String value) {
            this.nombreCarpeta = value;
        }


        // Lista reuses Carpeta and Archivo, so their nested Carpeta trees and attribute rules
        // apply here too. Carpeta children are written before Archivo children.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "carpeta",
            "archivo"
        })
        public static class Lista {

            @XmlElement(name = "Carpeta")
            protected List<Carpeta> carpeta;
            @XmlElement(name = "Archivo")
            protected List<Archivo> archivo;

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
                // Created on first access, so callers add items directly to this live list and it
                // never returns null.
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
                // Created on first access, so callers add items directly to this live list and it
                // never returns null.
                if (archivo == null) {
                    archivo = new ArrayList<Archivo>();
                }
                return this.archivo;
            }

        }

    }

}
