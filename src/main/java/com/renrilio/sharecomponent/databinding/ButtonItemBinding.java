/*
 * Holds final references to a button, a message text, a divider and their enclosing linear layout,
 * plus a PhotographerInfoViewModel field; the abstract setViewModel leaves storing the model and
 * pushing its values into these views to subclasses.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.PhotographerInfoViewModel;

public abstract class ButtonItemBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout buttonLayout;
    /**
     * Nothing in this class assigns it; it is protected, so subclasses or this package can set and
     * read it.
     */
    protected PhotographerInfoViewModel mViewModel;

    /**
     * Each view argument is kept as passed in a public final field; _localFieldCount goes to
     * ViewDataBinding as the number of observables the binding can watch.
     */
    protected ButtonItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, TextView messageText, View divider, LinearLayout buttonLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.messageText = messageText;
        this.divider = divider;
        this.buttonLayout = buttonLayout;
    }

    public abstract void setViewModel(@Nullable PhotographerInfoViewModel viewModel);
}
