package com.c2k.exceptiones;

/**
 * Excepcion controlada: un error previsto de la tarea, con una clave y una
 * descripcion que se devuelven en la RESPUESTA.
 *
 */
public class ExceptionControlada extends Exception {

	/** Serial UID */
	private static final long serialVersionUID = 1L;

	/** Clave del error */
	private int clvError = 0;

	/** Descripcion del error */
	private String infoError = "";

	/**
	 * Constructor que define un error con clave y descripcion
	 *
	 * @param clvError  clave del error
	 * @param infoError descripcion del error
	 */
	public ExceptionControlada(int clvError, String infoError) {
		// The description is also the Throwable message. setInfoError later changes only
		// getInfoError, not getMessage.
		super(infoError);
		this.clvError = clvError;
		this.infoError = infoError;
	}

	// ============ Getter y Setter de propiedades ==============

	public int getClvError() {
		return clvError;
	}

	/**
	 * Changing the key after construction has no effect on the message.
	 */
	public void setClvError(int clvError) {
		this.clvError = clvError;
	}

	public String getInfoError() {
		return infoError;
	}

	public void setInfoError(String infoError) {
		this.infoError = infoError;
	}
}
