/*
 * Carries host and address settings parsed by Gson, each field filled from the snake_case key
 * named in its @SerializedName. It is not Parcelable and has a getter for every field. The only
 * setter is for snowballDetailUrl, so that address is the one value callers can replace after
 * parsing.
 */
package com.renrilio.goskibase.basebean.version;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppHost {
    @Expose
    @SerializedName(value = "http_protocol")
    private String httpProtocol;
    @Expose
    @SerializedName(value = "http_host")
    private String httpHost;
    @Expose
    @SerializedName(value = "img_host")
    private String imgHost;
    @Expose
    @SerializedName(value = "act_host")
    private String actHost;
    @Expose
    @SerializedName(value = "video_host")
    private String videoHost;
    @Expose
    @SerializedName(value = "snowball_detail_url")
    private String snowballDetailUrl;

    public String getActHost() {
        return actHost;
    }

    public String getHttpHost() {
        return httpHost;
    }

    public String getHttpProtocol() {
        return httpProtocol;
    }

    public String getImgHost() {
        return imgHost;
    }

    public String getSnowballDetailUrl() {
        return snowballDetailUrl;
    }

    public String getVideoHost() {
        return videoHost;
    }

    public void setSnowballDetailUrl(String snowballDetailUrl) {
        this.snowballDetailUrl = snowballDetailUrl;
    }
}
