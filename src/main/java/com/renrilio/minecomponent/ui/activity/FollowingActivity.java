/*
 * Shows the list of users a given user follows. ARouter fills uid from the Intent, the title is
 * fixed, and the fragment routed at /mine/fragmentfollowing is embedded in R.id.content with that
 * uid passed under the same key.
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
import com.renrilio.minecomponent.databinding.FollowingBinding;
import com.renrilio.minecomponent.viewmodel.FollowingActivityViewModel;
import com.gyf.immersionbar.ImmersionBar;

import me.jessyan.autosize.internal.CancelAdapt;

@Route(path = "/mine/following")
public class FollowingActivity extends GsBaseActivity<FollowingActivityViewModel, FollowingBinding> implements CancelAdapt {
    @Autowired(name = "uid")
    String mUid;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.mine_activity_following;
    }

    @Override
    public void initData() {
        // Fills mUid before the fragment route below reads it.
        ARouter.getInstance().inject(this);

        viewModel.title.set(getString(R.string.mine_follow));
        // A null mUid is forwarded as is; the fragment decides what that means.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/mine/fragmentfollowing")
                .withString("uid", mUid)
                .navigation();
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), fragment, R.id.content);
    }

    @Override
    public void observerNetWorkState(NetType status) {
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // keyboardEnable lets the bar adjust the layout when the soft keyboard opens.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
    }
}
