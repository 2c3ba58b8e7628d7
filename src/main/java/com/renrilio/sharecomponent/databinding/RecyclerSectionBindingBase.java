/*
 * Abstract data-binding base for a titled section holding a RecyclerView. It keeps the list and
 * title views and a protected CircleGroupViewModel slot that a concrete setViewModel can fill.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.sharecomponent.viewmodel.CircleGroupViewModel;

public abstract class RecyclerSectionBindingBase extends ViewDataBinding {

    public final RecyclerView list;
    public final TextView title;
    // variables
    protected CircleGroupViewModel viewModel;

    // Methods
    protected RecyclerSectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView list, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.title = title;
    }
    /**
     * Implemented by concrete bindings; the base class only declares the contract.
     */
    public abstract void setViewModel(CircleGroupViewModel ViewModel);
}
