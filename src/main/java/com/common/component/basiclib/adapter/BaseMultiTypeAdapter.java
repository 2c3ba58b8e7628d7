/*
 * Renames the row-filling hook: convert is final and forwards to bindItem, so subclasses write
 * only bindItem while BaseMultiItemAdapter chooses layouts and inflates bindings.
 */
package com.common.component.basiclib.adapter;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.common.component.basiclib.bean.ItemHolder;

import java.util.List;

/**
 * Multi-type binding adapter over {@link ItemHolder} rows whose subclasses fill each row's
 * binding in bindItem(binding, item) by the item's type.
 */
@SuppressWarnings("rawtypes")
public abstract class BaseMultiTypeAdapter<T extends ItemHolder, B extends ViewDataBinding> extends BaseMultiItemAdapter<T, B> {

    public BaseMultiTypeAdapter(@Nullable List<T> data) {
        super(data);
    }

    @Override
    protected final void convert(B binding, T item) {
        // BaseBindingAdapter still flushes the binding after this returns.
        bindItem(binding, item);
    }

    protected abstract void bindItem(B binding, T item);
}
