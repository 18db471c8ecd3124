package com.pribenex.serializacion;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Domicilio fiscal del emisor (t_UbicacionFiscal del CFD 2.0): los mismos atributos que t_Ubicacion.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "t_UbicacionFiscal")
public class TUbicacionFiscal extends TUbicacion {

}
