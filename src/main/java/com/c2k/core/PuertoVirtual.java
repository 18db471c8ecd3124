/*
 * Holds a port number and an occupied flag; equality and hashCode both depend only on the port
 * number, so two instances with the same port are treated as the same key.
 */
package com.c2k.core;

public class PuertoVirtual {

    private int miPuerto;
    private boolean ocupado = false;

    public PuertoVirtual(int puerto) {
        this.miPuerto = puerto;
    }

    public int getMiPuerto() {
        return miPuerto;
    }

    /**
     * Changing the port also changes hashCode, so an instance should not be changed while it sits
     * in a hash-based collection.
     */
    public void setMiPuerto(int miPuerto) {
        this.miPuerto = miPuerto;
    }

    public boolean isOcupado() {
        return ocupado;
    }

    public void setOcupado(boolean ocupado) {
        this.ocupado = ocupado;
    }

    @Override
    public int hashCode() {
        /*El hash code es el numero de puerto*/
        return miPuerto;
    }

    @Override
    public boolean equals(Object object) {
        /*Se comparan por el numero de puerto unicamente*/
        if (!(object instanceof PuertoVirtual)) {
            return false;
        }
        PuertoVirtual other = (PuertoVirtual) object;
        // The result matches plain port equality: 0 against 0 is equal, 0 against 5 is not, and 5
        // against 5 is equal.
        if ((this.miPuerto == 0 && other.miPuerto != 0) || (this.miPuerto != 0 && this.miPuerto != other.miPuerto)) {
            return false;
        }

        return true;
    }

    @Override
    public String toString() {
        return "com.c2k.servidor.PuertoVirtual[ miPuerto=" + miPuerto + " ]";
    }

}
