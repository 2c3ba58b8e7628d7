/*
 * Hosts the account-safety settings screen by binding AccountSaftyViewModel to the
 * mine_fragment_account_safty layout. It registers as a CustomSettingItemListener, but every
 * switch, click and radio callback has an empty body, so setting-item events have no effect here.
 */
package com.renrilio.minecomponent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.component.basiclib.ui.BaseFragment;
import com.renrilio.goskibase.viewmodel.AccountSaftyViewModel;
import com.renrilio.goskibase.widget.setting.CustomSettingItemListener;
import com.renrilio.minecomponent.databinding.AccountSaftyBinding;

public class AccountSaftyFragment extends BaseFragment<AccountSaftyViewModel, AccountSaftyBinding> implements CustomSettingItemListener {
    /**
     * None of the three CustomSettingItemListener callbacks below reacts to its event; any
     * handling for a setting row's switch, click or radio change goes in them.
     */
    @Override
    public void onSwitchStatusChange(View view, boolean b) {

    }

    @Override
    public void onItemClickListener(View view) {

    }

    @Override
    public void onRadioStatusChange(View view, boolean b) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindViewModel() {
        // Hands the fragment's view model to the layout's binding variable, so layout expressions
        // can read and call it directly.
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return com.renrilio.minecomponent.R.layout.mine_fragment_account_safty;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
    }

}
