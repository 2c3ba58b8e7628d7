/*
 * Holds display data for one SmartDevices entry: the name goes into a bindable field, while the
 * icon is a plain int copied once in the constructor and read through getDeviceIcon, so icon
 * changes never notify bindings.
 */
package com.renrilio.trackscomponent.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.renrilio.trackscomponent.model.SmartDevices;

public class DeviceViewModel extends BaseObservable {
    public ObservableField<String> deviceName = new ObservableField<>("");
    private int deviceIcon= 0;
    public DeviceViewModel(SmartDevices devices) {
        this.deviceName.set(devices.getDevicesName());
        this.deviceIcon = devices.getDeviceIcon();
    }

    public int getDeviceIcon() {
        return deviceIcon;
    }

}
