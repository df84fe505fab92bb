/* Stand-in for the souyoumao channel SDK, which cannot be had here: see README. */
package com.wanmi.juhe.listener;

public interface InitListener {
    void onSuccess();

    void onFail(int resultCode, String msg);
}
