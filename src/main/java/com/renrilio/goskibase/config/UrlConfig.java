/*
 * Holds the server base URLs, a search hint and two timing values, each read lazily from the
 * "http_property" preference store and kept in a field after the first non-empty read. One shared
 * instance comes from getInstance. Setters update both the field and the store, so values survive
 * restarts, and they ignore empty input. allowTrackUpload combines the stored upload interval with
 * a timestamp kept in memory to limit how often track uploads may start.
 */
package com.renrilio.goskibase.config;

import android.content.Context;
import android.text.TextUtils;

import com.common.component.basiclib.utils.PreferenceHelper;

import java.util.List;

public class UrlConfig {

    /**
     * Cached copies of stored values; a null or empty field makes the matching getter read the
     * store again.
     */
    private String hostUrl,actUrl,resUrl,searchBoxHint,quanSqUrl,videoMaxSeconds,trackUpSeconds;

    public static UrlConfig instance;
    PreferenceHelper prefs;

    Context context;
    /**
     * Wall-clock milliseconds of the last allowed track upload; it lives only in memory and starts
     * at 0, so the first check in a process compares against the epoch.
     */
    public long lastTrackUpTime = 0L;

    private UrlConfig(Context context) {
        this.context=context;
        prefs = new PreferenceHelper(context,"http_property");
    }

    /**
     * Double-checked creation: the first caller's context is the one kept, and later calls get the
     * same instance whatever context they pass.
     */
    public static UrlConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (UrlConfig.class) {
                if (instance == null) {
                    instance = new UrlConfig(context);
                }
            }
        }
        return instance;
    }

    public String getActUrl() {
        // Without a context the built-in default is returned and nothing is cached.
        if(context == null){
            return "https://at.slopeapp.example/";
        }
        if(TextUtils.isEmpty(actUrl)){
            actUrl = (String) prefs.get("act_url", "https://at.slopeapp.example/");
        }
        return actUrl;
    }

    public String getHostUrl() {
        if(context == null){
            return "https://app.slopeapp.example/";
        }
        if(TextUtils.isEmpty(hostUrl)){
            hostUrl = (String) prefs.get("host_url", "https://app.slopeapp.example/");
        }
        return hostUrl;
    }

    public String getQuanSqUrl() {
        if(context == null){
            return getHostUrl() + "/upload_slopeapp/u/h5/gskshr/quan_sq.html";
        }
        if(TextUtils.isEmpty(quanSqUrl)){
            // The default is built from getHostUrl(), so it follows the host that is current at
            // the first read.
            quanSqUrl = (String) prefs.get("quan_sq_url", getHostUrl() + "/upload_slopeapp/u/h5/gskshr/quan_sq.html");
        }
        return quanSqUrl;
    }

    public String getResUrl() {
        if(context == null){
            return "http://img.slopeapp.example/";
        }
        if(TextUtils.isEmpty(resUrl)){
            resUrl = (String) prefs.get("res_url", "http://img.slopeapp.example/");
        }
        return resUrl;
    }

    public String getSearchBoxHint() {
        if(context == null){
            return "";
        }
        // The default is empty, so while no hint is stored every call reads the store again.
        if(TextUtils.isEmpty(searchBoxHint)){
            searchBoxHint = (String) prefs.get("searchBoxHint", "");
        }
        return searchBoxHint;
    }

    public String getTrackUpSeconds() {
        if(context==null){
            return "30";
        }
        if(TextUtils.isEmpty(trackUpSeconds)){
            trackUpSeconds = (String) prefs.get("trackUpSeconds", "30");
        }
        return trackUpSeconds;
    }

    public String getVideoMaxSeconds() {
        if(context==null){
            return "90";
        }
        if(TextUtils.isEmpty(videoMaxSeconds)){
            videoMaxSeconds = (String) prefs.get("videoMaxSeconds", "90");
        }
        return videoMaxSeconds;
    }

    /**
     * 根据既定时长限制时间时间内是否可以再次上传
     */
    public boolean allowTrackUpload(){
        // Example: with the default "30" the window is 30000 ms; a call 10000 ms after the last
        // allowed one returns false and leaves lastTrackUpTime unchanged. A stored value that is
        // not a whole number makes parseLong throw NumberFormatException.
        if(System.currentTimeMillis() - lastTrackUpTime < Long.parseLong(getTrackUpSeconds())*1000L){
            return false;
        }
        // The timestamp moves only on success, so denied calls do not extend the window.
        lastTrackUpTime = System.currentTimeMillis();
        return true;
    }

    public void setActUrl(String actUrl) {
        // Empty input returns early, so a setter cannot clear a stored value.
        if(TextUtils.isEmpty(actUrl))return;
        this.actUrl = actUrl;
        prefs.put("act_url", actUrl);
    }

    public void setHostUrl(String hostUrl) {
        if(TextUtils.isEmpty(hostUrl))return;
        this.hostUrl = hostUrl;
        prefs.put("host_url", hostUrl);
    }

    public void setResUrl(String resUrl) {
        if(TextUtils.isEmpty(resUrl))return;
        this.resUrl = resUrl;
        prefs.put("res_url",resUrl);
    }

    public void setSearchBoxHint(List<String> searchBoxHint) {
        if(searchBoxHint==null || searchBoxHint.isEmpty()){
            return;
        }
        // Joins the entries with commas, e.g. [a, b, c] becomes "a,b,c"; a null or empty list
        // keeps the previous hint.
        String hint = searchBoxHint.get(0);
        for (int i=1;i<searchBoxHint.size();i++){
            hint = hint + "," + searchBoxHint.get(i);
        }
        this.searchBoxHint=hint;
        prefs.put("searchBoxHint",hint);
    }

    public void setTrackUpSeconds(String trackUpSeconds) {
        if(TextUtils.isEmpty(trackUpSeconds))return;
        this.trackUpSeconds = trackUpSeconds;
        prefs.put("trackUpSeconds",trackUpSeconds);
    }

    public void setVideoMaxSeconds(String videoMaxSeconds) {
        if(TextUtils.isEmpty(videoMaxSeconds))return;
        this.videoMaxSeconds = videoMaxSeconds;
        prefs.put("videoMaxSeconds",videoMaxSeconds);
    }
}
