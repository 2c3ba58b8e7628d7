/*
 * Abstract data-binding base for a special-detail screen. It holds a toolbar, a frame container
 * and a top view, all passed in by a concrete subclass, and declares setViewModel for a
 * SpecialDetailViewModel without storing it.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.SpecialDetailViewModel;

public abstract class SpecialDetailBindingBase extends ViewDataBinding {

    public final Toolbar toolbar;
    public final FrameLayout container;
    public final View topView;

    // Methods
    protected SpecialDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Toolbar commonToolbar, FrameLayout container, View topView) {
        super(_bindingComponent, _root, _localFieldCount);
        // The toolbar arrives under its layout-id name, commonToolbar, and is exposed as toolbar.
        this.toolbar = commonToolbar;
        this.container = container;
        this.topView = topView;
    }
    /**
     * There is no model field here, so storage is left to the implementing class.
     */
    public abstract void setViewModel(SpecialDetailViewModel ViewModel);
}
