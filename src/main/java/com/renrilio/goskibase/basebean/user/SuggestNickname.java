/*
 * Gson-mapped wrapper for one suggested nickname read from the JSON key "suggest_name". The field
 * stays null when that key is absent.
 */
package com.renrilio.goskibase.basebean.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SuggestNickname {
    @SerializedName("suggest_name")
    @Expose
    private String suggestName;

    public String getSuggestName() {
        return suggestName;
    }

    public void setSuggestName(String suggestName) {
        this.suggestName = suggestName;
    }
}
