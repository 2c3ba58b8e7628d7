package com.renrilio.sharecomponent.adapter;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.viewmodel.ShareViewModel2;

import java.util.List;

/**
 * Binds collected shares straight through data binding.
 */
public class UserCollectionAdapter extends BaseBindingAdapter<ShareViewModel2, com.renrilio.sharecomponent.databinding.ContentBinding> {

    public UserCollectionAdapter(List<ShareViewModel2> data) {
        super(R.layout.share_item_user_collection, data);
    }

    @Override
    protected void convert(final com.renrilio.sharecomponent.databinding.ContentBinding binding, ShareViewModel2 item) {
        binding.setViewModel(item);
    }

}
