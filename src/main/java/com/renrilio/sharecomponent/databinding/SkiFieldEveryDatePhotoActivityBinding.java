/*
 * Abstract holder for the dated-photo screen's views and its view model. A subclass builds the
 * bindings array, casts each slot and passes the views to the protected constructor. That
 * constructor forwards the binding component, root and local field count to ViewDataBinding, then
 * stores every view in a public final field. Callers reach views through these fields and hand in
 * the model through setViewModel, which the subclass implements.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the dated-photo screen; each public view field is filled once by the subclass from its
 * bindings array.
 */
public abstract class SkiFieldEveryDatePhotoActivityBinding extends ViewDataBinding {

    /**
     * The order of these parameters must match the order the subclass casts its bindings slots in;
     * a shifted argument would store the wrong view or fail the cast.
     */
    protected SkiFieldEveryDatePhotoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.recyclerview.widget.RecyclerView filterList
        , android.widget.TextView titleView
        , android.widget.ImageView iconView
        , android.widget.LinearLayout filterLayout
        , android.widget.LinearLayout filterHeader
        , android.widget.LinearLayout photoBottom
        , com.renrilio.sharecomponent.widget.photofilter.PhotoFilterView photoFilter
        , android.widget.TextView photoOrgPrice
        , android.widget.TextView photoPrice
        , android.widget.FrameLayout loadingLayout
        , com.airbnb.lottie.LottieAnimationView printImage
        , androidx.recyclerview.widget.RecyclerView recommendPhotographList
        , com.common.component.basiclib.widget.tablayout.SlidingTabLayout shareHomeTab
        , androidx.viewpager.widget.ViewPager shareViewPager
        , android.widget.TextView actionButton
        ) {
        // Must run before the fields are set, as ViewDataBinding keeps the root and the field
        // slots the subclass later registers against.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final, so these assignments are the only place where a view reference is
        // set.
        this.toolbar = toolbar;
        this.filterList = filterList;
        this.titleView = titleView;
        this.iconView = iconView;
        this.filterLayout = filterLayout;
        this.filterHeader = filterHeader;
        // photoBottom comes from slot 18. It is a different view from the subclass's private
        // photoBottomLayout, which comes from slot 2.
        this.photoBottom = photoBottom;
        this.photoFilter = photoFilter;
        this.photoOrgPrice = photoOrgPrice;
        this.photoPrice = photoPrice;
        // loadingLayout and actionButton are the two views the subclass shows or hides from the
        // model's vipUser field.
        this.loadingLayout = loadingLayout;
        this.printImage = printImage;
        this.recommendPhotographList = recommendPhotographList;
        this.shareHomeTab = shareHomeTab;
        this.shareViewPager = shareViewPager;
        this.actionButton = actionButton;
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView filterList;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.LinearLayout filterLayout;
    @NonNull
    public final android.widget.LinearLayout filterHeader;
    @NonNull
    public final android.widget.LinearLayout photoBottom;
    @NonNull
    public final com.renrilio.sharecomponent.widget.photofilter.PhotoFilterView photoFilter;
    @NonNull
    public final android.widget.TextView photoOrgPrice;
    @NonNull
    public final android.widget.TextView photoPrice;
    @NonNull
    public final android.widget.FrameLayout loadingLayout;
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView printImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recommendPhotographList;
    @NonNull
    public final com.common.component.basiclib.widget.tablayout.SlidingTabLayout shareHomeTab;
    @NonNull
    public final androidx.viewpager.widget.ViewPager shareViewPager;
    @NonNull
    public final android.widget.TextView actionButton;
    // variables
    protected com.renrilio.sharecomponent.viewmodel.SkiFieldEveryDatePhotoViewModel mViewModel;
    public abstract void setViewModel(@Nullable com.renrilio.sharecomponent.viewmodel.SkiFieldEveryDatePhotoViewModel ViewModel);

}
