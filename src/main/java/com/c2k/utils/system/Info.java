/*
 * Detects the operating system and CPU architecture from the JVM properties os.name and os.arch.
 * Any value it does not recognize maps to UNDEFINED.
 */
package com.c2k.utils.system;

import com.c2k.utils.util.C2KUtilConstantes;

/**
 * Informacion del sistema operativo en el que se ejecuta el programa
 *
 */
public class Info {

	public C2KUtilConstantes.OS getOS() {
		// The name is lowercased, so "Windows 10" matches "win".
		String os = System.getProperty("os.name", "").toLowerCase();
		if (os.contains("win"))
			return C2KUtilConstantes.OS.WINDOWS;
		if (os.contains("mac"))
			return C2KUtilConstantes.OS.MAC;
		if (os.contains("nux") || os.contains("nix"))
			return C2KUtilConstantes.OS.LINUX;
		return C2KUtilConstantes.OS.UNDEFINED;
	}

	public C2KUtilConstantes.ARCH getArch() {
		String arch = System.getProperty("os.arch", "");
		// Any architecture containing 64, such as amd64 or aarch64, maps to X64 before the 32-bit
		// check.
		if (arch.contains("64"))
			return C2KUtilConstantes.ARCH.X64;
		// matches needs the whole string, so x86, i386 and i686 qualify.
		if (arch.matches("x86|i.86"))
			return C2KUtilConstantes.ARCH.X86;
		return C2KUtilConstantes.ARCH.UNDEFINED;
	}
}
