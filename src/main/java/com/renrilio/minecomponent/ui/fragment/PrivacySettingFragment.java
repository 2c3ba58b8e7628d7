/*
 * Shows a privacy setting screen that controls one switch tied to the view model's contactsEnabled
 * field. On first visibility it loads the settings, then links the switch and the field in both
 * directions. Toggling the switch sends the "contacts_friend" setting as "1" or "0" and stores the
 * new state, and any change to the field is pushed back to the switch.
 */
package com.renrilio.minecomponent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.common.component.basiclib.ui.BaseFragment;
import com.renrilio.goskibase.basebean.ParamValuePair;
import com.renrilio.goskibase.viewmodel.PrivacySettingViewModel;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.PrivacySettingBinding;

/**
 * 名字还是PrivacySettingFragment，但实际上操作的只是第一项而已
 */
public class PrivacySettingFragment extends BaseFragment<PrivacySettingViewModel, PrivacySettingBinding> {

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.mine_fragment_privacy_setting;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        viewModel.loadSettings();
        initObservers();
    }

    private void initObservers() {
        // The switch listener and the property callback are attached only after loadSettings has
        // been called in onFragmentFirstVisible.
        binding.firstSwitch.setOnSwitchStateChangeListener(isChecked -> {
            ParamValuePair mParam = new ParamValuePair("contacts_friend", isChecked ? "1" : "0");
            viewModel.updateSetting(mParam);
            viewModel.contactsEnabled.set(isChecked);
        });
        viewModel.contactsEnabled.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Setting contactsEnabled in the switch listener also triggers this callback,
                // which sets the switch to the state it already has, with false as the second
                // argument.
                binding.firstSwitch.setSwitchState(viewModel.contactsEnabled.get(), false);
            }
        });
    }

    @Override
    public void bindViewModel() {
        binding.setPrivacySettingViewModel(viewModel);
    }

    @Override
    public void initData() {

    }
}
