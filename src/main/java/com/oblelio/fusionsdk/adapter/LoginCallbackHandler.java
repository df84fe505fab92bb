/*
 * Completes an account login once the login call returns token info. It first marks login success
 * on the FusionSDK singleton. It then forwards the account name and token info to the listener
 * stored in FsLocalSaveHelper, and only after that notifies the optional LoginCallback.
 */
package com.oblelio.fusionsdk.adapter;

import com.oblelio.fusionsdk.FusionSDK;
import com.oblelio.fusionsdk.entity.LoginUserInfo;
import com.oblelio.fusionsdk.helper.FsLocalSaveHelper;
import com.oblelio.fusionsdk.inf.ApiLoginAccountCallback;
import com.oblelio.fusionsdk.listener.FsListener;

final class LoginCallbackHandler implements ApiLoginAccountCallback {
    final BaseAdapter adapter;
    private final String accountName;
    private final LoginCallback callback;

    LoginCallbackHandler(BaseAdapter adapter, String accountName, LoginCallback callback) {
        this.adapter = adapter;
        this.accountName = accountName;
        this.callback = callback;
    }

    @Override
    public final void onLoginAccountCallback(LoginUserInfo tokenInfo) {
        FusionSDK.getInstance().onLoginSuccess();
        FsListener listener = FsLocalSaveHelper.getInstance().getFsListener();
        // With no stored listener, the LoginCallback is never invoked, although FusionSDK has
        // already recorded the success.
        if (listener != null) {
            listener.onLoginSuccess(accountName, tokenInfo);
            if (callback != null) {
                callback.onSuccess();
            }
        }
    }
}
