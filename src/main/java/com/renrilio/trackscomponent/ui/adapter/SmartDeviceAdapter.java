/*
 * Binds smart device rows with the fixed tracks_item_smart_devices layout, setting the view model
 * and the device icon.
 */
package com.renrilio.trackscomponent.ui.adapter;

import com.common.component.basiclib.adapter.BaseBindingAdapter;
import com.renrilio.trackscomponent.R;
import com.renrilio.trackscomponent.databinding.ImageItemBinding;
import com.renrilio.trackscomponent.viewmodel.DeviceViewModel;

import java.util.List;

/**
 *@Package: com.renrilio.trackscomponent.ui.adapter
 */
public class SmartDeviceAdapter extends BaseBindingAdapter<DeviceViewModel, ImageItemBinding> {

    public SmartDeviceAdapter(List<DeviceViewModel> data) {
        super(R.layout.tracks_item_smart_devices, data);
    }

    @Override
    protected void convert(ImageItemBinding binding, DeviceViewModel item) {
        binding.setViewModel(item);
        // The icon is set directly from the item's resource id, on top of the view model binding.
        binding.imageView.setImageResource(item.getDeviceIcon());
    }
}
