package com.c2k.nube;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Clase Java para anonymous complex type.
 * 
 * <p>
 * El siguiente fragmento de esquema especifica el contenido que se espera que
 * haya en esta clase.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="DatosUsuario" maxOccurs="unbounded" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="Usuario" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="Password" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="Nombre" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="Mail" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="Departamento" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="Descripcion" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="Activo" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *                   &lt;element name="Sistemas">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;sequence>
 *                             &lt;element name="CFW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                             &lt;element name="A2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                             &lt;element name="BNW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                             &lt;element name="ACF" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                             &lt;element name="CRM" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                             &lt;element name="CHW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                             &lt;element name="LO" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                             &lt;element name="NMW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                             &lt;element name="PVW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                             &lt;element name="PR" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                             &lt;element name="FE2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                           &lt;/sequence>
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="Exception">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;attribute name="numero" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
 *                 &lt;attribute name="mensaje" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="DatosServidor" maxOccurs="unbounded" minOccurs="0">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="Ip_publica" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="Usuario" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="Password" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="Alias_Servidor" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="Sistemas">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;sequence>
 *                             &lt;element name="CFW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                             &lt;element name="A2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                             &lt;element name="BNW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                             &lt;element name="ACF" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                             &lt;element name="CRM" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                             &lt;element name="CHW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                             &lt;element name="LO" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                             &lt;element name="NMW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                             &lt;element name="PVW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                             &lt;element name="PR" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                             &lt;element name="FE2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                           &lt;/sequence>
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "datosUsuario", "exception", "datosServidor" })
@XmlRootElement(name = "c2k")
public class C2K {

    // Field access means JAXB reads and writes these fields directly, bypassing the getters.
    // propOrder fixes the output order: DatosUsuario, Exception, DatosServidor. The list stays
    // null until a getter is called or unmarshalling adds an item.
    @XmlElement(name = "DatosUsuario")
    protected List<C2K.DatosUsuario> datosUsuario;
    // The schema fragment marks Exception as mandatory, but no required flag is set. An absent
    // element leaves this null, and a null is omitted on marshalling. Inside this file the name
    // refers to C2K.Exception, so the standard class must be written as java.lang.Exception.
    @XmlElement(name = "Exception")
    protected C2K.Exception exception;
    // Same lazy-list rule as datosUsuario. Zero entries produce no DatosServidor elements at all.
    @XmlElement(name = "DatosServidor")
    protected List<C2K.DatosServidor> datosServidor;

    /**
     * Gets the value of the datosUsuario property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the datosUsuario property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDatosUsuario().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link C2K.DatosUsuario }
     * 
     * 
     */
    public List<C2K.DatosUsuario> getDatosUsuario() {
        // Created on first access, so callers never get null; an empty list marshals to no
        // DatosUsuario elements.
        if (datosUsuario == null) {
            datosUsuario = new ArrayList<C2K.DatosUsuario>();
        }
        // Returns the live list, not a copy. Adding or removing entries changes what is
        // marshalled.
        return this.datosUsuario;
    }

    /**
     * Obtiene el valor de la propiedad exception.
     * 
     * @return possible object is {@link C2K.Exception }
     * 
     */
    public C2K.Exception getException() {
        // May be null, whether after unmarshalling a document without Exception or on a freshly
        // created object.
        return exception;
    }

    /**
     * Define el valor de la propiedad exception.
     * 
     * @param value
     *            allowed object is {@link C2K.Exception }
     * 
     */
    public void setException(C2K.Exception value) {
        // Passing null removes the Exception element from later marshalled output.
        this.exception = value;
    }

    /**
     * Gets the value of the datosServidor property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the datosServidor property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDatosServidor().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link C2K.DatosServidor }
     * 
     * 
     */
    public List<C2K.DatosServidor> getDatosServidor() {
        // Created on first access, so callers never get null.
        if (datosServidor == null) {
            datosServidor = new ArrayList<C2K.DatosServidor>();
        }
        // Returns the live list; edits are seen by the next marshal.
        return this.datosServidor;
    }

    /**
     * <p>
     * Clase Java para anonymous complex type.
     * 
     * <p>
     * El siguiente fragmento de esquema especifica el contenido que se espera
     * que haya en esta clase.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Ip_publica" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="Usuario" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="Password" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="Alias_Servidor" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="Sistemas">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;element name="CFW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *                   &lt;element name="A2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *                   &lt;element name="BNW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *                   &lt;element name="ACF" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *                   &lt;element name="CRM" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *                   &lt;element name="CHW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *                   &lt;element name="LO" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *                   &lt;element name="NMW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *                   &lt;element name="PVW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *                   &lt;element name="PR" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *                   &lt;element name="FE2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *                 &lt;/sequence>
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "ipPublica", "usuario", "password", "aliasServidor", "sistemas" })
    public static class DatosServidor {

        // The required flag affects schema generation and validation only. Without a schema set on
        // the unmarshaller, a missing Ip_publica simply leaves this null.
        @XmlElement(name = "Ip_publica", required = true)
        protected String ipPublica;
        @XmlElement(name = "Usuario", required = true)
        protected String usuario;
        // Carried as element text and written back out exactly as set when marshalled.
        @XmlElement(name = "Password", required = true)
        protected String password;
        @XmlElement(name = "Alias_Servidor", required = true)
        protected String aliasServidor;
        // Has no required flag, unlike DatosUsuario's Sistemas, so a missing element leaves this
        // null. This Sistemas is a separate class from C2K.DatosUsuario.Sistemas, and the two
        // cannot be assigned to each other.
        @XmlElement(name = "Sistemas")
        protected C2K.DatosServidor.Sistemas sistemas;

        /**
         * Obtiene el valor de la propiedad ipPublica.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getIpPublica() {
            return ipPublica;
        }

        /**
         * Define el valor de la propiedad ipPublica.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setIpPublica(String value) {
            // Accepts null; a null value leaves Ip_publica out of the marshalled output.
            this.ipPublica = value;
        }

        /**
         * Obtiene el valor de la propiedad usuario.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getUsuario() {
            return usuario;
        }

        /**
         * Define el valor de la propiedad usuario.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setUsuario(String value) {
            this.usuario = value;
        }

        /**
         * Obtiene el valor de la propiedad password.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getPassword() {
            return password;
        }

        /**
         * Define el valor de la propiedad password.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setPassword(String value) {
            this.password = value;
        }

        /**
         * Obtiene el valor de la propiedad aliasServidor.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getAliasServidor() {
            return aliasServidor;
        }

        /**
         * Define el valor de la propiedad aliasServidor.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setAliasServidor(String value) {
            this.aliasServidor = value;
        }

        /**
         * Obtiene el valor de la propiedad sistemas.
         * 
         * @return possible object is {@link C2K.DatosServidor.Sistemas }
         * 
         */
        public C2K.DatosServidor.Sistemas getSistemas() {
            // Null when the Sistemas element was absent, so callers must check before reading its
            // fields.
            return sistemas;
        }

        /**
         * Define el valor de la propiedad sistemas.
         * 
         * @param value
         *            allowed object is {@link C2K.DatosServidor.Sistemas }
         * 
         */
        public void setSistemas(C2K.DatosServidor.Sistemas value) {
            this.sistemas = value;
        }

        /**
         * <p>
         * Clase Java para anonymous complex type.
         * 
         * <p>
         * El siguiente fragmento de esquema especifica el contenido que se
         * espera que haya en esta clase.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="CFW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *         &lt;element name="A2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *         &lt;element name="BNW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *         &lt;element name="ACF" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *         &lt;element name="CRM" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *         &lt;element name="CHW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *         &lt;element name="LO" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *         &lt;element name="NMW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *         &lt;element name="PVW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *         &lt;element name="PR" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *         &lt;element name="FE2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "cfw", "a2", "bnw", "acf", "crm", "chw", "lo", "nmw", "pvw", "pr", "fe2" })
        public static class Sistemas {

            // All eleven entries are optional. An absent element gives null and a null is omitted
            // on marshalling, whereas an empty string is written as an empty element. The two
            // therefore round-trip differently.
            @XmlElement(name = "CFW")
            protected String cfw;
            @XmlElement(name = "A2")
            protected String a2;
            @XmlElement(name = "BNW")
            protected String bnw;
            @XmlElement(name = "ACF")
            protected String acf;
            @XmlElement(name = "CRM")
            protected String crm;
            @XmlElement(name = "CHW")
            protected String chw;
            @XmlElement(name = "LO")
            protected String lo;
            @XmlElement(name = "NMW")
            protected String nmw;
            @XmlElement(name = "PVW")
            protected String pvw;
            @XmlElement(name = "PR")
            protected String pr;
            @XmlElement(name = "FE2")
            protected String fe2;

            /**
             * Obtiene el valor de la propiedad cfw.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getCFW() {
                // The getters are named in capitals while the fields are lowercase. With field
                // access, binding goes by the @XmlElement name, so renaming accessors does not
                // change the XML.
                return cfw;
            }

            /**
             * Define el valor de la propiedad cfw.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setCFW(String value) {
                // Null removes the CFW element on the next marshal; an empty string keeps it as an
                // empty element.
                this.cfw = value;
            }

            /**
             * Obtiene el valor de la propiedad a2.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getA2() {
                return a2;
            }

            /**
             * Define el valor de la propiedad a2.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setA2(String value) {
                this.a2 = value;
            }

            /**
             * Obtiene el valor de la propiedad bnw.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getBNW() {
                return bnw;
            }

            /**
             * Define el valor de la propiedad bnw.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setBNW(String value) {
                this.bnw = value;
            }

            /**
             * Obtiene el valor de la propiedad acf.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getACF() {
                return acf;
            }

            /**
             * Define el valor de la propiedad acf.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setACF(String value) {
                this.acf = value;
            }

            /**
             * Obtiene el valor de la propiedad crm.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getCRM() {
                return crm;
            }

            /**
             * Define el valor de la propiedad crm.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setCRM(String value) {
                this.crm = value;
            }

            /**
             * Obtiene el valor de la propiedad chw.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getCHW() {
                return chw;
            }

            /**
             * Define el valor de la propiedad chw.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setCHW(String value) {
                this.chw = value;
            }

            /**
             * Obtiene el valor de la propiedad lo.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getLO() {
                return lo;
            }

            /**
             * Define el valor de la propiedad lo.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setLO(String value) {
                this.lo = value;
            }

            /**
             * Obtiene el valor de la propiedad nmw.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getNMW() {
                return nmw;
            }

            /**
             * Define el valor de la propiedad nmw.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setNMW(String value) {
                this.nmw = value;
            }

            /**
             * Obtiene el valor de la propiedad pvw.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getPVW() {
                return pvw;
            }

            /**
             * Define el valor de la propiedad pvw.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setPVW(String value) {
                this.pvw = value;
            }

            /**
             * Obtiene el valor de la propiedad pr.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getPR() {
                return pr;
            }

            /**
             * Define el valor de la propiedad pr.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setPR(String value) {
                this.pr = value;
            }

            /**
             * Obtiene el valor de la propiedad fe2.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getFE2() {
                return fe2;
            }

            /**
             * Define el valor de la propiedad fe2.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setFE2(String value) {
                this.fe2 = value;
            }

        }

    }

    /**
     * <p>
     * Clase Java para anonymous complex type.
     * 
     * <p>
     * El siguiente fragmento de esquema especifica el contenido que se espera
     * que haya en esta clase.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element name="Usuario" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="Password" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="Nombre" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="Mail" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="Departamento" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="Descripcion" type="{http://www.w3.org/2001/XMLSchema}string"/>
     *         &lt;element name="Activo" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
     *         &lt;element name="Sistemas">
     *           &lt;complexType>
     *             &lt;complexContent>
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *                 &lt;sequence>
     *                   &lt;element name="CFW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *                   &lt;element name="A2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *                   &lt;element name="BNW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *                   &lt;element name="ACF" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *                   &lt;element name="CRM" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *                   &lt;element name="CHW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *                   &lt;element name="LO" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *                   &lt;element name="NMW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *                   &lt;element name="PVW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *                   &lt;element name="PR" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *                   &lt;element name="FE2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
     *                 &lt;/sequence>
     *               &lt;/restriction>
     *             &lt;/complexContent>
     *           &lt;/complexType>
     *         &lt;/element>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "usuario", "password", "nombre", "mail", "departamento", "descripcion",
            "activo", "sistemas" })
    public static class DatosUsuario {

        // The required flags here do not stop unmarshalling. Missing Usuario through Descripcion
        // elements leave their fields null unless schema validation is enabled.
        @XmlElement(name = "Usuario", required = true)
        protected String usuario;
        // Held and marshalled as the plain element text given to the setter.
        @XmlElement(name = "Password", required = true)
        protected String password;
        @XmlElement(name = "Nombre", required = true)
        protected String nombre;
        @XmlElement(name = "Mail", required = true)
        protected String mail;
        @XmlElement(name = "Departamento", required = true)
        protected String departamento;
        @XmlElement(name = "Descripcion", required = true)
        protected String descripcion;
        // Primitive boolean: an absent Activo element leaves false, so absence cannot be told
        // apart from an explicit false, and the element is always written on marshalling.
        @XmlElement(name = "Activo")
        protected boolean activo;
        // Marked required, unlike DatosServidor's Sistemas. It is still null until set or
        // unmarshalled, and a null is omitted on output.
        @XmlElement(name = "Sistemas", required = true)
        protected C2K.DatosUsuario.Sistemas sistemas;

        /**
         * Obtiene el valor de la propiedad usuario.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getUsuario() {
            return usuario;
        }

        /**
         * Define el valor de la propiedad usuario.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setUsuario(String value) {
            this.usuario = value;
        }

        /**
         * Obtiene el valor de la propiedad password.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getPassword() {
            return password;
        }

        /**
         * Define el valor de la propiedad password.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setPassword(String value) {
            this.password = value;
        }

        /**
         * Obtiene el valor de la propiedad nombre.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getNombre() {
            return nombre;
        }

        /**
         * Define el valor de la propiedad nombre.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setNombre(String value) {
            // Accepts null; the Nombre element is then omitted when marshalled.
            this.nombre = value;
        }

        /**
         * Obtiene el valor de la propiedad mail.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getMail() {
            return mail;
        }

        /**
         * Define el valor de la propiedad mail.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setMail(String value) {
            this.mail = value;
        }

        /**
         * Obtiene el valor de la propiedad departamento.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getDepartamento() {
            return departamento;
        }

        /**
         * Define el valor de la propiedad departamento.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setDepartamento(String value) {
            this.departamento = value;
        }

        /**
         * Obtiene el valor de la propiedad descripcion.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getDescripcion() {
            return descripcion;
        }

        /**
         * Define el valor de la propiedad descripcion.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setDescripcion(String value) {
            this.descripcion = value;
        }

        /**
         * Obtiene el valor de la propiedad activo.
         * 
         */
        public boolean isActivo() {
            return activo;
        }

        /**
         * Define el valor de la propiedad activo.
         * 
         */
        public void setActivo(boolean value) {
            // Because the field is primitive, there is no way to mark Activo as unset; it is
            // always marshalled as true or false.
            this.activo = value;
        }

        /**
         * Obtiene el valor de la propiedad sistemas.
         * 
         * @return possible object is {@link C2K.DatosUsuario.Sistemas }
         * 
         */
        public C2K.DatosUsuario.Sistemas getSistemas() {
            // Null when the element was missing or never set; check before reading its entries.
            return sistemas;
        }

        /**
         * Define el valor de la propiedad sistemas.
         * 
         * @param value
         *            allowed object is {@link C2K.DatosUsuario.Sistemas }
         * 
         */
        public void setSistemas(C2K.DatosUsuario.Sistemas value) {
            this.sistemas = value;
        }

        /**
         * <p>
         * Clase Java para anonymous complex type.
         * 
         * <p>
         * El siguiente fragmento de esquema especifica el contenido que se
         * espera que haya en esta clase.
         * 
         * <pre>
         * &lt;complexType>
         *   &lt;complexContent>
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
         *       &lt;sequence>
         *         &lt;element name="CFW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *         &lt;element name="A2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *         &lt;element name="BNW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *         &lt;element name="ACF" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *         &lt;element name="CRM" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *         &lt;element name="CHW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *         &lt;element name="LO" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *         &lt;element name="NMW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *         &lt;element name="PVW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *         &lt;element name="PR" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *         &lt;element name="FE2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
         *       &lt;/sequence>
         *     &lt;/restriction>
         *   &lt;/complexContent>
         * &lt;/complexType>
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = { "cfw", "a2", "bnw", "acf", "crm", "chw", "lo", "nmw", "pvw", "pr", "fe2" })
        public static class Sistemas {

            // Same eleven optional entries as C2K.DatosServidor.Sistemas, but a distinct class.
            // Copying between the two has to go field by field.
            @XmlElement(name = "CFW")
            protected String cfw;
            @XmlElement(name = "A2")
            protected String a2;
            @XmlElement(name = "BNW")
            protected String bnw;
            @XmlElement(name = "ACF")
            protected String acf;
            @XmlElement(name = "CRM")
            protected String crm;
            @XmlElement(name = "CHW")
            protected String chw;
            @XmlElement(name = "LO")
            protected String lo;
            @XmlElement(name = "NMW")
            protected String nmw;
            @XmlElement(name = "PVW")
            protected String pvw;
            @XmlElement(name = "PR")
            protected String pr;
            @XmlElement(name = "FE2")
            protected String fe2;

            /**
             * Obtiene el valor de la propiedad cfw.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getCFW() {
                // Capitalised getter names do not affect binding; the XML name comes from the
                // field's @XmlElement.
                return cfw;
            }

            /**
             * Define el valor de la propiedad cfw.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setCFW(String value) {
                this.cfw = value;
            }

            /**
             * Obtiene el valor de la propiedad a2.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getA2() {
                return a2;
            }

            /**
             * Define el valor de la propiedad a2.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setA2(String value) {
                this.a2 = value;
            }

            /**
             * Obtiene el valor de la propiedad bnw.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getBNW() {
                return bnw;
            }

            /**
             * Define el valor de la propiedad bnw.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setBNW(String value) {
                this.bnw = value;
            }

            /**
             * Obtiene el valor de la propiedad acf.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getACF() {
                return acf;
            }

            /**
             * Define el valor de la propiedad acf.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setACF(String value) {
                this.acf = value;
            }

            /**
             * Obtiene el valor de la propiedad crm.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getCRM() {
                return crm;
            }

            /**
             * Define el valor de la propiedad crm.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setCRM(String value) {
                this.crm = value;
            }

            /**
             * Obtiene el valor de la propiedad chw.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getCHW() {
                return chw;
            }

            /**
             * Define el valor de la propiedad chw.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setCHW(String value) {
                this.chw = value;
            }

            /**
             * Obtiene el valor de la propiedad lo.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getLO() {
                return lo;
            }

            /**
             * Define el valor de la propiedad lo.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setLO(String value) {
                this.lo = value;
            }

            /**
             * Obtiene el valor de la propiedad nmw.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getNMW() {
                return nmw;
            }

            /**
             * Define el valor de la propiedad nmw.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setNMW(String value) {
                this.nmw = value;
            }

            /**
             * Obtiene el valor de la propiedad pvw.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getPVW() {
                return pvw;
            }

            /**
             * Define el valor de la propiedad pvw.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setPVW(String value) {
                this.pvw = value;
            }

            /**
             * Obtiene el valor de la propiedad pr.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getPR() {
                return pr;
            }

            /**
             * Define el valor de la propiedad pr.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setPR(String value) {
                this.pr = value;
            }

            /**
             * Obtiene el valor de la propiedad fe2.
             * 
             * @return possible object is {@link String }
             * 
             */
            public String getFE2() {
                return fe2;
            }

            /**
             * Define el valor de la propiedad fe2.
             * 
             * @param value
             *            allowed object is {@link String }
             * 
             */
            public void setFE2(String value) {
                this.fe2 = value;
            }

        }

    }

    /**
     * <p>
     * Clase Java para anonymous complex type.
     * 
     * <p>
     * El siguiente fragmento de esquema especifica el contenido que se espera
     * que haya en esta clase.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;attribute name="numero" use="required" type="{http://www.w3.org/2001/XMLSchema}int" />
     *       &lt;attribute name="mensaje" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Exception {

        /**
         * Primitive int: an absent numero attribute leaves 0, and the attribute is always written
         * on marshalling, even when never set.
         */
        @XmlAttribute(name = "numero", required = true)
        protected int numero;
        /**
         * A null mensaje is omitted from the output even though the attribute is marked required.
         */
        @XmlAttribute(name = "mensaje", required = true)
        protected String mensaje;

        /**
         * Obtiene el valor de la propiedad numero.
         * 
         */
        public int getNumero() {
            return numero;
        }

        /**
         * Define el valor de la propiedad numero.
         * 
         */
        public void setNumero(int value) {
            // Any int is accepted; 0 cannot be told apart from an unset value.
            this.numero = value;
        }

        /**
         * Obtiene el valor de la propiedad mensaje.
         * 
         * @return possible object is {@link String }
         * 
         */
        public String getMensaje() {
            return mensaje;
        }

        /**
         * Define el valor de la propiedad mensaje.
         * 
         * @param value
         *            allowed object is {@link String }
         * 
         */
        public void setMensaje(String value) {
            this.mensaje = value;
        }

    }

}
