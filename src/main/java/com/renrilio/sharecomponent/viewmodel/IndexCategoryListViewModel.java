/*
 * Carries a list of index categories as one typed row of a mixed list, keeping the list as given
 * with no copy or null check.
 */
package com.renrilio.sharecomponent.viewmodel;

import androidx.databinding.BaseObservable;

import com.common.component.basiclib.bean.ItemTyped;
import com.renrilio.goskibase.basebean.share.IndexCategory;

import java.util.List;

/**
 * 类别列表
 */
public class IndexCategoryListViewModel extends BaseObservable implements ItemTyped {
    List<IndexCategory> categories;

    public IndexCategoryListViewModel(List<IndexCategory> categories){
        this.categories = categories;
    }


    public List<IndexCategory> getCategories() {
        return categories;
    }

    @Override
    public int getItemType() {
        // Type code that tells this row apart from the other row kinds.
        return 46;
    }
}
