/*
 * Hosts a detail screen that forwards its ADInfo to a routed fragment. initData first fills adInfo
 * from the launch intent through ARouter injection. It then builds the fragment at
 * "/share/seriesdetailfragment" with that same adInfo and adds it to the container view.
 * initContentView supplies the layout, and bindViewModel hands the view model to the binding.
 */
package com.renrilio.sharecomponent.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.basebean.ADInfo;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.sharecomponent.R;
import com.renrilio.sharecomponent.databinding.ActivityTagActivityBinding;
import com.renrilio.sharecomponent.viewmodel.ActivityTagViewModel;

@Route(path = "/share/seriesdetailactivity")
public class ActivityTagActivity extends GsBaseActivity<ActivityTagViewModel, ActivityTagActivityBinding> {

    @Autowired
    public ADInfo adInfo;

    @Override
    public void initData() {
        // Injection has to run before the fragment is built, or adInfo is still null when it is
        // handed on.
        ARouter.getInstance().inject(this);
        Fragment fragment = (Fragment) ARouter.getInstance().build("/share/seriesdetailfragment")
                .withParcelable("adInfo", adInfo)
                .navigation();
        // The share_activity_tag layout has to contain R.id.container for this add to find its
        // host view.
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), fragment, R.id.container);
    }

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.share_activity_tag;
    }
}
