/*
 * Abstract data-binding base for a card layout. The card combines an icon, a LottieAnimationView,
 * left and right layouts, a content area, an arrow and text views for tag, title, subtitle,
 * detail, price and a more label. A generated subclass passes each view into the protected
 * constructor, which stores it in a final public field. The subclass also implements setViewModel
 * to accept a SkiFieldShareViewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieBaseBinding extends ViewDataBinding {
    public final ImageView icon;
    public final FrameLayout container;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final LottieAnimationView lottieView;
    public final LinearLayout leftIconLayout;
    public final RelativeLayout contentLayout;
    public final TextView tagView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView detailView;
    public final TextView priceView;
    public final ImageView arrowIcon;
    public final TextView moreText;
    /**
     * Protected so that a subclass's setViewModel can store the model and its executeBindings can
     * read it; it stays null until setViewModel is called.
     */
    protected com.renrilio.sharecomponent.viewmodel.SkiFieldShareViewModel mViewModel;

    protected LottieBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, FrameLayout container, LinearLayout leftLayout, LinearLayout rightLayout, LottieAnimationView lottieView, LinearLayout leftIconLayout, RelativeLayout contentLayout, TextView tagView, TextView titleView, TextView subtitleView, TextView detailView, TextView priceView, ImageView arrowIcon, TextView moreText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.lottieView = lottieView;
        this.leftIconLayout = leftIconLayout;
        this.contentLayout = contentLayout;
        this.tagView = tagView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
        this.priceView = priceView;
        this.arrowIcon = arrowIcon;
        this.moreText = moreText;
    }
    public abstract void setViewModel(com.renrilio.sharecomponent.viewmodel.SkiFieldShareViewModel viewModel);
}
