/*
 * Shows msg as a short toast; call it from a thread with a Looper, normally the UI thread.
 */
package com.oblelio.fusionsdk.util;

import android.content.Context;
import android.widget.Toast;

public final class CommonUtil {
	public static void showMessage(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
