/*
 * Abstract binding for a layout with a CheckableButton, a FrameLayout and an ImageView. The
 * constructor receives those views already located and keeps them in public final fields. A
 * concrete subclass must implement setViewModel to attach a UserHomeViewModel.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.checkbox.CheckableButton;
import com.renrilio.trackscomponent.viewmodel.UserHomeViewModel;

public abstract class TracksCheckableBinding extends ViewDataBinding {

    @NonNull
    public final CheckableButton checkButton;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView iconImage;

    protected UserHomeViewModel mViewModel;

    protected TracksCheckableBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckableButton checkButton, FrameLayout container, ImageView iconImage) {
        // Must come first; the count tells the base class how many observable fields a subclass
        // will watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkButton = checkButton;
        this.container = container;
        this.iconImage = iconImage;
    }

    public abstract void setViewModel(@Nullable UserHomeViewModel viewModel);

}
