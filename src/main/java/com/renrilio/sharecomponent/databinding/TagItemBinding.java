/*
 * Declares the binding for a tag row. It holds only a PostMoneyHistoryViewModel slot, which a
 * subclass fills through setViewModel; the row's views stay private to that subclass.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TagItemBinding extends ViewDataBinding {


    protected com.renrilio.sharecomponent.viewmodel.PostMoneyHistoryViewModel viewModel;

    protected TagItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(com.renrilio.sharecomponent.viewmodel.PostMoneyHistoryViewModel viewModel);
}
