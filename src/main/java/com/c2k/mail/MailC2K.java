/*
 * Sends a plain-text e-mail, optionally with one attached file, through a preset SMTP host on port
 * 587 with STARTTLS. EnviaCorreoNuevo takes the login name from Desde, writes the SMTP settings
 * into the JVM's system properties, and splits TO, CC and BCC on ';' before sending. Failures are
 * only printed, since the method returns nothing. main sends one sample message with no CC, BCC or
 * attachment.
 */
package com.c2k.mail;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class MailC2K {

	public void EnviaCorreoNuevo(String Desde, final String Password, String Para, String Asunto, String Archivo,
			String CuerpoMensaje, String CC, String CO) {
		// For "name@domain" the user is "name". A Desde without '@' makes indexOf return -1, and
		// substring throws before anything is sent.
		final String user = Desde.substring(0, Desde.indexOf('@'));
		
		// System.getProperties returns the JVM-wide object itself, so these settings stay in
		// effect for the rest of the process.
		Properties props = System.getProperties();
		 props.put("mail.smtp.host", "mail.corporativo.example");
			props.put("mail.smtp.port", "587");
			props.put("mail.smtp.auth", "true");
			props.put("mail.smtp.user", user);
			props.put("mail.smtp.password", Password);
			props.put("mail.smtp.starttls.enable", "true");
			props.put("mail.smtp.ssl.enable", "false");
			props.put("mail.smtp.connectiontimeout", 15000);
			props.put("mail.smtp.timeout", 15000);
			props.put("mail.smtp.ssl.checkserveridentity", "true");

		Session session = Session.getInstance(props, new Authenticator() {
			protected PasswordAuthentication getPasswordAuthentication() {
				return new PasswordAuthentication(user, Password);
			}
		});

    MimeMessage message = new MimeMessage(session);
    try {
      // Senders whose address starts with the demo prefix get a preset From address instead of
      // their own, while the login still comes from Desde.
      message.setFrom(new InternetAddress(Desde.startsWith("usuario.demo")?"excepciones@corporativo.example":Desde));
      
      // Trims the list, drops one trailing ';', splits it and trims each piece. CC and BCC below
      // repeat this only when they are non-empty.
      if(Para.contains(";")){
      //correos Destino 
       String para = Para.trim(); 
       if(para.endsWith(";")) para = para.substring(0, para.length()-1); 
       String correos [] = para.split(";"); 
       InternetAddress[] address = new InternetAddress[correos.length]; 
       for( int i=0 ; i < correos.length; i++ ) address[i] = new InternetAddress(correos[i].trim()); 
       message.addRecipients( Message.RecipientType.TO , address); 
      }else 
    	  message.addRecipient(Message.RecipientType.TO , new InternetAddress(Para.trim()));
      
      if(!CC.isEmpty()){   
       // Copia
         if(CC.contains(";"))
          {
              //correos Destino 
              String cc = CC.trim(); 
              if(cc.endsWith(";")) cc = cc.substring(0, cc.length()-1); 
              String correos [] = cc.split(";"); 
              InternetAddress[] address = new InternetAddress[correos.length]; 
              for( int i=0 ; i < correos.length; i++ ) address[i] = new InternetAddress(correos[i].trim()); 
              message.addRecipients( Message.RecipientType.CC , address); 
          }else 
           message.addRecipient(Message.RecipientType.CC , new InternetAddress(CC.trim()));

      }
      
      
      if(!CO.isEmpty()){      
       //Copia Oculta
       if(CO.contains(";"))
       {
           //correos Destino 
           String co = CO.trim(); 
           if(co.endsWith(";")) co = co.substring(0, co.length()-1); 
           String correos [] = co.split(";"); 
           InternetAddress[] address = new InternetAddress[correos.length]; 
           for( int i=0 ; i < correos.length; i++ ) address[i] = new InternetAddress(correos[i].trim()); 
           message.addRecipients( Message.RecipientType.BCC , address); 
       }else 
        message.addRecipient(Message.RecipientType.BCC , new InternetAddress(CO.trim()));
      }

      message.setSentDate(new Date());
      message.setSubject(Asunto);
      // Archivo must be non-null. An empty value gives a single text/plain body; otherwise the
      // text part is followed by exactly one file, since the path is not split.
      if(Archivo.isEmpty()){
    	  message.setText(CuerpoMensaje);
      }else{
        Multipart mp = new MimeMultipart();
        BodyPart texto = new MimeBodyPart();
        texto.setText(CuerpoMensaje);
        mp.addBodyPart(texto);
      
        MimeBodyPart adjunto1 = new MimeBodyPart();
        try {
            adjunto1.attachFile(Archivo);
		} catch (IOException e) {
			e.printStackTrace();
		}
        mp.addBodyPart(adjunto1);
      
        message.setContent(mp);
      }

      Transport.send(message);
    }
    catch (MessagingException mex)
    {
    	mex.printStackTrace();
    }
  }
  
  
  /**
   * Stamps the subject with the current time in dd-MM-yyyy HH:mm format. The empty attachment, CC
   * and BCC values make the send skip those branches.
   */
  public static void main(String[] args) {
	  
	  String Desde = "usuario.demo@corporativo.example";
			String Password = "YOUR_PASSWORD";
			String Para = "destinatario@correo.example";
			String Asunto = "Mensaje Especial del Cliente el dia " + new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date());
			String Adjunto = "";
			String Cuerpo = "Este es un correo automatico por parte del Servidor de Timbado para enviar la siguiente informacion especial:\n\n";
			String CC = "";
			String CO = "";
			MailC2K sube = new MailC2K();
      sube.EnviaCorreoNuevo(Desde, Password, Para, Asunto, Adjunto, Cuerpo, CC, CO);
      
  }

}
