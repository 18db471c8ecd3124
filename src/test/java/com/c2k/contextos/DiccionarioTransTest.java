package com.c2k.contextos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.c2k.diccionario.trans.DiccionarioTrans;

import java.io.File;
import java.util.List;

import org.junit.Test;

/**
 * El diccionario de transformaciones que se entrega (C2kTareas_lib/DiccionarioTrans.xml) se carga con
 * DiccionarioSingleton y sus complementos se buscan por nombre y version, como lo hace TransformaPreCargadas.
 */
public class DiccionarioTransTest {

	@Test
	public void encuentraComplementoNominaPorNombreYVersion() throws Exception {
		List<DiccionarioTrans.Complementos.Complemento> lista = DiccionarioSingleton.getUnicaInstancia()
				.getDiccionarioTrans().getComplementos().getComplemento();
		// indexOf relies on Complemento equality by name and version, so a new instance built from
		// just those two fields finds the loaded entry.
		int i = lista.indexOf(new DiccionarioTrans.Complementos.Complemento("Nomina", "1.2"));
		assertTrue("Nomina 1.2 no esta en el diccionario", i >= 0);
		DiccionarioTrans.Complementos.Complemento nomina = lista.get(i);
		assertEquals("xmlns:nomina12=\"http://www.sat.gob.mx/nomina12\"", nomina.getNamespace());
		assertTrue(nomina.getSchemaLocation().startsWith("http://www.sat.gob.mx/nomina12 "));
		// The plantilla path may hold backslashes; turning them into the platform separator lets
		// the file check pass on any system.
		assertTrue(new File(nomina.getPlantilla().replace("\\", File.separator)).isFile());
		// otra version del mismo complemento no se confunde
		assertEquals(-1, lista.indexOf(new DiccionarioTrans.Complementos.Complemento("Nomina", "1.1")));
	}

}
