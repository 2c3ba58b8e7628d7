/*
 * Pairs a speeduser list of UserDat with a URL string; CircleRankDataParse nests it under
 * "tag_speeduser".
 */
package com.renrilio.goskibase.basebean.circle;

import com.renrilio.goskibase.basebean.user.UserDat;

import java.util.List;

public class CircleRankData {
    private List<UserDat> speeduser;
    private String url;


    public List<UserDat> getSpeeduser() {
        return speeduser;
    }

    public String getUrl() {
        return url;
    }

    public void setSpeeduser(List<UserDat> speeduser) {
        this.speeduser = speeduser;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
