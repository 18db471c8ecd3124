/*
 * Builds and sends e-mail through JavaMail, picking SMTP settings from the sender's domain when
 * the caller passes no Properties. Ahora sends an HTML body on its own, or as the first part of a
 * multipart followed by file attachments. ahoraHTML always builds a "related" multipart so that
 * the HTML can show inline images by Content-ID. It delegates setup to getConfiguration,
 * obtenerCorreos and agregarRemitentes. Both methods report the outcome as a returned string
 * instead of throwing, and both store the session they create in the shared session field.
 */
package com.c2k.mail;

import com.c2k.data.DataCorreoImg;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.activation.FileDataSource;
import javax.mail.Authenticator;
import javax.mail.BodyPart;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

public class EnviaGenerico {

	/**
	 * Replaced on every call to Ahora, and by ahoraHTML whenever a host is configured; the value
	 * stays on the instance between calls.
	 */
	private Session session = null;
	/**
	 * Only Ahora writes this field; ahoraHTML builds its own local message.
	 */
	private MimeMessage message = null;

	/**
	 * Envio Automatico de Correo
	 */
	public String Ahora(String Desde, final String user, final String Password
			, String Para
			, String Asunto
			, String Archivos
			, String CuerpoMensaje
			, String CC
			, String CO
			, Properties props
			, boolean debug) {

		// A caller-supplied props is used as given; only a null one is filled in from the sender's
		// domain suffix. The match uses endsWith, so it is case-sensitive, and each check is a
		// separate if, so props stays null when no suffix matches.
		if (props == null) {
			// Gmail

			if (Desde.endsWith("@gmail.com") || Desde.endsWith("@empresa.example")) {
				props = new Properties();
				props.setProperty("mail.smtp.host", "smtp.gmail.com");
				props.setProperty("mail.smtp.starttls.enable", "true");
				props.setProperty("mail.smtp.port", "587");
				props.setProperty("mail.smtp.user", user);
				props.setProperty("mail.smtp.auth", "true");
				props.setProperty("mail.smtp.ssl.trust", "smtp.gmail.com");
				props.setProperty("mail.smtp.mail.sender", user);
				// put stores these timeouts as Integer values (15000 ms) rather than as strings.
				props.put("mail.smtp.connectiontimeout", 15000);
				props.put("mail.smtp.timeout", 15000);
			}

			// Live/hotmail
			if (Desde.endsWith("@hotmail.com")) {
				props = new Properties();
				props.setProperty("mail.smtp.host", "smtp.live.com");
				props.setProperty("mail.smtp.ssl.trust", "smtp.live.com");
				props.setProperty("mail.smtp.auth", "true");
				props.setProperty("mail.smtp.port", "587");
				props.setProperty("mail.smtp.starttls.enable", "true");
				props.setProperty("mail.from", Desde);
				props.setProperty("mail.user", user);
				props.setProperty("mail.password", Password);
			}

			// outlook
			if (Desde.endsWith("@outlook.com")) {
				props = new Properties();
				props.put("mail.smtp.auth", "true");
				props.put("mail.smtp.starttls.enable", "true");
				props.put("mail.smtp.host", "outlook.office365.com");
				props.put("mail.smtp.port", "587");
			}

			// yahoo
			if (Desde.endsWith("@yahoo.com")) {
				props = new Properties();
				props.put("mail.transport.protocol", "smtp");
				props.put("mail.smtp.host", "smtp.mail.yahoo.com");
				props.put("mail.smtp.auth", "true");
				props.put("mail.smtp.port", "587");
			}

			// Servidor corporativo
			if (Desde.endsWith("@corporativo.example")) {

				props = new Properties();
				props.put("mail.smtp.host", "mail.corporativo.example");
				props.put("mail.smtp.port", "587");
				props.put("mail.smtp.auth", "true");
				props.put("mail.smtp.user", user);
				props.put("mail.smtp.password", Password);
				props.put("mail.smtp.starttls.enable", "true");
				props.put("mail.smtp.connectiontimeout", 15000);
				props.put("mail.smtp.timeout", 15000);
				props.put("mail.smtp.ssl.trust", "mail.corporativo.example");
			}
		}

		// Reached with null only when no preset matched; the returned text ends with the sender's
		// suffix from the '@' onward.
		if (props == null) {
			return "Debe indicar las propiedades avanzadas para el envio de correo segun su proveedor de correos:" + Desde.substring(Desde.indexOf('@'), Desde.length());
		}

		// The authenticator returns the same user and Password for every authentication request
		// the session makes.
		session = Session.getInstance(props, new Authenticator() {
			@Override
			protected PasswordAuthentication getPasswordAuthentication() {
				return new PasswordAuthentication(user, Password);
			}
		});

		session.setDebug(debug);
		message = new MimeMessage(session);
		try {

			message.setFrom(new InternetAddress(Desde));
			// A ';'-separated list is trimmed, loses one trailing ';' and is split, with each
			// piece trimmed, so "x; y;" gives two addresses. Without a ';', the whole trimmed
			// string is one address.
			if (Para.contains(";")) {
				// correos Destino
				String para = Para.trim();
				if (para.endsWith(";")) {
					para = para.substring(0, para.length() - 1);
				}
				String correos[] = para.split(";");
				InternetAddress[] address = new InternetAddress[correos.length];
				for (int i = 0; i < correos.length; i++) {
					address[i] = new InternetAddress(correos[i].trim());
				}
				message.addRecipients(Message.RecipientType.TO, address);
			} else {
				message.addRecipient(Message.RecipientType.TO, new InternetAddress(Para.trim()));
			}

			// CC and BCC follow the same splitting rule as TO. Callers must pass an empty string,
			// not null, to leave them out.
			if (!CC.isEmpty()) {
				// Copia
				if (CC.contains(";")) {
					// correos Destino
					String cc = CC.trim();
					if (cc.endsWith(";")) {
						cc = cc.substring(0, cc.length() - 1);
					}
					String correos[] = cc.split(";");
					InternetAddress[] address = new InternetAddress[correos.length];
					for (int i = 0; i < correos.length; i++) {
						address[i] = new InternetAddress(correos[i].trim());
					}
					message.addRecipients(Message.RecipientType.CC, address);
				} else {
					message.addRecipient(Message.RecipientType.CC, new InternetAddress(CC.trim()));
				}
			}

			if (!CO.isEmpty()) {
				// Copia Oculta
				if (CO.contains(";")) {
					// correos Destino
					String co = CO.trim();
					if (co.endsWith(";")) {
						co = co.substring(0, co.length() - 1);
					}
					String correos[] = co.split(";");
					InternetAddress[] address = new InternetAddress[correos.length];
					for (int i = 0; i < correos.length; i++) {
						address[i] = new InternetAddress(correos[i].trim());
					}
					message.addRecipients(Message.RecipientType.BCC, address);
				} else {
					message.addRecipient(Message.RecipientType.BCC, new InternetAddress(CO.trim()));
				}
			}

			message.setSentDate(new Date());
			message.setSubject(Asunto, "UTF-8");
				try {
					message.setSubject(new String(Asunto.getBytes("UTF-8"), "UTF-8"), "UTF-8");
				} catch (UnsupportedEncodingException e) {
					if(debug)
						e.printStackTrace();
				}
			// Archivos must be non-null. An empty value sends the HTML as the whole message
			// content; otherwise the body becomes the first part of a multipart.
			if (Archivos.isEmpty()) {
				message.setContent(CuerpoMensaje, "text/html; charset=utf-8");
				try {
					message.setContent(new String(CuerpoMensaje.getBytes("UTF-8"), "UTF-8"),"text/html; charset=utf-8");
				} catch (UnsupportedEncodingException e) {
					if(debug)
						e.printStackTrace();
				}
			} else {
				Multipart mp = new MimeMultipart();
				BodyPart texto = new MimeBodyPart();
				texto.setContent(CuerpoMensaje, "text/html; charset=utf-8");
				try {
					texto.setContent(new String(CuerpoMensaje.getBytes("UTF-8"), "UTF-8"),"text/html; charset=utf-8");
				} catch (UnsupportedEncodingException e) {
					if(debug)
						e.printStackTrace();
				}
				mp.addBodyPart(texto);

				// Paths are split on ';' without trimming, so spaces around a separator stay part
				// of the path.
				if (Archivos.contains(";")) {
					// rutas de los archivos adjuntos
					String rutas[] = Archivos.split(";");

					for (String ruta : rutas) {
						MimeBodyPart adjunto1 = new MimeBodyPart();
						try {
							adjunto1.attachFile(ruta);
						} catch (IOException e) {
							if(debug)
								e.printStackTrace();
						}
						mp.addBodyPart(adjunto1);
					}

				} else {
					MimeBodyPart adjunto1 = new MimeBodyPart();
					try {
						adjunto1.attachFile(Archivos);
					} catch (IOException e) {
						if(debug)
							e.printStackTrace();
					}
					mp.addBodyPart(adjunto1);
				}

				message.setContent(mp);
			}

			// Transport.send connects using the session properties, delivers to all recipients and
			// closes the connection; failures surface as MessagingException.
			Transport.send(message);
			return "Envio Exitoso!";
		} catch (MessagingException mex) {
			if (debug)
				mex.printStackTrace();
			// The returned error joins the exception text with its cause's text when a cause
			// exists.
			if (mex.getCause() != null) {
				return mex.getMessage() + " " + mex.getCause().getMessage();
			} else {
				return mex.getMessage();
			}
		} catch (Exception e) {
			if (debug)
				e.printStackTrace();
			// Here the cause's message comes first and the exception's own message second, the
			// reverse of the MessagingException branch.
			if (e.getCause() != null) {
				return e.getCause().getMessage() + " " + e.getMessage();
			} else {
				return e.getMessage();
			}
		}
	}

	/**
	 * Envio Automatico de Correo
	 */
	public String ahoraHTML(String Desde, final String user, final String Password
			, String Para
			, String Asunto
			, String Archivos
			, String CuerpoMensaje
			, List<DataCorreoImg> imagenes
			, String CC
			, String CO
			, Properties props
			, boolean debug) {
		// Set to the success text, a configuration notice or an error detail. Every exception is
		// caught below, so the caller always gets a string back.
		String respuesta = "";
		try{
			// The domain keeps the '@', matching case labels such as "@gmail.com" in
			// getConfiguration. A sender with no '@' throws here and ends in the error response.
			String dominio = Desde.substring(Desde.indexOf("@"));
			System.out.println("DOMINIO ->"+dominio);
			System.out.println("Desde ->"+Desde);
			
			Properties p = getConfiguration(dominio, user, Password, Desde, props);
			System.out.println("PROPS ->"+p.getProperty("mail.smtp.host"));
			
			// Written after getConfiguration, so it also lands in a caller-supplied props object,
			// which getConfiguration returns as is.
			p.setProperty("mail.smtp.mail.sender", Desde);
			// With null props and an unrecognised domain, p is empty, so no host is found and the
			// configuration notice is returned without sending.
			if(p.getProperty("mail.smtp.host") != null){
				session = Session.getInstance(p, new Authenticator() {
					@Override
					protected PasswordAuthentication getPasswordAuthentication() {
						return new PasswordAuthentication(user, Password);
					}
				});
				Message mensaje = new MimeMessage(session);
				mensaje.setFrom(new InternetAddress(Desde));
				
				// Each array is null when its string is null or empty. agregarRemitentes skips
				// null arrays, which is what lets CC and BCC be omitted.
				InternetAddress[] para = obtenerCorreos(Para);
				InternetAddress[] cc = obtenerCorreos(CC);
				InternetAddress[] co = obtenerCorreos(CO);
				
				if(para != null){
					mensaje = agregarRemitentes(Message.RecipientType.TO, mensaje, para);
				}else
					respuesta = "Debe indicar al menos un correo destino";

				mensaje = agregarRemitentes(Message.RecipientType.CC, mensaje, cc);
				mensaje = agregarRemitentes(Message.RecipientType.BCC, mensaje, co);
				
				mensaje.setSubject(Asunto);
				mensaje.setSentDate(Calendar.getInstance().getTime());
				
				// A "related" multipart lets the HTML part refer to the image parts below through
				// cid: URLs that match their Content-ID.
				Multipart mimemultipart = new MimeMultipart("related");
				
				BodyPart part = new MimeBodyPart();
				part.setContent(CuerpoMensaje, "text/html; charset=utf-8");
				mimemultipart.addBodyPart(part);
				
				//imagenes
				if(imagenes != null && !imagenes.isEmpty()){
					for(DataCorreoImg img : imagenes){
						part = new MimeBodyPart();
						// The image value backs a FileDataSource, which derives the part's content
						// type from the file name and reads the file when the message is written.
						DataSource dts = new FileDataSource(img.getImagen());
						part.setDataHandler(new DataHandler(dts));
						// The id is wrapped in angle brackets in the header; the HTML refers to it
						// as cid: followed by the bare id.
						part.addHeader("Content-ID", "<"+img.getId()+">");
						mimemultipart.addBodyPart(part);
					}
				}
				
				// Attachments go into the same related multipart after the body and the images. A
				// value without ';' becomes a one-element array.
				if (Archivos != null && !Archivos.isEmpty()) {
					String rutas[] = new String[1];
					if(Archivos.contains(";"))
						rutas = Archivos.split(";");
					else
						rutas[0] = Archivos;

					for (String ruta : rutas) {
						MimeBodyPart adjunto1 = new MimeBodyPart();
						try {
							adjunto1.attachFile(ruta);
						} catch (IOException e) {
							if(debug)
								e.printStackTrace();
						}
						mimemultipart.addBodyPart(adjunto1);
					}
				}
				
				mensaje.setContent(mimemultipart);
				Transport.send(mensaje);
				respuesta = "Envio Exitoso!";
						
			}else{
				respuesta = "Debe indicar las propiedades avanzadas para el envio de correo segun su proveedor de correos:" + Desde.substring(Desde.indexOf('@'), Desde.length());
			}
			
		}catch(Exception e){
			// The stack trace is printed regardless of debug, unlike the attachment errors above.
			e.printStackTrace();
			respuesta = "Error al enviar el correo. Detalle: "+e.getMessage();
		}
		return respuesta;
	}
	
	
	/**
	 * Returns a fresh Properties for a known domain, matched case-insensitively, or else the
	 * caller's own props object with the SMTP user and password added to it. An unknown domain
	 * with null props yields an empty Properties, which ahoraHTML detects by the missing host.
	 */
	private Properties getConfiguration(String dominio, String user, String password, String correo, Properties props){
		Properties p = new Properties();
		if(props == null){
			switch (dominio.toLowerCase()){
			case "@gmail.com":
			case "@gmail.com.mx":	
				p = new Properties();
				p.setProperty("mail.smtp.host", "smtp.gmail.com");
				p.setProperty("mail.smtp.starttls.enable", "true");
				p.setProperty("mail.smtp.port", "587");
				p.setProperty("mail.smtp.user", user);
				p.setProperty("mail.smtp.auth", "true");
				p.setProperty("mail.smtp.ssl.trust", "smtp.gmail.com");
				break;
				
			case "@hotmail.com":
				p.setProperty("mail.smtp.host", "smtp.live.com");
				p.setProperty("mail.smtp.ssl.trust", "smtp.live.com");
				p.setProperty("mail.smtp.auth", "true");
				p.setProperty("mail.smtp.port", "587");
				p.setProperty("mail.smtp.starttls.enable", "true");
				p.setProperty("mail.from", correo);
				p.setProperty("mail.user", user);
				p.setProperty("mail.password", password);
				break;
				
			case "@outlook.com":
				p.put("mail.smtp.auth", "true");
				p.put("mail.smtp.starttls.enable", "true");
				p.put("mail.smtp.host", "outlook.office365.com");
				p.put("mail.smtp.port", "587");
				break;
			case "@yahoo.com":
				p.put("mail.transport.protocol", "smtp");
				p.put("mail.smtp.host", "smtp.mail.yahoo.com");
				p.put("mail.smtp.auth", "true");
				p.put("mail.smtp.port", "587");
				break;
			case "@empresa.example":
				p.put("mail.smtp.host", "smtp-relay.gmail.com");
				p.put("mail.smtp.port", "587");
				p.put("mail.smtp.auth", "true");
				p.put("mail.smtp.user", user);
				p.put("mail.smtp.password", password);
				p.put("mail.smtp.starttls.enable", "true");
				p.put("mail.smtp.ssl.enable", "false");
				p.put("mail.smtp.connectiontimeout", 15000);
				p.put("mail.smtp.timeout", 15000);
				p.put("mail.smtp.ssl.trust", "smtp-relay.gmail.com");
				break;
			case "@corporativo.example":
				p.put("mail.smtp.host", "mail.corporativo.example");
				p.put("mail.smtp.port", "587");
				p.put("mail.smtp.auth", "true");
				p.put("mail.smtp.user", user);
				p.put("mail.smtp.password", password);
				p.put("mail.smtp.starttls.enable", "true");
				p.put("mail.smtp.connectiontimeout", 15000);
				p.put("mail.smtp.timeout", 15000);
				p.put("mail.smtp.ssl.trust", "mail.corporativo.example");
				break;
			}
		}else{
			p = props;
			p.put("mail.smtp.user", user);
			p.put("mail.smtp.password", password);
		}
		
		return p;
	}
	
	/**
	 * Returns null for a null or empty string. Otherwise it splits on ';' without trimming, and
	 * each piece is parsed by InternetAddress. A parse error raises AddressException, which
	 * reaches ahoraHTML's catch.
	 */
	private InternetAddress[] obtenerCorreos(String para) throws AddressException{
		InternetAddress[] correos = null;
		if (para != null && !para.isEmpty()) {
			if(para.contains(";")){
				String[] c = para.split(";");
				correos = new InternetAddress[c.length];
				for(int i=0; i < correos.length; i++){
					InternetAddress correo = new InternetAddress(c[i]);
					correos[i] = correo;
				}
			}else{
				correos = new InternetAddress[1];
				correos[0] = new InternetAddress(para);
			}
		}
		return correos;
	}
	
	/**
	 * Adds the addresses under the given type and returns the same message. A one-element array
	 * goes through addRecipient and a longer one through addRecipients; a null array adds nothing.
	 */
	private Message agregarRemitentes(Message.RecipientType tipo, Message mensaje, InternetAddress[] direcciones)
			throws MessagingException {
		if (direcciones != null) {
			if (direcciones.length == 1) {
				mensaje.addRecipient(tipo, direcciones[0]);
			} else {
				mensaje.addRecipients(tipo, direcciones);
			}
		}

		return mensaje;
	}

}
