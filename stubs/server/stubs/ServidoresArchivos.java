// Stand-in: servidor simulado para pruebas y corridas locales; no es parte de C2kTareas.
package stubs;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.apache.sshd.common.config.keys.PublicKeyEntry;
import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Stand-in (conjunto de servidores simulados): arranca en 127.0.0.1 servidores reales de paquetes de
 * Maven Central para las tareas MAIL, ENVIAR y DESCARGAR: SMTP (GreenMail), SFTP (Apache SSHD con su
 * subsistema SFTP) y FTP (Apache FtpServer). No implementa ningun protocolo.
 * Usuario de SMTP, SFTP y FTP: USUARIO / PASSWORD. La llave del servidor SFTP se escribe en el
 * known_hosts que lee SFTPServer (user.home/.ssh/known_hosts). Las CONEXION vitro (SFTP) y autoarrendadora (FTP)
 * de stubs/DiccionarioConexiones.xml apuntan aqui.
 */
public class ServidoresArchivos {

	public static final int PUERTO_SMTP = 3025, PUERTO_SFTP = 2222, PUERTO_FTP = 2121;
	public static final String USUARIO = "c2k", PASSWORD = "secreto2000";

	private static GreenMail correo = null;
	private static File raiz = new File(System.getProperty("java.io.tmpdir"), "c2k-servidores");

	/**
	 * Arranca los tres servidores una sola vez
	 */
	public static synchronized void iniciar() {
		if (correo != null)
			return;
		try {
			FileUtils.deleteQuietly(raiz);
			getCarpetaSftp().mkdirs();
			getCarpetaFtp().mkdirs();

			GreenMail smtp = new GreenMail(new ServerSetup(PUERTO_SMTP, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
			smtp.setUser(USUARIO, PASSWORD);
			smtp.start();

			SshServer ssh = SshServer.setUpDefaultServer();
			ssh.setHost("127.0.0.1");
			ssh.setPort(PUERTO_SFTP);
			SimpleGeneratorHostKeyProvider llaves = new SimpleGeneratorHostKeyProvider(new File(raiz, "llave_sftp").toPath());
			ssh.setKeyPairProvider(llaves);
			ssh.setPasswordAuthenticator((usuario, pass, sesion) -> USUARIO.equals(usuario) && PASSWORD.equals(pass));
			ssh.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
			ssh.setFileSystemFactory(new VirtualFileSystemFactory(getCarpetaSftp().toPath()));
			ssh.start();

			// la llave del servidor en el known_hosts del usuario, como la acepta SFTPServer (JSch)
			String host = "[127.0.0.1]:" + PUERTO_SFTP + " ";
			Path knownHosts = Paths.get(System.getProperty("user.home"), ".ssh", "known_hosts");
			Files.createDirectories(knownHosts.getParent());
			List<String> lineas = Files.exists(knownHosts) ? Files.readAllLines(knownHosts) : new ArrayList<String>();
			lineas.removeIf(l -> l.startsWith(host));
			lineas.add(host + PublicKeyEntry.toString(llaves.loadKeys(null).iterator().next().getPublic()));
			Files.write(knownHosts, lineas);

			FtpServerFactory ftp = new FtpServerFactory();
			ListenerFactory escucha = new ListenerFactory();
			escucha.setServerAddress("127.0.0.1");
			escucha.setPort(PUERTO_FTP);
			ftp.addListener("default", escucha.createListener());
			BaseUser usuario = new BaseUser();
			usuario.setName(USUARIO);
			usuario.setPassword(PASSWORD);
			usuario.setHomeDirectory(getCarpetaFtp().getAbsolutePath());
			usuario.setAuthorities(Collections.singletonList(new WritePermission()));
			ftp.getUserManager().save(usuario);
			ftp.createServer().start();

			correo = smtp;
		} catch (Exception e) {
			throw new IllegalStateException("No arrancaron los servidores SMTP/SFTP/FTP: " + e, e);
		}
	}

	/** Servidor SMTP (correos recibidos) */
	public static GreenMail getCorreo() {
		return correo;
	}

	/** Carpeta raiz del usuario en el servidor SFTP */
	public static File getCarpetaSftp() {
		return new File(raiz, "sftp");
	}

	/** Carpeta de inicio del usuario en el servidor FTP */
	public static File getCarpetaFtp() {
		return new File(raiz, "ftp");
	}
}
