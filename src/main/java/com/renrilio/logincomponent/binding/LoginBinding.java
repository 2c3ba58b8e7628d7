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

/**
 * Typed view references for the login layout, filled once by the constructor and final afterwards,
 * so callers read views directly instead of looking them up by id.
 */
public abstract class LoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView agreementText;

    @NonNull
    public final TextView forgetPasswordText;

    @NonNull
    public final Button codeButton;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CheckBox protocolContainer;

    @NonNull
    public final LinearLayout phoneLayout;

    @NonNull
    public final TextView registerText;

    @NonNull
    public final FrameLayout oneKeyLoginButton;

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
    public final SurfaceView videoSurface;

    /**
     * Stays null until setViewModel is called; subclasses must tolerate a null model when
     * evaluating bindings.
     */
    @Nullable
    protected LoginViewModel viewModel;

    /**
     * Every view argument is marked non-null, so each one must exist in the layout for every
     * configuration that inflates it.
     */
    protected LoginBinding(@NonNull Object _bindingComponent, @NonNull View _root,
        int _localFieldCount, @NonNull TextView agreementText,
        @NonNull TextView forgetPasswordText, @NonNull Button codeButton,
        @NonNull LinearLayout bottomLayout, @NonNull LinearLayout contentLayout,
        @NonNull CheckBox protocolContainer, @NonNull LinearLayout phoneLayout,
        @NonNull TextView registerText, @NonNull FrameLayout oneKeyLoginButton,
        @NonNull View dividerView, @NonNull Button submitButton,
        @NonNull EditText codeInput, @NonNull EditText passwordInput,
        @NonNull EditText phoneInput, @NonNull SurfaceView videoSurface) {
        // The superclass must be initialised first; the local field count tells the binding how
        // many observable fields it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementText = agreementText;
        this.forgetPasswordText = forgetPasswordText;
        this.codeButton = codeButton;
        this.bottomLayout = bottomLayout;
        this.contentLayout = contentLayout;
        this.protocolContainer = protocolContainer;
        this.phoneLayout = phoneLayout;
        this.registerText = registerText;
        this.oneKeyLoginButton = oneKeyLoginButton;
        this.dividerView = dividerView;
        this.submitButton = submitButton;
        this.codeInput = codeInput;
        this.passwordInput = passwordInput;
        this.phoneInput = phoneInput;
        this.videoSurface = videoSurface;
    }

    /**
     * Implementations store the model and schedule rebinding; passing null clears the model from
     * the bindings.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
