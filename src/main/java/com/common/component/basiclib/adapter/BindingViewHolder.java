/*
 * Adds nothing to BaseBindingViewHolder. BaseBindingMultiAdapter creates it in both
 * createBaseViewHolder variants, so its data rows and its special views share this one type.
 */
package com.common.component.basiclib.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Row holder of {@link BaseBindingMultiAdapter}: a {@link BaseBindingViewHolder} under the name the
 * multi-type binding adapters declare as their holder type.
 */
public class BindingViewHolder<B extends ViewDataBinding> extends BaseBindingViewHolder<B> {

    public BindingViewHolder(View view) {
        super(view);
    }
}
