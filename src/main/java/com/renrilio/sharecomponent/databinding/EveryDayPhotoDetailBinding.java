/*
 * Bundles the views of a photo detail screen as final references: a container, a toolbar, a cover
 * image, four text views, a photo RecyclerView, a ViewPager and two frame layouts. It also keeps a
 * protected EveryDayPhotoDetailViewModel slot, which a concrete subclass fills by implementing
 * setViewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renrilio.sharecomponent.viewmodel.EveryDayPhotoDetailViewModel;

public abstract class EveryDayPhotoDetailBinding extends ViewDataBinding {
    public final FrameLayout flContent;
    public final FrameLayout flFooter;
    public final ImageView ivCover;
    public final LinearLayout llContainer;
    /**
     * The constructor leaves this null; it holds a value only after other code assigns it.
     */
    protected EveryDayPhotoDetailViewModel mViewModel;
    public final RecyclerView rvPhotos;
    public final Toolbar toolbar;
    public final TextView tvCount;
    public final TextView tvDate;
    public final TextView tvSubtitle;
    public final TextView tvTitle;
    public final ViewPager vpPager;

    public abstract void setViewModel(EveryDayPhotoDetailViewModel viewModel);

    /**
     * The parameter order differs from the field order, and four TextViews and two FrameLayouts
     * share types, so only argument position ties each view to its field; swapping tvTitle and
     * tvDate would still compile but bind the wrong views.
     */
    protected EveryDayPhotoDetailBinding(Object bindingComponent, View view, int i, LinearLayout llContainer, Toolbar toolbar, ImageView ivCover, FrameLayout flContent, TextView tvTitle, TextView tvSubtitle, RecyclerView rvPhotos, TextView tvCount, FrameLayout flFooter, ViewPager vpPager, TextView tvDate) {
        super(bindingComponent, view, i);
        this.llContainer = llContainer;
        this.toolbar = toolbar;
        this.ivCover = ivCover;
        this.flContent = flContent;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.rvPhotos = rvPhotos;
        this.tvCount = tvCount;
        this.flFooter = flFooter;
        this.vpPager = vpPager;
        this.tvDate = tvDate;
    }
}
