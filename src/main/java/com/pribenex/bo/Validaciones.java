/*
 * Stateless helpers: a whole-string pattern test, two number parsers that print an error and
 * return zero on bad input, and version detection for an XML file.
 */
package com.pribenex.bo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validaciones {
	
	/**
	 * matches() needs the whole string to fit: three or four of A-Z, & or Ñ, then six digits, then
	 * three letters or digits. "ABC123456XY9" passes; the same value with a trailing space fails.
	 */
	public boolean RFCValido(String cadena) {
		
		String spattern = "([A-Z&\u00d1]{3,4})(\\d{6})([A-Z0-9]{3})";
		Pattern pattern = Pattern.compile(spattern);
		Matcher matcher = pattern.matcher(cadena);
		return matcher.matches();
		
	}
	
	/**
	 * Keeps only digits and the first dot, and stops at the first space, so "$1,234.5.6 MXN"
	 * becomes "1234.56". Empty or null input ends in the catch, and the method returns 0.
	 */
	public double validarDoble (String valor) {
		double d = 0;
		try {
			String tmp = "";
			boolean first = true;
			char[] arr = valor.toCharArray();
			for (int i=0; i < arr.length; i++) {
				if(arr[i] == ' ') break;
				if((arr[i] == '.') && first) {
					tmp += arr[i];
					first = false;
				} else if (Character.isDigit(arr[i])) { 
					tmp += arr[i];
				}
			}
			d = Double.parseDouble(tmp);	
		} catch (Exception e) {
			System.err.println("EL VALOR "+valor+" NO PUEDE SER CONVERTIDO A CANTIDAD.");
		}
		return d;
		
	}
	
	public float validarFlotante(String valor) {
		float f = 0f;
		try {
			f = Float.parseFloat(valor);
		} catch (Exception e) {
			System.err.println("EL VALOR "+valor+" NO PUEDE SER CONVERTIDO A CANTIDAD.");
		}
		return f;
		
	}
	
	/**
	 * Joins all lines without line breaks and returns "3.2" or "3.3" by attribute text. It returns
	 * "" when neither attribute is found or when reading fails.
	 */
	public String getVersionComprobante(File archivo) {
		BufferedReader br = null;
		try {
			br = new BufferedReader(new FileReader(archivo));
			String linea, XML = "";
			while ((linea = br.readLine()) != null) {
				XML += linea;
			}
			if (XML.contains("version=\"2.0\"")) {
				return "3.2";
			} else if (XML.contains("Version=\"3.3\"")) {
				return "3.3";
			} else {
				return "";
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (br != null) {
					br.close();
				}
			} catch (IOException io) {
				io.printStackTrace();
			}
		}
		return "";
	}

}
