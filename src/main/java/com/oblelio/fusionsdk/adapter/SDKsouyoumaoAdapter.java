/*
 * Maps the fusion SDK's BaseAdapter contract onto WanmiSdk. Each override forwards a game action
 * (init, login, logout, pay, exit, role reporting) or an Activity lifecycle event to the WanmiSdk
 * singleton. Channel results are mapped back into BaseAdapter's after*SDK and after*SDKFailed
 * hooks. initSDK must run first, because it registers the activity and the logout listener. Logout
 * success is reported only through that listener; logout() itself just triggers the channel call.
 */
package com.oblelio.fusionsdk.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.oblelio.fusionsdk.entity.ApiLoginAccount;
import com.oblelio.fusionsdk.entity.FsOrderInfo;
import com.oblelio.fusionsdk.entity.GameRoleInfo;
import com.oblelio.fusionsdk.util.JyLog;
import com.wangmixiaomi.entity.UserInfo;
import com.wanmi.juhe.listener.ExitListener;
import com.wanmi.juhe.listener.InitListener;
import com.wanmi.juhe.listener.LoginListener;
import com.wanmi.juhe.listener.LogoutListener;
import com.wanmi.juhe.listener.PayListener;
import com.wanmi.juhe.sdk.WanmiSdk;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SDKsouyoumaoAdapter extends BaseAdapter {

    @Override
    public void initSDK(Activity activity) {
        setIsAdapterLoginDialog(true);
        WanmiSdk.getInstance().createActivity(activity);
        // Registered here, so the result of every later logOut call reaches afterLogoutSDK; a
        // failed logout is only logged and no failure hook is called.
        WanmiSdk.getInstance().setLogoutListener(new LogoutListener() {
            @Override
            public void onSuccess() {
                afterLogoutSDK();
            }

            @Override
            public void onFail() {
                JyLog.e("退出登录失败");
            }
        });
        // Orientation comes from isLandScape(); init success or failure is relayed unchanged to
        // BaseAdapter's init hooks.
        WanmiSdk.getInstance().init(activity, isLandScape(), new InitListener() {
            @Override
            public void onSuccess() {
                afterInitSDK();
            }

            @Override
            public void onFail(int resultCode, String msg) {
                afterInitSDKFailed(resultCode, msg);
            }
        });
    }

    @Override
    public void login(final Activity activity, String showLoginDialog) {
        WanmiSdk.getInstance().login(activity, new LoginListener() {
            @Override
            public void onSuccess(UserInfo data) {
                // Packs the channel's token, channel token and user name into a map.
                // ApiLoginAccount turns that map into JSON in accountDetail and uses the channel
                // UID as accountName, and the result goes to afterLoginSDK.
                Map<String, String> detail = new HashMap();
                detail.put("token", data.getToken());
                detail.put("channelToken", data.getChannelToken());
                detail.put("userName", data.getUserName());

                ApiLoginAccount apiLoginAccount = new ApiLoginAccount(data.getUID(), detail);
                afterLoginSDK(apiLoginAccount);
            }

            @Override
            public void onFail(int resultCode, String msg) {
                afterLoginSDKFailed(resultCode, msg);
            }
        });
    }

    @Override
    public void logout(Activity activity) {
        // The result arrives asynchronously through the LogoutListener set in initSDK, not from
        // this call.
        WanmiSdk.getInstance().logOut(activity);
    }

    @Override
    public void pay(final Activity activity, final FsOrderInfo fsOrderInfo, GameRoleInfo gameRoleInfo, JSONObject jsonObject) {
        // Builds the channel's pay Bundle from role and order data, converting numeric role fields
        // to strings. The fusion bill number goes in ExtrasParams so it travels with the channel
        // order.
        Bundle payInfo = new Bundle();
        payInfo.putString("ServerID", String.valueOf(gameRoleInfo.getServerID()));// 当前登录的游戏区服id
        payInfo.putString("ServerName", gameRoleInfo.getServerName());// 当前登录的游戏区服名称
        payInfo.putString("GameRoleID", gameRoleInfo.getRoleID());// 当前登录游戏角色id
        payInfo.putString("GameRoleName", gameRoleInfo.getRoleName());// 当前登录游戏角色名称
        payInfo.putString("GameUserLevel", String.valueOf(gameRoleInfo.getRoleLevel()));// 当前等级
        payInfo.putString("VipLevel", String.valueOf(gameRoleInfo.getVipLevel()));// vip等级
        payInfo.putString("GameBalanc", gameRoleInfo.getCoinNum());// 游戏余额
        payInfo.putString("PartyName", gameRoleInfo.getFamilyName());// 所属帮派
        payInfo.putString("GoodsName", fsOrderInfo.getGoodsName());// 游戏内商品名称
        // Count is payMoney times the exchange rate, truncated by the int cast: 6.0 × 10 gives 60,
        // while 0.99 × 10 gives 9.
        payInfo.putInt("Count", (int) (fsOrderInfo.getPayMoney() * fsOrderInfo.getExchangeGoldRate()));// 游戏内商品数量
        // Amount is the same money value narrowed to float.
        payInfo.putFloat("Amount", (float) fsOrderInfo.getPayMoney());
        payInfo.putString("GoodsID", fsOrderInfo.getGoodsId());// 商品ID
        payInfo.putString("ExtrasParams", fsOrderInfo.getFsBillNo());

        WanmiSdk.getInstance().pay(activity, payInfo, new PayListener() {
            @Override
            public void onSuccess() {
                afterPaySDK();
            }

            @Override
            public void onFail() {
                // The channel gives no reason on failure, so a fixed code of -1 and a generic
                // message are reported.
                afterPaySDKFailed(-1, "支付失败");
            }
        });

    }

    @Override
    public void exit(final Activity activity) {
        // When the channel has its own exit dialog, the exit goes straight to it. Otherwise a
        // local confirm dialog is shown: only its confirm button calls exitWanmi, and cancel just
        // dismisses the dialog.
        if (WanmiSdk.getInstance().isExistDialog()) {
            exitWanmi(activity);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            exitWanmi(activity);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    private void exitWanmi(final Activity activity) {
        // afterExitSDK runs only from the channel's success callback.
        WanmiSdk.getInstance().exit(activity, new ExitListener() {
            @Override
            public void onSuccess() {
                afterExitSDK();
            }

            @Override
            public void onFail(String reaCode, String reaStr) {
            }
        });
    }

    @Override
    public void submitGameRoleInfo(Activity activity, GameRoleInfo dataInfo) {
        // Only data types 1, 2 and 3 are forwarded; any other type is ignored. The values are
        // passed as strings in the argument order submitUserInfo takes.
        if (dataInfo.getDataType() == 3
                || dataInfo.getDataType() == 2
                || dataInfo.getDataType() == 1) {
            String serverId = String.valueOf(dataInfo.getServerID());
            String serverName = dataInfo.getServerName();
            String roleId = dataInfo.getRoleID();
            String roleName = dataInfo.getRoleName();
            String roleLevel = String.valueOf(dataInfo.getRoleLevel());
            String vipLevel = String.valueOf(dataInfo.getVipLevel());
            String coinNum = dataInfo.getCoinNum();
            String familyName = dataInfo.getFamilyName();
            WanmiSdk.getInstance().submitUserInfo(serverId, serverName, roleId, roleName, roleLevel, vipLevel, coinNum, familyName);
        }
    }

    @Override
    public void showFloatView(Activity activity, boolean flag) {
    }

    @Override
    public boolean isShowExitDialog() {
        // 是否显示退出对话框: true 显示, false 不显示
        return true;
    }

    /********************************************************** SDK生命周期方法 **********************************************************/
    @Override
    public void onNewIntent(Intent intent) {
        // Each lifecycle hook runs BaseAdapter's version first, then forwards the event to the
        // matching WanmiSdk method.
        super.onNewIntent(intent);
        WanmiSdk.getInstance().newIntent(intent);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        // The activity is passed twice, filling both of the channel method's first two parameters.
        WanmiSdk.getInstance().activityResult(activity, activity, requestCode, resultCode, data);

    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        WanmiSdk.getInstance().destroyActivity(activity);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        WanmiSdk.getInstance().resumeActivity(activity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        WanmiSdk.getInstance().pauseActivity(activity);
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        WanmiSdk.getInstance().startActivity(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
        WanmiSdk.getInstance().restartActivity(activity);
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        WanmiSdk.getInstance().stopActivity(activity);
    }
}
