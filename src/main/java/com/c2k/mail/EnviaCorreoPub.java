/*
 * Takes sender, recipients, subject and text for a publication notice.
 */
package com.c2k.mail;

public class EnviaCorreoPub {

   public void nuevaPublicacion(String correoEmisor, String nombreEmisor, String receptores, String asunto, String mensaje) {
   }

}
