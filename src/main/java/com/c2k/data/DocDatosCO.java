package com.c2k.data;

/**
 * Per-document-type settings for sealing and building the original string. There are no setters,
 * so values are fixed by the constructor.
 */
public class DocDatosCO {
	
	private String nombre;
	private String typeDigest; // type digest usado para la transformación y digestvalue, {MD5|SHA-1|SHA-256}
	private String nodoPadre; // nodo padre que contenga los datos (comprobante, retenciones)
	private String sello; // nombre para atributo donde irán los datos al firmar
	private String cert; // nombre para atributo donde irán los datos del certificado
	private String noCert; // nombre para atributo donde irán el numero del certificado
	private String cO_nombre; // nombre en el BD del xsl de la cadena original
	private String cO_url; // url o ruta del xsl de la cadena original
	private String cO_carpeta; // carpeta del xsl de la cadena original
	private String transformacion; // se definen secciones que no se considerarán para el calculo de la cadena original
	private String RFCEmisor;
	private String RFCRecep;
	private String totales;
	
	
	/**
	 * Leaves every field but nombre null. Because equals and hashCode use only nombre, such an
	 * instance can serve as a lookup key.
	 */
	public DocDatosCO(String nombre) {
		super();
		this.nombre = nombre;
	}
	public DocDatosCO(String nombre, String typeDigest, String nodoPadre, String sello, String cert, String noCert,
			String cO_nombre, String cO_url,String cO_carpeta, String transformacion, String RFCEmisor, String RFCRecep, String totales) {
		super();
		this.nombre = nombre;
		this.typeDigest = typeDigest;
		this.nodoPadre = nodoPadre;
		this.sello = sello;
		this.cert = cert;
		this.noCert = noCert;
		this.cO_nombre = cO_nombre;
		this.cO_url = cO_url;
		this.cO_carpeta = cO_carpeta;
		this.transformacion = transformacion;
		this.RFCEmisor = RFCEmisor;
		this.RFCRecep = RFCRecep;
		this.totales = totales;
	}
	public String getNombre() {
		return nombre;
	}
	public String getTypeDigest() {
		return typeDigest;
	}
	public String getNodoPadre() {
		return nodoPadre;
	}
	public String getSello() {
		return sello;
	}
	public String getCert() {
		return cert;
	}
	public String getNoCert() {
		return noCert;
	}
	public String getcO_nombre() {
		return cO_nombre;
	}
	public String getcO_url() {
		return cO_url;
	}
	public String getcO_carpeta() {
		return cO_carpeta;
	}
	public String getTransformacion() {
		return transformacion;
	}
	public String getRFCEmisor() {
		return RFCEmisor;
	}
	public String getRFCRecep() {
		return RFCRecep;
	}
	public String getTotales() {
		return totales;
	}
	
	/**
	 * Hash uses nombre only, matching equals; if equals gains fields, add them here too. A null
	 * nombre gives 31 * 1 + 0 = 31.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((nombre == null) ? 0 : nombre.hashCode());
		return result;
	}
	/**
	 * Equal when nombre matches or both are null. Because of the getClass check, a subclass
	 * instance never equals a DocDatosCO.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DocDatosCO other = (DocDatosCO) obj;
		if (nombre == null) {
			if (other.nombre != null)
				return false;
		} else if (!nombre.equals(other.nombre))
			return false;
		return true;
	}
	
	
}
