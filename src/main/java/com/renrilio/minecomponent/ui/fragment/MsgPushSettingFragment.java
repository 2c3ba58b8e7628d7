/*
 * Shows six push-notification switches and keeps each one in step with an observable flag on the
 * view model. On first visibility the fragment asks the view model to load the saved settings,
 * then registers itself as listener on every switch and adds one callback per flag that copies the
 * flag into its switch. When the user toggles a switch, onSwitchStatusChange sends one parameter
 * update to the view model and sets the matching flag, and that flag's callback then sets the
 * switch again.
 */
package com.renrilio.minecomponent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;

import com.common.component.basiclib.ui.BaseFragment;
import com.renrilio.goskibase.basebean.ParamValuePair;
import com.renrilio.goskibase.viewmodel.MsgPushSettingViewModel;
import com.renrilio.goskibase.widget.setting.CustomSettingItemListener;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.MsgPushSettingBaseBinding;

public class MsgPushSettingFragment extends BaseFragment<MsgPushSettingViewModel, MsgPushSettingBaseBinding> implements CustomSettingItemListener {


    /**
     * Runs only from onFragmentFirstVisible, so each switch gets one listener and each flag gets
     * one callback.
     */
    private void initObservers() {
        binding.newFansSetting.setOnItemClicListener(this);
        binding.likedSetting.setOnItemClicListener(this);
        binding.sysNtcSetting.setOnItemClicListener(this);
        binding.replyNtcSetting.setOnItemClicListener(this);
        binding.atNtcSetting.setOnItemClicListener(this);
        binding.clubNtcSetting.setOnItemClicListener(this);
        // Each callback reads the flag's current value rather than using the sender, so changes
        // from loading and from toggling both reach the switch.
        viewModel.beCareEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.newFansSetting.setSwitchStatus(viewModel.beCareEnabled.get());
            }
        });

        viewModel.shareLikeEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.likedSetting.setSwitchStatus(viewModel.shareLikeEnabled.get());
            }
        });

        viewModel.sysNoticeEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.sysNtcSetting.setSwitchStatus(viewModel.sysNoticeEnabled.get());
            }
        });

        viewModel.commentEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.replyNtcSetting.setSwitchStatus(viewModel.commentEnabled.get());
            }
        });

        viewModel.userAtEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.atNtcSetting.setSwitchStatus(viewModel.userAtEnabled.get());
            }
        });

        viewModel.questionNoticeEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.clubNtcSetting.setSwitchStatus(viewModel.questionNoticeEnabled.get());
            }
        });
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return R.layout.mine_fragment_msg_push;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // The callbacks fire only on changes made after they are added, so any flag value set
        // before initObservers runs does not reach its switch through them.
        viewModel.loadPushSettings();
        initObservers();
    }

    /**
     * @param status 是否开启
     */
    @Override
    public void onSwitchStatusChange(View view, boolean status) {
        // Dispatches on the toggled view's id; an id that matches none of the six switches does
        // nothing.
        int id = view.getId();
        if (id == R.id.setting_newfans) {
            // In each branch the flag is set right after the update is handed to the view model,
            // not in response to any reply.
            ParamValuePair param = new ParamValuePair("be_care", status ? "1" : "0");
            viewModel.updatePushSetting(param);
            viewModel.beCareEnabled.set(status);
        } else if (view.getId() == R.id.setting_liked) {
            ParamValuePair param = new ParamValuePair("share_like", status ? "1" : "0");
            viewModel.updatePushSetting(param);
            viewModel.shareLikeEnabled.set(status);
        } else if (view.getId() == R.id.setting_sys_ntc) {
            ParamValuePair param = new ParamValuePair("sys_notice", status ? "1" : "0");
            viewModel.updatePushSetting(param);
            viewModel.sysNoticeEnabled.set(status);
        } else if (view.getId() == R.id.setting_reply_ntc) {
            // The comment and user_at settings send "2" for on rather than "1"; every setting
            // sends "0" for off.
            ParamValuePair param = new ParamValuePair("comment", status ? "2" : "0");
            viewModel.updatePushSetting(param);
            viewModel.commentEnabled.set(status);
        } else if (view.getId() == R.id.setting_at_ntc) {
            ParamValuePair param = new ParamValuePair("user_at", status ? "2" : "0");
            viewModel.updatePushSetting(param);
            viewModel.userAtEnabled.set(status);
        } else if (view.getId() == R.id.setting_club_ntc) {
            ParamValuePair param = new ParamValuePair("club", status ? "1" : "0");
            viewModel.updatePushSetting(param);
            // The switch with id setting_club_ntc, sent as the "club" parameter, is backed by the
            // questionNoticeEnabled flag.
            viewModel.questionNoticeEnabled.set(status);
        }
    }

    /**
     * Radio and plain item clicks have no effect on this screen; only switch changes are acted on.
     */
    @Override
    public void onRadioStatusChange(View view, boolean status) {

    }

    @Override
    public void onItemClickListener(View view) {

    }
}
