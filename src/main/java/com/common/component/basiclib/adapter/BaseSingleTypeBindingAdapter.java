/*
 * Seals convert and forwards each row to bindItem, so subclasses write only bindItem while
 * BaseBindingAdapter inflates rows and flushes their bindings.
 */
package com.common.component.basiclib.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * Binding adapter whose rows all use one layout; subclasses fill each row's binding in
 * bindItem(binding, item).
 */
public abstract class BaseSingleTypeBindingAdapter<T, B extends ViewDataBinding> extends BaseBindingAdapter<T, B> {

    public BaseSingleTypeBindingAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected final void convert(B binding, T item) {
        // Runs before BaseBindingAdapter flushes the binding.
        bindItem(binding, item);
    }

    protected abstract void bindItem(B binding, T item);
}
