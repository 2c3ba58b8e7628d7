package com.renrilio.goskibase.basebean.version;

import com.google.gson.p.a_2;
import com.google.gson.p.c_2;

import java.util.List;

/**
 * Version check response. Besides the upgrade info, it carries app-wide remote configuration such
 * as hosts, header items, routing, and filter settings.
 */
public class VersionInfo {

    private String ver; // 当前版本
    /**
     * The version is kept as a string, so any comparison against ver has to be done by the caller.
     */
    private String min; // 最小版本
    private String desc; // 升级描述
    private String url; // 更新地址
    private String size; // 文件大小
    /**
     * This flag has no JSON mapping of its own and is set locally through setHasChecked.
     */
    private boolean hasChecked;

    @a_2
    @c_2(value = "teach_conf")
    private TeachFilterConf teachFilter;
    @a_2
    @c_2(value = "videoMaxSeconds")
    private String videoMaxSeconds; // 视频拍摄最大时长
    @a_2
    @c_2(value = "trackUpSeconds")
    private String trackUpSeconds; // 轨迹上传的时间间隔
    @c_2(value = "app_host")
    @a_2
    private AppHost appHost;
    @c_2(value = "head_conf")
    @a_2
    private List<HeadConfig> headConfigs;
    @c_2(value = "appRouter")
    @a_2
    private AppRouterConf appRouterConf;
    @c_2(value = "service_phone")
    @a_2
    private String servicePhone;
    @c_2(value = "friend_recommend_days")
    @a_2
    private int recommendDays;
    @c_2(value = "quan_sq")
    @a_2
    private String quanSq; // 发布动态页面输入框文字
    @c_2(value = "word")
    @a_2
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
