/*
 * Context menu with a single item, "Forzar cerrado", kept in a public field so other classes can
 * reach it.
 */
package com.c2k.barraTareas;

import java.awt.MenuItem;
import java.awt.PopupMenu;

public class Popup extends PopupMenu {
    private static final long serialVersionUID = 1L;
        
    public MenuItem salir = new MenuItem("Forzar cerrado");
    
    public Popup() 
    {
        add(salir);
    }
}
