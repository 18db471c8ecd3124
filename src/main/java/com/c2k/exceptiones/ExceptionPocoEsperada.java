package com.c2k.exceptiones;

/**
 * Excepcion para los errores poco esperados (archivos, transformaciones,
 * serializacion), con una clave, una descripcion y el error original.
 *
 */
public class ExceptionPocoEsperada extends Exception {

	/** Serial UID */
	private static final long serialVersionUID = 1L;

	/** {@link Throwable} con el error original */
	private Throwable trows;

	/** Clave del error */
	private int clvError = 0;

	/** Descripcion del error */
	private String infoError = "";

	/**
	 * Constructor sin {@link Throwable} original: el error original es esta misma
	 * excepcion, para que {@link #getTrows()} nunca sea nulo
	 *
	 * @param clvError  clave del error
	 * @param infoError descripcion del error
	 */
	public ExceptionPocoEsperada(int clvError, String infoError) {
		// Passing null makes the standard cause null, while trows still points to this exception.
		this(clvError, infoError, null);
	}

	/**
	 * Constructor que conserva el error original en un {@link Throwable}
	 *
	 * @param clvError  clave del error
	 * @param infoError descripcion del error
	 * @param trows     error original
	 */
	public ExceptionPocoEsperada(int clvError, String infoError, Throwable trows) {
		// The cause given here is the original error, so stack traces show it.
		super(infoError, trows);
		this.clvError = clvError;
		this.infoError = infoError;
		// Falls back to this exception so getTrows is non-null after construction, even though
		// getCause stays null. setTrows can still store null.
		this.trows = trows == null ? this : trows;
	}

	// ============ Getter y Setter de propiedades ==============

	public int getClvError() {
		return clvError;
	}

	public void setClvError(int clvError) {
		this.clvError = clvError;
	}

	public String getInfoError() {
		return infoError;
	}

	/**
	 * Only the stored description changes; getMessage keeps the constructor text.
	 */
	public void setInfoError(String infoError) {
		this.infoError = infoError;
	}

	public Throwable getTrows() {
		return trows;
	}

	public void setTrows(Throwable trows) {
		this.trows = trows;
	}
}
