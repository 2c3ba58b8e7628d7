/*
 * Shows a user list screen for one user. ARouter fills uid and userListType from the Intent.
 * initData uses the type to pick the title, then embeds the fragment routed at /mine/fansfragment,
 * passing both values on unchanged.
 */
package com.renrilio.minecomponent.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.type.NetType;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.minecomponent.R;
import com.renrilio.minecomponent.databinding.FansActivityBinding;
import com.renrilio.minecomponent.viewmodel.FansActivityViewModel;
import com.gyf.immersionbar.ImmersionBar;

import me.jessyan.autosize.internal.CancelAdapt;

@Route(path = "/mine/fansactivity")
public class FansActivity extends GsBaseActivity<FansActivityViewModel, FansActivityBinding> implements CancelAdapt {
    @Autowired
    String userListType;
    @Autowired(name = "uid")
    String mUid;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.mine_activity_fans;
    }

    @Override
    public void initData() {
        // This must run before the fields below are read; otherwise both are still null.
        ARouter.getInstance().inject(this);

        // "3" selects the reward-person title. Any other value, null included, falls back to the
        // fans title. Calling equals on the literal avoids a null dereference.
        if ("3".equals(userListType)) {
            viewModel.title.set(getString(R.string.mine_reward_person));
        } else {
            viewModel.title.set(getString(R.string.mine_fans));
        }

        // navigation returns a plain Object, so the route must resolve to a Fragment or this cast
        // fails.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/mine/fansfragment")
                .withString("uid", mUid)
                .withString("userListType", userListType)
                .navigation();
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), fragment, R.id.content);
    }

    @Override
    public void observerNetWorkState(NetType status) {

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // keyboardEnable lets the immersion bar adjust the layout when the soft keyboard opens.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
    }
}
