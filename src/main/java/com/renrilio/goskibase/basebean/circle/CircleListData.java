/*
 * Extends CommonShareDat with the list of circle tags found under the JSON key "my_follow_tags";
 * the list is null when the key is missing.
 */
package com.renrilio.goskibase.basebean.circle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.share.CommonShareDat;

import java.util.List;

public class CircleListData extends CommonShareDat {

    @Expose
    @SerializedName("my_follow_tags")
    private List<CircleTagDat> circleTagDats;

    public List<CircleTagDat> getCircleTagDats() {
        return circleTagDats;
    }

    public void setCircleTagDats(List<CircleTagDat> circleTagDats) {
        this.circleTagDats = circleTagDats;
    }
}
