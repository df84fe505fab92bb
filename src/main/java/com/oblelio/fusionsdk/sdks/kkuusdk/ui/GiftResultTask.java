package com.oblelio.fusionsdk.sdks.kkuusdk.ui;

import com.oblelio.fusionsdk.util.CommonUtil;

import java.util.HashMap;

final class GiftResultTask implements Runnable {
    private final HashMap data;
    final GiftGetFragment fragment;
    private final String msg;
    private final int status;

    GiftResultTask(GiftGetFragment giftGetFragment, int i, HashMap hashMap, String str) {
        this.fragment = giftGetFragment;
        this.status = i;
        this.data = hashMap;
        this.msg = str;
    }

    @Override
    public final void run() {
        // Status 1 is success, and the response must then hold "code". Any other status shows the
        // server's "msg" text as it is.
        switch (this.status) {
            case 1:
                String str = (String) this.data.get("code");
                GiftGetFragment.showGiftDialog(this.fragment, str, "礼包领取");
                return;
            default:
                CommonUtil.showMessage(this.fragment.getActivity(), this.msg);
                return;
        }
    }
}
