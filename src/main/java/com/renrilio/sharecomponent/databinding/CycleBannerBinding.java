/*
 * Abstract binding for a layout holding one CycleViewPager, exposed as mBannerPager; a subclass
 * implements setViewModel to attach an AdGroupViewModel to that layout.
 */
package com.renrilio.sharecomponent.databinding;

public abstract class CycleBannerBinding extends androidx.databinding.ViewDataBinding {
    public final com.renrilio.goskibase.widget.cycleviewplayer.CycleViewPager mBannerPager;
    
    //
    // Constructors
    //
    protected CycleBannerBinding(java.lang.Object bindingComponent, android.view.View root, int localFieldCount
        , com.renrilio.goskibase.widget.cycleviewplayer.CycleViewPager mBannerPager
        ) {
        super(bindingComponent, root, localFieldCount);
        // Stored once here and final, so the pager reference cannot be swapped later.
        this.mBannerPager = mBannerPager;
    }
    
    //
    // Abstract Methods
    //
    public abstract void setViewModel(com.renrilio.sharecomponent.viewmodel.AdGroupViewModel ViewModel);
}
