package com.c2k.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Marca la ventana de control del servicio como modificada cuando cambia un campo
 *
 */
public class ChangeListener implements ActionListener {

	private ServiceControl panel;

	public ChangeListener(ServiceControl panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Any action on a field that has this listener flags the panel as changed; nothing here
		// clears the flag.
		panel.cambio(true);
	}
}
