/*
 * Binds a layout with no named views, so it carries only a HeadConfigViewModel slot that a
 * subclass fills through setViewModel.
 */
package com.renrilio.sharecomponent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrilio.sharecomponent.viewmodel.HeadConfigViewModel;

public abstract class EmptyBinding extends ViewDataBinding {
 protected HeadConfigViewModel mViewModel;
    protected EmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(HeadConfigViewModel ViewModel);

}
