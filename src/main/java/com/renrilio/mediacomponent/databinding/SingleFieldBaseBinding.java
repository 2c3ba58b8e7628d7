/*
 * Abstract binding base that only holds a TextItemViewModel in mViewModel; it declares no
 * setViewModel, so each subclass defines its own.
 */
package com.renrilio.mediacomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleFieldBaseBinding extends ViewDataBinding {

    protected com.renrilio.mediacomponent.viewmodel.TextItemViewModel mViewModel;

    protected SingleFieldBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
