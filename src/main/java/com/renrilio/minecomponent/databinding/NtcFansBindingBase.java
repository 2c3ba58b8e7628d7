/*
 * Declares the two views every fans-notice binding exposes, a content FrameLayout and a second
 * view stored as emptyView. It also declares the abstract setter through which subclasses receive
 * an NtcFansViewModel.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.viewmodel.NtcFansViewModel;

/**
 * Base binding for the fans notice layout.
 */
public abstract class NtcFansBindingBase extends ViewDataBinding {

    // views
    public final FrameLayout contentFrame;

    public final View emptyView;

    protected NtcFansBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentFrame
        , View emptyView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.emptyView = emptyView;
    }

    public abstract void setNtcFansViewModel(@Nullable NtcFansViewModel ntcFansViewModel);
}
