/*
 * Shows a swipe-to-refresh list of smart devices, driven by SmartDevicesViewModel. initData first
 * injects the routed choiceDevices flag, then builds the adapter. It passes the flag to the view
 * model and asks it to load devices, and to request bind status unless choiceDevices is set. Each
 * non-empty device list the view model publishes is wrapped one-for-one in DeviceViewModel objects
 * and replaces the adapter's data. initRecycleViewAdapter hands back the adapter built in
 * initData, and a refresh only reaches the view model when choiceDevices is false.
 */
package com.renrilio.trackscomponent.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrilio.goskibase.ui.GsSwipeRefreshFragment;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.SmartDevicesBaseBinding;
import com.renrilio.trackscomponent.ui.adapter.SmartDeviceAdapter;
import com.renrilio.trackscomponent.model.SmartDevices;
import com.renrilio.trackscomponent.viewmodel.DeviceViewModel;
import com.renrilio.trackscomponent.viewmodel.SmartDevicesViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/tracks/smartdevicesfragment")
public class SmartDevicesFragment extends GsSwipeRefreshFragment<SmartDevicesViewModel, SmartDevicesBaseBinding> {
    @Autowired
    boolean choiceDevices;
    SmartDeviceAdapter devicesAdapter;

    @Override
    public void bindViewModel() {
        binding.setViewModel(viewModel);
    }

    @Override
    public int getEmptyTipsImgRes() {
        return R.mipmap.tracks_empty_devices;
    }

    @Override
    public int getEmptyTipsTextRes() {
        return R.string.tracks_not_add_smart_devices;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.tracks_fragment_smart_devices;
    }

    @Override
    public void initData() {
        // Must run first: choiceDevices stays false until ARouter copies it from the arguments,
        // and every call below branches on it.
        ARouter.getInstance().inject(this);
        devicesAdapter = new SmartDeviceAdapter(new ArrayList<DeviceViewModel>());
        viewModel.setCorosBound(choiceDevices);
        if (!choiceDevices) {
            viewModel.requestBindStatus();
        }
        viewModel.updateDeviceList();
        viewModel.getDevices().observe(this, list -> {
            // A null or empty list leaves the previous items on screen; onRefreshComplete still
            // runs so the refresh is ended either way.
            if (list != null && list.size() > 0) {
                List<DeviceViewModel> deviceViewModels = new ArrayList<>();
                for (SmartDevices devices : list) {
                    deviceViewModels.add(new DeviceViewModel(devices));
                }
                devicesAdapter.setNewData(deviceViewModels);
            }
            onRefreshComplete();
        });
        devicesAdapter.setEmptyView(getDefaultEmptyView());
        devicesAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only a tap on the first row does anything, and it triggers the view model's loadAd.
            if (position == 0) {
                viewModel.loadAd();
            }
        });
    }

    @Override
    public BaseQuickAdapter initRecycleViewAdapter() {
        return devicesAdapter;
    }

    @Override
    public void requestDataRefresh() {
        super.requestDataRefresh();
        // With choiceDevices set, a refresh reloads nothing and ends at once; otherwise the
        // bind-status request is sent again.
        if (!choiceDevices) {
            viewModel.requestBindStatus();
        } else {
            onRefreshComplete();
        }
    }
}
