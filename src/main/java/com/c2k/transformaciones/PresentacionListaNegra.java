/*
 * Builds a presentation of a ListaNegra69B. init copies each RequestLN69B into a
 * DpresentacionListaNegra, adding a latest state taken from its details, and JAXB marshals the
 * resulting list as the root element. The list is null until init or setListaNegra runs.
 */
package com.c2k.transformaciones;

import java.util.LinkedList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

import pojos.listanegra.ListaNegra69B;
import pojos.listanegra.RequestLN69B;
import pojos.listanegra.Request_dLN69B;

@XmlRootElement
public class PresentacionListaNegra
{

	private List<DpresentacionListaNegra> listaNegra;

	public void init(ListaNegra69B lb)
	{
		// Each call replaces the list, so a second init discards earlier entries rather than
		// appending to them.
		listaNegra = new LinkedList<DpresentacionListaNegra>();
		for (RequestLN69B r : lb.getListaNegra())
		{
			DpresentacionListaNegra d = new DpresentacionListaNegra();
			d.setActivo(r.isActivo());
			d.setDetalles(r.getDetalles());
			d.setHash(r.getHash());
			d.setNomb_Contribuyente(r.getNomb_Contribuyente());
			d.setRfc(r.getRfc());
			// the latest state is taken from the first detail entry
			String ultimoestado = (r.getDetalles() != null && !r.getDetalles().isEmpty())
					? ((Request_dLN69B) r.getDetalles().get(0)).getSitu_Contribuyente() : "";
			// A record whose details are null or empty gets an empty string here, not null.
			d.setUltimoEstado(ultimoestado);
			listaNegra.add(d);
		}
	}

	/**
	 * @return the listaNegra
	 */
	public List<DpresentacionListaNegra> getListaNegra()
	{
		return listaNegra;
	}

	/**
	 * @param listaNegra
	 *            the listaNegra to set
	 */
	public void setListaNegra(List<DpresentacionListaNegra> listaNegra)
	{
		this.listaNegra = listaNegra;
	}

}
