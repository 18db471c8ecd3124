/*
 * Runs one manual check from the command line: builds an FTPServer for a local host on port 21,
 * then hands it, a remote folder name and a local Windows path to Ejecuta.testFunctionV32.
 */
package com.pribenex.test;

import com.pribenex.core.Ejecuta;
import com.c2k.utils.ftp.FTPServer;

public class FTPClientTest {

	public static void main(String[] args) {

		try {

			String current_dir, dest_dir;
			String host, user, pass;
			int port;
			host = "localhost";
			port = 21;
			user = "ftp.user";
			pass = "PASSWORD";
			current_dir = "TARS";
			dest_dir = "c:\\Test\\today";

			FTPServer client = new FTPServer(host, port, user, pass);

			Ejecuta exe = new Ejecuta();
			exe.testFunctionV32(current_dir, client, dest_dir, false);

		} catch (Exception e) {
			// Any failure is only printed to standard error, so the program still ends normally.
			System.err.println("ERROR AL EJECUTAR PRUEBA FTPSERVER ->" + e.toString());
		}

	}

}
