/*
 * Shows the connect-device screen. The view model is bound to the layout, and initData sets the
 * toolbar title and picks the heading text from the bindDevice flag that ARouter passes in.
 */
package com.renrilio.trackscomponent.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renrilio.goskibase.ui.activity.GsBaseActivity;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.ConnectSmartDevicesBinding;
import com.renrilio.trackscomponent.viewmodel.ConnectSmartDevicesViewModel;

@Route(path = "/tracks/bindcordevicesactivity")
public class ConnectSmartDevicesActivity extends GsBaseActivity<ConnectSmartDevicesViewModel, ConnectSmartDevicesBinding> {


    /**
     * ARouter sets this from the "bindDevice" intent extra; it stays false when the extra is
     * absent.
     */
    @Autowired
    public boolean bindDevice;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.tracks_activity_connect_smart_devices;
    }

    @Override
    public void initData() {
        // This must run before the heading text is chosen, or bindDevice still holds its default
        // of false.
        ARouter.getInstance().inject(this);
        binding.toolbar.setTitle(R.string.tracks_connect_coros_devices);
        binding.titleText.setText(bindDevice ? R.string.tracks_connect_disconnect : R.string.trakcs_connect_button_text);
    }


}
