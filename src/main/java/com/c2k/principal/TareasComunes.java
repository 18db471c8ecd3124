package com.c2k.principal;

public interface TareasComunes {

    /**
     * Método encargado de comprobar si la información del documento es correcta.
     *
     * @throws Exception
     */
    public void validaInterfaz() throws Exception;

    /**
     * Método encargado de ejecutar la tarea.
     */
    public void ejecutaInterfaz();

    /**
     * Al finalizar el proceso, construye el texto de la respuesta.
     */
    public String construyeIni();
}
