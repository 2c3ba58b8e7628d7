/*
 * Holds the views of an inflated layout in public final fields, along with the model that later
 * binding passes read. A concrete subclass maps and casts the views and passes them up through the
 * constructor once. It also implements setViewModel, which stores the model and schedules a
 * rebind. The views are fixed for the life of the binding, while the model may be replaced or
 * cleared at any time.
 */
package com.renrilio.logincomponent.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.logincomponent.viewmodel.LoginViewModel;

/**
 * Base binding for a login layout; exposes its views and leaves setViewModel to a subclass.
 */
public abstract class ForgetPasswordBinding extends ViewDataBinding {

    public final TextView titleText;
    public final Button loginButton;
    public final LinearLayout formLayout;
    public final TextView hintText;
    public final FrameLayout containerLayout;
    public final View dividerView;
    public final EditText inputField;
    /**
     * Set only through setViewModel; may be null.
     */
    protected LoginViewModel viewModel;

    /**
     * Each view argument is stored once and never reassigned, so the subclass must cast every view
     * from its mapped slot before making this call.
     */
    protected ForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , Button loginButton
        , LinearLayout formLayout
        , TextView hintText
        , FrameLayout containerLayout
        , View dividerView
        , EditText inputField
        ) {
        // The local field count tells the base class how many observables subclasses may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.loginButton = loginButton;
        this.formLayout = formLayout;
        this.hintText = hintText;
        this.containerLayout = containerLayout;
        this.dividerView = dividerView;
        this.inputField = inputField;
    }

    public abstract void setViewModel(com.renrilio.logincomponent.viewmodel.LoginViewModel ViewModel);

}
