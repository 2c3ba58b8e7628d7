package com.renrilio.goskibase.basebean.version;

import com.google.gson.p.a_2;
import com.google.gson.p.c_2;

/**
 * Host names and base URLs that the server sends in the version config, mapped from snake_case
 * JSON keys.
 */
public class AppHost {
    @a_2
    @c_2(value = "http_protocol")
    private String httpProtocol;
    @a_2
    @c_2(value = "http_host")
    private String httpHost;
    @a_2
    @c_2(value = "img_host")
    private String imgHost;
    @a_2
    @c_2(value = "act_host")
    private String actHost;
    @a_2
    @c_2(value = "video_host")
    private String videoHost;
    @a_2
    @c_2(value = "snowball_detail_url")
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

    /**
     * This is the only setter, so snowballDetailUrl alone can be overridden after parsing.
     */
    public void setSnowballDetailUrl(String snowballDetailUrl) {
        this.snowballDetailUrl = snowballDetailUrl;
    }
}
