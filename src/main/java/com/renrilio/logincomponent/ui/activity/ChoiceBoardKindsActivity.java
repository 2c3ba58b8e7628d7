/*
 * Board-kind selection screen that only wires its view model into the layout; initData loads
 * nothing. Under AutoSize's CustomAdapt, isBaseOnWidth returning false adapts the screen to
 * height, and getSizeInDp returning 0 leaves the design size to AutoSize's global setting.
 */
package com.renrilio.logincomponent.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.common.component.basiclib.type.NetType;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.logincomponent.R;
import com.renrilio.logincomponent.binding.ChoiceBoardBaseBinding;
import com.renrilio.logincomponent.viewmodel.ChoiceBoardKindsViewModel;
import com.gyf.immersionbar.ImmersionBar;

import me.jessyan.autosize.internal.CustomAdapt;

@Route(path = "/login/choiceboard")
public class ChoiceBoardKindsActivity extends GsBaseActivity<ChoiceBoardKindsViewModel, ChoiceBoardBaseBinding> implements CustomAdapt {
    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.login_activity_choice_board_kinds;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initImmersionBar() {
        // Status bar and toolbar handling through ImmersionBar, matching the other screens in this
        // component.
        ImmersionBar.with(this).statusBarView(R.id.top_view).navigationBarColor(R.color.common_translet).statusBarDarkFont(true).navigationBarDarkIcon(true).titleBar(R.id.toolbar).fullScreen(false).init();
    }

    @Override
    public void observerNetWorkState(NetType netType) {

    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }
}
