/*
 * Holds the views shared by EmergencyContactViewModel bindings. The constructor passes the root
 * and observable-slot count to ViewDataBinding, then stores the title text, toolbar and top view
 * handed in by a subclass; subclasses must implement setViewModel for the protected viewModel
 * field.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmergencyContactBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.view.View topView;
    protected com.renrilio.trackscomponent.viewmodel.EmergencyContactViewModel viewModel;

    protected EmergencyContactBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , androidx.appcompat.widget.Toolbar toolbar
        , android.view.View topView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.topView = topView;
    }
    public abstract void setViewModel(com.renrilio.trackscomponent.viewmodel.EmergencyContactViewModel viewModel);
}
