/*
 * Abstract binding base for a screen with a toolbar, a top view and a frame content area, each
 * taken once in the constructor and exposed as final fields; subclasses bind a
 * CircleTopPeopleViewModel through setViewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.CircleTopPeopleViewModel;

public abstract class CircleTopPeopleBaseBinding extends ViewDataBinding {

    // views
    public final Toolbar toolbar;
    public final FrameLayout contentLayout;
    public final View topView;

    protected CircleTopPeopleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar
        , FrameLayout contentLayout
        , View topView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.topView = topView;
    }

    /**
     * No field in this class keeps the view model, so storing it is left to the subclass.
     */
    public abstract void setViewModel(CircleTopPeopleViewModel viewModel);
}
