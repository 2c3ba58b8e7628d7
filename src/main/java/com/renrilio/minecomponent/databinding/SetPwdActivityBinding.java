/*
 * Holds the toolbar and content frame handed up by the concrete binding, plus the SetPwdViewModel
 * slot that binding reads to pick the toolbar title.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.viewmodel.SetPwdViewModel;

/**
 * Base for the set-password screen binding, exposing the toolbar and the content frame.
 */
public abstract class SetPwdActivityBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final FrameLayout content;
    /**
     * Null until setViewModel runs; a null model makes the title fall back to create password.
     */
    protected SetPwdViewModel viewModel;

    protected SetPwdActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, FrameLayout content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.content = content;
    }

    /**
     * Subclasses store the model and schedule a rebind.
     */
    public abstract void setViewModel(SetPwdViewModel viewModel);


}
