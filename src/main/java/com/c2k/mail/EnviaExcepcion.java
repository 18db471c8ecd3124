/*
 * Builds notification emails about failures during stamping attempts and hands each one to
 * MailC2K.EnviaCorreoNuevo. Every method renders a body and a subject stamped with the current
 * time as dd-MM-yyyy HH:mm. Most bodies are built from the client RFC, the document number and a
 * message. The methods that take a throwable also append its full stack trace. A new MailC2K is
 * created per call, and the methods share no state, so they can be called in any order.
 */
package com.c2k.mail;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EnviaExcepcion {

   /**
    * Uses e.getMessage() as the message text, so e must not be null; rutaArchivo is forwarded
    * unchanged as the fifth argument.
    */
   public void enviaExcepcionInesperada(int idDoc, String RfcEmisor, Exception e, String rutaArchivo) {
      // Renders the stack trace into an in-memory buffer so it can be appended to the body as
      // plain text.
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      e.printStackTrace(pw);
      String CuerpoMensaje = "Se ha encontrado una Excepcion Inesperada en el Intento de Timbre del cliente con el RFC: " + RfcEmisor + "\n" + "con el Numero de Documento: " + idDoc + ", el Mensaje Exception es: " + e.getMessage() + " la traza completa es: \n" + sw.toString();
      MailC2K objCorreo = new MailC2K();
      objCorreo.EnviaCorreoNuevo("desarrollo1@empresa.example", "notificaciones", "desarrollo1@empresa.example; desarrollo2@empresa.example;", "Excepcion Inesperada en IESJ el dia " + new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date()), rutaArchivo, CuerpoMensaje, "", "");
   }

   /**
    * Unlike the method above, takes the message from infoExtra rather than from e, and accepts a
    * null e.
    */
   public void enviaExcepcionPocoEsp(int idDoc, String RfcEmisor, Throwable e, String rutaArchivo, String infoExtra) {
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      // With a null e the buffer stays empty, so the body ends right after the trace label.
      if (e != null)
         e.printStackTrace(pw);
      String CuerpoMensaje = "Se ha encontrado una Excepcion Poco Esperada en el Intento de Timbre del cliente con el RFC: " + RfcEmisor + "\n" + "con el Numero de Documento: " + idDoc + ", el Mensaje Exception es: " + infoExtra + " la traza completa es: \n" + sw.toString();
      MailC2K objCorreo = new MailC2K();
      objCorreo.EnviaCorreoNuevo("desarrollo1@empresa.example", "notificaciones", "desarrollo1@empresa.example; desarrollo2@empresa.example;", "Excepcion Poco Esperada en IESJ el dia " + new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date()), rutaArchivo, CuerpoMensaje, "", "");
   }

   /**
    * Dereferences e unconditionally; numExcepcion only picks the subject and main recipients,
    * since the body text is the same in all three branches.
    */
   public void enviaExcepcionDataBase(int idDoc, String RfcEmisor, Throwable e, String rutaArchivo, String infoExtra, int numExcepcion) {
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      e.printStackTrace(pw);
      // Codes 58 and 59 each get their own subject wording and a three-address main list; every
      // branch also passes a second list as the seventh argument.
      if (numExcepcion == 58) {
         String CuerpoMensaje = "Se ha encontrado una Excepcion por parte de la Base de Datos de FireBird en el Intento de Timbre del cliente con el RFC: " + RfcEmisor + "\n" + "Y con el Numero de Documento: " + idDoc + ", el Mensaje Exception es: " + infoExtra + " la traza completa es: \n" + sw.toString();
         MailC2K objCorreo = new MailC2K();
         objCorreo.EnviaCorreoNuevo("desarrollo1@empresa.example", "notificaciones", "sistemas1@empresa.example; sistemas2@empresa.example; sistemas3@empresa.example", "Excepcion DB del IESJ, BD no Encontrada en la IP el dia " + new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date()), rutaArchivo, CuerpoMensaje, "desarrollo1@empresa.example; desarrollo2@empresa.example;", "");
      } else if (numExcepcion == 59) {
         String CuerpoMensaje = "Se ha encontrado una Excepcion por parte de la Base de Datos de FireBird en el Intento de Timbre del cliente con el RFC: " + RfcEmisor + "\n" + "Y con el Numero de Documento: " + idDoc + ", el Mensaje Exception es: " + infoExtra + " la traza completa es: \n" + sw.toString();
         MailC2K objCorreo = new MailC2K();
         objCorreo.EnviaCorreoNuevo("desarrollo1@empresa.example", "notificaciones", "sistemas1@empresa.example; sistemas2@empresa.example; sistemas3@empresa.example", "Excepcion BD del IESJ, BD esta en shutdown el dia " + new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date()), rutaArchivo, CuerpoMensaje, "desarrollo1@empresa.example; desarrollo2@empresa.example;", "");
      } else {
         String CuerpoMensaje = "Se ha encontrado una Excepcion por parte de la Base de Datos de FireBird en el Intento de Timbre del cliente con el RFC: " + RfcEmisor + "\n" + "Y con el Numero de Documento: " + idDoc + ", el Mensaje Exception es: " + infoExtra + " la traza completa es: \n" + sw.toString();
         MailC2K objCorreo = new MailC2K();
         objCorreo.EnviaCorreoNuevo("desarrollo1@empresa.example", "notificaciones", "sistemas1@empresa.example", "Excepcion DB en IESJ el dia " + new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date()), rutaArchivo, CuerpoMensaje, "desarrollo1@empresa.example; desarrollo2@empresa.example;", "");
      }
   }

   /**
    * tipo names the attempted operation and appears in both body and subject; infoExtra is placed
    * where the body lists the request parameters.
    */
   public void enviaExcepcionPack(int idDoc, String RfcEmisor, Throwable e, String rutaArchivo, String infoExtra, int numExcepcion, String tipo) {
      StringWriter sw = new StringWriter();
      PrintWriter pw = new PrintWriter(sw);
      e.printStackTrace(pw);
      // The wording always reports an expired 50 second request wait; only tipo, RfcEmisor, idDoc,
      // infoExtra and the trace vary.
      String CuerpoMensaje = "Saludos!, este es un correo Autom\u00e1tico de parte de Empresa Ejemplo con n\u00famero de cliente 00000, nosotros tenemos contratado \u00fanicamente el servicio de timbrado con ustedes y nuestro servicio ha encontrado una Excepci\u00f3n en el Intento de " + tipo + " del cliente con el RFC: \n" + RfcEmisor + "\n" + "Y con Numero de Documento: " + idDoc + ", ya que se ha agotado el tiempo de espera en la solicitud a su Web Services (50 seg.) solicitado en ese momento con los siguientes par\u00e1metros: " + infoExtra + " la traza completa es: \n" + sw.toString();
      MailC2K objCorreo = new MailC2K();
      objCorreo.EnviaCorreoNuevo("desarrollo1@empresa.example", "notificaciones", "soporte1@proveedor.example; soporte2@proveedor.example; desarrollo1@empresa.example; desarrollo2@empresa.example; ", "ExceptionPac en " + tipo + " " + new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date()), rutaArchivo, CuerpoMensaje, "", "");
   }

   /**
    * Sends free-form text with no exception or trace; informacion is appended after a fixed
    * preface and a blank line.
    */
   public void enviaInfomacionEspecial(String informacion, String rutaArchivo) {
      String CuerpoMensaje = "Este es un correo automatico por parte del Servidor de Timbado para enviar la siguiente informacion especial:\n\n" + informacion;
      MailC2K objCorreo = new MailC2K();
      objCorreo.EnviaCorreoNuevo("desarrollo1@empresa.example", "notificaciones", "desarrollo1@empresa.example", "Mensaje Especial del IESJ el dia " + new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date()), rutaArchivo, CuerpoMensaje, "", "");
   }

}
