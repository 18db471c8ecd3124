<?xml version="1.0" encoding="UTF-8"?>
<!-- Documento base -> CFDI 3.2 por sellar: se toma el nodo cfdi:Comprobante del documento base (la raiz o dentro
     de otra) y se copia sin las secciones de C2K sin namespace (Transformaciones, datos de
     complementos y addendas), que no forman parte del comprobante -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:cfdi="http://www.sat.gob.mx/cfd/3">
	<xsl:output method="xml" encoding="UTF-8" indent="no"/>
	<xsl:strip-space elements="*"/>
	<xsl:template match="/"><xsl:apply-templates select="(//cfdi:Comprobante)[1]"/></xsl:template>
	<xsl:template match="@*|node()"><xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy></xsl:template>
	<xsl:template match="*[namespace-uri()='']"/>
</xsl:stylesheet>
