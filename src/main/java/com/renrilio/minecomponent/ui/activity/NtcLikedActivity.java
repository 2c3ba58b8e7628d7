/*
 * Shows the like notice list in its own mine_activity_ntc_liked layout. Unlike the comment and
 * new-follower screens, it titles the toolbar directly in initData and does not use the view
 * model's text field. The liked fragment, resolved by route, is added into the content container.
 * Network state changes are ignored.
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
import com.renrilio.minecomponent.databinding.ToolbarBindingBase;
import com.renrilio.minecomponent.viewmodel.NtcViewModel;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * 赞: hosts the like notice list under the toolbar.
 */
@Route(path = "/mine/ntcliked")
public class NtcLikedActivity extends GsBaseActivity<NtcViewModel, ToolbarBindingBase> implements CancelAdapt {

    @Override
    public void bindViewModel() {
        binding.setVariable(BR.ntcViewModel, viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.mine_activity_ntc_liked;
    }

    @Override
    public void initData() {
        // The toolbar is titled directly; the view model is still bound under BR.ntcViewModel for
        // the layout's own use.
        binding.toolbar.setTitle(R.string.mine_ntc_liked);
        // The cast assumes the route resolves to a Fragment instance.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/mine/fragmentntcliked").navigation();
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
