package com.c2k.encripta;

import java.util.Calendar;

/**
 * @category [EMISION] - [CIFRADO]
 */
public class C2Kcifrado {
	
	/**
	 * @category OBTIENE EL PASSWORD DEL DIA
	 */
	public String decriptaCifradoC2k(String psCifrado) throws Exception{
		int iCero=0;
		int iUno=1;
		boolean bFin=false;
		String sDescifrado="";
		/*Se lee la fecha del sistema*/
		Calendar cal = Calendar.getInstance();
		/*Se convierte a un String el dia*/
		String sDia = cal.get(Calendar.DATE)+"";
		/*En esta variable se guarda la posicion del primer Caracter*/
		int iDia=0;
		char []aCifrado=null;

		try {
			// An empty cipher returns an empty result before the date is used.
			if("".equals(psCifrado))
				return "";
			// Posicion inicial a partir de los digitos del dia, menos uno
			if(sDia.length()==2)
				iDia = Integer.parseInt(sDia.charAt(iCero)+"") + Integer.parseInt(sDia.charAt(iUno)+"") - 1;
			else
				iDia = new Integer(sDia.charAt(iCero)).intValue()-1;
			// Saco un arreglo de todo el cifrado
			aCifrado = psCifrado.toCharArray();
			
			// Each picked character followed by a digit jumps that many places ahead. On day 11
			// the start is 1+1-1 = 1, so "xA2yB" picks 'A', jumps to 'y', stops, and reverses to
			// "yA".
			while(!bFin){	
				if(aCifrado.length<=iDia){
					// Running past the end is reported with this message, which the catch below
					// rethrows unchanged; any other failure becomes the generic one.
					throw new Exception("El password no se generó este día");
				}
				sDescifrado+=aCifrado[iDia];	
				// Un digito despues del caracter indica el salto al siguiente
				if((iDia+1)<aCifrado.length && Character.isDigit(aCifrado[iDia+1])){
					iDia += new Integer(aCifrado[iDia+1]+"").intValue();
				}else
					bFin=true;
			}
			/*voltear */
			int iL = sDescifrado.length()-1;
			String sTemp = "";
			while(iL >= 0){
				sTemp+=sDescifrado.charAt(iL--);
			}
			return sTemp;
		} catch (Exception exc) {
			if(exc.getMessage().contains("El password"))
				throw exc;
			throw new Exception("No puede obtener el password");
		}
	}
}
