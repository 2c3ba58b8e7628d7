/*
 * Abstract binding for one screen's layout: sixteen views, from toolbar buttons and an avatar to a
 * tab strip and a ViewPager, arrive in the constructor already located. They are kept in public
 * final fields so callers reach them without lookups. The view model goes into the protected
 * mViewModel through setViewModel, which TracksStasticActivityBindingImpl implements by storing it
 * and scheduling a rebind.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.common.component.basiclib.widget.tablayout.SlidingTabLayout;
import com.renrilio.trackscomponent.viewmodel.TracksStasticActivityViewModel;

public abstract class TracksStasticActivityBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final LinearLayout badgeLayout;
    /**
     * emptyLayout, errorLayout and loadingLayout are typed only as View, so only View methods such
     * as setVisibility are available on them.
     */
    @NonNull
    public final View emptyLayout;
    @NonNull
    public final View errorLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final View loadingLayout;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ImageButton leftButton;
    @NonNull
    public final ImageButton rightButton;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final View topView;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final NiceImageView avatarImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView hintText;

    /**
     * Model last passed to setViewModel; that setter allows null.
     */
    protected TracksStasticActivityViewModel mViewModel;

    /**
     * Parameters are positional and several share a type (four Views, two ImageButtons, three
     * TextViews), so a caller that swaps two of them still compiles but binds the wrong widgets.
     */
    protected TracksStasticActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ImageView backgroundImage, LinearLayout badgeLayout, View emptyLayout, View errorLayout,
                                           LinearLayout contentLayout, View loadingLayout, SlidingTabLayout tabLayout,
                                           ImageButton leftButton, ImageButton rightButton, RelativeLayout toolbar,
                                           View topView, ViewPager viewPager, NiceImageView avatarImage, TextView titleText,
                                           TextView subtitleText, TextView hintText) {
        // Must run first; the int tells the base class how many observable fields the subclass
        // will register.
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.badgeLayout = badgeLayout;
        this.emptyLayout = emptyLayout;
        this.errorLayout = errorLayout;
        this.contentLayout = contentLayout;
        this.loadingLayout = loadingLayout;
        this.tabLayout = tabLayout;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.toolbar = toolbar;
        this.topView = topView;
        this.viewPager = viewPager;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
    }

    public abstract void setViewModel(@Nullable TracksStasticActivityViewModel viewModel);

}
