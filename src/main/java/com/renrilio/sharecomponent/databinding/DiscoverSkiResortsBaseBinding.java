/*
 * Abstract data-binding base for a screen with a toolbar, a frame container and a top view. The
 * protected constructor stores the three views once, after the superclass is set up. Concrete
 * subclasses must implement setViewModel to accept a DiscoverSkiResortsViewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.DiscoverSkiResortsViewModel;

public abstract class DiscoverSkiResortsBaseBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final FrameLayout container;
    public final View topView;

    protected DiscoverSkiResortsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar, FrameLayout container, View topView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
        this.topView = topView;
    }
    public abstract void setViewModel(DiscoverSkiResortsViewModel viewModel);
}
