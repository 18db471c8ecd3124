/*
 * Holds two temp-folder paths fixed at class load; only the /FTPTmp/ suffix gets native
 * separators.
 */
package com.pribenex.util;

import java.io.File;

public interface PribenexConstantes
{
		
	public static final String WIN_TEMP_FILES_DIR =  System.getenv("APPDATA") + "/FTPTmp/".replace('/', File.separatorChar);
	public static final String LINUX_TEMP_FILES_DIR = System.getProperty("user.home") + "/FTPTmp/".replace('/', File.separatorChar);
	
}
