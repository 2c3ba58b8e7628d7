/*
 * Settings screen whose four setting items report back through CustomSettingItemListener, plus a
 * separate switch for position mode. Only a contact_set click navigates, opening the add-contact
 * screen. The voice_play switch and the voice_choice and my_equiptment radios forward their new
 * states to the view model. Events from any other view are ignored.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.widget.setting.CustomSettingItemListener;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.TracksSetBinding;
import com.renrilio.trackscomponent.viewmodel.TracksSetViewModel;

/**
 * 运动设置界面
 */
@Route(path = "/tracks/setting")
public class TracksSettingActivity extends GsBaseActivity<TracksSetViewModel, TracksSetBinding>  implements CustomSettingItemListener {

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.tracks_activity_tracks_setting;
    }

    @Override
    public void initData() {
        binding.settingFour.setOnItemClicListener(this);
        binding.settingThree.setOnItemClicListener(this);
        binding.settingTwo.setOnItemClicListener(this);
        // Checked maps to mode 2 and unchecked maps to 0.
        binding.switchView.setOnSwitchStateChangeListener((isChecked) -> { viewModel.setPositionMode(isChecked == true ? 2 : 0); });
        binding.settingOne.setOnItemClicListener(this);
    }

    @Override
    public void onItemClickListener(View view) {
        // Plain item clicks from the other setting rows do nothing.
        if (view.getId() == R.id.contact_set) {
            ARouter.getInstance().build("/tracks/addcontact").navigation();
        }
    }

    @Override
    public void onSwitchStatusChange(View view, boolean isOpen) {
        if (view.getId() == R.id.voice_play) {
            viewModel.setPlayVoiceStatus2(isOpen);
        }
    }

    @Override
    public void onRadioStatusChange(View view, boolean isChecked) {
        // voice_choice and my_equiptment share this callback and are told apart by view id.
        if (view.getId() == R.id.voice_choice) {
            viewModel.setPlayVoiceType2(isChecked);
        } else if (view.getId() == R.id.my_equiptment) {
            viewModel.setRecordEquipment2(isChecked);
        }
    }
}
