/*
 * Keeps a row's view together with an optional data binding. The binding is set separately after
 * the holder is built, so getBinding returns null until setBinding is called.
 */
package com.hyphenate.easeui.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Row holder of BaseDataBindingAdapter: the row's view plus the data binding inflated with it
 * (null when the row layout is not a data-binding layout).
 */
public class BaseBindingViewHolder<B extends ViewDataBinding> extends BaseViewHolder {
    private B binding;

    public BaseBindingViewHolder(View view) {
        super(view);
    }

    public B getBinding() {
        return binding;
    }

    public void setBinding(B binding) {
        this.binding = binding;
    }
}
