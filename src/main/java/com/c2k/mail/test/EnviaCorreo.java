/*
 * Program entry point that makes one call with fixed values and does nothing else.
 */
package com.c2k.mail.test;

public class EnviaCorreo 
{
    public static void main(String[] args) 
    {
        // The new object is discarded, so only its constructor's effects count; the fifth argument
        // is an empty string.
        new EnviaControl2000("usuario@empresa.example",
                                     "PASSWORD_PLACEHOLDER",
                                     "destinatario@correo.example",
                                     "Envio Automatico desde JavaMail",
                                     "",
                                     "Saludos! esta mensjae a sido enviado de forma automatica"+
                                     " informando de un error en el servidor!!");
        
    }//Main
}
