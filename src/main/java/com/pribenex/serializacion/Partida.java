/*
 * Holds one line item as a mutable bean: product and warehouse keys, descriptions, real and
 * referential quantities, unit price, several groups of tax and discount percentages, stored tax
 * amounts, product flags, and base and referential unit data. Every member is a private field with
 * a plain getter and setter. No method reads any field but its own, so nothing is computed,
 * validated or cross-checked here. Amounts such as subtotal and the importe fields are kept
 * exactly as set and do not follow later changes to quantity, price or percentages. Callers may
 * set fields in any order.
 */
package com.pribenex.serializacion;

public class Partida{

/**
 * Each String field starts as "", so its getter returns non-null until a setter is called. Setters
 * store their argument unchecked, so setId(null) makes getId() return null.
 */
private String id = "";
public String getId() {
return id;
}

public void setId(String value) {
this.id = value;
}

private String clv_producto = "";
public String getClvProducto() {
return clv_producto;
}

public void setClvProducto(String value) {
this.clv_producto = value;
}

private String clv_almacen = "";
public String getClvAlmacen() {
return clv_almacen;
}

public void setClvAlmacen(String value) {
this.clv_almacen = value;
}

private String descripcion_producto = "";
public String getDescripcionProducto() {
return descripcion_producto;
}

public void setDescripcionProducto(String value) {
this.descripcion_producto = value;
}

/**
 * A long holds whole units only, so a caller converting a fractional quantity such as 2.5 must
 * round or truncate it before calling the setter.
 */
private long cantidad_real;
public long getCantidadReal() {
return cantidad_real;
}

public void setCantidadReal(long value) {
this.cantidad_real = value;
}

/**
 * Only this field is written by its setter. Setting it leaves cantidad_real and
 * factor_unidad_referencial unchanged, so keeping the two quantities consistent is the caller's
 * job.
 */
private long cantidad_referencial;
public long getCantidadReferencial() {
return cantidad_referencial;
}

public void setCantidadReferencial(long value) {
this.cantidad_referencial = value;
}

/**
 * A double cannot hold most decimal prices exactly; 0.1, for example, is stored as a nearby binary
 * value.
 */
private double precio_unitario;
public double getPrecioUnitario() {
return precio_unitario;
}

public void setPrecioUnitario(double value) {
this.precio_unitario = value;
}

/**
 * Percentages are float, which keeps about seven significant digits. The scale, whole percent or
 * fraction, is not fixed here, and any float is accepted, including negative values and NaN.
 */
private float prctg_descuento_tras;
public float getPrctgDescuentoTras() {
return prctg_descuento_tras;
}

public void setPrctgDescuentoTras(float value) {
this.prctg_descuento_tras = value;
}

private float prctg_iva_tras;
public float getPrctgIvaTras() {
return prctg_iva_tras;
}

public void setPrctgIvaTras(float value) {
this.prctg_iva_tras = value;
}

private float prctg_ieps_tras;
public float getPrctgIepsTras() {
return prctg_ieps_tras;
}

public void setPrctgIepsTras(float value) {
this.prctg_ieps_tras = value;
}

private float prctg_suntuario;
public float getPrctgSuntuario() {
return prctg_suntuario;
}

public void setPrctgSuntuario(float value) {
this.prctg_suntuario = value;
}

/**
 * These _ret fields have the same shape as the _tras fields above, and each one is stored
 * independently of its counterpart.
 */
private float prctg_descuento_ret;
public float getPrctgDescuentoRet() {
return prctg_descuento_ret;
}

public void setPrctgDescuentoRet(float value) {
this.prctg_descuento_ret = value;
}

private float prctg_iva_ret;
public float getPrctgIvaRet() {
return prctg_iva_ret;
}

public void setPrctgIvaRet(float value) {
this.prctg_iva_ret = value;
}

private float prctg_ieps_ret;
public float getPrctgIepsRet() {
return prctg_ieps_ret;
}

public void setPrctgIepsRet(float value) {
this.prctg_ieps_ret = value;
}

private String observaciones_partida = "";
public String getObservacionesPartida() {
return observaciones_partida;
}

public void setObservacionesPartida(String value) {
this.observaciones_partida = value;
}

/**
 * The flag is independent of the percentage fields: setDescuento(false) leaves
 * prctg_descuento_real and the other discount values as they were.
 */
private boolean descuento;
public boolean isDescuento() {
return descuento;
}

public void setDescuento(boolean value) {
this.descuento = value;
}

private float prctg_descuento_real;
public float getPrctgDescuentoReal() {
return prctg_descuento_real;
}

public void setPrctgDescuentoReal(float value) {
this.prctg_descuento_real = value;
}

/**
 * These int codes have no range check, so any int value is stored as given.
 */
private int tipo_descuento;
public int getTipoDescuento() {
return tipo_descuento;
}

public void setTipoDescuento(int value) {
this.tipo_descuento = value;
}

private int acumulacion;
public int getAcumulacion() {
return acumulacion;
}

public void setAcumulacion(int value) {
this.acumulacion = value;
}

private float prctg_importe_descuento;
public float getPrctgImporteDescuento() {
return prctg_importe_descuento;
}

public void setPrctgImporteDescuento(float value) {
this.prctg_importe_descuento = value;
}

/**
 * The comp1 group and the comp2 group below each hold the same three fields: a String type, an int
 * accumulation and a float percentage. Each field is set on its own.
 */
private String tipo_descuento_comp1 = "";
public String getTipoDescuentoComp1() {
return tipo_descuento_comp1;
}

public void setTipoDescuentoComp1(String value) {
this.tipo_descuento_comp1 = value;
}

private int acumulacion_descuento_comp1;
public int getAcumulacionDescuentoComp1() {
return acumulacion_descuento_comp1;
}

public void setAcumulacionDescuentoComp1(int value) {
this.acumulacion_descuento_comp1 = value;
}

private float prctg_importe_descuento_comp1;
public float getPrctgImporteDescuentoComp1() {
return prctg_importe_descuento_comp1;
}

public void setPrctgImporteDescuentoComp1(float value) {
this.prctg_importe_descuento_comp1 = value;
}

private String tipo_descuento_comp2 = "";
public String getTipoDescuentoComp2() {
return tipo_descuento_comp2;
}

public void setTipoDescuentoComp2(String value) {
this.tipo_descuento_comp2 = value;
}

private int acumulacion_descuento_comp2;
public int getAcumulacionDescuentoComp2() {
return acumulacion_descuento_comp2;
}

public void setAcumulacionDescuentoComp2(int value) {
this.acumulacion_descuento_comp2 = value;
}

private float prctg_importe_descuento_comp2;
public float getPrctgImporteDescuentoComp2() {
return prctg_importe_descuento_comp2;
}

public void setPrctgImporteDescuentoComp2(float value) {
this.prctg_importe_descuento_comp2 = value;
}

/**
 * This amount is stored, not derived; changing prctg_ieps_tras afterward does not recompute it.
 */
private double importe_ieps;
public double getImporteIeps() {
return importe_ieps;
}

public void setImporteIeps(double value) {
this.importe_ieps = value;
}

private String nombre_producto = "";
public String getNombreProducto() {
return nombre_producto;
}

public void setNombreProducto(String value) {
this.nombre_producto = value;
}

/**
 * Unlike every other primitive field, this one starts at a non-zero value, 'P'. The setter accepts
 * any char.
 */
private char tipo = 'P';
public char getTipo() {
return tipo;
}

public void setTipo(char value) {
this.tipo = value;
}

private boolean kit;
public boolean isKit() {
return kit;
}

public void setKit(boolean value) {
this.kit = value;
}

private boolean desglosa_entradas;
public boolean isDesglosaEntradas() {
return desglosa_entradas;
}

public void setDesglosaEntradas(boolean value) {
this.desglosa_entradas = value;
}

private String codigo_barras = "";
public String getCodigoBarras() {
return codigo_barras;
}

public void setCodigoBarras(String value) {
this.codigo_barras = value;
}

private String descripcion_producto_comp1 = "";
public String getDescripcionProductoComp1() {
return descripcion_producto_comp1;
}

public void setDescripcionProductoComp1(String value) {
this.descripcion_producto_comp1 = value;
}

private String descripcion_producto_comp2 = "";
public String getDescripcionProductoComp2() {
return descripcion_producto_comp2;
}

public void setDescripcionProductoComp2(String value) {
this.descripcion_producto_comp2 = value;
}

/**
 * Each of these product flags is a separate boolean that starts false; setting one never changes
 * another.
 */
private boolean inventariado;
public boolean isInventariado() {
return inventariado;
}

public void setInventariado(boolean value) {
this.inventariado = value;
}

private boolean serializado;
public boolean isSerializado() {
return serializado;
}

public void setSerializado(boolean value) {
this.serializado = value;
}

private boolean pedimentado;
public boolean isPedimentado() {
return pedimentado;
}

public void setPedimentado(boolean value) {
this.pedimentado = value;
}

private boolean lotificado;
public boolean isLotificado() {
return lotificado;
}

public void setLotificado(boolean value) {
this.lotificado = value;
}

private boolean saldos_negativos;
public boolean isSaldosNegativos() {
return saldos_negativos;
}

public void setSaldosNegativos(boolean value) {
this.saldos_negativos = value;
}

private boolean saldo_referencial;
public boolean isSaldoReferencial() {
return saldo_referencial;
}

public void setSaldoReferencial(boolean value) {
this.saldo_referencial = value;
}

private int tipo_costeo;
public int getTipoCosteo() {
return tipo_costeo;
}

public void setTipoCosteo(int value) {
this.tipo_costeo = value;
}

private boolean gravable;
public boolean isGravable() {
return gravable;
}

public void setGravable(boolean value) {
this.gravable = value;
}

/**
 * The comp1 tax percentages are separate fields from prctg_iva_tras and prctg_ieps_tras, so
 * setting one leaves the others unchanged.
 */
private float prctg_iva_comp1;
public float getPrctgIvaComp1() {
return prctg_iva_comp1;
}

public void setPrctgIvaComp1(float value) {
this.prctg_iva_comp1 = value;
}

private float prctg_ieps_comp1;
public float getPrctgIepsComp1() {
return prctg_ieps_comp1;
}

public void setPrctgIepsComp1(float value) {
this.prctg_ieps_comp1 = value;
}

private float prctg_suntuario_real;
public float getPrctgSuntuarioReal() {
return prctg_suntuario_real;
}

public void setPrctgSuntuarioReal(float value) {
this.prctg_suntuario_real = value;
}

private float prctg_iva_ret_comp1;
public float getPrctgIvaRetComp1() {
return prctg_iva_ret_comp1;
}

public void setPrctgIvaRetComp1(float value) {
this.prctg_iva_ret_comp1 = value;
}

private float prctg_isr_ret_comp1;
public float getPrctgIsrRetComp1() {
return prctg_isr_ret_comp1;
}

public void setPrctgIsrRetComp1(float value) {
this.prctg_isr_ret_comp1 = value;
}

/**
 * Units come as key and name pairs, one pair for the base unit and one for the referential unit.
 * The pairs are not linked to each other.
 */
private String clv_unidad_base = "";
public String getClvUnidadBase() {
return clv_unidad_base;
}

public void setClvUnidadBase(String value) {
this.clv_unidad_base = value;
}

private String nombre_unidad_base = "";
public String getNombreUnidadBase() {
return nombre_unidad_base;
}

public void setNombreUnidadBase(String value) {
this.nombre_unidad_base = value;
}

private String clv_unidad_referencial = "";
public String getClvUnidadReferencial() {
return clv_unidad_referencial;
}

public void setClvUnidadReferencial(String value) {
this.clv_unidad_referencial = value;
}

private String nombre_unidad_referencial = "";
public String getNombreUnidadReferencial() {
return nombre_unidad_referencial;
}

public void setNombreUnidadReferencial(String value) {
this.nombre_unidad_referencial = value;
}

/**
 * This factor starts at 0. A caller that divides a quantity by it must handle that case before
 * calling setFactorUnidadReferencial.
 */
private long factor_unidad_referencial;
public long getFactorUnidadReferencial() {
return factor_unidad_referencial;
}

public void setFactorUnidadReferencial(long value) {
this.factor_unidad_referencial = value;
}

private float prctg_minimo_utilidad;
public float getPrctgMinimoUtilidad() {
return prctg_minimo_utilidad;
}

public void setPrctgMinimoUtilidad(float value) {
this.prctg_minimo_utilidad = value;
}

/**
 * This cost is a long, so unlike the double precio_unitario it can hold only whole numbers.
 */
private long ultimo_costo_entrada;
public long getUltimoCostoEntrada() {
return ultimo_costo_entrada;
}

public void setUltimoCostoEntrada(long value) {
this.ultimo_costo_entrada = value;
}

/**
 * Subtotal and the importe fields below hold values set by callers. For example, calling
 * setCantidadReal after setSubtotal leaves the subtotal as it was.
 */
private double subtotal;
public double getSubtotal() {
return subtotal;
}

public void setSubtotal(double value) {
this.subtotal = value;
}

private double importe_iva;
public double getImporteIva() {
return importe_iva;
}

public void setImporteIva(double value) {
this.importe_iva = value;
}

/**
 * This adjustment is kept apart from importe_ieps; neither setter touches the other field.
 */
private double importe_ieps_ajuste;
public double getImporteIepsAjuste() {
return importe_ieps_ajuste;
}

public void setImporteIepsAjuste(double value) {
this.importe_ieps_ajuste = value;
}

private double importe_suntuario;
public double getImporteSuntuario() {
return importe_suntuario;
}

public void setImporteSuntuario(double value) {
this.importe_suntuario = value;
}

private double importe_retencion_iva;
public double getImporteRetencionIva() {
return importe_retencion_iva;
}

public void setImporteRetencionIva(double value) {
this.importe_retencion_iva = value;
}

private double importe_retencion_isr;
public double getImporteRetencionIsr() {
return importe_retencion_isr;
}

public void setImporteRetencionIsr(double value) {
this.importe_retencion_isr = value;
}

/**
 * Under JavaBeans naming rules, this getter and setter pair gives a property called
 * cantidad_descuento, not the camelCase form the other accessors produce.
 */
private double cantidad_descuento;
public double getCantidad_descuento() {
return cantidad_descuento;
}

public void setCantidad_descuento(double value) {
this.cantidad_descuento = value;
}

}
