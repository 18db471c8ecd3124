package com.c2k.extras;

import java.util.ArrayList;
import java.util.List;

	/**
	 * Clase con Metodos para Realizar operaciones utiles en modo generalizado
	 *
	 * @param <T> T son donde se meteran los elementos en ambos List que se quieren
	 * 			unir, pero estos deben ser de elementos del mismo objectType		
	 */
	public class ExtraUtils<T> {
		
		/**
		 * Agrega a lista1 los elementos de lista2 que no estan en lista1; lista2
		 * queda sin los elementos repetidos.
		 */
		public List<T> mergeLists(List<T> lista1, List<T> lista2){
	        // Both lists are modified and must be mutable; lista1 [a,b] and lista2 [b,c] leave
	        // lista2 as [c] and return lista1 as [a,b,c].
	        List<T> eliminar = new ArrayList<T>();
	        eliminar.addAll(lista1);
	        eliminar.retainAll(lista2);
	        lista2.removeAll(eliminar);
	        lista1.addAll(lista2);
	        return lista1;
	    }
		
	}
