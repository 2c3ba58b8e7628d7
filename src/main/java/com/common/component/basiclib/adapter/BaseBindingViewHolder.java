/*
 * Stores one data binding per row holder, so a row is inflated once and its binding is reused each
 * time the holder is bound again; the adapter sets it right after creating the holder.
 */
package com.common.component.basiclib.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Row holder of the binding adapters: keeps the data binding inflated for its row. Header, footer
 * and empty views are held without a binding, so getBinding() returns null for them.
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
