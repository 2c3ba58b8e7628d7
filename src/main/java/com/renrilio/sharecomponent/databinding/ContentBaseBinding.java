package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.CampViewModel2;

/**
 * Base with no exposed views that holds a CampViewModel2 for subclasses.
 */
public abstract class ContentBaseBinding extends ViewDataBinding {

    // variables
    protected CampViewModel2 viewModel;

    protected ContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(CampViewModel2 viewModel);
}
