/*
 * Robolectric tests that drive FusionSDK as the game would, through the configured channel
 * adapter, a controllable channel singleton and a local server that records each request body.
 * events holds every listener call as one string. setUp builds a fresh server and Activity, resets
 * the channel's switches and ActivationHelper, and inits with default params. It then drops the
 * init event and the channel calls, so each test starts from a ready adapter.
 */
package com.oblelio.fusionsdk;

import static com.oblelio.fusionsdk.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.oblelio.fusionsdk.entity.FsInitParams;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.helper.ActivationHelper;
import com.oblelio.fusionsdk.helper.FsLocalSaveHelper;
import com.wangmixiaomi.entity.UserInfo;
import com.wanmi.juhe.sdk.WanmiSdk;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.StandInServer;

/** The game's jobs through FusionSDK and SDKsouyoumaoAdapter, against the channel and server stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class FusionSDKTest {
    /**
     * Listener calls as text, e.g. "onLoginFailed 2 -1 " followed by the message; the assertions
     * compare these strings.
     */
    private final List<String> events = new ArrayList<String>();
    private final WanmiSdk channel = WanmiSdk.getInstance();
    /**
     * One singleton for all tests; the init in setUp replaces its adapter and listener each time.
     */
    private final FusionSDK sdk = FusionSDK.getInstance();
    private StandInServer server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        channel.signedInUser = null;
        channel.paid = false;
        channel.existDialog = false;
        // ActivationHelper keeps the first Activity it is given; each test has a new one.
        Field instance = ActivationHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the static field makes the next getInstance build a helper for this test's
        // Activity.
        instance.set(null, null);
        sdk.init(activity, new FsInitParams(), TestSupport.recorder(events));
        // remove(Object) drops the first match and does nothing if there is none.
        events.remove("onInitSuccess");
        channel.calls.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void initSucceedsAndSendsTheActivationOnce() throws Exception {
        FsInitParams params = new FsInitParams();
        params.isSendActivation = true;
        // This is the second init of the test. setUp's init, with default params, sent no request,
        // which is why exactly one request is expected below.
        sdk.init(activity, params, TestSupport.recorder(events));
        assertEquals(Arrays.asList("onInitSuccess"), events);
        // The activation happens off the UI thread, so the test polls for the flag it leaves in
        // shared preferences.
        await(() -> activity.getSharedPreferences("ACTIVATION_INFO", 0).getBoolean("isActivation", false));
        assertEquals(1, server.requests.size());
        assertTrue(server.requests.get(0).contains("a=activation") && server.requests.get(0).contains("app_id=1001"));

        sdk.init(activity, params, TestSupport.recorder(events));
        // Gives a second, unwanted request time to arrive before the count is checked again.
        Thread.sleep(300);
        assertEquals(1, server.requests.size());
    }

    @Test
    public void loginSendsTheChannelAccountToTheFusionServer() throws Exception {
        channel.signedInUser = new UserInfo("u42", "Tom", "tk", "ctk");
        sdk.login(activity);
        // The login goes through the server on another thread, so the test polls.
        await(() -> !events.isEmpty());
        // The channel's account u42 comes back with the server's user id fs_u42 and a token of 32
        // hex digits.
        assertTrue(events.get(0), events.get(0).matches("onLoginSuccess u42 fs_u42 [0-9a-f]{32}"));
        // The body is URL-encoded, so it is decoded before the test looks for the JSON fields of
        // account_detail.
        String request = URLDecoder.decode(server.requests.get(0), "utf-8");
        assertTrue(request, request.contains("account_name=u42") && request.contains("\"token\":\"tk\"")
                && request.contains("\"channelToken\":\"ctk\"") && request.contains("\"userName\":\"Tom\""));
    }

    @Test
    public void loginFailsInTheChannelOrOnTheServer() throws Exception {
        // With no signed-in channel user, the failure is type 2 and is reported at once, without
        // waiting.
        sdk.login(activity);
        assertEquals(Arrays.asList("onLoginFailed 2 -1 未登录"), events);

        events.clear();
        // An empty account name passes the channel, but the server rejects it with code 1,
        // reported as type 1.
        channel.signedInUser = new UserInfo("", "Tom", "tk", "ctk");
        sdk.login(activity);
        await(() -> !events.isEmpty());
        assertEquals(Arrays.asList("onLoginFailed 1 1 账号为空"), events);
    }

    @Test
    public void logoutReportsAfterItsDelayAndALoginClearsIt() throws Exception {
        sdk.logout(activity);
        // Nothing yet: the logout is reported from another thread.
        assertTrue(events.isEmpty());
        await(() -> events.contains("onLogoutSuccess"));
        assertTrue(FsLocalSaveHelper.getInstance().isLogoutState());

        channel.signedInUser = new UserInfo("u42", "Tom", "tk", "ctk");
        sdk.login(activity);
        // Two events: the logout and this login's success.
        await(() -> events.size() == 2);
        assertFalse(FsLocalSaveHelper.getInstance().isLogoutState());
    }

    @Test
    public void payHandsTheOrderToTheChannelAndReportsItsAnswer() {
        FsOrderInfo order = new FsOrderInfo();
        order.setFsBillNo("bill-7");
        order.setGoodsId("g1");
        order.setGoodsName("60 gems");
        order.setPayMoney(6.0);
        order.setExchangeGoldRate(10);
        sdk.pay(activity, order, role(1));
        Bundle payInfo = channel.lastPayInfo;
        // Count is payMoney times exchangeGoldRate: 6.0 × 10 = 60.
        assertEquals(60, payInfo.getInt("Count"));
        assertEquals(6.0f, payInfo.getFloat("Amount"), 0);
        assertEquals("bill-7", payInfo.getString("ExtrasParams"));
        assertEquals("g1", payInfo.getString("GoodsID"));
        assertEquals("60 gems", payInfo.getString("GoodsName"));
        String role = "";
        // The role fields under the channel's keys, spelled as the adapter writes them.
        for (String key : new String[] {"ServerID", "ServerName", "GameRoleID", "GameRoleName", "GameUserLevel", "VipLevel", "GameBalanc", "PartyName"}) {
            role += payInfo.getString(key) + " ";
        }
        assertEquals("7 S7 r1 Hero 30 2 500 Guild ", role);
        // channel.paid is false, so the channel answers at once with a type 2 failure.
        assertEquals(Arrays.asList("onPayFailed 2 -1 支付失败"), events);

        channel.paid = true;
        sdk.pay(activity, order, role(1));
        assertEquals("onPaySuccess", events.get(1));
    }

    @Test
    public void exitAsksFirstWhenTheChannelHasNoDialog() {
        // With the channel's own dialog off, the adapter reports that it shows an exit dialog
        // itself.
        assertTrue(sdk.isShowExitDialog());
        sdk.exit(activity);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs what the click posted to the main looper before the dialog is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Cancelling closes the dialog without telling the game.
        assertTrue(events.isEmpty());

        sdk.exit(activity);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("onExit"), events);

        channel.existDialog = true;
        // Forgets earlier dialogs, so the null below proves that none was shown.
        ShadowAlertDialog.reset();
        sdk.exit(activity);
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Arrays.asList("onExit", "onExit"), events);
    }

    @Test
    public void roleDataOfTypesOneToThreeReachesTheChannel() {
        // Types 1 to 4 go in; only three calls come out, all with the same role fields and no
        // type.
        for (int type = 1; type <= 4; type++) {
            sdk.submitGameRoleInfo(activity, role(type));
        }
        List<String> expected = new ArrayList<String>();
        for (int type = 1; type <= 3; type++) {
            expected.add("submitUserInfo[7, S7, r1, Hero, 30, 2, 500, Guild]");
        }
        assertEquals(expected, channel.calls);
    }

    @Test
    public void lifecycleCallsReachTheChannel() {
        sdk.onStart(activity);
        sdk.onResume(activity);
        sdk.onNewIntent(new Intent());
        // The request and result codes reach the channel as given: 3 and 4.
        sdk.onActivityResult(activity, 3, 4, null);
        sdk.onPause(activity);
        sdk.onStop(activity);
        sdk.onRestart(activity);
        sdk.onDestroy(activity);
        assertEquals(Arrays.asList("startActivity[]", "resumeActivity[]", "newIntent[]", "activityResult[3, 4]",
                "pauseActivity[]", "stopActivity[]", "restartActivity[]", "destroyActivity[]"), channel.calls);
    }

    /**
     * The same role for every test apart from dataType; these are the values that the pay and
     * submit assertions spell out, e.g. "7 S7 r1 Hero 30 2 500 Guild".
     */
    private static GameRoleInfo role(int dataType) {
        GameRoleInfo role = new GameRoleInfo();
        role.setDataType(dataType);
        role.setServerID(7);
        role.setServerName("S7");
        role.setRoleID("r1");
        role.setRoleName("Hero");
        role.setRoleLevel(30);
        role.setVipLevel(2);
        role.setCoinNum("500");
        role.setFamilyName("Guild");
        return role;
    }
}
