/*
 * Error logging under one tag; String.valueOf logs a null message as the text null.
 */
package com.oblelio.fusionsdk.util;

import android.util.Log;

public final class JyLog {
	private static final String TAG = "FusionSDK";

	public static void e(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}

	public static void e(String msg, Throwable tr) {
		Log.e(TAG, String.valueOf(msg), tr);
	}
}
