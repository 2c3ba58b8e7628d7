/*
 * Holds the views of a tracks history screen: a toolbar, an app bar, a header with avatar and
 * title, a circular layout, a spider-web score view, a chart container, a sliding tab layout with
 * its ViewPager, and two plain views (top and overlay). It also keeps a
 * TracksHistoryActivityViewModel that a subclass sets through setViewModel. The views arrive as
 * final public fields, fixed once by the constructor.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.viewmodel.TracksHistoryActivityViewModel;

public abstract class TracksHistoryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView mAvatar;
    @NonNull
    public final androidx.viewpager.widget.ViewPager mViewPager;
    @NonNull
    public final com.renrilio.goskibase.widget.spiderweb.SpiderWebScoreView mScoreView;
    @NonNull
    public final android.widget.FrameLayout mChartContainer;
    @NonNull
    public final com.common.component.basiclib.widget.tablayout.SlidingTabLayout mTabLayout;
    @NonNull
    public final android.widget.TextView mTitleText;
    @NonNull
    public final android.view.View mTopView;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout mAppBar;
    @NonNull
    public final android.widget.RelativeLayout mHeaderLayout;
    @NonNull
    public final com.renrilio.goskibase.widget.spiderweb.CircularLayout mCircularLayout;
    @NonNull
    public final android.view.View mOverlay;
    @NonNull
    public final androidx.appcompat.widget.Toolbar mToolbar;
    /**
     * Stays null until a subclass's setViewModel stores a model.
     */
    protected TracksHistoryActivityViewModel mViewModel;

    /**
     * Arguments are positional and their order differs from the field declarations: toolbar first,
     * overlay last. mTopView and mOverlay are both plain Views, so swapping them would compile and
     * bind the wrong view.
     */
    protected TracksHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar mToolbar, android.widget.RelativeLayout mHeaderLayout
        , android.view.View mTopView, com.renrilio.goskibase.widget.spiderweb.CircularLayout mCircularLayout
        , android.widget.TextView mTitleText, com.common.component.basiclib.widget.tablayout.SlidingTabLayout mTabLayout
        , androidx.viewpager.widget.ViewPager mViewPager, android.widget.ImageView mAvatar
        , android.widget.FrameLayout mChartContainer, com.renrilio.goskibase.widget.spiderweb.SpiderWebScoreView mScoreView
        , com.google.android.material.appbar.AppBarLayout mAppBar, android.view.View mOverlay) {
        // _localFieldCount is handed to ViewDataBinding and bounds the observable slots a subclass
        // can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.mToolbar = mToolbar;
        this.mHeaderLayout = mHeaderLayout;
        this.mTopView = mTopView;
        this.mCircularLayout = mCircularLayout;
        this.mTitleText = mTitleText;
        this.mTabLayout = mTabLayout;
        this.mViewPager = mViewPager;
        this.mAvatar = mAvatar;
        this.mChartContainer = mChartContainer;
        this.mScoreView = mScoreView;
        this.mAppBar = mAppBar;
        this.mOverlay = mOverlay;
    }

    public abstract void setViewModel(@Nullable TracksHistoryActivityViewModel ViewModel);

}
