/*
 * Two-type list for choosing a circle when publishing: type 1 rows show a CircleTagViewModel, and
 * type 2 rows show a CircleHeaderItemViewModel as a header. Each row is filled only by setting its
 * view model on the matching binding.
 */
package com.renrilio.mediacomponent.ui.adapter;

import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.adapter.BaseMultiTypeAdapter;
import com.common.component.basiclib.bean.ItemHolder;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.databinding.SimpleTextBinding;
import com.renrilio.mediacomponent.databinding.UserItemBinding;
import com.renrilio.mediacomponent.viewmodel.CircleTagViewModel;
import com.renrilio.mediacomponent.viewmodel.CircleHeaderItemViewModel;

import java.util.List;

public class PublishCycleAdapter extends BaseMultiTypeAdapter<ItemHolder, ViewDataBinding> {
    public PublishCycleAdapter(List<ItemHolder> data) {
        super(data);
        // Each type number must match its binding cast in bindItem, UserItemBinding for 1 and
        // SimpleTextBinding for 2, or the cast fails.
        addItemType(1, R.layout.media_item_publish_cycle);
        addItemType(2, R.layout.media_item_publish_circle_header);
    }

    @Override
    protected void bindItem(ViewDataBinding dataBinding, ItemHolder item) {
        // Rows of any other type are left unbound.
        switch (item.getItemType()){
            case 1:
                ((UserItemBinding)dataBinding).setViewModel((CircleTagViewModel) item.getItem());
                break;
            case 2:
                ((SimpleTextBinding)dataBinding).setViewModel((CircleHeaderItemViewModel) item.getItem());
                break;
        }
    }
}
