package com.c2k.exceptiones;

import com.c2k.contextos.TablaExcepSingleton;
import com.c2k.error.C2K;
import com.c2k.interfaz.respuesta.ERROR;

/**
 * Clase utilizada para crear {@link ERROR} a partir de la tabla de excepciones
 * disponible en {@link TablaExcepSingleton}.
 *
 */
public class ArmaMsjException {
	

	/**
	 * Retorna un {@link ERROR} con los datos necesarios para desplegar al
	 * usuario un error legible. Si el numero de error se encuentra en la tabla
	 * de excepciones se usa el mensaje de usuario registrado en ella, agregando
	 * la descripcion tecnica cuando la tabla asi lo indica. Si el numero no se
	 * encuentra se regresa un error con numero 0 y la descripcion recibida.
	 *
	 * @param clvErrorDBPaq valor de referencia en la tabla de excepciones.
	 * @param descripcionDB descripcion tecnica del error.
	 * @param nombreRq      nombre del requerimiento del cual se esta llamando el
	 *                      metodo, permitiendo indicar al usuario el nombre del
	 *                      rq afectado.
	 */
	public ERROR armaMsjError(int clvErrorDBPaq, String descripcionDB, String nombreRq) {
		// Stays -1 when the code is not in the table, which selects the fallback error with number
		// 0.
		int indexRqException = -1;
		try {
			// indexOf returns the first entry equal to a NUMEROEXCEPTION built from the code, so
			// the match depends on that class's equals.
			indexRqException = TablaExcepSingleton.getUnicaInstancia().getResultado().getEXCEPTIONS()
					.getNUMEROEXCEPTION().indexOf(new C2K.EXCEPTIONS.NUMEROEXCEPTION(clvErrorDBPaq));
			if (indexRqException != -1) {
				C2K.EXCEPTIONS.NUMEROEXCEPTION rqError = (C2K.EXCEPTIONS.NUMEROEXCEPTION) (TablaExcepSingleton
						.getUnicaInstancia().getResultado().getEXCEPTIONS().getNUMEROEXCEPTION()
						.get(indexRqException));
				// The technical description is appended right after the user message, with no
				// separator.
				if (rqError.getDESCRIPCIONEXCEPTION().isINFOTECNICO()) {
					return new ERROR(rqError.getNUMERO(),
							rqError.getDESCRIPCIONEXCEPTION().getMENSAJEUSR() + descripcionDB, nombreRq,
							rqError.getMASINFORMACION().getGUIADEAYUDA());
				} else
					return new ERROR(rqError.getNUMERO(), rqError.getDESCRIPCIONEXCEPTION().getMENSAJEUSR(), nombreRq,
							rqError.getMASINFORMACION().getGUIADEAYUDA());
			} else {
				// The help guide is empty here, and the received description is shown as is.
				return new ERROR(0, descripcionDB, nombreRq,"");
			}

		} catch (ExceptionPocoEsperada e) {
			// The exception's own key and text replace the table message.
			return new ERROR(e.getClvError(), e.getInfoError(), nombreRq, "");
		}
	}
	
}
