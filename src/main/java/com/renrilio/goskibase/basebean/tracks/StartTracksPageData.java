/*
 * Maps the start page response: a top entry, a list of teaching-series ads, one resort record and
 * the speed info. The speed info reuses the SkiTracksRecordOnlineBean shape with its rides,
 * matches and resorts.
 */
package com.renrilio.goskibase.basebean.tracks;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.ADInfo;

import java.util.HashMap;
import java.util.List;

public class StartTracksPageData {

    @Expose
    @SerializedName("skitop")
    public SkiTop skitop;

    @Expose
    @SerializedName("teachSeries")
    public List<ADInfo> teachSeries;


    @Expose
    @SerializedName("skiresort")
    public SkiFieldMessageBean skiFieldMessageBean;

    @Expose
    @SerializedName("speed_info")
    public SkiTracksRecordOnlineBean skiTracksRecordOnlineBean;


    /**
     * pamas is a String-to-String map, so Gson reads the values of that JSON object as strings.
     * getPamas returns the held map itself, so edits by a caller change this object.
     */
    public static class SkiTop {
        private String name;
        private String url;
        private HashMap<String, String> pamas;

        public String getName() {
            return name;
        }

        public HashMap<String, String> getPamas() {
            return pamas;
        }

        public String getUrl() {
            return url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPamas(HashMap<String, String> pamas) {
            this.pamas = pamas;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
