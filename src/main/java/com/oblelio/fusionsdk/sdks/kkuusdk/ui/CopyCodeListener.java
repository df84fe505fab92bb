/*
 * Copies a gift code to the system clipboard when its button is clicked, using the fragment's
 * activity as context, then shows a short confirmation toast.
 */
package com.oblelio.fusionsdk.sdks.kkuusdk.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

final class CopyCodeListener implements View.OnClickListener {
    private final String code;
    final GiftGetFragment fragment;

    CopyCodeListener(GiftGetFragment fragment, String code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        Context activity = this.fragment.getActivity();
        // API 11 and above use the ClipData clipboard; older versions fall back to the text-only
        // clipboard, and both paths copy the code with surrounding whitespace trimmed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text/plain", this.code.trim()));
        } else {
            ((android.text.ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(this.code.trim());
        }
        Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
    }
}
