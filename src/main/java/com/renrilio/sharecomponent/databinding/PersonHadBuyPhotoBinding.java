/*
 * Declares the views of the PersonHadBuyPhoto screen (a toolbar, a top view, a result layout, a
 * sliding tab strip and a view pager) as final public fields. Subclasses implement setViewModel
 * for a PersonHadBuyPhotoViewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.component.basiclib.widget.tablayout.SlidingTabLayout;
import com.renrilio.sharecomponent.viewmodel.PersonHadBuyPhotoViewModel;

public abstract class PersonHadBuyPhotoBinding extends ViewDataBinding {
 public final Toolbar toolbar;
    public final LinearLayout resultLayout;
    public final SlidingTabLayout shareHomeTab;
    public final ViewPager tagPager;
    public final View topView;
    /**
     * Receives the views already cast by the subclass, in the order toolbar, result layout, tab
     * strip, pager, top view, and keeps them for callers.
     */
    protected PersonHadBuyPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, LinearLayout resultLayout, SlidingTabLayout shareHomeTab, ViewPager tagPager, View topView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.resultLayout = resultLayout;
        this.shareHomeTab = shareHomeTab;
        this.tagPager = tagPager;
        this.topView = topView;
    }

    public abstract void setViewModel(PersonHadBuyPhotoViewModel ViewModel);

}
