/*
 * Abstract binding for a screen layout with three plain Views, a SlidingTabLayout and a ViewPager,
 * all exposed as final public fields; a subclass implements setViewModel to attach a
 * SkiActivityViewModel.
 */
package com.renrilio.sharecomponent.databinding;

public abstract class SkiActivityBinding extends androidx.databinding.ViewDataBinding {
    public final android.view.View mHeaderView;
    public final android.view.View mTopView;
    public final android.view.View mBottomView;
    public final com.common.component.basiclib.widget.tablayout.SlidingTabLayout mTabLayout;
    public final androidx.viewpager.widget.ViewPager mViewPager;
    
    //
    // Constructors
    //
    protected SkiActivityBinding(java.lang.Object bindingComponent, android.view.View root, int localFieldCount
        , android.view.View mHeaderView
        , android.view.View mTopView
        , android.view.View mBottomView
        , com.common.component.basiclib.widget.tablayout.SlidingTabLayout mTabLayout
        , androidx.viewpager.widget.ViewPager mViewPager
        ) {
        // The views are handed in already located, so this class does no lookup of its own; each
        // reference is final and set only here.
        super(bindingComponent, root, localFieldCount);
        this.mHeaderView = mHeaderView;
        this.mTopView = mTopView;
        this.mBottomView = mBottomView;
        this.mTabLayout = mTabLayout;
        this.mViewPager = mViewPager;
    }
    
    //
    // Abstract Methods
    //
    public abstract void setViewModel(com.renrilio.sharecomponent.viewmodel.SkiActivityViewModel ViewModel);
}
