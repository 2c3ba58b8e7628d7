/*
 * Holds the daily check-in state parsed from JSON, plus a list of key/value entries mapped from
 * "day_snowball". All three check-in values are kept as strings, as in "12" for chkday, so callers
 * must parse them before any arithmetic or comparison.
 */
package com.renrilio.goskibase.basebean.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckInBean {

    /** "chkfunc": "0"*/
    @Expose
    @SerializedName("chkfunc")
    private String checkInCallbackAPI;

    /** "chkday":"12"*/
    @Expose
    @SerializedName("chkday")
    private String continueCheckInDays;

    /** "chked":"0"*/
    @Expose
    @SerializedName("chked")
    private String todayCheckStatus;

    @Expose
    @SerializedName("day_snowball")
    private List<Snowball> snowBallList;

    public String getCheckInCallbackAPI() {
        return checkInCallbackAPI;
    }

    public String getContinueCheckInDays() {
        return continueCheckInDays;
    }

    public List<Snowball> getSnowBallList() {
        return snowBallList;
    }

    public String getTodayCheckStatus() {
        return todayCheckStatus;
    }

    public void setCheckInCallbackAPI(String checkInCallbackAPI) {
        this.checkInCallbackAPI = checkInCallbackAPI;
    }

    public void setContinueCheckInDays(String continueCheckInDays) {
        this.continueCheckInDays = continueCheckInDays;
    }

    public void setSnowBallList(List<Snowball> snowBallList) {
        this.snowBallList = snowBallList;
    }

    public void setTodayCheckStatus(String todayCheckStatus) {
        this.todayCheckStatus = todayCheckStatus;
    }

    /**
     * One entry of the day_snowball list: a key paired with a value, both kept as strings.
     */
    public static class Snowball {
        private String key;

        private String val;

        public String getKey() {
            return key;
        }

        public String getVal() {
            return val;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }
}
