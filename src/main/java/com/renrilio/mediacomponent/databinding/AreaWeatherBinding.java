/*
 * Holds final references to five views of one layout (a Toolbar, a FrameLayout content area, a
 * CommonSearchLayout, a title TextView and a top View) and a protected AreaWeatherViewModel slot,
 * on top of ViewDataBinding. A subclass finds the views, passes them to the protected constructor
 * and implements setViewModel, the only abstract member.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.mediacomponent.viewmodel.AreaWeatherViewModel;

public abstract class AreaWeatherBinding extends ViewDataBinding {
    public final Toolbar mToolbar;
    public final FrameLayout mContentLayout;
    public final CommonSearchLayout mSearchLayout;
    public final TextView mTitleView;
    public final View mTopView;
    protected AreaWeatherViewModel mViewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observables a subclass
     * may register. Each view argument is stored unchanged in its final field.
     */
    protected AreaWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar mToolbar, FrameLayout mContentLayout, CommonSearchLayout mSearchLayout, TextView mTitleView, View mTopView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mToolbar = mToolbar;
        this.mContentLayout = mContentLayout;
        this.mSearchLayout = mSearchLayout;
        this.mTitleView = mTitleView;
        this.mTopView = mTopView;
    }

    public abstract void setViewModel(AreaWeatherViewModel viewModel);
}
