/*
 * Abstract binding base for a resort information block made of a container, a label and an
 * AutoLinearLayout of actions. The constructor stores the views, and subclasses implement
 * setViewModel, keeping the TicketViewModel in the protected mViewModel for their bindings to
 * read.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.widget.text.AutoLinearLayout;

public abstract class ResortInfoBaseBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView label;
    public final AutoLinearLayout actionLayout;
    protected com.renrilio.sharecomponent.viewmodel.TicketViewModel mViewModel;

    protected ResortInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container, TextView label, AutoLinearLayout actionLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
        this.actionLayout = actionLayout;
    }
    public abstract void setViewModel(com.renrilio.sharecomponent.viewmodel.TicketViewModel viewModel);
}
