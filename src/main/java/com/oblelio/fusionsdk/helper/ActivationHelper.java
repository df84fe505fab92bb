/*
 * Sends an activation report once. sendActivationIfNeeded checks the init-params flag and a saved
 * boolean, and calls FusionApi only when activation is enabled and not yet recorded. The callback
 * stores the flag when the reply code is 0, so later launches skip the request.
 */
package com.oblelio.fusionsdk.helper;

import android.app.Activity;
import android.content.SharedPreferences;

import com.oblelio.fusionsdk.api.FusionApi;
import com.oblelio.fusionsdk.inf.ApiSendActivationCallback;

import java.util.Map;

public final class ActivationHelper implements ApiSendActivationCallback {
	private static ActivationHelper instance = null;
	private static Activity activity;
	private String prefsName = "ACTIVATION_INFO";
	private String flagKey = "isActivation";

	/**
	 * The activity passed on the first call is kept in a static field for the singleton's
	 * lifetime; the arguments of later calls are ignored.
	 */
	public static ActivationHelper getInstance(Activity args) {
		if (instance == null)
			instance = new ActivationHelper(args);
		return instance;
	}
	
	private ActivationHelper(Activity arg) {
		activity = arg;
	}

	public final void sendActivationIfNeeded() {
		if (FsLocalSaveHelper.getInstance().getFsInitParams().isSendActivation) {
			Boolean isAct = activity.getSharedPreferences(prefsName, Activity.MODE_PRIVATE).getBoolean(flagKey, false);
			if(!isAct) {
				FusionApi.getInstance().sendActivation(activity, this);
			}
		}
	}

	public final void onSendActivationCallback(Map args) {
		int code = (int) args.get("code");
		if (code == 0) {
			SharedPreferences pre = activity.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
			SharedPreferences.Editor ed = pre.edit();
			ed.putBoolean(flagKey, true);
			ed.commit();
		}
	}
}
