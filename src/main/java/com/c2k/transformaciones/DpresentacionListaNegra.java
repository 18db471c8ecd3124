package com.c2k.transformaciones;

import java.util.ArrayList;
import java.util.List;

import pojos.listanegra.Request_dLN69B;

/**
 * Flattened view of one RequestLN69B. ultimoestado is filled by PresentacionListaNegra.init from
 * the first detail entry.
 */
public class DpresentacionListaNegra
{

	private String rfc;
	private String nomb_Contribuyente;
	private String ultimoestado;
	private String hash;
	private boolean isActivo;

	/**
	 * Starts as an empty list, but setDetalles stores whatever reference it gets, including null.
	 * init passes the source entry's own list, so that list is shared.
	 */
	private List<Request_dLN69B> detalles = new ArrayList<Request_dLN69B>();

	/**
	 * @return the rfc
	 */
	public String getRfc()
	{
		return rfc;
	}

	/**
	 * @param rfc
	 *            the rfc to set
	 */
	public void setRfc(String rfc)
	{
		this.rfc = rfc;
	}

	/**
	 * @return the nomb_Contribuyente
	 */
	public String getNomb_Contribuyente()
	{
		return nomb_Contribuyente;
	}

	/**
	 * @param nomb_Contribuyente
	 *            the nomb_Contribuyente to set
	 */
	public void setNomb_Contribuyente(String nomb_Contribuyente)
	{
		this.nomb_Contribuyente = nomb_Contribuyente;
	}

	/**
	 * @return the ultimoestado
	 */
	public String getUltimoEstado()
	{
		return ultimoestado;
	}

	/**
	 * @param ultimoestado
	 *            the ultimoestado to set
	 */
	public void setUltimoEstado(String ultimoestado)
	{
		this.ultimoestado = ultimoestado;
	}

	/**
	 * @return the hash
	 */
	public String getHash()
	{
		return hash;
	}

	/**
	 * @param hash
	 *            the hash to set
	 */
	public void setHash(String hash)
	{
		this.hash = hash;
	}

	/**
	 * @return the isActivo
	 */
	public boolean isActivo()
	{
		return isActivo;
	}

	/**
	 * @param isActivo
	 *            the isActivo to set
	 */
	public void setActivo(boolean isActivo)
	{
		this.isActivo = isActivo;
	}

	/**
	 * @return the detalles
	 */
	public List<Request_dLN69B> getDetalles()
	{
		return detalles;
	}

	/**
	 * @param detalles
	 *            the detalles to set
	 */
	public void setDetalles(List<Request_dLN69B> detalles)
	{
		this.detalles = detalles;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString()
	{
		// The label reads RequestLN69B, not this class name, so anything that searches log output
		// sees that prefix.
		return "RequestLN69B [rfc=" + this.rfc + ", nomb_Contribuyente=" + this.nomb_Contribuyente
				+ ", UltimoEstado=" + this.ultimoestado + ", hash=" + this.hash + ", isActivo=" + this.isActivo + ", detalles="
				+ this.detalles + "]";
	}

}
