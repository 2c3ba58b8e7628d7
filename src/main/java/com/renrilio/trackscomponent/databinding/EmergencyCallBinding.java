/*
 * Holds the views of an emergency-call layout and the view model bound to it; implementations fill
 * the view fields through this constructor and decide how setViewModel applies the model.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class EmergencyCallBinding extends ViewDataBinding {

    @NonNull
    public final Button callButton;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView emergencyTitle;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView phoneText;

    protected com.renrilio.trackscomponent.viewmodel.EmergencyCallViewModel viewModel;

    /**
     * Views arrive in a different order than the fields are declared, e.g. emergencyTitle first
     * and divider last, so an implementation must pass them in this parameter order;
     * _localFieldCount is the number of observables it tracks.
     */
    protected EmergencyCallBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView emergencyTitle, Button callButton, FrameLayout container, TextView phoneText
            , TextView nameText, TextView hintText, View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.callButton = callButton;
        this.container = container;
        this.emergencyTitle = emergencyTitle;
        this.divider = divider;
        this.hintText = hintText;
        this.nameText = nameText;
        this.phoneText = phoneText;
    }

    public abstract void setViewModel(@Nullable com.renrilio.trackscomponent.viewmodel.EmergencyCallViewModel viewModel);
}
