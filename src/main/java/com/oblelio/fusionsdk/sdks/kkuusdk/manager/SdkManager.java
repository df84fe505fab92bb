/*
 * Holds the kkuu channel's shared state for the process. init delegates to DynUrlInitializer and
 * passes success on to the caller's InitCallback, which therefore runs on the UI thread. urlConfig
 * stays null until that load succeeds; gameInfo and account are set through their setters.
 */
package com.oblelio.fusionsdk.sdks.kkuusdk.manager;

import android.app.Activity;

import com.oblelio.fusionsdk.inf.ApiInitDynUrlCallback;
import com.oblelio.fusionsdk.sdks.kkuusdk.callback.InitCallback;
import com.oblelio.fusionsdk.sdks.kkuusdk.init.DynUrlInitializer;
import com.oblelio.fusionsdk.sdks.kkuusdk.model.GameInfo;
import com.oblelio.fusionsdk.sdks.kkuusdk.model.UrlConfig;

/** The kkuu SDK's state: the game, the signed-in account and the URLs loaded at init. */
public final class SdkManager {
    private static SdkManager instance = null;
    private GameInfo gameInfo;
    private String account;
    /**
     * Written from the HTTP thread just before the UI callback is posted; read it once init has
     * reported success.
     */
    private UrlConfig urlConfig;

    public static SdkManager getInstance() {
        if (instance == null)
            instance = new SdkManager();
        return instance;
    }

    /**
     * Each call starts a new request; every successful request replaces urlConfig and runs its own
     * callback.
     */
    public void init(Activity activity, final InitCallback callback) {
        DynUrlInitializer.getInstance().initDynUrl(activity, new ApiInitDynUrlCallback() {
            public void onInitDynUrlCallback() {
                callback.onSuccess();
            }
        });
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public UrlConfig getUrlConfig() {
        return urlConfig;
    }

    public void setUrlConfig(UrlConfig urlConfig) {
        this.urlConfig = urlConfig;
    }
}
