/*
 * Abstract binding base with no view fields or stored variable; subclasses must accept a
 * PhotoViewModel through setViewModel and decide how it reaches the layout.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.PhotoViewModel;

public abstract class PhotoBaseBinding extends ViewDataBinding {

    protected PhotoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(PhotoViewModel viewModel);
}
