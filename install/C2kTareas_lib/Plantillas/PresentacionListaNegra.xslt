<?xml version="1.0" encoding="UTF-8"?>
<!-- Presentacion de la consulta de lista negra (articulo 69-B del CFF): el XML de
     com.c2k.transformaciones.PresentacionListaNegra a una pagina HTML (TareaListaNegra). -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
	<xsl:output method="xml" encoding="UTF-8" omit-xml-declaration="yes"/>
	<xsl:template match="/presentacionListaNegra">
		<html>
			<head>
				<meta http-equiv="Content-Type" content="text/html; charset=UTF-8"/>
				<title>Lista negra SAT (69-B)</title>
			</head>
			<body>
				<h2>Consulta de RFC en la lista del articulo 69-B del SAT</h2>
				<table border="1" cellpadding="4">
					<tr><th>RFC</th><th>Contribuyente</th><th>En la lista</th><th>Situacion</th><th>Publicacion SAT</th><th>Publicacion DOF</th><th>Oficio global</th></tr>
					<xsl:for-each select="listaNegra">
						<tr>
							<td><xsl:value-of select="rfc"/></td>
							<td><xsl:value-of select="nomb_Contribuyente"/></td>
							<td><xsl:choose><xsl:when test="activo = 'true'">SI</xsl:when><xsl:otherwise>NO</xsl:otherwise></xsl:choose></td>
							<td><xsl:value-of select="ultimoEstado"/></td>
							<td><xsl:value-of select="detalles[1]/publi_pag_SAT"/></td>
							<td><xsl:value-of select="detalles[1]/publi_DOF"/></td>
							<td><xsl:value-of select="detalles[1]/no_fech_oficio_global"/></td>
						</tr>
					</xsl:for-each>
				</table>
			</body>
		</html>
	</xsl:template>
</xsl:stylesheet>
