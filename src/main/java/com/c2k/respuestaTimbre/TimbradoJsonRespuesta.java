package com.c2k.respuestaTimbre;

/**
 * Plain holder with no JAXB annotations. Both values start null and are stored exactly as given,
 * with no Base64 check or decoding.
 */
public class TimbradoJsonRespuesta {

    private String timbreB64;
    private String sello;

    /**
     * Get timbre encondeado en base 64.
     *
     * @return Valor de texto del timbre.
     */
    public String getTimbreB64() {
        return timbreB64;
    }

    /**
     * Set timbre encondeado en base 64.
     *
     * @param timbreB64 Valor de texto del timbre.
     */
    public void setTimbreB64(String timbreB64) {
        this.timbreB64 = timbreB64;
    }

    /**
     * Get sello.
     *
     * @return Valor del sello.
     */
    public String getSello() {
        return sello;
    }

    /**
     * Set sello.
     *
     * @param sello Valor del sello.
     */
    public void setSello(String sello) {
        this.sello = sello;
    }

}
