/*
 * JAXB binding for a payroll complement root named Nomina. The root carries required attributes
 * for version, employee number, CURP, regime type, three pay dates, paid days and pay frequency,
 * followed by up to four optional child sections in the fixed order perceptions, deductions,
 * disabilities and overtime. Each section wraps a list of item elements whose data are all
 * attributes. Money amounts and day counts use BigDecimal so decimal text keeps its scale, while
 * type codes and hour counts are ints. No class here declares methods; JAXB reads and writes the
 * protected fields directly through field access.
 */
package com.c2k.nomina11;

import java.math.BigDecimal;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Complemento de Nomina version 1.1 (http://www.sat.gob.mx/nomina): atributos obligatorios y sus nodos.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "percepciones",
    "deducciones",
    "incapacidades",
    "horasExtras"
})
@XmlRootElement(name = "Nomina")
public class Nomina {

    // The four section elements are optional and stay null when absent from the XML.
    @XmlElement(name = "Percepciones")
    protected Nomina.Percepciones percepciones;
    @XmlElement(name = "Deducciones")
    protected Nomina.Deducciones deducciones;
    @XmlElement(name = "Incapacidades")
    protected Nomina.Incapacidades incapacidades;
    @XmlElement(name = "HorasExtras")
    protected Nomina.HorasExtras horasExtras;
    @XmlAttribute(name = "Version", required = true)
    protected String version;
    @XmlAttribute(name = "NumEmpleado", required = true)
    protected String numEmpleado;
    @XmlAttribute(name = "CURP", required = true)
    protected String curp;
    // A primitive int, so the attribute is always written on marshalling, and it reads as 0 if the
    // attribute is missing.
    @XmlAttribute(name = "TipoRegimen", required = true)
    protected int tipoRegimen;
    // Mapped to xs:date, so only the date part is read and written.
    @XmlAttribute(name = "FechaPago", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar fechaPago;
    @XmlAttribute(name = "FechaInicialPago", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar fechaInicialPago;
    @XmlAttribute(name = "FechaFinalPago", required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar fechaFinalPago;
    // BigDecimal, so fractional day counts such as 15.5 keep their exact decimal text.
    @XmlAttribute(name = "NumDiasPagados", required = true)
    protected BigDecimal numDiasPagados;
    @XmlAttribute(name = "PeriodicidadPago", required = true)
    protected String periodicidadPago;

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "percepcion"
    })
    public static class Percepciones {

        // Marked required for the schema, but the list stays null when unmarshalled XML has no
        // Percepcion items.
        @XmlElement(name = "Percepcion", required = true)
        protected List<Nomina.Percepciones.Percepcion> percepcion;
        // Totals are stored as given; nothing in this class sums the Percepcion amounts to check
        // them.
        @XmlAttribute(name = "TotalGravado", required = true)
        protected BigDecimal totalGravado;
        @XmlAttribute(name = "TotalExento", required = true)
        protected BigDecimal totalExento;

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Percepcion {

            /**
             * Type code held as an int; a missing attribute reads as 0.
             */
            @XmlAttribute(name = "TipoPercepcion", required = true)
            protected int tipoPercepcion;
            @XmlAttribute(name = "Clave", required = true)
            protected String clave;
            @XmlAttribute(name = "Concepto", required = true)
            protected String concepto;
            @XmlAttribute(name = "ImporteGravado", required = true)
            protected BigDecimal importeGravado;
            @XmlAttribute(name = "ImporteExento", required = true)
            protected BigDecimal importeExento;

        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "deduccion"
    })
    public static class Deducciones {

        // Shares its layout with the perceptions section: an item list plus taxable and exempt
        // totals that are not cross-checked here.
        @XmlElement(name = "Deduccion", required = true)
        protected List<Nomina.Deducciones.Deduccion> deduccion;
        @XmlAttribute(name = "TotalGravado", required = true)
        protected BigDecimal totalGravado;
        @XmlAttribute(name = "TotalExento", required = true)
        protected BigDecimal totalExento;

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Deduccion {

            @XmlAttribute(name = "TipoDeduccion", required = true)
            protected int tipoDeduccion;
            @XmlAttribute(name = "Clave", required = true)
            protected String clave;
            @XmlAttribute(name = "Concepto", required = true)
            protected String concepto;
            @XmlAttribute(name = "ImporteGravado", required = true)
            protected BigDecimal importeGravado;
            @XmlAttribute(name = "ImporteExento", required = true)
            protected BigDecimal importeExento;

        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "incapacidad"
    })
    public static class Incapacidades {

        @XmlElement(name = "Incapacidad", required = true)
        protected List<Nomina.Incapacidades.Incapacidad> incapacidad;

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class Incapacidad {

            /**
             * Disability days are BigDecimal and so allow fractions, unlike the int Dias of an
             * overtime item.
             */
            @XmlAttribute(name = "DiasIncapacidad", required = true)
            protected BigDecimal diasIncapacidad;
            @XmlAttribute(name = "TipoIncapacidad", required = true)
            protected int tipoIncapacidad;
            /**
             * The Descuento amount is kept as BigDecimal to preserve the decimal scale of the
             * source text.
             */
            @XmlAttribute(name = "Descuento", required = true)
            protected BigDecimal descuento;

        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "horasExtra"
    })
    public static class HorasExtras {

        @XmlElement(name = "HorasExtra", required = true)
        protected List<Nomina.HorasExtras.HorasExtra> horasExtra;

        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "")
        public static class HorasExtra {

            /**
             * Whole days as an int; a missing attribute reads as 0.
             */
            @XmlAttribute(name = "Dias", required = true)
            protected int dias;
            @XmlAttribute(name = "TipoHoras", required = true)
            protected String tipoHoras;
            /**
             * This attribute shares the name HorasExtra with its item element but is the int count
             * of hours on that item.
             */
            @XmlAttribute(name = "HorasExtra", required = true)
            protected int horasExtra;
            /**
             * The amount paid for this overtime item, kept as BigDecimal.
             */
            @XmlAttribute(name = "ImportePagado", required = true)
            protected BigDecimal importePagado;

        }

    }

}
