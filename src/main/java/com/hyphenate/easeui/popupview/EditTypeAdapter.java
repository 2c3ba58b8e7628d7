/*
 * Adapter that inflates ease_item_edit_type for each row through its base class and, in convert,
 * gives the row's EditTypeItemViewModel to that row's binding.
 */
package com.hyphenate.easeui.popupview;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.adapter.BaseDataBindingAdapter;
import com.hyphenate.easeui.databinding.EaseItemEditTypeBinding;

import java.util.List;

public class EditTypeAdapter extends BaseDataBindingAdapter<EditTypeItemViewModel, EaseItemEditTypeBinding> {

    public EditTypeAdapter(List<EditTypeItemViewModel> data) {
        super(R.layout.ease_item_edit_type, data);
    }

    @Override
    protected void convert(EaseItemEditTypeBinding binding, EditTypeItemViewModel item) {
        binding.setTypeViewModel(item);
    }
}
