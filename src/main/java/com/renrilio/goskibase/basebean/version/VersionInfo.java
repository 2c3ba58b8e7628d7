/*
 * Holds the version and configuration payload parsed by Gson. It covers the current and minimum
 * version with update text, address and file size, plus nested settings: hosts, header entries,
 * teaching filters, routing, a service phone, friend-recommendation days, post-input prompt text
 * and hot words. Every field has a getter and most have setters, so callers can replace parsed
 * values. No comparison or update logic lives in this class.
 */
package com.renrilio.goskibase.basebean.version;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VersionInfo {

    /**
     * Versions are kept as text; this class does no parsing or comparison of them.
     */
    private String ver; // 当前版本
    private String min; // 最小版本
    private String desc; // 升级描述
    private String url; // 更新地址
    private String size; // 文件大小
    private boolean hasChecked;

    @Expose
    @SerializedName(value = "teach_conf")
    private TeachFilterConf teachFilter;
    /**
     * Both durations arrive as strings, so any numeric use must parse them and cope with a missing
     * or non-numeric value.
     */
    @Expose
    @SerializedName(value = "videoMaxSeconds")
    private String videoMaxSeconds; // 视频拍摄最大时长
    @Expose
    @SerializedName(value = "trackUpSeconds")
    private String trackUpSeconds; // 轨迹上传的时间间隔
    /**
     * Null when the JSON has no "app_host" object, so getAppHost callers must check before reading
     * hosts.
     */
    @SerializedName(value = "app_host")
    @Expose
    private AppHost appHost;
    @SerializedName(value = "head_conf")
    @Expose
    private List<HeadConfig> headConfigs;
    @SerializedName(value = "appRouter")
    @Expose
    private AppRouterConf appRouterConf;
    @SerializedName(value = "service_phone")
    @Expose
    private String servicePhone;
    /**
     * A primitive int, so a missing "friend_recommend_days" key leaves it 0 rather than null.
     */
    @SerializedName(value = "friend_recommend_days")
    @Expose
    private int recommendDays;
    @SerializedName(value = "quan_sq")
    @Expose
    private String quanSq; // 发布动态页面输入框文字
    /**
     * Filled from the JSON key "word" and left null when that key is absent.
     */
    @SerializedName(value = "word")
    @Expose
    private List<String> words; // 热词

    public AppHost getAppHost() {
        return appHost;
    }

    public AppRouterConf getAppRouterConf() {
        return appRouterConf;
    }


    public String getDesc() {
        return desc;
    }

    public List<HeadConfig> getHeadConfigs() {
        return headConfigs;
    }

    public String getMin() {
        return min;
    }

    public String getQuanSq() {
        return quanSq;
    }

    public int getRecommendDays() {
        return recommendDays;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getSize() {
        return size;
    }

    public TeachFilterConf getTeachFilter() {
        return teachFilter;
    }

    public String getTrackUpSeconds() {
        return trackUpSeconds;
    }

    public String getUrl() {
        return url;
    }

    public String getVer() {
        return ver;
    }

    public String getVideoMaxSeconds() {
        return videoMaxSeconds;
    }

    public List<String> getWords() {
        return words;
    }


    public boolean isHasChecked() {
        return hasChecked;
    }


    public void setAppRouterConf(AppRouterConf appRouterConf) {
        this.appRouterConf = appRouterConf;
    }


    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHasChecked(boolean hasChecked) {
        this.hasChecked = hasChecked;
    }

    public void setHeadConfigs(List<HeadConfig> headConfigs) {
        this.headConfigs = headConfigs;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }


    public void setSize(String size) {
        this.size = size;
    }

    public void setTeachFilter(TeachFilterConf teachFilter) {
        this.teachFilter = teachFilter;
    }

    public void setTrackUpSeconds(String trackUpSeconds) {
        this.trackUpSeconds = trackUpSeconds;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setVideoMaxSeconds(String videoMaxSeconds) {
        this.videoMaxSeconds = videoMaxSeconds;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }
}
