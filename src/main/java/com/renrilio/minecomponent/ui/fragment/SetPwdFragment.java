/*
 * Hosts a set-password screen whose view model is bound into the layout. On first visibility it
 * observes the view model's close signal and finishes the host Activity when that signal is
 * Boolean true.
 */
package com.renrilio.minecomponent.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.component.basiclib.ui.BaseFragment;
import com.renrilio.goskibase.basebean.user.Account;
import com.renrilio.goskibase.viewmodel.SetPwdViewModel;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.SetPwdBaseBinding;

@Route(path = "/mine/setpwdfragment")
public class SetPwdFragment extends BaseFragment<SetPwdViewModel, SetPwdBaseBinding> {
    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.mine_fragment_set_pwd;
    }

    @Override
    public void initData() {
        Account.getCurrentAccount().isHasPassword();
    }


    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        initObservers();
    }

    private void initObservers() {
        viewModel.getCloseLiveData().observe(this,result -> {
            // The instanceof test covers both the type and null, so any other value, including
            // false or null, leaves the screen open. The cast needs the fragment's context to be
            // an Activity.
            if(result instanceof Boolean && (Boolean)result) {
                ((Activity) getContext()).finish();
            }
        });
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }
}
