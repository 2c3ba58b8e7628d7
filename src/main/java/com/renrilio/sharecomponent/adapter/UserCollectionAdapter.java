/*
 * Binds each user collection item view model to its row through data binding only. convert sets
 * the view model, so the row's content comes from the layout's binding expressions.
 */
package com.renrilio.sharecomponent.adapter;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.UserCollectionItemViewModel;

import java.util.List;

public class UserCollectionAdapter extends BaseBindingAdapter<UserCollectionItemViewModel, com.renrilio.sharecomponent.databinding.ContentBinding> {

    public UserCollectionAdapter(List<UserCollectionItemViewModel> data) {
        super(R.layout.share_item_user_collection, data);
    }

    @Override
    protected void convert(final com.renrilio.sharecomponent.databinding.ContentBinding binding, UserCollectionItemViewModel item) {
        binding.setViewModel(item);
    }

}
