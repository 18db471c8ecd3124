/*
 * Builds the progress window used while service operations run: a message label above a progress
 * bar, and a Cancelar button whose command is CANCELAR_OPERACION. The class only lays out these
 * components and exposes them through getters. Showing the window, filling the bar and label, and
 * handling Cancelar all happen elsewhere; ServiceControl, for example, attaches its listener to
 * the button.
 */
package com.c2k.gui;

import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.Toolkit;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

/**
 * Vista de la ventana para la barra de progreso de las tareas al aplicar los cambios del servicio.
 */
public class ServiceControlProgress extends JFrame {

	private JPanel contentPane;
	private JProgressBar progressBar;
	private JButton btnCancelar;
	private JLabel lblprogress;

	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					ServiceControlProgress frame = new ServiceControlProgress();
					frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the frame.
	 */
	public ServiceControlProgress() {
		// TOOLKIT_EXCLUDE keeps this window usable even while a modal dialog blocks the
		// application's other windows.
		setModalExclusionType(Dialog.ModalExclusionType.TOOLKIT_EXCLUDE);
		setTitle("Procesando...");
		setIconImage(Toolkit.getDefaultToolkit().getImage(ServiceControlProgress.class.getResource("/com/c2k/imagenes/CT_2017.png")));
		// The title-bar close button does nothing, so only code can hide this window, and it stays
		// above other windows while shown.
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		setAlwaysOnTop(true);
		setResizable(false);
		setBounds(100, 100, 565, 145);
		contentPane = new JPanel();
		contentPane.setBackground(UIManager.getColor("DesktopIcon.background"));
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		contentPane.setLayout(null);
		
		this.progressBar = new JProgressBar();
		this.progressBar.setBounds(10, 30, 538, 26);
		contentPane.add(this.progressBar);
		
		lblprogress = new JLabel("");
		lblprogress.setBounds(10, 11, 538, 14);
		contentPane.add(lblprogress);
		
		btnCancelar = new JButton("Cancelar");
		// No listener is attached here, so the button does nothing until the caller adds one.
		btnCancelar.setActionCommand("CANCELAR_OPERACION");
		btnCancelar.setBounds(459, 82, 89, 23);
		contentPane.add(btnCancelar);
		
	}

	
	protected JProgressBar getProgressBar() {
		return progressBar;
	}

	
	protected JButton getBtnCancelar() {
		return btnCancelar;
	}

	
	/**
	 * Returns the message label placed above the progress bar.
	 */
	protected JLabel getLblNewLabel() {
		return lblprogress;
	}
	
	
}
