/*
 * Holds the data for the ski statistics page: a UserHomeData, one SkiDataAvgSummary, three
 * SkiDataUserSummary values, a start_play string, a list of SkiFieldMessageBean and three surpass
 * strings. There is no logic. Every field is private with a matching getter and setter, so values
 * arrive through Gson or the setters.
 */
package com.renrilio.goskibase.basebean.tracks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.skitracks.SkiDataUserSummary;
import com.renrilio.goskibase.basebean.user.UserHomeData;

import java.util.List;

/***
 *  滑雪统计页的数据
 */
public class SkiTracksStatistics {
    /**
     * Only startPlay names its JSON key. Every other field is matched by its exact field name, so
     * renaming one of them stops Gson from filling it.
     */
    private UserHomeData abloutUser;
    private SkiDataAvgSummary skiDataSummary;
    private SkiDataUserSummary mySkiDataSummary;
    private SkiDataUserSummary themSkiDataSummary;
    @Expose
    @SerializedName("start_play")
    private String startPlay;
    private List<SkiFieldMessageBean> ranch;
    private String surpass1;
    private String surpass2;
    private String surpass3;


    /**
     * Also unannotated, so it is filled from JSON only when the payload has a key with exactly
     * this name; otherwise it stays null until setMySkiDataSummaryForOnlyThisSnow is called.
     */
    private SkiDataUserSummary mySkiDataSummaryForOnlyThisSnow;

    public UserHomeData getAbloutUser() {
        return abloutUser;
    }

    public SkiDataUserSummary getMySkiDataSummary() {
        return mySkiDataSummary;
    }

    public SkiDataUserSummary getMySkiDataSummaryForOnlyThisSnow() {
        return mySkiDataSummaryForOnlyThisSnow;
    }

    public List<SkiFieldMessageBean> getRanch() {
        return ranch;
    }

    public SkiDataAvgSummary getSkiDataSummary() {
        return skiDataSummary;
    }

    public String getStartPlay() {
        return startPlay;
    }


    public String getSurpass1() {
        return surpass1;
    }

    public String getSurpass2() {
        return surpass2;
    }

    public String getSurpass3() {
        return surpass3;
    }

    public SkiDataUserSummary getThemSkiDataSummary() {
        return themSkiDataSummary;
    }

    public void setAbloutUser(UserHomeData abloutUser) {
        this.abloutUser = abloutUser;
    }

    public void setMySkiDataSummary(SkiDataUserSummary mySkiDataSummary) {
        this.mySkiDataSummary = mySkiDataSummary;
    }

    public void setMySkiDataSummaryForOnlyThisSnow(SkiDataUserSummary mySkiDataSummaryForOnlyThisSnow) {
        this.mySkiDataSummaryForOnlyThisSnow = mySkiDataSummaryForOnlyThisSnow;
    }

    public void setRanch(List<SkiFieldMessageBean> ranch) {
        this.ranch = ranch;
    }

    public void setSkiDataSummary(SkiDataAvgSummary skiDataSummary) {
        this.skiDataSummary = skiDataSummary;
    }

    public void setStartPlay(String startPlay) {
        this.startPlay = startPlay;
    }

    public void setSurpass1(String surpass1) {
        this.surpass1 = surpass1;
    }

    public void setSurpass2(String surpass2) {
        this.surpass2 = surpass2;
    }

    public void setSurpass3(String surpass3) {
        this.surpass3 = surpass3;
    }

    public void setThemSkiDataSummary(SkiDataUserSummary themSkiDataSummary) {
        this.themSkiDataSummary = themSkiDataSummary;
    }
}
