/*
 * Displays one gift's name, remaining count, validity period and HTML description from a map
 * passed to setGiftInfo, and lets the user claim it. Clicking the get button posts a signed claim
 * request, first running dynamic URL setup when no gift URL is configured yet. The reply arrives
 * in onRequestCallback, is parsed and handed to GiftResultTask on the UI thread, which may open
 * the code dialog built by showGiftDialog. setGiftInfo and initViews must both run before
 * updateViews, since it reads the map and the view fields they fill.
 */
package com.oblelio.fusionsdk.sdks.kkuusdk.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.oblelio.fusionsdk.api.HttpClient;
import com.oblelio.fusionsdk.resource.loader.ColorLoader;
import com.oblelio.fusionsdk.resource.loader.LayoutLoader;
import com.oblelio.fusionsdk.resource.loader.StringLoader;
import com.oblelio.fusionsdk.sdks.kkuusdk.init.DynUrlInitializer;
import com.oblelio.fusionsdk.sdks.kkuusdk.manager.SdkManager;
import com.oblelio.fusionsdk.sdks.kkuusdk.model.GameInfo;
import com.oblelio.fusionsdk.util.ResponseParser;
import com.oblelio.fusionsdk.util.SignUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GiftGetFragment extends BaseFragment implements View.OnClickListener {
    private ImageButton backButton;
    private Button getButton;
    private HashMap giftInfo;
    private TextView nameText;
    private TextView numText;
    private RelativeLayout titleLayout;
    private TextView timeText;

    /**
     * Builds a translucent, non-cancelable dialog, so only its close button dismisses it; the
     * field shows the code with two leading spaces, while the copy listener gets the bare code.
     */
    static void showGiftDialog(GiftGetFragment fragment, String code, String title) {
        Dialog dialog = new Dialog(fragment.getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        View view = LayoutLoader.getInstance(fragment.getActivity()).inflate("lw_custom_gift_dialog");
        ((TextView) view.findViewWithTag("lw_gift_get_title_tv")).setText(title);
        EditText editText = (EditText) view.findViewWithTag("lw_gift_num_show_et");
        fragment.setTextAndBackground(editText, "", "search_edittext_unfocused");
        editText.setText("  " + code);
        Button copyButton = (Button) view.findViewWithTag("Lw_copy_gift_num_bt");
        fragment.setTextAndBackground(copyButton, StringLoader.getString("lw_copy"), "lw_exit_button_bg");
        copyButton.setOnClickListener(new CopyCodeListener(fragment, code));
        Button closeButton = (Button) view.findViewWithTag("lw_close_gift_dialog_bt");
        fragment.setTextAndBackground(closeButton, StringLoader.getString("lw_close"), "lw_exit_bt");
        closeButton.setOnClickListener(new DismissDialogListener(fragment, dialog));
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.show();
    }

    // Replaces fixed max widths so the HTML fits the WebView.
    private static void loadHtml(String html, WebView webView) {
        // Each fixed max-width rule is rewritten, e.g. "max-width:600px;" becomes
        // "width:100%;height:auto;float:left;", and appendTail then copies the text after the last
        // match.
        Matcher matcher = Pattern.compile("(max-width:\\d+px;)").matcher(html);
        StringBuffer stringBuffer = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(stringBuffer, "width:100%;height:auto;float:left;");
        }
        matcher.appendTail(stringBuffer);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.loadDataWithBaseURL(null, stringBuffer.toString(), "text/html", "utf-8", null);
    }

    /**
     * Collects game, server, gift type, time and action parameters, then stops with a toast when
     * no account is logged in.
     */
    final void requestGift() {
        HashMap params = new HashMap();
        GameInfo gameInfo = SdkManager.getInstance().getGameInfo();
        int gameId = gameInfo.getGameId();
        params.put("game_id", gameId);
        params.put("server_id", gameInfo.getServerId());
        params.put("type", (String) this.giftInfo.get("gift_type"));
        // Unix time in whole seconds, also used in the signature.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        params.put("time", timestamp);
        params.put("action", "get_gift");
        if (TextUtils.isEmpty(SdkManager.getInstance().getAccount())) {
            Toast.makeText(getActivity(), "对不起，您还没有登录哦！", Toast.LENGTH_SHORT).show();
            return;
        }
        params.put("account", SdkManager.getInstance().getAccount());
        // The signature input is the game id, timestamp and key string joined with no separator,
        // e.g. id 12 and time 345 give "12345" followed by the key.
        params.put("sign", SignUtil.sign("" + gameId + timestamp + "YOUR_SIGN_KEY"));
        // The fragment is passed as the listener, so the reply comes back through
        // onRequestCallback with request code 103.
        HttpClient.getInstance().post(getActivity(), SdkManager.getInstance().getUrlConfig().getGiftUrl(), ResponseParser.buildQuery(params, "utf-8").toString(), this, 103);
    }

    @Override
    public final void updateViews() {
        super.updateViews();
        setTextAndColor(this.nameText, "", ColorLoader.getColor("jy_black"));
        setTextAndColor(this.numText, "", ColorLoader.getColor("jy_black"));
        setTextAndColor(this.timeText, "", ColorLoader.getColor("jy_black"));
        setButtonText(this.getButton, StringLoader.getString("jy_gift_get"));
        setBackgroundRes(this.backButton, "lw_back");
        setBackgroundRes(this.titleLayout, "lw_title_bg");
        this.nameText.setText((String) this.giftInfo.get("gift_name"));
        this.numText.setText("剩余礼包数量：" + this.giftInfo.get("gift_num"));
        // These entries must be Integers; a missing key fails on unboxing and another type fails
        // the cast.
        int startTime = (Integer) this.giftInfo.get("gift_stime");
        int endTime = (Integer) this.giftInfo.get("gift_etime");
        String validity = "礼包有效期：";
        // An end time of 0 is shown as permanent validity and the start time is ignored.
        if (endTime == 0) {
            validity = validity + "永久有效";
        } else {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            // Seconds are widened to long before multiplying by 1000, since an int product
            // overflows for any time past about 2.1 million seconds.
            validity = validity + simpleDateFormat.format((long) startTime * 1000) + " - " + simpleDateFormat.format((long) endTime * 1000);
        }
        this.timeText.setText(validity);
        loadHtml((String) this.giftInfo.get("gift_desc"), (WebView) rootView.findViewWithTag("jy_gift_des_wv"));
    }

    @Override
    public final void initViews(View view) {
        super.initViews(view);
        // Views are found by tag rather than id; the fragment handles clicks for both the back and
        // get buttons.
        this.titleLayout = (RelativeLayout) view.findViewWithTag("gift_title_layout");
        this.backButton = (ImageButton) view.findViewWithTag("back_bt");
        this.backButton.setOnClickListener(this);
        ((TextView) view.findViewWithTag("lw_second_view_titile_tv")).setText("礼包领取");
        this.nameText = (TextView) view.findViewWithTag("jy_gift_name_tv");
        this.numText = (TextView) view.findViewWithTag("jy_gift_num_tv");
        this.timeText = (TextView) view.findViewWithTag("jy_gift_enable_time_tv");
        this.getButton = (Button) view.findViewWithTag("jy_gift_get_bt");
        this.getButton.setOnClickListener(this);
    }

    public final void setGiftInfo(HashMap giftInfo) {
        this.giftInfo = giftInfo;
    }

    @Override
    public final void onClick(View view) {
        if (view == this.backButton) {
            // Going back simply removes this fragment from the activity's fragment manager.
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
        } else if (view == this.getButton) {
            // Without a configured gift URL, no request is sent here; the handler on the main
            // looper receives the callback's message once URL setup finishes.
            if (SdkManager.getInstance().getUrlConfig() == null || TextUtils.isEmpty(SdkManager.getInstance().getUrlConfig().getGiftUrl())) {
                GiftGetHandler handler = new GiftGetHandler(this, getActivity().getMainLooper());
                DynUrlInitializer.getInstance().initDynUrl(getActivity(), new DynUrlInitCallback(this, handler));
            } else {
                requestGift();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The layout name is passed to the base class, which inflates it.
        super.onCreate(bundle, "jy_gift_get_fragment");
    }

    @Override
    public final boolean onRequestCallback(int requestCode, boolean success, String response) {
        // Stops when the base callback rejects the reply or the activity is finishing, so no UI
        // work starts on a closing screen.
        if (!super.onRequestCallback(requestCode, success, response) || getActivity().isFinishing()) {
            return false;
        }
        HashMap result = ResponseParser.parseResponse(response);
        // A missing "status" entry throws on unboxing; the result is shown via runOnUiThread.
        getActivity().runOnUiThread(new GiftResultTask(this, ((Integer) result.get("status")).intValue(), result, (String) result.get("msg")));
        return super.onRequestCallback(requestCode, success, response);
    }
}
