/*
 * Resolves the SDK's resources by name in the package of the stored context; getIdentifier returns
 * 0 for an unknown name.
 */
package com.oblelio.fusionsdk.resource.loader;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/** Finds the SDK's resources by name in the context last given here; StringLoader and ColorLoader use it too. */
public final class LayoutLoader {
	private static LayoutLoader instance = null;
	static Context context;

	public static LayoutLoader getInstance(Context context) {
		if (instance == null)
			instance = new LayoutLoader();
		// Replaced on every call, so the last caller's context serves all later lookups, including
		// those of StringLoader and ColorLoader.
		LayoutLoader.context = context;
		return instance;
	}

	public static int getId(String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public View inflate(String name) {
		// Inflated without a parent, so the root's layout params are left to whoever attaches the
		// view.
		return LayoutInflater.from(context).inflate(getId(name, "layout"), null);
	}
}
