/*
 * Exposes the single view of the special-user layout, a container looked up by id, and the
 * setViewModel hook that SpecialUserBindingImpl implements.
 */
package com.renrilio.minecomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.minecomponent.viewmodel.SpecialUserViewModel;

public abstract class SpecialUserBinding extends ViewDataBinding {

    /**
     * Typed as plain View, so callers cast it before use.
     */
    public final View recycleView;

    protected SpecialUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View recycleView
         ) {
        super(_bindingComponent, _root, _localFieldCount );
        this.recycleView = recycleView;
    }
    public abstract void setViewModel(SpecialUserViewModel viewModel);

}
