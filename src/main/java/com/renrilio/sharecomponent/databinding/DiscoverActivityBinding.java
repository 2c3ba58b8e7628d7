/*
 * Declares the abstract binding for the discover screen layout. A subclass passes the toolbar, the
 * content container and a top view through the constructor, which keeps them in public final
 * fields for direct access. Subclasses must also accept a DiscoverActivityViewModel through
 * setViewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DiscoverActivityBinding extends ViewDataBinding {

    protected DiscoverActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.FrameLayout container
        , android.view.View topView
        ) {
        // The base ViewDataBinding is set up first, and _localFieldCount tells it how many
        // observable fields it will track for the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
        this.topView = topView;
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final android.view.View topView;
    // variables
    public abstract void setViewModel(@Nullable com.renrilio.sharecomponent.viewmodel.DiscoverActivityViewModel ViewModel);

}
