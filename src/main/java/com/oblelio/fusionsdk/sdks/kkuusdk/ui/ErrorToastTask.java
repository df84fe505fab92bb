/*
 * Shows a request result on the fragment's activity: a fixed connection-failure message when the
 * response is null, otherwise the response text itself as given.
 */
package com.oblelio.fusionsdk.sdks.kkuusdk.ui;

import com.oblelio.fusionsdk.util.CommonUtil;

final class ErrorToastTask implements Runnable {
    final BaseFragment fragment;
    private final String response;

    ErrorToastTask(BaseFragment fragment, String response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public final void run() {
        if (this.response == null) {
            CommonUtil.showMessage(this.fragment.getActivity(), "连接失败");
        } else {
            CommonUtil.showMessage(this.fragment.getActivity(), this.response);
        }
    }
}
