/*
 * Sends accounting requests to REST endpoints under /AdminWeb/servicesrs/DDService, each as a JSON
 * POST over plain HTTP built from the host and puerto fields. Each request method creates its own
 * JAX-RS client and, on success, returns the RESPUESTA decoded from the server. When the request
 * fails with a ProcessingException, the method fills an ERROR with number 404, a process name, a
 * message and a help text. It attaches that ERROR to the GENERAL part of its locally built
 * RESPUESTA instead of throwing.
 */
package clients;

import com.c2k.rs.ERROR;
import com.c2k.rs.RESPUESTA;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;

import pojos.CFLote;
import pojos.ComunicaDocs;

public class DDClient {
    
    private String host;
    private int puerto;
    
    public DDClient(){
        this.host = "localhost";
        this.puerto = 8080;
    }
    
    public DDClient(String host, int puerto){
        this.host = host;

        this.puerto = puerto;
    }

    /**
     * Accepts the port as text; Integer.parseInt turns "8080" into 8080 and throws
     * NumberFormatException for text such as "80a".
     */
    public DDClient(String host, String puerto) {
        
        this.host = host;
        this.puerto = Integer.parseInt(puerto);
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;

    }

    public int getPuerto() {
        return puerto;
    }

    public void setPuerto(int puerto) {
        this.puerto = puerto;
    }
    
    public RESPUESTA recontabiliza( ComunicaDocs comunica ){
        // Returned only when the request fails; a successful call replaces it with the server's
        // response object.
        RESPUESTA respuesta = new  RESPUESTA();
        
        try{
            String URL = new StringBuilder("http://").append( host ).append(":").append( puerto )
            .append("/AdminWeb/servicesrs/DDService/recontabiliza" ).toString();
            Client cliente = ClientBuilder.newClient();
            WebTarget target = cliente.target(URL);

            respuesta = target.request().post( Entity.entity( comunica,"application/json"),RESPUESTA.class );
        }
        catch( ProcessingException e ){
            // Number 404 is used for every ProcessingException, whatever its underlying cause.
            ERROR err = new ERROR();
            err.setNumero( 404 );
            err.setProceso( "Recontabilización DD" );
            // An "Already connected" message, compared ignoring case, is replaced by a text saying
            // the server is down or unreachable; any other message is passed through as is.
            if( e.getMessage().equalsIgnoreCase("Already connected") )
               err.setValue( "El servidor de Documentos Digitales se encuentra apagado o no es posible accesar a el" );

            else                
               err.setValue( e.getMessage() );

            err.setAyuda( "Verifique que el servidor de Documentos Digitales se encuentre encendido y que Contafiscal esté bien integrado a Documentos Digitales" );
            respuesta.getGENERAL().setERROR( err );
        }
        return respuesta;
    }
    
    /**
     * Posts a CFLote to cf2lote with the same error mapping as recontabiliza, labelled as batch
     * accounting.
     */
    public RESPUESTA contabilizarLote( CFLote data ){
        RESPUESTA respuesta = new  RESPUESTA();
        
        try{
            String url = new StringBuilder("http://").append( host ).append(":").append( puerto )
            .append("/AdminWeb/servicesrs/DDService/cf2lote" ).toString();
            Client cliente = ClientBuilder.newClient();
            WebTarget target = cliente.target( url );
            
            respuesta = target.request().post( Entity.entity( data,"application/json"),RESPUESTA.class );
        }        
        catch( ProcessingException e ){
            ERROR err = new ERROR();
            err.setNumero( 404 );
            err.setProceso( "Contabilización por bloque" );
            
            if( e.getMessage().equalsIgnoreCase("Already connected") )
                err.setValue( "El servidor de Documentos Digitales se encuentra apagado o no es posible accesar a el" );
            else
                err.setValue( e.getMessage() );
                
            err.setAyuda( "Verifique que el servidor de Documentos Digitales se encuentre encendido y que Contafiscal esté bien integrado a Documentos Digitales" );
            respuesta.getGENERAL().setERROR( err );
            
            
        }
        return respuesta;
    }
    
    /**
     * Posts the ComunicaDocs to jseleccionacfd; failures are recorded under the JSON accounting
     * process name.
     */
    public RESPUESTA contabilizarHibrido( ComunicaDocs comunica ){
        RESPUESTA respuesta = new  RESPUESTA();
        
        try{
            String url = new StringBuilder("http://").append( host ).append(":").append( puerto )
            .append("/AdminWeb/servicesrs/DDService/jseleccionacfd" ).toString();
            Client cliente = ClientBuilder.newClient();
            WebTarget target = cliente.target( url );
            
            respuesta = target.request().post( Entity.entity( comunica, "application/json" ),RESPUESTA.class );
        }        
        catch( ProcessingException e ){
            ERROR err = new ERROR();
            err.setNumero( 404 );
            err.setProceso( "Contabilización JSON" );
            
            if( e.getMessage().equalsIgnoreCase("Already connected") )
                err.setValue( "El servidor de Documentos Digitales se encuentra apagado o no es posible accesar a el" );
            else
                err.setValue( e.getMessage() );
                
            err.setAyuda( "Verifique que el servidor de Documentos Digitales se encuentre encendido y que Contafiscal esté bien integrado a Documentos Digitales" );
            respuesta.getGENERAL().setERROR( err );
            
            
        }
        return respuesta;
    }
}
