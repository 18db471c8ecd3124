/*
 * Builds the service-control window: it loads the current configuration from a ServiceControlS
 * object, shows read-only details and the service status on a General tab, and shows editable
 * start mode, port, account, password and three SI/NO options on a Configuración tab. Edits made
 * by typing set the haycambio flag through cambio, which re-reads the status and enables Aplicar
 * only while the flag is true. Button presses go to ServiceControlListener, which starts a
 * ServiceControlSwingWorker with the shared progress window. activarBotones is the single place
 * that maps a status string to which control buttons are enabled.
 */
package com.c2k.gui;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

/**
 * Vista de la ventana para el control de como funciona el servicio de tareas.
 */
public class ServiceControl extends JFrame {

	private JPanel contentPane;
	private final ButtonGroup grupoBitacora = new ButtonGroup();
	private JTextField textField;
	private JButton btnIniciar;
	private JButton btnDetener;
	private JButton buttonPausa;
	private JButton btnReiniciar;
	private JButton btnAceptar;
	private JButton btnCancelar;
	private JButton btnAplicar;	
	/**
	 * Unsaved-edit flag: set to true by keystrokes in the port, account and password fields, and
	 * read by activaAplicar to enable Aplicar; changing it through setHaycambio does not update
	 * the button by itself.
	 */
	private boolean haycambio;
	private JLabel lblstatusserv;
	/**
	 * Every value shown in the window is read from this object, once while the frame is built and
	 * again for the status on each refresh.
	 */
	private ServiceControlS service;
	/**
	 * Each ButtonGroup pairs one SI button with one NO button, so once the constructor selects one
	 * of them, exactly one stays selected.
	 */
	private final ButtonGroup grupoIdent = new ButtonGroup();
	private final ButtonGroup grupoRepl = new ButtonGroup();
	private JRadioButton radioButtonReplSi;
	private JRadioButton rdbtnSi;
	private JComboBox<String> comboBox;
	private JRadioButton radioButtonIdentSi;
	private JRadioButton rdbtnNo;
	private JRadioButton radioButtonIdentNo;
	private JRadioButton radioButtonReplNo;
	private JTextField txtcuentausuario;
	private JPasswordField passcuentausuario;
	/**
	 * One progress window is shared with every ServiceControlListener built in the constructor;
	 * those listeners keep this instance even if setProgreso later replaces the field.
	 */
	private ServiceControlProgress progreso=new ServiceControlProgress();

	/**
	 * Builds the frame on the event dispatch thread, centres both it and its progress window on
	 * screen, and shows only the main frame; an exception during construction is printed and no
	 * window appears.
	 */
	public static void main(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					ServiceControl frame = new ServiceControl();
					frame.setLocationRelativeTo(null);
					frame.getProgreso().setLocationRelativeTo(null);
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
	public ServiceControl() {
		
		// One listener instance serves Iniciar, Detener, Pausar, Reiniciar, Aceptar and the
		// progress window's Cancelar; each press becomes a background worker keyed by the button's
		// action command.
		ServiceControlListener lis= new ServiceControlListener (this,progreso);
		setIconImage(Toolkit.getDefaultToolkit().getImage(ServiceControl.class.getResource("/com/c2k/imagenes/CT_2017.png")));
		// The configuration must be loaded before any getter below runs, because every label,
		// field and selection in the constructor is filled from this object.
		this.service= new ServiceControlS();
		this.service.cargarConfiguracion(); //carga la configuración actual del servicio
		this.haycambio=false;
		// The status is read once here and feeds both the status label and the initial enabled
		// state of the buttons set at the end of the constructor.
		String servicestatus = this.service.getServicestatus();
		
		setTitle("Control del Servicio CT");
		setResizable(false);
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		setBounds(100, 100, 455, 449);
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		// With a null layout, every component is placed by absolute setBounds pixels, so the frame
		// is kept non-resizable and any new component needs explicit bounds.
		contentPane.setLayout(null);
		
		
		
		JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.TOP);
		tabbedPane.setBounds(10, 11, 427, 366);
		contentPane.add(tabbedPane);
		
		JPanel panel_1 = new JPanel();
		panel_1.setBackground(Color.WHITE);
		tabbedPane.addTab("General", null, panel_1, null);
		panel_1.setLayout(null);
		JLabel lblSname = new JLabel("Nombre del servicio:");
		lblSname.setBounds(10, 11, 121, 14);
		panel_1.add(lblSname);
		JLabel lblCktareas = new JLabel("C2kTareas");
		lblCktareas.setBounds(258, 10, 74, 14);
		panel_1.add(lblCktareas);
		JLabel lbljarname = new JLabel("Nombre del archvivo JAR:");
		lbljarname.setBounds(10, 150, 149, 14);
		panel_1.add(lbljarname);
		JLabel lblCktareasjar = new JLabel("C2KTareas.jar");
		lblCktareasjar.setBounds(258, 149, 93, 14);
		panel_1.add(lblCktareasjar);
		JLabel lblVersinDelArchivo = new JLabel("Versión del archivo JAR:");
		lblVersinDelArchivo.setBounds(10, 175, 149, 14);
		panel_1.add(lblVersinDelArchivo);
		// The value labels on this tab are local variables, so after construction only the status
		// label, kept in a field, can change.
		JLabel lbljarversionvalue = new JLabel(service.getVerjar());
		lbljarversionvalue.setBounds(258, 174, 149, 14);
		panel_1.add(lbljarversionvalue);
		JLabel lblNewLabel = new JLabel("Número de Control del archivo JAR:");
		lblNewLabel.setBounds(10, 200, 209, 14);
		panel_1.add(lblNewLabel);
		
		
		btnIniciar = new JButton("Iniciar");
		// The listener forwards this action command unchanged to the worker it creates, so each
		// button's command string decides which request the worker receives.
		btnIniciar.setActionCommand("INICIAR");
		btnIniciar.setBounds(10, 304, 89, 23);
		
		btnIniciar.addActionListener(lis);
		panel_1.add(btnIniciar);
		
		btnDetener = new JButton("Detener");
		btnDetener.setActionCommand("DETENER");
		btnDetener.setBounds(111, 304, 89, 23);
		panel_1.add(btnDetener);
		btnDetener.addActionListener(lis);
		
		JLabel lblPanelDeControl = new JLabel("Estatus del servicio:");
		lblPanelDeControl.setBounds(10, 263, 121, 14);
		panel_1.add(lblPanelDeControl);
		
		JSeparator separator = new JSeparator();
		separator.setBounds(0, 250, 377, 2);
		panel_1.add(separator);
		
		JLabel lblNombreDelArchivo = new JLabel("Nombre del archivo exe:");
		lblNombreDelArchivo.setBounds(10, 36, 140, 14);
		panel_1.add(lblNombreDelArchivo);
		
		JLabel lblCktareasexe = new JLabel("C2KTareas.exe");
		lblCktareasexe.setBounds(258, 35, 93, 14);
		panel_1.add(lblCktareasexe);
		
		JLabel lblFechaDeCreacin = new JLabel("Fecha de creación:");
		lblFechaDeCreacin.setBounds(10, 225, 121, 14);
		panel_1.add(lblFechaDeCreacin);
		
		JLabel lblVersinDelServicio = new JLabel("Versión del servicio:");
		lblVersinDelServicio.setBounds(10, 61, 121, 14);
		panel_1.add(lblVersinDelServicio);
		
		JLabel lblNewLabel_1 = new JLabel("Número de Control del servicio:");
		lblNewLabel_1.setBounds(10, 86, 188, 14);
		panel_1.add(lblNewLabel_1);
		
		JLabel lblFechaDeCreacin_1 = new JLabel("Fecha de creación del ejecutable:");
		lblFechaDeCreacin_1.setBounds(10, 111, 195, 14);
		panel_1.add(lblFechaDeCreacin_1);
		
		JLabel lblncjar = new JLabel(service.getNcjar());
		lblncjar.setBounds(258, 199, 149, 14);
		panel_1.add(lblncjar);
		
		JLabel lblfechajar = new JLabel(service.getFechajar());
		lblfechajar.setBounds(258, 224, 149, 14);
		panel_1.add(lblfechajar);
		
		JLabel lblfechaserv = new JLabel(service.getFechaservice());
		lblfechaserv.setBounds(258, 110, 149, 14);
		panel_1.add(lblfechaserv);		
		
		JLabel lblncservicio = new JLabel(service.getNcservice());
		lblncservicio.setBounds(258, 85, 149, 14);
		panel_1.add(lblncservicio);
		
		JLabel lblverservicio = new JLabel(service.getVerservice());
		lblverservicio.setBounds(258, 60, 149, 14);
		panel_1.add(lblverservicio);
		
		
		lblstatusserv = new JLabel(servicestatus);
		lblstatusserv.setBounds(152, 263, 175, 14);
		panel_1.add(lblstatusserv);
		
		
		
		JPanel panel = new JPanel();
		panel.setBackground(Color.WHITE);
		panel.setForeground(Color.BLACK);
		tabbedPane.addTab("Configuración", null, panel, null);
		panel.setLayout(null);
		JLabel lblPuertoAUtilizar = new JLabel("Puerto a utilizar:");
		lblPuertoAUtilizar.setBounds(12, 60, 100, 14);
		panel.add(lblPuertoAUtilizar);
			
		JLabel lblImprimirLog = new JLabel("Registrar bitácora de operación:");
		lblImprimirLog.setHorizontalAlignment(SwingConstants.LEFT);
		lblImprimirLog.setBounds(12, 226, 190, 14);
		panel.add(lblImprimirLog);
	
		
		// Every SI/NO button gets a ChangeListener built with this frame before the saved values
		// are selected, and setSelected fires no action event, so loading them does not count as a
		// user edit.
		this.rdbtnSi = new JRadioButton("SI");
		rdbtnSi.setHorizontalAlignment(SwingConstants.LEFT);
		rdbtnSi.setBackground(Color.WHITE);
		rdbtnSi.addActionListener(new ChangeListener(this));
		grupoBitacora.add(rdbtnSi);
		rdbtnSi.setBounds(258, 217, 55, 23);
		panel.add(rdbtnSi);
		
		this.rdbtnNo = new JRadioButton("NO");
		rdbtnNo.setBackground(Color.WHITE);
		rdbtnNo.addActionListener(new ChangeListener(this));
		grupoBitacora.add(rdbtnNo);
		rdbtnNo.setBounds(317, 217, 55, 23);
		panel.add(rdbtnNo);
		
		
		this.textField = new JTextField();
		this.textField.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent e) {
				char enter = e.getKeyChar();
				// The length is read before the typed character is inserted, because keyTyped runs
				// before the text component updates its document; consuming the event keeps the
				// character out.
				int longitudtxt= textField.getText().length();
				
				// solo se aceptan dígitos o retroceso, hasta 5 caracteres
				if ((!Character.isDigit(enter) && enter!=KeyEvent.VK_BACK_SPACE) | longitudtxt>=5){
					e.consume();
					
				}else{
					cambio(true);
				}
				
				
			}
		});
		
		// setText produces no key events, so filling in the saved port leaves haycambio false.
		this.textField.setText(service.getPuerto()+"");
		this.textField.setBounds(130, 54, 280, 23);
		panel.add(this.textField);
		this.textField.setColumns(10);
		
		JLabel lblModoDeArranque = new JLabel("Modo de Arranque:");
		lblModoDeArranque.setBounds(12, 12, 114, 16);
		panel.add(lblModoDeArranque);
		
		this.comboBox = new JComboBox<>();
		comboBox.setBackground(Color.WHITE);
		comboBox.addItem("Deshabilitado");
		comboBox.addItem("Automático");
		comboBox.addItem("Manual");
		comboBox.setMaximumRowCount(3);
		comboBox.setBounds(130, 12, 280, 21);
		// The saved start mode is an index into the three items above (0 Deshabilitado, 1
		// Automático, 2 Manual), and a value outside -1..2 makes setSelectedIndex throw
		// IllegalArgumentException; it is selected before the ActionListener is added because
		// setSelectedIndex fires an action event.
		comboBox.setSelectedIndex(service.getTipoinicio());
		comboBox.addActionListener(new ChangeListener(this));
		
		panel.add(comboBox);
		
		JLabel lblIdentarInterfazDe = new JLabel("Identar interfaz de respuesta:");
		lblIdentarInterfazDe.setHorizontalAlignment(SwingConstants.LEFT);
		lblIdentarInterfazDe.setBounds(12, 252, 175, 16);
		panel.add(lblIdentarInterfazDe);
		
		this.radioButtonIdentSi = new JRadioButton("SI");
		this.grupoIdent.add(radioButtonIdentSi);
		radioButtonIdentSi.setBackground(Color.WHITE);
		radioButtonIdentSi.setBounds(258, 252, 55, 23);
		radioButtonIdentSi.addActionListener(new ChangeListener(this));
		panel.add(radioButtonIdentSi);
		
		this.radioButtonIdentNo = new JRadioButton("NO");
		this.grupoIdent.add(radioButtonIdentNo);
		radioButtonIdentNo.setBackground(Color.WHITE);
		radioButtonIdentNo.setBounds(317, 252, 55, 23);
		radioButtonIdentNo.addActionListener(new ChangeListener(this));
		panel.add(radioButtonIdentNo);
		
		JLabel lblReemplazarInterfazDe = new JLabel("Reemplazar interfaz de respuesta:");
		lblReemplazarInterfazDe.setBounds(12, 280, 202, 16);
		panel.add(lblReemplazarInterfazDe);
		
		this.radioButtonReplSi = new JRadioButton("SI");
		this.grupoRepl.add(radioButtonReplSi);
		radioButtonReplSi.setBackground(Color.WHITE);
		radioButtonReplSi.setBounds(258, 280, 55, 23);
		radioButtonReplSi.addActionListener(new ChangeListener(this));
		panel.add(radioButtonReplSi);
		
		this.radioButtonReplNo = new JRadioButton("NO");
		this.grupoRepl.add(radioButtonReplNo);
		radioButtonReplNo.setBackground(Color.WHITE);
		radioButtonReplNo.setBounds(317, 280, 55, 23);
		radioButtonReplNo.addActionListener(new ChangeListener(this));
		panel.add(radioButtonReplNo);
		
		JLabel lblCuentaDeUsuario = new JLabel("Cuenta de usuario para el servicio:");
		lblCuentaDeUsuario.setBounds(12, 97, 202, 16);
		panel.add(lblCuentaDeUsuario);
		
		txtcuentausuario = new JTextField();
		txtcuentausuario.setBounds(214, 92, 196, 23);
		this.txtcuentausuario.setText(service.getCuentauser());
		// The account and password fields accept any key; each typed character only sets the
		// change flag and refreshes the buttons.
		txtcuentausuario.addKeyListener(new KeyAdapter() {
			
			@Override
			public void keyTyped(KeyEvent e) {
				cambio(true);
			}
		});
		
		panel.add(txtcuentausuario);
		txtcuentausuario.setColumns(10);
		
		JLabel lblContraseaDeLa = new JLabel("Contraseña de la cuenta de usuario:");
		lblContraseaDeLa.setBounds(12, 137, 210, 16);
		panel.add(lblContraseaDeLa);
		
		passcuentausuario = new JPasswordField();
		passcuentausuario.setBounds(224, 132, 186, 23);
		
		passcuentausuario.setText(service.getPasswordcuentauser());
		passcuentausuario.addKeyListener(new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent e) {
				cambio(true);
			}
		});
		
		panel.add(passcuentausuario);
		
		btnAplicar = new JButton("Aplicar");
		btnAplicar.setActionCommand("APLICAR");
		btnAplicar.setBounds(348, 385, 89, 23);
		// Aplicar gets its own ServiceControlListener, built with the same frame and the same
		// progress window as lis, so its press follows the same worker path.
		btnAplicar.addActionListener(new ServiceControlListener(this,progreso));
		contentPane.add(btnAplicar);
		
		btnCancelar = new JButton("Cancelar");
		btnCancelar.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Cancelar ends the JVM at once without sending any command to the worker, so
				// edits not yet applied are dropped.
				System.exit(0);
				
			}
		});
		btnCancelar.setBounds(249, 385, 89, 23);
		contentPane.add(btnCancelar);
		
		btnAceptar = new JButton("Aceptar");
		btnAceptar.setActionCommand("ACEPTAR");
		btnAceptar.setBounds(150, 385, 89, 23);
		btnAceptar.addActionListener(lis);
		contentPane.add(btnAceptar);
		
		buttonPausa = new JButton("Pausar");
		buttonPausa.setEnabled(false);
		buttonPausa.setActionCommand("PAUSAR");
		buttonPausa.setBounds(212, 304, 89, 23);
		panel_1.add(buttonPausa);
		buttonPausa.addActionListener(lis);
		
		btnReiniciar = new JButton("Reiniciar");
		btnReiniciar.setEnabled(false);
		btnReiniciar.setActionCommand("REINICIAR");
		btnReiniciar.setBounds(318, 304, 89, 23);
		panel_1.add(btnReiniciar);
		btnReiniciar.addActionListener(lis);
		
		// All control buttons start disabled; activarBotones below re-enables the ones the loaded
		// status allows, and Aplicar stays off until haycambio becomes true.
		btnIniciar.setEnabled(false);
		btnDetener.setEnabled(false);
		buttonPausa.setEnabled(false);
		btnReiniciar.setEnabled(false);
		btnAplicar.setEnabled(false);
		
		// Each pair is set from the loaded flag, so one button of every SI/NO group starts
		// selected.
		if(service.isUsarlog()){
			this.rdbtnSi.setSelected(true);
		}else{
			this.rdbtnNo.setSelected(true);
		}
		
		if(service.isIdent()){
			this.radioButtonIdentSi.setSelected(true);
		}else{
			this.radioButtonIdentNo.setSelected(true);
		}
		
		if(service.isRepl()){
			this.radioButtonReplSi.setSelected(true);
		}else{
			this.radioButtonReplNo.setSelected(true);
		}
		
		this.activarBotones(servicestatus);
		// The progress window's Cancelar, with action command CANCELAR_OPERACION, is routed
		// through the same listener, so a cancel press also starts a worker.
		progreso.getBtnCancelar().addActionListener(lis);
	}

	
	/**
	 * Compares the status ignoring case but shows it in the label exactly as given; for example
	 * "activo" matches ACTIVO, enables Detener and Reiniciar, and the label reads "activo". Any
	 * value with no case, such as "--", disables all four buttons. A null status throws
	 * NullPointerException from toUpperCase.
	 */
	private void activarBotones( String estado){				
		//cambia el texto a mayusculas.
		switch (estado.toUpperCase()) {
		case("ACTIVO"):
			
			btnIniciar.setEnabled(false);
			btnDetener.setEnabled(true);
			buttonPausa.setEnabled(false);
			buttonPausa.setText("Pausar");
			buttonPausa.setActionCommand("PAUSAR");
			btnReiniciar.setEnabled(true);
			lblstatusserv.setText(estado);
			break;
		case("DETENIDO"):
			btnIniciar.setEnabled(true);
			btnDetener.setEnabled(false);
			buttonPausa.setEnabled(false);
			buttonPausa.setText("Pausar");
			buttonPausa.setActionCommand("PAUSAR");
			btnReiniciar.setEnabled(false);
			lblstatusserv.setText(estado);
			break;
		// In PAUSADO the pause button's text and command become Reanudar and REANUDAR; every other
		// case sets them back to Pausar and PAUSAR, and every case leaves the button disabled.
		case("PAUSADO"):
			btnIniciar.setEnabled(false);
			btnDetener.setEnabled(true);
			buttonPausa.setEnabled(false);
			buttonPausa.setText("Reanudar");
			buttonPausa.setActionCommand("REANUDAR");
			btnReiniciar.setEnabled(true);
			lblstatusserv.setText(estado);
			break;
		
		default:
			btnIniciar.setEnabled(false);
			btnDetener.setEnabled(false);
			buttonPausa.setEnabled(false);
			buttonPausa.setText("Pausar");
			buttonPausa.setActionCommand("PAUSAR");
			btnReiniciar.setEnabled(false);
			lblstatusserv.setText(estado);
			break;
		}
		
	}
	
	
	/**
	 * Re-reads the status from the service and reapplies both the control-button state and the
	 * Aplicar state; cambio calls this after every flagged edit, so each keystroke re-reads the
	 * status.
	 */
	protected void refresh() {
		String estado = service.getServicestatus();
		
		this.activarBotones(estado);
		this.activaAplicar();
		
	}
	
	/**
	 * Passing "--" reaches the default branch, which disables Iniciar, Detener, Pausar and
	 * Reiniciar and shows "--" as the status; Aplicar is left as it was.
	 */
	protected void desHabilitarBotones(){
		
		this.activarBotones("--");
	}
	
	/**
	 * Aplicar's enabled state simply mirrors haycambio, and it is only updated when this method
	 * runs, which happens through refresh.
	 */
	protected void activaAplicar(){
		if (this.haycambio){
			this.btnAplicar.setEnabled(true);
		}else{
			this.btnAplicar.setEnabled(false);	
		}
		
	}
	
	/**
	 * The flag is stored before refresh so that activaAplicar sees the new value; cambio(true)
	 * enables Aplicar and cambio(false) disables it, both after the status has been re-read.
	 */
	protected void cambio(boolean cambio){
		this.haycambio=cambio;
		this.refresh();
		
	}

	
	protected JButton getBtnIniciar() {
		return btnIniciar;
	}

	
	protected JButton getBtnDetener() {
		return btnDetener;
	}

	
	protected JButton getButtonPausa() {
		return buttonPausa;
	}

	
	protected JButton getBtnReiniciar() {
		return btnReiniciar;
	}

	
	protected JButton getBtnAceptar() {
		return btnAceptar;
	}

	
	protected JButton getBtnCancelar() {
		return btnCancelar;
	}

	
	protected JButton getBtnAplicar() {
		return btnAplicar;
	}

	
	protected JLabel getLblstatusserv() {
		return lblstatusserv;
	}

	
	protected JRadioButton getRadioButtonReplSi() {
		return radioButtonReplSi;
	}

	
	protected JTextField getTextField() {
		return textField;
	}

	
	protected JRadioButton getRdbtnSi() {
		return rdbtnSi;
	}

	
	protected JComboBox getComboBox() {
		return comboBox;
	}

	
	protected JRadioButton getRadioButtonIdentSi() {
		return radioButtonIdentSi;
	}

	
	protected JRadioButton getRdbtnNo() {
		return rdbtnNo;
	}

	
	protected JRadioButton getRadioButtonIdentNo() {
		return radioButtonIdentNo;
	}

	
	protected JRadioButton getRadioButtonReplNo() {
		return radioButtonReplNo;
	}

	
	public boolean isHaycambio() {
		return haycambio;
	}

	
	/**
	 * Sets the flag without calling refresh, so Aplicar keeps its current enabled state until
	 * refresh or cambio runs.
	 */
	public void setHaycambio(boolean haycambio) {
		this.haycambio = haycambio;
	}

	
	protected JTextField getTxtcuentausuario() {
		return txtcuentausuario;
	}

	
	protected JPasswordField getPasscuentausuario() {
		return passcuentausuario;
	}


	public ServiceControlProgress getProgreso() {
		return progreso;
	}


	/**
	 * Replacing the window here does not affect the listeners built in the constructor or the
	 * Cancelar listener already attached to the old window.
	 */
	public void setProgreso(ServiceControlProgress progreso) {
		this.progreso = progreso;
	}
}
