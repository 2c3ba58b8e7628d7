/*
 * Declares the public handles of the account-merge layout, two buttons, and the
 * MergeUserAccountViewModel slot that the concrete binding uses for texts and click handlers.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.viewmodel.MergeUserAccountViewModel;

public abstract class MergeUserAccountBinding extends ViewDataBinding {

    public final Button firstButton;
    public final Button secondButton;
    /**
     * Set through setViewModel; the concrete binding reads it on each rebind.
     */
    protected MergeUserAccountViewModel viewModel;

    protected MergeUserAccountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button firstButton, Button secondButton
         ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }
    public abstract void setViewModel(MergeUserAccountViewModel viewModel);

}
