/*
 * Abstract holder for the bottom navigation bar, top view and pager, filled by MainBinding; unlike
 * AvatarBindingBase, CircleBindingBase, FoundBindingBase and HomeBindingBase, it keeps no view
 * model field.
 */
package com.renrilio.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.android.viewmodel.MainViewModel;
import com.renrilio.goskibase.widget.bottomnavigation.GsBottomNavigation;
import com.renrilio.goskibase.widget.tracks.NoScrollableViewPager;

abstract public class MainFragmentBindingBase  extends ViewDataBinding {

    // views
    public final GsBottomNavigation bottomNavigationBar;
    /**
     * Found by the top_view id.
     */
    public final View topView;
    /**
     * Found by the view_pager id.
     */
    public final NoScrollableViewPager viewPager;

    protected MainFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , GsBottomNavigation bottomNavigationBar
        , View topView
        , NoScrollableViewPager viewPager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigationBar = bottomNavigationBar;
        this.topView = topView;
        this.viewPager = viewPager;
    }

    /**
     * MainBinding implements this without storing the model.
     */
    public abstract void setViewModel(MainViewModel viewModel);
}
