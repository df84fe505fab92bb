/*
 * Closes the dialog it was built with when clicked; the fragment reference is stored but unused by
 * the click itself.
 */
package com.oblelio.fusionsdk.sdks.kkuusdk.ui;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
    private final Dialog dialog;
    final GiftGetFragment fragment;

    DismissDialogListener(GiftGetFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
