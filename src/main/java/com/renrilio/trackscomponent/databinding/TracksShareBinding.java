/*
 * Abstract data-binding base for a share view: a subclass constructor passes in the linear layout,
 * image, relative layout, share icon and title text, which are kept as public final fields. The
 * subclass implements setModel to attach a TracksShareViewModel, and can keep it in the protected
 * viewModel field.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.viewmodel.TracksShareViewModel;

public abstract class TracksShareBinding extends ViewDataBinding {

    public final LinearLayout linearLayout;
    public final ImageView imageView;
    protected TracksShareViewModel viewModel;
    public final RelativeLayout relativeLayout;
    public final ImageView shareImage;
    public final TextView titleText;

    public abstract void setModel(TracksShareViewModel tracksShareViewModel);

    /**
     * Each view argument is stored in the field with the matching stem, and localFieldCount goes
     * to ViewDataBinding unchanged.
     */
    protected TracksShareBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout2, ImageView imageView2, RelativeLayout relativeLayout2, ImageView shareImage2, TextView titleText2) {
        super(bindingComponent, root, localFieldCount);
        this.linearLayout = linearLayout2;
        this.imageView = imageView2;
        this.relativeLayout = relativeLayout2;
        this.shareImage = shareImage2;
        this.titleText = titleText2;
    }
}
