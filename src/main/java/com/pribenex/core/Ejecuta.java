/*
 * Downloads .tar batches of invoice XML from a remote server, extracts each batch into a temporary
 * folder, turns each XML into CSV rows and moves the CSV output to an upload folder. The three
 * testFunctionV32 overloads differ in connection type (FTP, FTPS, SFTP) and in which exceptions
 * they catch. Only the first one writes CSV into a subfolder per issuer RFC, checked by
 * estaDentroDe. Validaciones.getVersionComprobante decides which of the two business objects
 * parses each file. Each overload returns a one-entry map: the key lists tars that produced CSV
 * and the value lists tars that failed.
 */
package com.pribenex.core;

import com.pribenex.bo.AutoarrendadoraV3;
import com.pribenex.bo.AutoarrendadoraV32;
import com.pribenex.bo.Validaciones;
import com.pribenex.serializacion.Comprobante;
import com.pribenex.util.PribenexConstantes;
import com.c2k.utils.exceptions.FTPServerException;
import com.c2k.utils.exceptions.FilesException;
import com.c2k.utils.files.CsvConverter;
import com.c2k.utils.files.FileHandlings;
import com.c2k.utils.files.Zip;
import com.c2k.utils.ftp.FTPSServer;
import com.c2k.utils.ftp.FTPServer;
import com.c2k.utils.ftp.SFTPServer;
import com.c2k.utils.system.Info;
import com.c2k.utils.util.C2KUtilConstantes;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Ejecuta {

	/**
	 * Returns true when ruta's canonical path, with "..", relative parts and links resolved, is
	 * base itself or lies below it. Appending File.separator stops "/t/csv2" from counting as
	 * inside "/t/csv". Any IOException counts as outside.
	 */
	private boolean estaDentroDe(String base, String ruta) {
		try {
			String canonBase = new File(base).getCanonicalPath();
			String canonRuta = new File(ruta).getCanonicalPath();
			return canonRuta.equals(canonBase) || canonRuta.startsWith(canonBase + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * FTP variant. Each run clears the temp root and downloads the .tar files into it. Then, for
	 * each tar, it extracts the files, parses them, writes CSVs and moves them. tarsok and tarserr
	 * are put into the map in finally. If an FTPServerException or FilesException is rethrown as
	 * IllegalArgumentException, the caller gets that exception and not the map.
	 */
	public Map<List<File>, List<File>> testFunctionV32(String remote_dir, FTPServer conn, String upload_dir,
			boolean ssl) {

		List<File> tarsok = new ArrayList<File>();
		List<File> tarserr = new ArrayList<File>();

		Map<List<File>, List<File>> MAPA_FILES = new HashMap<List<File>, List<File>>();

		try {

			String tmp = "";
			C2KUtilConstantes.OS os = new Info().getOS();

			// Linux and Mac share one temp root; any other OS value uses the Windows temp root.
			switch (os) {

			case LINUX:
			case MAC:
				tmp = PribenexConstantes.LINUX_TEMP_FILES_DIR;
				break;
			default:

				tmp = PribenexConstantes.WIN_TEMP_FILES_DIR;
				break;

			}

			// The temp root is deleted before anything is downloaded into it, so later steps see
			// only this run's files.
			new FileHandlings().deleteFolder(new File(tmp));

			List<String> extensiones = new ArrayList<String>();

			extensiones.add("tar");

			File[] tars = conn.download(remote_dir, tmp, extensiones, true);

			AutoarrendadoraV32 bo32 = new AutoarrendadoraV32();
			AutoarrendadoraV3 bo33 = new AutoarrendadoraV3();

			// registros is reused across files. The default case below resets it, so a file of
			// unknown version never carries over the previous file's rows.
			ArrayList<List<String>> registros = new ArrayList<List<String>>();

			// With nothing downloaded, both lists stay empty and the returned map holds two empty
			// lists.
			if (tars == null || tars.length <= 0) {

				System.err.println("NO HAY ARCHIVOS");

			} else {

				for (File tar : tars) {

					// Strips the last extension: "lote.tar" gives "lote", and a name without a dot
					// is used whole. Each tar then gets tmp/lote/xmls/ and tmp/lote/csv/.
					String dirname = (tar.getName().contains("."))
							? tar.getName().substring(0, tar.getName().lastIndexOf(".")) : tar.getName();

					try {

						String carpeta_xml = tmp + dirname + File.separatorChar + "xmls" + File.separatorChar;
						String carpeta_csv = tmp + dirname + File.separatorChar + "csv" + File.separatorChar;

						// Both folders are cleared before extraction, so the exists() checks below
						// reflect only this tar.
						new FileHandlings().deleteFolder(new File(carpeta_xml));
						new FileHandlings().deleteFolder(new File(carpeta_csv));

						new Zip().descomprimirFile(tar, carpeta_xml);

						File directory = new File(carpeta_xml);

						// If extraction leaves no xmls folder, the tar is added to neither list.
						if (directory.exists()) {

							File[] xmlFiles = directory.listFiles();

							if (xmlFiles == null || xmlFiles.length <= 0) {
								System.err.println("NO HAY ARCHIVOS EN EL DIRECTORIO : " + directory.getAbsolutePath() );
							} else {
								int pivote = 0;

								for (File file : xmlFiles) {
									
									String rfc_emisor = "";
									String cliente = "";
									
									pivote++;

									// "3.2" goes to AutoarrendadoraV32 with the older Comprobante
									// type and "3.3" to AutoarrendadoraV3 with the SAT 3.3 type.
									// "" covers unreadable files and other versions, and yields no
									// rows.
									String comp_version = new Validaciones().getVersionComprobante(file);

									switch (comp_version) {
									case "3.2":

										Comprobante comp32 = bo32
										.obtenerComprobanteV2(file.getAbsolutePath());
										registros = bo32.ejecutaOperacion(comp32, file.getName());

										// The issuer RFC, upper-cased, becomes the name of the CSV
										// subfolder.
										rfc_emisor = comp32.getEmisor().getRfc().toUpperCase();

										break;
									case "3.3":

										mx.gob.sat.cfd._33.Comprobante comp33 = bo33
										.obtenerComprobanteV3(file.getAbsolutePath());
										registros = bo33.ejecutaOperacion(comp33, file.getName());

										rfc_emisor = comp33.getEmisor().getRfc().toUpperCase();
										break;

									default:

										registros = new ArrayList<List<String>>();
										break;

									}

									// A file with no rows writes nothing. The tar can still count
									// as ok if other files in it produced CSV.
									if (!(registros.isEmpty())) {
										
										cliente = rfc_emisor;

										// carpeta_csv already ends with a separator, so RFC
										// "ABC123456XY9" gives .../csv/ABC123456XY9. An RFC
										// containing "../" resolves outside csv and is skipped by
										// the check below.
										String full_carpeta_csv = carpeta_csv + cliente;

										System.out.println("RFC EMISOR->" + rfc_emisor + "<-");
										System.out.println("CARPETA CSV: " + carpeta_csv);

										// An empty RFC makes full_carpeta_csv resolve to
										// carpeta_csv itself, which passes, so the CSV lands in
										// the csv root.
										if (!estaDentroDe(carpeta_csv, full_carpeta_csv)) {
											System.err.println("RFC EMISOR NO VALIDO PARA CARPETA CSV ->" + rfc_emisor + "<- EN " + file.getName());
											continue;
										}

										// The CSV is named after the XML file's name without its
										// last extension.
										new CsvConverter().escribeCSV(registros, full_carpeta_csv, file.getName().substring(0, file.getName().lastIndexOf(".")));
										
									}
									
								}

							}

							// A tar counts as ok only when its csv folder exists after all its
							// files are handled. Because the folder was cleared above, only this
							// tar's output can make it exist. The move carries the RFC subfolders
							// into upload_dir.
							File csvroot = new File(carpeta_csv);

							if (csvroot.exists()) {

								new FileHandlings().moveAllFromTo(csvroot, new File(upload_dir));
								tarsok.add(tar);

							} else {

								System.err.println("NO SE GENERARON LOS ARCHIVOS CSV DEL TAR ->" + tar.getName() + "<-");
								tarserr.add(tar);

							}

						}

					} catch (FilesException e1) {

						e1.getMensaje();

						// A FilesException inside one tar's work marks only that tar as failed,
						// and the loop goes on with the next tar.
						System.err.println("OCURRIO UN ERROR AL PROCESAR EL ARCHIVO TAR ->" + tar.getName() + "<-");
						tarserr.add(tar);

					}

				}

				System.out.println("PROCESO COMPLETADO...");

			}

			System.out.println("EL NUMERO DE ARCHIVOS OK ES: " + tarsok.size());
			System.out.println("EL NUMERO DE ARCHIVOS ERR ES: " + tarserr.size());

		} catch (FTPServerException ftpe) {

			ftpe.printStackTrace();

			throw new IllegalArgumentException(
					"OCURRIO UN ERROR AL EJECUTAR EL FTP DE AUTOARRENDADORA: " + ftpe.getMessage());

		} catch (FilesException fe) {

			fe.printStackTrace();
			throw new IllegalArgumentException(
					"OCURRIO UN ERROR AL PROCESAR EL GUARDADO DE LOS ARCHIVOS: " + fe.getMessage());
		} finally {

			// Runs on both normal and exceptional exit; the same two list objects become the map's
			// only entry.
			MAPA_FILES.put(tarsok, tarserr);

		}

		return MAPA_FILES;

	}

	/**
	 * FTPS variant with the same steps as the FTP one, except that CSVs go straight into
	 * carpeta_csv with no RFC subfolder. Any Exception is printed and rethrown as
	 * IllegalArgumentException, which ends the whole run.
	 */
	public Map<List<File>, List<File>> testFunctionV32(String remote_dir, FTPSServer conn, String upload_dir,
			boolean ssl) {

		List<File> tarsok = new ArrayList<File>();
		List<File> tarserr = new ArrayList<File>();

		Map<List<File>, List<File>> MAPA_FILES = new HashMap<List<File>, List<File>>();

		try {

			String tmp = "";
			C2KUtilConstantes.OS os = new Info().getOS();

			switch (os) {

			case LINUX:
			case MAC:
				tmp = PribenexConstantes.LINUX_TEMP_FILES_DIR;
				break;
			default:

				tmp = PribenexConstantes.WIN_TEMP_FILES_DIR;
				break;

			}

			new FileHandlings().deleteFolder(new File(tmp));

			List<String> extensiones = new ArrayList<String>();

			extensiones.add("tar");

			File[] tars = conn.download(remote_dir, tmp, extensiones, true);

			AutoarrendadoraV32 bo32 = new AutoarrendadoraV32();
			AutoarrendadoraV3 bo33 = new AutoarrendadoraV3();

			ArrayList<List<String>> registros = new ArrayList<List<String>>();

			if (tars == null || tars.length <= 0) {

				System.err.println("NO HAY ARCHIVOS");

			} else {

				for (File tar : tars) {

					String dirname = (tar.getName().contains("."))
							? tar.getName().substring(0, tar.getName().lastIndexOf(".")) : tar.getName();

					try {

						String carpeta_xml = tmp + dirname + File.separatorChar + "xmls" + File.separatorChar;
						// All XML files of one tar write into this single folder, one CSV per XML
						// base name.
						String carpeta_csv = tmp + dirname + File.separatorChar + "csv" + File.separatorChar;

						new FileHandlings().deleteFolder(new File(carpeta_xml));
						new FileHandlings().deleteFolder(new File(carpeta_csv));

						new Zip().descomprimirFile(tar, carpeta_xml);

						File directory = new File(carpeta_xml);

						if (directory.exists()) {

							File[] xmlFiles = directory.listFiles();

							if (xmlFiles == null || xmlFiles.length <= 0) {
								System.err.println("NO HAY ARCHIVOS EN EL DIRECTORIO : " + directory.getAbsolutePath() );
							} else {
								int pivote = 0;

								for (File file : xmlFiles) {
									
									pivote++;

									String comp_version = new Validaciones().getVersionComprobante(file);

									switch (comp_version) {
									case "3.2":

										Comprobante comp32 = bo32
										.obtenerComprobanteV2(file.getAbsolutePath());
										registros = bo32.ejecutaOperacion(comp32, file.getName());

										break;
									case "3.3":

										mx.gob.sat.cfd._33.Comprobante comp33 = bo33
										.obtenerComprobanteV3(file.getAbsolutePath());
										registros = bo33.ejecutaOperacion(comp33, file.getName());

										break;

									default:

										registros = new ArrayList<List<String>>();
										break;

									}

									// Files of unknown version leave registros empty, so they
									// produce no CSV.
									if (!(registros.isEmpty())) {

										new CsvConverter().escribeCSV(registros, carpeta_csv,
												file.getName().substring(0, file.getName().lastIndexOf(".")));
										
									}
									
								}

							}

							File csvroot = new File(carpeta_csv);

							// The same ok/err rule as the FTP variant: the csv folder exists only
							// if this tar wrote at least one file into it.
							if (csvroot.exists()) {

								new FileHandlings().moveAllFromTo(csvroot, new File(upload_dir));
								tarsok.add(tar);

							} else {

								System.err.println("NO SE GENERARON LOS ARCHIVOS CSV DEL TAR ->" + tar.getName() + "<-");
								tarserr.add(tar);

							}

						}

					} catch (FilesException e1) {

						e1.getMensaje();

						// Only FilesException is handled per tar. Runtime errors from parsing one
						// XML reach the outer catch and stop the remaining tars.
						System.err.println("OCURRIO UN ERROR AL PROCESAR EL ARCHIVO TAR ->" + tar.getName() + "<-");
						tarserr.add(tar);

					}

				}

				System.out.println("PROCESO COMPLETADO...");

			}

			System.out.println("EL NUMERO DE ARCHIVOS OK ES: " + tarsok.size());
			System.out.println("EL NUMERO DE ARCHIVOS ERR ES: " + tarserr.size());

		} catch (Exception e) {

			// The outer catch takes every Exception, including runtime errors from parsing, and
			// turns it into IllegalArgumentException.
			System.err.println(e.toString());

			throw new IllegalArgumentException(
					"OCURRIO UN ERROR AL EJECUTAR EL FTP DE AUTOARRENDADORA. " + e.getMessage());

		} finally {

			// The map is still filled here, but when the exception above is thrown the caller
			// never receives it.
			MAPA_FILES.put(tarsok, tarserr);

		}

		return MAPA_FILES;

	}

	/**
	 * SFTP variant, identical to the FTPS one except for the download call.
	 */
	public Map<List<File>, List<File>> testFunctionV32(String remote_dir, SFTPServer conn, String upload_dir,
			boolean ssl) {

		List<File> tarsok = new ArrayList<File>();
		List<File> tarserr = new ArrayList<File>();

		Map<List<File>, List<File>> MAPA_FILES = new HashMap<List<File>, List<File>>();

		try {

			String tmp = "";
			C2KUtilConstantes.OS os = new Info().getOS();

			switch (os) {

			case LINUX:
			case MAC:
				tmp = PribenexConstantes.LINUX_TEMP_FILES_DIR;
				break;
			default:

				tmp = PribenexConstantes.WIN_TEMP_FILES_DIR;
				break;

			}

			new FileHandlings().deleteFolder(new File(tmp));

			List<String> extensiones = new ArrayList<String>();

			extensiones.add("tar");

			// The SFTP download takes only the folder, target and extension list, with no fourth
			// flag.
			File[] tars = conn.download(remote_dir, tmp, extensiones);

			AutoarrendadoraV32 bo32 = new AutoarrendadoraV32();
			AutoarrendadoraV3 bo33 = new AutoarrendadoraV3();

			ArrayList<List<String>> registros = new ArrayList<List<String>>();

			if (tars == null || tars.length <= 0) {

				System.err.println("NO HAY ARCHIVOS");

			} else {

				for (File tar : tars) {

					String dirname = (tar.getName().contains("."))
							? tar.getName().substring(0, tar.getName().lastIndexOf(".")) : tar.getName();

					try {

						// The xmls and csv folders are built the same way as in the other
						// variants, so output paths match across connection types.
						String carpeta_xml = tmp + dirname + File.separatorChar + "xmls" + File.separatorChar;
						String carpeta_csv = tmp + dirname + File.separatorChar + "csv" + File.separatorChar;

						new FileHandlings().deleteFolder(new File(carpeta_xml));
						new FileHandlings().deleteFolder(new File(carpeta_csv));

						new Zip().descomprimirFile(tar, carpeta_xml);

						File directory = new File(carpeta_xml);

						if (directory.exists()) {

							File[] xmlFiles = directory.listFiles();

							if (xmlFiles == null || xmlFiles.length <= 0) {
								System.err.println("NO HAY ARCHIVOS EN EL DIRECTORIO : " + directory.getAbsolutePath() );
							} else {
								int pivote = 0;

								for (File file : xmlFiles) {

									pivote++;

									String comp_version = new Validaciones().getVersionComprobante(file);

									switch (comp_version) {
									case "3.2":

										Comprobante comp32 = bo32
										.obtenerComprobanteV2(file.getAbsolutePath());
										registros = bo32.ejecutaOperacion(comp32, file.getName());

										break;
									case "3.3":

										mx.gob.sat.cfd._33.Comprobante comp33 = bo33
										.obtenerComprobanteV3(file.getAbsolutePath());
										registros = bo33.ejecutaOperacion(comp33, file.getName());

										break;

									default:

										registros = new ArrayList<List<String>>();
										break;

									}

									if (!(registros.isEmpty())) {

										// CSV output goes straight into the tar's csv folder,
										// named by the XML base name.
										new CsvConverter().escribeCSV(registros, carpeta_csv,
												file.getName().substring(0, file.getName().lastIndexOf(".")));

									}
									

								}

							}

							File csvroot = new File(carpeta_csv);

							// When no file of this tar produced CSV, the folder is absent and the
							// tar goes to the error list.
							if (csvroot.exists()) {

								new FileHandlings().moveAllFromTo(csvroot, new File(upload_dir));
								tarsok.add(tar);

							} else {

								System.err.println("NO SE GENERARON LOS ARCHIVOS CSV DEL TAR ->" + tar.getName() + "<-");
								tarserr.add(tar);

							}

						}

					} catch (FilesException e1) {

						e1.getMensaje();

						System.err.println("OCURRIO UN ERROR AL PROCESAR EL ARCHIVO TAR ->" + tar.getName() + "<-");
						tarserr.add(tar);

					}

				}

				System.out.println("PROCESO COMPLETADO...");

			}

			System.out.println("EL NUMERO DE ARCHIVOS OK ES: " + tarsok.size());
			System.out.println("EL NUMERO DE ARCHIVOS ERR ES: " + tarserr.size());

		} catch (Exception e) {

			System.err.println(e.toString());

			throw new IllegalArgumentException(
					"OCURRIO UN ERROR AL EJECUTAR EL FTP DE AUTOARRENDADORA. " + e.getMessage());

		} finally {

			// The lists are put into the map here whether the loop finished or an exception is
			// being rethrown.
			MAPA_FILES.put(tarsok, tarserr);

		}

		return MAPA_FILES;

	}

}
