/*
 * Abstract binding base for a tabbed screen: a SlidingTabLayout, a ViewPager, an ImageView and a
 * frame container are exposed as final fields set once in the constructor. The
 * TimeZoneFragmentViewModel given to setViewModel is held in a protected field for the subclass to
 * bind.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.component.basiclib.widget.tablayout.SlidingTabLayout;
import com.renrilio.sharecomponent.viewmodel.TimeZoneFragmentViewModel;

public abstract class TimeZoneFragmentBaseBinding extends ViewDataBinding {

    // views
    public final FrameLayout containerLayout;
    public final SlidingTabLayout tabLayout;
    public final ViewPager viewPager;
    public final ImageView imageView;
    // variables
    protected TimeZoneFragmentViewModel viewModel;

    /**
     * Views are stored without checks, so a null argument surfaces only when that field is first
     * used.
     */
    protected TimeZoneFragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout containerLayout
        , SlidingTabLayout tabLayout
        , ViewPager viewPager
        , ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.imageView = imageView;
    }

    public abstract void setViewModel(TimeZoneFragmentViewModel viewModel);
}
