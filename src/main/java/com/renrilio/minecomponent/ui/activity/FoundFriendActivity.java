/*
 * Shows a list of users found by type. After ARouter fills listType, the toolbar title is set for
 * the types "2" and "3", and the fragment routed at /mine/foundfriendsfragment is embedded in
 * R.id.content.
 */
package com.renrilio.minecomponent.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.FoundFriendsBaseBinding;
import com.renrilio.minecomponent.viewmodel.FoundFriendsViewModel;

@Route(path = "/mine/foundfriendsactivity")
public class FoundFriendActivity extends GsBaseActivity<FoundFriendsViewModel, FoundFriendsBaseBinding> {

    @Autowired
    public String listType;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.mine_activity_found_friend;
    }

    @Override
    public void initData() {
        // listType must be filled before the checks below.
        ARouter.getInstance().inject(this);

        // Only "2" and "3" change the title; any other value, null included, keeps whatever title
        // the layout supplies.
        if ("2".equals(listType)) {
            binding.toolbar.setTitle("达人列表");
        } else if ("3".equals(listType)) {
            binding.toolbar.setTitle("摄影师列表");
        }

        // The value travels under the key "type" here, not "listType".
        Fragment fragment = (Fragment) ARouter.getInstance().build("/mine/foundfriendsfragment")
                .withString("type", listType)
                .navigation();
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), fragment, R.id
                .content);
    }
}
