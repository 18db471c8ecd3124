/*
 * Pairs the paths of an XML file and a PDF file with a uuid and a valida flag, through plain
 * accessors with no checks, so fields start null or false.
 */
package com.c2k.data;

public class DataDocumentoComDocs {
	
	private String path_xml;
	private String path_pdf;
	private boolean valida;
	private String uuid;
	
	public String getPath_xml() {
		return path_xml;
	}
	public void setPath_xml(String path_xml) {
		this.path_xml = path_xml;
	}
	public String getPath_pdf() {
		return path_pdf;
	}
	public void setPath_pdf(String path_pdf) {
		this.path_pdf = path_pdf;
	}
	public boolean isValida() {
		return valida;
	}
	public void setValida(boolean valida) {
		this.valida = valida;
	}
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}


}
