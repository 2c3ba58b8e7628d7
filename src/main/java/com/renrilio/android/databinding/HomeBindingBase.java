/*
 * Abstract holder for the home screen's views and the bound HomeViewModel. HomeBinding passes each
 * mapped view to the constructor, which only stores them.
 */
package com.renrilio.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.component.basiclib.widget.tablayout.SlidingTabLayout;
import com.renrilio.android.viewmodel.HomeViewModel;
import com.renrilio.goskibase.widget.progress.UploadProgressBar;
import com.renrilio.goskibase.widget.searchview.IndexSearchBox;

abstract public class HomeBindingBase  extends ViewDataBinding {

    // views
    public final View errorLayout;
    /**
     * Click target for the model's onTabClick.
     */
    public final FrameLayout contentFrame;
    /**
     * Found by the indexSearchBox id.
     */
    public final IndexSearchBox searchBox;
    /**
     * The loading and error layouts are plain views found by id; nothing shown here toggles them.
     */
    public final View loadingLayout;
    /**
     * Found by the shareHomeTab id, as in FoundBinding and CircleListBinding.
     */
    public final SlidingTabLayout shareHomeTab;
    /**
     * Found by the share_tab_layout id.
     */
    public final RelativeLayout shareTabLayout;
    /**
     * Found by the shareViewPager id.
     */
    public final ViewPager shareViewPager;
    /**
     * Found by the topbar id.
     */
    public final LinearLayout topBar;
    /**
     * Found by the upload_progress id.
     */
    public final UploadProgressBar uploadProgress;
    // variables
    protected com.renrilio.android.viewmodel.HomeViewModel viewModel;

    /**
     * Parameter order must match the arguments HomeBinding passes. errorLayout and loadingLayout
     * are both of type View, so swapping them would still compile but bind the wrong view.
     */
    protected HomeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , View errorLayout
        , FrameLayout contentFrame
        , IndexSearchBox searchBox
        , View loadingLayout
        , SlidingTabLayout shareHomeTab
        , RelativeLayout shareTabLayout
        , ViewPager shareViewPager
        , LinearLayout topBar
        , UploadProgressBar uploadProgress
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorLayout = errorLayout;
        this.contentFrame = contentFrame;
        this.searchBox = searchBox;
        this.loadingLayout = loadingLayout;
        this.shareHomeTab = shareHomeTab;
        this.shareTabLayout = shareTabLayout;
        this.shareViewPager = shareViewPager;
        this.topBar = topBar;
        this.uploadProgress = uploadProgress;
    }

    /**
     * HomeBinding stores the model and requests a rebind without observing it.
     */
    public abstract void setViewModel(HomeViewModel viewModel);
}
