/*
 * Exposes one FrameLayout, container, stored from the subclass's constructor arguments, and
 * requires subclasses to accept a MainTracksViewModel through setViewModel.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MainTracksBinding extends ViewDataBinding {
    public final android.widget.FrameLayout container;

    protected MainTracksBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
    public abstract void setViewModel(com.renrilio.trackscomponent.viewmodel.MainTracksViewModel viewModel);
}
