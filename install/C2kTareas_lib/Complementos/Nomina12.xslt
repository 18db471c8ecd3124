<?xml version="1.0" encoding="UTF-8"?>
<!-- Complemento Nomina 1.2: copia el nodo Nomina del documento base (con sus atributos y nodos hijos)
     al namespace nomina12, dentro de un nodo raiz que EditXML.insertComplemento descarta -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="xml" encoding="UTF-8" omit-xml-declaration="yes"/>
	<xsl:template match="/">
		<Complemento><xsl:apply-templates select="(//*[local-name()='Nomina'])[1]"/></Complemento>
	</xsl:template>
	<xsl:template match="*">
		<xsl:element name="nomina12:{local-name()}" namespace="http://www.sat.gob.mx/nomina12">
			<xsl:copy-of select="@*"/>
			<xsl:apply-templates select="*"/>
		</xsl:element>
	</xsl:template>
</xsl:stylesheet>
