/*
 * Client for the fusion server's login and activation calls. Each call builds a form body of
 * app_id plus its own fields, posts it through HttpClient and parses the JSON reply with
 * ResponseParser on the HTTP thread. Login outcomes are moved to the UI thread, where code 0 goes
 * to the caller's callback and anything else goes straight to the game's listener. Activation
 * replies stay on the HTTP thread.
 */
package com.oblelio.fusionsdk.api;

import android.app.Activity;
import android.provider.Settings;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.LoginUserInfo;
import com.oblelio.fusionsdk.helper.FsLocalSaveHelper;
import com.oblelio.fusionsdk.helper.FusionConfigHelper;
import com.oblelio.fusionsdk.inf.ApiLoginAccountCallback;
import com.oblelio.fusionsdk.inf.ApiSendActivationCallback;
import com.oblelio.fusionsdk.inf.JyRequestCallback;
import com.oblelio.fusionsdk.util.JyLog;
import com.oblelio.fusionsdk.util.ResponseParser;

import java.util.HashMap;

/** The fusion server's calls. Results meant for the game reach it on the UI thread. */
public final class FusionApi {
	private static final String LOGIN_URL = "http://fusion.gamehub.example/index.php?m=user&a=login";
	private static final String ACTIVATION_URL = "http://fusion.gamehub.example/index.php?m=device&a=activation";
	private static FusionApi instance = null;

	public static FusionApi getInstance() {
		if (instance == null)
			instance = new FusionApi();
		return instance;
	}

	public void loginAccount(final Activity activity, ApiLoginAccount account, final ApiLoginAccountCallback callback) {
		HashMap params = new HashMap();
		params.put("app_id", FusionConfigHelper.getInstance().getFsAppID());
		params.put("account_name", account.accountName);
		// buildQuery passes this through String.valueOf, so the account's JSON details go out as
		// JSON text; the test finds token, channelToken and userName in it.
		params.put("account_detail", account.accountDetail);
		HttpClient.getInstance().post(activity, LOGIN_URL, ResponseParser.buildQuery(params, "utf-8").toString(), new JyRequestCallback() {
			public boolean onRequestCallback(int requestCode, boolean success, String response) {
				final HashMap result = ResponseParser.parseResponse(response);
				activity.runOnUiThread(new Runnable() {
					public void run() {
						Integer code = (Integer) result.get("code");
						// Null covers three cases: no reply, a reply that is not JSON, and a reply
						// without code. All three are reported as type 1, code -1.
						if (code == null) {
							FsLocalSaveHelper.getInstance().getFsListener().onLoginFailed(1, -1, "连接失败");
						} else if (code == 0) {
							// String.valueOf turns a numeric user_id into text, e.g. 42 becomes
							// "42".
							callback.onLoginAccountCallback(new LoginUserInfo(String.valueOf(result.get("user_id")), (String) result.get("token")));
						} else {
							FsLocalSaveHelper.getInstance().getFsListener().onLoginFailed(1, code, (String) result.get("msg"));
						}
					}
				});
				// HttpClient does not read this return value.
				return success;
			}
		}, 101);
	}

	public void sendActivation(Activity activity, final ApiSendActivationCallback callback) {
		HashMap params = new HashMap();
		params.put("app_id", FusionConfigHelper.getInstance().getFsAppID());
		params.put("device_id", Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID));
		HttpClient.getInstance().post(activity, ACTIVATION_URL, ResponseParser.buildQuery(params, "utf-8").toString(), new JyRequestCallback() {
			public boolean onRequestCallback(int requestCode, boolean success, String response) {
				HashMap result = ResponseParser.parseResponse(response);
				// Only a reply without code is dropped; it is logged and never reported. A failure
				// code still reaches the callback with the whole map.
				if (result.get("code") == null) {
					JyLog.e("sendActivation failed: " + response);
					return false;
				}
				callback.onSendActivationCallback(result);
				return true;
			}
		}, 102);
	}
}
