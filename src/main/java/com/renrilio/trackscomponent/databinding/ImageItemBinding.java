/*
 * Abstract data binding for an item layout with a single NiceImageView, leaving a DeviceViewModel
 * for subclasses to bind through setViewModel.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.trackscomponent.viewmodel.DeviceViewModel;

public abstract class ImageItemBinding extends ViewDataBinding {

    public final NiceImageView imageView;

    /**
     * Null after construction; only subclasses or same-package classes assign it.
     */
    protected DeviceViewModel viewModel;

    protected ImageItemBinding(Object component, View view, int i2, NiceImageView imageView) {
        super(component, view, i2);
        this.imageView = imageView;
    }

    public abstract void setViewModel(DeviceViewModel viewModel);
}
