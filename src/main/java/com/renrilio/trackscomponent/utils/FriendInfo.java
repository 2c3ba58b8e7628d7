/*
 * Plain holder for a user id and a nickname, with getters and setters and no other behavior.
 */
package com.renrilio.trackscomponent.utils;

public class FriendInfo {
    private String userId;
    private String nickname;

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
