/*
 * Screen that injects its tag extra and hosts a user-list fragment from the mine route group,
 * passing the tag on. It reuses the special detail view model type, with its own binding and
 * layout.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.sharecomponent.databinding.SpecialDetailBindingBase;
import com.renrilio.sharecomponent.viewmodel.SpecialDetailViewModel;

@Route(path = "/share/specialusersactivity")
public class SpecialUserListActivity extends GsBaseActivity<SpecialDetailViewModel, SpecialDetailBindingBase> {
    @Autowired
    public String tag;
    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.renrilio.sharecomponent.R.layout.share_activity_special_user_list;
    }

    @Override
    public void initData() {
        // Must come before the build call so tag holds the extra instead of null.
        ARouter.getInstance().inject(this);
        // The cast assumes the path resolves to a Fragment; tag is forwarded unchanged and may be
        // null.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/mine/specialusersfragment").withString("tag", tag).navigation();
        FragmentTransactionUtils.addFragment(
                getSupportFragmentManager(),
                fragment,
                com.renrilio.sharecomponent.R.id.container);
    }
}
