/*
 * Screen at /tracks/hidelocation that registers itself as the item listener of the userFriendList
 * setting item and binds its view model. Of the three CustomSettingItemListener callbacks, only
 * item clicks act.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.widget.setting.CustomSettingItemListener;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.UserLocationSetBinding;
import com.renrilio.trackscomponent.viewmodel.UserLocationSetViewModel;

@Route(path = "/tracks/hidelocation")
public class UserLocationSetActivity extends GsBaseActivity<UserLocationSetViewModel, UserLocationSetBinding> implements CustomSettingItemListener {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.tracks_activity_user_location_set;
    }

    @Override
    public void initData() {
        binding.userFriendList.setOnItemClicListener(this);
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onSwitchStatusChange(View item, boolean checked) {

    }

    @Override
    public void onRadioStatusChange(View item, boolean checked) {

    }

    @Override
    public void onItemClickListener(View item) {
        // Any click triggers reset, and the clicked view is not inspected.
        viewModel.reset();
    }
}
