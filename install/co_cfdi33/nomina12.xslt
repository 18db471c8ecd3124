<?xml version="1.0" encoding="UTF-8"?>
<!-- Cadena original del complemento Nomina 1.2 (regla publicada por el SAT): los atributos en su orden, separados por '|';
     la incluyen cadenaoriginal_3_3.xslt y cadenaoriginal_3_2.xslt para el nomina12:Nomina de cfdi:Complemento -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:nomina12="http://www.sat.gob.mx/nomina12">
	<xsl:template match="nomina12:Nomina">
		<xsl:apply-templates select="@Version"/><xsl:apply-templates select="@TipoNomina"/><xsl:apply-templates select="@FechaPago"/><xsl:apply-templates select="@FechaInicialPago"/><xsl:apply-templates select="@FechaFinalPago"/><xsl:apply-templates select="@NumDiasPagados"/><xsl:apply-templates select="@TotalPercepciones"/><xsl:apply-templates select="@TotalDeducciones"/><xsl:apply-templates select="@TotalOtrosPagos"/>
		<xsl:apply-templates select="nomina12:Emisor"/><xsl:apply-templates select="nomina12:Receptor"/><xsl:apply-templates select="nomina12:Percepciones"/><xsl:apply-templates select="nomina12:Deducciones"/><xsl:apply-templates select="nomina12:OtrosPagos"/><xsl:apply-templates select="nomina12:Incapacidades"/>
	</xsl:template>
	<xsl:template match="nomina12:Emisor">
		<xsl:apply-templates select="@Curp"/><xsl:apply-templates select="@RegistroPatronal"/><xsl:apply-templates select="@RfcPatronOrigen"/>
		<xsl:apply-templates select="nomina12:EntidadSNCF/@OrigenRecurso"/><xsl:apply-templates select="nomina12:EntidadSNCF/@MontoRecursoPropio"/>
	</xsl:template>
	<xsl:template match="nomina12:Receptor">
		<xsl:apply-templates select="@Curp"/><xsl:apply-templates select="@NumSeguridadSocial"/><xsl:apply-templates select="@FechaInicioRelLaboral"/><xsl:apply-templates select="@Antigüedad"/><xsl:apply-templates select="@TipoContrato"/><xsl:apply-templates select="@Sindicalizado"/><xsl:apply-templates select="@TipoJornada"/><xsl:apply-templates select="@TipoRegimen"/><xsl:apply-templates select="@NumEmpleado"/><xsl:apply-templates select="@Departamento"/><xsl:apply-templates select="@Puesto"/><xsl:apply-templates select="@RiesgoPuesto"/><xsl:apply-templates select="@PeriodicidadPago"/><xsl:apply-templates select="@Banco"/><xsl:apply-templates select="@CuentaBancaria"/><xsl:apply-templates select="@SalarioBaseCotApor"/><xsl:apply-templates select="@SalarioDiarioIntegrado"/><xsl:apply-templates select="@ClaveEntFed"/>
		<xsl:apply-templates select="nomina12:SubContratacion"/>
	</xsl:template>
	<xsl:template match="nomina12:SubContratacion"><xsl:apply-templates select="@RfcLabora"/><xsl:apply-templates select="@PorcentajeTiempo"/></xsl:template>
	<xsl:template match="nomina12:Percepciones">
		<xsl:apply-templates select="@TotalSueldos"/><xsl:apply-templates select="@TotalSeparacionIndemnizacion"/><xsl:apply-templates select="@TotalJubilacionPensionRetiro"/><xsl:apply-templates select="@TotalGravado"/><xsl:apply-templates select="@TotalExento"/>
		<xsl:apply-templates select="nomina12:Percepcion"/><xsl:apply-templates select="nomina12:JubilacionPensionRetiro"/><xsl:apply-templates select="nomina12:SeparacionIndemnizacion"/>
	</xsl:template>
	<xsl:template match="nomina12:Percepcion">
		<xsl:apply-templates select="@TipoPercepcion"/><xsl:apply-templates select="@Clave"/><xsl:apply-templates select="@Concepto"/><xsl:apply-templates select="@ImporteGravado"/><xsl:apply-templates select="@ImporteExento"/>
		<xsl:apply-templates select="nomina12:AccionesOTitulos"/><xsl:apply-templates select="nomina12:HorasExtra"/>
	</xsl:template>
	<xsl:template match="nomina12:AccionesOTitulos"><xsl:apply-templates select="@ValorMercado"/><xsl:apply-templates select="@PrecioAlOtorgarse"/></xsl:template>
	<xsl:template match="nomina12:HorasExtra"><xsl:apply-templates select="@Dias"/><xsl:apply-templates select="@TipoHoras"/><xsl:apply-templates select="@HorasExtra"/><xsl:apply-templates select="@ImportePagado"/></xsl:template>
	<xsl:template match="nomina12:JubilacionPensionRetiro"><xsl:apply-templates select="@TotalUnaExhibicion"/><xsl:apply-templates select="@TotalParcialidad"/><xsl:apply-templates select="@MontoDiario"/><xsl:apply-templates select="@IngresoAcumulable"/><xsl:apply-templates select="@IngresoNoAcumulable"/></xsl:template>
	<xsl:template match="nomina12:SeparacionIndemnizacion"><xsl:apply-templates select="@TotalPagado"/><xsl:apply-templates select="@NumAñosServicio"/><xsl:apply-templates select="@UltimoSueldoMensOrd"/><xsl:apply-templates select="@IngresoAcumulable"/><xsl:apply-templates select="@IngresoNoAcumulable"/></xsl:template>
	<xsl:template match="nomina12:Deducciones">
		<xsl:apply-templates select="@TotalOtrasDeducciones"/><xsl:apply-templates select="@TotalImpuestosRetenidos"/>
		<xsl:apply-templates select="nomina12:Deduccion"/>
	</xsl:template>
	<xsl:template match="nomina12:Deduccion|nomina12:OtroPago">
		<xsl:apply-templates select="@TipoDeduccion|@TipoOtroPago"/><xsl:apply-templates select="@Clave"/><xsl:apply-templates select="@Concepto"/><xsl:apply-templates select="@Importe"/>
		<xsl:apply-templates select="nomina12:SubsidioAlEmpleo/@SubsidioCausado"/><xsl:apply-templates select="nomina12:CompensacionSaldosAFavor"/>
	</xsl:template>
	<xsl:template match="nomina12:OtrosPagos"><xsl:apply-templates select="nomina12:OtroPago"/></xsl:template>
	<xsl:template match="nomina12:CompensacionSaldosAFavor"><xsl:apply-templates select="@SaldoAFavor"/><xsl:apply-templates select="@Año"/><xsl:apply-templates select="@RemanenteSalFav"/></xsl:template>
	<xsl:template match="nomina12:Incapacidades"><xsl:apply-templates select="nomina12:Incapacidad"/></xsl:template>
	<xsl:template match="nomina12:Incapacidad"><xsl:apply-templates select="@DiasIncapacidad"/><xsl:apply-templates select="@TipoIncapacidad"/><xsl:apply-templates select="@ImporteMonetario"/></xsl:template>
</xsl:stylesheet>
