/*
 * Exposes one TextView stored from the subclass's constructor arguments, plus a protected
 * TitleViewModel field and an abstract setViewModel that subclasses must implement.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {
    public final android.widget.TextView textView;
    protected com.renrilio.trackscomponent.viewmodel.TitleViewModel viewModel;

    protected TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
    public abstract void setViewModel(com.renrilio.trackscomponent.viewmodel.TitleViewModel viewModel);
}
