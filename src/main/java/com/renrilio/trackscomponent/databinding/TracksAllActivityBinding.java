/*
 * Declares the views that the activity list screen exposes through its binding: the list, the
 * refresh wrapper around it and the frame used for the empty state. The concrete binding casts
 * them from its bindings array, passes them to the constructor and defines setViewModel.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.component.basiclib.widget.listrefresh.RecyclerRefreshLayout;
import com.renrilio.trackscomponent.viewmodel.TracksActivityListViewModel;

/**
 * Binding base for the activity list screen, holding the recycler, its refresh wrapper and the
 * empty-state container.
 */
public abstract class TracksAllActivityBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    /**
     * In the implementation in this document, this frame is the layout's root, taken from slot 0.
     */
    @NonNull
    public final FrameLayout emptyContainer;
    /**
     * In the implementation this view is mapped from the swipe_refresh_layout id at slot 1.
     */
    @NonNull
    public final RecyclerRefreshLayout refreshLayout;

    /**
     * The view arguments arrive already cast from the layout bindings array by the implementing
     * class.
     */
    protected TracksAllActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        RecyclerView recyclerView, FrameLayout emptyContainer,
                                        RecyclerRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyContainer = emptyContainer;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The view model may be null.
     */
    public abstract void setViewModel(@Nullable TracksActivityListViewModel viewModel);
}
