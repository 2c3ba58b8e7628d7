/*
 * Describes one third-party binding of an account, the element type of AccountDat's binding list.
 * Only accessToken and bindingName carry @Expose, so a Gson instance that requires it fills just
 * those two, and the other four fields get values only through their setters.
 */
package com.renrilio.goskibase.basebean.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BindInfo {
    /** "access_token": "授权码" */
    @Expose
    @SerializedName("access_token")
    private String accessToken;

    /** "binding_name": "绑定名称"*/
    @Expose
    @SerializedName("binding_name")
    private String bindingName;

    /** 绑定时间 */
    private String createDate;

    /** 过期时间 */
    private String expired;

    /** 用户id */
    private String uid;

    /** 联合id */
    private String unionid;

    public String getAccessToken() {
        return accessToken;
    }

    public String getBindingName() {
        return bindingName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getExpired() {
        return expired;
    }

    public String getUid() {
        return uid;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setBindingName(String bindingName) {
        this.bindingName = bindingName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
