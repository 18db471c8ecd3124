package com.c2k.interfaz.respuesta;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Each field is written as an attribute of the DATOS element. Field access means JAXB reads and
 * writes the fields directly and never calls the getters or setters below.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "DATOS")
public class DATOS {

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
    @XmlAttribute(name = "sello")
    protected String sello;
    @XmlAttribute(name = "serie")
    protected String serie;
    @XmlAttribute(name = "folio")
    protected String folio;

    /**
     * JAXB needs this no-argument constructor to create instances when unmarshalling. All fields
     * start as null.
     */
    public DATOS() {

    }

    /**
     * sello, serie and folio are set to "" rather than left null. JAXB omits null attributes, so
     * this output always carries them, as empty values.
     */
    public DATOS(
            String uuid,
            String nombreFinal,
            String fechaTimbrado,
            String cadenaCFDI,
            String cadenaPAC
    ) {
        this.uuid = uuid;
        this.nombreFinal = nombreFinal;
        this.fechaTimbrado = fechaTimbrado;
        this.cadenaCFDI = cadenaCFDI;
        this.cadenaPAC = cadenaPAC;
        this.sello = "";
        this.serie = "";
        this.folio = "";
    }

    public DATOS(
            String uuid,
            String nombreFinal,
            String fechaTimbrado,
            String cadenaCFDI,
            String cadenaPAC,
            String sello,
            String serie,
            String folio
    ) {
        this.uuid = uuid;
        this.nombreFinal = nombreFinal;
        this.fechaTimbrado = fechaTimbrado;
        this.cadenaCFDI = cadenaCFDI;
        this.cadenaPAC = cadenaPAC;
        this.sello = sello;
        this.serie = serie;
        this.folio = folio;
    }

    /**
     * The other six fields stay null, so their attributes are left out when this object is
     * marshalled.
     */
    public DATOS(
            String nombreFinal,
            String cadenaCFDI
    ) {
        this.nombreFinal = nombreFinal;
        this.cadenaCFDI = cadenaCFDI;
    }

    /**
     * A null serie or folio becomes "", so both attributes are always written. uuid,
     * fechaTimbrado, cadenaPAC and sello stay null and are omitted.
     */
    public DATOS(
            String nombreFinal,
            String cadenaCFDI,
            String serie,
            String folio
    ) {
        this.nombreFinal = nombreFinal;
        this.cadenaCFDI = cadenaCFDI;
        this.serie = serie == null ? "" : serie;
        this.folio = folio == null ? "" : folio;
    }

    /**
     * cadenaCFDI, cadenaPAC, sello, serie and folio stay null here, so those attributes are left
     * out of the XML.
     */
    public DATOS(
            String uuid,
            String nombreFinal,
            String fechaTimbrado
    ) {
        this.uuid = uuid;
        this.nombreFinal = nombreFinal;
        this.fechaTimbrado = fechaTimbrado;
    }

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

    public String getSello() {
        return sello;
    }

    public void setSello(String sello) {
        this.sello = sello;
    }

    /**
     * Calling this getter stores "" in the field when it was null. Because JAXB reads the field, a
     * later marshal then writes serie="" where the attribute would otherwise have been omitted.
     */
    public String getSerie() {
        if (serie == null) {
            serie = "";
        }
        return serie;
    }

    public void setSerie(String serie) {
        this.serie = serie;
    }

    /**
     * Same as getSerie. A call on a null folio stores "", so the attribute appears in the next
     * marshalled output.
     */
    public String getFolio() {
        if (folio == null) {
            folio = "";
        }
        return folio;
    }

    public void setFolio(String folio) {
        this.folio = folio;
    }
}
