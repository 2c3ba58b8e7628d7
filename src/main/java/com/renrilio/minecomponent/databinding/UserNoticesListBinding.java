/*
 * Abstract binding for the user notices screen that exposes its toolbar and content frame and
 * leaves setViewModel for implementations to define.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.viewmodel.UserNoticesListViewModel;

public abstract class UserNoticesListBinding extends ViewDataBinding {

    public final Toolbar mCommonToolbar;
    public final FrameLayout mContent;

    protected UserNoticesListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar commonToolbar
        , FrameLayout content
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCommonToolbar = commonToolbar;
        this.mContent = content;
    }

    /**
     * No view model field is declared here; implementations decide whether to keep the model.
     */
    public abstract void setViewModel(UserNoticesListViewModel ViewModel);

}
