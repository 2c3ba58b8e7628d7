/*
 * Abstract binding that keeps the view it receives as container, non-null by annotation, and
 * passes the binding component, root and observed-field count on to ViewDataBinding; subclasses
 * implement setViewModel for PhotoThemeViewModel.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.mediacomponent.viewmodel.PhotoThemeViewModel;

/**
 * Base binding for the photo-theme screen, exposing only the container view.
 */
public abstract class PhotoThemeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final View container;

    protected PhotoThemeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, View container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    /**
     * The PhotoThemeFragmentBindingImpl override ignores the model.
     */
    public abstract void setViewModel(@Nullable PhotoThemeViewModel ViewModel);

}
