/*
 * Defines the abstract binding for the tracks history screen. It exposes a back image, a sliding
 * tab layout, a share button, a toolbar, a top view and a frame that hosts fragments, all taken
 * from the inflated layout. A subclass passes those views in and implements setViewModel for a
 * TracksHistoryShareViewModel.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.widget.tablayout.SlidingTabLayout;
import com.renrilio.trackscomponent.viewmodel.TracksHistoryShareViewModel;

public abstract class TracksHistoryBaseBinding extends ViewDataBinding {

    public final ImageView backImage;
    public final FrameLayout fragmentContainer;
    public final SlidingTabLayout tabLayout;
    public final ImageButton shareButton;
    public final RelativeLayout toolbarLayout;
    public final View topView;
    protected TracksHistoryShareViewModel viewModel;

    /**
     * Views must be passed in exactly this order; fragmentContainer is the frame other code places
     * fragments into.
     */
    protected TracksHistoryBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView backImage
        , FrameLayout fragmentContainer
        , SlidingTabLayout tabLayout
        , ImageButton shareButton
        , RelativeLayout toolbarLayout
        , View topView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.fragmentContainer = fragmentContainer;
        this.tabLayout = tabLayout;
        this.shareButton = shareButton;
        this.toolbarLayout = toolbarLayout;
        this.topView = topView;
    }

    public abstract void setViewModel(TracksHistoryShareViewModel viewModel);

}
