/*
 * Routed at /share/activity, this screen's initData only builds the /share/fieldactivityfragment
 * fragment through ARouter and places it in the container view, so what is listed comes from that
 * fragment.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.DiscoverActivityBinding;
import com.renrilio.sharecomponent.viewmodel.DiscoverActivityViewModel;

@Route(
        path = "/share/activity"
)
public class DiscoverActivityActivity extends GsBaseActivity<DiscoverActivityViewModel, DiscoverActivityBinding> {
    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.share_activity_discover_activity;
    }

    @Override
    public void initData() {
        // No arguments are attached, so the fragment receives no route parameters from this
        // screen.
        Fragment fragment = (Fragment) ARouter.getInstance().build("/share/fieldactivityfragment")
                .navigation();
        // The target id here is container rather than content_layout, so it must exist in the
        // share_activity_discover_activity layout returned above.
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), fragment, R.id.container);
    }
}
