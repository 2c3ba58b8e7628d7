/*
 * Binds each filter item to the share_item_board row by casting it to BoardFilterViewModel and
 * setting it as the row's view model. Every item in the list must therefore be a
 * BoardFilterViewModel, or convert throws ClassCastException.
 */
package com.renrilio.sharecomponent.adapter;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.SingleImageBinding;
import com.renrilio.sharecomponent.viewmodel.BoardFilterViewModel;
import com.renrilio.sharecomponent.widget.photofilter.PhotoFilterItem;

import java.util.List;

/*

    器材筛选的列表

 */

public class BoardAdapter extends BaseBindingAdapter<PhotoFilterItem,SingleImageBinding> {

    public BoardAdapter(List<PhotoFilterItem> data) {
        super(R.layout.share_item_board, data);
    }

    @Override
    protected void convert(SingleImageBinding binding, PhotoFilterItem item) {
        binding.setViewModel( (BoardFilterViewModel) item );
    }
}
