/*
 * Shows a small undecorated, always-on-top window with a progress bar, a status label and a cancel
 * button, all driven by public fields that other code updates. start launches a SwingWorker that
 * keeps publishing avance and rewriting the label from tarea, docActual and maxDoc until avance
 * passes 99 or the worker is cancelled. destruir ends that loop by setting avance to 100 and
 * closes the window. start must run before Cancelar is pressed, because the button's listener uses
 * the worker that start creates.
 */
package com.c2k.core;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.border.EmptyBorder;

public class BarraProgreso extends JFrame {


	private static final long serialVersionUID = 1L;
	private JPanel contentPanel ;

	private JProgressBar progressBar;
	private MySwingWorker swingWorker;
	
	private JLabel lblEstatus=null;
	public String	tarea="";
	public int docActual=1;
	public int maxDoc=1;
	
	private JButton btnCancelar=null;
	public int avance=0;

  /**
   * doInBackground returns null on both paths, so the progress travels only through the published
   * Integer values.
   */
  public class MySwingWorker extends SwingWorker<ArrayList<Integer>, Integer> {
  	@Override
    protected ArrayList<Integer> doInBackground() {
      SwingUtilities.isEventDispatchThread();

      // The loop runs without pausing and publishes the current avance on each pass; because it is
      // a do-while, at least one value is published even when avance is already 100.
      do {
        publish(avance);
        
        // On cancel, the label and button change and the loop ends before avance reaches 100.
        if(isCancelled()){
        	lblEstatus.setText("Cancelando...");
        	
        	btnCancelar.setEnabled(false);
        	
        	return null;
        }else{
        	
        	lblEstatus.setText(tarea+" documento "+docActual+" de "+maxDoc);
        }
      } while (avance<=99);
      
      return null;
    }

  	@Override
    protected void process(List<Integer> progressList) {
      SwingUtilities.isEventDispatchThread();

      // Several publish calls can be merged into one list, so only the newest value is shown; with
      // a maximum of 99, a final 100 is held at 99 by the bar's model, which shows the bar as
      // full.
      Integer percentComplete = progressList.get(progressList.size() - 1);
      progressBar.setValue(percentComplete);
    }

  	@Override
    protected void done() {
      SwingUtilities.isEventDispatchThread();

      // get rethrows either a cancellation or a failure from doInBackground, and either one is
      // discarded here.
      try {
        get();
      } catch (Exception e) {
      }
    }
  }

 
  /**
   * Shows the frame and starts the worker; nothing here changes avance, so the loop runs until
   * Cancelar is pressed.
   */
  public static void main(String[] args) {

		try {
			BarraProgreso dialog = new BarraProgreso();
			dialog.setVisible(true);
	  	
			dialog.start();	
		} catch (Exception e) {
			e.printStackTrace();
		}
  }

  /**
   * Constructor de tipo BarraProgreso.
   * Crea un objeto de tipo JFrame que contiene una barra de progreso.
   */
  public BarraProgreso() {
  	
    try {
      // If the system look and feel cannot be set, the error is printed and the window opens with
      // the default one.
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());

    } catch (ClassNotFoundException ex) {
      ex.printStackTrace();
    } catch (InstantiationException ex) {
      ex.printStackTrace();
    } catch (IllegalAccessException ex) {
      ex.printStackTrace();
    } catch (UnsupportedLookAndFeelException ex) {
      ex.printStackTrace();
    }
    
    setDefaultLookAndFeelDecorated( true );

    contentPanel = new JPanel();
    setResizable(false);
    // Closing the frame ends the whole JVM, not just this window.
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    setIconImage(Toolkit.getDefaultToolkit().getImage(BarraProgreso.class.getResource("/com/c2k/imagenes/CT_2017.png")));
    
  	setAlwaysOnTop(true);
    
    setUndecorated(true);
    
    setBounds(100, 100, 350, 92);

    getContentPane().setLayout(new BorderLayout());
    contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
    getContentPane().add(contentPanel, BorderLayout.CENTER);

    setLocationRelativeTo(null); //centers on screen
    // With a null layout, every child is placed by the pixel bounds below, which fit the 350 by 92
    // frame.
    contentPanel.setLayout(null);
    
    JLabel lblProcesando = new JLabel(" Proceso:");
    lblProcesando.setFont(new Font("Tahoma", Font.PLAIN, 10));
    lblProcesando.setBounds(5, 5, 55, 18);
    contentPanel.add(lblProcesando);
    
    progressBar = new JProgressBar();
    progressBar.setMinimum(0);
    // The maximum of 99 matches the loop condition, which keeps running while avance is at most
    // 99.
    progressBar.setMaximum(99);
    progressBar.setStringPainted(true);
    progressBar.setBorderPainted(true);

    progressBar.setBounds(5, 28, 335, 26);
    contentPanel.add(progressBar);
    	
    btnCancelar = new JButton("Cancelar");
    btnCancelar.addActionListener(new ActionListener() {
    	@Override
    	public void actionPerformed(ActionEvent e) {
    		// cancel(true) also interrupts the worker thread, and the loop sees isCancelled on its
    		// next pass.
    		swingWorker.cancel(true);
    	
    	}
    });
    btnCancelar.setFont(new Font("Tahoma", Font.PLAIN, 12));
    btnCancelar.setBounds(240, 60, 100, 25);
    contentPanel.add(btnCancelar);
    // Pressing Enter in the window activates Cancelar.
    getRootPane().setDefaultButton(btnCancelar);
    
    lblEstatus = new JLabel("documento 1 de 1");
    lblEstatus.setFont(new Font("Tahoma", Font.PLAIN, 10));
    lblEstatus.setBounds(64, 5, 276, 18);
    contentPanel.add(lblEstatus);
  }

  /**
   * Inicia el objeto MySwingWorker el cual ejecutará todo el proceso
   */
  public void start() {
    // Each call creates a new worker, and the cancel button and getSwingWorker then refer to the
    // latest one.
    swingWorker = new MySwingWorker();
    swingWorker.execute();
    swingWorker.addPropertyChangeListener(new TaskListener("Task"));
  }


	/**
	 * Destruir la instancia mediante el avance en 100.
	 * 
	 */
	public void destruir() {
		// Setting avance to 100 makes the worker's loop condition false, so the worker returns
		// after its current pass.
		avance=100;
		dispose();
	}
  private class TaskListener implements PropertyChangeListener {
  	/**
  	 * Constructor.
  	 * 
  	 * @param name valor identificador.
  	 */
  	TaskListener(final String name) {

  	}
  	
  	@Override
    public void propertyChange(final PropertyChangeEvent e) {
      // Compares the text of the new property value with STARTED and DONE and does nothing further
      // in either case.
      if (e.getNewValue().toString().equals("STARTED")) {  	  
      } else if (e.getNewValue().toString().equals("DONE")) {
      }
    }
  }


	public MySwingWorker getSwingWorker() {
		return swingWorker;
	}

	/**
	 * @return the btnCancelar
	 */
	public JButton getBtnCancelar() {
		return btnCancelar;
	}

	/**
	 * @param btnCancelar the btnCancelar to set
	 */
	public void setBtnCancelar(JButton btnCancelar) {
		this.btnCancelar = btnCancelar;
	}
}
