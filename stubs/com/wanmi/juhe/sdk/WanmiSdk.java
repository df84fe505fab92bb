/*
 * Stand-in for the souyoumao channel SDK (a sign-in and billing service), which cannot be had here: see README.
 * Every call is recorded in calls.
 */
package com.wanmi.juhe.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.wangmixiaomi.entity.UserInfo;
import com.wanmi.juhe.listener.ExitListener;
import com.wanmi.juhe.listener.InitListener;
import com.wanmi.juhe.listener.LoginListener;
import com.wanmi.juhe.listener.LogoutListener;
import com.wanmi.juhe.listener.PayListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class WanmiSdk {
    private static final WanmiSdk instance = new WanmiSdk();
    /** The user signed in on the channel, set by the caller. */
    public UserInfo signedInUser;
    /** Set only by a test's own call: the channel then answers paid. */
    public boolean paid;
    public boolean existDialog;
    public Bundle lastPayInfo;
    public final List<String> calls = new ArrayList<String>();
    private LogoutListener logoutListener;

    public static WanmiSdk getInstance() {
        return instance;
    }

    private void record(String call, Object... args) {
        calls.add(call + Arrays.toString(args));
    }

    public void createActivity(Activity activity) {
        record("createActivity");
    }

    public void setLogoutListener(LogoutListener listener) {
        logoutListener = listener;
    }

    public void init(Activity activity, boolean landscape, InitListener listener) {
        record("init", landscape);
        listener.onSuccess();
    }

    public void login(Activity activity, LoginListener listener) {
        record("login");
        if (signedInUser == null) {
            listener.onFail(-1, "未登录");
        } else {
            listener.onSuccess(signedInUser);
        }
    }

    public void logOut(Activity activity) {
        record("logOut");
        logoutListener.onSuccess();
    }

    public void pay(Activity activity, Bundle payInfo, PayListener listener) {
        record("pay");
        lastPayInfo = payInfo;
        if (paid) {
            listener.onSuccess();
        } else {
            listener.onFail();
        }
    }

    public boolean isExistDialog() {
        return existDialog;
    }

    public void exit(Activity activity, ExitListener listener) {
        record("exit");
        listener.onSuccess();
    }

    public void submitUserInfo(String serverId, String serverName, String roleId, String roleName, String roleLevel, String vipLevel, String coinNum, String familyName) {
        record("submitUserInfo", serverId, serverName, roleId, roleName, roleLevel, vipLevel, coinNum, familyName);
    }

    public void newIntent(Intent intent) {
        record("newIntent");
    }

    public void activityResult(Activity activity, Activity context, int requestCode, int resultCode, Intent data) {
        record("activityResult", requestCode, resultCode);
    }

    public void destroyActivity(Activity activity) {
        record("destroyActivity");
    }

    public void resumeActivity(Activity activity) {
        record("resumeActivity");
    }

    public void pauseActivity(Activity activity) {
        record("pauseActivity");
    }

    public void startActivity(Activity activity) {
        record("startActivity");
    }

    public void restartActivity(Activity activity) {
        record("restartActivity");
    }

    public void stopActivity(Activity activity) {
        record("stopActivity");
    }
}
