/*
 * Declares the typed binding for the share-content layout. It keeps references to the avatar, the
 * name, title and footer text, the badge, share and close icons, and the container, content and
 * footer layouts, plus three stub proxies for sections inflated later. A concrete subclass
 * supplies every reference through the constructor and implements setViewModel.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.common.component.basiclib.widget.circleimage.NiceImageView;
import com.renrilio.trackscomponent.viewmodel.TracksShareContentViewModel;

public abstract class TracksShareContentBinding extends ViewDataBinding {

    public final NiceImageView avatar;
    public final TextView nameText;
    public final FrameLayout container;
    public final ImageView badgeIcon;
    public final TextView titleText;
    public final RelativeLayout contentLayout;
    public final ImageView shareIcon;
    public final LinearLayout footerLayout;
    public final TextView footerText;
    /**
     * ViewStubProxy wraps a ViewStub, so the real view of each of these three sections exists only
     * after its stub has been inflated; code that reaches into them has to check that first.
     */
    public final ViewStubProxy recordDataStub;
    public final ViewStubProxy shareContentStub;
    public final ViewStubProxy shareImageStub;
    public final ImageView closeIcon;
    /**
     * Only a subclass can assign this field, and nothing in this class reads it.
     */
    protected TracksShareContentViewModel viewModel;

    /**
     * The thirteen view arguments map one-to-one onto the final fields in the same order, so a
     * subclass must pass them in exactly this sequence, since several share a type.
     */
    protected TracksShareContentBinding(Object _bindingComponent, View _root, int _localFieldCount, NiceImageView avatar, TextView nameText, FrameLayout container, ImageView badgeIcon, TextView titleText, RelativeLayout contentLayout, ImageView shareIcon, LinearLayout footerLayout, TextView footerText, ViewStubProxy recordDataStub, ViewStubProxy shareContentStub, ViewStubProxy shareImageStub, ImageView closeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
        this.container = container;
        this.badgeIcon = badgeIcon;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.shareIcon = shareIcon;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.recordDataStub = recordDataStub;
        this.shareContentStub = shareContentStub;
        this.shareImageStub = shareImageStub;
        this.closeIcon = closeIcon;
    }
    public abstract void setViewModel(TracksShareContentViewModel viewModel);
}
