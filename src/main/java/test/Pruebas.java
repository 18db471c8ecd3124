/*
 * Manual driver for two remote services: main runs only husosHorariosTest, which prints the raw
 * reply of sncrHoraCP and then the RESPUESTA field parsed from it. prueba_1 calls pideYCargaCFDs
 * on a fixed AdminCom endpoint and prints the result.
 */
package test;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import control2000.husoshorarios.RespuestaWS;
import control2000.husoshorarios.SyncHCPProxy;

import java.rmi.RemoteException;

public class Pruebas {
	
	public void prueba_1() {
		try {
			wsdl.docsdig.AdminComProxy chale =
					new wsdl.docsdig.AdminComProxy();
			chale.setEndpoint("http://localhost:8080/AdminWeb/services/AdminCom");
			String saldo = chale.pideYCargaCFDs(null, null, false, null);
			System.out.println("saldo->" + saldo);
			
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}
	public static void husosHorariosTest(){
		try{
        	SyncHCPProxy proxy= new SyncHCPProxy();
        	String a=proxy.sncrHoraCP("54473", null, null, null, null, null, null, null);
        	System.out.println(a);
        	Gson gson=new GsonBuilder().create();
        	// Gson maps the reply's JSON keys onto RespuestaWS fields; text that is not valid JSON
        	// throws, and the catch below prints the trace.
        	RespuestaWS res=gson.fromJson(a,RespuestaWS.class);
        	System.out.println(res.getRESPUESTA());
        }
		catch(Exception e){
        	e.printStackTrace();
        }
	}
	
	public static void main(String[] args) {
		husosHorariosTest();

	}

}
