/*
 * Runs requestGift on the Looper given at construction when a message with what 1 arrives; other
 * messages are ignored.
 */
package com.oblelio.fusionsdk.sdks.kkuusdk.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Claims the gift once the URLs that it waited for are loaded (what 1). */
final class GiftGetHandler extends Handler {
    private final GiftGetFragment fragment;

    /**
     * The Looper decides which thread requestGift runs on.
     */
    GiftGetHandler(GiftGetFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            fragment.requestGift();
        }
    }
}
