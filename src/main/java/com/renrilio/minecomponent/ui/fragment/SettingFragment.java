/*
 * Shows a settings page whose edit profile, account safety and message push items report clicks to
 * this fragment as their CustomSettingItemListener, and each click shows a toast for that item.
 */
package com.renrilio.minecomponent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.common.component.basiclib.ui.BaseFragment;
import com.common.component.basiclib.utils.ToastUtils;
import com.renrilio.goskibase.viewmodel.SettingViewModel;
import com.renrilio.goskibase.widget.setting.CustomSettingItemListener;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.SettingBaseBinding;

public class SettingFragment extends BaseFragment<SettingViewModel, SettingBaseBinding> implements CustomSettingItemListener {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.mine_fragment_setting;
    }

    @Override
    public void initData() {
        // Only these three items are wired to this listener, so clicks on other views never reach
        // onItemClickListener.
        binding.editProfile.setOnItemClicListener(this);
        binding.accountSafety.setOnItemClicListener(this);
        binding.msgPush.setOnItemClicListener(this);
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public void onSwitchStatusChange(View v, boolean isChecked) {

    }

    @Override
    public void onRadioStatusChange(View v, boolean status) {

    }

    @Override
    public void onItemClickListener(View v) {
        // Chooses the toast by the clicked view's id. An id that matches none of the three shows
        // nothing.
        if (v.getId() == R.id.setting_toeditprofile) {
            ToastUtils.showToast(getContext(), "去编辑资料");
        } else if (v.getId() == R.id.setting_toaccountsafty) {
            ToastUtils.showToast(getContext(), "去账号安全");
        } else if (v.getId() == R.id.setting_tomsgpush) {
            ToastUtils.showToast(getContext(), "去消息推送");
        }
    }
}
