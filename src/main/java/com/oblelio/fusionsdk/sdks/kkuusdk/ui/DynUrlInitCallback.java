/*
 * Bridges dynamic URL initialization back to the fragment by posting a message with what set to 1
 * to the handler it was given, so handling runs on that handler's looper.
 */
package com.oblelio.fusionsdk.sdks.kkuusdk.ui;

import android.os.Handler;
import android.os.Message;

import com.oblelio.fusionsdk.inf.ApiInitDynUrlCallback;

final class DynUrlInitCallback implements ApiInitDynUrlCallback {
    final GiftGetFragment fragment;
    private final Handler handler;

    DynUrlInitCallback(GiftGetFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public final void onInitDynUrlCallback() {
        Message message = new Message();
        message.what = 1;
        this.handler.sendMessage(message);
    }
}
