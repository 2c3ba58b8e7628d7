/*
 * Wraps the TagData list read from the "search_tag" JSON key. Gson leaves it null when the key is
 * absent.
 */
package com.renrilio.goskibase.basebean.share;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagSearch {

    @Expose
    @SerializedName("search_tag")
    private List<TagData> searchTag;

    public List<TagData> getSearchTag() {
        return searchTag;
    }

    public void setSearchTag(List<TagData> searchTag) {
        this.searchTag = searchTag;
    }
}
