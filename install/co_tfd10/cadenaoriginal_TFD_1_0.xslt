<?xml version="1.0" encoding="UTF-8"?>
<!-- Cadena original del TimbreFiscalDigital 1.0 (SAT): atributos en su orden, separados por '|', entre '||' -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:tfd="http://www.sat.gob.mx/TimbreFiscalDigital">
	<xsl:output method="text" encoding="UTF-8"/>
	<xsl:template match="@*">|<xsl:value-of select="normalize-space()"/></xsl:template>
	<xsl:template match="/">|<xsl:apply-templates select="//tfd:TimbreFiscalDigital[1]"/>||</xsl:template>
	<xsl:template match="tfd:TimbreFiscalDigital"><xsl:apply-templates select="@version"/><xsl:apply-templates select="@UUID"/><xsl:apply-templates select="@FechaTimbrado"/><xsl:apply-templates select="@selloCFD"/><xsl:apply-templates select="@noCertificadoSAT"/></xsl:template>
</xsl:stylesheet>
