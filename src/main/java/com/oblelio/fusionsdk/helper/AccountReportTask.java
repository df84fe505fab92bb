/*
 * Parses an account-report reply off the caller's thread. When the status is 1, it stores the
 * reported account info in private SharedPreferences under InfoKey. Statuses 0, 2 and 3 are only
 * logged, and any other status is ignored.
 */
package com.oblelio.fusionsdk.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.oblelio.fusionsdk.util.JyLog;
import com.oblelio.fusionsdk.util.ResponseParser;

import java.util.Map;

final class AccountReportTask implements Runnable {
    final AccountReportCallback owner;
    private final String response;
    private final Context context;
    private final String accountInfo;

    AccountReportTask(AccountReportCallback owner, String response, Context context, String accountInfo) {
        this.owner = owner;
        this.response = response;
        this.context = context;
        this.accountInfo = accountInfo;
    }

    public final void run() {
        try {
            Map resMap = ResponseParser.parseResponse(this.response);
            // status must be present as an Integer. A missing or differently typed value throws
            // and is caught below, as is any parse failure, so nothing is saved.
            int status = ((Integer) resMap.get("status")).intValue();
            String message = (String) resMap.get("msg");
            switch (status) {
                case 1:
                    SharedPreferences.Editor edit = this.context.getSharedPreferences("SdkAccountInfo", Context.MODE_PRIVATE).edit();
                    edit.putString("InfoKey", accountInfo);
                    // commit() writes synchronously, and it does so on this background thread
                    // rather than the UI thread.
                    edit.commit();
                    JyLog.e("sendSdkAccount" + message);
                    break;
                case 0:
                    JyLog.e("sendSdkAccount:" + message);
                    break;
                case 2:
                    JyLog.e("sendSdkAccount" + message);
                    break;
                case 3:
                    JyLog.e("sendSdkAccount" + message);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            Log.e("sendSdkAccountBeforeLogin Exception", e.getMessage(), e);
        }
    }
}
