/*
 * Declares the abstract binding type for the notices screen. It exposes the toolbar, the content
 * frame, the notices-items row and the dot frame, and keeps the view model that
 * MineActivityMyNoticesBinding reads during each binding pass. The subclass finds the views,
 * passes them in here and implements setViewModel.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.viewmodel.MyNoticesViewModel;

public abstract class MyNoticesBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final FrameLayout contentLayout;

    @NonNull
    public final LinearLayout noticesItemsLayout;

    @NonNull
    public final FrameLayout dotLayout;

    /**
     * Null until setViewModel stores a model; the subclass copies it into a local at the start of
     * executeBindings and treats null as "no data".
     */
    protected MyNoticesViewModel viewModel;

    /**
     * Only stores what it is given; the subclass chooses which array slots fill each view.
     */
    protected MyNoticesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Toolbar toolbar, FrameLayout contentLayout, LinearLayout noticesItemsLayout
            , FrameLayout dotLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.noticesItemsLayout = noticesItemsLayout;
        this.dotLayout = dotLayout;
    }

    public abstract void setViewModel(@Nullable MyNoticesViewModel viewModel);
}
