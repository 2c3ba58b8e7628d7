/*
 * Holds the views of the check-code request layout (title and tip text, phone row, send-code text,
 * toolbar, top spacer and code input) and the bound RequestCheckCodeViewModel. A subclass passes
 * in the mapped, cast views and implements setViewModel to store the model and schedule binding.
 * Unlike the nickname layout's base, the variable field here is named viewModel, not mViewModel.
 */
package com.renrilio.logincomponent.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.logincomponent.viewmodel.RequestCheckCodeViewModel;

public abstract class RequestCheckCodeBindingBase extends ViewDataBinding {
    // views
    public final android.widget.TextView titleText;
    public final android.widget.LinearLayout phoneCodeLayout;
    public final android.widget.TextView phoneTitle;
    public final android.widget.TextView tipText;
    public final android.widget.TextView sendCodeText;
    public final android.widget.FrameLayout toolbar;
    public final android.view.View topView;
    public final com.lwjfork.code.CodeEditText codeInput;
    // variables
    protected RequestCheckCodeViewModel viewModel;

    /**
     * _localFieldCount sets how many observable fields the subclass may register. The views arrive
     * already cast in this fixed parameter order.
     */
    protected RequestCheckCodeBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText, android.widget.LinearLayout phoneCodeLayout, android.widget.TextView phoneTitle
        , android.widget.TextView tipText, android.widget.TextView sendCodeText, android.widget.FrameLayout toolbar
        , android.view.View topView, com.lwjfork.code.CodeEditText codeInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.phoneCodeLayout = phoneCodeLayout;
        this.phoneTitle = phoneTitle;
        this.tipText = tipText;
        this.sendCodeText = sendCodeText;
        this.toolbar = toolbar;
        this.topView = topView;
        this.codeInput = codeInput;
    }
    /**
     * Implementations store the model in the protected viewModel field and request a rebind.
     */
    public abstract void setViewModel(RequestCheckCodeViewModel viewModel);

}
