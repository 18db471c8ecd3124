/*
 * Calls a statistics and control REST service under /InfoSystems2000/servicesrs/InfoService over
 * http or https, chosen by the ssl flag. Each request method builds its URL from scheme, host and
 * the text port, creates a new JAX-RS client and sends one request. The POST calls decode a
 * Respuesta, turn any case of "ok" into "OK", and put the text in the DATA part of a RESPUESTA.
 * Connection failures in those calls become an ERROR in its GENERAL part. Host, port and scheme
 * can be changed through the setters between calls, and the next call uses the new values.
 */
package clients;

import com.c2k.rs.ERROR;
import com.c2k.rs.RESPUESTA;

import javax.ws.rs.ProcessingException;
import javax.ws.rs.client.Client;
import javax.ws.rs.client.ClientBuilder;
import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;

import pojos.PControl;
import pojos.PEmpresa;
import pojos.PInfo;
import pojos.PValidate;
import pojos.Respuesta;

/**
 * Este cliente consume los servicios de InfoSystems2000 del lado un código cliente.
 * 
 */
public class IEClient {
    
    private String host;
    /**
     * Kept as text and appended to the URL without parsing, so whatever value is set goes straight
     * into the address.
     */
    private String puerto;
    /**
     * True selects "https" and false "http" as the URL scheme in every request method.
     */
    private boolean ssl;
    
    public IEClient(){
        this.host = "localhost";
        this.puerto = "8080";
        this.ssl = false;
    }
    
    public IEClient( String host, String puerto, boolean ssl ){
        this.host = host;
        this.puerto = puerto;
        this.ssl = ssl;
    }
    
    public String enviarInformacionGET(){
        // Stays at its initial value when the request fails, because the catch below takes every
        // Exception and only prints it.
        String respuesta = "";
        String http = ( ((ssl)?"https":"http") );
        
        try{
            String URL = new StringBuilder( http ).append( "://" ).append( host ).append(":").append( puerto )
            .append("/InfoSystems2000/servicesrs/InfoService/test" ).toString();
            Client cliente = ClientBuilder.newClient();
            WebTarget target = cliente.target(URL);
            respuesta = target.request().get( String.class );                        
            System.out.println( respuesta );
        }
        catch(Exception e ){
            e.printStackTrace();
        }
        return respuesta;
    }
    
    /**
     *  registraInfo registra informacion estadística asi como los datos básicos del equipo
     *  en donde fue instalado un programa cliente Java.
     * @param peticion, es un objeto PInfo necesario para registrar los datos del cliente
     * @return Objeto RESPUESTA indicando el resultado del proceso 
     */
    public RESPUESTA registraInfo( PInfo peticion ){
        String valor;
        RESPUESTA respuesta = new RESPUESTA();
        String http = ( ((ssl)?"https":"http") );
        
        try{
            String URL = new StringBuilder( http ).append( "://" ).append( host ).append(":").append( puerto )
            .append("/InfoSystems2000/servicesrs/InfoService/info" ).toString();
            Client cliente = ClientBuilder.newClient();
            WebTarget target = cliente.target(URL);
            
            Respuesta res = target.request().post( Entity.entity( (PInfo) peticion,"application/json"), Respuesta.class );
            // Any case of "ok" is upper-cased, so "ok" or "Ok" both become "OK"; other texts, such
            // as an error message, are stored unchanged.
            valor = ((res.getCadena().equalsIgnoreCase("ok"))?res.getCadena().toUpperCase():res.getCadena());
            respuesta.getDATA().setValue( valor );
            
        }
        catch( ProcessingException e ){
            ERROR err = new ERROR();
            err.setNumero( 404 );
            err.setProceso( "RegistraInfo" );
            // An "Already connected" failure gets a fixed unavailability text; other failures keep
            // the exception's message. Number 404 is set regardless of the cause.
            if( e.getMessage().equalsIgnoreCase("Already connected") )
               err.setValue( "No se encuentra disponible el servicio de registro de estadisticos." );
            else
               err.setValue( e.getMessage() );

            // This method sets no DATA value on this path, so the ERROR in GENERAL is what signals
            // the failure.
            respuesta.getGENERAL().setERROR( err );
        }
        return  respuesta;
    }
    
    /**
     *  registraUsoEmpresa registra el uso de una empresa en el sistema
     *  del lado cliente.
     * @param peticion, es un objeto PEmpresa necesario para registrar el uso de la empresa
     * @return Objeto RESPUESTA indicando el resultado del proceso 
     */
    public RESPUESTA registraUsoEmpresa( PEmpresa peticion ){
        String valor;
        RESPUESTA respuesta = new RESPUESTA();
        String http = ( ((ssl)?"https":"http") );
        
        try{
            String URL = new StringBuilder( http ).append( "://" ).append( host ).append(":").append( puerto )
            .append("/InfoSystems2000/servicesrs/InfoService/rempresa" ).toString();
            Client cliente = ClientBuilder.newClient();
            WebTarget target = cliente.target(URL);
            
            // Posts the PEmpresa to rempresa; the reply text is normalized the same way as in
            // registraInfo.
            Respuesta res = target.request().post( Entity.entity( (PEmpresa) peticion,"application/json"), Respuesta.class );
            valor = ((res.getCadena().equalsIgnoreCase("ok"))?res.getCadena().toUpperCase():res.getCadena());
            respuesta.getDATA().setValue( valor );
            
        }
        catch( ProcessingException e ){
            ERROR err = new ERROR();
            err.setNumero( 404 );
            err.setProceso( "RegistraUsoEmpresa" );
            if( e.getMessage().equalsIgnoreCase("Already connected") )
               err.setValue( "No se encuentra disponible el servicio de registro de estadisticos empresa." );
            else
               err.setValue( e.getMessage() );

            respuesta.getGENERAL().setERROR( err );
        }
        catch( Exception generic ){
            ERROR err = new ERROR();
            err.setNumero( -100 );
            err.setProceso( "RegistraUsoEmpresa" );
            err.setValue( generic.getMessage() );
            respuesta.getGENERAL().setERROR( err );
        }
        return  respuesta;
    }
    
    /**
     * Posts the PControl to the cntrl endpoint and returns the normalized reply text in DATA; only
     * a ProcessingException is turned into an ERROR.
     */
    public RESPUESTA getSerieControl( PControl control  ){
        String valor;
        RESPUESTA respuesta = new RESPUESTA();
        String http = ( ((ssl)?"https":"http") );
        
        try{
            String URL = new StringBuilder( http ).append( "://" ).append( host ).append(":").append( puerto )
            .append("/InfoSystems2000/servicesrs/InfoService/cntrl" ).toString();
            Client cliente = ClientBuilder.newClient();
            WebTarget target = cliente.target(URL);
            
            Respuesta res = target.request().post( Entity.entity( (PControl) control,"application/json"), Respuesta.class );
            valor = ((res.getCadena().equalsIgnoreCase("ok"))?res.getCadena().toUpperCase():res.getCadena());
            respuesta.getDATA().setValue( valor );
            
        }
        catch( ProcessingException e ){
            ERROR err = new ERROR();
            err.setNumero( 404 );
            err.setProceso( "getSerieControl" );
            if( e.getMessage().equalsIgnoreCase("Already connected") )
               err.setValue( "No se encuentra disponible el servicio de obtencion del Control de Serie." );
            else
               err.setValue( e.getMessage() );

            respuesta.getGENERAL().setERROR( err );
        }
        return  respuesta;
    }
    
    /**
     * Posts the PValidate to the validate endpoint; unlike the other POST calls, it also prints
     * the stack trace before building the ERROR.
     */
    public RESPUESTA validaDispositivo( PValidate validate ){
           String valor;
           RESPUESTA respuesta = new RESPUESTA();
           String http = ( ((ssl)?"https":"http") );
           try{
                String URL = new StringBuilder( http ).append( "://" ).append( host ).append(":").append( puerto )
                .append("/InfoSystems2000/servicesrs/InfoService/validate" ).toString();
                Client cliente = ClientBuilder.newClient();
                WebTarget target = cliente.target(URL);

                Respuesta res = target.request().post( Entity.entity( (PValidate) validate,"application/json"), Respuesta.class );
                valor = ((res.getCadena().equalsIgnoreCase("ok"))?res.getCadena().toUpperCase():res.getCadena());
                respuesta.getDATA().setValue( valor );

           }
           catch( ProcessingException e ){
               e.printStackTrace();
               ERROR err = new ERROR();
               err.setNumero( 404 );
               err.setProceso( "validaDispositivo" );
               if( e.getMessage().equalsIgnoreCase("Already connected") )
                  err.setValue( "No se encuentra disponible el servicio de validación del dispositivo." );
               else
                  err.setValue( e.getMessage() );

               respuesta.getGENERAL().setERROR( err );
           }
           return  respuesta;
       }
        
    
    public String getHost() {
        return host;
    }
    public void setHost(String host) {
        this.host = host;
    }
    
    public String getPuerto() {
        return puerto;
    }
    
    public void setPuerto(String puerto) {
        this.puerto = puerto;
    }
    
    public boolean isSsl() {
        return ssl;
    }
    
    /**
     * Affects only later calls, since each request method reads the flag when it builds its URL.
     */
    public void setSsl(boolean ssl) {
        this.ssl = ssl;
    } 
}
