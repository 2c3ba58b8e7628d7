/*
 * Base type for a binding with one RecyclerView, stored as a public final field, and a protected
 * CampListViewModel field. The constructor stores only the view; implementations supply
 * setViewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.sharecomponent.viewmodel.CampListViewModel;

public abstract class ListBinding extends ViewDataBinding {

    protected CampListViewModel viewModel;
    public final RecyclerView recyclerView;


    protected ListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }



    public abstract void setViewModel(CampListViewModel vm);
}
