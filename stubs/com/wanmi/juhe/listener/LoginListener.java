/* Stand-in for the souyoumao channel SDK, which cannot be had here: see README. */
package com.wanmi.juhe.listener;

import com.wangmixiaomi.entity.UserInfo;

public interface LoginListener {
    void onSuccess(UserInfo data);

    void onFail(int resultCode, String msg);
}
