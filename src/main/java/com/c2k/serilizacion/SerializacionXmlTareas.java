/*
 * Converts between XML and JAXB-bound objects: it parses interface files, application
 * acknowledgement errors, transformation rules, the stamping, key, cancellation and publishing
 * responses, and two variants of the fiscal digital stamp, and it reads three configuration files
 * from a fixed directory. Each read method builds a new JAXBContext for its target class, stores
 * the unmarshaller in the shared field, and parses either the bytes of a file path or the UTF-8
 * bytes of a string. Each write method marshals with formatted output and then removes the
 * standalone attribute from the XML declaration. Each failure is rethrown as ExceptionPocoEsperada
 * with a numeric code and a message that ends with the method name and its input in brackets.
 */
package com.c2k.serilizacion;

import com.c2k.ackerror.AckErrorApplication;
import com.c2k.cancelacion.objeto.RespuestaCancelarCfdi;
import com.c2k.dic.conexiones.DICCIONARIO;
import com.c2k.diccionario.trans.DiccionarioTrans;
import com.c2k.error.C2K;
import com.c2k.exceptiones.ExceptionPocoEsperada;
import com.c2k.interfaz.INTERFAZ;
import com.c2k.interfaz.respuesta.RESPUESTA;
import com.c2k.interfaz.respuesta.RESPUESTAALTARFC;
import com.c2k.listaPAC.PAC;
import com.c2k.respuestaKey.RespuestaGetKey;
import com.c2k.respuestaPublicar.RespuestaPublicarCfdi;
import com.c2k.respuestaTimbre.RespuestaTimbrarCfdi;
import com.c2k.transformaciones.Transformaciones;
import com.c2k.utils.log.Bitacora;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

public class SerializacionXmlTareas {



    /**
     * Every read method overwrites this before using it, so no method depends on a value left by
     * an earlier call; only the most recent unmarshaller is kept.
     */
    private Unmarshaller unmarshaller = null;

    public INTERFAZ obtenerINTERFAZ(String archivo) throws ExceptionPocoEsperada {
        try
        {
            // A new JAXBContext is built on every call and nothing is cached, so each parse pays
            // the full cost of creating the context.
            unmarshaller = JAXBContext.newInstance(INTERFAZ.class)
                .createUnmarshaller();

            // The path is written both to the log and to standard output before any parsing, so it
            // appears even when the read then fails.
            Bitacora.escribeLog("ARCHIVO > " + archivo);
            System.out.println("ARCHIVO ->" + archivo);
            // The whole file is read into memory and parsed from raw bytes, so the parser takes
            // the encoding from the file's XML declaration rather than from a platform default.
            final INTERFAZ interfaz = (INTERFAZ) unmarshaller.unmarshal(
                    new ByteArrayInputStream(Files.readAllBytes(Paths.get(archivo)))
                    );

            return interfaz;
        }
        catch (Exception e)
        {
            // Exception is caught broadly, so a missing file, a read error or a root element of
            // another type (ClassCastException on the cast) all come back as code 1036.
            throw new ExceptionPocoEsperada(
                    1036,
                    e.getMessage()+" [SerializacionXML.obtenerINTERFAZ(archivo="+archivo+")]",
                    e
                    );
        }
    }

    /**
     * The string is turned into UTF-8 bytes before parsing; a null cadena throws
     * NullPointerException, which escapes uncaught because only JAXBException and IOException are
     * handled.
     */
    public AckErrorApplication obtenerAckErrorApplication(String cadena)
                                                                  throws ExceptionPocoEsperada {
        try
        {
            unmarshaller =
                    JAXBContext.newInstance(AckErrorApplication.class)
                               .createUnmarshaller();

            final AckErrorApplication interfaz =
                (AckErrorApplication) unmarshaller.unmarshal(
                        new ByteArrayInputStream(
                                cadena.getBytes("utf-8")));

            return interfaz;
        }
        catch (JAXBException | IOException e)
        {
            // The IOException branch covers the UnsupportedEncodingException that
            // getBytes("utf-8") declares; code 1015 is shared with obtenerTransformaciones.
            throw new ExceptionPocoEsperada(
                    1015,
                    e.getMessage()+" [SerializacionXML.obtenerAckErrorApplication(cadena="+cadena+")]",
                    e
                    );
        }
    }
    
    /**
     * Marshals the AckErrorApplication from the com.c2k.aperak package, which is a different class
     * from the com.c2k.ackerror one that obtenerAckErrorApplication parses.
     */
    public String obtenerStringAperak(com.c2k.aperak.AckErrorApplication aperak)
            throws ExceptionPocoEsperada {
         try {
             	Marshaller marshaller = JAXBContext.newInstance(com.c2k.aperak.AckErrorApplication.class)
				     	.createMarshaller();
				// This property name is the standard JAXB formatted-output key; with true the
				// output is indented and broken into lines.
				marshaller.setProperty("jaxb.formatted.output", true);

				final StringWriter sw = new StringWriter();
				marshaller.marshal(aperak, sw);
				
					// Both spellings are removed. For example, the header <?xml version="1.0"
					// encoding="UTF-8" standalone="yes"?> becomes <?xml version="1.0"
					// encoding="UTF-8" ?>, keeping the space that stood before the attribute.
					final String xmlString = sw.toString().replace("standalone=\"true\"", "")
							.replace("standalone=\"yes\"", "");
			
					return xmlString;
						
		
            
         }
         catch(JAXBException e) {
        	 // The message embeds aperak through its toString, and code 1037 is also used by both
        	 // SerializaRespuesta overloads.
        	 throw new ExceptionPocoEsperada(
                     1037,
                     e.getMessage()+" [SerializacionXML.obtenerSerializaAperak("+aperak+")]",
                     e); 
         }  
        
    }
     
    /**
     * Follows the same string-parsing steps as obtenerAckErrorApplication and reports failures
     * with the same code 1015.
     */
    public Transformaciones obtenerTransformaciones(String cadena)
                                                           throws ExceptionPocoEsperada {
        try
        {
            unmarshaller =
                    JAXBContext.newInstance(Transformaciones.class)
                               .createUnmarshaller();

            final Transformaciones interfaz =
                (Transformaciones) unmarshaller.unmarshal(
                        new ByteArrayInputStream(
                                cadena.getBytes("utf-8")));

            return interfaz;
        }
        catch (JAXBException | IOException e)
        {
            throw new ExceptionPocoEsperada(
                    1015,
                    e.getMessage()+" [SerializacionXML.obtenerTransformaciones(cadena="+cadena+")]",
                    e
                    );
        }
    }

    
    
    /**
     * Code 1029 is shared by this method and the four response parsers below, so only the
     * bracketed method name in the message separates them.
     */
    public RESPUESTA obtenerRESPUESTA(String cadena) throws ExceptionPocoEsperada {
        try
        {
            unmarshaller = JAXBContext.newInstance(RESPUESTA.class)
                .createUnmarshaller();

            final RESPUESTA respuesta = (RESPUESTA) unmarshaller.unmarshal(
                     new ByteArrayInputStream(cadena.getBytes("utf-8"))
                     );

            return respuesta;
        }
        catch (JAXBException | IOException e)
        {
            throw new ExceptionPocoEsperada(
                    1029,
                    e.getMessage()+" [SerializacionXML.obtenerRESPUESTA(cadena="+cadena+")]",
                    e
                    );
        }
    }
    
    /**
     * Parses a stamping response from UTF-8 bytes in the same way as obtenerRESPUESTA.
     */
    public RespuestaTimbrarCfdi obtenerRespTimb(String cadena) throws ExceptionPocoEsperada {
        try
        {
            unmarshaller = JAXBContext.newInstance(RespuestaTimbrarCfdi.class)
                .createUnmarshaller();

            final RespuestaTimbrarCfdi respuesta = (RespuestaTimbrarCfdi)
                    unmarshaller.unmarshal(new ByteArrayInputStream(
                            cadena.getBytes("utf-8"))
                            );

            return respuesta;
        }
        catch (JAXBException | IOException e)
        {
            throw new ExceptionPocoEsperada(
                    1029,
                    e.getMessage()+" [SerializacionXML.obtenerRespTimb(cadena="+cadena+")]",
                    e
                    );
        }
    }
    
    /**
     * Parses a key response; failures use code 1029 like the other response parsers.
     */
    public RespuestaGetKey obtenerRespKey(String cadena) throws ExceptionPocoEsperada {
        try
        {
            unmarshaller = JAXBContext.newInstance(RespuestaGetKey.class)
                .createUnmarshaller();

            final RespuestaGetKey respuesta = (RespuestaGetKey)
                    unmarshaller.unmarshal(new ByteArrayInputStream(
                            cadena.getBytes("utf-8"))
                            );

            return respuesta;
        }
        catch (JAXBException | IOException e)
        {
            throw new ExceptionPocoEsperada(
                    1029,
                    e.getMessage()+" [SerializacionXML.obtenerRespKey(cadena="+cadena+")]",
                    e
                    );
        }
    }
    
    /**
     * Parses a cancellation response; failures use code 1029.
     */
    public RespuestaCancelarCfdi obtenerRespCanc(String cadena) throws ExceptionPocoEsperada {
        try
        {
            unmarshaller = JAXBContext.newInstance(RespuestaCancelarCfdi.class)
                .createUnmarshaller();

            final RespuestaCancelarCfdi respuesta = (RespuestaCancelarCfdi)
                    unmarshaller.unmarshal(new ByteArrayInputStream(
                            cadena.getBytes("utf-8"))
                            );

            return respuesta;
        }
        catch (JAXBException | IOException e)
        {
            throw new ExceptionPocoEsperada(
                    1029,
                    e.getMessage()+" [SerializacionXML.obtenerRespCanc(cadena="+cadena+")]",
                    e
                    );
        }
    } 
    

    /**
     * Parses a publishing response; failures use code 1029.
     */
    public RespuestaPublicarCfdi obtenerRespPubli(String cadena) throws ExceptionPocoEsperada {
        try
        {
            unmarshaller = JAXBContext.newInstance(RespuestaPublicarCfdi.class)
                .createUnmarshaller();

            final RespuestaPublicarCfdi respuesta = (RespuestaPublicarCfdi)
                    unmarshaller.unmarshal(new ByteArrayInputStream(
                            cadena.getBytes("utf-8"))
                            );

            return respuesta;
        }
        catch (JAXBException | IOException e)
        {
            throw new ExceptionPocoEsperada(
                    1029,
                    e.getMessage()+" [SerializacionXML.obtenerRespCanc(cadena="+cadena+")]",
                    e
                    );
        }
    }
    
    /**
     * Unlike the other string parsers, this builds the byte stream before the context. It shares
     * code 1035 with obtenerObjTDF11, which differs only in the package of the bound class.
     */
    public com.c2k.timbreDigital.TimbreFiscalDigital obtenerObjTDF(String cadena) throws ExceptionPocoEsperada {
        try
        {
            final InputStream bais = new ByteArrayInputStream(
                    cadena.getBytes("utf-8"));

            unmarshaller = JAXBContext.newInstance(
                                      com.c2k.timbreDigital.TimbreFiscalDigital.class
                                      )
                                      .createUnmarshaller();

            final com.c2k.timbreDigital.TimbreFiscalDigital respuesta =
                (com.c2k.timbreDigital.TimbreFiscalDigital)
                unmarshaller.unmarshal(bais);

            // This rewinds the local in-memory stream to its start; the stream is not used again,
            // so the returned object is the same either way.
            bais.reset();

            return respuesta;
        }
        catch (JAXBException | IOException e)
        {
            throw new ExceptionPocoEsperada(
                    1035,
                    e.getMessage()+" [SerializacionXML.obtenerObjTDF(cadena="+cadena+")]",
                    e
                    );
        }
    }
    
    /**
     * Parses the stamp with the com.c2k.timbreDigital11 binding; the input steps and error code
     * are the same as obtenerObjTDF.
     */
    public com.c2k.timbreDigital11.TimbreFiscalDigital obtenerObjTDF11
    							(String cadena) throws ExceptionPocoEsperada {
        try
        {
            final InputStream bais = new ByteArrayInputStream(
                    cadena.getBytes("utf-8"));

            unmarshaller = JAXBContext.newInstance(
                                      com.c2k.timbreDigital11.TimbreFiscalDigital.class
                                      )
                                      .createUnmarshaller();

            final com.c2k.timbreDigital11.TimbreFiscalDigital respuesta =
                (com.c2k.timbreDigital11.TimbreFiscalDigital)
                unmarshaller.unmarshal(bais);

            bais.reset();

            return respuesta;
        }
        catch (JAXBException | IOException e)
        {
            throw new ExceptionPocoEsperada(
                    1035,
                    e.getMessage()+" [SerializacionXML.obtenerObjTDF(cadena="+cadena+")]",
                    e
                    );
        }
    }
    

    /**
     * Changes the caller's object in place before marshalling. For each flagged document,
     * cadenaCFDI is replaced by its Base64 form, so serializing the same object twice encodes the
     * text twice.
     */
    public String SerializaRespuesta(RESPUESTA respuesta)
                                             throws ExceptionPocoEsperada {
        try
        {
            final Marshaller marshaller = JAXBContext.newInstance(RESPUESTA.class)
                         .createMarshaller();

            marshaller.setProperty("jaxb.formatted.output", true);
            // When DOCUMENTOS or its list is null, or the list is empty, the encoding loop is
            // skipped and the response is marshalled as it is.
            if (respuesta.getDOCUMENTOS()!=null && respuesta.getDOCUMENTOS().getDOCUMENTO()!=null && !respuesta.getDOCUMENTOS().getDOCUMENTO().isEmpty()) {
            	int i=0;                 
	            while(i < respuesta.getDOCUMENTOS().getDOCUMENTO().size())
	            {
	            	// A document is encoded only when it has DATOS and its getBase64() flag is
	            	// true; other documents keep their text unchanged.
	            	if(!(respuesta.getDOCUMENTOS().getDOCUMENTO().get(i).getDATOS()==null) &&
	            			respuesta.getDOCUMENTOS().getDOCUMENTO().get(i).getBase64())
	            	{
	            		Bitacora.escribeLog("ENTRE A CODIFICAR CADENA ORIGINAL");
	            		final String cadenacfdi=respuesta.getDOCUMENTOS().getDOCUMENTO().get(i).getDATOS().getCadenaCFDI();
						// Null or empty text is left as it is, which avoids calling getBytes on
						// null.
						if (cadenacfdi!=null && !cadenacfdi.isEmpty()) {
							// The text is encoded as UTF-8 bytes before Base64 encoding. For
							// example, "ab" is the bytes 0x61 0x62, which become "YWI=" with one
							// padding character.
							respuesta.getDOCUMENTOS().getDOCUMENTO().get(i).getDATOS().
							setCadenaCFDI(Base64.getEncoder().		
							encodeToString(cadenacfdi.getBytes(StandardCharsets.UTF_8)));
						}

	            }
	            	else {
	            		// This is logged once for each document that is not flagged, so a long
	            		// list writes one line per skipped entry.
	            		Bitacora.escribeLog("NO ENTRE A CODIFICAR LA CADENA ORIGINAL");
	            	}
					// The increment sits outside the if/else so every index moves forward; if it
					// were inside one branch, the loop would never end on the other.
					i++; 
            	}       
            }  
            final StringWriter sw = new StringWriter();
            marshaller.marshal(respuesta, sw);

            final String xmlString = sw.toString().replace("standalone=\"true\"", "")
                                                 .replace("standalone=\"yes\"","");

            return xmlString;
        }
        catch (JAXBException e)
        {
        	// The stack trace goes to standard error before wrapping, so the failure is visible
        	// even if the caller swallows the ExceptionPocoEsperada.
        	e.printStackTrace();
            throw new ExceptionPocoEsperada(
                       1037,
                       e.getMessage()+" [SerializacionXML.SerializaRespuesta("+respuesta+")]",
                       e
                       );
        }
    }

    /**
     * The overload for RESPUESTAALTARFC marshals the object with no Base64 step and strips the
     * standalone attribute in the same way.
     */
    public String SerializaRespuesta(RESPUESTAALTARFC respuesta)
                                             throws ExceptionPocoEsperada {
        try
        {
            final Marshaller marshaller = JAXBContext.newInstance(RESPUESTAALTARFC.class)
                         .createMarshaller();

            marshaller.setProperty("jaxb.formatted.output", true);

            final StringWriter sw = new StringWriter();
            marshaller.marshal(respuesta, sw);

            final String xmlString = sw.toString().replace("standalone=\"true\"", "")
                                                 .replace("standalone=\"yes\"","");

            return xmlString;
        }
        catch (JAXBException e)
        {
        	e.printStackTrace();
            throw new ExceptionPocoEsperada(
                       1037,
                       e.getMessage()+" [SerializacionXML.SerializaRespuesta("+respuesta+")]",
                       e
                       );
        }
    } 

    /**
     * Reads ExcepcionesC2kTareas.xml from C2kTareas_lib, a relative path resolved against the
     * process working directory, so starting from another directory makes the load fail with code
     * 1038.
     */
    public C2K regresaExepciones() throws ExceptionPocoEsperada {
        try
        {
            unmarshaller = JAXBContext.newInstance(C2K.class)
                                      .createUnmarshaller();

            final C2K exepcion = (C2K) unmarshaller.unmarshal(
                                        new File(  "C2kTareas_lib"
                                                 + File.separator
                                                 + "ExcepcionesC2kTareas.xml"
                                                )
                                        );

            return exepcion;
        }
        catch (JAXBException e)
        {
            // Only a JAXB failure prints this marker and a stack trace to standard error; other
            // failures are wrapped without printing.
            System.err.println("ERRRRRRRRRR");
            e.printStackTrace();
            throw new ExceptionPocoEsperada(
                                 1038,
                                 e.getMessage()
                                 + " [SerializacionXML.regresaExepciones()]",
                                 e
                                 );
        }
        catch (Exception e)
        {
            // This catches anything besides JAXBException, such as a ClassCastException when the
            // root element is not C2K, and reports it with the same code 1038.
            throw new ExceptionPocoEsperada(
                                 1038,
                                 e.getMessage()
                                 + " [SerializacionXML.regresaExepciones()]",
                                 e
                                 );
        }
    }

    /**
     * Loads DiccionarioTrans.xml from the same relative directory; both catch branches produce
     * code 1041 with the same message.
     */
    public DiccionarioTrans regresaDiccionarioTrans()throws ExceptionPocoEsperada 
    {
        try
        {
            unmarshaller = JAXBContext.newInstance(DiccionarioTrans.class)
                                      .createUnmarshaller();

            final DiccionarioTrans diccionarioTrans =
                (DiccionarioTrans) unmarshaller.unmarshal(
                        new File(  "C2kTareas_lib"
                                 + File.separator
                                 + "DiccionarioTrans.xml"
                                 ));

            return diccionarioTrans;
        }
        catch (JAXBException e)
        {
            throw new ExceptionPocoEsperada(
                    1041,
                    e.getMessage()
                    + " [SerializacionXML.regresaDiccionarioTrans()]",
                    e
                    );
        }
        catch (Exception e)
        {
            throw new ExceptionPocoEsperada(
                    1041,
                    e.getMessage()
                    + " [SerializacionXML.regresaDiccionarioTrans()]",
                    e
                    );
        }
    }
    
    /**
     * Loads DiccionarioConexiones.xml from the same relative directory with code 1102; only the
     * general catch prints a stack trace.
     */
    public DICCIONARIO regresaDiccionarioConexiones()throws ExceptionPocoEsperada 
    {
        try
        {
            unmarshaller = JAXBContext.newInstance(DICCIONARIO.class)
                                      .createUnmarshaller();

            final DICCIONARIO DiccionarioConexiones =
                (DICCIONARIO) unmarshaller.unmarshal(
                        new File(  "C2kTareas_lib"
                                 + File.separator
                                 + "DiccionarioConexiones.xml"
                                 ));

            return DiccionarioConexiones;
        }
        catch (JAXBException e)
        {
            throw new ExceptionPocoEsperada(
                    1102,
                    e.getMessage()
                    + " [SerializacionXML.regresaDiccionarioConexiones()]",
                    e
                    );
        }
        catch (Exception e)
        {
        	e.printStackTrace();
            throw new ExceptionPocoEsperada(
                    1102,
                    e.getMessage()
                    + " [SerializacionXML.regresaDiccionarioConexiones()]",
                    e
                    );
        }
    }
    
    /**
     * Reads the file at the given path as bytes, like obtenerINTERFAZ, but without logging the
     * path. Any exception is reported with code 1036, the same code obtenerINTERFAZ uses.
     */
    public PAC obtenerPAC(String archivo) throws ExceptionPocoEsperada {
        try
        {
        	unmarshaller = JAXBContext.newInstance(PAC.class).createUnmarshaller();

           final PAC pacs = (PAC) unmarshaller.unmarshal(
                                        new ByteArrayInputStream(Files.readAllBytes(Paths.get(archivo)))
                                   );
           
        	return pacs;
        }
        catch (Exception e)
        {
            throw new ExceptionPocoEsperada(
                    1036,
                    e.getMessage()+" [SerializacionXML.obtenerINTERFAZ(archivo="+archivo+")]",
                    e
                    );
        }
    }
}
