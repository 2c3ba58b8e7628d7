/*
 * Abstract binding for a group member layout that has no views of its own; setViewModel and the
 * whole binding cycle are left to a subclass.
 */
package com.renrilio.trackscomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the group member binding, with no id views of its own.
 */
public abstract class ShowGroupMemberFragmentBinding extends ViewDataBinding {

    protected ShowGroupMemberFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(com.renrilio.trackscomponent.viewmodel.ShowGroupMemberViewModel viewModel);
}
