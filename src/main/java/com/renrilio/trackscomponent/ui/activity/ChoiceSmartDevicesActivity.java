/*
 * Hosts the smart device list in choice mode: it hides its own container layout, sets the toolbar
 * title, and fills the content area with the fragment that ARouter resolves for
 * "/tracks/smartdevicesfragment", passing choiceDevices set to true.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.component.basiclib.utils.FragmentTransactionUtils;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.SmartDevicesBinding;
import com.renrilio.trackscomponent.viewmodel.SmartDevicesViewModel;

@Route(path = "/tracks/choicesmartdevicesactivity")
public class ChoiceSmartDevicesActivity extends GsBaseActivity<SmartDevicesViewModel, SmartDevicesBinding> {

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
        binding.containerLayout.setVisibility(View.GONE);
        binding.commonToolbar.setTitle(R.string.tracks_choice_device_list);
        // On recreation the fragment manager restores the earlier fragment into R.id.content, so
        // adding another one would stack a second copy; in that case the method returns early.
        if (getSupportFragmentManager().findFragmentById(R.id.content) != null) {
            return;
        }
        Fragment fragment = (Fragment) ARouter.getInstance().build("/tracks/smartdevicesfragment")
                .withBoolean("choiceDevices", true)
                .navigation();
        FragmentTransactionUtils.addFragment(getSupportFragmentManager(), fragment, R.id.content);

    }
}
