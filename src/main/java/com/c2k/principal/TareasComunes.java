package com.c2k.principal;

import com.c2k.interfaz.respuesta.RESPUESTA;
import com.c2k.interfaz.respuesta.RESPUESTAALTARFC;

/**
 * Common contract for tasks: validaInterfaz checks the input, ejecutaInterfaz runs the task, and
 * construyeIni builds the output text.
 */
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

    /**
     * Construye el texto de la respuesta dada.
     */
    public String construyeIni(RESPUESTA respuesta);

    public String construyeIni(RESPUESTAALTARFC respuesta);
}
