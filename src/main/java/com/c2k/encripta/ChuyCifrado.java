package com.c2k.encripta;

import com.c2k.exceptiones.ExceptionPocoEsperada;

import java.util.Base64;

/**
 * @category CIFRA O DECIFRA UN TEXTO EN BASE A UNA LLAVE
 *
 */
public class ChuyCifrado{
	private String Key="CLAVE_CIFRADO_PLACEHOLDER";

	//Encripta = true Desencripta =false
	public String EDC2K2(String TextB64, boolean bEncrypt) throws ExceptionPocoEsperada{
		// When encrypting, EDC2K2 takes plain text and returns Base64 of decimal codes joined by
		// '|'. When decrypting, it takes that Base64 form back. Any failure is rethrown as
		// ExceptionPocoEsperada 1049.
		try{
		int j=0, n=0, Temp=0;
		String rtn ="";

		String Text="";
		Integer KeyASCIIS[] = null, TextASCIIS[]=null;

			//Obtengo los ASCIIS valores de cada letra de la llave
				n= Key.length();
				KeyASCIIS = new Integer[n];
				for(int i = 0; i< n; i++)
					KeyASCIIS[i] = (int)Key.charAt(i);
			//Obtengo los ASCIIS valores de cada letra del Texto
			if(!bEncrypt){
				// Decrypt input is MIME Base64, turned into a String with the platform charset and
				// split on '|' into decimal codes, so "65|66" becomes "AB" before the key is
				// removed.
				Text=new String(Base64.getMimeDecoder().decode(TextB64));
				String[] letras = Text.split("\\|");
				Text="";
				int num=0;
				for(int i=0;i<letras.length;i++){
					num=new Integer(letras[i]);
					Text+=(char)num+"";
				}			
			}else
				Text=TextB64;
			int largo = Text.length();
				TextASCIIS = new Integer[largo];
				for(int i = 0; i< largo; i++){
					TextASCIIS[i] = (int)Text.charAt(i);
				}
				if(bEncrypt){
					// Se hace encriptando el Texto caracter por caracter, cada caracter se le aumeta el valor en ascii de la llave
					for(int i = 0; i< largo; i++)
					{
						//cicla el valor de la llave 1 2 3 1 2 3 1 2 3
						j = (j+1>=n)?1:j+1;
						// j runs 1..n-1 and then wraps to 1, so key positions 0..n-2 are used and
						// the last key character never is. Both directions must step j the same
						// way for a round trip.
						Temp = TextASCIIS[i].intValue() + KeyASCIIS[j-1].intValue();
						// Wrapping subtracts 255, not 256. For example, 97+200 = 297 is stored as
						// 42, and decrypting gives 42-200 = -158, +255 = 97.
						if(Temp>255) Temp -=255; // Si excede los 255 se le aumenta un -255
						// With empty text nothing is appended, so trimming the trailing '|' below
						// throws and the caller gets exception 1049.
						rtn+= Temp+"|";
					}
					//Quito el último carácter por que se agrego sin necesitarlo
					rtn = rtn.substring(0,rtn.length()-1);
					//Regresa el texto encriptado y pasado a B64
					return Base64.getMimeEncoder().encodeToString(rtn.getBytes());
				}else{ // Caso para des encriptar
					// Lo mismo pero pasa cada texto a su ascii y le resta la la llave ciclica
					
					for(int i = 0; i< largo; i++){
						j = (j+1>=n)?1:j+1;
						Temp = TextASCIIS[i].intValue() - KeyASCIIS[j-1].intValue();
						if(Temp<0) Temp +=255; // si es menor de cero le agrega un +255
						rtn+= (char)Temp;
						
					}
					//regresa el texto plano.
				return rtn;
				}
		}catch(Exception e){
				throw new ExceptionPocoEsperada(1049,"No se ha podido desencriptar la contraseña",e);
		}
	}

	//Encripta = true Desencripta =false
	public String EDC2K(String Text, boolean bEncrypt){
		// Same key arithmetic as EDC2K2, but the result is raw characters with no separators or
		// Base64. Any error prints the trace and returns null.
		try{
			int j=0, n=0, Temp=0;
			String rtn ="";
			Integer KeyASCIIS[]=null, TextASCIIS[]=null;
			//Se pasa a ascii la llave
			n= Key.length();
			KeyASCIIS = new Integer[ n]; 
			for(int i = 0; i< n; i++) KeyASCIIS[i] = (int)Key.charAt(i);
			//Se pasa a ascii el texto
			int largo = Text.length();
			TextASCIIS = new Integer[largo];
			for(int i = 0; i<largo; i++) TextASCIIS[i] = (int)Text.charAt(i);
		
			if(bEncrypt){// Encripta
				for(int i = 0; i< largo; i++){
				j = (j+1>=n)?1:j+1;
					Temp = TextASCIIS[i].intValue() + KeyASCIIS[j-1].intValue();
				if(Temp>255) Temp -=255;
				rtn+= (char)Temp;
			}
			return rtn;
		}else{// Des endcripta
			for(int i = 0; i< largo; i++){
			   j = (j+1>=n)?1:j+1;
				Temp = TextASCIIS[i].intValue() - KeyASCIIS[j-1].intValue();
				if(Temp<0) Temp +=255;
				rtn+= (char)Temp;
			}
			return rtn;
		}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	public static void main(String[] args) throws ExceptionPocoEsperada {
		ChuyCifrado algo = new ChuyCifrado();
		//El text es un base 64

		//Este es el texto encriptado 
		String resp="MjIyfDIxNHwxOTl8MTUzfDIzMHwyMDN8MjMzfDEwMXwxMDh8MTAwfDEwMnwxMDI=";		
		System.out.println("resp->"+resp.length());
		resp=algo.EDC2K2(resp, false);
	
		System.out.println("resp->"+resp);
		// The second call feeds the already decrypted text back in as if it were Base64.
		resp=algo.EDC2K2(resp, false);	
		System.out.println("resp->"+resp);
		String alrrevez=algo.EDC2K2("usuario", true);
		System.out.println("alrrevez->"+alrrevez);
		// EDC2K2 already returned Base64, so this output is encoded a second time.
		alrrevez=Base64.getMimeEncoder().encodeToString(alrrevez.getBytes());
		System.out.println("alrrevez->"+alrrevez);
	}
}
