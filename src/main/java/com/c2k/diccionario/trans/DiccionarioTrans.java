/*
 * JAXB model of a transformation dictionary with three optional sections: complements, concept
 * complements and addenda. Each section wraps a list of entries keyed by name and version, and
 * each entry carries a template path, a namespace and a schema location. Lookups rely on equality:
 * an entry built with the two-argument constructor matches a parsed entry of the same subclass
 * with the same name and version, so List.indexOf on that section's list returns its position, or
 * -1 when none matches. Addenda entries add integer flags for namespace removal, position and xsi
 * removal.
 */
package com.c2k.diccionario.trans;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;
import javax.xml.bind.annotation.XmlType;

/**
 * Diccionario de transformaciones (C2kTareas_lib/DiccionarioTrans.xml): por complemento, complemento de
 * concepto y addenda (Nombre y Version) la plantilla XSLT que lo genera, su namespace (xmlns:p="uri")
 * y su schemaLocation. Las entradas se buscan con indexOf(new Complemento(nombre, version)).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "complementos", "complementosConcepto", "addendas" })
@XmlRootElement(name = "DiccionarioTrans")
public class DiccionarioTrans {

	// Section getters return null when the element is absent from the XML, unlike the list getters
	// inside each section.
	@XmlElement(name = "Complementos")
	protected Complementos complementos;
	@XmlElement(name = "ComplementosConcepto")
	protected ComplementosConcepto complementosConcepto;
	@XmlElement(name = "Addendas")
	protected Addendas addendas;

	public Complementos getComplementos() {
		return complementos;
	}

	public ComplementosConcepto getComplementosConcepto() {
		return complementosConcepto;
	}

	public Addendas getAddendas() {
		return addendas;
	}

	/** Datos comunes de una entrada del diccionario; dos entradas son iguales si coinciden nombre y version. */
	@XmlTransient
	@XmlAccessorType(XmlAccessType.FIELD)
	public static abstract class Entrada {

		/**
		 * Name and version form the entry's identity in equals and hashCode; the other attributes
		 * play no part in matching.
		 */
		@XmlAttribute(name = "Nombre", required = true)
		protected String nombre;
		@XmlAttribute(name = "Version", required = true)
		protected String version;
		@XmlAttribute(name = "Plantilla")
		protected String plantilla;
		@XmlAttribute(name = "Namespace")
		protected String namespace;
		@XmlAttribute(name = "SchemaLocation")
		protected String schemaLocation;

		public String getPlantilla() {
			return plantilla;
		}

		public String getNamespace() {
			return namespace;
		}

		public String getSchemaLocation() {
			return schemaLocation;
		}

		/**
		 * The exact-class check keeps a Complemento from matching an Addenda with the same name
		 * and version. Example: new Complemento("A", "1.0") equals a parsed Complemento with
		 * Nombre="A" and Version="1.0" even if its Plantilla differs, but not one with
		 * Version="1.1".
		 */
		@Override
		public boolean equals(Object o) {
			return o != null && o.getClass() == getClass() && Objects.equals(nombre, ((Entrada) o).nombre)
					&& Objects.equals(version, ((Entrada) o).version);
		}

		@Override
		public int hashCode() {
			// Built from the same two fields as equals, so entries stay consistent in hash-based
			// collections.
			return Objects.hash(nombre, version);
		}
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "complemento" })
	public static class Complementos {

		@XmlElement(name = "Complemento")
		protected List<Complementos.Complemento> complemento;

		// Created on first call when the Complemento element is absent, so callers never get null
		// and items they add stay in this instance.
		public List<Complementos.Complemento> getComplemento() {
			if (complemento == null) {
				complemento = new ArrayList<Complementos.Complemento>();
			}
			return this.complemento;
		}

		@XmlType(name = "")
		public static class Complemento extends Entrada {

			public Complemento() {
			}

			public Complemento(String nombre, String version) {
				this.nombre = nombre;
				this.version = version;
			}
		}
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "complementoConcepto" })
	public static class ComplementosConcepto {

		@XmlElement(name = "ComplementoConcepto")
		protected List<ComplementosConcepto.ComplementoConcepto> complementoConcepto;

		public List<ComplementosConcepto.ComplementoConcepto> getComplementoConcepto() {
			if (complementoConcepto == null) {
				complementoConcepto = new ArrayList<ComplementosConcepto.ComplementoConcepto>();
			}
			return this.complementoConcepto;
		}

		@XmlType(name = "")
		public static class ComplementoConcepto extends Entrada {

			public ComplementoConcepto() {
			}

			public ComplementoConcepto(String nombre, String version) {
				this.nombre = nombre;
				this.version = version;
			}
		}
	}

	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "addenda" })
	public static class Addendas {

		@XmlElement(name = "Addenda")
		protected List<Addendas.Addenda> addenda;

		public List<Addendas.Addenda> getAddenda() {
			if (addenda == null) {
				addenda = new ArrayList<Addendas.Addenda>();
			}
			return this.addenda;
		}

		/** Addenda: EliminaNamespace 1 quita el namespace del resultado; Posicion dice donde se inserta (0 a 4). */
		@XmlType(name = "")
		public static class Addenda extends Entrada {

			/**
			 * A primitive int, so a missing EliminaNamespace attribute reads as 0. Posicion and
			 * EliminarXsi are Integer and stay null when absent, so callers must check them before
			 * unboxing.
			 */
			@XmlAttribute(name = "EliminaNamespace")
			protected int eliminaNamespace;
			@XmlAttribute(name = "Posicion")
			protected Integer posicion;
			@XmlAttribute(name = "EliminarXsi")
			protected Integer eliminarXsi;

			public Addenda() {
			}

			public Addenda(String nombre, String version) {
				this.nombre = nombre;
				this.version = version;
			}

			public int getEliminaNamespace() {
				return eliminaNamespace;
			}

			public Integer getPosicion() {
				return posicion;
			}

			public Integer getEliminarXsi() {
				return eliminarXsi;
			}
		}
	}

}
