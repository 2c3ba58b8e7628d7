/*
 * Abstract base for the notices list binding. It keeps the frame container and the list area
 * handed in by a subclass and forwards the observer count to ViewDataBinding; the subclass
 * implements setViewModel.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.viewmodel.UserNoticesListViewModel;

/**
 * Base binding for the notices list layout: a frame root holding the list area.
 */
public abstract class MyNoticesListBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout mContainer;

    /**
     * The list area with id recycle_layout.
     */
    @NonNull
    public final View mRecycleLayout;

    protected MyNoticesListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout container, View recycleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mContainer = container;
        this.mRecycleLayout = recycleLayout;
    }

    /**
     * This base stores no model; where the value goes is up to each subclass.
     */
    public abstract void setViewModel(@Nullable UserNoticesListViewModel viewModel);
}
