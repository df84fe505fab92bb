package com.oblelio.fusionsdk.sdks.kkuusdk.ui;

import android.app.Dialog;
import android.view.View;

/**
 * This is the only way to close the gift dialog, because it is built as non-cancelable.
 */
final class DismissDialogListener implements View.OnClickListener {
    private final Dialog dialog;
    final GiftGetFragment fragment;

    DismissDialogListener(GiftGetFragment giftGetFragment, Dialog dialog2) {
        this.fragment = giftGetFragment;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
