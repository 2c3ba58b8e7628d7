/*
 * Read-only answer to an account request, carrying the token, the user and the chat password;
 * status is kept as a raw int that callers interpret themselves.
 */
package com.renrilio.goskibase.basebean.user;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a sign-in, sign-up or account-binding request: the access token, the signed-in user,
 * the chat (IM) password, and a status (-1: the phone number has no account yet).
 */
public class AccountReqBean {

    private String token;
    private AccountDat user;
    /**
     * When reading, Gson accepts the value under either "imPwd" or "im_pwd"; when writing, it
     * always uses "imPwd".
     */
    @SerializedName(value = "imPwd", alternate = {"im_pwd"})
    private String imPwd;
    private int status;

    public String getToken() {
        return token;
    }

    public AccountDat getUser() {
        return user;
    }

    public String getImPwd() {
        return imPwd;
    }

    public int getStatus() {
        return status;
    }
}
