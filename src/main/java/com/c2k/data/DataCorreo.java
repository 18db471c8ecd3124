/*
 * Carries the data for one mail message: recipient strings for To, Cc and Bcc, subject, body, an
 * HTML flag, two confirmation flags, attachment entries, a number and a list of image entries.
 * Every accessor is a plain read or write with no checks, so values stay null, false or 0 until
 * they are set.
 */
package com.c2k.data;

import java.util.ArrayList;
import java.util.List;

public class DataCorreo {
	
	private String Para;
	private String Copia;
	private String CopiaOculta;
	
	private String Asunto;
	private String Mensaje;
	private boolean MensajeHTML;
	private boolean ConfirmacionRecepcion;
	private boolean ConfirmacionLectura;
	private List<String> adjuntados;
	
	private int numero;
	
	private List<DataCorreoImg> imagenes;

	public String getPara() {
		return Para;
	}

	public void setPara(String para) {
		Para = para;
	}

	public String getCopia() {
		return Copia;
	}

	public void setCopia(String copia) {
		Copia = copia;
	}

	public String getCopiaOculta() {
		return CopiaOculta;
	}

	public void setCopiaOculta(String copiaOculta) {
		CopiaOculta = copiaOculta;
	}

	public String getAsunto() {
		return Asunto;
	}

	public void setAsunto(String asunto) {
		Asunto = asunto;
	}

	public String getMensaje() {
		return Mensaje;
	}

	public void setMensaje(String mensaje) {
		Mensaje = mensaje;
	}

	public boolean isMensajeHTML() {
		return MensajeHTML;
	}

	public void setMensajeHTML(boolean mensajeHTML) {
		MensajeHTML = mensajeHTML;
	}

	public boolean isConfirmacionRecepcion() {
		return ConfirmacionRecepcion;
	}

	public void setConfirmacionRecepcion(boolean confirmacionRecepcion) {
		ConfirmacionRecepcion = confirmacionRecepcion;
	}

	public boolean isConfirmacionLectura() {
		return ConfirmacionLectura;
	}

	public void setConfirmacionLectura(boolean confirmacionLectura) {
		ConfirmacionLectura = confirmacionLectura;
	}

	public int getNumero() {
		return numero;
	}

	public void setNumero(int numero) {
		this.numero = numero;
	}

	/**
	 * Returns the live list. It creates an empty ArrayList on first use, or again after
	 * setAdjuntados(null), so callers can add attachments without a null check. Later calls return
	 * that same list.
	 */
	public List<String> getAdjuntados() {
		if(adjuntados==null){
			adjuntados = new ArrayList<String>();
		}
		return adjuntados;
	}

	public void setAdjuntados(List<String> adjuntados) {
		this.adjuntados = adjuntados;
	}

	/**
	 * Unlike getAdjuntados, this does no lazy creation, so it returns null until setImagenes is
	 * called.
	 */
	public List<DataCorreoImg> getImagenes() {
		return imagenes;
	}

	public void setImagenes(List<DataCorreoImg> imagenes) {
		this.imagenes = imagenes;
	}
}
