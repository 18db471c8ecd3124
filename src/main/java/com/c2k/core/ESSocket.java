/*
 * Bundles a connection's reader, writers, raw input stream, buffered output stream and a temporary
 * file name, so they can be passed around as one object. It has no behaviour beyond getters and
 * setters: each getter returns whatever its setter last stored, or null until then, and nothing
 * here opens or closes the streams.
 */
package com.c2k.core;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

public class ESSocket {
	private BufferedReader br;
	private PrintWriter Pw;
	private OutputStreamWriter sW;
	private InputStream Is;
	private BufferedOutputStream bos;
	

	private String archivoTemporal;
	

	
	public BufferedReader getBr() {
		return br;
	}
	public void setBr(BufferedReader br) {
		this.br = br;
	}
	public PrintWriter getPw() {
		return Pw;
	}
	public void setPw(PrintWriter pw) {
		Pw = pw;
	}
	public OutputStreamWriter getsW() {
		return sW;
	}
	public void setsW(OutputStreamWriter sW) {
		this.sW = sW;
	}
	public InputStream getIs() {
		return Is;
	}
	public void setIs(InputStream is) {
		Is = is;
	}
	public BufferedOutputStream getBos() {
		return bos;
	}
	public void setBos(BufferedOutputStream bos) {
		this.bos = bos;
	}

	public String getArchivoTemporal() {
		return archivoTemporal;
	}
	public void setArchivoTemporal(String archivoTemporal) {
		this.archivoTemporal = archivoTemporal;
	}
	
}
