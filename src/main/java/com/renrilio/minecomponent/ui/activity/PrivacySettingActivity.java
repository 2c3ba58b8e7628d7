/*
 * Ties one switch to the contactsEnabled field of the view model in both directions. A user toggle
 * sends a contacts_friend parameter and stores the new state. Any change to the field, including
 * the one made by loadSettings, sets the switch without firing its listener. Both listeners are
 * registered before loadSettings, so the loaded value reaches the switch.
 */
package com.renrilio.minecomponent.ui.activity;

import android.os.Bundle;

import androidx.databinding.Observable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.renrilio.goskibase.basebean.ParamValuePair;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.viewmodel.PrivacySettingViewModel;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.PrivacySettingBinding;

/**
 * Privacy settings: whether the user can be found through the phone contacts of others. A toggle
 * is sent to the server at once and loaded values are pushed back into the switch.
 */
@Route(path = "/mine/privacysetting")
public class PrivacySettingActivity extends GsBaseActivity<PrivacySettingViewModel, PrivacySettingBinding> {

    @Override
    public void bindViewModel() {
        binding.setPrivacySettingViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.mine_fragment_privacy_setting;
    }

    @Override
    public void initData() {
        binding.firstSwitch.setOnSwitchStateChangeListener(isChecked -> {
            // The switch state maps to a string value; example: turning it on sends
            // contacts_friend with "1", turning it off sends "0".
            ParamValuePair param = new ParamValuePair("contacts_friend", isChecked ? "1" : "0");
            viewModel.updateSetting(param);
            // Setting the field also fires the callback below, which sets the switch to the state
            // it already has, silently.
            viewModel.contactsEnabled.set(isChecked);
        });
        // The second argument false keeps the listener above from sending the loaded value back.
        viewModel.contactsEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.firstSwitch.setSwitchState(viewModel.contactsEnabled.get(), false);
            }
        });
        // Called last, so the callback above is in place when the loaded value arrives.
        viewModel.loadSettings();
    }
}
