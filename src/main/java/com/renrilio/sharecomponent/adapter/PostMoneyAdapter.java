/*
 * Binds each post-money history view model to its row through data binding alone. convert only
 * sets the view model, so every shown value comes from the layout's binding expressions.
 */
package com.renrilio.sharecomponent.adapter;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.TagItemBinding;
import com.renrilio.sharecomponent.viewmodel.PostMoneyHistoryViewModel;

import java.util.List;

public class PostMoneyAdapter extends BaseBindingAdapter<PostMoneyHistoryViewModel, com.renrilio.sharecomponent.databinding.TagItemBinding> {

    public PostMoneyAdapter(List<PostMoneyHistoryViewModel> data) {
        super(R.layout.share_layout_item_post_money, data);
    }

    @Override
    protected void convert(final TagItemBinding binding, PostMoneyHistoryViewModel item) {
        binding.setViewModel(item);
    }

}
