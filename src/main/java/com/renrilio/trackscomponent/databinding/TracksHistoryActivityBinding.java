/*
 * Holds the toolbar, tab strip, pager, empty-state text and divider of a track history screen,
 * plus the view model that implementations set through setViewModel.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.component.basiclib.widget.tablayout.SlidingTabLayout;

public abstract class TracksHistoryActivityBinding extends ViewDataBinding {

    @NonNull
    public final View divider;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewPager;

    protected com.renrilio.trackscomponent.viewmodel.TracksHistoryActivityViewModel viewModel;

    /**
     * The parameter order (toolbar, emptyText, tabLayout, viewPager, divider) differs from the
     * field order, so implementations must pass views in this order; _localFieldCount tells the
     * base class how many observables they register.
     */
    protected TracksHistoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Toolbar toolbar, TextView emptyText, SlidingTabLayout tabLayout, ViewPager viewPager
            , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.emptyText = emptyText;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable com.renrilio.trackscomponent.viewmodel.TracksHistoryActivityViewModel viewModel);
}
