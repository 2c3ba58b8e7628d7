/*
 * Abstract binding for the fans search screen, exposing the toolbar, content frame, recycler
 * layout view and a CommonSearchLayout, with a protected FansViewModel that implementations store
 * through setViewModel.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.viewmodel.FansViewModel;
import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;

public abstract class FansSearchBinding extends ViewDataBinding {

    public final Toolbar mCommonToolbar;
    public final FrameLayout mContentFrame;
    /**
     * Typed only as View, so callers cast if they need the concrete layout.
     */
    public final View mRecycleLayout;
    public final CommonSearchLayout mSearchLayout;
   protected FansViewModel mViewModel;
    protected FansSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar commonToolbar
        , FrameLayout contentFrame
        , View recycleLayout
        , CommonSearchLayout searchLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCommonToolbar = commonToolbar;
        this.mContentFrame = contentFrame;
        this.mRecycleLayout = recycleLayout;
        this.mSearchLayout = searchLayout;
    }

    public abstract void setViewModel(FansViewModel ViewModel);
}
