/*
 * Describes one marker: its latitude and longitude, the user's name and id, free extra text, the
 * View drawn for it, and flags for whether it is the current user and whether it is a
 * photographer; every field has a getter and setter.
 */
package com.renrilio.trackscomponent.model;

import android.view.View;

public class TracksMarkBean {

    private double lat;
    private double lng;
    private String userName;
    private String userId;
    /**
     * Keeps a direct reference to the marker's View, so the view stays reachable as long as this
     * object does.
     */
    private View markView;
    private boolean isUserSelf;
    private boolean isPhotographer;
    private String extra;


    /**
     * The arguments arrive in a different order from the fields: name, userId, extra, then view;
     * isMe sets isUserSelf and isPeer sets isPhotographer.
     */
    public TracksMarkBean(double lat, double lng, String name, String userId, String extra, View view, boolean isMe, boolean isPeer) {
        this.lat = lat;
        this.lng = lng;
        this.userName = name;
        this.markView = view;
        this.isUserSelf = isMe;
        this.userId = userId;
        this.extra = extra;
        this.isPhotographer = isPeer;
    }

    public boolean isPhotographer() {
        return isPhotographer;
    }

    public void setPhotographer(boolean photographer) {
        isPhotographer = photographer;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public View getMarkView() {
        return markView;
    }

    public void setMarkView(View markView) {
        this.markView = markView;
    }

    public boolean isUserSelf() {
        return isUserSelf;
    }

    public void setUserSelf(boolean userSelf) {
        isUserSelf = userSelf;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }



}
