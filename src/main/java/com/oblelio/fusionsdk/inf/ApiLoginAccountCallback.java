/*
 * Receives a successful fusion login on the UI thread; FusionApi calls it only for reply code 0.
 */
package com.oblelio.fusionsdk.inf;

import com.oblelio.fusionsdk.entity.LoginUserInfo;

public interface ApiLoginAccountCallback {
    void onLoginAccountCallback(LoginUserInfo userInfo);
}
