/*
 * Looks up a color by name through LayoutLoader's context, so LayoutLoader.getInstance must have
 * run first.
 */
package com.oblelio.fusionsdk.resource.loader;

public final class ColorLoader {
	public static int getColor(String name) {
		return LayoutLoader.context.getResources().getColor(LayoutLoader.getId(name, "color"));
	}
}
