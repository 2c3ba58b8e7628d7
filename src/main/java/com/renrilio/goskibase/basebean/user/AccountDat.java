/*
 * Holds one account's profile as parsed from JSON through Gson. Each field with @Expose and
 * @SerializedName maps one JSON key, and the getters and setters give plain access to the parsed
 * values. Under a Gson instance that requires @Expose, equipment and guk carry no annotation, so
 * they are neither read nor written and keep their defaults of 0 and null.
 */
package com.renrilio.goskibase.basebean.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AccountDat {

    /**
     * No setter exists for this value, so nothing in this class moves it off 0; only a parser that
     * writes the field directly can change what getEquipment returns.
     */
    private int equipment;

    /** "avatar": "头像url" */
    @Expose
    @SerializedName("avatar")
    private String avatar;

    /** "~did":"设备唯一标识" */
    @Expose
    @SerializedName("~did")
    private String did;

    /** "status": "第三方账号绑定状态" */
    @Expose
    @SerializedName("status")
    private String status;

    /** "phone": "手机绑定的话,显示手机号" */
    @Expose
    @SerializedName("phone")
    private String phone;

    /** "shares": "分享数"*/
    @Expose
    @SerializedName("shares")
    private int shares;

    /** "uid": "用户id"*/
    @Expose
    @SerializedName("uid")
    private int uid;

    /** "guk": "账号超时返回 key"*/
    private String guk;

    /** "myFriendUid":["移动端用户id","移动端用户id"...],*/
    @Expose
    @SerializedName("myFriendUid")
    private List<String> myFriendUid;

    /** "username": "用户名"*/
    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("friendremark")
    private Map<String,String> friendremark;

    /**
     * Starts as an empty list, so a new instance, or one parsed from JSON without a "binding" key,
     * returns an empty list rather than null; setBinding can still replace it with null.
     */
    @Expose
    @SerializedName("binding")
    private List<BindInfo> binding = new ArrayList<>();

    public String getAvatar() {
        return avatar;
    }

    public List<BindInfo> getBinding() {
        return binding;
    }

    public String getDid() {
        return did;
    }

    public int getEquipment() {
        return equipment;
    }

    /**
     * Returns the field itself rather than a copy, so changes made through the returned list
     * change this account; it is null when the JSON had no "myFriendUid" key.
     */
    public List<String> getFriendUidList() {
        return myFriendUid;
    }

    public Map<String, String> getFriendremark() {
        return friendremark;
    }

    public String getGuk() {
        return guk;
    }

    public String getPhone() {
        return phone;
    }

    public int getShares() {
        return shares;
    }

    public String getStatus() {
        return status;
    }

    public int getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBinding(List<BindInfo> binding) {
        this.binding = binding;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public void setFriendremark(Map<String, String> friendremark) {
        this.friendremark = friendremark;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setShares(int shares) {
        this.shares = shares;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
