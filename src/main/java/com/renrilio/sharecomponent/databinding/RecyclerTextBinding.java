/*
 * Holds a title TextView and a RecyclerView list, and declares a setViewModel taking a
 * RecomUserListViewModel for a subclass to implement; the class keeps no view-model field of its
 * own.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.sharecomponent.viewmodel.RecomUserListViewModel;

public abstract class RecyclerTextBinding extends ViewDataBinding {
    public final RecyclerView rvList;
    public final TextView tvTitle;

    public abstract void setViewModel(RecomUserListViewModel viewModel);

    /**
     * The title comes before the list here, the reverse of the field order.
     */
    protected RecyclerTextBinding(Object bindingComponent, View view, int i, TextView tvTitle, RecyclerView rvList) {
        super(bindingComponent, view, i);
        this.tvTitle = tvTitle;
        this.rvList = rvList;
    }
}
