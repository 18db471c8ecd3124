package org.eclipse.wb.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for WindowBuilder's helper of the same name (outside code that is not
 * served by a package registry): a focus traversal policy that walks the given
 * components in order.
 */
public class FocusTraversalOnArray extends FocusTraversalPolicy {

	private final List<Component> componentes;

	public FocusTraversalOnArray(Component[] componentes) {
		this.componentes = Arrays.asList(componentes);
	}

	/**
	 * Unlike WindowBuilder's class, this stub does not skip disabled or hidden components.
	 */
	private Component mueve(Component actual, int paso) {
		int i = componentes.indexOf(actual);
		int n = componentes.size();
		return n == 0 ? null : componentes.get(((i < 0 ? 0 : i + paso) % n + n) % n);
	}

	public Component getComponentAfter(Container contenedor, Component actual) {
		return mueve(actual, 1);
	}

	public Component getComponentBefore(Container contenedor, Component actual) {
		return mueve(actual, -1);
	}

	public Component getFirstComponent(Container contenedor) {
		return componentes.isEmpty() ? null : componentes.get(0);
	}

	public Component getLastComponent(Container contenedor) {
		return componentes.isEmpty() ? null : componentes.get(componentes.size() - 1);
	}

	public Component getDefaultComponent(Container contenedor) {
		return getFirstComponent(contenedor);
	}
}
