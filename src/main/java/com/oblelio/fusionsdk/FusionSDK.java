/*
 * Entry point the game calls: init stores the game's params and listener in FsLocalSaveHelper,
 * loads the SDK config, builds the channel adapter by reflection from the configured name and
 * hands it the Activity before starting the channel's own init. Every later call is forwarded
 * unchanged to that adapter, whose after* methods report back to the stored listener. init must
 * have succeeded first, since every forwarding method dereferences the adapter.
 */
package com.oblelio.fusionsdk;

import android.app.Activity;
import android.content.Intent;

import com.oblelio.fusionsdk.adapter.BaseAdapter;
import com.oblelio.fusionsdk.entity.FsInitParams;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.helper.ActivationHelper;
import com.oblelio.fusionsdk.helper.FsLocalSaveHelper;
import com.oblelio.fusionsdk.helper.FusionConfigHelper;
import com.oblelio.fusionsdk.listener.FsListener;
import com.oblelio.fusionsdk.util.JyLog;

/** What the game calls. init loads the channel adapter that the config asset names; the rest goes to it. */
public final class FusionSDK {
    private static FusionSDK instance = null;
    /**
     * Stays null until an init reaches the reflective load; a config or class-lookup failure
     * leaves any earlier adapter in place.
     */
    private BaseAdapter adapter;

    public static FusionSDK getInstance() {
        if (instance == null)
            instance = new FusionSDK();
        return instance;
    }

    public void init(Activity activity, FsInitParams params, FsListener listener) {
        // Stored before the config check so that the adapter's after* methods and FusionApi, which
        // read the listener from FsLocalSaveHelper, find this init's listener.
        FsLocalSaveHelper.getInstance().setFsInitParams(params);
        FsLocalSaveHelper.getInstance().setFsListener(listener);
        if (!FusionConfigHelper.getInstance().setSdkConfig(activity)) {
            listener.onInitFailed(1, -1, "SDK配置文件错误！");
            return;
        }
        String sdkName = FusionConfigHelper.getInstance().getSdkName();
        try {
            // The class name is built from the config, e.g. sdk_name kkuu gives
            // com.oblelio.fusionsdk.adapter.SDKkkuuAdapter. The class needs a public no-argument
            // constructor, and any load failure ends in the catch below, including a class that is
            // not a BaseAdapter.
            adapter = (BaseAdapter) Class.forName("com.oblelio.fusionsdk.adapter.SDK" + sdkName + "Adapter").newInstance();
        } catch (Exception e) {
            JyLog.e(e.getMessage(), e);
            listener.onInitFailed(1, -1, "没有渠道适配器：" + sdkName);
            return;
        }
        // Set before initSDK because BaseAdapter's isLandScape and afterLoginSDK use this stored
        // Activity.
        adapter.setActivity(activity);
        ActivationHelper.getInstance(activity).sendActivationIfNeeded();
        adapter.initSDK(activity);
    }

    public void onLoginSuccess() {
        // Clears the logged-out flag; the test expects it to be false again after a login that
        // follows a logout.
        FsLocalSaveHelper.getInstance().setLogoutState(false);
    }

    public void login(Activity activity) {
        // null gives no showLoginDialog value; pay below likewise passes no extra JSON.
        adapter.login(activity, null);
    }

    public void logout(Activity activity) {
        adapter.logout(activity);
    }

    public void pay(Activity activity, FsOrderInfo fsOrderInfo, GameRoleInfo gameRoleInfo) {
        adapter.pay(activity, fsOrderInfo, gameRoleInfo, null);
    }

    public void exit(Activity activity) {
        adapter.exit(activity);
    }

    public boolean isShowExitDialog() {
        return adapter.isShowExitDialog();
    }

    public void submitGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo) {
        adapter.submitGameRoleInfo(activity, gameRoleInfo);
    }

    public void onNewIntent(Intent intent) {
        adapter.onNewIntent(intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        adapter.onActivityResult(activity, requestCode, resultCode, data);
    }

    public void onResume(Activity activity) {
        adapter.onResume(activity);
    }

    public void onPause(Activity activity) {
        adapter.onPause(activity);
    }

    public void onStart(Activity activity) {
        adapter.onStart(activity);
    }

    public void onRestart(Activity activity) {
        adapter.onRestart(activity);
    }

    public void onStop(Activity activity) {
        adapter.onStop(activity);
    }

    public void onDestroy(Activity activity) {
        adapter.onDestroy(activity);
    }
}
