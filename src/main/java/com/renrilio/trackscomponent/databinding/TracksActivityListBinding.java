/*
 * Declares the activity list layout's binding. It holds five public view references (toolbar,
 * content layout, tab layout, pager and a top view) fixed at construction. It also declares an
 * abstract setViewModel that subclasses implement for a TracksActivityListViewModel.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.component.basiclib.widget.tablayout.SlidingTabLayout;
import com.renrilio.trackscomponent.viewmodel.TracksActivityListViewModel;

public abstract class TracksActivityListBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final LinearLayout contentLayout;
    public final SlidingTabLayout tabLayout;
    public final ViewPager tagPager;
    public final View topView;

    /**
     * Each argument goes straight into the final field of the same name, so callers must pass the
     * views in this parameter order; the fields cannot be reassigned later.
     */
    protected TracksActivityListBinding(Object obj, View view, int i,
                                        Toolbar toolbar,
                                        LinearLayout contentLayout,
                                        SlidingTabLayout tabLayout,
                                        ViewPager tagPager,
                                        View topView) {
        super(obj, view, i);

        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.tabLayout = tabLayout;
        this.tagPager = tagPager;
        this.topView = topView;

    }

    public abstract void setViewModel(TracksActivityListViewModel viewModel);

}
