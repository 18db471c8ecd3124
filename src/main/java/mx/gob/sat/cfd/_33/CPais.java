package mx.gob.sat.cfd._33;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Clave del catalogo c_Pais del SAT; se guarda el texto tal como viene en el CFDI.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "c_Pais", namespace = "http://www.sat.gob.mx/sitio_internet/cfd/catalogos")
public class CPais {

    /**
     * Plain text; any country code is accepted as written.
     */
    @XmlValue
    protected String value;

    public String value() {
        return value;
    }

}
