/*
 * Abstract binding base that holds a single view, rootView, and requires subclasses to accept a
 * SearchTicketViewModel through setViewModel; it keeps no reference to the model itself.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.SearchTicketViewModel;

public abstract class SearchTicketBaseBinding extends ViewDataBinding {
    public final View rootView;

    protected SearchTicketBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View rootView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
    }
    public abstract void setViewModel(SearchTicketViewModel viewModel);
}
