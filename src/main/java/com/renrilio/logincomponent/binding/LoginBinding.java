/*
 * Gives a login screen typed access to its views through an abstract ViewDataBinding base: phone,
 * password and code inputs, buttons, an agreement checkbox, an error label, layouts and a camera
 * surface. Every view arrives through the single constructor and is stored in a final public
 * field, so callers reach views without lookups. setViewModel is left abstract and is where a
 * subclass connects a LoginViewModel.
 */
package com.renrilio.logincomponent.binding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.logincomponent.viewmodel.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {
    /**
     * Each view field carries NonNull, matching the NonNull constructor parameters, and the
     * constructor stores them as given without checking them.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final CheckBox agreementCheckBox;

    @NonNull
    public final LinearLayout phoneLayout;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final FrameLayout oneKeyLoginButton;

    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final SurfaceView cameraView;

    /**
     * Unlike the view fields, this one is protected, nullable and not final, so it can be replaced
     * or cleared after construction.
     */
    @Nullable
    protected LoginViewModel viewModel;

    protected LoginBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull TextView firstText,
        @NonNull TextView secondText, @NonNull Button loginButton,
        @NonNull LinearLayout bottomLayout, @NonNull LinearLayout topLayout,
        @NonNull CheckBox agreementCheckBox, @NonNull LinearLayout phoneLayout,
        @NonNull TextView errorText, @NonNull FrameLayout oneKeyLoginButton,
        @NonNull View dividerView, @NonNull Button submitButton,
        @NonNull EditText codeInput, @NonNull EditText passwordInput,
        @NonNull EditText phoneInput, @NonNull SurfaceView cameraView) {
        // The superclass constructor must run first, taking the binding component, the root view
        // and the count of locally observed fields before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.loginButton = loginButton;
        this.bottomLayout = bottomLayout;
        this.topLayout = topLayout;
        this.agreementCheckBox = agreementCheckBox;
        this.phoneLayout = phoneLayout;
        this.errorText = errorText;
        this.oneKeyLoginButton = oneKeyLoginButton;
        this.dividerView = dividerView;
        this.submitButton = submitButton;
        this.codeInput = codeInput;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.cameraView = cameraView;
    }

    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
