package com.c2k.excel;

import java.util.List;

/**
 * Información que hace parte de una fila
 *
 */
public class RowInfo {
    // Indice de la fila que contiene la información
	private int rowindex;
	// Número de filas que se deben combinar dentro del documento de excel
	private int combinedrows;
	// Información del tipo ColInfo (Valor, Formato, Estilo)
	private List<ColInfo> info;
	   
    /**
     * rowindex is the zero-based sheet row. A combinedrows above 1 merges that many rows downward
     * for each non-null cell of the row.
     */
    public RowInfo(int rowindex, int combinedrows, List<ColInfo> info) {
        super();
        this.rowindex = rowindex;
        this.combinedrows = combinedrows;
        this.info = info;
    }

    /**
     * Leaves info null. The generator iterates getInfo(), so setInfo must be called before
     * generating, or a NullPointerException follows.
     */
    public RowInfo(int rowindex, int combinedrows) {
        super();
        this.rowindex = rowindex;
        this.combinedrows = combinedrows;
    }

    public int getRowindex() {
        return rowindex;
    }

    public void setRowindex(int rowindex) {
        this.rowindex = rowindex;
    }

    public int getCombinedrows() {
        return combinedrows;
    }

    public void setCombinedrows(int combinedrows) {
        this.combinedrows = combinedrows;
    }

    public List<ColInfo> getInfo() {
        return info;
    }

    public void setInfo(List<ColInfo> info) {
        this.info = info;
    }
}
