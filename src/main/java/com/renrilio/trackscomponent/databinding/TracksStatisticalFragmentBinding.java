/*
 * Base binding for a statistics fragment that exposes a single content view and declares
 * setViewModel for a TracksStasticFragmentViewModel; a subclass supplies the view through the
 * constructor.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.viewmodel.TracksStasticFragmentViewModel;

public abstract class TracksStatisticalFragmentBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View mContentView;

    protected TracksStatisticalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View mContentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mContentView = mContentView;
    }

    public abstract void setViewModel(@Nullable TracksStasticFragmentViewModel ViewModel);

}
