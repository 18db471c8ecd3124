/*
 * Backs a control screen for the C2kTareas Windows service by running external commands (sc, net,
 * jps, Taskkill, subinacl) and reading their standard output. The constructor takes service
 * version data from DatosSingleton. It then calls cargarConfiguracion, which reads settings
 * through C2KProperties and queries the jar's version and the service's start type. Start, stop,
 * pause and resume each launch a command and only print its output, while getServicestatus
 * re-queries the service on every call. guardar applies a new start mode, changes the service
 * account when it differs from the stored one, then writes the Properties to the ini file;
 * configuration failures surface as IllegalArgumentException.
 */
package com.c2k.gui;

import com.c2k.contextos.DatosSingleton;
import com.c2k.encripta.ChuyCifrado;
import com.c2k.utils.log.Bitacora;
import com.c2k.utils.system.Info;
import com.c2k.utils.util.C2KUtilConstantes;
import com.talrerel.C2KProperties;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Scanner;

@SuppressWarnings("deprecation")
public class ServiceControlS {

	/**
	 * Version, control number and date of the jar as parsed by getJarInfo; "--" remains until that
	 * output is non-empty.
	 */
	private String verjar = "--";
	private String ncjar = "--";
	private String fechajar = "--";

	/**
	 * servicestatus keeps "--" or its last value whenever the sc output matches no known state.
	 */
	private String verservice = "--";
	private String ncservice = "--";
	private String fechaservice = "--";
	private String servicestatus = "--";

	private int puerto = 0;
	/**
	 * 1 for auto start, 2 for demand start, 0 for disabled, as set by getC2KTipoInicio; 0 is also
	 * the value before any query.
	 */
	private int tipoinicio = 0;
	private boolean log = false;
	private boolean ident = false;
	private boolean repl = false;

	/**
	 * Current account and password as loaded from C2KProperties, "" when nothing is stored.
	 */
	private String cuentauser = "";
	private String passwordcuentauser;

	/**
	 * Values entered for the new account; newcuentauser is trimmed without a null check, so it
	 * must be set before guardar or configureUser runs.
	 */
	private  String newcuentauser;
	private  String newpasswordcuentauser;

	private C2KProperties c2kp;

	public ServiceControlS() {
		verservice = DatosSingleton.getUnicaInstancia().getVersionC2KTareas();
		ncservice = DatosSingleton.getUnicaInstancia().getNumeroControl();
		fechaservice = DatosSingleton.getUnicaInstancia().getFechaC2KTareas();

		// cargarConfiguracion reads from c2kp, so c2kp must exist before that call.
		c2kp = new C2KProperties();
		cargarConfiguracion();
		

	}

	/**
	 * Runs the jar with the arguments "nada" and "versionJAR" and concatenates its
	 * whitespace-separated tokens with no separator. The result is split on "~" into version,
	 * control number and date, so output "a~b~c" gives verjar "a", ncjar "b" and fechajar "c".
	 * Returns the raw concatenated output, or "" on empty output or failure.
	 */
	protected String getJarInfo() {
		String jarInfo = "";
		try {
			String output = "";
			String[] command = { "java", "-jar", "C2kTareas.jar", "nada", "versionJAR" };
			Process p = Runtime.getRuntime().exec(command);
			final InputStream in = p.getInputStream();
			Scanner sc = new Scanner(in);
			while (sc.hasNext()) {
				output += sc.next();
			}
			sc.close();

			System.out.println("OUTPUT ->" + output + "<-");
			
			// Empty output leaves the "--" defaults untouched.
			if(!output.isEmpty()){
				String[] arr = output.split("~");
				verjar = arr[0];
				ncjar = arr[1];
				fechajar = arr[2];
			}
			jarInfo = output;
		} catch (Exception e) {
			e.printStackTrace();
			Bitacora.escribeError(e.toString());
		}
		return jarInfo;

	}

	/**
	 * Concatenates the sc query tokens and checks running, stopped and paused in that order,
	 * mapping them to "Activo", "Detenido" and "Pausado"; the first match wins.
	 */
	protected void getC2KServiceStatus() {

		try {
			String output = "";
			String[] command = { "sc", "query", "C2kTareas" };
			Process p = Runtime.getRuntime().exec(command);
			final InputStream in = p.getInputStream();
			Scanner sc = new Scanner(in);
			while (sc.hasNext()) {
				output += sc.next();
			}
			sc.close();

			if (output.contains("RUNNING") || output.contains("running")) {
				servicestatus = "Activo";
			} else if (output.contains("STOPPED") || output.contains("stopped")) {
				servicestatus = "Detenido";
			} else if (output.contains("PAUSED") || output.contains("paused")) {
				servicestatus = "Pausado";
			}

		} catch (Exception e) {
			e.printStackTrace();
			Bitacora.escribeError(e.toString());
		}

	}

	/**
	 * Same token concatenation over sc qc output; AUTO_START is tested before DEMAND_START and
	 * DISABLED, and unmatched output keeps the previous tipoinicio.
	 */
	protected void getC2KTipoInicio() {

		try {
			String output = "";
			String[] command = { "sc", "qc", "C2kTareas" };
			Process p = Runtime.getRuntime().exec(command);
			final InputStream in = p.getInputStream();
			Scanner sc = new Scanner(in);
			while (sc.hasNext()) {
				output += sc.next();
			}
			sc.close();

			System.out.println("TIPO DE INICIO ->" + output + "<-");
			if (output.contains("AUTO_START") || output.contains("auto_start")) {
				tipoinicio = 1;
			}else if (output.contains("DEMAND_START") || output.contains("demand_start")) {
				tipoinicio = 2;
			}else if (output.contains("DISABLED") || output.contains("disabled")) {
				tipoinicio = 0;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
			Bitacora.escribeError(e.toString());
		}
		
	}

	/**
	 * A null or empty stored account or password becomes "" without calling EDC2K2; otherwise the
	 * value is passed through EDC2K2 with false. Afterwards it refreshes jar info and start type,
	 * each of which starts a process. An exception is logged and leaves later fields at their
	 * prior values.
	 */
	public void cargarConfiguracion(){
		
		try {

			
			puerto = c2kp.getPuerto();
			log = c2kp.isUsarlog();
			ident = c2kp.isIdentar();
			repl = c2kp.isRemplazainterfaz();
			cuentauser = (c2kp.getCuentauser() == null || c2kp.getCuentauser().isEmpty()) ? ""
					: new ChuyCifrado().EDC2K2(c2kp.getCuentauser(), false);
			passwordcuentauser = (c2kp.getPassworduser() == null || c2kp.getPassworduser().isEmpty())
					? "" : new ChuyCifrado().EDC2K2(c2kp.getPassworduser(), false);

			getJarInfo();
			getC2KTipoInicio();
			
		} catch (Exception e) {
			 e.printStackTrace();
				Bitacora.escribeError(e.toString());
			
			
		}

	}

	/**
	 * Lines are joined with no separator and only printed, so callers get no indication of
	 * success.
	 */
	protected void startC2KService() {
		try {
			String cadena = "";
			String[] start = { "cmd", "/C", "net", "start", "C2kTareas" };
			Process p = Runtime.getRuntime().exec(start);
			final InputStream in = p.getInputStream();
			Scanner scan = new Scanner(in);
			while (scan.hasNext()) {
				cadena += scan.nextLine();
			}
			scan.close();

			System.out.println("CADENA FINAL ARRANQUE ->" + cadena + "<-");


		} catch (Exception e) {
			 e.printStackTrace();
				Bitacora.escribeError(e.toString());
			
			
		}
	}

	/**
	 * Stops through the service manager first, then kills a leftover Java process located with
	 * jps.
	 */
	protected void stopC2KService() {
		stopC2KExe();
		stopC2KJar();
	}

	private void stopC2KExe() {

		try {
			String cadena = "";
			String[] stop = { "cmd", "/C", "net", "stop", "C2kTareas" };
			Process p = Runtime.getRuntime().exec(stop);
			final InputStream in = p.getInputStream();
			Scanner scan = new Scanner(in);
			while (scan.hasNext()) {
				cadena += scan.nextLine();
			}
			scan.close();

			System.out.println("CADENA FINAL DETENER SERVICIO ->" + cadena + "<-");
			System.out.println("PUERTO ->" + puerto + "<-");


		} catch (Exception e) {
			 e.printStackTrace();
				Bitacora.escribeError(e.toString());
		}

	}

	/**
	 * Reads every jps -lm line and keeps the text before the first space of the last line
	 * containing "process information unavailable". For example "4321 -- process information
	 * unavailable" yields "4321", which is passed to Taskkill with /F. With no matching line
	 * proceso stays "" and nothing is killed.
	 */
	private void stopC2KJar() {

		Process p = null;
		InputStream in = null;
		Scanner scan = null;

		try {
			String cadena = "";
			String proceso = "";

			String[] stop = { "cmd", "/C", "jps", "-lm" };
			p = Runtime.getRuntime().exec(stop);
			in = p.getInputStream();
			scan = new Scanner(in);
			while (scan.hasNext()) {
				cadena = scan.nextLine();
				System.out.println("Buscando proceso de JAVA de CT ->" + cadena + "<-");
				// El PID es el primer campo de la linea de jps
				if (cadena.contains("process information unavailable")) {
					proceso = cadena.substring(0, cadena.indexOf(" "));
				}
			}
			scan.close();
			System.out.println("RESPUESTA DEL SOCKET  EN PROCESO ->" + proceso + "<-");
			if (!proceso.isEmpty()) {
				String[] destroy = { "cmd", "/C", "Taskkill", "/PID", proceso, "/F" };
				p = Runtime.getRuntime().exec(destroy);
				in = p.getInputStream();
				scan = new Scanner(in);

				while (scan.hasNext()) {
					cadena = scan.nextLine();

					System.out.println("INFO ->" + cadena + "<-");

				}
				scan.close();

			}

		} catch (Exception e) {
			 e.printStackTrace();
				Bitacora.escribeError(e.toString());
			
		}

	}

	/**
	 * Output of net pause is only printed.
	 */
	protected void pauseService() {
		
		try {
			String cadena = "";
			String[] pause = { "cmd", "/C", "net", "pause", "C2kTareas" };
			Process p = Runtime.getRuntime().exec(pause);
			final InputStream in = p.getInputStream();
			Scanner scan = new Scanner(in);
			while (scan.hasNext()) {
				cadena += scan.nextLine();
			}
			scan.close();

			System.out.println("CADENA PAUSA ->" + cadena + "<-");

		} catch (Exception e) {
			 e.printStackTrace();
				Bitacora.escribeError(e.toString());
			
			
		}
	}

	/**
	 * Output of net continue is only printed.
	 */
	protected void resumeService() {
		try {
			String cadena = "";
			String[] resume = { "cmd", "/C", "net", "continue", "C2kTareas" };
			Process p = Runtime.getRuntime().exec(resume);
			final InputStream in = p.getInputStream();
			Scanner scan = new Scanner(in);
			while (scan.hasNext()) {
				cadena += scan.nextLine();
			}
			scan.close();

			System.out.println("CADENA REANUDAR ->" + cadena + "<-");

		} catch (Exception e) {
			 e.printStackTrace();
				Bitacora.escribeError(e.toString());
			
			
		}
	}

	/**
	 * Acts only when a fresh sc query reports "Activo"; a stopped or paused service is left as is.
	 * The stop step includes the jps-based kill before net start runs.
	 */
	protected void restartService() {
		try {
		if (getServicestatus().equalsIgnoreCase("activo")) {
			stopC2KService();

			startC2KService();
		}
		} catch (Exception e) {
			 e.printStackTrace();
				Bitacora.escribeError(e.toString());
			
			
		}
	}

	/**
	 * arranque is appended as "start=" + value, so "AUTO" gives start=AUTO; guardar passes AUTO,
	 * DEMAND or DISABLED.
	 */
	protected void configureModoArranque(String arranque) {

		String[] config = { "SC", "config", "C2kTareas", "start=" + arranque };
		String cadena = "";
		try {
			Process p = Runtime.getRuntime().exec(config);
			final InputStream in = p.getInputStream();
			Scanner scan = new Scanner(in);
			while (scan.hasNext()) {
				cadena += scan.nextLine();
			}
			scan.close();

			System.out.println("CADENA CONFIGURE ->" + cadena + "<-");

		} catch (Exception e) {
			 e.printStackTrace();
				Bitacora.escribeError(e.toString());
			
			
		}
	}

	/**
	 * Permissions are granted before credentials are set; an IllegalArgumentException from the
	 * grant propagates and skips the credential step.
	 */
	protected void configureUser() throws IllegalArgumentException {

		try {
			darPermisosUsuario();
			inyectaCredenciales();
		}catch (Exception e) {
			throw e;
		}
		
		
	}

	private void darPermisosUsuario() {
		
		// On X64 " (x86)" is appended to PROGRAMFILES before the Resource Kit tools folder is
		// built from it.
		String programfiles = System.getenv("PROGRAMFILES");
		Info info = new Info();
		C2KUtilConstantes.ARCH arch = info.getArch();
		  if (arch == C2KUtilConstantes.ARCH.X64) {
	            programfiles += " (x86)";
	        }
		  Bitacora.escribeLog("VALOR DE ARCHIVOS DE PROGRAMA->" + programfiles + "<-");
	      
	        
		// With an empty new account nothing is granted, matching inyectaCredenciales falling back
		// to LocalSystem.
		if (!getNewcuentauser().trim().isEmpty()) {
			Bitacora.escribeLog("CUENTA DEL USUARIO->" + getNewcuentauser().trim() + "<-");
			
			// One cmd.exe string changes to the tools folder and then runs subinacl to grant TOP
			// on service C2KTareas to the trimmed account.
			String[] config = { "cmd.exe", "/c","cd /d "+programfiles+"\\Windows Resource Kits\\Tools && subinacl /service C2KTareas /grant=" + getNewcuentauser().trim() + "=TOP" };
			String cadena = "";
			try {
				Process p = Runtime.getRuntime().exec(config);
				final InputStream in = p.getInputStream();
				Scanner scan = new Scanner(in);
				while (scan.hasNext()) {
					cadena += scan.nextLine();
				}
				scan.close();
				
				Bitacora.escribeLog("CADENA PERMISOS USUARIO ->" + cadena + "<-");

				// Output counts as failure when it is non-empty and contains neither "1" nor "2";
				// empty output passes. The joined output becomes the exception message.
				if (!cadena.isEmpty() &&  (!cadena.contains("1")) &&  (!cadena.contains("2"))) {
					Bitacora.escribeError("ERROR AL CAMBIAR LOS PERMISOS DEL USUARIO "+getNewcuentauser().trim()+
							" ->" + cadena + "<-");
					throw new IllegalArgumentException(cadena);
				}

			} catch (IOException | IllegalArgumentException e) {
				 e.printStackTrace();
					if (e instanceof IllegalArgumentException) {
						throw (IllegalArgumentException) e;
					}
			}
		}

	}

	/**
	 * Without a new account the service is set back to LocalSystem with password " ", and an empty
	 * new password is also sent as " ".
	 */
	private void inyectaCredenciales() {

		String user = "LocalSystem";
		String pass = " ";
		if (!getNewcuentauser().trim().isEmpty()) {
			user = getNewcuentauser();
			pass = getNewpasswordcuentauser().isEmpty() ? " " : getNewpasswordcuentauser();
		}
		String config = "SC config C2kTareas obj=\".\\" + user + "\" password=\"" + pass + "\"";
		
		// Logs the same command with the password replaced by ****.
		Bitacora.escribeLog("CONFIGURACION DEL USUARIO Y CONTRASEÃ‘A ->" + "SC config C2kTareas obj=\".\\" + user
				+ "\" password=\"****\"" + "<-");
		
		String cadena = "";
		try {

			Process p = Runtime.getRuntime().exec(config);
			final InputStream in = p.getInputStream();
			Scanner scan = new Scanner(in);
			while (scan.hasNext()) {
				cadena += scan.nextLine();
			}
			scan.close();

			Bitacora.escribeLog("CADENA CONFIGURE USER & PASS ->" + cadena + "<-");

			// Success is recognised only by "CORRECTO" in the output; anything else, including
			// empty output, throws with that output as the message.
			if (!cadena.contains("CORRECTO")) {
				Bitacora.escribeError("ERROR AL CONFIGURAR EL USUARIO & CONTRASEÃ‘A PARA EL SERVICIO ->" + cadena + "<-");
				throw new IllegalArgumentException(cadena);
			}

		} catch (IOException | IllegalArgumentException e) {
			 e.printStackTrace();
				Bitacora.escribeError(e.toString());
				if (e instanceof IllegalArgumentException) {
					throw (IllegalArgumentException) e;
				}
		}

	}

	/**
	 * Compares the stored account and password, passed through EDC2K2, against the new values
	 * ignoring case; the non-short-circuit | evaluates both sides. Any exception, such as a null
	 * stored value, yields false, so no account change follows.
	 */
	private boolean cambiarCuenta() {

		boolean bol = false;
		try {
			String cuentatemp = (c2kp.getCuentauser().isEmpty()) ? ""
					: new ChuyCifrado().EDC2K2(c2kp.getCuentauser(), false);
			String passwordtemp = (c2kp.getPassworduser().isEmpty()) ? ""
					: new ChuyCifrado().EDC2K2(c2kp.getPassworduser(), false);

			bol = !cuentatemp.equalsIgnoreCase(getNewcuentauser())
					| !passwordtemp.equalsIgnoreCase(getNewpasswordcuentauser());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bol;

	}

	/**
	 * Maps "Automatico" to AUTO, "Manual" to DEMAND and "Deshabilitado" to DISABLED; other values
	 * skip start-mode configuration. A missing modoArranque property makes the switch throw
	 * NullPointerException, which is only logged, and the file is not written.
	 */
	protected void guardar(Properties configuracion) throws IllegalArgumentException {
		
		try {
			String modoArranque = "";
			switch (configuracion.getProperty("modoArranque")) {
			case "Automatico":
				modoArranque = "AUTO";
				break;
			case "Manual":
				modoArranque = "DEMAND";
				break;
			case "Deshabilitado":
				modoArranque = "DISABLED";
				break;
			default:
				modoArranque = "";
			}

			if (!modoArranque.isEmpty()) {

				configureModoArranque(modoArranque);

			}

			// An account-change failure throws before the file write below, so settings are saved
			// only after the service changes succeed.
			if (cambiarCuenta()) {

				configureUser();

			}

			// The whole Properties object replaces the contents of the ini file whose path comes
			// from a new C2KProperties.
			C2KProperties c2k = new C2KProperties();

			FileOutputStream out = new FileOutputStream(c2k.getIniFile());
			configuracion.store(out, null);
			out.flush();
			out.close();

		} catch (Exception e) {
			// FileNotFoundException is tested before its parent IOException so each gets its own
			// user message; exceptions of other types are only printed and logged.
			if (e instanceof IllegalArgumentException) {
				throw (IllegalArgumentException) e;
			} else if(e instanceof FileNotFoundException){
				throw new IllegalArgumentException("El archivo de configuración ini.properties no existe. Verifique los permisos de escritura sobre la carpeta de instalación");
			}else if(e instanceof  IOException){
				throw new IllegalArgumentException("No fue posible guardar la información de la configuración en el ini.properties.- Verifique los permisos de escritura sobre la carpeta de instalación");
			}
			 e.printStackTrace();
				Bitacora.escribeError(e.toString());
			
		}

	}

	public String getVerjar() {
		return verjar;
	}

	public void setVerjar(String verjar) {
		this.verjar = verjar;
	}

	public String getNcjar() {
		return ncjar;
	}

	public void setNcjar(String ncjar) {
		this.ncjar = ncjar;
	}

	public String getFechajar() {
		return fechajar;
	}

	public void setFechajar(String fechajar) {
		this.fechajar = fechajar;
	}

	public String getVerservice() {
		return verservice;
	}

	public void setVerservice(String verservice) {
		this.verservice = verservice;
	}

	public String getNcservice() {
		return ncservice;
	}

	public void setNcservice(String ncservice) {
		this.ncservice = ncservice;
	}

	public String getFechaservice() {
		return fechaservice;
	}

	public void setFechaservice(String fechaservice) {
		this.fechaservice = fechaservice;
	}

	/**
	 * Runs sc query on every call before returning, which restartService relies on for a current
	 * state.
	 */
	public String getServicestatus() {
		getC2KServiceStatus();
		return servicestatus;
	}

	public void setServicestatus(String servicestatus) {
		this.servicestatus = servicestatus;
	}

	public int getPuerto() {
		return puerto;
	}

	public void setPuerto(int puerto) {
		this.puerto = puerto;
	}

	public boolean isUsarlog() {
		return log;
	}

	public void setUsarlog(boolean usarlog) {
		this.log = usarlog;
	}

	/**
	 * Returns the value cached by cargarConfiguracion; it is not re-queried here.
	 */
	public int getTipoinicio() {

		return tipoinicio;
	}

	public void setTipoinicio(int tipoinicio) {
		this.tipoinicio = tipoinicio;
	}

	public boolean isIdent() {
		return ident;
	}

	public void setIdent(boolean ident) {
		this.ident = ident;
	}

	public boolean isRepl() {
		return repl;
	}

	public void setRepl(boolean repl) {
		this.repl = repl;
	}

	public String getCuentauser() {
		return cuentauser;
	}

	public void setCuentauser(String cuentauser) {
		this.cuentauser = cuentauser;
	}

	public String getPasswordcuentauser() {
		return passwordcuentauser;
	}

	public void setPasswordcuentauser(String passwordcuentauser) {
		this.passwordcuentauser = passwordcuentauser;
	}

	public String getNewcuentauser() {
		return newcuentauser;
	}

	public void setNewcuentauser(String newcuentauser) {
		this.newcuentauser = newcuentauser;
	}

	public String getNewpasswordcuentauser() {
		return newpasswordcuentauser;
	}

	public void setNewpasswordcuentauser(String newpasswordcuentauser) {
		this.newpasswordcuentauser = newpasswordcuentauser;
	}

	
}
