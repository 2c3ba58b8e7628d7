/*
 * Maps an online ski-record response: ride summaries, matches, a cup wall of strings and a resort
 * list, plus a distance and start, end and now strings. Each match carries a nested JsonData with
 * a url, an image and Params.
 */
package com.renrilio.goskibase.basebean.tracks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SkiTracksRecordOnlineBean {
    @Expose
    @SerializedName("speed_dat")
    public List<SkiRecordSummaryBean> speedDat;
    @Expose
    @SerializedName("ski_match")
    public List<SkiMatch> skiMatches;
    @Expose
    @SerializedName("cup_wall")
    public List<String> cupWall;

    public List<Resort> resort;
    public long distance;
    public String end;
    public String now;
    public String start;

    public static class SkiMatch {
        public String photoCount;
        public String ranch_id;
        public String name;
        public String startTime;
        public String endTime;
        public String type;
        public JsonData jsonData;
        /**
         * Plain int, so 0 when the key is missing.
         */
        public int buttonStatus;
    }

    public static class Resort {
        public String ranch_id;
        public String sr_name;
    }

    public static class Params {
        // field names match the JSON keys
        public String a;
        public String wn;
    }

    public static class JsonData {
        public String url;
        public String show_img;
        public Params params;
    }


}
