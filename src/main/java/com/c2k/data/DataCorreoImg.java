package com.c2k.data;

import java.io.File;

/**
 * Imagen incrustada en un correo HTML: id con el que se referencia (cid) y archivo.
 */
public class DataCorreoImg {
	
	private String id;
	private File imagen;
	
	/**
	 * Both values are fixed here because there are no setters; the id is not checked against the
	 * HTML that references it.
	 */
	public DataCorreoImg(String id, File imagen) {
		this.id = id;
		this.imagen = imagen;
	}
	public String getId() {
		return id;
	}
	public File getImagen() {
		return imagen;
	}

}
