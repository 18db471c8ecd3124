package com.c2k.excel;

import com.c2k.utils.util.C2KUtilConstantes;

import org.apache.poi.ss.usermodel.CellStyle;

/**
 * Información que contiene una celda 
 *
 */
public class ColInfo {
    // Valor contenido por la celda
	private Object valor;
    // Formato de la información que contiene la celda
    private C2KUtilConstantes.XLS_CELL_FORMAT formato;
    // Estilo de la celda
	private CellStyle estilo;
	// Indica el número de la columna en la que se ubicó la celda dentro de su fila respectiva
	private int colindex;	
	// Indica el número de columnas que se deben combinar con la columna actual
	private int combinedcols;
	// Indica si el ancho de la columna se ajusta al contenido de la celda
	private boolean ajustarcelda;
	
    /**
     * Full constructor. colindex is the zero-based column passed to createCell, and a combinedcols
     * of 1 or less means the cell is not merged across columns.
     */
    public ColInfo(Object valor, C2KUtilConstantes.XLS_CELL_FORMAT formato, CellStyle estilo, int colindex, int combinedcols, boolean ajustarcelda) {
        super();
        this.valor = valor;
        this.formato = formato;
        this.estilo = estilo;
        this.colindex = colindex;
        this.combinedcols = combinedcols;
        this.ajustarcelda = ajustarcelda;
    }

    /**
     * Leaves estilo null, so the generator gives this cell the style it shares among all cells of
     * the same formato. Any data format it sets there affects every one of those cells.
     */
    public ColInfo(Object valor, C2KUtilConstantes.XLS_CELL_FORMAT formato, int colindex, int combinedcols, boolean ajustarcelda) {
        super();
        this.valor = valor;
        this.formato = formato;        
        this.colindex = colindex;
        this.combinedcols = combinedcols;
        this.ajustarcelda = ajustarcelda;
    }

    public Object getValor() {
        return valor;
    }

    public void setValor(Object valor) {
        this.valor = valor;
    }

    public C2KUtilConstantes.XLS_CELL_FORMAT getFormato() {
        return formato;
    }

    public void setFormato(C2KUtilConstantes.XLS_CELL_FORMAT formato) {
        this.formato = formato;
    }

    public CellStyle getEstilo() {
        return estilo;
    }

    public void setEstilo(CellStyle estilo) {
        this.estilo = estilo;
    }

    public int getColindex() {
        return colindex;
    }

    public void setColindex(int colindex) {
        this.colindex = colindex;
    }

    public int getCombinedcols() {
        return combinedcols;
    }

    public void setCombinedcols(int combinedcols) {
        this.combinedcols = combinedcols;
    }

    public boolean isAjustarcelda() {
        return ajustarcelda;
    }

    public void setAjustarcelda(boolean ajustarcelda) {
        this.ajustarcelda = ajustarcelda;
    }
}
