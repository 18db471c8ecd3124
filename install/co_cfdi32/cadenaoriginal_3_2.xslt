<?xml version="1.0" encoding="UTF-8"?>
<!-- Cadena original CFDI 3.2 (Anexo 20 del SAT): los atributos en su orden, separados por '|', entre '||' -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:cfdi="http://www.sat.gob.mx/cfd/3" xmlns:nomina12="http://www.sat.gob.mx/nomina12">
	<xsl:include href="../co_cfdi33/nomina12.xslt"/>
	<xsl:output method="text" encoding="UTF-8"/>
	<xsl:template match="@*">|<xsl:value-of select="normalize-space()"/></xsl:template>
	<xsl:template match="/">|<xsl:apply-templates select="cfdi:Comprobante"/>||</xsl:template>
	<xsl:template match="cfdi:Comprobante">
		<xsl:apply-templates select="@version"/><xsl:apply-templates select="@fecha"/><xsl:apply-templates select="@tipoDeComprobante"/><xsl:apply-templates select="@formaDePago"/><xsl:apply-templates select="@condicionesDePago"/><xsl:apply-templates select="@subTotal"/><xsl:apply-templates select="@descuento"/><xsl:apply-templates select="@TipoCambio"/><xsl:apply-templates select="@Moneda"/><xsl:apply-templates select="@total"/><xsl:apply-templates select="@metodoDePago"/><xsl:apply-templates select="@LugarExpedicion"/><xsl:apply-templates select="@NumCtaPago"/><xsl:apply-templates select="@FolioFiscalOrig"/><xsl:apply-templates select="@SerieFolioFiscalOrig"/><xsl:apply-templates select="@FechaFolioFiscalOrig"/><xsl:apply-templates select="@MontoFolioFiscalOrig"/>
		<xsl:apply-templates select="cfdi:Emisor|cfdi:Receptor|cfdi:Conceptos/cfdi:Concepto|cfdi:Impuestos"/>
		<xsl:apply-templates select="cfdi:Complemento/nomina12:Nomina"/>
	</xsl:template>
	<xsl:template match="cfdi:Emisor">
		<xsl:apply-templates select="@rfc"/><xsl:apply-templates select="@nombre"/>
		<xsl:apply-templates select="cfdi:DomicilioFiscal|cfdi:ExpedidoEn|cfdi:RegimenFiscal/@Regimen"/>
	</xsl:template>
	<xsl:template match="cfdi:Receptor"><xsl:apply-templates select="@rfc"/><xsl:apply-templates select="@nombre"/><xsl:apply-templates select="cfdi:Domicilio"/></xsl:template>
	<xsl:template match="cfdi:DomicilioFiscal|cfdi:ExpedidoEn|cfdi:Domicilio"><xsl:apply-templates select="@calle"/><xsl:apply-templates select="@noExterior"/><xsl:apply-templates select="@noInterior"/><xsl:apply-templates select="@colonia"/><xsl:apply-templates select="@localidad"/><xsl:apply-templates select="@referencia"/><xsl:apply-templates select="@municipio"/><xsl:apply-templates select="@estado"/><xsl:apply-templates select="@pais"/><xsl:apply-templates select="@codigoPostal"/></xsl:template>
	<xsl:template match="cfdi:Concepto|cfdi:Parte">
		<xsl:apply-templates select="@cantidad"/><xsl:apply-templates select="@unidad"/><xsl:apply-templates select="@noIdentificacion"/><xsl:apply-templates select="@descripcion"/><xsl:apply-templates select="@valorUnitario"/><xsl:apply-templates select="@importe"/>
		<xsl:apply-templates select="cfdi:InformacionAduanera|cfdi:CuentaPredial/@numero|cfdi:Parte"/>
	</xsl:template>
	<xsl:template match="cfdi:InformacionAduanera"><xsl:apply-templates select="@numero"/><xsl:apply-templates select="@fecha"/><xsl:apply-templates select="@aduana"/></xsl:template>
	<xsl:template match="cfdi:Impuestos">
		<xsl:apply-templates select="cfdi:Retenciones/cfdi:Retencion"/><xsl:apply-templates select="@totalImpuestosRetenidos"/>
		<xsl:apply-templates select="cfdi:Traslados/cfdi:Traslado"/><xsl:apply-templates select="@totalImpuestosTrasladados"/>
	</xsl:template>
	<xsl:template match="cfdi:Retencion|cfdi:Traslado"><xsl:apply-templates select="@impuesto"/><xsl:apply-templates select="@tasa"/><xsl:apply-templates select="@importe"/></xsl:template>
</xsl:stylesheet>
