/*
 * Shows the system notice list in a layout that holds a toolbar and a content container. The view
 * model is bound under BR.noticesViewModel. initData titles the toolbar and adds the notice
 * fragment, resolved by route, into the container. Network state changes are ignored, and the
 * status bar setup adds keyboard handling on top of the base setup.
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
import com.renrilio.minecomponent.BR;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.UserNoticesListBinding;
import com.renrilio.minecomponent.viewmodel.UserNoticesListViewModel;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 通知: hosts the system notice list under the toolbar.
 */
@Route(path = "/mine/noticeslistactivity")
public class MyNoticesListActivity extends GsBaseActivity<UserNoticesListViewModel, UserNoticesListBinding> implements CancelAdapt {

    @Override
    public void bindViewModel() {
        binding.setVariable(BR.noticesViewModel, viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.mine_activity_my_notices_list;
    }

    @Override
    public void initData() {
        binding.mCommonToolbar.setTitle(R.string.mine_ntc_system);
        // For a fragment route, navigation() builds the fragment instance; the cast assumes the
        // route points to a Fragment.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/mine/noticeslistfragment").navigation();
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), fragment, R.id.content);
    }

    @Override
    public void observerNetWorkState(NetType status) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // keyboardEnable(true) lets the bar adjust the layout when the soft keyboard opens.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
    }
}
