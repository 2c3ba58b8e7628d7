/*
 * Holds direct references to the views of a phone-binding screen and a slot for its view model, as
 * an abstract base over the data binding library's ViewDataBinding. A subclass hands each view to
 * the constructor and implements setViewModel. The view fields are final, so each reference stays
 * fixed for the life of the binding.
 */
package com.renrilio.logincomponent.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.logincomponent.viewmodel.BindNewPhoneViewModel;

public abstract class BindNewPhoneBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView hintText;
    public final Button nextButton;
    public final LinearLayout formLayout;
    public final EditText phoneInput;

    /**
     * Marked nullable, so any code reading it must handle the case where no view model is held.
     */
    @Nullable
    protected BindNewPhoneViewModel viewModel;

    protected BindNewPhoneBinding(Object _bindingComponent, View _root,
        int _localFieldCount,
        Toolbar toolbar,
        TextView titleText,
        TextView hintText,
        Button nextButton,
        LinearLayout formLayout,
        EditText phoneInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.hintText = hintText;
        this.nextButton = nextButton;
        this.formLayout = formLayout;
        this.phoneInput = phoneInput;
    }

    public abstract void setViewModel(@Nullable BindNewPhoneViewModel viewModel);
}
