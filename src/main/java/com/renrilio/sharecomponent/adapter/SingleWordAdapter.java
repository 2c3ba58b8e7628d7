/*
 * Binds each CheckableTextViewModel to a share_item_signle_word row by setting it as the row's
 * view model; convert adds no other per-row logic.
 */
package com.renrilio.sharecomponent.adapter;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.CheckItemBinding;
import com.renrilio.sharecomponent.viewmodel.CheckableTextViewModel;

import java.util.List;

/*

    一行一个字

 */

public class SingleWordAdapter extends BaseBindingAdapter<CheckableTextViewModel, CheckItemBinding> {

    public SingleWordAdapter(List<CheckableTextViewModel> data) {
        super(R.layout.share_item_signle_word, data);

    }

    @Override
    protected void convert(CheckItemBinding binding, CheckableTextViewModel item) {

        binding.setViewModel( item );

    }



}
