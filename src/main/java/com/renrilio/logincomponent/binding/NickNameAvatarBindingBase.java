/*
 * Holds the views of the nickname-and-avatar layout and the bound view model for the subclass that
 * does the binding. setViewModel is left abstract, so storing the model and scheduling the rebind
 * are up to that subclass.
 */
package com.renrilio.logincomponent.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.renrilio.logincomponent.viewmodel.NickNameAvatarViewModel;

public abstract class NickNameAvatarBindingBase extends ViewDataBinding {
    // views
    public final Button saveButton;
    public final android.widget.FrameLayout toolbar;
    public final com.common.component.basiclib.widget.circleimage.NiceImageView avatar;
    public final android.widget.EditText nameInput;
    // variables
    protected NickNameAvatarViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass registers. The views are
     * passed in already cast from the mapped bindings array.
     */
    protected NickNameAvatarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Button saveButton, android.widget.FrameLayout toolbar, com.common.component.basiclib.widget.circleimage.NiceImageView avatar
        , android.widget.EditText nameInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.saveButton = saveButton;
        this.toolbar = toolbar;
        this.avatar = avatar;
        this.nameInput = nameInput;
    }
    /**
     * Implementations store the model in mViewModel and request a rebind.
     */
    public abstract void setViewModel(NickNameAvatarViewModel viewModel);

}
