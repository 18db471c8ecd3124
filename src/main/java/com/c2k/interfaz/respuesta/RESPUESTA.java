package com.c2k.interfaz.respuesta;

import com.c2k.contextos.DatosSingleton;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Root element. propOrder fixes the child order as GENERAL, DOCUMENTOS, DATA, LISTANEGRA. Every
 * child is optional, and null children are left out of the output.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "general",
    "documentos",
    "data",
    "listanegra"
})
@XmlRootElement(name = "RESPUESTA")
public class RESPUESTA {

    // GENERAL and DOCUMENTOS use the top-level classes of this package, not the nested ones.
    @XmlElement(name = "GENERAL")
    protected com.c2k.interfaz.respuesta.GENERAL general;
    // This field is typed as the top-level DOCUMENTOS class. The nested RESPUESTA.DOCUMENTOS class
    // is not what gets marshalled here.
    @XmlElement(name = "DOCUMENTOS")
    protected com.c2k.interfaz.respuesta.DOCUMENTOS documentos;
    // Resolves to the nested RESPUESTA.DATA class, since no other DATA is imported.
    @XmlElement(name = "DATA")
    protected DATA data;
    // Resolves to the nested RESPUESTA.LISTANEGRA class.
    @XmlElement(name = "LISTANEGRA")
    protected LISTANEGRA listanegra;
    // The XML attribute is spelled versionC2kTareas, with a lowercase k. Renaming the Java field
    // leaves the XML name unchanged.
    @XmlAttribute(name = "versionC2kTareas")
    protected String versionC2KTareas;
    @XmlAttribute(name = "versionJava")
    protected String versionJava;

    // JAXB also calls this constructor when unmarshalling. The singleton values are set first, and
    // only the attributes present in the input overwrite them. A missing attribute keeps the local
    // value.
    public RESPUESTA() {
        DatosSingleton single = DatosSingleton.getUnicaInstancia();
        this.versionC2KTareas = single.getVersionC2KTareas();
        this.versionJava = single.getVersionJava();
    }

    /**
     * Gets the value of the general property.
     *
     * @return
     *     possible object is
     *     {@link com.c2k.interfaz.respuesta.GENERAL }
     *
     */
    public com.c2k.interfaz.respuesta.GENERAL getGENERAL() {
        // Creates an empty GENERAL on first call. Even a read-only call therefore adds an empty
        // GENERAL element to the marshalled output.
        if (general == null) {
            general = new com.c2k.interfaz.respuesta.GENERAL();
        }
        return general;
    }

    /**
     * Sets the value of the general property.
     *
     * @param value
     *     allowed object is
     *     {@link com.c2k.interfaz.respuesta.GENERAL }
     *
     */
    public void setGENERAL(com.c2k.interfaz.respuesta.GENERAL value) {
        this.general = value;
    }

    /**
     * Gets the value of the documentos property.
     *
     * @return
     *     possible object is
     *     {@link com.c2k.interfaz.respuesta.DOCUMENTOS }
     *
     */
    public com.c2k.interfaz.respuesta.DOCUMENTOS getDOCUMENTOS() {
        // Same lazy creation as getGENERAL. Any call makes the output carry a DOCUMENTOS element,
        // even when it holds no DOCUMENTO.
        if (documentos == null) {
            documentos = new com.c2k.interfaz.respuesta.DOCUMENTOS();
        }
        return documentos;
    }

    /**
     * Sets the value of the documentos property.
     *
     * @param value
     *     allowed object is
     *     {@link com.c2k.interfaz.respuesta.DOCUMENTOS }
     *
     */
    public void setDOCUMENTOS(com.c2k.interfaz.respuesta.DOCUMENTOS value) {
        this.documentos = value;
    }

    /**
     * Gets the value of the data property.
     *
     * @return
     *     possible object is
     *     {@link RESPUESTA.DATA }
     *
     */
    public DATA getDATA() {
        // Any call leaves a DATA object in place, so the output then contains a DATA element even
        // if nothing was set on it.
        if (data == null) {
            data = new DATA();
        }
        return data;
    }

    /**
     * Sets the value of the data property.
     *
     * @param value
     *     allowed object is
     *     {@link RESPUESTA.DATA }
     *
     */
    public void setDATA(DATA value) {
        this.data = value;
    }

    /**
     * Gets the value of the listanegra property.
     *
     * @return
     *     possible object is
     *     {@link RESPUESTA.LISTANEGRA }
     *
     */
    public LISTANEGRA getLISTANEGRA() {
        // Unlike the getters above, this one does not create an object. It returns null when no
        // list was set, and callers must check for that.
        return listanegra;
    }

    /**
     * Sets the value of the listanegra property.
     *
     * @param value
     *     allowed object is
     *     {@link RESPUESTA.LISTANEGRA }
     *
     */
    public void setLISTANEGRA(LISTANEGRA value) {
        this.listanegra = value;
    }

    /**
     * Gets the value of the versionC2KTareas property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getVersionC2KTareas() {
        return versionC2KTareas;
    }

    /**
     * Sets the value of the versionC2KTareas property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setVersionC2KTareas(String value) {
        this.versionC2KTareas = value;
    }

    /**
     * Gets the value of the versionJava property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getVersionJava() {
        return versionJava;
    }

    /**
     * Sets the value of the versionJava property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setVersionJava(String value) {
        this.versionJava = value;
    }

    // Text content plus two attributes. This class is not a root element and only appears as the
    // DATA child of RESPUESTA.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class DATA {

        // Element body text. As with any @XmlValue class, only attributes may sit beside it.
        @XmlValue
        protected String value;
        // The XML attribute name starts with an uppercase S, unlike the field name.
        @XmlAttribute(name = "Saldo")
        protected String saldo;
        @XmlAttribute(name = "fechaHusoHorario")
        protected String fechaHusoHorario;

        /**
         * Gets the value of the value property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getValue() {
            return value;
        }

        /**
         * Sets the value of the value property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Gets the value of the saldo property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getSaldo() {
            return saldo;
        }

        /**
         * Sets the value of the saldo property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setSaldo(String value) {
            this.saldo = value;
        }

        /**
         * Gets the value of the fechaHusoHorario property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getFechaHusoHorario() {
            return fechaHusoHorario;
        }

        /**
         * Sets the value of the fechaHusoHorario property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setFechaHusoHorario(String value) {
            this.fechaHusoHorario = value;
        }

    }

    // Nested variant of DOCUMENTOS. RESPUESTA.documentos does not use it; only ObjectFactory
    // creates it.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "documento"
    })
    public static class DOCUMENTOS {

        // Repeated DOCUMENTO elements with no wrapper. The element type is the nested DOCUMENTO,
        // not the top-level class.
        @XmlElement(name = "DOCUMENTO", required = true)
        protected List<DOCUMENTOS.DOCUMENTO> documento;

        /**
         * Gets the value of the documento property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the documento property.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getDOCUMENTO().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link RESPUESTA.DOCUMENTOS.DOCUMENTO }
         *
         */
        public List<DOCUMENTOS.DOCUMENTO> getDOCUMENTO() {
            // Never returns null. An empty list writes no DOCUMENTO elements.
            if (documento == null) {
                documento = new ArrayList<DOCUMENTOS.DOCUMENTO>();
            }
            return this.documento;
        }

        // Differs from the top-level DOCUMENTO: ERROR is optional, ALERTA is a wrapper class,
        // there is no base64 flag, and congelar is returned as a possibly null Boolean.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "datos",
            "error",
            "alerta"
        })
        public static class DOCUMENTO {

            @XmlElement(name = "DATOS", required = true)
            protected DOCUMENTOS.DOCUMENTO.DATOS datos;
            // Not required here, unlike the top-level DOCUMENTO. A null error is simply omitted.
            @XmlElement(name = "ERROR")
            protected DOCUMENTOS.DOCUMENTO.ERROR error;
            @XmlElement(name = "ALERTA")
            protected DOCUMENTOS.DOCUMENTO.ALERTA alerta;
            @XmlAttribute(name = "referencia", required = true)
            protected String referencia;
            // Primitive int, so it is always written, as 0 when unset.
            @XmlAttribute(name = "numero", required = true)
            protected int numero;
            @XmlAttribute(name = "congelar")
            protected Boolean congelar;
            @XmlAttribute(name = "estado")
            protected String estado;
            @XmlAttribute(name = "estadoCancelacion")
            protected String estadoCancelacion;
            @XmlAttribute(name = "esCancelable")
            protected String esCancelable;

            /**
             * Gets the value of the datos property.
             *
             * @return
             *     possible object is
             *     {@link DOCUMENTOS.DOCUMENTO.DATOS }
             *
             */
            public DOCUMENTOS.DOCUMENTO.DATOS getDATOS() {
                return datos;
            }

            /**
             * Sets the value of the datos property.
             *
             * @param value
             *     allowed object is
             *     {@link DOCUMENTOS.DOCUMENTO.DATOS }
             *
             */
            public void setDATOS(DOCUMENTOS.DOCUMENTO.DATOS value) {
                this.datos = value;
            }

            /**
             * Gets the value of the error property.
             *
             * @return
             *     possible object is
             *     {@link DOCUMENTOS.DOCUMENTO.ERROR }
             *
             */
            public DOCUMENTOS.DOCUMENTO.ERROR getERROR() {
                return error;
            }

            /**
             * Sets the value of the error property.
             *
             * @param value
             *     allowed object is
             *     {@link DOCUMENTOS.DOCUMENTO.ERROR }
             *
             */
            public void setERROR(DOCUMENTOS.DOCUMENTO.ERROR value) {
                this.error = value;
            }

            /**
             * Gets the value of the alerta property.
             *
             * @return
             *     possible object is
             *     {@link DOCUMENTOS.DOCUMENTO.ALERTA }
             *
             */
            public DOCUMENTOS.DOCUMENTO.ALERTA getALERTA() {
                return alerta;
            }

            /**
             * Sets the value of the alerta property.
             *
             * @param value
             *     allowed object is
             *     {@link DOCUMENTOS.DOCUMENTO.ALERTA }
             *
             */
            public void setALERTA(DOCUMENTOS.DOCUMENTO.ALERTA value) {
                this.alerta = value;
            }

            /**
             * Gets the value of the referencia property.
             *
             * @return
             *     possible object is
             *     {@link String }
             *
             */
            public String getReferencia() {
                return referencia;
            }

            /**
             * Sets the value of the referencia property.
             *
             * @param value
             *     allowed object is
             *     {@link String }
             *
             */
            public void setReferencia(String value) {
                this.referencia = value;
            }

            /**
             * Gets the value of the numero property.
             *
             */
            public int getNumero() {
                return numero;
            }

            /**
             * Sets the value of the numero property.
             *
             */
            public void setNumero(int value) {
                this.numero = value;
            }

            /**
             * Gets the value of the congelar property.
             *
             * @return
             *     possible object is
             *     {@link Boolean }
             *
             */
            public Boolean isCongelar() {
                return congelar;
            }

            /**
             * Sets the value of the congelar property.
             *
             * @param value
             *     allowed object is
             *     {@link Boolean }
             *
             */
            public void setCongelar(Boolean value) {
                this.congelar = value;
            }

            /**
             * Gets the value of the estado property.
             *
             * @return
             *     possible object is
             *     {@link String }
             *
             */
            public String getEstado() {
                return estado;
            }

            /**
             * Sets the value of the estado property.
             *
             * @param value
             *     allowed object is
             *     {@link String }
             *
             */
            public void setEstado(String value) {
                this.estado = value;
            }

            /**
             * Gets the value of the estadoCancelacion property.
             *
             * @return
             *     possible object is
             *     {@link String }
             *
             */
            public String getEstadoCancelacion() {
                return estadoCancelacion;
            }

            /**
             * Sets the value of the estadoCancelacion property.
             *
             * @param value
             *     allowed object is
             *     {@link String }
             *
             */
            public void setEstadoCancelacion(String value) {
                this.estadoCancelacion = value;
            }

            public String getEsCancelable() {
                return esCancelable;
            }

            public void setEsCancelable(String esCancelable) {
                this.esCancelable = esCancelable;
            }

            // Holds only body text. A null value writes an empty ALERTA element when the object
            // itself is set.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "value"
            })
            public static class ALERTA {

                @XmlValue
                protected String value;

                /**
                 * Gets the value of the value property.
                 *
                 * @return
                 *     possible object is
                 *     {@link String }
                 *
                 */
                public String getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 *
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *
                 */
                public void setValue(String value) {
                    this.value = value;
                }

            }

            // Carries only five attributes. Unlike the top-level DATOS, it has no sello, serie or
            // folio and no convenience constructors.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class DATOS {

                @XmlAttribute(name = "uuid")
                protected String uuid;
                @XmlAttribute(name = "nombreFinal")
                protected String nombreFinal;
                @XmlAttribute(name = "fechaTimbrado")
                protected String fechaTimbrado;
                @XmlAttribute(name = "cadenaCFDI")
                protected String cadenaCFDI;
                @XmlAttribute(name = "cadenaPAC")
                protected String cadenaPAC;

                /**
                 * Gets the value of the uuid property.
                 *
                 * @return
                 *     possible object is
                 *     {@link String }
                 *
                 */
                public String getUuid() {
                    return uuid;
                }

                /**
                 * Sets the value of the uuid property.
                 *
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *
                 */
                public void setUuid(String value) {
                    this.uuid = value;
                }

                /**
                 * Gets the value of the nombreFinal property.
                 *
                 * @return
                 *     possible object is
                 *     {@link String }
                 *
                 */
                public String getNombreFinal() {
                    return nombreFinal;
                }

                /**
                 * Sets the value of the nombreFinal property.
                 *
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *
                 */
                public void setNombreFinal(String value) {
                    this.nombreFinal = value;
                }

                /**
                 * Gets the value of the fechaTimbrado property.
                 *
                 * @return
                 *     possible object is
                 *     {@link String }
                 *
                 */
                public String getFechaTimbrado() {
                    return fechaTimbrado;
                }

                /**
                 * Sets the value of the fechaTimbrado property.
                 *
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *
                 */
                public void setFechaTimbrado(String value) {
                    this.fechaTimbrado = value;
                }

                /**
                 * Gets the value of the cadenaCFDI property.
                 *
                 * @return
                 *     possible object is
                 *     {@link String }
                 *
                 */
                public String getCadenaCFDI() {
                    return cadenaCFDI;
                }

                /**
                 * Sets the value of the cadenaCFDI property.
                 *
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *
                 */
                public void setCadenaCFDI(String value) {
                    this.cadenaCFDI = value;
                }

                /**
                 * Gets the value of the cadenaPAC property.
                 *
                 * @return
                 *     possible object is
                 *     {@link String }
                 *
                 */
                public String getCadenaPAC() {
                    return cadenaPAC;
                }

                /**
                 * Sets the value of the cadenaPAC property.
                 *
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *
                 */
                public void setCadenaPAC(String value) {
                    this.cadenaPAC = value;
                }

            }

            // Same XML shape as the top-level ERROR: body text plus proceso, numero and ayuda. It
            // has only the implicit default constructor.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "value"
            })
            public static class ERROR {

                @XmlValue
                protected String value;
                @XmlAttribute(name = "proceso", required = true)
                protected String proceso;
                @XmlAttribute(name = "numero", required = true)
                protected int numero;
                @XmlAttribute(name = "ayuda", required = true)
                protected String ayuda;

                /**
                 * Gets the value of the value property.
                 *
                 * @return
                 *     possible object is
                 *     {@link String }
                 *
                 */
                public String getValue() {
                    return value;
                }

                /**
                 * Sets the value of the value property.
                 *
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *
                 */
                public void setValue(String value) {
                    this.value = value;
                }

                /**
                 * Gets the value of the proceso property.
                 *
                 * @return
                 *     possible object is
                 *     {@link String }
                 *
                 */
                public String getProceso() {
                    return proceso;
                }

                /**
                 * Sets the value of the proceso property.
                 *
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *
                 */
                public void setProceso(String value) {
                    this.proceso = value;
                }

                /**
                 * Gets the value of the numero property.
                 *
                 */
                public int getNumero() {
                    return numero;
                }

                /**
                 * Sets the value of the numero property.
                 *
                 */
                public void setNumero(int value) {
                    this.numero = value;
                }

                /**
                 * Gets the value of the ayuda property.
                 *
                 * @return
                 *     possible object is
                 *     {@link String }
                 *
                 */
                public String getAyuda() {
                    return ayuda;
                }

                /**
                 * Sets the value of the ayuda property.
                 *
                 * @param value
                 *     allowed object is
                 *     {@link String }
                 *
                 */
                public void setAyuda(String value) {
                    this.ayuda = value;
                }

            }

        }

    }

    // Nested variant of GENERAL. Both children are optional, and ALERTA is a wrapper class rather
    // than a plain string.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "error",
        "alerta"
    })
    public static class GENERAL {

        @XmlElement(name = "ERROR")
        protected RESPUESTA.GENERAL.ERROR error;
        @XmlElement(name = "ALERTA")
        protected RESPUESTA.GENERAL.ALERTA alerta;

        /**
         * Gets the value of the error property.
         *
         * @return
         *     possible object is
         *     {@link RESPUESTA.GENERAL.ERROR }
         *
         */
        public RESPUESTA.GENERAL.ERROR getERROR() {
            return error;
        }

        /**
         * Sets the value of the error property.
         *
         * @param value
         *     allowed object is
         *     {@link RESPUESTA.GENERAL.ERROR }
         *
         */
        public void setERROR(RESPUESTA.GENERAL.ERROR value) {
            this.error = value;
        }

        /**
         * Gets the value of the alerta property.
         *
         * @return
         *     possible object is
         *     {@link RESPUESTA.GENERAL.ALERTA }
         *
         */
        public RESPUESTA.GENERAL.ALERTA getALERTA() {
            return alerta;
        }

        /**
         * Sets the value of the alerta property.
         *
         * @param value
         *     allowed object is
         *     {@link RESPUESTA.GENERAL.ALERTA }
         *
         */
        public void setALERTA(RESPUESTA.GENERAL.ALERTA value) {
            this.alerta = value;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "value"
        })
        public static class ALERTA {

            @XmlValue
            protected String value;

            /**
             * Gets the value of the value property.
             *
             * @return
             *     possible object is
             *     {@link String }
             *
             */
            public String getValue() {
                return value;
            }

            /**
             * Sets the value of the value property.
             *
             * @param value
             *     allowed object is
             *     {@link String }
             *
             */
            public void setValue(String value) {
                this.value = value;
            }

        }

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "value"
        })
        public static class ERROR {

            @XmlValue
            protected String value;
            @XmlAttribute(name = "proceso", required = true)
            protected String proceso;
            @XmlAttribute(name = "numero", required = true)
            protected int numero;
            @XmlAttribute(name = "ayuda", required = true)
            protected String ayuda;

            /**
             * Gets the value of the value property.
             *
             * @return
             *     possible object is
             *     {@link String }
             *
             */
            public String getValue() {
                return value;
            }

            /**
             * Sets the value of the value property.
             *
             * @param value
             *     allowed object is
             *     {@link String }
             *
             */
            public void setValue(String value) {
                this.value = value;
            }

            /**
             * Gets the value of the proceso property.
             *
             * @return
             *     possible object is
             *     {@link String }
             *
             */
            public String getProceso() {
                return proceso;
            }

            /**
             * Sets the value of the proceso property.
             *
             * @param value
             *     allowed object is
             *     {@link String }
             *
             */
            public void setProceso(String value) {
                this.proceso = value;
            }

            /**
             * Gets the value of the numero property.
             *
             */
            public int getNumero() {
                return numero;
            }

            /**
             * Sets the value of the numero property.
             *
             */
            public void setNumero(int value) {
                this.numero = value;
            }

            /**
             * Gets the value of the ayuda property.
             *
             * @return
             *     possible object is
             *     {@link String }
             *
             */
            public String getAyuda() {
                return ayuda;
            }

            /**
             * Sets the value of the ayuda property.
             *
             * @param value
             *     allowed object is
             *     {@link String }
             *
             */
            public void setAyuda(String value) {
                this.ayuda = value;
            }

        }

    }

    // Blacklist block with repeated RFC children and an html attribute. It is only written when
    // RESPUESTA.listanegra has been set.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "rfc"
    })
    public static class LISTANEGRA {

        // Repeated RFC elements directly under LISTANEGRA, with no wrapper element.
        @XmlElement(name = "RFC")
        protected List<LISTANEGRA.RFC> rfc;
        @XmlAttribute(name = "html", required = true)
        protected String html;

        /**
         * Gets the value of the rfc property.
         *
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         *
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getRFC().add(newItem);
         * </pre>
         *
         *
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link RESPUESTA.LISTANEGRA.RFC }
         *
         */
        public List<LISTANEGRA.RFC> getRFC() {
            // Creates the list on first access, so this never returns null, even after
            // setRFC(null).
            if (rfc == null) {
                rfc = new ArrayList<LISTANEGRA.RFC>();
            }
            return this.rfc;
        }

        // Stores the given list reference itself. Later changes the caller makes to that list show
        // up in the marshalled output.
        public void setRFC(List<RFC> rfcs) {
            this.rfc = rfcs;
        }

        /**
         * Gets the value of the html property.
         *
         * @return
         *     possible object is
         *     {@link String }
         *
         */
        public String getHtml() {
            return html;
        }

        /**
         * Sets the value of the html property.
         *
         * @param value
         *     allowed object is
         *     {@link String }
         *
         */
        public void setHtml(String value) {
            this.html = value;
        }

        // One blacklist entry. All three attributes are marked required in the schema, but a null
        // field is still omitted on marshal.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class RFC {

            @XmlAttribute(name = "rfc", required = true)
            protected String rfc;
            @XmlAttribute(name = "situacion", required = true)
            protected String situacion;
            /**
             * The Date is written in xsd:dateTime lexical form. On unmarshal, a value that does
             * not parse as dateTime leaves the field unset.
             */
            @XmlAttribute(name = "fechaSat", required = true)
            @XmlSchemaType(name = "dateTime")
            protected Date fechaSat;

            /**
             * Gets the value of the rfc property.
             *
             * @return
             *     possible object is
             *     {@link String }
             *
             */
            public String getRfc() {
                return rfc;
            }

            /**
             * Sets the value of the rfc property.
             *
             * @param value
             *     allowed object is
             *     {@link String }
             *
             */
            public void setRfc(String value) {
                this.rfc = value;
            }

            /**
             * Gets the value of the situacion property.
             *
             * @return
             *     possible object is
             *     {@link String }
             *
             */
            public String getSituacion() {
                return situacion;
            }

            /**
             * Sets the value of the situacion property.
             *
             * @param value
             *     allowed object is
             *     {@link String }
             *
             */
            public void setSituacion(String value) {
                this.situacion = value;
            }

            /**
             * Gets the value of the fechaSat property.
             *
             * @return
             *     possible object is
             *     {@link Date }
             *
             */
            public Date getFechaSat() {
                return fechaSat;
            }

            /**
             * Sets the value of the fechaSat property.
             *
             * @param value
             *     allowed object is
             *     {@link Date }
             *
             */
            public void setFechaSat(Date value) {
                this.fechaSat = value;
            }

        }

    }

}
