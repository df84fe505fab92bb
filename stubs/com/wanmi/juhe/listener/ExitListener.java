/* Stand-in for the souyoumao channel SDK, which cannot be had here: see README. */
package com.wanmi.juhe.listener;

public interface ExitListener {
    void onSuccess();

    void onFail(String reaCode, String reaStr);
}
