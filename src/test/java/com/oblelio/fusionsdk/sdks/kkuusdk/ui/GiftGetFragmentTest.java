/*
 * Drives the kkuu gift screen GiftGetFragment inside a Robolectric FragmentActivity, against a
 * StandInServer that answers all HTTP. setUp fills the shared SdkManager singleton with an
 * account, game info and URL config, then attaches a fragment with a one-day gift. The tests cover
 * SDK init loading the URL config, how gift fields render, claiming a code into a dialog, claiming
 * twice, and failures with no account or no server. Results of network calls arrive on the main
 * looper, so the tests wait for them with await.
 */
package com.oblelio.fusionsdk.sdks.kkuusdk.ui;

import static com.oblelio.fusionsdk.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.oblelio.fusionsdk.TestSupport;
import com.oblelio.fusionsdk.adapter.SDKkkuuAdapter;
import com.oblelio.fusionsdk.helper.FsLocalSaveHelper;
import com.oblelio.fusionsdk.sdks.kkuusdk.manager.SdkManager;
import com.oblelio.fusionsdk.sdks.kkuusdk.model.GameInfo;
import com.oblelio.fusionsdk.sdks.kkuusdk.model.UrlConfig;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** kkuu init and the gift screen, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GiftGetFragmentTest {
    /**
     * Equals the gift_url that StandInServer returns for any request it does not otherwise match,
     * so the loaded URL config can be compared with it.
     */
    private static final String GIFT_URL = "http://sdk.gamehub.example/index.php?m=gift";
    private StandInServer server;
    private FragmentActivity activity;
    private GiftGetFragment fragment;
    /**
     * A singleton, so its state carries over between tests; setUp sets account, game info and URL
     * config again each time.
     */
    private final SdkManager manager = SdkManager.getInstance();

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        manager.setAccount("tom");
        manager.setGameInfo(new GameInfo(12, "s1"));
        manager.setUrlConfig(new UrlConfig(GIFT_URL));
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new GiftGetFragment();
        // The start and end are Unix seconds exactly 86400 apart, one day.
        fragment.setGiftInfo(giftInfo(1700000000, 1700086400));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // Runs the commit at once, so the fragment's rootView exists before any test looks up
        // views in it.
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    @After
    public void tearDown() {
        // Each test makes a new server that points the proxy properties at its own port, so the
        // old one is stopped here.
        server.stop();
    }

    @Test
    public void kkuuInitLoadsTheUrlsThenReportsSuccess() throws Exception {
        List<String> events = new ArrayList<String>();
        FsLocalSaveHelper.getInstance().setFsListener(TestSupport.recorder(events));
        // With no URL config, initSDK must fetch the URLs from the server before it reports
        // success.
        manager.setUrlConfig(null);
        SDKkkuuAdapter adapter = new SDKkkuuAdapter();
        adapter.setActivity(activity);
        adapter.initSDK(activity);
        await(() -> !events.isEmpty());
        // Exactly one callback arrives, and it is onInitSuccess.
        assertEquals(Arrays.asList("onInitSuccess"), events);
        assertEquals("初始化成功！", ShadowToast.getTextOfLatestToast());
        // The URL config now holds the gift_url from the server reply.
        assertEquals(GIFT_URL, manager.getUrlConfig().getGiftUrl());
    }

    @Test
    public void screenShowsTheGiftAndBackRemovesIt() {
        assertEquals("礼包领取", text("lw_second_view_titile_tv"));
        assertEquals("Gems", text("jy_gift_name_tv"));
        assertEquals("剩余礼包数量：5", text("jy_gift_num_tv"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // gift_stime and gift_etime are seconds, so they are multiplied by 1000 and formatted in
        // the default time zone, e.g. 1700000000 becomes 1700000000000 ms.
        assertEquals("礼包有效期：" + format.format(1700000000000L) + " - " + format.format(1700086400000L), text("jy_gift_enable_time_tv"));
        String html = shadowOf((WebView) fragment.rootView.findViewWithTag("jy_gift_des_wv")).getLastLoadDataWithBaseURL().data;
        // The max-width styles in gift_desc are replaced on both tags by
        // width:100%;height:auto;float:left; while the content x is kept.
        assertEquals("<img style=\"width:100%;height:auto;float:left;\"><p style=\"width:100%;height:auto;float:left;\">x</p>", html);

        fragment.setGiftInfo(giftInfo(1700000000, 0));
        fragment.updateViews();
        // An end time of 0 gives the no-expiry text in place of a date range.
        assertEquals("礼包有效期：永久有效", text("jy_gift_enable_time_tv"));

        fragment.rootView.findViewWithTag("back_bt").performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        // The back button removes the fragment from the activity.
        assertFalse(fragment.isAdded());
    }

    @Test
    public void claimShowsTheCodeInADialogThatCopiesAndCloses() throws Exception {
        Dialog dialog = claim();
        View view = dialog.getWindow().getDecorView();
        assertEquals("礼包领取", ((TextView) view.findViewWithTag("lw_gift_get_title_tv")).getText().toString());
        String shown = ((TextView) view.findViewWithTag("lw_gift_num_show_et")).getText().toString();
        // The code is shown after two leading spaces as 12 uppercase hex characters; the server
        // makes it from the first 12 characters of a SignUtil signature of account and type.
        assertTrue(shown, shown.matches("  [0-9A-F]{12}"));
        // The dialog cannot be cancelled, so it closes only through its close button.
        assertFalse(shadowOf(dialog).isCancelable());
        // The first request is the claim itself, since a URL config is already set.
        assertTrue(server.requests.get(0), server.requests.get(0).contains("action=get_gift"));

        view.findViewWithTag("Lw_copy_gift_num_bt").performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService("clipboard");
        // The clipboard gets the code without the leading spaces.
        assertEquals(shown.trim(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        view.findViewWithTag("lw_close_gift_dialog_bt").performClick();
        assertFalse(dialog.isShowing());

        fragment.rootView.findViewWithTag("jy_gift_get_bt").performClick();
        // A second claim by the same account for the same type is refused by the server, and its
        // message is shown as a toast.
        await(() -> "您已领取过该礼包".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void claimWithoutGiftUrlLoadsTheUrlsFirst() throws Exception {
        manager.setUrlConfig(null);
        claim();
        // With no URL config the claim first asks the server for the URLs, so that request comes
        // before get_gift.
        assertTrue(server.requests.get(0).contains("a=dynUrl"));
    }

    @Test
    public void claimWithoutAccountOrServerFails() throws Exception {
        manager.setAccount(null);
        fragment.rootView.findViewWithTag("jy_gift_get_bt").performClick();
        // With no account the toast appears at once, without waiting on any thread.
        assertEquals("对不起，您还没有登录哦！", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        // The short wait gives time for any request to show up, and none was sent.
        assertTrue(server.requests.isEmpty());

        manager.setAccount("tom");
        server.stop();
        fragment.rootView.findViewWithTag("jy_gift_get_bt").performClick();
        // With the server stopped the connection fails, and the failure toast is posted to the
        // main looper.
        await(() -> "连接失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    private Dialog claim() throws Exception {
        fragment.rootView.findViewWithTag("jy_gift_get_bt").performClick();
        // The dialog only appears once the server reply reaches the main looper.
        await(() -> ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    private String text(String tag) {
        return ((TextView) fragment.rootView.findViewWithTag(tag)).getText().toString();
    }

    private static HashMap giftInfo(int start, int end) {
        HashMap info = new HashMap();
        info.put("gift_name", "Gems");
        // gift_num is an Integer, and the screen shows it after the remaining-count label as 5.
        info.put("gift_num", 5);
        info.put("gift_type", "vip");
        info.put("gift_stime", start);
        info.put("gift_etime", end);
        info.put("gift_desc", "<img style=\"max-width:640px;\"><p style=\"max-width:20px;\">x</p>");
        return info;
    }
}
