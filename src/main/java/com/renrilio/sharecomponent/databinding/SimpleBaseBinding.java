/*
 * Abstract binding base with no view fields, only a protected TicketGroupViewModel slot that
 * subclasses fill in setViewModel and read when binding.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBaseBinding extends ViewDataBinding {
    protected com.renrilio.sharecomponent.viewmodel.TicketGroupViewModel mViewModel;

    protected SimpleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(com.renrilio.sharecomponent.viewmodel.TicketGroupViewModel viewModel);
}
