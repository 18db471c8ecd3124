package com.c2k.retenciones;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "c_Pais", namespace
        = "http://www.sat.gob.mx/esquemas/retencionpago/1/catalogos")
@XmlEnum
public enum CPais {

    /**
     * Afganistán Asia
     */
    AF,

    /**
     * Albania Europa
     */
    AL,

    /**
     * Alemania Europa
     */
    DE,

    /**
     * Andorra Europa
     */
    AD,

    /**
     * Angola África
     */
    AO,

    /**
     * Anguila América
     */
    AI,

    /**
     * Antártida Antártida
     */
    AQ,

    /**
     * Antigua y Barbuda América
     */
    AG,

    /**
     * Antillas Neerlandesas Países Bajos Antillas
     */
    AN,

    /**
     * Arabia Saudita Asia
     */
    SA,

    /**
     * Argelia África
     */
    DZ,

    /**
     * Argentina América
     */
    AR,

    /**
     * Armenia Asia
     */
    AM,

    /**
     * Aruba América
     */
    AW,

    /**
     * Australia Oceanía
     */
    AU,

    /**
     * Austria Europa
     */
    AT,

    /**
     * Azerbaijan Europa
     */
    AZ,

    /**
     * Bahamas América
     */
    BS,

    /**
     * Bahrein Asia
     */
    BH,

    /**
     * Bangladesh Asia
     */
    BD,

    /**
     * Barbados América
     */
    BB,

    /**
     * Bélgica Europa
     */
    BE,

    /**
     * Belice América
     */
    BZ,

    /**
     * Benin África
     */
    BJ,

    /**
     * Bermudas América
     */
    BM,

    /**
     * Bielorrusia Europa
     */
    BY,

    /**
     * Bolivia América
     */
    BO,

    /**
     * Bosnia Europa
     */
    BA,

    /**
     * Botswana África
     */
    BW,

    /**
     * Brasil América
     */
    BR,

    /**
     * Brunei Asia
     */
    BN,

    /**
     * Bulgaria Europa
     */
    BG,

    /**
     * Burkina Faso África
     */
    BF,

    /**
     * Burundi África
     */
    BI,

    /**
     * Bután Asia
     */
    BT,

    /**
     * Cabo Verde África
     */
    CV,

    /**
     * Chad África
     */
    TD,

    /**
     * Islas Caimán América
     */
    KY,

    /**
     * Camboya País Asiático
     */
    KH,

    /**
     * Camerún África
     */
    CM,

    /**
     * Canadá América
     */
    CA,

    /**
     * Chile América
     */
    CL,

    /**
     * China Asia
     */
    CN,

    /**
     * Chipre Asia
     */
    CY,

    /**
     * Estado de la Ciudad del Vaticano Europa
     */
    VA,

    /**
     * Islas Cocos Oceanía
     */
    CC,

    /**
     * Colombia América
     */
    CO,

    /**
     * Comoras África
     */
    KM,

    /**
     * Congo África
     */
    CG,

    /**
     * Islas Cook Oceanía
     */
    CK,

    /**
     * Corea del Norte
     */
    KP,

    /**
     * Corea del Sur País Asiático
     */
    KR,

    /**
     * Costa de Marfil
     */
    CI,

    /**
     * Costa Rica América
     */
    CR,

    /**
     * Croacia Europa
     */
    HR,

    /**
     * Cuba América
     */
    CU,

    /**
     * Dinamarca Europa
     */
    DK,

    /**
     * Djibouti África
     */
    DJ,

    /**
     * Dominica América
     */
    DM,

    /**
     * Ecuador América
     */
    EC,

    /**
     * Egipto África
     */
    EG,

    /**
     * El Salvador América
     */
    SV,

    /**
     * Emiratos Arabes Unidos Asia
     */
    AE,

    /**
     * Eritrea África
     */
    ER,

    /**
     * Eslovenia Europa
     */
    SI,

    /**
     * España Europa
     */
    ES,

    /**
     * Estados Federados de Micronesia Oceanía
     */
    FM,

    /**
     * Estados Unidos de América
     */
    US,

    /**
     * Estonia Europa
     */
    EE,

    /**
     * Etiopía África
     */
    ET,

    /**
     * Fiji Oceanía
     */
    FJ,

    /**
     * Filipinas Asia
     */
    PH,

    /**
     * Finlandia Europa
     */
    FI,

    /**
     * Francia Europa
     */
    FR,

    /**
     * Gabón África
     */
    GA,

    /**
     * Gambia África
     */
    GM,

    /**
     * Georgia Europa
     */
    GE,

    /**
     * Ghana África
     */
    GH,

    /**
     * Gibraltar Europa
     */
    GI,

    /**
     * Granada América
     */
    GD,

    /**
     * Grecia Europa
     */
    GR,

    /**
     * Groenlandia América
     */
    GL,

    /**
     * Guadalupe América
     */
    GP,

    /**
     * Guam Oceanía
     */
    GU,

    /**
     * Guatemala América
     */
    GT,

    /**
     * Guernsey Europa
     */
    GG,

    /**
     * Guinea - Bissau África
     */
    GW,

    /**
     * Guinea Ecuatorial África
     */
    GQ,

    /**
     * Guinea País africano
     */
    GN,

    /**
     * Guyana Francesa América
     */
    GF,

    /**
     * Guyana América
     */
    GY,

    /**
     * Haití América
     */
    HT,

    /**
     * Honduras América
     */
    HN,

    /**
     * Hong Kong Asia
     */
    HK,

    /**
     * Hungría Europa
     */
    HU,

    /**
     * India Asia
     */
    IN,

    /**
     * Indonesia Asia
     */
    ID,

    /**
     * Iraq Asia
     */
    IQ,

    /**
     * Irán Asia
     */
    IR,

    /**
     * Irlanda Europa
     */
    IE,

    /**
     * Islandia Europa
     */
    IS,

    /**
     * Isla Bouvet Antártida
     */
    BV,

    /**
     * Isla de Man Europa
     */
    IM,

    /**
     * Åland Europa
     */
    AX,

    /**
     * Islas Feroe Europa
     */
    FO,

    /**
     * Islas Georgia del Sur y Sandwich del Sur Antártida
     */
    GS,

    /**
     * Islas Heard y McDonald Antártida
     */
    HM,

    /**
     * Islas Malvinas América
     */
    FK,

    /**
     * Islas Marianas del Norte Oceanía
     */
    MP,

    /**
     * Islas Marshall Oceanía
     */
    MH,

    /**
     * Islas menores de Estados Unidos Oceanía
     */
    UM,

    /**
     * Islas Salomón Oceanía
     */
    SB,

    /**
     * Islas Svalbard y Jan Mayen Europa
     */
    SJ,

    /**
     * Tokelau Oceanía
     */
    TK,

    /**
     * Wallis y Futuna Oceanía
     */
    WF,

    /**
     * Israel Asia
     */
    IL,

    /**
     * Italia Europa
     */
    IT,

    /**
     * Jamaica América
     */
    JM,

    /**
     * Japón Asia
     */
    JP,

    /**
     * Jersey Europa
     */
    JE,

    /**
     * Jordán Asia
     */
    JO,

    /**
     * Kazajistán Asia
     */
    KZ,

    /**
     * Kenia África
     */
    KE,

    /**
     * Kiribati Oceanía
     */
    KI,

    /**
     * Kuwait Asia
     */
    KW,

    /**
     * Kirgizstán Asia
     */
    KG,

    /**
     * Lesotho África
     */
    LS,

    /**
     * Letonia Europa
     */
    LV,

    /**
     * Líbano Asia
     */
    LB,

    /**
     * Liberia África
     */
    LR,

    /**
     * Libia África
     */
    LY,

    /**
     * Liechtenstein Europa
     */
    LI,

    /**
     * Lituania Europa
     */
    LT,

    /**
     * Luxemburgo Europa
     */
    LU,

    /**
     * RAE de Macao Asia
     */
    MO,

    /**
     * ARYM Europa
     */
    MK,

    /**
     * Madagascar África
     */
    MG,

    /**
     * Malasia Asia
     */
    MY,

    /**
     * Malawi África
     */
    MW,

    /**
     * Maldivas Asia
     */
    MV,

    /**
     * Malí África
     */
    ML,

    /**
     * Malta Europa
     */
    MT,

    /**
     * Marruecos África
     */
    MA,

    /**
     * Martinica América
     */
    MQ,

    /**
     * Mauricio África
     */
    MU,

    /**
     * Mauritania África
     */
    MR,

    /**
     * Mayotte África
     */
    YT,

    /**
     * México América
     */
    MX,

    /**
     * Moldavia Europa
     */
    MD,

    /**
     * Mónaco Europa
     */
    MC,

    /**
     * Mongolia Asia
     */
    MN,

    /**
     * Montserrat América
     */
    MS,

    /**
     * Montenegro Europa
     */
    ME,

    /**
     * Mozambique África
     */
    MZ,

    /**
     * Myanmar Asia
     */
    MM,

    /**
     * Namibia África
     */
    NA,

    /**
     * Nauru Oceanía
     */
    NR,

    /**
     * Isla de Navidad Oceanía
     */
    CX,

    /**
     * Nepal Asia
     */
    NP,

    /**
     * Nicaragua América
     */
    NI,

    /**
     * Níger África
     */
    NE,

    /**
     * Nigeria África
     */
    NG,

    /**
     * Niue Oceanía
     */
    NU,

    /**
     * Isla de Norfolk Oceanía
     */
    NF,

    /**
     * Noruega Europa
     */
    NO,

    /**
     * Nueva Caledonia Oceanía
     */
    NC,

    /**
     * Nueva Zelanda Oceanía
     */
    NZ,

    /**
     * Omán Asía
     */
    OM,

    PIK,

    /**
     * Países Bajos Europa
     */
    NL,

    /**
     * Pakistán Asia
     */
    PK,

    /**
     * Palau Oceanía
     */
    PW,

    /**
     * Territorios Palestinos
     */
    PS,

    /**
     * Panamá América
     */
    PA,

    /**
     * Papúa Nueva Guinea Oceanía
     */
    PG,

    /**
     * Paraguay América
     */
    PY,

    /**
     * Perú América
     */
    PE,

    /**
     * Pitcairn Oceanía
     */
    PN,

    /**
     * Polinesia Francesa Oceanía
     */
    PF,

    /**
     * Polonia Europa
     */
    PL,

    /**
     * Portugal Europa
     */
    PT,

    /**
     * Puerto Rico América
     */
    PR,

    /**
     * Qatar Asia
     */
    QA,

    /**
     * Reino Unido Europa
     */
    GB,

    /**
     * República Checa Europa
     */
    CZ,

    /**
     * República Centroafricana África
     */
    CF,

    /**
     * República Democrática Popular de Lao
     */
    LA,

    /**
     * República de Serbia Europa
     */
    RS,

    /**
     * República Dominicana América
     */
    DO,

    /**
     * República Eslovaca Europa
     */
    SK,

    /**
     * República Democrática del Congo África
     */
    CD,

    /**
     * Ruanda África
     */
    RW,

    /**
     * Reunión África
     */
    RE,

    /**
     * Rumanía Europa
     */
    RO,

    /**
     * Rusia Europa
     */
    RU,

    /**
     * Sahara Occidental África
     */
    EH,

    /**
     * Samoa Oceanía
     */
    WS,

    /**
     * Samoa Americana Oceanía
     */
    AS,

    /**
     * San Bartolomé América
     */
    BL,

    /**
     * San Cristóbal y Nieves América
     */
    KN,

    /**
     * San Marino Europa
     */
    SM,

    /**
     * San Martín América
     */
    MF,

    /**
     * San Pedro y Miquelón América
     */
    PM,

    /**
     * San Vicente y las Granadinas América
     */
    VC,

    /**
     * Santa Elena África
     */
    SH,

    /**
     * Santa Lucía América
     */
    LC,

    /**
     * Santo Tomé y Príncipe África
     */
    ST,

    /**
     * Senegal África
     */
    SN,

    /**
     * Seychelles África
     */
    SC,

    /**
     * Sierra Leona África
     */
    SL,

    /**
     * Singapur Asia
     */
    SG,

    /**
     * Siria Asia
     */
    SY,

    /**
     * Somalia África
     */
    SO,

    /**
     * Sri Lanka Asia
     */
    LK,

    /**
     * Sudáfrica África
     */
    ZA,

    /**
     * Sudán África
     */
    SD,

    /**
     * Suecia Europa
     */
    SE,

    /**
     * Suiza Europa
     */
    CH,

    /**
     * Surinam América
     */
    SR,

    /**
     * Swazilandia África
     */
    SZ,

    /**
     * Tadjikistán Asia
     */
    TJ,

    /**
     * Tailandia Asia
     */
    TH,

    /**
     * Taiwán Asia
     */
    TW,

    /**
     * Tanzania África
     */
    TZ,

    /**
     * Territorios Británicos del Océano Indico África
     */
    IO,

    /**
     * Territorios Australes Franceses Antártida
     */
    TF,

    /**
     * Timor Oriental Oceanía
     */
    TL,

    /**
     * Togo África
     */
    TG,

    /**
     * Tonga Oceanía
     */
    TO,

    /**
     * Trinidad y Tobago América
     */
    TT,

    /**
     * Túnez África
     */
    TN,

    /**
     * Islas Turcas y Caicos América
     */
    TC,

    /**
     * Turkmenistán Asia
     */
    TM,

    /**
     * Turquía Asia
     */
    TR,

    /**
     * Tuvalu Oceanía
     */
    TV,

    /**
     * Ucrania Europa
     */
    UA,

    /**
     * Uganda África
     */
    UG,

    /**
     * Uruguay América
     */
    UY,

    /**
     * Uzbekistán Asia
     */
    UZ,

    /**
     * Vanuatu Oceanía
     */
    VU,

    /**
     * Venezuela América
     */
    VE,

    /**
     * Vietnam Asia
     */
    VN,

    /**
     * Islas Vírgenes Británicas América
     */
    VG,

    /**
     * Islas Vírgenes de los Estados Unidos América
     */
    VI,

    /**
     * Yemén Asia
     */
    YE,

    /**
     * Zambia África
     */
    ZM,

    /**
     * Zimbabue África
     */
    ZW;

    /**
     * Text used for this code in XML. It is always name(), so MX gives "MX".
     */
    public String value() {
        return name();
    }

    /**
     * Inverse of value() through Enum.valueOf. Matching is exact and case sensitive, so "mx" or "
     * MX" throws IllegalArgumentException, and null throws NullPointerException. Trim and
     * upper-case free text before calling.
     */
    public static CPais fromValue(String v) {
        return valueOf(v);
    }

}
