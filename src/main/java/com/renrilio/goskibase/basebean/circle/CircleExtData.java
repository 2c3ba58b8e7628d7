/*
 * Holds extra details attached to a circle tag: a display name, a description, an image, resort
 * and ticket URLs, a list of WeatherDataSet entries and an update string. Gson fills the annotated
 * fields from snake_case keys. The class implements Parcelable so CircleTagDat can nest it in its
 * own parcel. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.renrilio.goskibase.basebean.circle;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.weather.WeatherDataSet;

import java.util.List;

public class CircleExtData implements Parcelable {

    private String showName;
    private String desc;
    @Expose
    @SerializedName("img_bak")
    private String imgBak;
    @Expose
    @SerializedName("resort_url")
    private String resortUrl;
    @Expose
    @SerializedName("ticket_url")
    private String ticketUrl;
    @Expose
    @SerializedName("weather_data")
    private List<WeatherDataSet> weatherData;
    @Expose
    @SerializedName("act_update")
    private String actUpdate;


    public String getActUpdate() {
        return actUpdate;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgBak() {
        return imgBak;
    }

    public String getResortUrl() {
        return resortUrl;
    }

    public String getShowName() {
        return showName;
    }

    public String getTicketUrl() {
        return ticketUrl;
    }

    public List<WeatherDataSet> getWeatherData() {
        return weatherData;
    }

    public void setActUpdate(String actUpdate) {
        this.actUpdate = actUpdate;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setImgBak(String imgBak) {
        this.imgBak = imgBak;
    }

    public void setResortUrl(String resortUrl) {
        this.resortUrl = resortUrl;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void setTicketUrl(String ticketUrl) {
        this.ticketUrl = ticketUrl;
    }

    public void setWeatherData(List<WeatherDataSet> weatherData) {
        this.weatherData = weatherData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.showName);
        dest.writeString(this.desc);
        dest.writeString(this.imgBak);
        dest.writeString(this.resortUrl);
        dest.writeString(this.ticketUrl);
        // writeTypedList uses each WeatherDataSet's own writeToParcel; a null list is written as a
        // marker and comes back as null from createTypedArrayList on the read side.
        dest.writeTypedList(this.weatherData);
        dest.writeString(this.actUpdate);
    }

    /**
     * Lets Gson and callers build an empty instance with every field null.
     */
    public CircleExtData() {
    }

    /**
     * Reads in write order: five strings, then the weather list, then actUpdate last; reading in
     * any other order would shift every later value.
     */
    protected CircleExtData(Parcel in) {
        this.showName = in.readString();
        this.desc = in.readString();
        this.imgBak = in.readString();
        this.resortUrl = in.readString();
        this.ticketUrl = in.readString();
        this.weatherData = in.createTypedArrayList(WeatherDataSet.CREATOR);
        this.actUpdate = in.readString();
    }

    public static final Parcelable.Creator<CircleExtData> CREATOR = new Parcelable.Creator<CircleExtData>() {
        @Override
        public CircleExtData createFromParcel(Parcel source) {
            return new CircleExtData(source);
        }

        @Override
        public CircleExtData[] newArray(int size) {
            return new CircleExtData[size];
        }
    };
}
