/*
 * Shows a routed fragment inside this screen's content container. initData fetches the fragment by
 * route path and adds it to R.id.content. The immersion bar is then set up so the layout reacts to
 * the soft keyboard.
 */
package com.renrilio.minecomponent.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.goskibase.viewmodel.SetPwdViewModel;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.SetPwdActivityBinding;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Hosts the set-password fragment under a toolbar whose title says set or change password.
 */
@Route(path = "/mine/setpwdacitivity")
public class SetPwdActivity extends GsBaseActivity<SetPwdViewModel, SetPwdActivityBinding> implements CancelAdapt {

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.mine_activity_set_pwd;
    }

    @Override
    public void initData() {
        // navigation() returns Object, so this path must resolve to a Fragment or the cast throws
        // ClassCastException.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/mine/setpwdfragment").navigation();
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), fragment, R.id.content);
    }

    @Override
    public void observerNetWorkState(NetType status) {

    }

    @Override
    protected void initImmersionBar() {
        // The base bar setup runs first. The second builder then turns on keyboardEnable, so input
        // fields are not hidden behind the soft keyboard.
        super.initImmersionBar();

        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
    }
}
