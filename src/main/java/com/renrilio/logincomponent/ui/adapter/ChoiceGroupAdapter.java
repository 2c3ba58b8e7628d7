/*
 * Two-type grid adapter: type 1 inflates the show-more layout and type 2 the group layout. Only
 * type 2 rows are bound, by casting the binding to UserInfoBindingBase and the item's payload to
 * CareGroupItemViewModel; type 1 rows get no data.
 */
package com.renrilio.logincomponent.ui.adapter;

import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.adapter.BaseMultiItemAdapter;
import com.common.component.basiclib.bean.ItemHolder;
import com.renrilio.logincomponent.R;
import com.renrilio.logincomponent.binding.UserInfoBindingBase;
import com.renrilio.logincomponent.viewmodel.CareGroupItemViewModel;

import java.util.List;

public class ChoiceGroupAdapter extends BaseMultiItemAdapter<ItemHolder, ViewDataBinding> {
    public ChoiceGroupAdapter(List<ItemHolder> data) {
        super(data);
        addItemType(1, R.layout.login_item_show_more_group);
        addItemType(2, R.layout.login_item_choice_group);
    }

    @Override
    protected void convert(ViewDataBinding binding, ItemHolder item) {
        // Any type other than 2 is left unbound.
        if(item.getItemType() == 2){
         bindItem((UserInfoBindingBase) binding,item);
        }
    }

    private void bindItem(UserInfoBindingBase binding, ItemHolder item) {
        binding.setViewModel((CareGroupItemViewModel)item.getItem());
    }
}
