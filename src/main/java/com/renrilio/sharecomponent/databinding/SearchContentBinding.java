/*
 * Gathers the views of a search screen as public final fields: a header with back and clear images
 * and a CommonSearchLayout, a content area with two RecyclerViews, an empty-state layout, and a
 * SlidingTabLayout over a ViewPager. A SearchContentViewModel field and the abstract setViewModel
 * are declared, with binding the model left to subclasses, so other code reaches the views
 * directly through these fields.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.common.component.basiclib.widget.tablayout.SlidingTabLayout;
import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.sharecomponent.viewmodel.SearchContentViewModel;

public abstract class SearchContentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RecyclerView contentList;
    @NonNull
    public final RecyclerView relatedList;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final CommonSearchLayout searchLayout;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Never assigned in this class; subclasses implementing setViewModel can hold the model here.
     */
    protected SearchContentViewModel mViewModel;

    /**
     * The ten view arguments map one-to-one onto the fields in declaration order; _localFieldCount
     * goes to ViewDataBinding as its observable slot count.
     */
    protected SearchContentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerLayout, ImageView backImage, ImageView clearImage, LinearLayout contentLayout, RecyclerView contentList, RecyclerView relatedList, LinearLayout emptyLayout, CommonSearchLayout searchLayout, SlidingTabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.backImage = backImage;
        this.clearImage = clearImage;
        this.contentLayout = contentLayout;
        this.contentList = contentList;
        this.relatedList = relatedList;
        this.emptyLayout = emptyLayout;
        this.searchLayout = searchLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable SearchContentViewModel viewModel);
}
