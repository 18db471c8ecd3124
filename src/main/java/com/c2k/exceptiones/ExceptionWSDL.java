package com.c2k.exceptiones;

/**
 * <p>
 * Excepcion utilizada para los errores en las llamadas a servicios web.
 * <p>
 * 
 */
public class ExceptionWSDL extends Exception {

	/** Serial UID */
	private static final long serialVersionUID = 1L;

	/** {@link Throwable} con el error original */
	private Throwable trows;

	/** Clave del error */
	private int clvError = 0;

	/** Descripcion del error */
	private String infoError = "";

	/** Se instancia verdad por defecto asumiendo que todo error debe ser Congelado */
	private boolean congelar = true;
	
	/** Timbre asociado al error */
	private String timbre = "";

	/**
	 * Constructor que define un error con clave y descripcion
	 *
	 * @param clveNumError     clave del error
	 * @param descripcionError para otorgar descripcion al error
	 */
	public ExceptionWSDL(int clveNumError, String descripcionError) {
		// This constructor does not check the key, so congelar stays true even for 2001, 2002 or
		// 2006.
		super();
		this.clvError = clveNumError;
		this.infoError = descripcionError;
	}

	/**
	 * Constructor que define un error con clave, descripcion y el
	 * {@link Throwable} original en el elemento trows
	 *
	 * @param clveNumError     clave del error
	 * @param descripcionError para otorgar descripcion al error
	 * @param trows            error original
	 */
	public ExceptionWSDL(int clveNumError, String descripcionError, Throwable trows) {
		super();
		// Only these three keys clear congelar; every other key keeps the default of true.
		if (clveNumError == 2001 || clveNumError == 2002|| clveNumError == 2006) {
			this.congelar = false; // Estas claves no se congelan
		}
		this.clvError = clveNumError;
		this.infoError = descripcionError;
		this.trows = trows;
	}
	
	/**
	 * Constructor que define un error con descripcion, el {@link Throwable}
	 * original y el timbre asociado
	 * 
	 * {@link #timbre}
	 */
	public ExceptionWSDL(String descripcionError, Throwable trows, String timbre) {
		// clvError keeps 0 and congelar keeps true; only the timbre is set here.
		super();
		this.infoError = descripcionError;
		this.trows = trows;
		this.timbre = timbre;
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

	public Throwable getTrows() {
		return trows;
	}

	public void setTrows(Throwable trows) {
		this.trows = trows;
	}

	public boolean isCongelar() {
		return congelar;
	}

	/**
	 * This can override the value that the constructors chose from the key.
	 */
	public void setCongelar(boolean congelar) {
		this.congelar = congelar;
	}
	
	public String getTimbre() {
		return timbre;
	}

	public void setTimbre(String timbre) {
		this.timbre = timbre;
	}
}
