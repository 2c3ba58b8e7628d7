/*
 * Declares the typed binding for the connect-smart-devices layout. It holds the layout's
 * container, title, toolbar, content and bottom views as final fields, and leaves applying a view
 * model to a concrete subclass.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.viewmodel.ConnectSmartDevicesViewModel;

public abstract class ConnectSmartDevicesBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final TextView titleText;
    public final Toolbar toolbar;
    public final LinearLayout contentLayout;
    public final View bottomView;
    /**
     * Only subclasses can write this field, and nothing in this class reads it.
     */
    protected ConnectSmartDevicesViewModel viewModel;

    /**
     * The views arrive already resolved from the inflated root, and the three leading arguments
     * pass unchanged to ViewDataBinding.
     */
    protected ConnectSmartDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, TextView titleText, Toolbar toolbar, LinearLayout contentLayout, View bottomView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.bottomView = bottomView;
    }
    public abstract void setViewModel(ConnectSmartDevicesViewModel viewModel);
}
