/*
 * Declares the binding for a checkbox row inside a linear layout. It exposes both views as final
 * fields and holds a CheckableTextViewModel slot that a subclass fills and rebinds through
 * setViewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class CheckItemBinding extends ViewDataBinding {

    protected com.renrilio.sharecomponent.viewmodel.CheckableTextViewModel viewModel;
    public final LinearLayout rootLayout;
    public final CheckBox checkBox;

    protected CheckItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, CheckBox checkBox) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
    }

    /**
     * CheckItemBindingImpl stores the model, watches it, marks it dirty and requests a rebind.
     */
    public abstract void setViewModel(com.renrilio.sharecomponent.viewmodel.CheckableTextViewModel viewModel);
}
