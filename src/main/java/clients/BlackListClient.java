/*
 * Calls the C2kListaNegra REST service over HTTP by posting JSON bodies through a JAX-RS client
 * and reading the JSON reply back into a response object. The constructor fixes the target host
 * and port, and each call builds its URL from them plus a fixed LNService path. verificarRFCs
 * sends the list it is given, while altaRFCCliente, consultaRFCCliente and inhabilitaUsuario all
 * send the AltaRFC held in objetoAltaRFC, so setObjetoAltaRFC must be called before them.
 * Processing failures are printed and rethrown to the caller.
 */
package clients;

import com.c2k.contextos.DiccionarioSingleton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;

import pojos.altarfc.ln.AltaRFC;
import pojos.altarfc.ln.ResponseAltaRFC;
import pojos.listanegra.ListaNegra69B;

public class BlackListClient {
    
    private String host;
    private int puerto;
    
    /**
     * Shared request body for the registroRFC, consultaRFC and inhabilitaUsuario calls; it is only
     * assigned through setObjetoAltaRFC.
     */
    private AltaRFC objetoAltaRFC;
    
    /**
     * Uses localhost:8080 directly, without looking up the connection dictionary.
     */
    public BlackListClient(){
        this.host = "localhost"; this.puerto = 8080;
    }
    public BlackListClient(String host, int puerto) {
        // Assigned first so that the given values stay in force when the lookup or the URL parsing
        // throws.
        this.host = host; this.puerto = puerto;
        try { // la CONEXION "C2kListaNegra" de DiccionarioConexiones.xml, si la hay, indica el servidor
            java.net.URL url = new java.net.URL(DiccionarioSingleton.getUnicaInstancia().getUrlConexion("C2kListaNegra", "http://" + host + ":" + puerto));
            this.host = url.getHost(); this.puerto = url.getPort() != -1 ? url.getPort() : url.getDefaultPort();
        } catch (Exception e) { e.printStackTrace(); }
    }
    
    public ListaNegra69B verificarRFCs(ListaNegra69B rfcs){
        
        ListaNegra69B res = new ListaNegra69B();
        
        try{
            String URL = new StringBuilder("http://").append( host ).append(":").append( puerto )
            .append("/C2kListaNegra/servicesrs/LNService/validate69B" ).toString();
            // A new Client is created on every call, and nothing here keeps or reuses it.
            Client cliente = ClientBuilder.newClient();
            WebTarget target = cliente.target(URL);                       
            // The list is serialized as application/json, and the reply body is read back into a
            // new ListaNegra69B.
            res = target.request().post( Entity.entity( (ListaNegra69B) rfcs , "application/json"), ListaNegra69B.class );
        }
        catch( ProcessingException e ){
           e.printStackTrace();
           // Rethrown after logging, so callers see the connection or mapping failure rather than
           // an empty result.
           throw e;
        }
        return res;        
    }
    
    public ResponseAltaRFC altaRFCCliente(){
        ResponseAltaRFC res = new ResponseAltaRFC();        
        try{
            String URL = new StringBuilder("http://").append( host ).append(":").append( puerto )
            .append("/C2kListaNegra/servicesrs/LNService/registroRFC" ).toString();
            Client cliente = ClientBuilder.newClient();
            WebTarget target = cliente.target(URL);
            // Posts the stored AltaRFC; consultaRFCCliente and inhabilitaUsuario use the same body
            // and reply type and differ only in the path.
            res = target.request().post( Entity.entity( (AltaRFC) objetoAltaRFC,"application/json"),ResponseAltaRFC.class );
        }
        catch( ProcessingException e ){
           e.printStackTrace();
           throw e;
        }
        return res;
    }
    
    public ResponseAltaRFC consultaRFCCliente(){
        ResponseAltaRFC res = new ResponseAltaRFC();
        try{
            String URL = new StringBuilder("http://").append( host ).append(":").append( puerto )
            .append("/C2kListaNegra/servicesrs/LNService/consultaRFC" ).toString();
            Client cliente = ClientBuilder.newClient();
            WebTarget target = cliente.target(URL);
            res = target.request().post( Entity.entity( (AltaRFC) objetoAltaRFC,"application/json"),ResponseAltaRFC.class );
        }
        catch( ProcessingException e ){
           e.printStackTrace();
           throw e;
        }
        return res;
    }
    
    public ResponseAltaRFC inhabilitaUsuario(){
        ResponseAltaRFC res = new ResponseAltaRFC();
        try{
            String URL = new StringBuilder("http://").append( host ).append(":").append( puerto )
            .append("/C2kListaNegra/servicesrs/LNService/inhabilitaUsuario" ).toString();
            Client cliente = ClientBuilder.newClient();
            WebTarget target = cliente.target(URL);
            res = target.request().post( Entity.entity( (AltaRFC) objetoAltaRFC,"application/json"),ResponseAltaRFC.class );
        }
        catch( ProcessingException e ){
           e.printStackTrace();
           throw e;
        }
        return res;
    }
    
    
    /**
     * Serializes with a default Gson instance, which gives compact JSON and leaves out null
     * fields.
     */
    private static String genJSON( AltaRFC rfcs ){
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(rfcs);
        return json;
    }
    
    private static String genJSON( ListaNegra69B rfcs ){
        Gson gson = new GsonBuilder().create();
        String json = gson.toJson(rfcs);
        return json;
    }
    
    public AltaRFC getObjetoAltaRFC() {
        return objetoAltaRFC;
    }
 
    public void setObjetoAltaRFC(AltaRFC objetoAltaRFC) {
        this.objetoAltaRFC = objetoAltaRFC;
    }
    
}
