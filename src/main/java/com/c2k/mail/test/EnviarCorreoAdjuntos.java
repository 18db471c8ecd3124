package com.c2k.mail.test;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Sends one test message with two fixed local files attached, through a plain SMTP host with no
 * authentication.
 */
public class EnviarCorreoAdjuntos
{
    public static void main(String[] args) {

    String from = "usuario@empresa.example";
    String to   = "usuario@empresa.example";
    String smtpHost = "203.0.113.10";

    // Para la prueba enviamos esta propiedad
    Properties props = System.getProperties();
    props.put("mail.smtp.host", smtpHost);

    // getDefaultInstance returns a session that is shared and cached, so a default session created
    // earlier keeps its own host.
    Session sesion = Session.getDefaultInstance(props, null);
    try {
        // Construimos el mensaje
        Message mensaje = new MimeMessage(sesion);
        mensaje.setSubject("Hola Mundo con adjuntos");
        mensaje.setFrom(new InternetAddress(from));
        mensaje.addRecipient(Message.RecipientType.TO, new InternetAddress(to));
        // Creamos la multiparte que incluirá las partes
        // (una parte por cada adjunto).
        Multipart mp = new MimeMultipart();
        // La primera parte es el texto del mensaje
        // como se trata de un mensaje de texto normal, utilizamos
        // setText. Para mensajes HTML, se utiliza setContent.
        BodyPart texto = new MimeBodyPart();
        texto.setText("Este es el cuerpo del mensaje");
        // Añadimos esta parte al multipart. El primer objeto
        // añadido al multipart es el principal. Si quisieramos añadir
        // otro cuerpo, tendriamos que crear un multipart/alternative
        // y meterlo en un multipart/mixed junto con los ficheros adjuntos.
        mp.addBodyPart(texto);
        // Creamos una parte para el anexo DirContents.xml
        MimeBodyPart adjunto1 = new MimeBodyPart();
        // attachFile carga el fichero y conserva su nombre en el anexo.
        adjunto1.attachFile("c:/temp/DirContents.xml");
        mp.addBodyPart(adjunto1);
        // Otra parte para la imagen adjunta.
        BodyPart adjunto2 = new MimeBodyPart();
        // FileDataSource: Fichero local
        File path = new File("c:/Temp/background.gif");
        DataSource source = new FileDataSource(path);
        adjunto2.setDataHandler(new DataHandler(source));
        // Only the file's base name is used as the attachment name; the directory part is dropped.
        adjunto2.setFileName(path.getName());
        mp.addBodyPart(adjunto2);
        
        // Enviar el mensaje completo
        mensaje.setContent(mp);
        // The static send opens a connection to the session's host, sends to all recipients and
        // closes the connection itself.
        Transport.send(mensaje);
    }
    catch (MessagingException e){
        System.err.println(e.getMessage());
    }
    catch (IOException ioe){
        System.err.println(ioe.toString());
    }
  }
}
