/*
 * Declares the content FrameLayout and the view stored as emptyView for the liked-notice layout,
 * both fixed at construction. It also declares the abstract setter through which subclasses
 * receive an NtcLikedViewModel.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.viewmodel.NtcLikedViewModel;

/**
 * Base binding for the liked notice layout.
 */
public abstract class NtcLikedBindingBase extends ViewDataBinding {

    // views
    public final FrameLayout contentFrame;

    public final View emptyView;

    protected NtcLikedBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentFrame
        , View emptyView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.emptyView = emptyView;
    }

    public abstract void setNtcLikedViewModel(@Nullable NtcLikedViewModel ntcLikedViewModel);
}
