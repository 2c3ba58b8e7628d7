/*
 * Shows the fragment behind the /tracks/smartdevicesfragment route inside R.id.content, while the
 * base activity handles the layout and view-model binding.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.SmartDevicesBinding;
import com.renrilio.trackscomponent.viewmodel.SmartDevicesViewModel;

@Route(path = "/tracks/smartdevicesactivity")
public class SmartDevicesActivity extends GsBaseActivity<SmartDevicesViewModel, SmartDevicesBinding> {
    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.tracks_activity_smart_devices;
    }

    @Override
    public void initData() {
        // When the container already holds a fragment, as after the system recreates the activity,
        // nothing is added, so the fragment is not duplicated.
        if (getSupportFragmentManager().findFragmentById(R.id.content) != null) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build("/tracks/smartdevicesfragment");
        // For a fragment route, navigation returns a fragment instance; the cast expects the route
        // to be registered as a Fragment.
        Fragment fragment = (Fragment) postcard.navigation();
        FragmentTransactionUtils.addFragment(
                getSupportFragmentManager(),
                fragment,
                R.id.content);
    }
}
