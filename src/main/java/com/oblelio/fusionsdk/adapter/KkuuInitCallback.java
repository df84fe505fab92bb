/*
 * Handles successful initialization of the kkuu SDK by showing a message on the given activity,
 * then calling the adapter's afterInitSDK so the common post-init flow continues.
 */
package com.oblelio.fusionsdk.adapter;

import android.app.Activity;

import com.oblelio.fusionsdk.sdks.kkuusdk.callback.InitCallback;
import com.oblelio.fusionsdk.util.CommonUtil;

final class KkuuInitCallback implements InitCallback {
    final SDKkkuuAdapter adapter;
    private final Activity activity;

    KkuuInitCallback(SDKkkuuAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        CommonUtil.showMessage(activity, "初始化成功！");
        adapter.afterInitSDK();
    }
}
