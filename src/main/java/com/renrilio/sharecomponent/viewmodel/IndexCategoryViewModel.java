/*
 * Binds one index category's title and icon and keeps its link for callers.
 */
package com.renrilio.sharecomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.goskibase.basebean.share.IndexCategory;

public class IndexCategoryViewModel extends BaseObservable {
    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> icon = new ObservableField<>("");
    private String link;

    public IndexCategoryViewModel(IndexCategory indexCategory){
        // A null category leaves title and icon as empty strings and the link null, so callers of
        // getLink must handle null.
        if(indexCategory != null){
            title.set(indexCategory.getTitle());
            icon.set(indexCategory.getIcon());
            link = indexCategory.getLink();
        }
    }

    public String getLink() {
        return link;
    }
}
