/*
 * Puts an icon with a one-item popup menu in the system tray when the platform supports one;
 * otherwise popup and trayIcon stay null and only a message goes to standard error.
 */
package com.c2k.barraTareas;

import java.awt.AWTException;
import java.awt.SystemTray;
import java.awt.TrayIcon;
import java.io.File;

import javax.swing.ImageIcon;

public class IconoBarraTareas {
	public Popup popup;
	public TrayIcon trayIcon;
	
	public IconoBarraTareas()
	{
		if (SystemTray.isSupported()) {
			
            SystemTray tray = SystemTray.getSystemTray();
            popup = new Popup();
            // The image path is relative to the working directory; the tooltip starts as
            // "Configurando..........." and the popup opens from the icon.
            trayIcon = new TrayIcon(new ImageIcon("C2kTareas_lib"+ File.separator + "C2KtareasTbc.png").getImage(), "Configurando...........", popup);
            trayIcon.setImageAutoSize(true);
            try {
                tray.add(trayIcon);
            } catch (AWTException ex) {
                ex.printStackTrace();
            }
        } else {
            System.err.println("No soporta TrayIcon.");
        }
	}
}
