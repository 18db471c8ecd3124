package com.c2k.transformaciones;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the fields directly. The getters below are not used for
 * XML, and their lazy list creation does not run during unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "complementos", "complementosConcepto", "addendas" })
@XmlRootElement(name = "Transformaciones")
public class Transformaciones {

    // Each section is optional. An element that is absent leaves its field null.
    @XmlElement(name = "Complementos")
    protected Complementos complementos;
    @XmlElement(name = "ComplementosConcepto")
    protected ComplementosConcepto complementosConcepto;
    @XmlElement(name = "Addendas")
    protected Addendas addendas;

    /**
     * Gets the value of the complementos property.
     * 
    	 */
    public Complementos getComplementos() {
        return complementos;
    }

    /**
     * Sets the value of the complementos property.
     * 
    	 */
    public void setComplementos(Complementos value) {
        this.complementos = value;
    }

    /**
     * Gets the value of the complementosConcepto property.
     * 
    	 */
    public ComplementosConcepto getComplementosConcepto() {
        return complementosConcepto;
    }

    /**
     * Sets the value of the complementosConcepto property.
     * 
    	 */
    public void setComplementosConcepto(ComplementosConcepto value) {
        this.complementosConcepto = value;
    }

    /**
     * Gets the value of the addendas property.
     * 
    	 */
    public Addendas getAddendas() {
        return addendas;
    }

    /**
     * Sets the value of the addendas property.
     * 
    	 */
    public void setAddendas(Addendas value) {
        this.addendas = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "addenda" })
    public static class Addendas {

        // required is reflected in generated schema only. It is not checked while unmarshalling.
        @XmlElement(name = "Addenda", required = true)
        protected List<Addendas.Addenda> addenda;

        /**
         * Gets the value of the addenda property.
         * 
        	 */
        public List<Addendas.Addenda> getAddenda() {
            // Returns the live list and creates it on the first call. There is no setter, so
            // callers add entries through this list.
            if (addenda == null) {
                addenda = new ArrayList<Addendas.Addenda>();
            }
            return this.addenda;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Addenda {

            /**
             * Nombre and Version are XML attributes of each Addenda, not child elements.
             */
            @XmlAttribute(name = "Nombre", required = true)
            protected String nombre;
            @XmlAttribute(name = "Version", required = true)
            protected String version;

            /**
             * Gets the value of the nombre property.
             * 
        		 */
            public String getNombre() {
                return nombre;
            }

            /**
             * Sets the value of the nombre property.
             * 
        		 */
            public void setNombre(String value) {
                this.nombre = value;
            }

            /**
             * Gets the value of the version property.
             * 
        		 */
            public String getVersion() {
                return version;
            }

            /**
             * Sets the value of the version property.
             * 
        		 */
            public void setVersion(String value) {
                this.version = value;
            }

        }

    }

    // Same shape as Addendas: a repeated element, each with Nombre and Version attributes.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "complemento" })
    public static class Complementos {

        @XmlElement(name = "Complemento", required = true)
        protected List<Complementos.Complemento> complemento;

        /**
         * Gets the value of the complemento property.
         * 
        	 */
        public List<Complementos.Complemento> getComplemento() {
            // Same lazy creation as getAddenda.
            if (complemento == null) {
                complemento = new ArrayList<Complementos.Complemento>();
            }
            return this.complemento;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Complemento {

            @XmlAttribute(name = "Nombre", required = true)
            protected String nombre;
            @XmlAttribute(name = "Version", required = true)
            protected String version;

            /**
             * Gets the value of the nombre property.
             * 
        		 */
            public String getNombre() {
                return nombre;
            }

            /**
             * Sets the value of the nombre property.
             * 
        		 */
            public void setNombre(String value) {
                this.nombre = value;
            }

            /**
             * Gets the value of the version property.
             * 
        		 */
            public String getVersion() {
                return version;
            }

            /**
             * Sets the value of the version property.
             * 
        		 */
            public void setVersion(String value) {
                this.version = value;
            }

        }

    }

    // Like Complementos, plus a Partida attribute on each entry.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "complementoConcepto" })
    public static class ComplementosConcepto {

        @XmlElement(name = "ComplementoConcepto", required = true)
        protected List<ComplementosConcepto.ComplementoConcepto> complementoConcepto;

        /**
         * Gets the value of the complementoConcepto property.
         * 
        	 */
        public List<ComplementosConcepto.ComplementoConcepto> getComplementoConcepto() {
            // Same lazy creation as getAddenda.
            if (complementoConcepto == null) {
                complementoConcepto = new ArrayList<ComplementosConcepto.ComplementoConcepto>();
            }
            return this.complementoConcepto;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class ComplementoConcepto {

            @XmlAttribute(name = "Nombre", required = true)
            protected String nombre;
            @XmlAttribute(name = "Version", required = true)
            protected String version;
            /**
             * partida is a primitive int, so a missing Partida attribute reads as 0, and the
             * attribute is always written on output.
             */
            @XmlAttribute(name = "Partida", required = true)
            protected int partida;

            /**
             * Gets the value of the nombre property.
             * 
        		 */
            public String getNombre() {
                return nombre;
            }

            /**
             * Sets the value of the nombre property.
             * 
        		 */
            public void setNombre(String value) {
                this.nombre = value;
            }

            /**
             * Gets the value of the version property.
             * 
        		 */
            public String getVersion() {
                return version;
            }

            /**
             * Sets the value of the version property.
             * 
        		 */
            public void setVersion(String value) {
                this.version = value;
            }

            /**
             * Gets the value of the partida property.
             * 
        		 */
            public int getPartida() {
                return partida;
            }

            /**
             * Sets the value of the partida property.
             * 
        		 */
            public void setPartida(int value) {
                this.partida = value;
            }

        }

    }

}
