/*
 * Declares the abstract binding for the user-list layout. It exposes the RecyclerView given by a
 * subclass as a public final field and leaves setViewModel for subclasses to implement.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class UserListBinding extends ViewDataBinding {

    protected UserListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // variables
    protected com.renrilio.sharecomponent.viewmodel.TicketGroupListViewModel mViewModel;
    /**
     * The protected mViewModel field above gives subclasses a place to hold the
     * TicketGroupListViewModel passed here.
     */
    public abstract void setViewModel(@Nullable com.renrilio.sharecomponent.viewmodel.TicketGroupListViewModel ViewModel);

}
