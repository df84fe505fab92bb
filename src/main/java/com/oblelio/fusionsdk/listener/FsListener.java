/*
 * Game-side callbacks; onLoginSuccess carries the channel's account name together with the fusion
 * server's LoginUserInfo.
 */
package com.oblelio.fusionsdk.listener;

import com.oblelio.fusionsdk.entity.LoginUserInfo;

/**
 * Implemented by the game: every result of the SDK comes back here, on the UI thread.
 * The first int of a failure tells where it failed: 1 the fusion server, 2 the channel's SDK.
 */
public interface FsListener {
    void onInitSuccess();

    /**
     * FusionSDK.init also reports a bad config or a missing adapter here, as type 1 with code -1.
     */
    void onInitFailed(int type, int code, String msg);

    void onLoginSuccess(String accountName, LoginUserInfo userInfo);

    void onLoginFailed(int type, int code, String msg);

    void onLogoutSuccess();

    void onLogoutFailed(int type, int code, String msg);

    void onPaySuccess();

    void onPayFailed(int type, int code, String msg);

    void onExit();
}
