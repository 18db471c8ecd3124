package com.c2k.utils.exceptions;

public class FilesException extends Exception
{

	private String mensaje;
	private String locale_mensaje;
	private String stacktrace;
	private Throwable causa;

	/**
	 * @param e
	 *            the exception whose data is copied
	 */
	public FilesException(Exception e)
	{
		// super is not called here, so getMessage and getCause return null. Read getMensaje and
		// getCausa instead. causa is e's cause, not e itself.
		this.mensaje = e.getMessage();
		this.locale_mensaje = e.getLocalizedMessage();
		this.stacktrace = e.toString();
		this.causa = e.getCause();
	}

	/**
	 * @param mensaje
	 *            the error message
	 */
	public FilesException(String mensaje)
	{
		// Unlike the copy constructor, this one passes the message to super, so getMessage also
		// returns it.
		super(mensaje);
		this.mensaje = mensaje;
		this.locale_mensaje = mensaje;
		this.stacktrace = mensaje;
		this.causa = null;
	}

	/**
	 * @return the mensaje
	 */
	public String getMensaje()
	{
		return mensaje;
	}

	/**
	 * @param mensaje
	 *            the mensaje to set
	 */
	public void setMensaje(String mensaje)
	{
		this.mensaje = mensaje;
	}

	/**
	 * @return the locale_mensaje
	 */
	public String getLocaleMensaje()
	{
		return locale_mensaje;
	}

	/**
	 * @param locale_mensaje
	 *            the locale_mensaje to set
	 */
	public void setLocaleMensaje(String locale_mensaje)
	{
		this.locale_mensaje = locale_mensaje;
	}

	/**
	 * @return the stacktrace
	 */
	public String getStacktrace()
	{
		return stacktrace;
	}

	/**
	 * @param stacktrace
	 *            the stacktrace to set
	 */
	public void setStacktrace(String stacktrace)
	{
		this.stacktrace = stacktrace;
	}

	/**
	 * @return the causa
	 */
	public Throwable getCausa()
	{
		return causa;
	}

	/**
	 * @param causa
	 *            the causa to set
	 */
	public void setCausa(Throwable causa)
	{
		this.causa = causa;
	}

}
