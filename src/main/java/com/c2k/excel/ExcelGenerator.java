package com.c2k.excel;

import com.c2k.utils.util.C2KUtilConstantes;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.apache.poi.xssf.streaming.SXSSFCell;
import org.apache.poi.xssf.streaming.SXSSFRow;
import org.apache.poi.xssf.streaming.SXSSFSheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.apache.poi.xssf.usermodel.XSSFRichTextString;

/**
 * Esta clase genera el archivo excel con la información que contiene 
 * la estructura utilizada
 *
 */
public class ExcelGenerator {
    
    /**
     * Genera el archivo de excel con la información que contiene la fila enviada
     * @param informacion Filas con la información de las celdas
     * @param libro Libro que será guardado en el archivo
     * @param formato Formato del archivo solicitado
     * @return Archivo generado
     */
	public File generarArchivoExcel(List<RowInfo> informacion, Workbook libro, File output, C2KUtilConstantes.EXCEL_FILE_FORMAT formato, String nombre_hoja){
	    
	    // Only XLSX writes anything; any other formato returns output untouched. libro must be an
	    // SXSSFWorkbook, or the cast fails and is rethrown below.
	    try {
	        
            switch (formato) {
                case XLSX:
                    SXSSFWorkbook wb = (SXSSFWorkbook)libro;
                    output = this.generarArchivoXSLX(wb, informacion, output, nombre_hoja);                    
                    break;
                default:
                    break;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            // Every failure is rethrown here with its cause, including parse errors, wrong value
            // types and write errors.
            throw new IllegalStateException("No fue posible generar el archivo excel", e);
        }
	    
	    return output;
	    
	}
	
	/**
	 * Genera el archivo EXCEL en formato XLSX
	 * @param libro Libro que será guardado en el archivo
	 * @param informacion Filas con la información de las celdas
	 * @return Archivo generado
	 * @throws IOException 
	 * @throws ParseException 
	 */
	private File generarArchivoXSLX(SXSSFWorkbook libro, List<RowInfo> informacion, File output, String nombre_hoja) throws IOException, ParseException{
	    
	    
	    SXSSFSheet hoja = libro.createSheet(nombre_hoja);
	    
	    // Must run before any row is written. SXSSF flushes rows out of memory, and autoSizeColumn
	    // only works on tracked columns.
	    hoja.trackAllColumnsForAutoSizing();
	    
	    // One style per formato, reused by every cell that brings no estilo of its own. This keeps
	    // the number of workbook styles small.
	    Map<Object, CellStyle> estilosBase = new HashMap<Object, CellStyle>();
	    
	    for(RowInfo row : informacion){
	        
	        // SXSSF rows should arrive in ascending rowindex order; a row already flushed out of
	        // the window cannot be created again.
	        SXSSFRow fila = hoja.createRow(row.getRowindex());
	        
	        for(ColInfo celda : row.getInfo()){
	            
	            // Null values are skipped entirely: no cell, no style and no merge.
	            if(celda.getValor() != null){
	                
	                SXSSFCell cell = fila.createCell(celda.getColindex());
	                CellStyle estilo = celda.getEstilo();
	                if(estilo == null) {
	                    estilo = estilosBase.get(celda.getFormato());
	                    if(estilo == null) {
	                        estilo = libro.createCellStyle();
	                        estilosBase.put(celda.getFormato(), estilo);
	                    }
	                }
	                
	                /**
	                 * Verificación de combinación de celdas
	                 */
	                if((row.getCombinedrows() > 1) | (celda.getCombinedcols() > 1)) {
                        
	                    // A value of 1 or less keeps the region to this row or column. Example:
	                    // rowindex 3 and combinedrows 2 give lastrow 4; colindex 1 and
	                    // combinedcols 3 give lastcol 3.
	                    int lastrow = row.getCombinedrows() > 1 ? row.getCombinedrows() + row.getRowindex() - 1 : row.getRowindex();
	                    int lastcol = celda.getCombinedcols() > 1 ? celda.getCombinedcols() + celda.getColindex() - 1 : celda.getColindex();
                        
	                    hoja.addMergedRegion(new CellRangeAddress(row.getRowindex(), lastrow, celda.getColindex(), lastcol));
                        
	                }
	                
	                switch (celda.getFormato()) {
                        // Se agrega al valor de la celda el formato definido                        
	                    case TEXTO:
	                        // TEXTO accepts an XSSFRichTextString or a String; any other type
	                        // throws ClassCastException.
	                        if(celda.getValor() instanceof XSSFRichTextString) {
	                            //-- Cuando el valor es del tipo XSSFRichTextString (texto formateado)
	                            cell.setCellValue((XSSFRichTextString)celda.getValor());
	                        }else {
	                            //-- Cuando no es un valor enriquecido o formateado
	                            cell.setCellValue((String)celda.getValor());
	                        }	                        
	                        break;
	                        // Se agrega al valor de la celda el formato definido
	                    case FECHA:
                            Calendar cal = Calendar.getInstance();
                            Date fecha = null;
                            // Strings must follow dd/MM/yyyy. SimpleDateFormat is lenient by
                            // default, so an out-of-range day rolls into the next month instead of
                            // failing.
                            DateFormat format = new SimpleDateFormat("dd/MM/yyyy");
	                        if(celda.getValor() instanceof String) {
	                            fecha = format.parse(String.valueOf(celda.getValor()));
	                        }else if(celda.getValor() instanceof Date) {
	                            fecha = (Date)celda.getValor();
	                        }else{
	                            throw new IllegalArgumentException("El valor "+String.valueOf(celda.getValor()+ " no es una fecha válida"));
	                        }
                            CreationHelper helper = libro.getCreationHelper();
                            // Excel's own pattern notation, where mm inside a date means month.
                            // This changes the style object, which may be shared with other cells.
                            estilo.setDataFormat(helper.createDataFormat().getFormat("dd/mm/yyyy"));
                            // Calendar uses the JVM default time zone.
                            cal.setTime(fecha);
                            cell.setCellValue(cal);      
	                        break;
	                        // Se agrega al valor de la celda el formato definido
	                    case NUMERO:
	                        // NUMERO requires a Float; a Double or Integer throws
	                        // ClassCastException.
	                        cell.setCellValue((Float)celda.getValor());
	                        break;
	                        // Se agrega al valor de la celda el formato definido
	                    case MONEDA:
	                        // Formato integrado 7: moneda con dos decimales
	                        estilo.setDataFormat((short) 7);
	                        // MONEDA requires a Double.
	                        cell.setCellValue((Double)celda.getValor());
	                        break;
	                        // Se agrega al valor de la celda el formato definido
	                    case BOOLEANO:
	                        Boolean valor = false;
	                        String[] afirmaciones = {"1","yes","si","true","y","s","t"};
	                        if(celda.getValor() instanceof Boolean) {
	                            valor = (Boolean)celda.getValor();
	                        }else if(celda.getValor() instanceof String) {
	                            // Matched after lowercasing with Locale.ROOT, so the result does
	                            // not depend on the default locale. Any other string or value type
	                            // gives false.
	                            valor = Arrays.asList(afirmaciones).contains(String.valueOf(celda.getValor()).toLowerCase(Locale.ROOT));
	                        }	                        
	                        cell.setCellValue(valor);
	                        break;
                            // Se agrega al valor de la celda el formato definido
	                    case CARACTER:
	                        String val = String.valueOf(celda.getValor());
	                        // Only the first character is used; an empty string throws
	                        // StringIndexOutOfBoundsException.
	                        cell.setCellValue((char)val.charAt(0));
	                        break;
	                    default:
	                        break;
	                }
	                
	                // Se agrega el estilo a la celda
                    cell.setCellStyle(estilo);
                    
                    // Runs for every flagged cell, not once per column, so each call repeats the
                    // width measurement.
                    if(celda.isAjustarcelda())
                        hoja.autoSizeColumn(cell.getColumnIndex());
	            }
	        }
	    }
	    
        // An existing file at output is overwritten. The workbook is closed afterwards, so the
        // caller cannot reuse libro.
        try (OutputStream out = new FileOutputStream(output)) {
            libro.write(out);
        }
        libro.close();
	    
	    return output;
	 
	}

}
