/*
 * Holds the three view references that a tag-screen binding exposes. The subclass constructor sets
 * them once. setViewModel is declared here so callers can pass an ActivityTagViewModel without
 * knowing the concrete binding class.
 */
package com.renrilio.sharecomponent.databinding;

/**
 * Base binding for a screen with a toolbar, a content container and a divider view, typed to
 * ActivityTagViewModel.
 */
public abstract class ActivityTagActivityBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.Toolbar mToolbar;
    public final android.widget.FrameLayout mContentContainer;
    public final android.view.View mDividerView;
    
    //
    // Constructors
    //
    protected ActivityTagActivityBinding(java.lang.Object bindingComponent, android.view.View root, int localFieldCount
        , androidx.appcompat.widget.Toolbar mToolbar
        , android.widget.FrameLayout mContentContainer
        , android.view.View mDividerView
        ) {
        // The view references are assigned once here and are final; subclasses pass them in from
        // their own bindings array.
        super(bindingComponent, root, localFieldCount);
        this.mToolbar = mToolbar;
        this.mContentContainer = mContentContainer;
        this.mDividerView = mDividerView;
    }
    
    //
    // Abstract Methods
    //
    public abstract void setViewModel(com.renrilio.sharecomponent.viewmodel.ActivityTagViewModel ViewModel);
}
