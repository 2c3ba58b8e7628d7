/*
 * Declares the views and the view-model slot that the item binding exposes. The concrete subclass
 * casts each view out of its bindings array and passes it to the constructor. It then fills
 * mViewModel through setViewModel. The view fields are public and final, so callers reach the
 * views directly and the references never change after construction.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.trackscomponent.viewmodel.TracksActivityItemViewModel;

/**
 * Binding base for an item layout with a button, icon, message and title, bound to
 * TracksActivityItemViewModel.
 */
public abstract class TracksActivityItemBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView titleText;

    /**
     * Holds the variable last passed to setViewModel, which may be null.
     */
    protected TracksActivityItemViewModel mViewModel;

    /**
     * _localFieldCount sizes the parent's table of observed fields; the implementation in this
     * document passes 5. The views are stored exactly as given, with no null checks despite the
     * annotations.
     */
    protected TracksActivityItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Button submitButton, ImageView iconImage, TextView messageText,
                                RelativeLayout container, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.container = container;
        this.titleText = titleText;
    }

    /**
     * The implementation in this document registers the model in local field 1, sets dirty bit 2
     * and requests a rebind.
     */
    public abstract void setViewModel(@Nullable TracksActivityItemViewModel viewModel);
}
