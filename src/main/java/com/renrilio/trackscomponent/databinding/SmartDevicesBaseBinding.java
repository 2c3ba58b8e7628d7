/*
 * Abstract binding with no view fields: it only forwards its constructor arguments to
 * ViewDataBinding and leaves binding a SmartDevicesViewModel to subclasses.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.viewmodel.SmartDevicesViewModel;

public abstract class SmartDevicesBaseBinding extends ViewDataBinding {

    protected SmartDevicesBaseBinding(Object component, View view, int i2) {
        super(component, view, i2);
    }

    public abstract void setViewModel(SmartDevicesViewModel viewModel);
}
