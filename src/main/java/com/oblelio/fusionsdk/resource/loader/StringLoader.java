/*
 * Looks up a string by name through LayoutLoader's context, so LayoutLoader.getInstance must have
 * run first.
 */
package com.oblelio.fusionsdk.resource.loader;

public final class StringLoader {
	public static String getString(String name) {
		return LayoutLoader.context.getString(LayoutLoader.getId(name, "string"));
	}
}
