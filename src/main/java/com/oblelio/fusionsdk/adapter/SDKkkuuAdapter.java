/*
 * Adapter for the kkuu channel: only init is overridden, and it loads the channel's URLs through
 * SdkManager; every other call keeps BaseAdapter's no-op.
 */
package com.oblelio.fusionsdk.adapter;

import android.app.Activity;

import com.oblelio.fusionsdk.sdks.kkuusdk.manager.SdkManager;

public class SDKkkuuAdapter extends BaseAdapter {

    @Override
    public void initSDK(Activity activity) {
        SdkManager.getInstance().init(activity, new KkuuInitCallback(this, activity));
    }
}
