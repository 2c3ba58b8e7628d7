/*
 * Shows the message push settings, with six switch items each tied to one observable flag in
 * MsgPushSettingViewModel. initData loads the current settings and wires this activity as listener
 * for every item. A switch change sends one key/value update to the view model and sets the
 * matching flag. Each flag's change callback writes the value back onto its switch, so both loaded
 * and toggled values reach the UI.
 */
package com.renrilio.minecomponent.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.Observable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renrilio.goskibase.basebean.ParamValuePair;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.viewmodel.MsgPushSettingViewModel;
import com.renrilio.goskibase.widget.setting.CustomSettingItemListener;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.MsgPushSettingBaseBinding;

@Route(path = "/mine/msgpush")
public class MsgPushSettingActivity extends GsBaseActivity<MsgPushSettingViewModel, MsgPushSettingBaseBinding> implements CustomSettingItemListener {

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onItemClickListener(View v) {

    }

    @Override
    public void onSwitchStatusChange(View v, boolean status) {
        // Each switch maps to one server key. be_care, share_like, sys_notice and club send "1"
        // when on, while comment and user_at send "2" when on; every key sends "0" when off.
        // Setting the flag afterwards fires its callback, which sets the same switch state again.
        if (v.getId() == R.id.setting_newfans) {
            ParamValuePair paramValuePair = new ParamValuePair("be_care", status ? "1" : "0");
            viewModel.updatePushSetting(paramValuePair);
            viewModel.beCareEnabled.set(status);
        } else if (v.getId() == R.id.setting_liked) {
            ParamValuePair paramValuePair = new ParamValuePair("share_like", status ? "1" : "0");
            viewModel.updatePushSetting(paramValuePair);
            viewModel.shareLikeEnabled.set(status);
        } else if (v.getId() == R.id.setting_sys_ntc) {
            ParamValuePair paramValuePair = new ParamValuePair("sys_notice", status ? "1" : "0");
            viewModel.updatePushSetting(paramValuePair);
            viewModel.sysNoticeEnabled.set(status);
        } else if (v.getId() == R.id.setting_reply_ntc) {
            ParamValuePair paramValuePair = new ParamValuePair("comment", status ? "2" : "0");
            viewModel.updatePushSetting(paramValuePair);
            viewModel.commentEnabled.set(status);
        } else if (v.getId() == R.id.setting_at_ntc) {
            ParamValuePair paramValuePair = new ParamValuePair("user_at", status ? "2" : "0");
            viewModel.updatePushSetting(paramValuePair);
            viewModel.userAtEnabled.set(status);
        } else if (v.getId() == R.id.setting_club_ntc) {
            ParamValuePair paramValuePair = new ParamValuePair("club", status ? "1" : "0");
            viewModel.updatePushSetting(paramValuePair);
            // The club switch is tied to questionNoticeEnabled, not to a flag named after club.
            viewModel.questionNoticeEnabled.set(status);
        }
    }

    //选择单选框事件
    @Override
    public void onRadioStatusChange(View v, boolean isChecked) {

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.mine_fragment_msg_push;
    }

    @Override
    public void initData() {
        // Loading starts before the callbacks are attached; a load that finishes first would leave
        // the switches at their initial state, since the callbacks only react to later changes.
        viewModel.loadPushSettings();
        initObservers();
    }

    private void initObservers() {
        // Registering this activity routes every item's switch changes to onSwitchStatusChange.
        binding.newFansSetting.setOnItemClicListener(this);
        binding.likedSetting.setOnItemClicListener(this);
        binding.sysNtcSetting.setOnItemClicListener(this);
        binding.replyNtcSetting.setOnItemClicListener(this);
        binding.atNtcSetting.setOnItemClicListener(this);
        binding.clubNtcSetting.setOnItemClicListener(this);

        // Each callback copies its flag onto one switch, for example beCareEnabled set to true
        // turns on newFansSetting.
        viewModel.beCareEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                binding.newFansSetting.setSwitchStatus(viewModel.beCareEnabled.get());
            }
        });
        viewModel.shareLikeEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                binding.likedSetting.setSwitchStatus(viewModel.shareLikeEnabled.get());
            }
        });
        viewModel.sysNoticeEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                binding.sysNtcSetting.setSwitchStatus(viewModel.sysNoticeEnabled.get());
            }
        });
        viewModel.commentEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                binding.replyNtcSetting.setSwitchStatus(viewModel.commentEnabled.get());
            }
        });
        viewModel.userAtEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                binding.atNtcSetting.setSwitchStatus(viewModel.userAtEnabled.get());
            }
        });
        viewModel.questionNoticeEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                binding.clubNtcSetting.setSwitchStatus(viewModel.questionNoticeEnabled.get());
            }
        });
    }
}
