/*
 * Abstract base for the following-list layout. It holds the content frame, list area and search
 * layout as public final views handed in by a subclass, plus the FollowingViewModel field that the
 * subclass setter writes; ViewDataBinding receives the observer count.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.viewmodel.FollowingViewModel;
import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;

/**
 * Base binding for the following list: a search bar above the list's content frame.
 */
public abstract class FollowingSearchBaseBinding extends ViewDataBinding {

    // views
    public final FrameLayout contentFrame;

    /**
     * The list area with id recycle_layout.
     */
    public final View recycleLayout;

    public final CommonSearchLayout searchLayout;

    // variables
    protected FollowingViewModel mViewModel;

    /**
     * The content frame comes first, then the list area and the search bar; subclasses cast their
     * bindings in this order.
     */
    protected FollowingSearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentFrame
        , View recycleLayout
        , CommonSearchLayout searchLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.recycleLayout = recycleLayout;
        this.searchLayout = searchLayout;
    }

    /**
     * Each subclass decides whether the model is stored and whether a rebind follows.
     */
    public abstract void setViewModel(@Nullable FollowingViewModel viewModel);
}
