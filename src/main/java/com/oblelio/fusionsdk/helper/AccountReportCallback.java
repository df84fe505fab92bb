/*
 * Receives the HTTP reply of an account report and passes it, with the context and account info,
 * to a new background thread running AccountReportTask.
 */
package com.oblelio.fusionsdk.helper;

import android.content.Context;

import com.oblelio.fusionsdk.inf.JyRequestCallback;

final class AccountReportCallback implements JyRequestCallback {
    private final Context context;
    private final String accountInfo;
    
    AccountReportCallback(Context context, String accountInfo) {
      this.context = context;
      this.accountInfo = accountInfo;
   }

   public final boolean onRequestCallback(int requestCode, boolean isSuccess, String response) {
    new Thread(new AccountReportTask(this, response, this.context, this.accountInfo)).start();
    // Returns false in every case; the response is processed on the new thread whatever isSuccess
    // says.
    return false;
   }
}
