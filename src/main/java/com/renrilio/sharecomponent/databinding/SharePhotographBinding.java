/*
 * Declares the abstract binding for the share-photograph layout. It keeps the contentView handed
 * in by a subclass in a public final field, and subclasses receive their SharePhotographViewModel
 * through setViewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class SharePhotographBinding extends ViewDataBinding {

    protected SharePhotographBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View contentView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }
    // views
    @NonNull
    public final android.view.View contentView;
    // variables
    public abstract void setViewModel(@Nullable com.renrilio.sharecomponent.viewmodel.SharePhotographViewModel ViewModel);

}
