/*
 * Declares the abstract binding for the user-collection activity layout. The constructor forwards
 * the binding component, root and local field count to ViewDataBinding. It stores the toolbar,
 * content container and top view in public final fields for direct access.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.UserCollectionViewModel;

/**
 * Base binding exposing the toolbar, content container and top view; the subclass constructor must
 * supply all three.
 */
public abstract class UserCollectionActivityBinding extends ViewDataBinding {
 public final Toolbar toolbar;
    public final FrameLayout contentLayout;
    public final View topView;
    /**
     * The three views are stored exactly as given; nothing here checks them for null.
     */
    protected UserCollectionActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, FrameLayout contentLayout, View topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.topView = topView;
    }

    /**
     * Subclasses accept the view model by variable id through setVariable.
     */
    public abstract void setViewModel(UserCollectionViewModel ViewModel);

}
