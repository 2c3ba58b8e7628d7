/*
 * Exposes a single view, contentView, and declares setViewModel for a CircleListViewModel; unlike
 * the neighbouring bindings it has no model field, so any storing of the model happens in a
 * subclass.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.CircleListViewModel;

public abstract class CircleListBinding extends ViewDataBinding {
    @NonNull
    public final View contentView;

    protected CircleListBinding(Object _bindingComponent, View _root, int _localFieldCount, View contentView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
    }

    public abstract void setViewModel(@Nullable CircleListViewModel viewModel);
}
