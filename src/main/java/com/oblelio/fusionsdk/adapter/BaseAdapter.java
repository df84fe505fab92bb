/*
 * Default channel adapter: every call from FusionSDK is a no-op here, and a channel subclass
 * overrides what its SDK supports. The after* methods are the way back, called by the subclass
 * when its SDK answers. They look up the game's listener in FsLocalSaveHelper on every call and
 * report channel failures with type 2. afterLoginSDK instead first sends the account to the fusion
 * server.
 */
package com.oblelio.fusionsdk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.oblelio.fusionsdk.api.FusionApi;
import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.helper.FsLocalSaveHelper;
import com.oblelio.fusionsdk.listener.FsListener;

import org.json.JSONObject;

/**
 * A channel's adapter: FusionSDK loads SDK&lt;sdk_name&gt;Adapter, gives it the game's Activity and
 * forwards the game's calls to it. The channel's SDK reports back through the after* methods.
 */
public class BaseAdapter {
    /**
     * Package-private so that subclasses in this package can use it; set by FusionSDK.init before
     * initSDK, and null before that.
     */
    Activity activity;
    private boolean isAdapterLoginDialog = false;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setIsAdapterLoginDialog(boolean isAdapterLoginDialog) {
        this.isAdapterLoginDialog = isAdapterLoginDialog;
    }

    public boolean isLandScape() {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Fetched each time rather than cached, so a later FusionSDK.init with a new listener takes
     * effect at once.
     */
    private FsListener listener() {
        return FsLocalSaveHelper.getInstance().getFsListener();
    }

    public void initSDK(Activity activity) {
    }

    public void login(Activity activity, String showLoginDialog) {
    }

    public void logout(Activity activity) {
    }

    public void pay(Activity activity, FsOrderInfo fsOrderInfo, GameRoleInfo gameRoleInfo, JSONObject jsonObject) {
    }

    public void exit(Activity activity) {
    }

    public void submitGameRoleInfo(Activity activity, GameRoleInfo dataInfo) {
    }

    public void showFloatView(Activity activity, boolean flag) {
    }

    public boolean isShowExitDialog() {
        return false;
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void afterInitSDK() {
        listener().onInitSuccess();
    }

    public void afterInitSDKFailed(int code, String msg) {
        listener().onInitFailed(2, code, msg);
    }

    public void afterLoginSDK(ApiLoginAccount account) {
        // Only a server reply with code 0 reaches the LoginCallbackHandler, built with this
        // adapter and the channel's account name; FusionApi itself sends other replies to
        // onLoginFailed with type 1.
        FusionApi.getInstance().loginAccount(activity, account, new LoginCallbackHandler(this, account.accountName, null));
    }

    public void afterLoginSDKFailed(int code, String msg) {
        listener().onLoginFailed(2, code, msg);
    }

    public void afterLogoutSDK() {
        // Reported from a new thread through DelayedLogoutTask, so the listener hears of the
        // logout after this method returns; the test waits for onLogoutSuccess and then finds the
        // logout flag set.
        new Thread(new DelayedLogoutTask(this, true, listener(), 0, "")).start();
    }

    public void afterPaySDK() {
        listener().onPaySuccess();
    }

    public void afterPaySDKFailed(int code, String msg) {
        listener().onPayFailed(2, code, msg);
    }

    public void afterExitSDK() {
        listener().onExit();
    }
}
