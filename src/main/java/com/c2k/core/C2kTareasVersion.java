/*
 * Shows a fixed-size details window with the component's file name, version, control number, Java
 * version and production date, with the changing values read from DatosSingleton when the frame is
 * built, plus an update button. The constructor first tests whether the working directory is
 * writable, and that result, kept in pathDocuments, chooses how the update runs. An empty value
 * updates the installation in place. A non-empty value downloads into a DescargadoC2K folder under
 * the user's default directory and then quits. Before either path, the button pings a local server
 * on port 4000 through ClienteSocket and refuses to continue while it answers "ok". Files come
 * from a network share when it exists, otherwise from TareaActualizaC2kTareas.
 */
package com.c2k.core;

import com.c2k.contextos.DatosSingleton;
import com.c2k.exceptiones.ExceptionControlada;
import com.c2k.principal.TareaActualizaC2kTareas;
import com.c2k.utils.log.Bitacora;
import com.talrerel.Archivos;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.filechooser.FileSystemView;

import org.eclipse.wb.swing.FocusTraversalOnArray;

public class C2kTareasVersion extends JFrame {

	private static final long serialVersionUID = 1L;
	private JPanel contentPane;
	
	/**
	 * Field initializers run in textual order before the constructor body, so ver and fec are
	 * already read when label_Version and label_Fecha are built from them; moving a label above
	 * its string would give that label a null text.
	 */
	public String ver = DatosSingleton.getUnicaInstancia().getVersionC2KTareas();
	/**
	 * nc is the argument the update button passes to TareaActualizaC2kTareas.ejecuta.
	 */
	public String nc =  DatosSingleton.getUnicaInstancia().getNumeroControl();
	
	private JLabel label_Version = new JLabel(ver);
	
	public String fec =DatosSingleton.getUnicaInstancia().getFechaC2KTareas();
	private JLabel label_Fecha = new JLabel(fec);
	/**
	 * Stays empty when the write test succeeds; otherwise it holds the default directory path
	 * ending in a separator, so names can be appended directly, as in pathDocuments +
	 * "DescargadoC2K" + separator.
	 */
	private String pathDocuments ="";
	
	public static void main(String[] args) {
		
		// Builds and shows the frame on the Swing event thread; if the constructor throws, the
		// error is only printed and no window appears.
		EventQueue.invokeLater(new Runnable() {
		public void run() {
			try {
				C2kTareasVersion frame = new C2kTareasVersion();
				frame.setVisible(true);
				
				} catch (Exception e) {
				e.printStackTrace();
				}
			}
		});
		}
	
	public C2kTareasVersion() {
		
		// If the working directory is not writable, downloads go to the user's Documents folder
		try{
			// The test file is created only if it is missing and is deleted at once; only an
			// exception from creating it (or from the checks) sends control to the fallback below.
			File file = new File("pruebaEscritura.txt");
			if(!file.exists())file.createNewFile();
			file.delete();
		}catch (Exception n){
			try{
				// The file chooser's FileSystemView supplies the platform default directory; if
				// this also throws, pathDocuments stays empty and the in-place update is used.
				JFileChooser fr=new JFileChooser();
	            FileSystemView fw=fr.getFileSystemView(); 
	            File documents = fw.getDefaultDirectory();
	            this.pathDocuments =documents.getAbsolutePath()+File.separator;
			}catch (Exception x){}
		}
		
		setIconImage(Toolkit.getDefaultToolkit().getImage(C2kTareasVersion.class.getResource("/com/c2k/imagenes/CT_2017.png")));
		
		setTitle("Detalles");
		
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		// setBounds fixes the 441x325 size, and setLocationRelativeTo(null) below then centres
		// that size on screen, replacing the 100,100 origin; it must stay after setBounds to
		// centre the final size.
		setBounds(100, 100, 441, 325);
		
		contentPane = new JPanel();
		contentPane.setBorder(new EmptyBorder(5, 5, 5, 5));
		setContentPane(contentPane);
		
		setResizable(false);
		
		setLocationRelativeTo(null);   
		
		// With no layout manager, each component is placed only by its own setBounds: captions at
		// x=10 width 155, values at x=175 width 240, rows 29 px apart from y=11 to y=185;
		// setResizable(false) keeps the window at the size these coordinates expect.
		contentPane.setLayout(null);
		
		JLabel lblNombreDelArchivo = new JLabel("Nombre del Archivo:");
		lblNombreDelArchivo.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 14));
		lblNombreDelArchivo.setBounds(10, 11, 155, 18);
		contentPane.add(lblNombreDelArchivo);
		
		JLabel lblVersion = new JLabel("Version:");
		lblVersion.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 14));
		lblVersion.setBounds(10, 40, 155, 18);
		contentPane.add(lblVersion);
		
		JLabel lblCopyrigth = new JLabel("Copyright:");
		lblCopyrigth.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 14));
		lblCopyrigth.setBounds(10, 69, 155, 18);
		contentPane.add(lblCopyrigth);
		
		JLabel lblNombreDeLa = new JLabel("Nombre de la Empresa:");
		lblNombreDeLa.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 14));
		lblNombreDeLa.setBounds(10, 98, 155, 18);
		contentPane.add(lblNombreDeLa);
		
		JLabel lblEstrategiaEmpresarialSa = new JLabel("C2kTareas.jar");
		lblEstrategiaEmpresarialSa.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 14));
		lblEstrategiaEmpresarialSa.setBounds(175, 11, 240, 18);
		contentPane.add(lblEstrategiaEmpresarialSa);
		
		JLabel lblSistemasEstratgicosSa = new JLabel("Empresa Ejemplo");
		lblSistemasEstratgicosSa.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 14));
		lblSistemasEstratgicosSa.setBounds(175, 98, 240, 18);
		contentPane.add(lblSistemasEstratgicosSa);
		
		label_Version.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 14));
		label_Version.setBounds(175, 40, 240, 18);
		contentPane.add(label_Version);
		
		JLabel lblControl = new JLabel("Control 2000 ® 2017");
		lblControl.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 14));
		lblControl.setBounds(175, 69, 240, 18);
		contentPane.add(lblControl);
		
		JButton btnAceptar = new JButton("Aceptar");
		// Accept ends the whole JVM, not just the window, and because it is also the default
		// button, Enter does the same.
		btnAceptar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				System.exit(0);
			}
		});
		btnAceptar.setFont(new Font("Tahoma", Font.PLAIN, 14));
		btnAceptar.setBounds(323, 245, 102, 31);
		contentPane.add(btnAceptar);
		
		getRootPane().setDefaultButton(btnAceptar);
		
		// Inside the anonymous listener, this refers to the listener, so dialogs use this final
		// reference to be parented to the frame.
		final JFrame temp=this;
		JButton btnActualizarComponente = new JButton("Actualizar Componente");
		btnActualizarComponente.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				
				try{
				ClienteSocket cp = new ClienteSocket();
				// ClienteSocket returns either the server's text or an XML error string, so when
				// no server can be reached after its retries the reply differs from "ok" and the
				// update goes ahead.
				String v = cp.ejecuta("ping",4000);
				if(v.equals("ok")){
					JOptionPane.showMessageDialog(temp,"Primero debe cerrar las aplicaciones locales de Control2000, de lo contrario no podra actualizar.","Mensaje:",JOptionPane.ERROR_MESSAGE);
				}else{
					Archivos util = new Archivos();
					// An empty pathDocuments means the working directory is writable, so files are
					// copied into the installation itself and the window stays open afterwards;
					// the else branch downloads instead and exits.
					if(pathDocuments.isEmpty()){
						// The share is used whenever it exists; a copy failure here is only
						// logged, and the rename step below still runs.
						if(new File("\\\\203.0.113.10\\Desarrollo\\Usuarios\\UsuarioEjemplo\\LiberacionC2kTareas\\").exists()){
							try {
								util.copiaAll("\\\\203.0.113.10\\Desarrollo\\Usuarios\\UsuarioEjemplo\\LiberacionC2kTareas\\");
							} catch (Exception h) {
								Bitacora.escribeError("Error en el boton Actualizar componente:");
								Bitacora.escribeError(h.toString());
							}
						}else{
							// The result of ejecuta(nc) becomes the version label text, and
							// copiaAll then copies the extracted C2kTareasunzip folder.
							TareaActualizaC2kTareas actualizacion = new TareaActualizaC2kTareas();
							actualizacion.setWsdl("control2000");
							String version = actualizacion.ejecuta(nc);
							try {
								util.copiaAll("C2kTareasunzip");
							} catch (Exception h) {
								Bitacora.escribeError("Error en el boton Actualizar componente:");
								Bitacora.escribeError(h.toString());
							}
							label_Version.setText(version);
						}
						
					// An empty string from renameFileEnUso is treated as success, and the labels
					// then ask the user to reopen the window; any other text leads to the
					// manual-install message.
					String resp = util.renameFileEnUso("C2kTareas.jar","C2kTareas_temp.jar");
					if(resp.isEmpty()){
						JOptionPane.showMessageDialog(temp,"Usted ya tiene la version mas actual.","Aviso desde el Servidor de Control 2000",JOptionPane.INFORMATION_MESSAGE);
						label_Fecha.setText("Cerrar y Volver abrir ventana.");
						label_Version.setText("Cerrar y abrir ventana para ver la Version.");
					}else{JOptionPane.showMessageDialog(temp,"No se pudo instalar de forma automatica, tendra que ser manual.","Mensaje:",JOptionPane.ERROR_MESSAGE);}
					// The three deletes share one try, so if one throws, the rest are skipped
					// without notice.
					try{
						util.delete("C2kTareas_temp.jar");
						util.delete("C2kTareasunzip");
						util.delete("C2kTareas.zip");
					}catch(Exception i){}
					}else{
						// mkdir creates only the last folder level, so pathDocuments must already
						// exist.
						String descargado =  pathDocuments + "DescargadoC2K" + File.separator;
						File carp = new File(descargado);
						if (!carp.exists()) carp.mkdir();
						
					// downloadOk turns true only after a copy returns without throwing, and it
					// gates the message, the file browser and the cleanup; the process exits
					// either way.
					boolean downloadOk=false;
					if(new File("\\\\203.0.113.10\\Desarrollo\\Usuarios\\UsuarioEjemplo\\LiberacionC2kTareas\\").exists() ){
						try {
							util.copiaAll("\\\\203.0.113.10\\Desarrollo\\Usuarios\\UsuarioEjemplo\\LiberacionC2kTareas\\",descargado);
							downloadOk=true;
						} catch (Exception h) {
							Bitacora.escribeError("Error en el boton Actualizar componente:");
							Bitacora.escribeError(h.toString());
						}
					}else{
						// The task receives the download folder, and copiaAll then expects the
						// extracted C2kTareasunzip folder under descargado and copies it into
						// descargado itself.
						TareaActualizaC2kTareas actualizacion = new TareaActualizaC2kTareas();
						actualizacion.setWsdl("centos46");
						actualizacion.setPathDocuments(descargado);
						String version = actualizacion.ejecuta(nc);
						try {
							util.copiaAll(descargado+"C2kTareasunzip",descargado);
							label_Version.setText(version);
							label_Fecha.setText("Cerrar y Volver abrir ventana para ver Fecha.");
							downloadOk=true;
						} catch (Exception h) {
							JOptionPane.showMessageDialog(temp,"No se ha podido descargr la version del Servicio de Control 2000, detalle: "+h.getMessage(),"Mensaje:",JOptionPane.ERROR_MESSAGE);
							Bitacora.escribeError("Error en el boton Actualizar componente:");
							Bitacora.escribeError(h.toString());
						}
					}
						
					if(downloadOk){
						String nl=System.getProperty("line.separator");
						JOptionPane.showMessageDialog(temp,
								"El nuevo componente se ha descargado en sus Documentos dentro de la carpeta: DescargadoC2K "+nl+
								"Ahora tendrá que remplazar todos los archivos que se encuentren dentro de la carpeta en la instalación del Sistema de Control 2000."+nl+
								"Al oprimir el botón aceptar se abrirá el directorio."
								,"Mensaje:",JOptionPane.ERROR_MESSAGE);
						
						// explorer.exe with "/select," opens the download folder with
						// C2kTareas_lib highlighted; the handler then waits 1.5 s before deleting
						// the extracted folder and the zip from descargado.
						ProcessBuilder pb = new ProcessBuilder("explorer.exe","/select,"+descargado+"C2kTareas_lib");
						pb.start();
						
						Thread.sleep(1500);
						try{
							util.delete(descargado+"C2kTareasunzip");
							util.delete(descargado+"C2kTareas.zip");
						}catch(Exception i){}
						}
					// Runs whether or not the download succeeded, ending the application once the
					// dialogs are closed.
					System.exit(0);
					}
				} 
				} catch (Exception h) {
					h.printStackTrace();
					if (h instanceof ExceptionControlada) {
						ExceptionControlada c = (ExceptionControlada) h;
						JOptionPane.showMessageDialog(temp,c.getInfoError(),"Error "+c.getClvError()+":",JOptionPane.ERROR_MESSAGE);
						return;
					}
					JOptionPane.showMessageDialog(temp,h.getMessage(),"Error Desconocido:",JOptionPane.ERROR_MESSAGE);
					Bitacora.escribeError("Error en el boton Actualizar componente:");
					Bitacora.escribeError(h.toString());
					
				}
			}
		});
		btnActualizarComponente.setFont(new Font("Tahoma", Font.PLAIN, 14));
		btnActualizarComponente.setBounds(10, 245, 200, 31);
		contentPane.add(btnActualizarComponente);
		
		JLabel lblNc = new JLabel("Número de Control:");
		lblNc.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 14));
		lblNc.setBounds(10, 127, 155, 18);
		contentPane.add(lblNc);
		
		// Reads the control number from the singleton again instead of using the nc field.
		JLabel label_nc = new JLabel(DatosSingleton.getUnicaInstancia().getNumeroControl());
		label_nc.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 14));
		label_nc.setBounds(175, 127, 240, 18);
		contentPane.add(label_nc);
		
		JLabel lblJavaVersion = new JLabel("Java Version:");
		lblJavaVersion.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 14));
		lblJavaVersion.setBounds(10, 156, 155, 18);
		contentPane.add(lblJavaVersion);
		
		JLabel label_1 = new JLabel(DatosSingleton.getUnicaInstancia().getVersionJava());
		label_1.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 14));
		label_1.setBounds(175, 156, 240, 18);
		contentPane.add(label_1);
		
		JLabel lblFechaProducido = new JLabel("Fecha Producido:");
		lblFechaProducido.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 14));
		lblFechaProducido.setBounds(10, 185, 155, 18);
		contentPane.add(lblFechaProducido);
		
		
		label_Fecha.setFont(new Font("Microsoft Sans Serif", Font.PLAIN, 14));
		label_Fecha.setBounds(175, 185, 240, 18);
		contentPane.add(label_Fecha);
		
		// Keyboard focus traversal lists only the Accept button, which is also the default button
		// set earlier.
		setFocusTraversalPolicy(new FocusTraversalOnArray(new Component[]{btnAceptar}));
		
	}
}
