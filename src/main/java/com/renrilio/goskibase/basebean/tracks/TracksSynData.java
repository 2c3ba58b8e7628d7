/*
 * Represents one tracked user's synced position: latitude, longitude, speed, online status, group
 * and an extData JSON string holding user details. The user getters each call getUserInfo, which
 * parses extData again on every call. They then pick a key such as uname, img or got_talent,
 * falling back to an empty string or false when it is missing. getTimeRuler turns editTime into a
 * relative-age label.
 */
package com.renrilio.goskibase.basebean.tracks;

import android.text.TextUtils;

import com.common.component.basiclib.utils.DateUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.utils.JsonUtils;

import java.util.Date;
import java.util.HashMap;

public class TracksSynData {


    @Expose
    @SerializedName("edit_time")
    private String editTime;


    /**
     * @key 经度
     */
    private double lng;
    /***
     * @key 纬度
     */
    private double lat;
    private String sid;
    /***
     * @key 用户id
     */
    private String uid;

    /**
     * @key 状态,1在线,2离线
     */
    private int status;
    /***
     * @key 分组id
     */
    private String groupid;

    /**
     * @fuc 扩展字段 存放用户信息，队员位置，队长
     */
    @SerializedName("ext_dat")
    @Expose
    private String extData;

    /**
     * @key 速度
     */
    private String maxSpeed;

    /***
     * @key 急救类型
     */
    @Expose
    @SerializedName("emergency_type")
    private String emergencyType;


    /**
     * Arguments run (extData, speed, w, j): w goes into lat and j into lng, so latitude comes
     * first; editTime, status, uid and the rest stay unset.
     */
    public TracksSynData(String extData, String speed, double w, double j) {
        this.lng = j;
        this.lat = w;
        this.maxSpeed = speed;
        this.extData = extData;
    }

    public String getEditTime() {
        return editTime;
    }

    public String getEmergencyType() {
        return emergencyType;
    }

    public String getGroupid() {
        return groupid;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getSpeed() {
        return maxSpeed;
    }

    /***
     * 获取时间差
     **/
    public String getTimeRuler() {

        // An empty or null editTime gives an empty label without calling the date parser.
        if (TextUtils.isEmpty(editTime)) {
            return "";
        }

        Date date = DateUtils.parseDateTime(editTime);
        Date curDate = new Date();
        // Elapsed whole seconds. Under 60, including negatives when editTime lies ahead of now,
        // gives the just-now label. 150 s gives 150 % 3600 / 60 = 2 minutes, and 7300 s gives 7300
        // / 3600 = 2 hours, truncated.
        long tickerr = (curDate.getTime() - date.getTime()) / 1000;
        if (tickerr < 60) {
            return "刚刚";
        } else if (tickerr < 3600) {
            return tickerr % 3600 / 60 + "分钟前";
        } else {
            return tickerr / 3600 + "小时前";
        }
    }

    public String getUid() {
        return uid;
    }

    public String getUserImg() {
        HashMap<String, String> userInfo = getUserInfo();
        if (userInfo.containsKey("img")) {
            return userInfo.get("img");
        } else {
            return "";
        }
    }

    /**
     * Empty or null extData returns a new empty map; otherwise it is deserialized afresh on each
     * call, so code needing several keys can reuse one result.
     */
    public HashMap<String, String> getUserInfo() {

        if (TextUtils.isEmpty(extData)) return new HashMap<>();
        return JsonUtils.fromJson(extData, new TypeToken<HashMap<String, String>>() {
        }.getType());
    }

    /**
     * 用户名
     */
    public String getUserName() {
        HashMap<String, String> userInfo = getUserInfo();
        if (userInfo.containsKey("uname")) return userInfo.get("uname");
        else return "";
    }

    public boolean getUserTalent() {
        HashMap<String, String> userInfo = getUserInfo();
        if (userInfo.containsKey("got_talent")) {
            String talent = userInfo.get("got_talent");
            if (!TextUtils.isEmpty(talent) && TextUtils.isDigitsOnly(talent)) {
                // Only a non-empty all-digit string is parsed; the test reads bit 1, so "6"
                // (binary 110) gives true and "5" (binary 101) gives false.
                return (Integer.parseInt(talent) >> 1 & 1) == 1;
            }
            return false;
        } else {
            return false;
        }
    }

    /***
     * 是否离线
     */
    public boolean isOffLine() {
        return status == 2;
    }


    /***
     * 是否是用户自己
     **/
    public boolean isUserSelf() {
        // Compares the current account's user name with the uname from extData, which is an empty
        // string when that key is missing.
        return Account.getCurrentAccount().getUserName().equals(getUserName());
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
