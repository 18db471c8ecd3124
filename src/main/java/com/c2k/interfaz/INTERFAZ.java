/*
 * Maps an XML request document whose root element is INTERFAZ onto a tree of Java objects through
 * JAXB annotations, so a JAXBContext built on this class can unmarshal such a document into the
 * tree and marshal the tree back to XML. The root holds one optional child for each operation
 * element, a plain-text HUSOHORARIO element and a sistema attribute. Each operation class nests
 * further static classes for its sections, its repeated items and its credential attributes. Field
 * access is used throughout, so JAXB reads and writes the fields directly and the accessors serve
 * only Java callers. Lists for repeating elements are created by their getters on first use, and
 * each type's propOrder fixes the order in which its child elements are written.
 */
package com.c2k.interfaz;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the annotated fields, not the accessors, so code added to a setter does not
 * run while JAXB unmarshals a document. The propOrder entries are Java field names, not XML names,
 * and must match the element fields exactly; renaming a field without updating this list makes
 * JAXBContext creation fail with an IllegalAnnotationsException. On output, GENERARTIMBRAR is
 * always written first and ALTARFC last, whatever order the setters were called in. An empty name
 * makes each type anonymous, so it is bound only where it is nested.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "generartimbrar",
    "generar",
    "timbrar",
    "cancelar",
    "mail",
    "publicar",
    "consultasaldo",
    "getkey",
    "validar",
    "comunicadocsdigs",
    "enviar",
    "descargar",
    "testpath",
    "listanegra",
    "husohorario",
    "altarfc"
})
@XmlRootElement(name = "INTERFAZ")
public class INTERFAZ {

    // No operation element is marked required, so a document may carry any subset of them and each
    // missing one leaves its field null. For example, a document holding only a CANCELAR child
    // gives a non-null getCANCELAR() and null from every other operation getter, so callers must
    // check each getter for null before walking into it.
    @XmlElement(name = "GENERARTIMBRAR")
    protected GENERARTIMBRAR generartimbrar;
    @XmlElement(name = "GENERAR")
    protected GENERAR generar;
    @XmlElement(name = "TIMBRAR")
    protected TIMBRAR timbrar;
    @XmlElement(name = "CANCELAR")
    protected CANCELAR cancelar;
    @XmlElement(name = "MAIL")
    protected MAIL mail;
    @XmlElement(name = "PUBLICAR")
    protected PUBLICAR publicar;
    @XmlElement(name = "CONSULTASALDO")
    protected CONSULTASALDO consultasaldo;
    @XmlElement(name = "GETKEY")
    protected GETKEY getkey;
    @XmlElement(name = "VALIDAR")
    protected VALIDAR validar;
    @XmlElement(name = "COMUNICADOCSDIGS")
    protected COMUNICADOCSDIGS comunicadocsdigs;
    @XmlElement(name = "ENVIAR")
    protected ENVIAR enviar;
    @XmlElement(name = "DESCARGAR")
    protected DESCARGAR descargar;
    @XmlElement(name = "TESTPATH")
    protected TESTPATH testpath;
    @XmlElement(name = "LISTANEGRA")
    protected LISTANEGRA listanegra;
    // Unlike its siblings, this child is bound to a plain String and holds the element's text as
    // it stands, with no parsing or checking of its contents. A missing element leaves null, and a
    // null value is left out of the marshalled document.
    @XmlElement(name = "HUSOHORARIO")
    protected String husohorario;
    @XmlElement(name = "ALTARFC")
    protected ALTARFC altarfc;
    // XML names are case-sensitive, so this root attribute "sistema" is separate from the
    // "Sistema" attribute on GETKEY, even though LISTANEGRA uses the same lowercase spelling for
    // its own attribute.
    @XmlAttribute(name = "sistema")
    protected String sistema;

    
    // Each getter on the root returns the field's reference itself rather than a copy, so changes
    // made through the returned object show up in this tree and in anything later marshalled from
    // it.
    public GENERARTIMBRAR getGENERARTIMBRAR() {
        return generartimbrar;
    }

    
    // Each root setter replaces the child outright; setting null removes that element from the
    // next marshalled output, because JAXB leaves out null elements that are not declared
    // nillable.
    public void setGENERARTIMBRAR(GENERARTIMBRAR value) {
        this.generartimbrar = value;
    }

    
    public GENERAR getGENERAR() {
        return generar;
    }

    
    public void setGENERAR(GENERAR value) {
        this.generar = value;
    }

    
    public TIMBRAR getTIMBRAR() {
        return timbrar;
    }

    
    public void setTIMBRAR(TIMBRAR value) {
        this.timbrar = value;
    }

    
    public CANCELAR getCANCELAR() {
        return cancelar;
    }

    
    public void setCANCELAR(CANCELAR value) {
        this.cancelar = value;
    }

    
    public MAIL getMAIL() {
        return mail;
    }

    
    public void setMAIL(MAIL value) {
        this.mail = value;
    }

    
    public PUBLICAR getPUBLICAR() {
        return publicar;
    }

    
    public void setPUBLICAR(PUBLICAR value) {
        this.publicar = value;
    }

    
    public CONSULTASALDO getCONSULTASALDO() {
        return consultasaldo;
    }

    
    public void setCONSULTASALDO(CONSULTASALDO value) {
        this.consultasaldo = value;
    }

    
    public GETKEY getGETKEY() {
        return getkey;
    }

    
    public void setGETKEY(GETKEY value) {
        this.getkey = value;
    }

    
    public VALIDAR getVALIDAR() {
        return validar;
    }

    
    public void setVALIDAR(VALIDAR value) {
        this.validar = value;
    }

    public COMUNICADOCSDIGS getCOMUNICADOCSDIGS() {
        return comunicadocsdigs;
    }

    public void setCOMUNICADOCSDIGS(COMUNICADOCSDIGS value) {
        this.comunicadocsdigs = value;
    }

    
    public ENVIAR getENVIAR() {
        return enviar;
    }

   
    public void setENVIAR(ENVIAR value) {
        this.enviar = value;
    }

    
    public DESCARGAR getDESCARGAR() {
        return descargar;
    }

    
    public void setDESCARGAR(DESCARGAR value) {
        this.descargar = value;
    }

    
    public TESTPATH getTESTPATH() {
        return testpath;
    }

    
    public void setTESTPATH(TESTPATH value) {
        this.testpath = value;
    }

    
    public LISTANEGRA getLISTANEGRA() {
        return listanegra;
    }

    
    public void setLISTANEGRA(LISTANEGRA value) {
        this.listanegra = value;
    }

    
    // Returns the raw element text, or null when the element was absent; no time-zone parsing or
    // validation happens here.
    public String getHUSOHORARIO() {
        return husohorario;
    }

    
    public void setHUSOHORARIO(String value) {
        this.husohorario = value;
    }

    
    public ALTARFC getALTARFC() {
        return altarfc;
    }

    
    public void setALTARFC(ALTARFC value) {
        this.altarfc = value;
    }

   
    public String getSistema() {
        return sistema;
    }

    
    public void setSistema(String value) {
        this.sistema = value;
    }

    // Groups the DATOSCLIENTE section with one or more RFC entries; propOrder writes DATOSCLIENTE
    // before every RFC element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "datoscliente",
        "rfc"
    })
    public static class ALTARFC {

        // The required flag only shapes a schema generated from these classes. An unmarshaller
        // with no schema set does not enforce it, so a document without DATOSCLIENTE still loads
        // and leaves this field null.
        @XmlElement(name = "DATOSCLIENTE", required = true)
        protected ALTARFC.DATOSCLIENTE datoscliente;
        // Each RFC child element becomes one list entry, in document order; on output, the entries
        // are written back in list order.
        @XmlElement(name = "RFC", required = true)
        protected List<ALTARFC.RFC> rfc;

       
        public ALTARFC.DATOSCLIENTE getDATOSCLIENTE() {
            return datoscliente;
        }

        
        public void setDATOSCLIENTE(ALTARFC.DATOSCLIENTE value) {
            this.datoscliente = value;
        }

       
        // Creates the list on the first call when it is still null, then returns the same live
        // list on every later call. For example, on a new instance the first call returns an empty
        // list of size 0; after add(entry), a second call returns that same list with size 1, and
        // marshalling writes one RFC element.
        public List<ALTARFC.RFC> getRFC() {
            if (rfc == null) {
                rfc = new ArrayList<>();
            }
            return this.rfc;
        }

       
        // Stores the caller's list reference as given, so later edits to that list change this
        // object. Passing null resets the field, and the next getRFC() call then creates a fresh
        // empty list, which marshals to zero RFC elements.
        public void setRFC(List<ALTARFC.RFC> rfc) {
            this.rfc = rfc;
        }

        // Carries client data only as attributes and has no child elements; all four attributes
        // are flagged required, which, as above, is not checked at unmarshal time without a
        // schema.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class DATOSCLIENTE {            

            @XmlAttribute(name = "claveCliente", required = true)
            protected String claveCliente;
            @XmlAttribute(name = "usuario", required = true)
            protected String usuario;
            @XmlAttribute(name = "password", required = true)
            protected String password;
            /**
             * Bound as BigInteger, so a contract id of any length is held without overflow; for
             * example, 12345678901234567890 exceeds the long range but is kept exactly.
             */
            @XmlAttribute(name = "idContrato", required = true)
            protected BigInteger idContrato;

            
            public String getClaveCliente() {
                return claveCliente;
            }

            
            public void setClaveCliente(String value) {
                this.claveCliente = value;
            }

            
            public String getUsuario() {
                return usuario;
            }

            
            public void setUsuario(String value) {
                this.usuario = value;
            }

            
            public String getPassword() {
                return password;
            }

            
            public void setPassword(String value) {
                this.password = value;
            }

            
            public BigInteger getIdContrato() {
                return idContrato;
            }

            
            public void setIdContrato(BigInteger value) {
                this.idContrato = value;
            }
        }

        // One entry in the ALTARFC list, held entirely in attributes: rfc, origenAlta and tipoRfc
        // are flagged required, while nombre and descripcionRefRfc are optional and stay null when
        // absent.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class RFC {           

            /**
             * The XML name here is lowercase "rfc", whereas the EMISOR and RECEPTOR classes use
             * "Rfc"; because matching is case-sensitive, an attribute spelled the other way would
             * be ignored and this field would stay null.
             */
            @XmlAttribute(name = "rfc", required = true)
            protected String rfc;
            @XmlAttribute(name = "nombre")
            protected String nombre;
            @XmlAttribute(name = "descripcionRefRfc")
            protected String descripcionRefRfc;
            @XmlAttribute(name = "origenAlta", required = true)
            protected String origenAlta;
            @XmlAttribute(name = "tipoRfc", required = true)
            protected String tipoRfc;

            
            public String getRfc() {
                return rfc;
            }

            
            public void setRfc(String value) {
                this.rfc = value;
            }

           
            public String getNombre() {
                return nombre;
            }

            
            public void setNombre(String value) {
                this.nombre = value;
            }

            
            public String getDescripcionRefRfc() {
                return descripcionRefRfc;
            }

            
            public void setDescripcionRefRfc(String value) {
                this.descripcionRefRfc = value;
            }

            
            public String getOrigenAlta() {
                return origenAlta;
            }

            
            public void setOrigenAlta(String value) {
                this.origenAlta = value;
            }

            
            public String getTipoRfc() {
                return tipoRfc;
            }

           
            public void setTipoRfc(String value) {
                this.tipoRfc = value;
            }
        }
    }

    // Describes a cancellation request in four sections, written in the order EMISOR, RECEPTOR,
    // DOCUMENTOS, ACUSES; each section is its own nested class.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "emisor",
        "receptor",
        "documentos",
        "acuses"
    })
    public static class CANCELAR {

        @XmlElement(name = "EMISOR", required = true)
        protected CANCELAR.EMISOR emisor;
        @XmlElement(name = "RECEPTOR", required = true)
        protected CANCELAR.RECEPTOR receptor;
        @XmlElement(name = "DOCUMENTOS", required = true)
        protected CANCELAR.DOCUMENTOS documentos;
        @XmlElement(name = "ACUSES", required = true)
        protected CANCELAR.ACUSES acuses;

        // Returns null when the EMISOR element was absent; unlike the list getters, the
        // single-section getters never create a default object.
        public CANCELAR.EMISOR getEMISOR() {
            return emisor;
        }

       
        public void setEMISOR(CANCELAR.EMISOR value) {
            this.emisor = value;
        }

        
        public CANCELAR.RECEPTOR getRECEPTOR() {
            return receptor;
        }

        
        public void setRECEPTOR(CANCELAR.RECEPTOR value) {
            this.receptor = value;
        }

        public CANCELAR.DOCUMENTOS getDOCUMENTOS() {
            return documentos;
        }

        
        public void setDOCUMENTOS(CANCELAR.DOCUMENTOS value) {
            this.documentos = value;
        }

        
        public CANCELAR.ACUSES getACUSES() {
            return acuses;
        }

        
        public void setACUSES(CANCELAR.ACUSES value) {
            this.acuses = value;
        }

        // Holds a list of plain strings, each written as one COPIA_ACUSE element whose text is the
        // string.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "copiaacuse"
        })
        public static class ACUSES {

            // There is no setter for this list, so callers fill it through getCOPIAACUSE().
            @XmlElement(name = "COPIA_ACUSE", required = true)
            protected List<String> copiaacuse;

            
            // Creates the list lazily and returns the live list. For example, calling add("a") and
            // then add("b") on the result gives two COPIA_ACUSE elements in that order; clearing
            // the list marshals an empty ACUSES element.
            public List<String> getCOPIAACUSE() {
                if (copiaacuse == null) {
                    copiaacuse = new ArrayList<>();
                }
                return this.copiaacuse;
            }
        }

        // Container for the documents to cancel; each DOCUMENTO child becomes one list entry.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "documento"
        })
        public static class DOCUMENTOS {

            @XmlElement(name = "DOCUMENTO", required = true)
            protected List<CANCELAR.DOCUMENTOS.DOCUMENTO> documento;

            
            // Created on first access and returned live, with the same empty-to-filled behaviour
            // as the other list getters; this is the only way to add documents, because no setter
            // exists.
            public List<CANCELAR.DOCUMENTOS.DOCUMENTO> getDOCUMENTO() {
                if (documento == null) {
                    documento = new ArrayList<>();
                }
                return this.documento;
            }

            // One document to cancel, held entirely in attributes: tipo, UUID and nombreArchivo
            // are flagged required, and the remaining attributes use boxed types so that an absent
            // attribute reads as null rather than 0 or false.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class DOCUMENTO {                

                @XmlAttribute(name = "tipo", required = true)
                protected String tipo;
                /**
                 * The XML attribute name is uppercase "UUID" while the field is lowercase; the
                 * accessors getUUID and setUUID reach it, and the text is kept unparsed.
                 */
                @XmlAttribute(name = "UUID", required = true)
                protected String uuid;
                @XmlAttribute(name = "nombreArchivo", required = true)
                protected String nombreArchivo;
                /**
                 * An attribute numero="7" becomes Integer 7, and an absent attribute leaves null;
                 * unboxing a null into an int throws NullPointerException.
                 */
                @XmlAttribute(name = "numero")
                protected Integer numero;
                /**
                 * A boxed Boolean: "true" or "1" gives TRUE, "false" or "0" gives FALSE, and an
                 * absent attribute gives null, so three states can be told apart.
                 */
                @XmlAttribute(name = "requiereAceptacion")
                protected Boolean requiereAceptacion;
                @XmlAttribute(name = "sello")
                protected String sello;
                /**
                 * Parsed as an xs:double, so importeTotal="1234.50" is held as 1234.5 and is
                 * written back without the trailing zero; an absent attribute leaves null.
                 */
                @XmlAttribute(name = "importeTotal")
                protected Double importeTotal;
                @XmlAttribute(name = "reCancela")
                protected Boolean reCancela;

                
                public String getTipo() {
                    return tipo;
                }

                
                public void setTipo(String value) {
                    this.tipo = value;
                }

                
                public String getUUID() {
                    return uuid;
                }

                
                public void setUUID(String value) {
                    this.uuid = value;
                }

                
                public String getNombreArchivo() {
                    return nombreArchivo;
                }

                
                public void setNombreArchivo(String value) {
                    this.nombreArchivo = value;
                }

                
                public Integer getNumero() {
                    return numero;
                }

                
                public void setNumero(Integer value) {
                    this.numero = value;
                }

                
                /**
                 * Named with "is" but returns a boxed Boolean, which is null when the attribute
                 * was absent; test it against null before using it in a condition.
                 */
                public Boolean isRequiereAceptacion() {
                    return requiereAceptacion;
                }

                
                public void setRequiereAceptacion(Boolean value) {
                    this.requiereAceptacion = value;
                }

                
                public String getSello() {
                    return sello;
                }

                
                public void setSello(String value) {
                    this.sello = value;
                }

                
                public Double getImporteTotal() {
                    return importeTotal;
                }

                
                public void setImporteTotal(Double value) {
                    this.importeTotal = value;
                }

               
                /**
                 * Same three-state behaviour as isRequiereAceptacion: null when reCancela was
                 * absent, otherwise the parsed value.
                 */
                public Boolean isReCancela() {
                    return reCancela;
                }

               
                public void setReCancela(Boolean value) {
                    this.reCancela = value;
                }
            }
        }

        // Issuer credentials for the cancellation, held as four attributes; ArchivoKey and
        // ArchivoCer are kept as the strings given, and nothing in this class opens or reads those
        // files.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class EMISOR {            

            @XmlAttribute(name = "Rfc", required = true)
            protected String rfc;
            @XmlAttribute(name = "ArchivoKey", required = true)
            protected String archivoKey;
            @XmlAttribute(name = "ArchivoCer", required = true)
            protected String archivoCer;
            @XmlAttribute(name = "Password", required = true)
            protected String password;

            
            public String getRfc() {
                return rfc;
            }

            
            public void setRfc(String value) {
                this.rfc = value;
            }

            
            public String getArchivoKey() {
                return archivoKey;
            }

           
            public void setArchivoKey(String value) {
                this.archivoKey = value;
            }

           
            public String getArchivoCer() {
                return archivoCer;
            }

           
            public void setArchivoCer(String value) {
                this.archivoCer = value;
            }

            
            public String getPassword() {
                return password;
            }

            
            public void setPassword(String value) {
                this.password = value;
            }
        }

        // Differs from CANCELAR.EMISOR in which attributes are required: Rfc is optional here,
        // while nombre, usuario and password are flagged required.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class RECEPTOR {            

            @XmlAttribute(name = "Rfc")
            protected String rfc;
            @XmlAttribute(name = "nombre", required = true)
            protected String nombre;
            @XmlAttribute(name = "usuario", required = true)
            protected String usuario;
            @XmlAttribute(name = "password", required = true)
            protected String password;

           
            public String getRfc() {
                return rfc;
            }

            
            public void setRfc(String value) {
                this.rfc = value;
            }

            
            public String getNombre() {
                return nombre;
            }

            
            public void setNombre(String value) {
                this.nombre = value;
            }

            
            public String getUsuario() {
                return usuario;
            }

            
            public void setUsuario(String value) {
                this.usuario = value;
            }

           
            public String getPassword() {
                return password;
            }

            
            public void setPassword(String value) {
                this.password = value;
            }
        }
    }

    // Pairs a DATOS section of connection details with a DOCUMENTOS list, written in that order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "datos",
        "documentos"
    })
    public static class COMUNICADOCSDIGS {

        @XmlElement(name = "DATOS", required = true)
        protected COMUNICADOCSDIGS.DATOS datos;
        @XmlElement(name = "DOCUMENTOS", required = true)
        protected COMUNICADOCSDIGS.DOCUMENTOS documentos;

       
        public COMUNICADOCSDIGS.DATOS getDATOS() {
            return datos;
        }

        
        public void setDATOS(COMUNICADOCSDIGS.DATOS value) {
            this.datos = value;
        }

        
        public COMUNICADOCSDIGS.DOCUMENTOS getDOCUMENTOS() {
            return documentos;
        }

        
        public void setDOCUMENTOS(COMUNICADOCSDIGS.DOCUMENTOS value) {
            this.documentos = value;
        }

        // Connection settings held as attributes: Metodo, Host and Puerto are flagged required,
        // and the other four are optional and null when absent.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class DATOS {           

            @XmlAttribute(name = "Metodo", required = true)
            protected String metodo;
            @XmlAttribute(name = "Host", required = true)
            protected String host;
            /**
             * The port is kept as text, not parsed, so "8080" stays the string "8080" and any
             * non-numeric text is accepted here without error.
             */
            @XmlAttribute(name = "Puerto", required = true)
            protected String puerto;
            @XmlAttribute(name = "IdEmpresa")
            protected String idEmpresa;
            @XmlAttribute(name = "Usuario")
            protected String usuario;
            @XmlAttribute(name = "Referencia")
            protected String referencia;
            @XmlAttribute(name = "TipoDocumento")
            protected String tipoDocumento;

            
            public String getMetodo() {
                return metodo;
            }

            
            public void setMetodo(String value) {
                this.metodo = value;
            }

            
            public String getHost() {
                return host;
            }

            
            public void setHost(String value) {
                this.host = value;
            }

            
            public String getPuerto() {
                return puerto;
            }

            
            public void setPuerto(String value) {
                this.puerto = value;
            }

            
            public String getIdEmpresa() {
                return idEmpresa;
            }

            
            public void setIdEmpresa(String value) {
                this.idEmpresa = value;
            }

            
            public String getUsuario() {
                return usuario;
            }

            
            public void setUsuario(String value) {
                this.usuario = value;
            }

            
            public String getReferencia() {
                return referencia;
            }

            
            public void setReferencia(String value) {
                this.referencia = value;
            }

            
            public String getTipoDocumento() {
                return tipoDocumento;
            }

            
            public void setTipoDocumento(String value) {
                this.tipoDocumento = value;
            }
        }

        // List holder for this operation's documents; this DOCUMENTO type is distinct from the
        // ones under CANCELAR, ENVIAR and the other operations, even though the element names
        // match.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "documento"
        })
        public static class DOCUMENTOS {

            @XmlElement(name = "DOCUMENTO", required = true)
            protected List<COMUNICADOCSDIGS.DOCUMENTOS.DOCUMENTO> documento;

            
            // Lazily created and returned live; with no setter, entries are added through the
            // returned list.
            public List<COMUNICADOCSDIGS.DOCUMENTOS.DOCUMENTO> getDOCUMENTO() {
                if (documento == null) {
                    documento = new ArrayList<>();
                }
                return this.documento;
            }

            // Unlike most document types here, this one carries its data as child elements XML,
            // PDF, VALIDA and UUID rather than attributes, all optional and written in that order.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "xml",
                "pdf",
                "valida",
                "uuid"
            })
            public static class DOCUMENTO {

                // Holds the element's text content as one String, null when the element is absent.
                @XmlElement(name = "XML")
                protected String xml;
                @XmlElement(name = "PDF")
                protected String pdf;
                // A boxed element value: <VALIDA>true</VALIDA> or 1 gives TRUE, false or 0 gives
                // FALSE, and an absent element gives null.
                @XmlElement(name = "VALIDA")
                protected Boolean valida;
                @XmlElement(name = "UUID")
                protected String uuid;

               
                public String getXML() {
                    return xml;
                }

                
                public void setXML(String value) {
                    this.xml = value;
                }

                public String getPDF() {
                    return pdf;
                }

                public void setPDF(String value) {
                    this.pdf = value;
                }

                // Returns the boxed value and may return null, so unboxing it directly into a
                // boolean can throw NullPointerException.
                public Boolean isVALIDA() {
                    return valida;
                }

                
                public void setVALIDA(Boolean value) {
                    this.valida = value;
                }

                
                public String getUUID() {
                    return uuid;
                }

               
                public void setUUID(String value) {
                    this.uuid = value;
                }
            }
        }
    }

    // A request with attributes only and no child elements: Servicio, Usuario and Password are
    // flagged required, while Rfc and Pac are optional and null when absent.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class CONSULTASALDO {        

        @XmlAttribute(name = "Servicio", required = true)
        protected String servicio;
        @XmlAttribute(name = "Usuario", required = true)
        protected String usuario;
        @XmlAttribute(name = "Password", required = true)
        protected String password;
        @XmlAttribute(name = "Rfc")
        protected String rfc;
        @XmlAttribute(name = "Pac")
        protected String pac;

       
        public String getServicio() {
            return servicio;
        }

       
        public void setServicio(String value) {
            this.servicio = value;
        }

        
        public String getUsuario() {
            return usuario;
        }

        
        public void setUsuario(String value) {
            this.usuario = value;
        }

        
        public String getPassword() {
            return password;
        }

       
        public void setPassword(String value) {
            this.password = value;
        }

        
        public String getRfc() {
            return rfc;
        }

        
        public void setRfc(String value) {
            this.rfc = value;
        }

        
        public String getPac() {
            return pac;
        }

        
        public void setPac(String value) {
            this.pac = value;
        }
    }

    // Contains a single RECEPTOR section and nothing else.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "receptor"
    })
    public static class DESCARGAR {

        @XmlElement(name = "RECEPTOR", required = true)
        protected DESCARGAR.RECEPTOR receptor;

        
        public DESCARGAR.RECEPTOR getRECEPTOR() {
            return receptor;
        }

        
        public void setRECEPTOR(DESCARGAR.RECEPTOR value) {
            this.receptor = value;
        }

        // All four attributes are flagged required; carpetaDestino is kept as the string given and
        // is not checked or resolved as a path here.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class RECEPTOR {            

            @XmlAttribute(name = "nombre", required = true)
            protected String nombre;
            @XmlAttribute(name = "usuario", required = true)
            protected String usuario;
            @XmlAttribute(name = "password", required = true)
            protected String password;
            @XmlAttribute(name = "carpetaDestino", required = true)
            protected String carpetaDestino;

            
            public String getNombre() {
                return nombre;
            }

            
            public void setNombre(String value) {
                this.nombre = value;
            }

            
            public String getUsuario() {
                return usuario;
            }

            
            public void setUsuario(String value) {
                this.usuario = value;
            }

           
            public String getPassword() {
                return password;
            }

            
            public void setPassword(String value) {
                this.password = value;
            }

           
            public String getCarpetaDestino() {
                return carpetaDestino;
            }

            
            public void setCarpetaDestino(String value) {
                this.carpetaDestino = value;
            }
        }
    }

    // Pairs a RECEPTOR section with a DOCUMENTOS list, written in that order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "receptor",
        "documentos"
    })
    public static class ENVIAR {

        @XmlElement(name = "RECEPTOR", required = true)
        protected ENVIAR.RECEPTOR receptor;
        @XmlElement(name = "DOCUMENTOS", required = true)
        protected ENVIAR.DOCUMENTOS documentos;

        
        public ENVIAR.RECEPTOR getRECEPTOR() {
            return receptor;
        }

       
        public void setRECEPTOR(ENVIAR.RECEPTOR value) {
            this.receptor = value;
        }

        
        public ENVIAR.DOCUMENTOS getDOCUMENTOS() {
            return documentos;
        }

        
        public void setDOCUMENTOS(ENVIAR.DOCUMENTOS value) {
            this.documentos = value;
        }

        // Holder for this operation's document list.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "documento"
        })
        public static class DOCUMENTOS {

            @XmlElement(name = "DOCUMENTO", required = true)
            protected List<ENVIAR.DOCUMENTOS.DOCUMENTO> documento;

            
            // Creates the list on first access and returns it live; because there is no setter,
            // this is the only way to populate it.
            public List<ENVIAR.DOCUMENTOS.DOCUMENTO> getDOCUMENTO() {
                if (documento == null) {
                    documento = new ArrayList<>();
                }
                return this.documento;
            }

            // Each document has a required GENERADOS child element plus the attributes tipo, path
            // and aliasArchivo. Only the element field appears in propOrder, because propOrder
            // orders child elements only; adding an attribute field to that list would make
            // JAXBContext creation fail.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "generados"
            })
            public static class DOCUMENTO {

                // Holds a nested object, not a list; null when the GENERADOS element is absent, so
                // check it before calling getCOPIAGENERADO on it.
                @XmlElement(name = "GENERADOS", required = true)
                protected ENVIAR.DOCUMENTOS.DOCUMENTO.GENERADOS generados;
                @XmlAttribute(name = "tipo", required = true)
                protected String tipo;
                @XmlAttribute(name = "path", required = true)
                protected String path;
                // Optional, unlike tipo and path; it stays null when the attribute is not present.
                @XmlAttribute(name = "aliasArchivo")
                protected String aliasArchivo;

                public ENVIAR.DOCUMENTOS.DOCUMENTO.GENERADOS getGENERADOS() {
                    return generados;
                }

                
                public void setGENERADOS(ENVIAR.DOCUMENTOS.DOCUMENTO.GENERADOS value) {
                    this.generados = value;
                }

                
                public String getTipo() {
                    return tipo;
                }

                
                public void setTipo(String value) {
                    this.tipo = value;
                }

                
                public String getPath() {
                    return path;
                }

               
                public void setPath(String value) {
                    this.path = value;
                }

                
                public String getAliasArchivo() {
                    return aliasArchivo;
                }

                
                public void setAliasArchivo(String value) {
                    this.aliasArchivo = value;
                }

                // Wraps a list of plain strings, each written as one COPIA_GENERADO element.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "copiagenerado"
                })
                public static class GENERADOS {

                    @XmlElement(name = "COPIA_GENERADO", required = true)
                    protected List<String> copiagenerado;

                    
                    // Lazily created and returned live; for example, adding two strings produces
                    // two COPIA_GENERADO elements in the order they were added.
                    public List<String> getCOPIAGENERADO() {
                        if (copiagenerado == null) {
                            copiagenerado = new ArrayList<>();
                        }
                        return this.copiagenerado;
                    }
                }
            }
        }

        // Only nombre is flagged required here; usuario and password are optional, unlike the
        // other RECEPTOR classes, which flag all three.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class RECEPTOR {            

            @XmlAttribute(name = "nombre", required = true)
            protected String nombre;
            @XmlAttribute(name = "usuario")
            protected String usuario;
            @XmlAttribute(name = "password")
            protected String password;

            
            public String getNombre() {
                return nombre;
            }

            
            public void setNombre(String value) {
                this.nombre = value;
            }

            
            public String getUsuario() {
                return usuario;
            }

            
            public void setUsuario(String value) {
                this.usuario = value;
            }

            
            public String getPassword() {
                return password;
            }

            
            public void setPassword(String value) {
                this.password = value;
            }
        }
    }

    // Pairs issuer credentials with a document list, with EMISOR written first; unlike
    // GENERARTIMBRAR, it has no RECEPTOR section.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "emisor",
        "documentos"
    })
    public static class GENERAR {

        @XmlElement(name = "EMISOR", required = true)
        protected GENERAR.EMISOR emisor;
        @XmlElement(name = "DOCUMENTOS", required = true)
        protected GENERAR.DOCUMENTOS documentos;

        public GENERAR.EMISOR getEMISOR() {
            return emisor;
        }

        
        public void setEMISOR(GENERAR.EMISOR value) {
            this.emisor = value;
        }

        
        public GENERAR.DOCUMENTOS getDOCUMENTOS() {
            return documentos;
        }

        
        public void setDOCUMENTOS(GENERAR.DOCUMENTOS value) {
            this.documentos = value;
        }

        // Holder for this operation's document list.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "documento"
        })
        public static class DOCUMENTOS {

            @XmlElement(name = "DOCUMENTO", required = true)
            protected List<GENERAR.DOCUMENTOS.DOCUMENTO> documento;

            // Creates the list on first access and returns it live; with no setter, entries are
            // added through the returned list.
            public List<GENERAR.DOCUMENTOS.DOCUMENTO> getDOCUMENTO() {
                if (documento == null) {
                    documento = new ArrayList<>();
                }
                return this.documento;
            }

            // A document with one optional SCHEMA child element and required tipo, clave, path and
            // nombrePre attributes, plus an optional numero attribute.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "schema"
            })
            public static class DOCUMENTO {

                // A primitive boolean, so a missing SCHEMA element reads as false. Because the
                // field can never be null, marshalling always writes a SCHEMA element, for example
                // false even if setSCHEMA was never called.
                @XmlElement(name = "SCHEMA")
                protected boolean schema;
                @XmlAttribute(name = "tipo", required = true)
                protected String tipo;
                @XmlAttribute(name = "clave", required = true)
                protected String clave;
                @XmlAttribute(name = "path", required = true)
                protected String path;
                @XmlAttribute(name = "nombrePre", required = true)
                protected String nombrePre;
                // Boxed, so an absent attribute stays null rather than 0.
                @XmlAttribute(name = "numero")
                protected Integer numero;

                public boolean isSCHEMA() {
                    return schema;
                }

                
                public void setSCHEMA(boolean value) {
                    this.schema = value;
                }

                public String getTipo() {
                    return tipo;
                }

                
                public void setTipo(String value) {
                    this.tipo = value;
                }

                
                public String getClave() {
                    return clave;
                }

                
                public void setClave(String value) {
                    this.clave = value;
                }

                
                public String getPath() {
                    return path;
                }

                
                public void setPath(String value) {
                    this.path = value;
                }

                
                public String getNombrePre() {
                    return nombrePre;
                }

                
                public void setNombrePre(String value) {
                    this.nombrePre = value;
                }

                
                public Integer getNumero() {
                    return numero;
                }

                
                public void setNumero(Integer value) {
                    this.numero = value;
                }
            }
        }

        // Same attributes as the other EMISOR classes but a separate type; a CANCELAR.EMISOR
        // instance cannot be passed to setEMISOR here, and values must be copied field by field.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class EMISOR {            

            @XmlAttribute(name = "Rfc", required = true)
            protected String rfc;
            @XmlAttribute(name = "ArchivoKey", required = true)
            protected String archivoKey;
            @XmlAttribute(name = "ArchivoCer", required = true)
            protected String archivoCer;
            @XmlAttribute(name = "Password", required = true)
            protected String password;

            
            public String getRfc() {
                return rfc;
            }

           
            public void setRfc(String value) {
                this.rfc = value;
            }

            
            public String getArchivoKey() {
                return archivoKey;
            }

            
            public void setArchivoKey(String value) {
                this.archivoKey = value;
            }

           
            public String getArchivoCer() {
                return archivoCer;
            }

            
            public void setArchivoCer(String value) {
                this.archivoCer = value;
            }

           
            public String getPassword() {
                return password;
            }

            
            public void setPassword(String value) {
                this.password = value;
            }
        }
    }

    // Carries issuer credentials, receiver data and a document list, written in the order EMISOR,
    // RECEPTOR, DOCUMENTOS.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "emisor",
        "receptor",
        "documentos"
    })
    public static class GENERARTIMBRAR {

        @XmlElement(name = "EMISOR", required = true)
        protected GENERARTIMBRAR.EMISOR emisor;
        @XmlElement(name = "RECEPTOR", required = true)
        protected GENERARTIMBRAR.RECEPTOR receptor;
        @XmlElement(name = "DOCUMENTOS", required = true)
        protected GENERARTIMBRAR.DOCUMENTOS documentos;

        public GENERARTIMBRAR.EMISOR getEMISOR() {
            return emisor;
        }

        
        public void setEMISOR(GENERARTIMBRAR.EMISOR value) {
            this.emisor = value;
        }

        public GENERARTIMBRAR.RECEPTOR getRECEPTOR() {
            return receptor;
        }

       
        public void setRECEPTOR(GENERARTIMBRAR.RECEPTOR value) {
            this.receptor = value;
        }

        
        public GENERARTIMBRAR.DOCUMENTOS getDOCUMENTOS() {
            return documentos;
        }

        
        public void setDOCUMENTOS(GENERARTIMBRAR.DOCUMENTOS value) {
            this.documentos = value;
        }

        // Besides the document list, this holder has its own base64 and aplOrigen attributes on
        // the DOCUMENTOS element; only the list appears in propOrder, since attributes are not
        // ordered.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "documento"
        })
        public static class DOCUMENTOS {

            @XmlElement(name = "DOCUMENTO", required = true)
            protected List<GENERARTIMBRAR.DOCUMENTOS.DOCUMENTO> documento;
            // Boxed and optional, so an absent attribute leaves null, distinct from an explicit
            // false; a null value is not written on output.
            @XmlAttribute(name = "base64")
            protected Boolean base64;
            @XmlAttribute(name = "aplOrigen", required = true)
            protected String aplOrigen;

            
            // Lazily created live list of documents; it keeps document order on both input and
            // output.
            public List<GENERARTIMBRAR.DOCUMENTOS.DOCUMENTO> getDOCUMENTO() {
                if (documento == null) {
                    documento = new ArrayList<>();
                }
                return this.documento;
            }

        
            public Boolean isBase64() {
                return base64;
            }

            
            public void setBase64(Boolean value) {
                this.base64 = value;
            }

            
            public String getAplOrigen() {
                return aplOrigen;
            }

            
            public void setAplOrigen(String value) {
                this.aplOrigen = value;
            }

            // Combines the SCHEMA flag and GENERADOS copies with the document attributes; compared
            // with TIMBRAR.DOCUMENTO, it adds SCHEMA and nombrePre.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "schema",
                "generados"
            })
            public static class DOCUMENTO {

                // A primitive boolean: absent means false, and a SCHEMA element is always written
                // on output.
                @XmlElement(name = "SCHEMA")
                protected boolean schema;
                // Written after SCHEMA, as propOrder sets; it is null when absent, and no object
                // is created on demand.
                @XmlElement(name = "GENERADOS", required = true)
                protected GENERARTIMBRAR.DOCUMENTOS.DOCUMENTO.GENERADOS generados;
                @XmlAttribute(name = "tipo", required = true)
                protected String tipo;
                @XmlAttribute(name = "clave", required = true)
                protected String clave;
                @XmlAttribute(name = "path", required = true)
                protected String path;
                @XmlAttribute(name = "nombreArchivo", required = true)
                protected String nombreArchivo;
                @XmlAttribute(name = "carpetas", required = true)
                protected String carpetas;
                @XmlAttribute(name = "nombrePre", required = true)
                protected String nombrePre;
                // The only optional attribute on this type, and boxed, so absence reads as null.
                @XmlAttribute(name = "numero")
                protected Integer numero;
                @XmlAttribute(name = "tipoComprobante", required = true)
                protected String tipoComprobante;

                public boolean isSCHEMA() {
                    return schema;
                }

                
                public void setSCHEMA(boolean value) {
                    this.schema = value;
                }

                public GENERARTIMBRAR.DOCUMENTOS.DOCUMENTO.GENERADOS getGENERADOS() {
                    return generados;
                }

               
                public void setGENERADOS(GENERARTIMBRAR.DOCUMENTOS.DOCUMENTO.GENERADOS value) {
                    this.generados = value;
                }

                
                public String getTipo() {
                    return tipo;
                }

                
                public void setTipo(String value) {
                    this.tipo = value;
                }

               
                public String getClave() {
                    return clave;
                }

                
                public void setClave(String value) {
                    this.clave = value;
                }

                
                public String getPath() {
                    return path;
                }

                
                public void setPath(String value) {
                    this.path = value;
                }

                
                public String getNombreArchivo() {
                    return nombreArchivo;
                }

            
                public void setNombreArchivo(String value) {
                    this.nombreArchivo = value;
                }

                
                public String getCarpetas() {
                    return carpetas;
                }

                
                public void setCarpetas(String value) {
                    this.carpetas = value;
                }

                
                public String getNombrePre() {
                    return nombrePre;
                }

                
                public void setNombrePre(String value) {
                    this.nombrePre = value;
                }

               
                public Integer getNumero() {
                    return numero;
                }

                
                public void setNumero(Integer value) {
                    this.numero = value;
                }

                
                public String getTipoComprobante() {
                    return tipoComprobante;
                }

               
                public void setTipoComprobante(String value) {
                    this.tipoComprobante = value;
                }

                // Wraps the list of COPIA_GENERADO strings for one document.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "copiagenerado"
                })
                public static class GENERADOS {

                    @XmlElement(name = "COPIA_GENERADO", required = true)
                    protected List<String> copiagenerado;

                    
                    // Lazily created and returned live; an empty list marshals as an empty
                    // GENERADOS element.
                    public List<String> getCOPIAGENERADO() {
                        if (copiagenerado == null) {
                            copiagenerado = new ArrayList<>();
                        }
                        return this.copiagenerado;
                    }
                }
            }
        }

        // Issuer credentials with four required attributes, matching the other EMISOR layouts but
        // as its own type.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class EMISOR {            

            @XmlAttribute(name = "Rfc", required = true)
            protected String rfc;
            @XmlAttribute(name = "ArchivoKey", required = true)
            protected String archivoKey;
            @XmlAttribute(name = "ArchivoCer", required = true)
            protected String archivoCer;
            @XmlAttribute(name = "Password", required = true)
            protected String password;

           
            public String getRfc() {
                return rfc;
            }

            
            public void setRfc(String value) {
                this.rfc = value;
            }

           
            public String getArchivoKey() {
                return archivoKey;
            }

            
            public void setArchivoKey(String value) {
                this.archivoKey = value;
            }

            
            public String getArchivoCer() {
                return archivoCer;
            }

            
            public void setArchivoCer(String value) {
                this.archivoCer = value;
            }

            
            public String getPassword() {
                return password;
            }

            
            public void setPassword(String value) {
                this.password = value;
            }
        }

        // Receiver data with nombre, usuario and password, each flagged required.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class RECEPTOR {            

            @XmlAttribute(name = "nombre", required = true)
            protected String nombre;
            @XmlAttribute(name = "usuario", required = true)
            protected String usuario;
            @XmlAttribute(name = "password", required = true)
            protected String password;

            public String getNombre() {
                return nombre;
            }

            
            public void setNombre(String value) {
                this.nombre = value;
            }

            
            public String getUsuario() {
                return usuario;
            }

            
            public void setUsuario(String value) {
                this.usuario = value;
            }

            
            public String getPassword() {
                return password;
            }

            
            public void setPassword(String value) {
                this.password = value;
            }
        }
    }

    // A request with attributes only; all four are flagged required. Its "Sistema" attribute is
    // separate from the root's lowercase "sistema".
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class GETKEY {        

        @XmlAttribute(name = "Sistema", required = true)
        protected String sistema;
        @XmlAttribute(name = "Dispositivo", required = true)
        protected String dispositivo;
        /**
         * Kept as the raw attribute text; nothing here compares or parses versions.
         */
        @XmlAttribute(name = "Version", required = true)
        protected String version;
        @XmlAttribute(name = "Path", required = true)
        protected String path;

        
        public String getSistema() {
            return sistema;
        }

        
        public void setSistema(String value) {
            this.sistema = value;
        }

        
        public String getDispositivo() {
            return dispositivo;
        }

       
        public void setDispositivo(String value) {
            this.dispositivo = value;
        }

        
        public String getVersion() {
            return version;
        }

       
        public void setVersion(String value) {
            this.version = value;
        }

        
        public String getPath() {
            return path;
        }

       
        public void setPath(String value) {
            this.path = value;
        }
    }

    // Holds a list of RFC entries plus required sistema and situacion attributes on the LISTANEGRA
    // element itself.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "rfc"
    })
    public static class LISTANEGRA {

        // Each RFC child becomes one entry, in document order; duplicates are kept as separate
        // entries.
        @XmlElement(name = "RFC", required = true)
        protected List<LISTANEGRA.RFC> rfc;
        @XmlAttribute(name = "sistema", required = true)
        protected String sistema;
        @XmlAttribute(name = "situacion", required = true)
        protected String situacion;

        
        // Creates the list on first access and returns the live list.
        public List<LISTANEGRA.RFC> getRFC() {
            if (rfc == null) {
                rfc = new ArrayList<>();
            }
            return this.rfc;
        }

        
        // Stores the caller's list as given, so later edits to that list show through; null resets
        // the field, and the next getRFC() call creates an empty list.
        public void setRFC(List<LISTANEGRA.RFC> rfc) {
            this.rfc = rfc;
        }

        
        public String getSistema() {
            return sistema;
        }

        
        public void setSistema(String value) {
            this.sistema = value;
        }

       
        public String getSituacion() {
            return situacion;
        }

        
        public void setSituacion(String value) {
            this.situacion = value;
        }

        // A single-attribute entry holding valor. It shares its simple name with ALTARFC.RFC, so
        // code outside must qualify it, for example as INTERFAZ.LISTANEGRA.RFC.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class RFC {            

            @XmlAttribute(name = "valor", required = true)
            protected String valor;

           
            public String getValor() {
                return valor;
            }

           
            public void setValor(String value) {
                this.valor = value;
            }
        }
    }

    // A mail request with EMISOR account data, a CORREOS list of messages and PROPIEDADES
    // settings, written in that order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "emisor",
        "correos",
        "propiedades"
    })
    public static class MAIL {

        @XmlElement(name = "EMISOR", required = true)
        protected MAIL.EMISOR emisor;
        @XmlElement(name = "CORREOS", required = true)
        protected MAIL.CORREOS correos;
        @XmlElement(name = "PROPIEDADES", required = true)
        protected MAIL.PROPIEDADES propiedades;

        
        public MAIL.EMISOR getEMISOR() {
            return emisor;
        }

        public void setEMISOR(MAIL.EMISOR value) {
            this.emisor = value;
        }

        public MAIL.CORREOS getCORREOS() {
            return correos;
        }

        public void setCORREOS(MAIL.CORREOS value) {
            this.correos = value;
        }

        public MAIL.PROPIEDADES getPROPIEDADES() {
            return propiedades;
        }

        public void setPROPIEDADES(MAIL.PROPIEDADES value) {
            this.propiedades = value;
        }

        // Holder for one or more CORREO messages.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "correo"
        })
        public static class CORREOS {

            @XmlElement(name = "CORREO", required = true)
            protected List<MAIL.CORREOS.CORREO> correo;

            // Lazily created live list; each entry marshals to one CORREO element, in list order.
            public List<MAIL.CORREOS.CORREO> getCORREO() {
                if (correo == null) {
                    correo = new ArrayList<>();
                }
                return this.correo;
            }

            // One message with ten child elements in the fixed order shown; attachments and images
            // sit in their own nested containers.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "para",
                "copia",
                "copiaoculta",
                "asunto",
                "mensaje",
                "mensajehtml",
                "confirmarrecepcion",
                "confirmarlectura",
                "documentos",
                "imagenes"
            })
            public static class CORREO {

                // PARA, COPIA and COPIAOCULTA are each a single String, not a list, so the whole
                // element text, whatever it holds, is kept as one value.
                @XmlElement(name = "PARA", required = true)
                protected String para;
                @XmlElement(name = "COPIA", required = true)
                protected String copia;
                @XmlElement(name = "COPIAOCULTA", required = true)
                protected String copiaoculta;
                @XmlElement(name = "ASUNTO", required = true)
                protected String asunto;
                @XmlElement(name = "MENSAJE", required = true)
                protected String mensaje;
                // This flag and the two confirmation flags below are primitive booleans: an absent
                // element reads as false, and all three are always written on output.
                @XmlElement(name = "MENSAJEHTML")
                protected boolean mensajehtml;
                @XmlElement(name = "CONFIRMARRECEPCION")
                protected boolean confirmarrecepcion;
                @XmlElement(name = "CONFIRMARLECTURA")
                protected boolean confirmarlectura;
                // Flagged required, while IMAGENES is not; either field is null when its element
                // is absent.
                @XmlElement(name = "DOCUMENTOS", required = true)
                protected MAIL.CORREOS.CORREO.DOCUMENTOS documentos;
                @XmlElement(name = "IMAGENES")
                protected MAIL.CORREOS.CORREO.IMAGENES imagenes;

                // Returns the element text as given, or null when PARA was absent.
                public String getPARA() {
                    return para;
                }

                public void setPARA(String value) {
                    this.para = value;
                }

                public String getCOPIA() {
                    return copia;
                }

                public void setCOPIA(String value) {
                    this.copia = value;
                }

                public String getCOPIAOCULTA() {
                    return copiaoculta;
                }

                public void setCOPIAOCULTA(String value) {
                    this.copiaoculta = value;
                }

                public String getASUNTO() {
                    return asunto;
                }

                public void setASUNTO(String value) {
                    this.asunto = value;
                }

                public String getMENSAJE() {
                    return mensaje;
                }

                public void setMENSAJE(String value) {
                    this.mensaje = value;
                }

                public boolean isMENSAJEHTML() {
                    return mensajehtml;
                }

                public void setMENSAJEHTML(boolean value) {
                    this.mensajehtml = value;
                }

                /**
                 * Gets the value of the confirmarrecepcion property.
                 *
                 */
                public boolean isCONFIRMARRECEPCION() {
                    return confirmarrecepcion;
                }

                /**
                 * Sets the value of the confirmarrecepcion property.
                 *
                 */
                public void setCONFIRMARRECEPCION(boolean value) {
                    this.confirmarrecepcion = value;
                }

                /**
                 * Gets the value of the confirmarlectura property.
                 *
                 */
                public boolean isCONFIRMARLECTURA() {
                    return confirmarlectura;
                }

                /**
                 * Sets the value of the confirmarlectura property.
                 *
                 */
                public void setCONFIRMARLECTURA(boolean value) {
                    this.confirmarlectura = value;
                }

                /**
                 * Gets the value of the documentos property.
                 *
                 * @return possible object is
                 * {@link MAIL.CORREOS.CORREO.DOCUMENTOS }
                 *
                 */
                public MAIL.CORREOS.CORREO.DOCUMENTOS getDOCUMENTOS() {
                    return documentos;
                }

                /**
                 * Sets the value of the documentos property.
                 *
                 * @param value allowed object is
                 * {@link MAIL.CORREOS.CORREO.DOCUMENTOS }
                 *
                 */
                public void setDOCUMENTOS(MAIL.CORREOS.CORREO.DOCUMENTOS value) {
                    this.documentos = value;
                }

                /**
                 * Gets the value of the imagenes property.
                 *
                 * @return possible object is
                 * {@link MAIL.CORREOS.CORREO.IMAGENES }
                 *
                 */
                public MAIL.CORREOS.CORREO.IMAGENES getIMAGENES() {
                    return imagenes;
                }

                /**
                 * Sets the value of the imagenes property.
                 *
                 * @param value allowed object is
                 * {@link MAIL.CORREOS.CORREO.IMAGENES }
                 *
                 */
                public void setIMAGENES(MAIL.CORREOS.CORREO.IMAGENES value) {
                    this.imagenes = value;
                }

                // Attachment container for one message; its DOCUMENTO type is separate from the
                // other DOCUMENTO classes.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "documento"
                })
                public static class DOCUMENTOS {

                    @XmlElement(name = "DOCUMENTO", required = true)
                    protected List<MAIL.CORREOS.CORREO.DOCUMENTOS.DOCUMENTO> documento;

                    
                    // Lazily created and returned live; with no setter, attachments are added
                    // through this list.
                    public List<MAIL.CORREOS.CORREO.DOCUMENTOS.DOCUMENTO> getDOCUMENTO() {
                        if (documento == null) {
                            documento = new ArrayList<>();
                        }
                        return this.documento;
                    }

                    // An attachment identified only by an optional path attribute, which is null
                    // when absent.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "")
                    public static class DOCUMENTO {

                        @XmlAttribute(name = "path")
                        protected String path;

                        
                        public String getPath() {
                            return path;
                        }

                        
                        public void setPath(String value) {
                            this.path = value;
                        }
                    }
                }

                // Container for inline images; it is optional on CORREO.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "imagen"
                })
                public static class IMAGENES {

                    @XmlElement(name = "IMAGEN", required = true)
                    protected List<MAIL.CORREOS.CORREO.IMAGENES.IMAGEN> imagen;

                    
                    // Creates the list on first access and returns it live.
                    public List<MAIL.CORREOS.CORREO.IMAGENES.IMAGEN> getIMAGEN() {
                        if (imagen == null) {
                            imagen = new ArrayList<>();
                        }
                        return this.imagen;
                    }

                    // An image with optional id and path attributes, each null when absent;
                    // nothing here checks that ids are unique.
                    @XmlAccessorType(XmlAccessType.FIELD)
                    @XmlType(name = "")
                    public static class IMAGEN {

                        @XmlAttribute(name = "id")
                        protected String id;
                        @XmlAttribute(name = "path")
                        protected String path;

                        public String getId() {
                            return id;
                        }

                        public void setId(String value) {
                            this.id = value;
                        }

                        public String getPath() {
                            return path;
                        }

                        public void setPath(String value) {
                            this.path = value;
                        }
                    }
                }
            }
        }

        // Sender account data in three required attributes: Correo, Usuario and Password.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class EMISOR {          

            @XmlAttribute(name = "Correo", required = true)
            protected String correo;
            @XmlAttribute(name = "Usuario", required = true)
            protected String usuario;
            @XmlAttribute(name = "Password", required = true)
            protected String password;

            public String getCorreo() {
                return correo;
            }

            public void setCorreo(String value) {
                this.correo = value;
            }

            public String getUsuario() {
                return usuario;
            }

            public void setUsuario(String value) {
                this.usuario = value;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String value) {
                this.password = value;
            }
        }

        // Holds optional PROPIEDAD entries and a required Debug attribute on PROPIEDADES itself.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "propiedad"
        })
        public static class PROPIEDADES {

            // Not flagged required, so zero entries is a valid document.
            @XmlElement(name = "PROPIEDAD")
            protected List<MAIL.PROPIEDADES.PROPIEDAD> propiedad;
            // A primitive boolean: a missing Debug attribute reads as false, and Debug is always
            // written on output.
            @XmlAttribute(name = "Debug", required = true)
            protected boolean debug;

            // Lazily created live list. Duplicate keys are not merged; two PROPIEDAD entries with
            // the same Clave are both kept in order.
            public List<MAIL.PROPIEDADES.PROPIEDAD> getPROPIEDAD() {
                if (propiedad == null) {
                    propiedad = new ArrayList<>();
                }
                return this.propiedad;
            }

            public boolean isDebug() {
                return debug;
            }

            public void setDebug(boolean value) {
                this.debug = value;
            }

            // A key and value pair stored as the Clave and Valor attributes, both kept as text.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class PROPIEDAD {

                @XmlAttribute(name = "Clave", required = true)
                protected String clave;
                @XmlAttribute(name = "Valor", required = true)
                protected String valor;

                public String getClave() {
                    return clave;
                }

                public void setClave(String value) {
                    this.clave = value;
                }

                
                public String getValor() {
                    return valor;
                }

                
                public void setValor(String value) {
                    this.valor = value;
                }
            }
        }
    }

    // Pairs a RECEPTOR with a DOCUMENTOS list, written in that order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "receptor",
        "documentos"
    })
    public static class PUBLICAR {

        @XmlElement(name = "RECEPTOR", required = true)
        protected PUBLICAR.RECEPTOR receptor;
        @XmlElement(name = "DOCUMENTOS", required = true)
        protected PUBLICAR.DOCUMENTOS documentos;

        
        public PUBLICAR.RECEPTOR getRECEPTOR() {
            return receptor;
        }

        
        public void setRECEPTOR(PUBLICAR.RECEPTOR value) {
            this.receptor = value;
        }

       
        public PUBLICAR.DOCUMENTOS getDOCUMENTOS() {
            return documentos;
        }

        
        public void setDOCUMENTOS(PUBLICAR.DOCUMENTOS value) {
            this.documentos = value;
        }

        // Holder for this operation's documents.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "documento"
        })
        public static class DOCUMENTOS {

            @XmlElement(name = "DOCUMENTO", required = true)
            protected List<PUBLICAR.DOCUMENTOS.DOCUMENTO> documento;

            
            // Lazily created live list; use it to add documents, since no setter exists.
            public List<PUBLICAR.DOCUMENTOS.DOCUMENTO> getDOCUMENTO() {
                if (documento == null) {
                    documento = new ArrayList<>();
                }
                return this.documento;
            }

            // Document held in attributes: activo is a primitive boolean, and xml and pdf are
            // attributes here, whereas COMUNICADOCSDIGS carries XML and PDF as child elements.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class DOCUMENTO {

                /**
                 * Absent reads as false, and the attribute is always written because the field
                 * cannot be null.
                 */
                @XmlAttribute(name = "activo", required = true)
                protected boolean activo;
                @XmlAttribute(name = "tipo", required = true)
                protected String tipo;
                @XmlAttribute(name = "xml", required = true)
                protected String xml;
                @XmlAttribute(name = "pdf", required = true)
                protected String pdf;
                @XmlAttribute(name = "clave", required = true)
                protected String clave;
                /**
                 * Boxed and optional, so it is null when absent.
                 */
                @XmlAttribute(name = "numero")
                protected Integer numero;

               
                public boolean isActivo() {
                    return activo;
                }

               
                public void setActivo(boolean value) {
                    this.activo = value;
                }

               
                public String getTipo() {
                    return tipo;
                }

                
                public void setTipo(String value) {
                    this.tipo = value;
                }

                
                public String getXml() {
                    return xml;
                }

                
                public void setXml(String value) {
                    this.xml = value;
                }

                
                public String getPdf() {
                    return pdf;
                }

               
                public void setPdf(String value) {
                    this.pdf = value;
                }

                
                public String getClave() {
                    return clave;
                }

                
                public void setClave(String value) {
                    this.clave = value;
                }

               
                public Integer getNumero() {
                    return numero;
                }

                
                public void setNumero(Integer value) {
                    this.numero = value;
                }
            }
        }

        // This receiver has only usuario and password, both flagged required, with no nombre.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class RECEPTOR {            

            @XmlAttribute(name = "usuario", required = true)
            protected String usuario;
            @XmlAttribute(name = "password", required = true)
            protected String password;

            
            public String getUsuario() {
                return usuario;
            }

            
            public void setUsuario(String value) {
                this.usuario = value;
            }

            
            public String getPassword() {
                return password;
            }

            
            public void setPassword(String value) {
                this.password = value;
            }
        }
    }

    // Carries one required path attribute, kept as text and not resolved here.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class TESTPATH {      

        @XmlAttribute(name = "path", required = true)
        protected String path;

        
        public String getPath() {
            return path;
        }

        public void setPath(String value) {
            this.path = value;
        }
    }

    // Pairs a RECEPTOR with a DOCUMENTOS list, written in that order.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "receptor",
        "documentos"
    })
    public static class TIMBRAR {

        @XmlElement(name = "RECEPTOR", required = true)
        protected TIMBRAR.RECEPTOR receptor;
        @XmlElement(name = "DOCUMENTOS", required = true)
        protected TIMBRAR.DOCUMENTOS documentos;

        
        public TIMBRAR.RECEPTOR getRECEPTOR() {
            return receptor;
        }

        
        public void setRECEPTOR(TIMBRAR.RECEPTOR value) {
            this.receptor = value;
        }

        
        public TIMBRAR.DOCUMENTOS getDOCUMENTOS() {
            return documentos;
        }

       
        public void setDOCUMENTOS(TIMBRAR.DOCUMENTOS value) {
            this.documentos = value;
        }

        // Same holder shape as GENERARTIMBRAR.DOCUMENTOS, with optional base64 and required
        // aplOrigen attributes next to the list, but as a separate type.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "documento"
        })
        public static class DOCUMENTOS {

            @XmlElement(name = "DOCUMENTO", required = true)
            protected List<TIMBRAR.DOCUMENTOS.DOCUMENTO> documento;
            // Boxed, so three states: TRUE, FALSE, or null when absent.
            @XmlAttribute(name = "base64")
            protected Boolean base64;
            @XmlAttribute(name = "aplOrigen", required = true)
            protected String aplOrigen;

            // Lazily created and returned live; it keeps the order of the DOCUMENTO elements.
            public List<TIMBRAR.DOCUMENTOS.DOCUMENTO> getDOCUMENTO() {
                if (documento == null) {
                    documento = new ArrayList<>();
                }
                return this.documento;
            }

            
            public Boolean isBase64() {
                return base64;
            }

            
            public void setBase64(Boolean value) {
                this.base64 = value;
            }

            
            public String getAplOrigen() {
                return aplOrigen;
            }

            
            public void setAplOrigen(String value) {
                this.aplOrigen = value;
            }

            // Has no SCHEMA element and no nombrePre attribute, unlike GENERARTIMBRAR.DOCUMENTO;
            // otherwise its attributes match.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "", propOrder = {
                "generados"
            })
            public static class DOCUMENTO {

                // A nested object that is null when absent and never created on demand.
                @XmlElement(name = "GENERADOS", required = true)
                protected TIMBRAR.DOCUMENTOS.DOCUMENTO.GENERADOS generados;
                @XmlAttribute(name = "tipo", required = true)
                protected String tipo;
                @XmlAttribute(name = "clave", required = true)
                protected String clave;
                @XmlAttribute(name = "path", required = true)
                protected String path;
                @XmlAttribute(name = "nombreArchivo", required = true)
                protected String nombreArchivo;
                @XmlAttribute(name = "carpetas", required = true)
                protected String carpetas;
                // The only optional attribute on this type; absence reads as null.
                @XmlAttribute(name = "numero")
                protected Integer numero;
                @XmlAttribute(name = "tipoComprobante", required = true)
                protected String tipoComprobante;

                public TIMBRAR.DOCUMENTOS.DOCUMENTO.GENERADOS getGENERADOS() {
                    return generados;
                }

                
                public void setGENERADOS(TIMBRAR.DOCUMENTOS.DOCUMENTO.GENERADOS value) {
                    this.generados = value;
                }

                
                public String getTipo() {
                    return tipo;
                }

                
                public void setTipo(String value) {
                    this.tipo = value;
                }

                
                public String getClave() {
                    return clave;
                }

                
                public void setClave(String value) {
                    this.clave = value;
                }

                
                public String getPath() {
                    return path;
                }

                
                public void setPath(String value) {
                    this.path = value;
                }

                
                public String getNombreArchivo() {
                    return nombreArchivo;
                }

                
                public void setNombreArchivo(String value) {
                    this.nombreArchivo = value;
                }

                
                public String getCarpetas() {
                    return carpetas;
                }

               
                public void setCarpetas(String value) {
                    this.carpetas = value;
                }

               
                public Integer getNumero() {
                    return numero;
                }

                
                public void setNumero(Integer value) {
                    this.numero = value;
                }

                
                public String getTipoComprobante() {
                    return tipoComprobante;
                }

                
                public void setTipoComprobante(String value) {
                    this.tipoComprobante = value;
                }

                // Wraps this document's COPIA_GENERADO strings.
                @XmlAccessorType(XmlAccessType.FIELD)
                @XmlType(name = "", propOrder = {
                    "copiagenerado"
                })
                public static class GENERADOS {

                    @XmlElement(name = "COPIA_GENERADO", required = true)
                    protected List<String> copiagenerado;

                
                    // Lazily created live list; for example, adding "x" gives one COPIA_GENERADO
                    // element with text x.
                    public List<String> getCOPIAGENERADO() {
                        if (copiagenerado == null) {
                            copiagenerado = new ArrayList<>();
                        }
                        return this.copiagenerado;
                    }
                }
            }
        }

        // Receiver data with three required attributes.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class RECEPTOR {            

            @XmlAttribute(name = "nombre", required = true)
            protected String nombre;
            @XmlAttribute(name = "usuario", required = true)
            protected String usuario;
            @XmlAttribute(name = "password", required = true)
            protected String password;

            
            public String getNombre() {
                return nombre;
            }

            
            public void setNombre(String value) {
                this.nombre = value;
            }

            
            public String getUsuario() {
                return usuario;
            }

            
            public void setUsuario(String value) {
                this.usuario = value;
            }

            
            public String getPassword() {
                return password;
            }

            
            public void setPassword(String value) {
                this.password = value;
            }
        }
    }

    // Contains only a DOCUMENTOS list.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "documentos"
    })
    public static class VALIDAR {

        @XmlElement(name = "DOCUMENTOS", required = true)
        protected VALIDAR.DOCUMENTOS documentos;

        public VALIDAR.DOCUMENTOS getDOCUMENTOS() {
            return documentos;
        }

       
        public void setDOCUMENTOS(VALIDAR.DOCUMENTOS value) {
            this.documentos = value;
        }

        // Holder for the documents to check.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "documento"
        })
        public static class DOCUMENTOS {

            @XmlElement(name = "DOCUMENTO", required = true)
            protected List<VALIDAR.DOCUMENTOS.DOCUMENTO> documento;

            // Creates the list on first access and returns it live.
            public List<VALIDAR.DOCUMENTOS.DOCUMENTO> getDOCUMENTO() {
                if (documento == null) {
                    documento = new ArrayList<>();
                }
                return this.documento;
            }

            // Each document carries five primitive boolean flags plus tipo and path, all flagged
            // required.
            @XmlAccessorType(XmlAccessType.FIELD)
            @XmlType(name = "")
            public static class DOCUMENTO {

                /**
                 * A primitive boolean, so a missing attribute reads as false and cannot be told
                 * apart from an explicit false; the same holds for validaPAC, validaSello,
                 * validaSchema and listaNegra.
                 */
                @XmlAttribute(name = "validaSAT", required = true)
                protected boolean validaSAT;
                @XmlAttribute(name = "validaPAC", required = true)
                protected boolean validaPAC;
                @XmlAttribute(name = "validaSello", required = true)
                protected boolean validaSello;
                @XmlAttribute(name = "validaSchema", required = true)
                protected boolean validaSchema;
                @XmlAttribute(name = "tipo", required = true)
                protected String tipo;
                @XmlAttribute(name = "path", required = true)
                protected String path;
                /**
                 * Declared after path but, as an attribute, it is not affected by propOrder; it is
                 * always written on output.
                 */
                @XmlAttribute(name = "listaNegra", required = true)
                protected boolean listaNegra;

                public boolean isValidaSAT() {
                    return validaSAT;
                }

                public void setValidaSAT(boolean value) {
                    this.validaSAT = value;
                }

                /**
                 * Gets the value of the validaPAC property.
                 *
                 */
                public boolean isValidaPAC() {
                    return validaPAC;
                }

                /**
                 * Sets the value of the validaPAC property.
                 *
                 */
                public void setValidaPAC(boolean value) {
                    this.validaPAC = value;
                }

                /**
                 * Gets the value of the validaSello property.
                 *
                 */
                public boolean isValidaSello() {
                    return validaSello;
                }

                /**
                 * Sets the value of the validaSello property.
                 *
                 */
                public void setValidaSello(boolean value) {
                    this.validaSello = value;
                }

                /**
                 * Gets the value of the validaSchema property.
                 *
                 */
                public boolean isValidaSchema() {
                    return validaSchema;
                }

                /**
                 * Sets the value of the validaSchema property.
                 *
                 */
                public void setValidaSchema(boolean value) {
                    this.validaSchema = value;
                }

                /**
                 * Gets the value of the tipo property.
                 *
                 * @return possible object is {@link String }
                 *
                 */
                public String getTipo() {
                    return tipo;
                }

                /**
                 * Sets the value of the tipo property.
                 *
                 * @param value allowed object is {@link String }
                 *
                 */
                public void setTipo(String value) {
                    this.tipo = value;
                }

                /**
                 * Gets the value of the path property.
                 *
                 * @return possible object is {@link String }
                 *
                 */
                public String getPath() {
                    return path;
                }

                /**
                 * Sets the value of the path property.
                 *
                 * @param value allowed object is {@link String }
                 *
                 */
                public void setPath(String value) {
                    this.path = value;
                }

               
                public boolean isListaNegra() {
                    return listaNegra;
                }

                /**
                 * Sets the value of the listaNegra property.
                 *
                 */
                public void setListaNegra(boolean value) {
                    this.listaNegra = value;
                }
            }
        }
    }

}
