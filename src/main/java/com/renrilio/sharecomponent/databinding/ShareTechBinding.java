/*
 * Declares the binding for a screen with a top view, a toolbar, a sliding tab layout, a
 * non-scrollable view pager and a result layout. All five are exposed as final fields.
 * setViewModel takes a ShareTechViewModel and is left for the subclass.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.ShareTechViewModel;

public abstract class ShareTechBinding extends ViewDataBinding {

    public final androidx.appcompat.widget.Toolbar toolbar;
    public final LinearLayout resultLayout;
    public final View topView;
    public final com.common.component.basiclib.widget.tablayout.SlidingTabLayout tabLayout;
    public final com.renrilio.goskibase.widget.tracks.NoScrollableViewPager tagPager;

    /**
     * The constructor's parameter order (toolbar, resultLayout, tabLayout, tagPager, topView)
     * differs from the field order; subclasses must pass the views in this parameter order.
     */
    protected ShareTechBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.Toolbar toolbar, LinearLayout resultLayout, com.common.component.basiclib.widget.tablayout.SlidingTabLayout tabLayout, com.renrilio.goskibase.widget.tracks.NoScrollableViewPager tagPager, View topView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.resultLayout = resultLayout;
        this.tabLayout = tabLayout;
        this.tagPager = tagPager;
        this.topView = topView;
    }


    public abstract void setViewModel(ShareTechViewModel viewModel);
}
