/*
 * Binds a mixed list of user rows and shared-content rows by item type. Type 1 uses the fans user
 * layout and type 2 the share content layout, both registered in the constructor. convert casts
 * each binding and payload to the pair that matches the row's type. Follow-button taps flip the
 * checkbox to the next follow status, then report the user id and the new checked state to the
 * callback given at construction.
 */
package com.renrilio.minecomponent.adapter;

import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.adapter.BaseBindingMultiAdapter;
import com.common.component.basiclib.bean.ItemHolder;
import com.renrilio.goskibase.callback.FollowClickCallback;
import com.renrilio.goskibase.viewmodel.UserHomeItemViewModel;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.ItemUserBaseBinding;
import com.renrilio.minecomponent.databinding.ShareItemBinding;
import com.renrilio.minecomponent.viewmodel.ShareVideoItemViewModel;

import java.util.List;

public class FansShareAdapter extends BaseBindingMultiAdapter<ItemHolder, ViewDataBinding> {
    /**
     * May be null; the click handler checks it before calling, so without a callback a tap only
     * changes the checkbox.
     */
    private FollowClickCallback followListener;

    public FansShareAdapter(List<ItemHolder> data, FollowClickCallback listener) {
        super(data);
        this.followListener = listener;
        // These type numbers must match the cases in convert, because each case casts the binding
        // to the class generated for that layout.
        this.addItemType(1, R.layout.mine_search_item_fans);
        this.addItemType(2, R.layout.mine_item_share_content);
    }

    @Override
    protected void convert(ViewDataBinding binding, ItemHolder item) {
        switch (item.getItemType()) {
            case 1:
                ItemUserBaseBinding userBinding = (ItemUserBaseBinding) binding;
                UserHomeItemViewModel vm = (UserHomeItemViewModel) item.getItem();
                userBinding.setViewModel(vm);
                // Set from the model on every bind so a recycled row does not keep the previous
                // user's checked state.
                userBinding.careButton.setChecked(vm.getCurrentFollowStatus());
                userBinding.careButton.setOnClickListener(v -> {
                    // The button is set to the next status from the user data before the callback
                    // runs, so the callback receives the new state rather than the old one.
                    userBinding.careButton.setChecked(vm.getUserHomeData().getNextChangeFollowStatus());

                    if (followListener != null) {
                        followListener.followClick(vm.getUserId(), userBinding.careButton.isChecked());
                    }
                });
                // VIP users get the orange name colour and others get black; it is set on every
                // bind because rows are reused.
                userBinding.nameText.setTextColor(userBinding.nameText.getContext().getResources()
                        .getColor(vm.vip.get() ? R.color.common_colorOrange : R.color.common_color_black));
                break;
            case 2:
                ShareItemBinding shareBinding = (ShareItemBinding) binding;
                ShareVideoItemViewModel shareVm = (ShareVideoItemViewModel) item.getItem();
                shareBinding.setViewModel(shareVm);
                shareBinding.titleText.setGsHtmlText(shareVm.getVideoTitle());
                shareBinding.messageText.setGsHtmlText(shareVm.getMessage());
                break;
        }

    }
}
