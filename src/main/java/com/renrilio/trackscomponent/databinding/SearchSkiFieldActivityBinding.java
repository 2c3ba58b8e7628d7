/*
 * Declares the views of the quick ticket search layout as public final fields and holds the
 * QuickSearchTicketViewModel that a subclass binds to them. The subclass looks each view up in its
 * layout slots and passes it to the protected constructor once. After that the view references
 * never change; only mViewModel is reassigned, through setViewModel.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.goskibase.widget.searchview.CommonSearchLayout;
import com.renrilio.trackscomponent.viewmodel.QuickSearchTicketViewModel;

/**
 * Base binding for the quick ticket search screen; the subclass supplies setViewModel and the
 * views are looked up once in the constructor.
 */
public abstract class SearchSkiFieldActivityBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mContainer;
    @NonNull
    public final View mDivider;
    @NonNull
    public final TextView mEmptyText;
    @NonNull
    public final ImageView mCloseIcon;
    @NonNull
    public final CommonSearchLayout mSearchLayout;
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final Toolbar mToolbar;
    /**
     * Protected so that the implementation's setViewModel can store the model its binding pass
     * reads; it is null until a model is set.
     */
    protected QuickSearchTicketViewModel mViewModel;

    /**
     * Parameters come in layout slot order, not in field declaration order; the two orders differ.
     */
    protected SearchSkiFieldActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar mToolbar, FrameLayout mContainer, ImageView mCloseIcon, RecyclerView mRecyclerView
        , CommonSearchLayout mSearchLayout, View mDivider, TextView mEmptyText) {
        // _localFieldCount is the number of observable slots the subclass may register through
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.mToolbar = mToolbar;
        this.mContainer = mContainer;
        this.mCloseIcon = mCloseIcon;
        this.mRecyclerView = mRecyclerView;
        this.mSearchLayout = mSearchLayout;
        this.mDivider = mDivider;
        this.mEmptyText = mEmptyText;
    }

    /**
     * Accepts null; the implementation decides how bindings react to a missing view model.
     */
    public abstract void setViewModel(@Nullable QuickSearchTicketViewModel ViewModel);

}
