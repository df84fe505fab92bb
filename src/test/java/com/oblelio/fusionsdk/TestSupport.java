package com.oblelio.fusionsdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.oblelio.fusionsdk.entity.LoginUserInfo;
import com.oblelio.fusionsdk.listener.FsListener;

import java.util.List;
import java.util.concurrent.Callable;

/** Waits for the SDK's threads, and records what reaches the game. */
public final class TestSupport {
    /** Runs the main looper until done holds; the SDK's HTTP and logout threads post their results there. */
    public static void await(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** The game's listener: each callback as one line. */
    public static FsListener recorder(final List<String> events) {
        return new FsListener() {
            public void onInitSuccess() {
                events.add("onInitSuccess");
            }

            public void onInitFailed(int type, int code, String msg) {
                events.add("onInitFailed " + type + " " + code + " " + msg);
            }

            public void onLoginSuccess(String accountName, LoginUserInfo userInfo) {
                events.add("onLoginSuccess " + accountName + " " + userInfo.getUserId() + " " + userInfo.getToken());
            }

            public void onLoginFailed(int type, int code, String msg) {
                events.add("onLoginFailed " + type + " " + code + " " + msg);
            }

            public void onLogoutSuccess() {
                events.add("onLogoutSuccess");
            }

            public void onLogoutFailed(int type, int code, String msg) {
                events.add("onLogoutFailed " + type + " " + code + " " + msg);
            }

            public void onPaySuccess() {
                events.add("onPaySuccess");
            }

            public void onPayFailed(int type, int code, String msg) {
                events.add("onPayFailed " + type + " " + code + " " + msg);
            }

            public void onExit() {
                events.add("onExit");
            }
        };
    }
}
