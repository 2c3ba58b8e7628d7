/*
 * Holds suggested tags for one typed row, together with the index of the selected tag, which
 * starts at 0 and changes only through setSelectedIndex.
 */
package com.renrilio.sharecomponent.viewmodel;

import androidx.databinding.BaseObservable;

import com.common.component.basiclib.bean.ItemTyped;
import com.renrilio.goskibase.basebean.parsedata.TagSuggest;

import java.util.List;

public class TagSuggestListViewModel extends BaseObservable implements ItemTyped {
    List<TagSuggest> tags;
    private int selectedIndex = 0;
    public TagSuggestListViewModel(List<TagSuggest> tagList){
        this.tags = tagList;
    }

    public List<TagSuggest> getTags() {
        return tags;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * The index is not checked against the tag list, so callers must keep it in range.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getItemType() {
        return 47;
    }
}
