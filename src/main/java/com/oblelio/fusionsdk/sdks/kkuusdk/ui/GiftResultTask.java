/*
 * Acts on a parsed gift-claim reply on the UI thread: success opens the code dialog, anything else
 * shows the server message.
 */
package com.oblelio.fusionsdk.sdks.kkuusdk.ui;

import com.oblelio.fusionsdk.util.CommonUtil;

import java.util.HashMap;

final class GiftResultTask implements Runnable {
    private final HashMap data;
    final GiftGetFragment fragment;
    private final String msg;
    private final int status;

    GiftResultTask(GiftGetFragment fragment, int status, HashMap data, String msg) {
        this.fragment = fragment;
        this.status = status;
        this.data = data;
        this.msg = msg;
    }

    @Override
    public final void run() {
        // Only status 1 counts as success and reads the code from the "code" entry; every other
        // status, including failures, shows the "msg" text instead.
        switch (this.status) {
            case 1:
                GiftGetFragment.showGiftDialog(this.fragment, (String) this.data.get("code"), "礼包领取");
                return;
            default:
                CommonUtil.showMessage(this.fragment.getActivity(), this.msg);
                return;
        }
    }
}
