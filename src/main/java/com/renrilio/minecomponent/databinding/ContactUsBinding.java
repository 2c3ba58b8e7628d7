/*
 * Declares the views of the contact-us screen that callers can reach, a toolbar and two edit
 * fields, plus the ContactUsViewModel slot that the concrete binding fills and observes.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.renrilio.goskibase.viewmodel.ContactUsViewModel;

public abstract class ContactUsBinding extends ViewDataBinding {

    public final Toolbar toolbar;
    public final EditText firstEditText;
    public final EditText secondEditText;
    protected ContactUsViewModel viewModel;

    protected ContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar, EditText firstEditText, EditText secondEditText
         ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.toolbar = toolbar;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
    }
    /**
     * Implemented by ContactUsBindingImpl, which stores the model and schedules a rebind.
     */
    public abstract void setViewModel(ContactUsViewModel viewModel);

}
