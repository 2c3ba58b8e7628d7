/*
 * Binds one suggested tag's title, with a fixed background drawable and a selection flag that
 * starts false.
 */
package com.renrilio.sharecomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.goskibase.basebean.parsedata.TagSuggest;
import com.renrilio.sharecomponent.R;

public class TagSuggestViewModel extends BaseObservable {
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<Integer> imageRes = new ObservableField<>(R.drawable.share_item_recom_tags_bg);
    public ObservableField<Boolean> selected = new ObservableField<>(false);

    public TagSuggest tag;
    public TagSuggestViewModel(TagSuggest tag){
        // With a null tag the title stays empty and the public tag field stays null, so readers of
        // tag must check for null.
        if(tag != null) {
            this.tag = tag;
            title.set(tag.getTitle());
        }
    }
}
