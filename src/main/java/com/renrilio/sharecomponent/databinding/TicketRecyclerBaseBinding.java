/*
 * Abstract binding base exposing a root LinearLayout and a RecyclerView as final fields, both set
 * once by the constructor; subclasses take a PhotoPlaceholderViewModel through setViewModel, and
 * no field here stores it.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilio.sharecomponent.viewmodel.PhotoPlaceholderViewModel;

public abstract class TicketRecyclerBaseBinding extends ViewDataBinding {

    // views
    public final LinearLayout rootLayout;
    public final RecyclerView recyclerView;

    protected TicketRecyclerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(PhotoPlaceholderViewModel viewModel);
}
