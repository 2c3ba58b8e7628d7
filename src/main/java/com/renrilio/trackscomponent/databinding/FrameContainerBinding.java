/*
 * Base type for a binding with a top and a bottom FrameLayout and a StatsItemViewModel; a subclass
 * passes both views into the constructor and implements setViewModel.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.viewmodel.StatsItemViewModel;

public abstract class FrameContainerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout mTopContainer;
    @NonNull
    public final android.widget.FrameLayout mBottomContainer;
    protected StatsItemViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observables a subclass
     * may register.
     */
    protected FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout mTopContainer, android.widget.FrameLayout mBottomContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTopContainer = mTopContainer;
        this.mBottomContainer = mBottomContainer;
    }

    public abstract void setViewModel(@Nullable StatsItemViewModel ViewModel);

}
