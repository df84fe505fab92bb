/*
 * Fetches the kkuu URL set with an empty POST and stores gift_url in SdkManager on the HTTP
 * thread; only then does it post the callback to the UI thread. No reply, a non-JSON reply or an
 * empty gift_url is logged and returns false, and then neither success nor failure reaches the
 * caller.
 */
package com.oblelio.fusionsdk.sdks.kkuusdk.init;

import android.app.Activity;
import android.text.TextUtils;

import com.oblelio.fusionsdk.api.HttpClient;
import com.oblelio.fusionsdk.inf.ApiInitDynUrlCallback;
import com.oblelio.fusionsdk.inf.JyRequestCallback;
import com.oblelio.fusionsdk.sdks.kkuusdk.manager.SdkManager;
import com.oblelio.fusionsdk.sdks.kkuusdk.model.UrlConfig;
import com.oblelio.fusionsdk.util.JyLog;
import com.oblelio.fusionsdk.util.ResponseParser;

/** Loads the kkuu URLs into SdkManager, then calls back on the UI thread; without them it does not call back. */
public final class DynUrlInitializer {
    private static final String DYN_URL = "http://sdk.gamehub.example/index.php?m=init&a=dynUrl";
    private static DynUrlInitializer instance = null;

    public static DynUrlInitializer getInstance() {
        if (instance == null)
            instance = new DynUrlInitializer();
        return instance;
    }

    public void initDynUrl(final Activity activity, final ApiInitDynUrlCallback callback) {
        HttpClient.getInstance().post(activity, DYN_URL, "", new JyRequestCallback() {
            public boolean onRequestCallback(int requestCode, boolean success, String response) {
                // parseResponse gives an empty map when there is no reply, so this is null, and
                // TextUtils.isEmpty treats null like "".
                String giftUrl = (String) ResponseParser.parseResponse(response).get("gift_url");
                if (TextUtils.isEmpty(giftUrl)) {
                    JyLog.e("initDynUrl failed: " + response);
                    return false;
                }
                // Stored before the callback is posted, so code that reacts to init success finds
                // the URLs.
                SdkManager.getInstance().setUrlConfig(new UrlConfig(giftUrl));
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        callback.onInitDynUrlCallback();
                    }
                });
                return true;
            }
        }, 100);
    }
}
