/* Stand-in for the souyoumao channel SDK, which cannot be had here: see README. */
package com.wangmixiaomi.entity;

public class UserInfo {
    private final String uid;
    private final String userName;
    private final String token;
    private final String channelToken;

    public UserInfo(String uid, String userName, String token, String channelToken) {
        this.uid = uid;
        this.userName = userName;
        this.token = token;
        this.channelToken = channelToken;
    }

    public String getUID() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }

    public String getChannelToken() {
        return channelToken;
    }
}
