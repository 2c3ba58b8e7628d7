/*
 * Holds the tab strip and view pager of a scrolling share layout; it declares a view-model setter
 * but keeps no view-model field, so an implementation stores the model itself.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

public abstract class SkiTracksShareScrollBinding extends ViewDataBinding {

    @NonNull
    public final SmartTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The pager comes before the tab layout in these arguments.
     */
    protected SkiTracksShareScrollBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ViewPager viewPager, SmartTabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    public abstract void setViewModel(@Nullable com.renrilio.trackscomponent.viewmodel.SkiTracksShareScrollViewModel viewModel);
}
