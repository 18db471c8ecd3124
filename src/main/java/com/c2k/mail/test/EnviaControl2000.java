package com.c2k.mail.test;

import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Envio de correo por el servidor de correo propio de Control 2000 (mismo envio que EnviaGmail)
 */
public class EnviaControl2000 
{
    //Contructor
    public EnviaControl2000(String Desde, String Password, String Para, String Asunto, String Archivo, String CuerpoMensaje)
    {   
        //Configurando Properties
        Properties props;
        props = new Properties();
        props.setProperty("mail.smtp.host", "mail.corporativo.example");
        props.setProperty("mail.smtp.starttls.enable", "true");
        props.setProperty("mail.smtp.port", "587");
        props.setProperty("mail.smtp.user", Desde);
        // With authentication on, Desde is used as the user name at connect time, and Password is
        // used only there.
        props.setProperty("mail.smtp.auth", "true");
        props.setProperty("mail.smtp.ssl.trust", "mail.corporativo.example");
        
        //Crear sesion con los datos Properties anteriores
        Session session = Session.getDefaultInstance(props);
        // Debug output writes the whole SMTP dialog to standard output.
        session.setDebug(true);
        
        //Generar el mensaje a enviar
        Message message = new MimeMessage(session);
        
        DataSource source=null;
        try
        {
            //Rellenar los datos del mensaje
            message.setFrom(new InternetAddress(Desde));
		// Only one recipient is added, and Para must be a single address, because a list fails to
		// parse here.
		message.addRecipient(Message.RecipientType.TO, new InternetAddress(Para));   //Se podrían añadir varios de la misma manera
		message.setSubject(Asunto);

               BodyPart messageBodyPart = new MimeBodyPart(); //Cuerpo del mensaje
               messageBodyPart.setText(CuerpoMensaje);	

               Multipart multipart = new MimeMultipart(); 
               multipart.addBodyPart(messageBodyPart);   //Agregar a la multiparte


               // An empty Archivo means no attachment. A null Archivo throws here and ends up in
               // the catch below.
               if (!Archivo.equals(""))   //En caso de existir archivo se agrega
               {
                 messageBodyPart = new MimeBodyPart();

                 source = new FileDataSource(Archivo);     //Se prepara la parte del archivo
                 messageBodyPart.setDataHandler(new DataHandler(source));
                 // The attachment is named with Archivo exactly as passed, path included.
                 messageBodyPart.setFileName(Archivo);

                 multipart.addBodyPart(messageBodyPart);  //Agregar todo el archivo a la multiparte
               }

                 message.setContent(multipart);    //El contenido del mensaje ahora es esto

              Transport t = session.getTransport("smtp");
              System.out.println("Conectando con Proovedor...");
              t.connect(Desde, Password);
              System.out.println("Enviando Correo electronico...");
              // Sends to the recipients already on the message, so only Para receives it.
              t.sendMessage(message, message.getAllRecipients()); 
              System.out.println("Envio Exitoso!, Cerrando...");
              t.close();
        }
        catch(Exception e)
        {
            // Every failure, including a bad address or a missing attachment, is only printed. The
            // constructor returns normally either way, so callers get no result to check.
            System.out.println("ERROR: "+e);
        }
    }
}//class
