/*
 * Checkbox list of TagSortViewModel rows, where an optional TagChangeListener can refuse a check.
 * When the listener returns false for a change, the row's model and checkbox are both forced back
 * to unchecked.
 */
package com.renrilio.mediacomponent.ui.adapter;

import com.common.component.basiclib.adapter.BaseSingleTypeBindingAdapter;
import com.renrilio.mediacomponent.R;
import com.renrilio.mediacomponent.callback.TagChangeListener;
import com.renrilio.mediacomponent.databinding.AbstractCheckItemBinding;
import com.renrilio.mediacomponent.viewmodel.TagSortViewModel;

import java.util.List;

public class TagInfoAdapter extends BaseSingleTypeBindingAdapter<TagSortViewModel, AbstractCheckItemBinding> {

    private TagChangeListener tagListener;

    public TagInfoAdapter(List<TagSortViewModel> data) {
        super(R.layout.media_item_tag_info, data);
    }

    @Override
    protected void bindItem(AbstractCheckItemBinding dataBinding, TagSortViewModel item) {
        dataBinding.setViewModel(item);
        // A new listener is installed on every bind, so it always refers to the item now shown in
        // the recycled row.
        dataBinding.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Without a listener, every change is kept; a false return resets the model too, so a
            // later rebind does not show the check again.
            if(tagListener != null && !tagListener.onTagChanged(item.getTagName(),isChecked)){
                item.setSelected(false);
                // Going from checked to unchecked fires this listener again with isChecked false,
                // so onTagChanged sees the same tag a second time.
                dataBinding.checkBox.setChecked(false);
            }
        });
    }

    public void setOnCheckChangeListener(TagChangeListener listener){
        tagListener = listener;
    }
}
