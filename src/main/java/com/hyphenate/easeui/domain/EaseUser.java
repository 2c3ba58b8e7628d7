/*
 * Holds a displayed chat user. The user name is fixed when the object is built; the nickname,
 * avatar and index letter can change and stay null until they are set.
 */
package com.hyphenate.easeui.domain;

/**
 * A chat user as EaseUI shows it: the chat user name (the app's user id), plus the nickname,
 * avatar URL and index letter the app supplies.
 */
public class EaseUser {
    /**
     * Final, so an EaseUser's identity never changes, though it is null if the constructor was
     * given null.
     */
    private final String username;
    private String nickname;
    private String avatar;
    private String initialLetter;

    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    /** Null until the app sets one. */
    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** The letter shown in place of a missing avatar; see EaseCommonUtils.setUserInitialLetter. */
    public String getInitialLetter() {
        return initialLetter;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }
}
