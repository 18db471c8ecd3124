package com.c2k.exceptiones;

/**
 * Excepcion utilizada para enviar alertas con una clave y una descripcion de
 * error.
 *
 */
public class ExceptionAlerta extends Exception {

	/** Serial UID */
	private static final long serialVersionUID = 1L;

	/** {@link Throwable} con el error original */
	private Throwable trows;

	/** Clave del error */
	private int clvError = 0;

	/** Descripcion del error */
	private String infoError = "";

	/**
	 * Without an original error, trows stays null.
	 */
	public ExceptionAlerta(int numErrorDeAlterta, String descripcionError) {
		// No message or cause is passed, so getMessage() and getCause() return null; the data is
		// reachable only through the getters.
		super();
		this.clvError = numErrorDeAlterta;
		this.infoError = descripcionError;
	}

	/**
	 * Constructor que conserva el error original en un {@link Throwable}
	 *
	 * @param clveNumClvError  clave del error
	 * @param descripcionError para otorgar descripcion al error
	 * @param trows            error original
	 */
	public ExceptionAlerta(int clveNumClvError, String descripcionError, Throwable trows) {
		super();
		this.clvError = clveNumClvError;
		this.infoError = descripcionError;
		this.trows = trows;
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

	public void setInfoError(String infoError) {
		this.infoError = infoError;
	}

	/**
	 * Null when the two-argument constructor was used.
	 */
	public Throwable getTrows() {
		return trows;
	}

	public void setTrows(Throwable trows) {
		this.trows = trows;
	}
}
