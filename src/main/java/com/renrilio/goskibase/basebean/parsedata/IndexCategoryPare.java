/*
 * Extends the shared feed item type with the list of category buttons, read from the
 * "button_suggest" key.
 */
package com.renrilio.goskibase.basebean.parsedata;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renrilio.goskibase.basebean.share.CommonShareDat;
import com.renrilio.goskibase.basebean.share.IndexCategory;

import java.util.List;

/**
 * Feed item of show_type "button_suggest": the row of category buttons on the home feed.
 */
public class IndexCategoryPare extends CommonShareDat {

    @SerializedName("button_suggest")
    @Expose
    private List<IndexCategory> indexCategoryList;

    /**
     * Null when "button_suggest" is absent from the response.
     */
    public List<IndexCategory> getIndexCategoryList() {
        return indexCategoryList;
    }
}
