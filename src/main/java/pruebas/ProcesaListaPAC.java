/*
 * Loads the PAC list from an XML file under C2kTareas_lib, then fills in each certificate's serial
 * number. Each serial is read from the decoded certificate bytes through SellarSencillo. It then
 * prints the list position of a Certificado built from one serial.
 */
package pruebas;

import com.c2k.exceptiones.ExceptionControlada;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.firmar.SellarSencillo;
import com.c2k.listaPAC.Certificado;
import com.c2k.listaPAC.PAC;
import com.c2k.serilizacion.SerializacionXmlTareas;

import java.io.File;
import java.io.IOException;
import java.util.List;

import java.util.Base64;

public class ProcesaListaPAC {
	
	public static void main(String[] args) {
		
		
		try {
			SerializacionXmlTareas algo = new SerializacionXmlTareas();
			PAC pa = algo.obtenerPAC("C2kTareas_lib" + File.separator +  "ListaPAC.xml");
			
			List<Certificado> lista = pa.getCertificado();
			
			for(Certificado certificado : lista) {
				
				try {
					// The MIME decoder skips line breaks and characters outside the Base64
					// alphabet. A failure on one certificate is caught here, so the loop goes on
					// to the next.
					SellarSencillo sellar = new SellarSencillo(Base64.getMimeDecoder().decode(certificado.getValue()));
					sellar.obtenerDatos();
					certificado.setNoCertificado(sellar.getSerialNumber());
				} catch (ExceptionControlada | IllegalArgumentException e) {
					e.printStackTrace();
				}
				
				
			}
			
			
			// indexOf compares with Certificado's equals and prints -1 when nothing matches.
			int a = lista.indexOf(new Certificado("00001000000403126814"));
			System.out.println("a->" + a);

			
		} catch (ExceptionPocoEsperada e) {
			e.printStackTrace();
		}
		
	
		
		
		
	}

}
