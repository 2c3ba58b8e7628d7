/*
 * Abstract holder for the image, tab strip and pager views plus the bound FoundViewModel, which
 * FoundBinding fills.
 */
package com.renrilio.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.component.basiclib.widget.tablayout.SlidingTabLayout;
import com.renrilio.android.viewmodel.FoundViewModel;

abstract public class FoundBindingBase  extends ViewDataBinding {

    // views
    public final ImageView imageView;
    /**
     * Found by the shareHomeTab id rather than by tag.
     */
    public final SlidingTabLayout tabLayout;
    /**
     * Found by the shareViewPager id.
     */
    public final ViewPager viewPager;
    // variables
    protected com.renrilio.android.viewmodel.FoundViewModel viewModel;

    protected FoundBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , SlidingTabLayout tabLayout
        , ViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    /**
     * FoundBinding stores the model and requests a rebind without observing it.
     */
    public abstract void setViewModel(FoundViewModel viewModel);
}
