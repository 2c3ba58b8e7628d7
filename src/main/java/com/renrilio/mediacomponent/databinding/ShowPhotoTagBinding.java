/*
 * Abstract binding for a photo tag screen that exposes five views as public final fields assigned
 * once in the constructor: an icon, a search layout, a sliding tab layout, a content layout and a
 * view pager. It keeps no model field of its own, and setViewModel is left abstract for the
 * implementing binding.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.component.basiclib.widget.tablayout.SlidingTabLayout;
import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.mediacomponent.viewmodel.ShowPhotoTagViewModel;

public abstract class ShowPhotoTagBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final CommonSearchLayout searchLayout;
    public final SlidingTabLayout tabLayout;
    public final LinearLayout contentLayout;
    public final ViewPager viewPager;
    protected ShowPhotoTagBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView, CommonSearchLayout searchLayout, SlidingTabLayout tabLayout, LinearLayout contentLayout, ViewPager viewPager) {
        // The local field count sets how many observable slots the implementing binding can
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.searchLayout = searchLayout;
        this.tabLayout = tabLayout;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
    }
    public abstract void setViewModel(ShowPhotoTagViewModel viewModel);
}
