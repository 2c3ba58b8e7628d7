/*
 * Keeps a Toolbar, a FrameLayout and a CommonSearchLayout from one layout as public final fields
 * and declares setViewModel for a CircleViewModel, leaving storage in mViewModel and binding into
 * views to subclasses.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.sharecomponent.viewmodel.CircleViewModel;

public abstract class CircleBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final CommonSearchLayout searchLayout;
    protected CircleViewModel mViewModel;

    /**
     * _localFieldCount passes straight to ViewDataBinding; the three views are stored without
     * checks.
     */
    protected CircleBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, FrameLayout frameLayout, CommonSearchLayout searchLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.frameLayout = frameLayout;
        this.searchLayout = searchLayout;
    }

    public abstract void setViewModel(@Nullable CircleViewModel viewModel);
}
