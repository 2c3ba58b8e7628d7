/*
 * Collection screen that takes no extras and only hosts the collection fragment, looked up by
 * route path, inside content_layout.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.sharecomponent.databinding.UserCollectionActivityBinding;
import com.renrilio.sharecomponent.viewmodel.UserCollectionViewModel;

@Route(path = "/share/collecationactivity")
public class UserCollectionActivity extends GsBaseActivity<UserCollectionViewModel, UserCollectionActivityBinding> {


    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return com.renrilio.sharecomponent.R.layout.share_activity_user_collecation;
    }

    @Override
    public void initData() {
        // No inject call is needed because the class declares no autowired fields; the fragment is
        // built with no arguments, and the cast assumes the path resolves to a Fragment.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/share/collectionfragment").navigation();
        FragmentTransactionUtils.addFragment(
                getSupportFragmentManager(),
                fragment,
                com.renrilio.sharecomponent.R.id.content_layout);
    }
}
