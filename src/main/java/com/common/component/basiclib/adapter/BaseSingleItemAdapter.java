/*
 * Ties the adapter to the one layout given at construction; every data row is inflated from it as
 * a binding and filled by the subclass's convert(binding, item).
 */
package com.common.component.basiclib.adapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import java.util.List;

/**
 * Binding adapter whose rows all use one layout; subclasses fill each row's binding in
 * convert(binding, item).
 */
public abstract class BaseSingleItemAdapter<T, B extends ViewDataBinding> extends BaseBindingAdapter<T, B> {

    public BaseSingleItemAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }
}
