/*
 * Mixes two kinds of rows in one list, chosen by each ItemHolder's item type. Type 1 is a fan row
 * with a follow toggle backed by UserHomeItemViewModel. Type 2 is a contact row whose button opens
 * a messaging app with an invitation text. Follow clicks go to the listener given at construction.
 * Invites go through sendSms using the adapter's context.
 */
package com.renrilio.minecomponent.adapter;

import android.content.Intent;
import android.net.Uri;

import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.adapter.BaseMultiItemAdapter;
import com.common.component.basiclib.bean.ItemHolder;
import com.renrilio.goskibase.viewmodel.UserHomeItemViewModel;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.ButtonItemBinding;
import com.renrilio.minecomponent.databinding.CheckableItemBindingBase;
import com.renrilio.minecomponent.listener.FollowingPeopleClickListener;
import com.renrilio.minecomponent.viewmodel.ContactItemViewModel;

import java.util.List;

public class FansAndInviteAdapter extends BaseMultiItemAdapter<ItemHolder, ViewDataBinding> {
    FollowingPeopleClickListener followListener;

    public FansAndInviteAdapter(List<ItemHolder> data, FollowingPeopleClickListener followListener) {
        super(data);
        // The type numbers registered here must match the cases in convert, which casts both the
        // binding and the held item according to the type.
        addItemType(1, R.layout.mine_item_fans);
        addItemType(2, R.layout.mine_item_uncare);
        this.followListener = followListener;
    }

    /**
     * Builds an ACTION_VIEW intent on an smsto: URI and puts the text in the sms_body extra, so a
     * messaging app opens with the number and message filled in.
     */
    private void sendSms(String phoneNumber,String message) {
        //向联系人发短信
        Uri uri = Uri.parse("smsto:" + phoneNumber);
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        intent.putExtra("sms_body",message);
        context.startActivity(intent);

    }


    @Override
    protected void convert(ViewDataBinding binding, ItemHolder holder) {
        // Any item type other than 1 or 2 matches no case and leaves the row unbound.
        switch (holder.getItemType()) {
            case 1:
                CheckableItemBindingBase checkableItemBinding = (CheckableItemBindingBase) binding;
                UserHomeItemViewModel itemViewModel = (UserHomeItemViewModel) holder.getItem();
                checkableItemBinding.setCheckableViewModel(itemViewModel);
                checkableItemBinding.checkButton.setChecked(itemViewModel.getCurrentFollowStatus());
                checkableItemBinding.checkButton.setOnClickListener(v -> {
                    checkableItemBinding.checkButton.setChecked(itemViewModel.getNextChangeFollowStatus());
                    if (null != followListener) {
                        followListener.onFollowingPeopleItemClickListener(itemViewModel.getUserHomeData(), checkableItemBinding.checkButton.isChecked());
                    }
                });

                checkableItemBinding.subtitleText.setTextColor(checkableItemBinding.subtitleText.getContext().getResources().getColor(itemViewModel.vip.get() ? R.color.common_colorOrange : R.color.common_color_black));

                break;
            case 2:
                ButtonItemBinding buttonBinding = (ButtonItemBinding) binding;
                buttonBinding.setViewModel((ContactItemViewModel) holder.getItem());
                // The click reads the phone from the holder captured at this bind, so each reused
                // row invites the contact it currently shows.
                buttonBinding.mActionButton.setOnClickListener(v -> {
                    sendSms(((ContactItemViewModel) holder.getItem()).getPhone(), context.getString(R.string.common_invite_user_messages));
                });
                break;
        }
    }
}
